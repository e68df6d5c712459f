package com.dorvetor.videoslideshow.videomaker.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorvetor.videoslideshow.videomaker.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Test media for the picker and the editor: small JPEGs in the emulated storage, listed by a
 * MediaStore provider (plain Robolectric has none), and the app's way from Home into the picker.
 */
public final class TestMedia {
    static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO};

    private TestMedia() {
    }

    /** The MediaStore images the picker queries: the columns PickPhotoLoadImageJob reads. */
    public static final class ImagesProvider extends ContentProvider {
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "bucket_id", "_size", "mime_type"});
            for (Object[] row : ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Grants media access, gives the default song a length and lists the images in MediaStore. */
    static void setUp(File... images) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(MEDIA);
        File song = new File(app.getFilesDir(), "Audio/Default.mp3");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(song.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        ImagesProvider.ROWS.clear();
        for (File image : images) {
            String bucket = String.valueOf(image.getParentFile().getAbsolutePath().toLowerCase().hashCode());
            ImagesProvider.ROWS.add(new Object[]{ImagesProvider.ROWS.size() + 1L, image.getAbsolutePath(), bucket,
                    image.length(), "image/jpeg"});
        }
        Robolectric.setupContentProvider(ImagesProvider.class, MediaStore.AUTHORITY);
    }

    /** A small one-colour JPEG at folder/name under the emulated storage. */
    static File image(String folder, String name, int width, int height, int rgb) {
        return image(new File(Environment.getExternalStorageDirectory(), folder), name, width, height, rgb);
    }

    static File image(File dir, String name, int width, int height, int rgb) {
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                picture.setRGB(x, y, rgb);
            }
        }
        try {
            ImageIO.write(picture, "jpg", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Three images in two folders. */
    static File[] threeImages() {
        return new File[]{image("Pictures/Trips", "a.jpg", 64, 48, 0xff0000), image("Pictures/Trips", "b.jpg", 48, 64, 0x00ff00),
                image("Download/Beach", "c.jpg", 40, 40, 0x0000ff)};
    }

    /** Home's Create tile, as the app starts the picker. */
    static Intent createFromHome() {
        Application app = ApplicationProvider.getApplicationContext();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(2000);
        home.findViewById(R.id.groupCreateNew).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the picker and waits for its albums to load (on IO, posted to the main thread). */
    static PickPhotoActivity openPicker(Intent intent) {
        PickPhotoActivity pick = Robolectric.buildActivity(PickPhotoActivity.class, intent).setup().get();
        waitFor(() -> pick.getViewModel().selectedAlbum.getValue() != null);
        // Clicks are debounced against the uptime clock: let a second pass first.
        idle(2000);
        return pick;
    }

    /** Taps the grid image at position. */
    static void tapImage(PickPhotoActivity pick, int position) {
        itemAt(pick.findViewById(R.id.rvImages), position).performClick();
        idle(10);
    }

    static View itemAt(RecyclerView list, int position) {
        waitFor(() -> {
            list.scrollToPosition(position);
            idle(10);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Home, Create, the given grid images in that order, Next: the editor's start intent. */
    static Intent pickAndNext(int... positions) {
        PickPhotoActivity pick = openPicker(createFromHome());
        for (int position : positions) {
            tapImage(pick, position);
        }
        click(pick.findViewById(R.id.btnNext));
        Application app = ApplicationProvider.getApplicationContext();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The drag callback of the ItemTouchHelper attached to list, to move rows as a drag does. */
    static ItemTouchHelper.Callback dragCallback(RecyclerView list) {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                try {
                    Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                    callback.setAccessible(true);
                    return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no drag helper on the list");
    }

    /** Drags row from onto row to, as ItemTouchHelper reports the move and then the drop. */
    static void drag(RecyclerView list, int from, int to) {
        itemAt(list, from);
        ItemTouchHelper.Callback callback = dragCallback(list);
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(from);
        callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(to));
        callback.clearView(list, dragged);
        idle(10);
    }

    /** A tap, a second after the last one (clicks are debounced against the uptime clock). */
    public static void click(View view) {
        idle(1100);
        view.performClick();
        idle(10);
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper, letting the app's background threads work, until done (at most 60 s). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.nanoTime() + 60_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            idle(10);
            sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
