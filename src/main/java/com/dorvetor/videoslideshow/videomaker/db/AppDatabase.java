package com.dorvetor.videoslideshow.videomaker.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.dao.SongDao;
import com.dorvetor.videoslideshow.videomaker.db.entity.Song;

/**
 * Database whose generated subclass supplies the song DAO through songDao.
 */
@Database(entities = {Song.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract SongDao songDao();
}
