/*
 * Checks the Room database that the app's dependency graph builds. Opening it must create the song
 * table, a raw insert must read back, and clearAllTables must empty the table. songDao must return
 * one shared DAO, the same one that DatabaseViewModel receives. The application's generated
 * component is cast to SingletonComponentImpl to reach the database provider and to build the view
 * model through the factory map.
 */
package com.dorvetor.videoslideshow.videomaker.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import app.component.SingletonComponentImpl;
import app.component.ViewModelFactoriesImpl;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.viewmodel.DatabaseViewModel;

import org.junit.Test;
import java.util.concurrent.Executors;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The song table, as the app's graph builds the database and hands its DAO to DatabaseViewModel. */
@RunWith(RobolectricTestRunner.class)
public class SongTableTest {

    @Test
    public void theAppDatabaseOpensTheSongTableAndSharesOneDao() throws Exception {
        MyApp app = ApplicationProvider.getApplicationContext();
        SingletonComponentImpl graph = (SingletonComponentImpl) app.generatedComponent();
        AppDatabase database = graph.appDatabase.get();

        // Opening runs createAllTables and the schema check against the Song entity's columns.
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Inserts a row with no id, so the one read back with id 1 was generated by the table.
        db.execSQL("INSERT INTO song (songId, title, path, author, duration, isSelected, isFavorite, isPlaying, volume)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{"s1", "Song", "/a.mp3", "me", 4000L, 1, 0, 0, 0.5f});
        try (Cursor cursor = db.query("SELECT id, title, duration, volume FROM song")) {
            cursor.moveToFirst();
            assertEquals(1, cursor.getCount());
            assertEquals(1, cursor.getInt(0));
            assertEquals("Song", cursor.getString(1));
            assertEquals(4000L, cursor.getLong(2));
            // The delta of 0 requires 0.5f to come back exactly.
            assertEquals(0.5f, cursor.getFloat(3), 0f);
        }
        // Room keeps its own calls (clearAllTables) off the main thread, as the app's IO work does.
        Executors.newSingleThreadExecutor().submit(database::clearAllTables).get();
        try (Cursor cursor = db.query("SELECT * FROM song")) {
            assertEquals(0, cursor.getCount());
        }

        // Two calls return the same object, so the database hands out one shared DAO.
        assertSame(database.songDao(), database.songDao());
        // The factory map is keyed by view-model class name. The supplier it returns builds a
        // DatabaseViewModel from the same graph, so its dataSave must be the database's shared
        // DAO.
        DatabaseViewModel viewModel = (DatabaseViewModel) new ViewModelFactoriesImpl(graph, null).getHiltViewModelMap()
                .get(DatabaseViewModel.class.getName()).get();
        assertSame(database.songDao(), viewModel.dataSave);
    }
}
