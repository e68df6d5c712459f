/*
 * Room's implementation of the song database. createOpenHelper builds a helper whose delegate
 * creates, drops, opens and validates the song table, songDao hands out one shared DAO, and
 * clearAllTables empties the table. The invalidation tracker watches the song table, and the hash
 * pair given to RoomOpenHelper lets Room tell whether an existing file matches this schema.
 */
package com.dorvetor.videoslideshow.videomaker.db;

import android.content.Context;

import app.dao.SongDaoImpl;

import app.dao.SongDao;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Created lazily in songDao; volatile, so a thread that skips the lock still sees a fully
     * built DAO.
     */
    public volatile SongDaoImpl _availableDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration databaseConfiguration) {
        // The 1 is the schema version that Room compares with the version stored in the file; it
        // matches the version declared on AppDatabase.
        RoomOpenHelper open = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                FrameworkSQLiteDatabase frameworkDatabase = (FrameworkSQLiteDatabase) supportSQLiteDatabase;
                // The column types and NOT NULL flags here must agree with the expected TableInfo
                // in onValidateSchema, or opening fails validation.
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `song` (`songId` TEXT NOT NULL, `title` TEXT NOT NULL, `path` TEXT NOT NULL, `author` TEXT NOT NULL, `duration` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isPlaying` INTEGER NOT NULL, `volume` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is passed to RoomOpenHelper in a fixed row,
                // so a later open can compare the two and notice a schema change.
                frameworkDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23282dfe021806719fb221d43fa54d38')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                ((FrameworkSQLiteDatabase) supportSQLiteDatabase).execSQL("DROP TABLE IF EXISTS `song`");
                // Each registered callback is only checked for null here; a null entry throws
                // NullPointerException.
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i3));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i3));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database and invalidation tracker are set up before the callbacks run, so
                // each callback receives an opened, tracked database.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        AppDatabase_Impl.this.mCallbacks.get(i3).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs before any migration, so leftover full-text sync triggers cannot fire
                // during it.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected layout: ten columns, all NOT NULL, with id at primary key position 1
                // and every other column at 0, meaning not part of the key.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(10);
                hashMap.put("songId", new TableInfo.Column("songId", "TEXT", true, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                hashMap.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
                hashMap.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                hashMap.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                hashMap.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                hashMap.put("isPlaying", new TableInfo.Column("isPlaying", "INTEGER", true, 0, null, 1));
                hashMap.put("volume", new TableInfo.Column("volume", "REAL", true, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("song", hashMap, foreignKeys, indices);
                // Reads the actual song table from the file; TableInfo.equals compares columns,
                // foreign keys and indices.
                TableInfo a = TableInfo.read(supportSQLiteDatabase, "song");
                if (!tableInfo.equals(a)) {
                    // A false result carries both layouts, so the failure message shows what
                    // differed.
                    return new RoomOpenHelper.ValidationResult(false, "song(com.dorvetor.videoslideshow.videomaker.db.entity.Song).\n Expected:\n" + tableInfo + "\n Found:\n" + a);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "23282dfe021806719fb221d43fa54d38", "f00076d0e294786b49ece1a68998be76");
        Context context = databaseConfiguration.context;
        String name = databaseConfiguration.name;
        // A configuration without a context cannot open a file, so this fails fast with
        // IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, open, false, false);
        // The configured factory turns the wrapped callback into the actual SQLite helper.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public SongDao songDao() {
        // Double-checked locking: the unlocked read serves the common case, and the locked
        // re-check stops two threads from each creating a DAO.
        if (this._availableDao != null) {
            return this._availableDao;
        }
        synchronized (this) {
            if (this._availableDao == null) {
                this._availableDao = new SongDaoImpl();
            }
            return this._availableDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Empties the song table in one transaction; the schema stays.
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        // If execSQL throws, setTransactionSuccessful is skipped, and endTransaction in the
        // finally block rolls the delete back.
        beginTransaction();
        try {
            database.execSQL("DELETE FROM `song`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are defined, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // SongDao is registered with an empty list, meaning it needs no type converters.
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(SongDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // The empty maps mean no shadow tables and no views; only song is observed for changes.
        return new InvalidationTracker(this, hashMap, hashMap2, "song");
    }
}
