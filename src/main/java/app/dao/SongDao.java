package app.dao;

import androidx.room.Dao;

/**
 * Access to the song table. Nothing queries it yet: DatabaseViewModel only holds it.
 */
@Dao
public interface SongDao {
}
