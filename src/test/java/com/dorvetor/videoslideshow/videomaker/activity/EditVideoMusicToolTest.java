/*
 * Runs EditVideoActivity on a two-photo slideshow and checks the music controls end to end: the
 * music tool's rows, the result handed back by the music screen, and the music sheet's volume,
 * speed and trim controls. Each check lands in PlayerManager, in the view model or in the export
 * settings. setUp seeds the app's SlideList and the retriever's duration for the bundled song
 * before building the activity, because the editor reads both while it starts. Most tests pick a
 * song through chooseSongOnTheMusicScreen before openSheet edits it. MediaFixtures creates the
 * song and photos, and tearDown deletes them after each test.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.adapter.MusicAdapter2;
import app.binding.LargeEditorBinding;
import app.component.SingletonComponentImpl;
import app.edit.transition.MusicToolFragment;
import app.enums.DownloadState;
import app.media.MediaFileUtils;
import app.music.EditMusicBottomFragment;
import app.player.PlayerManager;
import app.project.ExportConfig2;
import app.project.SlideList;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.model.SlideData;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;

/** The editor's music tool and its music sheet, on a two-photo slideshow. */
@RunWith(RobolectricTestRunner.class)
public class EditVideoMusicToolTest {
    /**
     * Typed as MyApp so setUp can reach its generated component and the SlideList provider it
     * holds.
     */
    private final MyApp app = ApplicationProvider.getApplicationContext();
    private MediaFixtures media;
    private File song;
    private EditVideoActivity activity;
    private EditVideoViewModel viewModel;
    private PlayerManager player;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        media = new MediaFixtures();
        // The length 6 pairs with the 6000 ms that the chosen MusicItem declares in
        // chooseSongOnTheMusicScreen.
        song = media.song("tune", 6);
        // The photo picker leaves the chosen photos in the app's SlideList, then opens the editor.
        SlideList slides = ((SingletonComponentImpl) app.generatedComponent()).slideListProvider.get();
        // Cleared first so the editor sees exactly these two slides, whatever the provider already
        // held.
        slides.slides.clear();
        slides.slides.add(new SlideData(media.photo("one", "red").getPath()));
        slides.slides.add(new SlideData(media.photo("two", "blue").getPath()));
        // What a phone's retriever reads from the bundled song the editor copies to files/Audio.
        ShadowMediaMetadataRetriever.addMetadata(new File(app.getFilesDir(), "Audio/Default.mp3").getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "5067");
        activity = Robolectric.buildActivity(EditVideoActivity.class, new Intent(app, EditVideoActivity.class)).setup().get();
        // Two seconds of main-looper time let the editor's posted and delayed start-up work run,
        // so the view model and player are ready when they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        viewModel = activity.getViewModel();
        player = viewModel.getPlayerManager();
    }

    @After
    public void tearDown() {
        media.delete();
    }

    /**
     * Searches the activity's attached fragments for the music tool, failing the test instead of
     * returning null when the tool is not attached.
     */
    private RecyclerView toolRows() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MusicToolFragment) {
                return ((MusicToolFragment) fragment).binding.recyclerView;
            }
        }
        throw new AssertionError("no music tool");
    }

    private MusicAdapter2 toolList() {
        return (MusicAdapter2) toolRows().getAdapter();
    }

    /** The music screen's My songs returns the song, as MusicActivity's Apply does. */
    private void chooseSongOnTheMusicScreen() {
        // Row 0 of the tool list is the header holding the My songs tab; the tap must start
        // MusicActivity for a result, which the next lines check and then answer.
        toolRows().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tabMySongs).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MusicActivity.class.getName(), pick.intent.getComponent().getClassName());
        Bundle bundle = pick.intent.getBundleExtra("key_bundle");
        assertEquals(1, bundle.getInt("tab_music"));
        // An already downloaded item with duration 6000 and a 0 to 6000 ms range; later tests rely
        // on these values as the untrimmed state.
        MusicItem chosen = new MusicItem("", song.getPath(), "tune", 6000L, 0L, 6000L, DownloadState.DOWNLOADED, 0, false);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_music", chosen).putExtra("extra_position_music", 0));
        // The result is handled on the main looper, so it must be idled before the player shows
        // the new song.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The settings button of the selected song opens the music sheet in the editor's second frame. */
    private EditMusicBottomFragment openSheet() {
        // Invokes the adapter's callback directly, then advances the clock so the sheet's fragment
        // transaction settles in frameTwo before it is looked up.
        toolList().onEditClick.invoke();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LargeEditorBinding binding = activity.getBinding();
        return (EditMusicBottomFragment) activity.getSupportFragmentManager().findFragmentById(binding.frameTwo.getId());
    }

    /**
     * setProgress keeps the bar's own value in step, and the listener is then called with fromUser
     * true, as a real drag would, so code that reacts only to user changes still runs.
     */
    private static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    @Test
    public void theSlideshowStartsWithTheBundledSong() {
        File copied = new File(app.getFilesDir(), "Audio/Default.mp3");
        assertTrue(copied.exists());
        assertEquals(copied.getPath(), player.getMusicItem().getPath());
        assertTrue(player.getMusicItem().isDefaultMusic());
        // The tool lists it under its header.
        assertTrue(toolList().getItemCount() > 1);
    }

    @Test
    public void aSongChosenOnTheMusicScreenBecomesTheSlideshowsMusic() {
        chooseSongOnTheMusicScreen();
        assertEquals(song.getPath(), player.getMusicItem().getPath());
        assertEquals(song.getPath(), viewModel.getMusicPath().getValue());
        // The duration comes from the returned MusicItem (6000 ms), not from the retriever.
        assertEquals(6000L, (long) viewModel.getMusicDuration().getValue());
    }

    @Test
    public void theSheetSetsVolumeAndSpeedFromHalfToDoubleSpeed() {
        chooseSongOnTheMusicScreen();
        EditMusicBottomFragment sheet = openSheet();
        assertNotNull(sheet);
        // Progress 75 of 100 maps to volume 0.75, both in PlayerManager's field and on the
        // underlying player.
        drag(sheet.binding.seekBarVolume, 75);
        assertEquals(0.75f, player.volume, 0.001f);
        assertEquals(0.75f, player.player.getVolume(), 0.001f);

        // The speed bar's ends pin the range: progress 100 gives 2.0x, and progress 0 gives 0.5x.
        drag(sheet.binding.seekBarSpeed, 100);
        assertEquals(2.0f, player.speed, 0.001f);
        assertEquals(2.0f, player.player.getPlaybackParameters().speed, 0.001f);
        drag(sheet.binding.seekBarSpeed, 0);
        assertEquals(0.5f, player.speed, 0.001f);
        // Progress 50 is 1.25x, cut down to one decimal.
        drag(sheet.binding.seekBarSpeed, 50);
        assertEquals(1.2f, viewModel.getPlaybackSpeed().getValue(), 0.001f);
        // The labels are updated through posted work, so the looper is idled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.2x", sheet.binding.tvSpeed.getText().toString());
        assertEquals("75%", sheet.binding.tvVolume.getText().toString());
    }

    @Test
    public void theSongItsVolumeAndItsSpeedGoToTheExport() {
        chooseSongOnTheMusicScreen();
        EditMusicBottomFragment sheet = openSheet();
        drag(sheet.binding.seekBarVolume, 40);
        drag(sheet.binding.seekBarSpeed, 100);
        // Save, then the quality dialog's 720p, fills the export's settings (with room on the phone).
        ShadowStatFs.registerStats(MediaFileUtils.storageDir, 1_000_000, 1_000_000, 1_000_000);
        // The clock is advanced before and after Save; the quality dialog is read only after the
        // second wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv720).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        ExportConfig2 export = viewModel.getDataSave();
        assertEquals(song.getPath(), export.music.getPath());
        // Progress 40 gives volume 0.4, and speed progress 100 gives 2.0x; both reach the export.
        assertEquals(0.4f, export.volume, 0.001f);
        assertEquals(2.0f, export.speed, 0.001f);
    }

    @Test
    public void applyOnATrimmedRangeCutsTheSongAndSetsTheCut() throws Exception {
        chooseSongOnTheMusicScreen();
        EditMusicBottomFragment sheet = openSheet();
        // Fires the cut bar's range callback directly with 1000 to 3000 ms, as a drag of its
        // handles would.
        sheet.binding.seekBarCut.getChangeTimeRange().invoke(1000L, 3000L);
        sheet.binding.tvApply.performClick();
        // The cut is encoded off the main thread; awaitMedia waits for the file in MusicSplit,
        // named after the song "tune" and lasting 3000 − 1000 = 2000 ms.
        File cut = MediaFixtures.awaitMedia(new File(app.getExternalFilesDir(null), "MusicSplit"));
        assertTrue(cut.getName(), cut.getName().startsWith("tune_") && cut.getName().endsWith(".m4a"));
        MediaFixtures.assertSeconds(2.0, cut);
        // The length the phone's retriever reads from the cut, taken when its success reaches the main thread.
        ShadowMediaMetadataRetriever.addMetadata(cut.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(Math.round(MediaFixtures.duration(cut) * 1000)));
        MediaFixtures.waitFor(() -> player.getMusicItem().getPath().equals(cut.getPath()), 10);
        // A 150 ms tolerance, because the encoded file's length may differ slightly from 2000.
        assertEquals(2000, player.getMusicItem().getDuration(), 150);
        // After Apply, the range covers the whole cut file, so its end equals its duration.
        assertEquals(player.getMusicItem().getDuration(), player.getMusicItem().getAudioEndTime());
    }

    @Test
    public void backOnTheSheetThrowsAwayAnUnappliedTrimVolumeAndSpeed() {
        chooseSongOnTheMusicScreen();
        EditMusicBottomFragment sheet = openSheet();
        // Volume, speed and trim are all changed but never applied, so back must restore volume
        // 1.0, speed 1.0 and the chosen item's 0 to 6000 ms range, and hide frameTwo.
        drag(sheet.binding.seekBarVolume, 30);
        drag(sheet.binding.seekBarSpeed, 100);
        sheet.binding.seekBarCut.getChangeTimeRange().invoke(1000L, 3000L);
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1.0f, player.volume, 0.001f);
        assertEquals(1.0f, player.player.getPlaybackParameters().speed, 0.001f);
        assertEquals(0L, player.getMusicItem().getAudioStartTime());
        assertEquals(6000L, player.getMusicItem().getAudioEndTime());
        assertEquals(View.GONE, activity.getBinding().frameTwo.getVisibility());
    }

    @Test
    public void backDuringACutAsksAndYesLeavesTheSongUncut() throws Exception {
        chooseSongOnTheMusicScreen();
        EditMusicBottomFragment sheet = openSheet();
        sheet.binding.seekBarCut.getChangeTimeRange().invoke(1000L, 3000L);
        // Apply starts the cut; back is pressed before the looper delivers the cut's result.
        sheet.binding.tvApply.performClick();
        // The cut's success reaches the main thread only when the test lets it run.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.getBinding().frameTwo.getVisibility());
        // The cut still finishes, and its late success is dropped.
        MediaFixtures.awaitMedia(new File(app.getExternalFilesDir(null), "MusicSplit"));
        // The wait gives the background work time to post its success after the file appears;
        // idling then delivers it, and the song path must stay the uncut one.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(song.getPath(), player.getMusicItem().getPath());
    }
}
