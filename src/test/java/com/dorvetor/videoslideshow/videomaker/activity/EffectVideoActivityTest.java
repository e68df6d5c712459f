/*
 * Drives the effect screen under Robolectric against a 3 s clip that MediaFixtures writes. Each
 * test checks that a choice (effect, filter, music or animated overlay) reaches the view model and
 * the preview. The first two tests then follow Save into ExportVideoEditorActivity and inspect the
 * file it writes. setUp grants the media permissions and makes the clip before each test, and
 * tearDown deletes the fixtures. open() launches the screen with the Video extra, and tap() clicks
 * a list row; both run the main looper so that posted work has finished before anything is
 * asserted.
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
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.enums.DownloadState;
import app.filter3.NoiseFilter;
import app.media.StoragePaths;

import codec.VideoExporter;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.gpuv.player.GPUPlayerView;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.model.AnimItem;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.model.Video;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EffectVideoViewModel;
import com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoEditViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;

/** The effect screen on a 3 s 160x120 video, and its export (type 0). */
@RunWith(RobolectricTestRunner.class)
public class EffectVideoActivityTest {
    /**
     * Application context used to grant permissions, to build intents and to read the activities
     * the screens start.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private MediaFixtures media;
    private Video video;

    @Before
    public void setUp() throws Exception {
        // Granted on the shadow application before any screen is built, so permission checks made
        // by the screens see them already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        media = new MediaFixtures();
        // The Video below describes this clip: the same path, and a 3000 ms length matching the 3
        // s requested here.
        File clip = media.video("Camera", "clip", 3, true);
        video = new Video("clip", clip.getPath(), 3000L, 0L, 24);
    }

    @After
    public void tearDown() {
        // Removes the fixture files so the next test starts without them.
        media.delete();
    }

    /** Opens the screen as the picker does (EffectVideoActivity.start). */
    private EffectVideoActivity open() {
        Intent intent = new Intent(app, EffectVideoActivity.class).putExtra("extra_video_preview", video);
        // setup() takes the activity through create, start and resume. idleFor then advances the
        // paused main looper by 2 s, so delayed posts queued during startup run before the first
        // tap.
        EffectVideoActivity activity = Robolectric.buildActivity(EffectVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static void tap(Activity activity, int listId, int position) {
        RecyclerView rv = activity.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be visible. The idle that follows runs whatever the click posted.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ExportVideoEditViewModel exportViewModel(ExportVideoEditorActivity export) {
        // ViewModelProvider keys the instance by the activity's store, so this returns the same
        // ExportVideoEditViewModel the export screen uses.
        return new ViewModelProvider(export).get(ExportVideoEditViewModel.class);
    }

    @Test
    public void aMagicEffectAndALutFilterExportToAVideoOfTheClipsSize() throws Exception {
        EffectVideoActivity activity = open();
        EffectVideoViewModel viewModel = activity.getEffectVideoViewModel();
        // Magic (tool 0): the list is [none, 52, 2, ...]; position 2 is effect 2.
        tap(activity, R.id.recyclerEffect, 2);
        assertEquals(2, (int) viewModel.contrastIndex.getValue());
        // The preview plays with the chosen effect at once.
        ViewGroup wrapper = activity.findViewById(R.id.layoutMovieWrapper);
        GPUPlayerView preview = null;
        // The player view is found by type among the wrapper's children; if there were several,
        // the loop would keep the last.
        for (int i = 0; i < wrapper.getChildCount(); i++) {
            if (wrapper.getChildAt(i) instanceof GPUPlayerView) {
                preview = (GPUPlayerView) wrapper.getChildAt(i);
            }
        }
        assertTrue(preview.getGlFilter() instanceof NoiseFilter);
        // Filter (tool 2): position 1 of filters/filters_video.json is "Warm".
        tap(activity, R.id.toolRV, 2);
        tap(activity, R.id.recyclerFilterVideo, 1);
        assertEquals("Warm", viewModel.filter.getName());

        activity.findViewById(R.id.tvSave).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(0, next.getIntExtra("type_video_handle", -1));
        // The export screen is built from the very intent Save produced, so it receives exactly
        // the extras the effect screen passed on.
        ExportVideoEditorActivity export = MediaFixtures.export(next);
        File out = MediaFixtures.exported(export);
        // The output folder, the 160x120 size and the 3.0 s length all match the source clip,
        // which shows no scaling or trim was applied.
        assertEquals(new File(StoragePaths.videoEffectDir), out.getParentFile());
        assertEquals("160x120", MediaFixtures.size(out));
        MediaFixtures.assertSeconds(3.0, out);
        // The composer got the chosen effect and the filter's lookup table.
        VideoExporter exporter = (VideoExporter) exportViewModel(export).worker;
        assertTrue(exporter.glFilter instanceof NoiseFilter);
        assertNotNull(exporter.effectState.bitmap);
    }

    @Test
    public void musicChosenForTheVideoIsMixedInBySecondPass() throws Exception {
        // A 5 s song is longer than the 3 s clip, so the mix must be cut to the video's length, as
        // the 3.0 s check below expects.
        File song = media.song("tune", 5);
        EffectVideoActivity activity = open();
        // Music (tool 3): the change button opens MusicActivity, which returns the chosen song.
        tap(activity, R.id.toolRV, 3);
        activity.findViewById(R.id.ivChangeMusic).performClick();
        // Taken from the for-result queue so the result can be fed back against the same intent.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MusicActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Built as MusicActivity would return it; only its path is checked after the result
        // arrives.
        MusicItem chosen = new MusicItem("", song.getPath(), "tune", 5000L, 0L, 5000L, DownloadState.DOWNLOADED, 0, false);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_music", chosen).putExtra("extra_position_music", 0));
        // receiveResult calls onActivityResult, and the idle lets the resulting LiveData update
        // run before musicItem is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(song.getPath(), activity.getEffectVideoViewModel().musicItem.getValue().getPath());
        ((SeekBar) activity.findViewById(R.id.seekBarVolumeMusic)).setProgress(50);

        activity.findViewById(R.id.tvSave).performClick();
        ExportVideoEditorActivity export = MediaFixtures.export(shadowOf(app).getNextStartedActivity());
        // The seek bar's 50 arrives in the export's data as 0.5, compared with zero tolerance.
        assertEquals(0.5f, exportViewModel(export).dataSave.musicVolume, 0f);
        File out = MediaFixtures.exported(export);
        // The second pass's file, as long as the video, with the mixed sound; the first pass's is gone.
        assertEquals("aac,h264", MediaFixtures.codecs(out));
        MediaFixtures.assertSeconds(3.0, out);
        // videoPath names the first pass's file, which must be deleted once the mixed file exists.
        assertFalse(new File(exportViewModel(export).videoPath).exists());
    }

    @Test
    public void aChosenAnimatedEffectPlaysOverThePreviewUntilItIsCleared() {
        EffectVideoActivity activity = open();
        LottieAnimationView anim = activity.findViewById(R.id.animEffect);
        // What EffectToolFragment sets for a downloaded effect; AnimItemEmitter posts AnimationLoadTask.
        activity.getEffectVideoViewModel().overlay.setValue(new AnimItem("emoji_1.json", false, true, DownloadState.DOWNLOADED));
        // The composition loads asynchronously. The loop polls for up to 20 s of wall time and
        // advances the looper 50 ms each round, so the finished load can post back.
        long deadline = System.currentTimeMillis() + 20_000;
        while (anim.getComposition() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull("effect/emoji_1.json not loaded", anim.getComposition());
        assertEquals(View.VISIBLE, anim.getVisibility());

        // Setting null clears the overlay, and the view must then be GONE, not just INVISIBLE.
        activity.getEffectVideoViewModel().overlay.setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, anim.getVisibility());
    }
}
