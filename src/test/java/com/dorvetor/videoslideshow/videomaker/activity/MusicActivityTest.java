/*
 * Drives the music picker screen under Robolectric against real MP3s that MediaFixtures makes with
 * ffmpeg and lists through its MediaStore provider. Every test opens the screen with a bundle that
 * picks the tab, then waits on the main looper until the list has laid-out rows. It then taps
 * rows, types searches or sets the range bar's handles, and checks the view model, the shadow
 * MediaPlayer's state, the empty-state view or the result intent. Cuts run ffmpeg off the main
 * thread, so the trim tests alternate main-clock steps with real sleeps through
 * MediaFixtures.waitFor.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.enums.DownloadState;
import app.music.MyMusicFragment;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.viewmodel.MusicViewModel;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;

/** The music screen, as the editor's music tool opens it, over songs made with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private MediaFixtures media;
    private File song;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        // Creating MediaFixtures clears the static audio and video rows and registers its provider
        // under "media", so each test sees only the songs added after this.
        media = new MediaFixtures();
        // The 5 s song is the one the screen lists; its file is kept to compare paths and to
        // delete in the failing-cut test. The 2 s song sits below the three-second minimum the
        // first test relies on.
        song = media.song("long song", 5);
        media.song("blip", 2);
    }

    @After
    public void tearDown() {
        // Removes the songs and then the temp folder itself.
        media.delete();
    }

    /** Opens the screen as EditVideoMusicLauncher does: the current music and the tab in key_bundle. */
    private MusicActivity open(int tab) {
        Bundle bundle = new Bundle();
        // tab_music picks the page: 0 opens the popular catalogue (rvPopularMusic) and 1 opens the
        // user's songs (musicRV), as the tests below use them.
        bundle.putParcelable("extra_music", new MusicItem());
        bundle.putInt("tab_music", tab);
        Intent intent = new Intent(app, MusicActivity.class).putExtra("key_bundle", bundle);
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class, intent).setup().get();
        // Two seconds on the main clock let the screen's posted and delayed startup work run
        // before any view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static RecyclerView list(Activity activity, int id) throws InterruptedException {
        RecyclerView rv = activity.findViewById(id);
        // The list is filled from background work, so this polls in 10 ms main-clock steps until
        // the adapter exists, holds items and has laid out a child; callers use getChildAt(0),
        // which needs a laid-out row.
        MediaFixtures.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0, 10);
        return rv;
    }

    /** My songs: taps the first song, which starts its preview. */
    private MusicActivity openAndPlayMySong() throws InterruptedException {
        MusicActivity activity = open(1);
        // Only "long song" passes the length filter, so the first row is always that song; idling
        // afterwards lets the click's posted work reach the MediaPlayer.
        list(activity, R.id.musicRV).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void mySongsListsTheSongsOfThreeSecondsOrMoreAndSearchFilters() throws Exception {
        MusicActivity activity = open(1);
        RecyclerView rv = list(activity, R.id.musicRV);
        // The 2 s song is left out.
        assertEquals(1, rv.getAdapter().getItemCount());
        // The end time is the provider's duration column, 5 s × 1000 = 5000 ms, so a listed song
        // starts out covering its whole length.
        assertEquals("long song", activity.getViewModel().songs.get(0).getName());
        assertEquals(song.getPath(), activity.getViewModel().songs.get(0).getPath());
        assertEquals(5000L, activity.getViewModel().songs.get(0).getAudioEndTime());

        EditText search = activity.findViewById(R.id.edtSearch);
        // A query matching no name leaves zero items and should switch MyMusicFragment's tvEmpty
        // on with the no_music text.
        search.setText("nothing like it");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rv.getAdapter().getItemCount());
        TextView empty = null;
        // The empty view lives in the fragment's binding, so the fragment is found by type among
        // the activity's fragments.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyMusicFragment) {
                empty = ((MyMusicFragment) fragment).binding.tvEmpty;
            }
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.no_music), empty.getText().toString());
        // "LONG" matches "long song", which shows the filter ignores case.
        search.setText("LONG");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void searchHighlightsTheMatchInATitleThatGrowsWhenUppercased() throws Exception {
        // Uppercasing "straße" gives "STRASSE", one character longer, so a match offset taken from
        // an uppercased title would land one place off; the loop checks the span still covers
        // exactly "song" in both titles.
        media.song("straße song", 5);
        MusicActivity activity = open(1);
        RecyclerView rv = list(activity, R.id.musicRV);
        EditText search = activity.findViewById(R.id.edtSearch);
        search.setText("song");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rv.getChildCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            Spanned title = (Spanned) ((TextView) rv.getChildAt(i).findViewById(R.id.tvMusicName)).getText();
            Object span = title.getSpans(0, title.length(), TextAppearanceSpan.class)[0];
            assertEquals("song", title.subSequence(title.getSpanStart(span), title.getSpanEnd(span)).toString());
        }
    }

    @Test
    public void popularListsTheCatalogueToDownload() throws Exception {
        MusicActivity activity = open(0);
        RecyclerView rv = list(activity, R.id.rvPopularMusic);
        // The popular page lists 37 catalogue entries no matter which songs the fixtures added.
        assertEquals(37, rv.getAdapter().getItemCount());
        MusicItem first = activity.getViewModel().deviceSongs.get(0);
        // The URL doubles as the failure message, so a mismatch prints what was actually there.
        assertTrue(first.getUrlOnline(), first.getUrlOnline().endsWith("videomaker2023/music_april/Attractive melody.mp3"));
        assertEquals(new File(app.getFilesDir(), "Audio/Attractive melody.mp3").getPath(), first.getPath());
        assertEquals(DownloadState.NOT_DOWNLOAD, first.getState());
    }

    @Test
    public void aTappedSongPlaysAndPauses() throws Exception {
        MusicActivity activity = openAndPlayMySong();
        MusicViewModel viewModel = activity.getViewModel();
        // Both the view model's flow and the shadow player's STARTED state confirm that the tap
        // started the preview.
        assertTrue(viewModel.playingFlow.getValue());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(viewModel.mediaPlayer).getState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.groupPlaying).getVisibility());
        assertEquals("long song", ((TextView) activity.findViewById(R.id.tvNameMusic)).getText().toString());

        // The bottom play/pause button toggles the same player; after idling, the flow reads false
        // and the shadow reports PAUSED.
        activity.findViewById(R.id.imgPlayPauseBottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.playingFlow.getValue());
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(viewModel.mediaPlayer).getState());
    }

    @Test
    public void applyOnATrimmedRangeReturnsAFileOfThatLength() throws Exception {
        MusicActivity activity = openAndPlayMySong();
        // Releasing the range bar's handles at 1 s and 3 s.
        activity.getBinding().musicSeekBar.getChangeTimeRange().invoke(1000L, 3000L);
        // With a sub-range, Apply starts a cut on a background thread, and waitFor keeps stepping
        // the main clock in 10 ms steps until the screen finishes with its result.
        activity.findViewById(R.id.tvApply).performClick();
        MediaFixtures.waitFor(activity::isFinishing, 10);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        MusicItem cut = result.getParcelableExtra("extra_music");
        File file = new File(cut.getPath());
        // Cut files go to MusicSplit under the app's external files folder; 3000 − 1000 ms gives
        // 2.0 s, checked through ffprobe within 0.15 s.
        assertEquals(new File(app.getExternalFilesDir(null), "MusicSplit"), file.getParentFile());
        MediaFixtures.assertSeconds(2.0, file);
        // The default of -1 would show the position extra to be missing; the first song's position
        // is 0.
        assertEquals(0, result.getIntExtra("extra_position_music", -1));
    }

    @Test
    public void aCutThatFailsEndsTheSplitAndReturnsNothing() throws Exception {
        MusicActivity activity = openAndPlayMySong();
        // A failed cut neither finishes the screen nor sets a result, so its end is detected
        // instead by the lifecycle scope's child-job count dropping back to the count taken before
        // Apply.
        Job screen = JobKt.getJob(LifecycleOwnerKt.getLifecycleScope(activity).getCoroutineContext());
        int running = SequencesKt.count(screen.getChildren());
        activity.getBinding().musicSeekBar.getChangeTimeRange().invoke(1000L, 3000L);
        // The song is gone by the time the cut reads it.
        assertTrue(song.delete());
        activity.findViewById(R.id.tvApply).performClick();
        MediaFixtures.waitFor(() -> SequencesKt.count(screen.getChildren()) == running, 10);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void applyOnTheWholeSongReturnsItAsItIs() throws Exception {
        // The handles are left untouched, so the range is 0–5000 ms and Apply needs no cut: the
        // screen finishes at once, with no waiting, and returns the original path.
        MusicActivity activity = openAndPlayMySong();
        activity.findViewById(R.id.tvApply).performClick();
        assertTrue(activity.isFinishing());
        MusicItem result = shadowOf(activity).getResultIntent().getParcelableExtra("extra_music");
        assertEquals(song.getPath(), result.getPath());
        assertEquals(0L, result.getAudioStartTime());
        assertEquals(5000L, result.getAudioEndTime());
    }

    @Test
    public void backDuringASplitAsksAndACancelledSplitReturnsNothing() throws Exception {
        MusicActivity activity = openAndPlayMySong();
        activity.getBinding().musicSeekBar.getChangeTimeRange().invoke(1000L, 3000L);
        activity.findViewById(R.id.tvApply).performClick();
        // The flag is still true because the cut runs on its own thread and nothing on the main
        // looper has been idled yet.
        assertTrue(activity.isSplittingAudio);

        // Back while a cut runs shows a confirmation dialog instead of leaving, and its OK button
        // clears the splitting flag.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Confirmed before the main thread could take the cut's result.
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(activity.isSplittingAudio);

        // The cut still ends on its thread; its result is dropped.
        File dir = new File(app.getExternalFilesDir(null), "MusicSplit");
        // One non-empty file in MusicSplit shows that ffmpeg kept working after the cancel.
        MediaFixtures.waitFor(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0, 10);
        // The real-time sleep gives the cut time to post its result, and idling then runs that
        // callback, which must neither finish the screen nor replace RESULT_CANCELED.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
