package com.dorvetor.videoslideshow.videomaker.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the song table; the columns are those AppDatabase_Impl creates and validates.
 */
@Entity(tableName = "song")
public final class Song {
    @NonNull
    public String songId = "";
    @NonNull
    public String title = "";
    @NonNull
    public String path = "";
    @NonNull
    public String author = "";
    public long duration;
    public boolean isSelected;
    public boolean isFavorite;
    public boolean isPlaying;
    public float volume;
    @PrimaryKey(autoGenerate = true)
    public int id;
}
