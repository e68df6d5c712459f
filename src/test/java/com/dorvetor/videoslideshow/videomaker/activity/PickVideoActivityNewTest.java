/*
 * Tests PickVideoActivityNew under Robolectric against four videos made by MediaFixtures. Each
 * test opens the screen with a "type_video_handle" extra, taps a grid position and checks what it
 * starts or shows. The read-media permissions are granted before the fixtures are made, and
 * tearDown deletes the fixtures after every test. The open helper waits until the view model's
 * album list is set and then advances the main looper, so grid and album rows have view holders
 * before any tap.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.dialog.WarningDialog;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.model.AlbumVideo;
import com.dorvetor.videoslideshow.videomaker.model.Video;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The video picker behind Home's Effect (type 0), Cut (1) and Extract audio (2) tiles. */
@RunWith(RobolectricTestRunner.class)
public class PickVideoActivityNewTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private MediaFixtures media;
    private File longClip;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        media = new MediaFixtures();
        // The grid of "All" lists them in this order.
        longClip = media.video("Camera", "long", 3, true);
        media.video("Camera", "short", 1.5, true);
        media.video("Clips", "silent", 3, false);
        media.video("Clips", "tiny", 0.5, true);
    }

    @After
    public void tearDown() {
        media.delete();
    }

    private ActivityController<PickVideoActivityNew> open(int type) throws InterruptedException {
        Intent intent = new Intent(app, PickVideoActivityNew.class).putExtra("type_video_handle", type);
        ActivityController<PickVideoActivityNew> controller = Robolectric.buildActivity(PickVideoActivityNew.class, intent).setup();
        PickVideoActivityNew activity = controller.get();
        // The first wait is for the album list to be set; idling the main looper for two seconds
        // then runs posted and delayed UI work such as binding the grid.
        MediaFixtures.waitFor(() -> activity.getViewModel().albumList.getValue() != null, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return controller;
    }

    private static void tap(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so this relies on open having idled the looper.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView grid(PickVideoActivityNew activity) {
        return activity.findViewById(R.id.rvImages);
    }

    @Test
    public void listsTheAlbumsAndTheirVideosAndReloadsOnResume() throws Exception {
        ActivityController<PickVideoActivityNew> controller = open(1);
        PickVideoActivityNew activity = controller.get();
        List<AlbumVideo> albums = activity.getViewModel().albumList.getValue();
        // "All" first, then the folders by name; the video under 1 s is left out.
        assertEquals(3, albums.size());
        assertEquals(activity.getString(R.string.tv_all), albums.get(0).getName());
        assertEquals("Camera", albums.get(1).getName());
        assertEquals("Clips", albums.get(2).getName());
        assertEquals(3, grid(activity).getAdapter().getItemCount());
        assertEquals(2, albums.get(1).getListVideo().size());

        // The toolbar's album name opens the list; a tapped album fills the grid.
        activity.findViewById(R.id.tvAlbum).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView albumList = activity.findViewById(R.id.rvAlbum);
        // The click goes to the row's R.id.layout child rather than the row itself, unlike tap.
        albumList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Clips", ((TextView) activity.findViewById(R.id.tvAlbum)).getText().toString());
        // Clips shows only silent, since tiny is dropped.
        assertEquals(1, grid(activity).getAdapter().getItemCount());

        // A video added while the screen was away shows on return, in the same album.
        media.video("Clips", "new", 2, false);
        // Pausing and resuming triggers a reload. The grid reaches two once the new Clips video is
        // listed, and the selected album stays Clips.
        controller.pause().resume();
        MediaFixtures.waitFor(() -> grid(activity).getAdapter().getItemCount() == 2, 100);
        assertEquals("Clips", ((TextView) activity.findViewById(R.id.tvAlbum)).getText().toString());
    }

    @Test
    public void cutOpensTheTrimScreenForVideosOverTwoSecondsOnly() throws Exception {
        PickVideoActivityNew activity = open(1).get();
        // Position 1 is short at 1.5 s, under the two-second minimum, so only a toast appears.
        tap(grid(activity), 1);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(activity.getString(R.string.tv_duration_too_short), ShadowToast.getTextOfLatestToast());

        tap(grid(activity), 0);
        Intent trim = shadowOf(app).getNextStartedActivity();
        assertEquals(TrimVideoActivity.class.getName(), trim.getComponent().getClassName());
        // The type from the picker's intent is passed on to the trim screen unchanged.
        assertEquals(1, trim.getIntExtra("type_video_handle", -1));
        assertEquals(longClip.getPath(), ((Video) trim.getParcelableExtra("extra_video_preview")).getPath());
    }

    @Test
    public void effectOpensTheEffectScreen() throws Exception {
        PickVideoActivityNew activity = open(0).get();
        tap(grid(activity), 0);
        Intent effect = shadowOf(app).getNextStartedActivity();
        assertEquals(EffectVideoActivity.class.getName(), effect.getComponent().getClassName());
        assertEquals(longClip.getPath(), ((Video) effect.getParcelableExtra("extra_video_preview")).getPath());
    }

    @Test
    public void extractOpensTheTrimScreenInExtractModeOnlyForVideosWithSound() throws Exception {
        PickVideoActivityNew activity = open(2).get();
        // Position 2 is silent, so extract shows a WarningDialog instead of starting the trim
        // screen.
        tap(grid(activity), 2);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof WarningDialog);

        tap(grid(activity), 0);
        Intent extract = shadowOf(app).getNextStartedActivity();
        assertEquals(TrimVideoActivity.class.getName(), extract.getComponent().getClassName());
        assertEquals(2, extract.getIntExtra("type_video_handle", -1));
    }
}
