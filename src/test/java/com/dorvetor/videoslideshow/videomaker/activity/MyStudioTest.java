/*
 * Exercises the My Studio screen on real media copied into the app's output folders: two
 * one-second MP4s and a one-second MP3, generated once per class with ffmpeg. setUp empties the
 * three output folders and copies the files in with modification times that fix their order. It
 * then registers Store as the "media" provider, which maps paths to ids, records write and delete
 * requests and display-name updates, and answers requests with PendingIntents. Tests open the
 * screen, wait until both fragments' adapters hold the expected counts, then drive rows, the
 * more-menu popup, dialogs and select mode. They check started intents, files on disk and Store's
 * records. Version-dependent paths are forced below Android 11 by lowering SDK_INT for one click.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import ads.InterstitialAdUtils;
import app.alrozo.MyAlroZoFragment;
import app.alrozo.MyVideoCreatedFragment;
import app.dialog.ConfirmDialog;
import app.dialog.DetailsDialog;
import app.dialog.RenameDialog;
import app.extension.ViewUtils;
import app.media.StoragePaths;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.model.Audio;
import com.dorvetor.videoslideshow.videomaker.model.Video;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * My Studio on two 1 s videos (one in MusicVideoMaker, a newer one in TrimVideo) and a
 * 1 s MP3 (MusicVideoMaker), made with ffmpeg into the app's output folders.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStudioTest {
    /**
     * Holds clip.mp4 and song.mp3; it is static and filled once in makeMedia, so each test copies
     * from it instead of running ffmpeg again.
     */
    private static File made;

    private final Application app = ApplicationProvider.getApplicationContext();
    private File oldVideo;
    private File newVideo;
    private File song;
    private MyStudioActivity activity;
    private MyVideoCreatedFragment videos;
    private MyAlroZoFragment mp3s;

    @BeforeClass
    public static void makeMedia() throws Exception {
        made = Files.createTempDirectory("studio").toFile();
        made.deleteOnExit();
        // The clip has no audio track; both sources last one second, matching the 1000 ms that
        // place hands to the retriever.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=1",
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", new File(made, "clip.mp4").getPath());
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=1",
                "-c:a", "libmp3lame", new File(made, "song.mp3").getPath());
    }

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        // The interstitial singleton outlives a test, so it is reset here and the back test sees
        // isLoading turn true only through its own back press.
        InterstitialAdUtils.instance.isLoading = false;
        InterstitialAdUtils.instance.interstitialAd = null;
        // StoragePaths fixed its folders when first loaded: keep external storage (FileProvider's
        // "external" root) where they are (Download may be another test's link into its storage).
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.baseDir).getParentFile().getCanonicalFile().getParentFile().toPath());
        // FileProvider keeps the roots it first read (another test's temp folders) for the process.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The output folders persist across tests, and leftovers such as Holiday.mp4 or Taken.mp4
        // would change the counts that open waits for, so they are emptied first.
        for (String dir : new String[]{StoragePaths.musicVideoDir, StoragePaths.videoEffectDir, StoragePaths.trimVideoDir}) {
            File folder = new File(dir);
            folder.mkdirs();
            File[] files = folder.listFiles();
            for (File f : files == null ? new File[0] : files) {
                f.delete();
            }
        }
        // The modification times order the rows: newVideo's is the largest, then song's, then
        // oldVideo's, so newest-first lists New_video above Old_video.
        oldVideo = place("clip.mp4", StoragePaths.musicVideoDir, "Old_video.mp4", 1_700_000_000_000L);
        newVideo = place("clip.mp4", StoragePaths.trimVideoDir, "New_video.mp4", 1_700_000_200_000L);
        song = place("song.mp3", StoragePaths.musicVideoDir, "Song.mp3", 1_700_000_100_000L);
        // The ids are what the MediaStore URIs in the rename and delete tests end with, for
        // example …/video/media/12 for newVideo.
        Store.IDS.clear();
        Store.IDS.put(oldVideo.getPath(), 11L);
        Store.IDS.put(newVideo.getPath(), 12L);
        Store.IDS.put(song.getPath(), 13L);
        // Store's lists are static and would carry over from earlier tests; uris is not cleared
        // here because each call replaces it.
        Store.calls.clear();
        Store.updates.clear();
        Robolectric.setupContentProvider(Store.class, "media");
    }

    /**
     * Copies a generated source under a new name and stamps its modification time. Robolectric's
     * retriever only knows metadata added to it, so each file gets a 1000 ms duration, which shows
     * as 00:01 in rows and details.
     */
    private static File place(String from, String dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        Files.copy(new File(made, from).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        file.setLastModified(modified);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        return file;
    }

    /** Opens My Studio as Home's tile does and waits for both pages to list what is on disk. */
    private void open(int videoCount, int mp3Count) throws InterruptedException {
        activity = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyVideoCreatedFragment) videos = (MyVideoCreatedFragment) f;
            if (f instanceof MyAlroZoFragment) mp3s = (MyAlroZoFragment) f;
        }
        // The lists load off the main thread, so this steps the main clock by 100 ms until the
        // videos page holds videoCount items and the MP3 page holds mp3Count.
        MediaFixtures.waitFor(() -> videos.getMyStudioAdapter().getItemCount() == videoCount
                && mp3s.getMyAlroZoAdapter().getItemCount() == mp3Count, 100);
        // Clicks are debounced against the uptime clock: let a second pass first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void showMp3Tab() {
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 is the MP3 page; two seconds on the main clock let the switch finish and its rows
        // lay out before they are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private View videoRow(int position) {
        return row(videos.requireView().findViewById(R.id.rvVideoCreated), position);
    }

    private View mp3Row(int position) {
        return row(mp3s.requireView().findViewById(R.id.rvMyMp3), position);
    }

    private static View row(RecyclerView list, int position) {
        // Idling first lets pending adapter updates lay out. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, which would throw on .itemView.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tvNameVideo)).getText().toString();
    }

    /** Taps the row's more button and then the menu entry; returns the popup. */
    private PopupWindow menu(View row, int entry) {
        // The clock is advanced before each tap, so several menu taps in one test, as in the loop
        // below, each count as a fresh click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.findViewById(R.id.ivMore).performClick();
        // The shadow application records the popup the more button showed, and the entry is tapped
        // inside that popup's content view.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return popup;
    }

    private Intent started() {
        // Robolectric removes the intent as it returns it, so successive calls yield successive
        // starts.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the click as below Android 11 (the app's own dialogs and file calls). */
    private static void belowAndroid11(Runnable click) {
        int sdk = Build.VERSION.SDK_INT;
        // Pretends to be Android 10 (Q) for the click only; the finally block restores the real
        // level even if the click throws, so later steps and tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            click.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private static void ok(Dialog dialog) {
        // Lets two seconds pass so the OK tap is not swallowed as too soon after the tap that
        // opened the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.findViewById(R.id.btnOk).performClick();
    }

    @Test
    public void listsVideosAndMp3sNewestFirst() throws Exception {
        open(2, 1);
        assertEquals("New_video", title(videoRow(0)));
        assertEquals("Old_video", title(videoRow(1)));
        // The duration part comes from the retriever's 1000 ms, and the size part comes from the
        // app's own formatter applied to the copied file's length.
        assertEquals("00:01 - " + ViewUtils.formatSize(newVideo.length()),
                ((TextView) videoRow(0).findViewById(R.id.tvDuration)).getText().toString());
        assertEquals(View.GONE, videos.requireView().findViewById(R.id.tvEmptyVideoCreated).getVisibility());
        // tvSelect shows only while videos are listed; the empty-folder test below expects it
        // GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSelect).getVisibility());
        showMp3Tab();
        assertEquals("Song", title(mp3Row(0)));
        assertEquals(View.GONE, mp3s.requireView().findViewById(R.id.tvEmptyAlroZo).getVisibility());
    }

    @Test
    public void emptyFoldersShowTheEmptyState() throws Exception {
        oldVideo.delete();
        newVideo.delete();
        song.delete();
        open(0, 0);
        assertEquals(View.VISIBLE, videos.requireView().findViewById(R.id.tvEmptyVideoCreated).getVisibility());
        assertEquals(View.VISIBLE, mp3s.requireView().findViewById(R.id.tvEmptyAlroZo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvSelect).getVisibility());
    }

    @Test
    public void tapPlaysVideoAndMp3() throws Exception {
        open(2, 1);
        // Row 1 is the older Old_video; the player gets it as a Video parcel under
        // extra_video_preview.
        videoRow(1).performClick();
        Intent video = started();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(oldVideo.getPath(), ((Video) video.getParcelableExtra("extra_video_preview")).getPath());
        showMp3Tab();
        mp3Row(0).performClick();
        Intent audio = started();
        assertEquals(AudioPlayerActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals(song.getPath(), ((Audio) audio.getParcelableExtra("extra_audio")).getPath());
        assertEquals(0, audio.getIntExtra("type_audio", -1));
    }

    @Test
    public void moreMenuOpensEffectTrimAndExtract() throws Exception {
        open(2, 1);
        // These are parallel arrays of menu entry, expected screen and type_video_handle. Effect
        // sends no type, so the -1 default is read back, while trim (1) and extract (2) both open
        // TrimVideoActivity.
        int[] entries = {R.id.tvEditVideo, R.id.tvTrimVideo, R.id.tvExtractAudio};
        String[] screens = {EffectVideoActivity.class.getName(), TrimVideoActivity.class.getName(), TrimVideoActivity.class.getName()};
        int[] types = {-1, 1, 2};
        for (int i = 0; i < entries.length; i++) {
            PopupWindow popup = menu(videoRow(0), entries[i]);
            // Choosing an entry closes the popup before the next screen starts.
            assertFalse(popup.isShowing());
            Intent intent = started();
            assertEquals(screens[i], intent.getComponent().getClassName());
            assertEquals(newVideo.getPath(), ((Video) intent.getParcelableExtra("extra_video_preview")).getPath());
            assertEquals(types[i], intent.getIntExtra("type_video_handle", -1));
        }
    }

    @Test
    public void renameBelowAndroid11RenamesTheFiles() throws Exception {
        open(2, 1);
        menu(videoRow(0), R.id.tvRename);
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        // The dialog is filled with the file name without its .mp4 extension.
        assertEquals("New_video", ((EditText) dialog.findViewById(R.id.edtText)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edtText)).setText("Holiday");
        // Below Android 11 the app renames the file itself: Holiday.mp4 replaces New_video.mp4 in
        // the same TrimVideo folder, and the row's title follows.
        belowAndroid11(() -> ok(dialog));
        File renamed = new File(StoragePaths.trimVideoDir, "Holiday.mp4");
        assertTrue(renamed.exists());
        assertFalse(newVideo.exists());
        assertFalse(dialog.isShowing());
        assertEquals("Holiday", title(videoRow(0)));

        showMp3Tab();
        menu(mp3Row(0), R.id.tvRename);
        RenameDialog mp3Dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        ((EditText) mp3Dialog.findViewById(R.id.edtText)).setText("Tune");
        belowAndroid11(() -> ok(mp3Dialog));
        assertTrue(new File(StoragePaths.musicVideoDir, "Tune.mp3").exists());
        assertFalse(song.exists());
        assertEquals("Tune", title(mp3Row(0)));
    }

    @Test
    public void renameRefusesAnEmptyOrTakenName() throws Exception {
        open(2, 1);
        menu(videoRow(1), R.id.tvRename);
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edtText);
        // btnDelete clears the field; OK on an empty name then leaves the dialog open.
        dialog.findViewById(R.id.btnDelete).performClick();
        assertEquals("", name.getText().toString());
        belowAndroid11(() -> ok(dialog));
        assertTrue(dialog.isShowing());
        // A video of that name in the same folder: neither file changes.
        File taken = place("clip.mp4", StoragePaths.musicVideoDir, "Taken.mp4", 1_600_000_000_000L);
        name.setText("Taken");
        belowAndroid11(() -> ok(dialog));
        assertTrue(dialog.isShowing());
        assertTrue(oldVideo.exists());
        assertTrue(taken.exists());
        assertEquals("Old_video", title(videoRow(1)));
    }

    @Test
    public void renameFromAndroid11AsksWriteAccessThenRenamesInMediaStore() throws Exception {
        open(2, 1);
        menu(videoRow(0), R.id.tvRename);
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtText)).setText("Holiday");
        // At the default SDK level the rename goes through MediaStore. The app asks Store for a
        // write request and launches the returned PendingIntent; only after RESULT_OK does it
        // update the row, which Store records once with newVideo's URI (id 12) and the new display
        // name.
        ok(dialog);
        assertFalse(dialog.isShowing());
        assertTrue(Store.calls.contains("create_write_request"));
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertEquals(1, Store.updates.size());
        assertEquals("content://media/external/video/media/12", Store.updates.get(0).getAsString("uri"));
        assertEquals("Holiday.mp4", Store.updates.get(0).getAsString("_display_name"));
    }

    @Test
    public void deleteFromTheMenuBelowAndroid11AsksThenDeletesTheFile() throws Exception {
        open(2, 1);
        // Below Android 11 the delete entry shows the app's ConfirmDialog, and the file stays
        // until OK is tapped; the list then reloads to one item.
        belowAndroid11(() -> menu(videoRow(1), R.id.tvDelete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        assertTrue(oldVideo.exists());
        ok(confirm);
        MediaFixtures.waitFor(() -> videos.getMyStudioAdapter().getItemCount() == 1, 100);
        assertFalse(oldVideo.exists());
        assertTrue(newVideo.exists());
        assertEquals("New_video", title(videoRow(0)));

        showMp3Tab();
        // The same flow on the MP3 page empties it, so its empty-state text appears.
        belowAndroid11(() -> menu(mp3Row(0), R.id.tvDelete));
        ok(ShadowDialog.getLatestDialog());
        MediaFixtures.waitFor(() -> mp3s.getMyAlroZoAdapter().getItemCount() == 0, 100);
        assertFalse(song.exists());
        assertEquals(View.VISIBLE, mp3s.requireView().findViewById(R.id.tvEmptyAlroZo).getVisibility());
    }

    @Test
    public void shareSendsAFileProviderUriThroughAChooser() throws Exception {
        open(2, 1);
        menu(videoRow(0), R.id.tvShare);
        // Sharing wraps an ACTION_SEND in a chooser. The stream URI comes from FileProvider, which
        // is why setUp repoints external storage and clears FileProvider's cached roots.
        checkChooser(started(), "video/mp4", newVideo);
        showMp3Tab();
        menu(mp3Row(0), R.id.tvShare);
        checkChooser(started(), "audio/mp3", song);
    }

    private void checkChooser(Intent chooser, String type, File file) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        // Only the tail of the path is compared (folder and file name after Download), so the
        // check holds whatever the external storage root is.
        assertTrue(stream.getPath(), stream.getPath().endsWith("/Download/VideoMakerAcme/" + file.getParentFile().getName() + "/" + file.getName()));
    }

    @Test
    public void detailsShowNameDurationSizeDateAndFolder() throws Exception {
        open(2, 1);
        menu(videoRow(1), R.id.tvDetails);
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details instanceof DetailsDialog);
        assertEquals("Old_video", ((TextView) details.findViewById(R.id.tvName)).getText().toString());
        // The 1000 ms retriever duration shows as 00:01. The saved date uses the same dd/MM/yyyy
        // pattern and default time zone on oldVideo's modification time, and the location is the
        // folder path as StoragePaths holds it.
        assertEquals("00:01", ((TextView) details.findViewById(R.id.tvDuration)).getText().toString());
        assertEquals(ViewUtils.formatSize(oldVideo.length()), ((TextView) details.findViewById(R.id.tvSize)).getText().toString());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date(1_700_000_000_000L)),
                ((TextView) details.findViewById(R.id.tvSaved)).getText().toString());
        assertEquals(StoragePaths.musicVideoDir, ((TextView) details.findViewById(R.id.tvLocation)).getText().toString());
    }

    @Test
    public void longPressSelectsAndTheSelectModeDeletesSeveral() throws Exception {
        open(2, 1);
        // A long press starts action mode with row 0 selected; a tap on row 1 then selects it
        // instead of opening the player, so no activity is started.
        assertTrue(videoRow(0).performLongClick());
        assertNotNull(videos.getActionMode());
        assertTrue(videos.getMyStudioAdapter().itemList.get(0).isSelected());
        videoRow(1).performClick();
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertEquals("Selected (2)", videos.getActionMode().getTitle().toString());
        // The delete action is invoked directly on the fragment with the action mode's own menu
        // item.
        videos.onActionItemClicked(videos.getActionMode(), videos.getActionMode().getMenu().findItem(R.id.action_delete));
        // From Android 11 the system asks; the files go only once the user allows it.
        assertTrue(Store.calls.contains("create_delete_request"));
        // The request carries the URIs in selection order: New_video (id 12), tapped first, then
        // Old_video (id 11).
        assertEquals(List.of("content://media/external/video/media/12", "content://media/external/video/media/11"), Store.uris);
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        // A refused request leaves both files. Delete is sent again and allowed this time, which
        // removes both files, ends action mode and shows the empty state.
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(oldVideo.exists() && newVideo.exists());
        videos.onActionItemClicked(videos.getActionMode(), videos.getActionMode().getMenu().findItem(R.id.action_delete));
        request = shadowOf(activity).getLastIntentSenderRequest();
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        MediaFixtures.waitFor(() -> videos.getMyStudioAdapter().getItemCount() == 0, 100);
        assertFalse(oldVideo.exists() || newVideo.exists());
        assertNull(videos.getActionMode());
        assertEquals(View.VISIBLE, videos.requireView().findViewById(R.id.tvEmptyVideoCreated).getVisibility());

        showMp3Tab();
        assertTrue(mp3Row(0).performLongClick());
        assertEquals("Selected (1)", mp3s.getActionMode().getTitle().toString());
        // A tap in select mode toggles the row and the count follows.
        mp3Row(0).performClick();
        assertEquals("Selected (0)", mp3s.getActionMode().getTitle().toString());
        // A third tap reselects the row, so the delete acts on one item.
        mp3Row(0).performClick();
        mp3s.onActionItemClicked(mp3s.getActionMode(), mp3s.getActionMode().getMenu().findItem(R.id.action_delete));
        request = shadowOf(activity).getLastIntentSenderRequest();
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        MediaFixtures.waitFor(() -> mp3s.getMyAlroZoAdapter().getItemCount() == 0, 100);
        assertFalse(song.exists());
    }

    @Test
    public void backShowsTheInterstitialThenFinishes() throws Exception {
        open(2, 1);
        // The ad singleton was left with no ad in setUp, so showing it starts a new load and the
        // screen finishes without waiting.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The stand-in never fills: showing asks for the next ad and the screen closes at once.
        assertTrue(InterstitialAdUtils.instance.isLoading);
        assertTrue(activity.isFinishing());
    }

    private static void run(String... cmd) throws Exception {
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe cannot stall ffmpeg; it is kept only
        // for the failure message.
        String out = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IllegalStateException(String.join(" ", cmd) + "\n" + out);
        }
    }

    /**
     * MediaStore as My Studio uses it: ids of the files by path (Files table), the system's write and
     * delete requests (a PendingIntent), and display-name updates (recorded).
     */
    public static final class Store extends ContentProvider {
        /**
         * Path-to-id map for the Files-table lookup, filled per test in setUp; insertion order
         * does not matter, since lookups are by path.
         */
        static final Map<String, Long> IDS = new LinkedHashMap<>();
        static final List<String> calls = new ArrayList<>();
        static final List<String> uris = new ArrayList<>();
        static final List<ContentValues> updates = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor always has the single _id column, holding the id as a string, and it is
            // empty when the path is unknown or no selection arguments were given.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            // Only the first selection argument is used, taken as the file path; the selection
            // text itself is ignored.
            Long id = selectionArgs == null ? null : IDS.get(selectionArgs[0]);
            if (id != null) {
                cursor.addRow(new Object[]{String.valueOf(id)});
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Records the method name, such as create_write_request or create_delete_request, and
            // replaces uris with the clip's URIs, so uris always reflects the latest request.
            calls.add(method);
            uris.clear();
            ClipData clip = extras.getParcelable("clip_data");
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri().toString());
            }
            Bundle result = new Bundle();
            // The app only needs a PendingIntent to launch; the tests then answer it through
            // callOnActivityResult, so the intent's action merely names the request.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Copies the values and adds the target URI, so one record shows both which row
            // changed and its new display name; returning 1 reports one row updated.
            ContentValues row = new ContentValues(values);
            row.put("uri", uri.toString());
            updates.add(row);
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
