/*
 * Robolectric tests that take each downloadable content type from its download handler to the
 * files it leaves on disk: an online frame, a Lottie effect, a filter overlay, a sticker page and
 * a popular song. An in-process content server is started before every test and stopped after it.
 * Each download is started by fetch, which launches the same IO coroutine chain that a tap starts,
 * and the tests poll item state with waitFor until it settles. Helpers open the editor or the
 * music screen after seeding the shared slide list, and they record each controller so that
 * teardown destroys it. The last two tests stop the server first, then check the cannot-download
 * toast and the states the items fall back to.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dorvetor.videoslideshow.videomaker.activity.TestMedia.idle;
import static com.dorvetor.videoslideshow.videomaker.activity.TestMedia.waitFor;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.component.SingletonComponentImpl;
import app.edit.transition.EffectToolFragment;
import app.edit.transition.FilterDownloadHandler;
import app.edit.transition.LottieDownloadHandler;
import app.enums.AspectRatio;
import app.enums.DownloadState;
import app.extension.RunOnIoAction;
import app.frame2.DownloadPermissionHandler;
import app.music.DownloadAudioAction;
import app.music.PopularMusicFragment;
import app.frame2.FrameListFragment;
import app.media.EffectDownloader;
import app.project.SlideList;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.AnimItem;
import com.dorvetor.videoslideshow.videomaker.model.FilterItem;
import com.dorvetor.videoslideshow.videomaker.model.FrameItem;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.model.SlideData;

import fragment.sticker.ListStickerFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import server.ContentServer;

/**
 * Each download job from the handler its tap calls to the usable file, against the
 * in-process content server (and once with the server down).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Positions in the editor's tool strip; switchTool taps that row, then looks up the fragment
     * tagged "f" plus the same number.
     */
    private static final int EFFECT = 2, FRAME = 4, STICKER = 6;

    private final MyApp app = ApplicationProvider.getApplicationContext();
    private EditVideoActivity editor;
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    @Before
    public void startServer() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        // Started fresh for every test, so the server-down tests can stop it without affecting
        // later tests.
        ContentServer.start(0);
    }

    @After
    public void stopServer() {
        ContentServer.stop();
        // Screens left running keep stepping their animations in the next test.
        for (org.robolectric.android.controller.ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void anOnlineFrameDownloadsAndUnzipsIntoItsFolder() {
        Fragment tool = openTool(FRAME);
        // The server's "Basic" category joins the bundled "Offline" one.
        ViewPager2 pager = tool.getView().findViewById(R.id.framePager);
        // Waits until the adapter exists and has both pages; before that, setCurrentItem(1) would
        // have no second page to select.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        pager.setCurrentItem(1, false);
        // The Basic list exists only after its page is attached, and its three items arrive with
        // the server's data; frameList returns null until then, so it is checked before its
        // adapter.
        waitFor(() -> frameList(tool, "Basic") != null && frameList(tool, "Basic").frameDetailAdapter.items.size() == 3);
        FrameListFragment list = frameList(tool, "Basic");
        // Item 1 starts as NOT_DOWNLOAD, so the later DOWNLOADED state can only come from the
        // download started below.
        FrameItem frame = list.frameDetailAdapter.items.get(1);
        assertEquals(DownloadState.NOT_DOWNLOAD, frame.getStateDownload());

        // What FrameItemClickHandler starts for it (the row's spinner left out: it never stops
        // under Robolectric): the reachability check, then the download.
        fetch(editor, new DownloadPermissionHandler(list, frame, editor, 1));
        // The handler finishes on an IO thread, so the test waits for the state change instead of
        // checking it straight after fetch.
        waitFor(() -> frame.getStateDownload() == DownloadState.DOWNLOADED);
        // A frame lands under external files at Frame/<category>/<id>; the zip must have been
        // unpacked there and then removed, which the next two checks cover.
        File folder = new File(app.getExternalFilesDir(null), "Frame/Basic/" + frame.getId());
        assertTrue(new File(folder, "frame.png").length() > 0);
        assertTrue(!new File(folder, frame.getId() + ".zip").exists());
    }

    @Test
    public void aLottieEffectAndAFilterOverlayDownloadWhereTheToolReadsThem() {
        EffectToolFragment tool = (EffectToolFragment) openTool(EFFECT);
        // Items are found by type and name or index, not by row position, because these adapters
        // hold mixed item types; indexOf fails the test if the item is missing.
        int lottie = indexOf(tool.lottieAdapter.items, it -> it instanceof AnimItem && ((AnimItem) it).getName().equals("love_4.json"));
        AnimItem anim = (AnimItem) tool.lottieAdapter.items.get(lottie);
        int filter = indexOf(tool.staticAdapter.items, it -> it instanceof FilterItem && ((FilterItem) it).getIndex() == 1);
        FilterItem overlay = (FilterItem) tool.staticAdapter.items.get(filter);
        assertEquals(DownloadState.NOT_DOWNLOAD, anim.getStateDownload());
        assertEquals(DownloadState.NOT_DOWNLOAD, overlay.getStateDownload());

        // What the taps on the two rows start: the reachability check, then the handler.
        fetch(editor, new LottieDownloadHandler(editor, tool, lottie, anim));
        // Both downloads run at once on separate IO coroutines, and the wait below needs both to
        // reach DOWNLOADED.
        fetch(editor, new FilterDownloadHandler(editor, tool, filter, overlay));
        waitFor(() -> anim.getStateDownload() == DownloadState.DOWNLOADED && overlay.getStateDownload() == DownloadState.DOWNLOADED);

        // The Lottie JSON goes to internal files, while the overlay goes to external files with
        // one PNG per aspect ratio.
        assertTrue(new File(app.getFilesDir(), "EffectAnim/love_4.json").length() > 0);
        // Each ratio's folder is named by its data string with ':' turned into '_', the same
        // layout OverlayToolsTest seeds for the effect tool.
        for (AspectRatio ratio : AspectRatio.values()) {
            assertTrue(ratio.getData(), new File(app.getExternalFilesDir(null),
                    "Filter/F_1/" + ratio.getData().replace(":", "_") + "/F_1.png").length() > 0);
        }
        // The overlay's zip must be gone once it has been unpacked.
        assertTrue(!new File(app.getExternalFilesDir(null), "Filter/F_1.zip").exists());
    }

    @Test
    public void aStickerPageDownloadsItsZipAndShowsItsStickers() {
        Fragment tool = openTool(STICKER);
        // The empty-state text is tapped to open the picker; its pager is then found on the
        // editor.
        click(tool.getView().findViewById(R.id.tvTextEmpty));
        androidx.viewpager.widget.ViewPager pages = editor.findViewById(R.id.stickerPager);
        // Page 1 is the page that starts undownloaded, as the two checks below confirm.
        pages.setCurrentItem(1, false);
        ListStickerFragment page = stickerPage(1);
        assertTrue(!page.isDownloaded);
        assertEquals(View.VISIBLE, page.binding.groupDownload.getVisibility());

        // The free-download button starts the zip fetch; the page's isDownloaded flag is polled as
        // the sign that the job has finished.
        click(page.binding.tvDownloadFree);
        waitFor(() -> page.isDownloaded);
        // The S_1 zip yields s_1.png to s_40.png; each must be non-empty, and the page then lists
        // all 40 with its download group hidden.
        for (int n = 1; n <= 40; n++) {
            assertTrue("s_" + n, new File(app.getExternalFilesDir(null), "Stickers/S_1/s_" + n + ".png").length() > 0);
        }
        assertEquals(View.GONE, page.binding.groupDownload.getVisibility());
        assertEquals(40, page.binding.detailStickersRV.getAdapter().getItemCount());
    }

    @Test
    public void aPopularSongDownloadsToTheAudioFolder() {
        MusicActivity music = openPopularMusic();
        RecyclerView songs = music.findViewById(R.id.rvPopularMusic);
        // openPopularMusic has already waited for bound rows, so deviceSongs is filled; its first
        // song is checked by name and state before the download.
        MusicItem song = music.getViewModel().deviceSongs.get(0);
        assertEquals("Attractive melody", song.getName());
        assertEquals(DownloadState.NOT_DOWNLOAD, song.getState());

        // What the tap on the row starts: the reachability check, then the download.
        fetch(music, new DownloadAudioAction(song, music, popular(music), 0));
        waitFor(() -> song.getState() == DownloadState.DOWNLOADED);
        // The more-than-1000-bytes check means a tiny or empty body would not pass as a saved
        // song.
        assertTrue(new File(app.getFilesDir(), "Audio/Attractive melody.mp3").length() > 1000);
    }

    @Test
    public void withTheServerDownASongTapShowsTheNetworkErrorAndCanBeRetried() {
        MusicActivity music = openPopularMusic();
        // The server is stopped after the list has loaded, so only the download itself meets the
        // dead host.
        ContentServer.stop();
        RecyclerView songs = music.findViewById(R.id.rvPopularMusic);
        MusicItem song = music.getViewModel().deviceSongs.get(0);

        // The state is set to DOWNLOADING, as a tap would set it, so the wait below can see the
        // failure put it back to NOT_DOWNLOAD.
        song.setState(DownloadState.DOWNLOADING);
        fetch(music, new DownloadAudioAction(song, music, popular(music), 0));
        // The toast and the state reset may arrive at different moments, so each is awaited on its
        // own.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        waitFor(() -> song.getState() == DownloadState.NOT_DOWNLOAD);
        // The network is up but the host doesn't answer: the code's "can't download" message.
        assertEquals(app.getString(R.string.cannot_download_file), ShadowToast.getTextOfLatestToast());
        // No partial file may be left after the failed download.
        assertTrue(!new File(app.getFilesDir(), "Audio/Attractive melody.mp3").exists());
    }

    @Test
    public void withTheServerDownAFrameAnEffectAndAStickerPageShowTheirFailure() {
        Fragment tool = openTool(FRAME);
        ViewPager2 pager = tool.getView().findViewById(R.id.framePager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        pager.setCurrentItem(1, false);
        waitFor(() -> frameList(tool, "Basic") != null && frameList(tool, "Basic").frameDetailAdapter.items.size() == 3);
        FrameListFragment list = frameList(tool, "Basic");
        FrameItem frame = list.frameDetailAdapter.items.get(1);
        // Stopped only after the frame list has loaded, so the item exists and only its download
        // fails.
        ContentServer.stop();
        String cannot = app.getString(R.string.cannot_download_file);

        // The network is up but the host doesn't answer: each shows the code's "can't download".
        fetch(editor, new DownloadPermissionHandler(list, frame, editor, 1));
        // A failed frame ends in ERROR, while the Lottie item below goes back to NOT_DOWNLOAD;
        // each tool keeps its own failure state.
        waitFor(() -> frame.getStateDownload() == DownloadState.ERROR);
        assertEquals(cannot, ShadowToast.getTextOfLatestToast());

        EffectToolFragment effects = (EffectToolFragment) switchTool(EFFECT);
        int lottie = indexOf(effects.lottieAdapter.items, it -> it instanceof AnimItem && ((AnimItem) it).getName().equals("love_4.json"));
        AnimItem anim = (AnimItem) effects.lottieAdapter.items.get(lottie);
        // The toast record is cleared before each attempt, so the wait sees this attempt's toast
        // and not the previous one.
        ShadowToast.reset();
        fetch(editor, new LottieDownloadHandler(editor, effects, lottie, anim));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(DownloadState.NOT_DOWNLOAD, anim.getStateDownload());
        assertEquals(cannot, ShadowToast.getTextOfLatestToast());

        Fragment stickers = switchTool(STICKER);
        click(stickers.getView().findViewById(R.id.tvTextEmpty));
        ((androidx.viewpager.widget.ViewPager) editor.findViewById(R.id.stickerPager)).setCurrentItem(1, false);
        ListStickerFragment page = stickerPage(1);
        ShadowToast.reset();
        click(page.binding.tvDownloadFree);
        // The sticker page shows its failure by the toast and by hiding its downloading view
        // again; isDownloaded stays false.
        waitFor(() -> ShadowToast.getLatestToast() != null && page.binding.viewDownloading.getVisibility() == View.GONE);
        assertEquals(cannot, ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isDownloaded);
    }

    // ---- Helpers ----

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void fetch(android.content.Context context, kotlin.jvm.functions.Function1 handler) {
        // Launches, in a new scope on the IO dispatcher that is not tied to any screen, a
        // RunOnIoAction around an EffectDownloader built from the context and the handler; the raw
        // Function1 is why the warnings are suppressed.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new RunOnIoAction(new EffectDownloader(context, handler, null), null));
    }

    /**
     * Searches each top-level fragment and all its nested children for the Popular tab's fragment,
     * and fails the test if none is found.
     */
    private static PopularMusicFragment popular(MusicActivity music) {
        for (Fragment fragment : music.getSupportFragmentManager().getFragments()) {
            for (Fragment child : concat(fragment)) {
                if (child instanceof PopularMusicFragment) {
                    return (PopularMusicFragment) child;
                }
            }
        }
        throw new AssertionError("no Popular tab");
    }

    /**
     * Opens the music screen the way the editor does: the "key_bundle" bundle carries an empty
     * current song under "extra_music" and tab 0.
     */
    private MusicActivity openPopularMusic() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_music", new MusicItem());
        bundle.putInt("tab_music", 0);
        Intent intent = new Intent(app, MusicActivity.class).putExtra("key_bundle", bundle);
        org.robolectric.android.controller.ActivityController<MusicActivity> screen = Robolectric.buildActivity(MusicActivity.class, intent).setup();
        // Recorded in opened, so the @After step pauses, stops and destroys it.
        opened.add(screen);
        MusicActivity music = screen.get();
        RecyclerView songs = music.findViewById(R.id.rvPopularMusic);
        // Waits for adapter items and at least one bound row, so the list has been fetched and
        // also laid out.
        waitFor(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() > 0 && songs.getChildCount() > 0);
        return music;
    }

    /** The editor over two photos, as the photo picker leaves them, with the tool at page open. */
    private Fragment openTool(int page) {
        // Registers a 30000 ms duration for the default song's path, so the editor's duration
        // lookup finds one.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(new File(app.getFilesDir(), "Audio/Default.mp3").getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        // The slide list is the app's singleton from the generated component, so what is written
        // here is what the editor reads when it is created.
        SlideList show = ((SingletonComponentImpl) app.generatedComponent()).slideListProvider.get();
        show.slides.clear();
        show.setCurrentIndex(0);
        for (int i = 0; i < 2; i++) {
            // Each slide points to a fresh 40x30 PNG, all black, in the cache's photos folder.
            show.slides.add(new SlideData(png(new File(app.getCacheDir(), "photos"), "p" + i + ".png").getPath()));
        }
        org.robolectric.android.controller.ActivityController<EditVideoActivity> screen =
                Robolectric.buildActivity(EditVideoActivity.class, new Intent(app, EditVideoActivity.class)).setup();
        opened.add(screen);
        editor = screen.get();
        // A current slide being set is the sign that the editor has finished loading and is ready
        // for tool taps.
        waitFor(() -> editor.getViewModel().getCurrentSlideData() != null);
        return switchTool(page);
    }

    /** The tool at page of the open editor, tapped in its tool strip. */
    private Fragment switchTool(int page) {
        click(itemAt(editor.findViewById(R.id.toolRV), page));
        waitFor(() -> {
            // Tool fragments are tagged "f" plus their position; one counts as ready only when it
            // has a view and is resumed.
            Fragment tool = editor.getSupportFragmentManager().findFragmentByTag("f" + page);
            return tool != null && tool.getView() != null && tool.isResumed();
        });
        // A further 100 ms of idling lets the tool's first posted work run before the test reads
        // its lists.
        idle(100);
        return editor.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    private ListStickerFragment stickerPage(int page) {
        // The one-element array lets the polling lambda hand back the fragment it found.
        ListStickerFragment[] found = new ListStickerFragment[1];
        waitFor(() -> {
            for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
                for (Fragment child : concat(fragment)) {
                    // Pages are matched by their "key_page" argument and must already have a view.
                    if (child instanceof ListStickerFragment && child.getView() != null
                            && child.getArguments().getInt("key_page") == page) {
                        found[0] = (ListStickerFragment) child;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Returns the fragment followed by all its descendants, depth first; children are read only
     * for added fragments, since getChildFragmentManager throws for a fragment that is not
     * attached.
     */
    private static java.util.List<Fragment> concat(Fragment fragment) {
        java.util.List<Fragment> all = new java.util.ArrayList<>();
        all.add(fragment);
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                all.addAll(concat(child));
            }
        }
        return all;
    }

    /**
     * Returns the tool's list whose category id matches and that has a view, or null, so callers
     * can poll it.
     */
    private static FrameListFragment frameList(Fragment tool, String category) {
        for (Fragment fragment : tool.getChildFragmentManager().getFragments()) {
            if (fragment instanceof FrameListFragment && fragment.getView() != null
                    && category.equals(((FrameListFragment) fragment).getCategoryId())) {
                return (FrameListFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Returns the index of the first item the predicate accepts, and throws AssertionError when
     * none does, so a missing catalogue item fails at once.
     */
    private static int indexOf(java.util.List<?> items, java.util.function.Predicate<Object> match) {
        for (int i = 0; i < items.size(); i++) {
            if (match.test(items.get(i))) {
                return i;
            }
        }
        throw new AssertionError("not listed");
    }

    /**
     * Writes an all-black 40x30 PNG after creating the folder; an IO failure fails the test.
     */
    private static File png(File dir, String name) {
        dir.mkdirs();
        File file = new File(dir, name);
        try {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    private static View itemAt(RecyclerView list, int position) {
        waitFor(() -> {
            // Scrolling first makes the row bound, so the view holder lookup can find it; both are
            // repeated on each poll until layout has caught up.
            list.scrollToPosition(position);
            idle(10);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap a second after the last one (clicks are debounced against the uptime clock). */
    private static void click(View view) {
        // 1100 ms clears the one-second debounce with 100 ms to spare; the idle afterwards runs
        // the work the click posted.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        view.performClick();
        idle(10);
    }
}
