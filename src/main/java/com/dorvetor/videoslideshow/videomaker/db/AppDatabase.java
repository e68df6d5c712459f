package com.dorvetor.videoslideshow.videomaker.db;

import dao.SongDao;

import app.media2.RoomDatabase;

/**
 * Database whose generated subclass supplies the song DAO through availableDao.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract SongDao availableDao();
}
