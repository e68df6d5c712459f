/*
 * Tests the photo picker under Robolectric against five images registered in setUp. Each test
 * opens the picker through TestMedia helpers and drives it with taps, clicks and drags. It then
 * checks both the views and the PickPhotoViewModel's albums, selection and slide show. Grid
 * positions 0 to 3 hold tripA, camera, beach and tripB, and the assertions rely on that order.
 * Tests that open the picker as the editor's add action pass a "key_bundle" extra holding
 * TYPE_CLICK_NEXT 2 and NUMBER_IMAGE_BEFORE_ADD, the count of slides already in the show.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.model.Album;
import com.dorvetor.videoslideshow.videomaker.model.ImageItem;
import com.dorvetor.videoslideshow.videomaker.model.SlideData;
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The photo picker from Home's Create tile, over images put into MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class PickPhotoTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /** In MediaStore order, which is the "All" grid's order. */
    private File tripA, camera, beach, tripB;

    @Before
    public void putImagesIntoMediaStore() throws IOException {
        // Every later test addresses images by grid position, so the order of these four calls
        // fixes what position 0, 1, 2 or 3 means.
        tripA = TestMedia.image("Pictures/Trips", "a.jpg", 64, 48, 0xff0000);
        camera = TestMedia.image(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"),
                "cam.jpg", 48, 64, 0x00ff00);
        beach = TestMedia.image("Download/Beach", "c.jpg", 40, 40, 0x0000ff);
        tripB = TestMedia.image("Pictures/Trips", "b.jpg", 40, 30, 0xffff00);
        File empty = TestMedia.image("Pictures/Trips", "empty.jpg", 8, 8, 0);
        // A FileOutputStream opened without append truncates the file, so empty.jpg ends up with
        // zero bytes while keeping its image name and folder.
        new FileOutputStream(empty).close();
        // The zero-byte file is passed along with the four real images, so the grid count of four
        // checks that the picker drops it rather than that it was never registered.
        TestMedia.setUp(tripA, camera, beach, tripB, empty);
    }

    /**
     * Keeps the items' order, so a result compares directly against Arrays.asList of File paths.
     */
    private static List<String> paths(List<ImageItem> items) {
        List<String> paths = new ArrayList<>();
        for (ImageItem item : items) {
            paths.add(item.getPath());
        }
        return paths;
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void albumsAreAllThenCameraThenTheRestAndAnAlbumFillsTheGrid() {
        PickPhotoActivity pick = TestMedia.openPicker(TestMedia.createFromHome());
        List<String> names = new ArrayList<>();
        for (Album album : pick.getViewModel().albumList.getValue()) {
            names.add(album.getName());
        }
        // Camera comes ahead of Beach even though Beach sorts first by name, so Camera is placed
        // right after All and only the remaining folders follow.
        assertEquals(Arrays.asList("All", "Camera", "Beach", "Trips"), names);
        RecyclerView grid = pick.findViewById(R.id.rvImages);
        // The empty file is left out.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("All", text(pick, R.id.tvAlbum));

        pick.findViewById(R.id.tvAlbum).performClick();
        RecyclerView albums = pick.findViewById(R.id.rvAlbum);
        assertEquals(View.VISIBLE, albums.getVisibility());
        // Index 3 of the album list is Trips, matching its place in the names checked above.
        TestMedia.itemAt(albums, 3).performClick();
        TestMedia.idle(500);
        assertEquals("Trips", text(pick, R.id.tvAlbum));
        // Trips holds a.jpg, b.jpg and empty.jpg, and the zero-byte file is still dropped, giving
        // two.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, albums.getVisibility());
    }

    @Test
    public void imagesAreSelectedReorderedByDragAndRemoved() {
        PickPhotoActivity pick = TestMedia.openPicker(TestMedia.createFromHome());
        PickPhotoViewModel model = pick.getViewModel();
        // Taps at positions 0, 1 and 2 select tripA, camera and beach, and the selection keeps tap
        // order.
        TestMedia.tapImage(pick, 0);
        TestMedia.tapImage(pick, 1);
        TestMedia.tapImage(pick, 2);
        assertEquals(Arrays.asList(tripA.getPath(), camera.getPath(), beach.getPath()), paths(model.selectedImages));
        assertEquals("3 images", text(pick, R.id.tvSelectedCount));
        assertEquals(View.VISIBLE, pick.findViewById(R.id.viewImageSelected).getVisibility());
        // The first two are prepared as the show's first slides.
        assertEquals(tripA.getPath(), model.getFirstSlide().getImagePath());

        // Drag the first thumbnail of the selected strip onto the third.
        RecyclerView strip = pick.findViewById(R.id.rvSelected);
        TestMedia.drag(strip, 0, 2);
        // Moving index 0 to index 2 shifts the other two left: [tripA, camera, beach] becomes
        // [camera, beach, tripA], and the first slide follows the new head.
        assertEquals(Arrays.asList(camera.getPath(), beach.getPath(), tripA.getPath()), paths(model.selectedImages));
        assertEquals(camera.getPath(), model.getFirstSlide().getImagePath());

        // Index 0 is now camera, so removing it leaves beach and tripA, and the count text drops
        // to two.
        TestMedia.itemAt(strip, 0).findViewById(R.id.imgRemove).performClick();
        TestMedia.idle(10);
        assertEquals(Arrays.asList(beach.getPath(), tripA.getPath()), paths(model.selectedImages));
        assertEquals("2 images", text(pick, R.id.tvSelectedCount));

        // Clearing empties the selection, leaves no first slide and hides the selected strip.
        pick.findViewById(R.id.imgClear).performClick();
        TestMedia.idle(10);
        assertTrue(model.selectedImages.isEmpty());
        assertNull(model.getFirstSlide());
        assertEquals(View.GONE, pick.findViewById(R.id.viewImageSelected).getVisibility());
    }

    @Test
    public void selectionStopsAtOneHundredCountingTheSlidesAlreadyInTheShow() {
        PickPhotoActivity pick = TestMedia.openPicker(TestMedia.createFromHome());
        // The taps cycle through positions 0 to 3, 25 times each, so the same image can be
        // selected more than once and all of them count toward the limit.
        for (int i = 0; i < 100; i++) {
            TestMedia.tapImage(pick, i % 4);
        }
        assertEquals(100, pick.getViewModel().selectedImages.size());
        // The 101st tap is refused: the size stays at 100 and the limit toast appears.
        TestMedia.tapImage(pick, 0);
        assertEquals(100, pick.getViewModel().selectedImages.size());
        assertEquals(app.getString(R.string.cannot_select_more), ShadowToast.getTextOfLatestToast());

        // From the editor with 98 slides, two more can be added.
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_CLICK_NEXT", 2);
        // With 98 slides already in the show, the limit of 100 leaves room for two, so the third
        // tap is refused.
        bundle.putInt("NUMBER_IMAGE_BEFORE_ADD", 98);
        PickPhotoActivity adding = TestMedia.openPicker(new Intent(app, PickPhotoActivity.class).putExtra("key_bundle", bundle));
        // Clears the toast left by the first picker, so the null check below sees only toasts from
        // the second one.
        ShadowToast.reset();
        TestMedia.tapImage(adding, 0);
        TestMedia.tapImage(adding, 1);
        assertNull(ShadowToast.getTextOfLatestToast());
        TestMedia.tapImage(adding, 2);
        assertEquals(2, adding.getViewModel().selectedImages.size());
        assertEquals(app.getString(R.string.cannot_select_more), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aThumbnailOpensTheDetailScreenAndATapClosesIt() {
        PickPhotoActivity pick = TestMedia.openPicker(TestMedia.createFromHome());
        View expand = TestMedia.itemAt(pick.findViewById(R.id.rvImages), 1).findViewById(R.id.imgExtend);
        expand.performClick();
        // Position 1 is the camera image, which is why its path is the expected extra.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailImageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(camera.getPath(), detail.getStringExtra("extra_image"));
        // A second tap while the detail screen opens is dropped.
        expand.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        DetailImageActivity shown = Robolectric.buildActivity(DetailImageActivity.class, detail).setup().get();
        ImageView photo = shown.findViewById(R.id.imgDetail);
        // The click is made only once the detail image view has a drawable.
        TestMedia.waitFor(() -> photo.getDrawable() != null);
        photo.performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void nextNeedsTwoImagesThenOpensTheEditorWithThem() {
        PickPhotoActivity pick = TestMedia.openPicker(TestMedia.createFromHome());
        // Only beach is selected, so Next shows the two-image toast and starts nothing.
        TestMedia.tapImage(pick, 2);
        TestMedia.click(pick.findViewById(R.id.btnNext));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.please_select_two_image), ShadowToast.getTextOfLatestToast());

        TestMedia.tapImage(pick, 0);
        TestMedia.click(pick.findViewById(R.id.btnNext));
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(EditVideoActivity.class.getName(), editor.getComponent().getClassName());
        List<String> slides = new ArrayList<>();
        for (SlideData slide : pick.getViewModel().getSlideShow().slides) {
            slides.add(slide.getImagePath());
        }
        // The slides follow selection order: beach was tapped before tripA.
        assertEquals(Arrays.asList(beach.getPath(), tripA.getPath()), slides);
    }

    @Test
    public void openedToAddSlidesNextReturnsThePickedImages() {
        // As the editor's add action opens the picker.
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_CLICK_NEXT", 2);
        bundle.putInt("NUMBER_IMAGE_BEFORE_ADD", 3);
        PickPhotoActivity pick = TestMedia.openPicker(new Intent(app, PickPhotoActivity.class).putExtra("key_bundle", bundle));
        // Position 3 is tripB.
        TestMedia.tapImage(pick, 3);
        TestMedia.click(pick.findViewById(R.id.btnNext));
        // In add mode, Next finishes with RESULT_OK and returns the picked images under
        // "extra_image_path_list" instead of starting the editor.
        assertTrue(pick.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        ArrayList<ImageItem> picked = shadowOf(pick).getResultIntent().getParcelableArrayListExtra("extra_image_path_list");
        assertEquals(Arrays.asList(tripB.getPath()), paths(picked));
    }
}
