package app.dao;

/**
 * What Room generates for SongDao; with no queries declared it has nothing to implement.
 */
public final class SongDaoImpl implements SongDao {
}
