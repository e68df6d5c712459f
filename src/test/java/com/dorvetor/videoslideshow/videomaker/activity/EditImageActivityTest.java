/*
 * Drives EditImageActivity end to end under Robolectric with native graphics. Each test opens the
 * editor on a generated JPEG, taps its tools by position, and checks the ImageEditor state, the
 * views and the JPEG the save hands back. setUp fakes an OpenGL ES 2 device, clears the static
 * state a previous test may leave behind, collects uncaught exceptions from any thread, and fills
 * the app's shared SlideList with three slides; noCrash rethrows the first collected crash after
 * every test. ShadowGPUImage stands in for GPU rendering, so a test can read the filter chain that
 * was rendered. Crop tests run UCropActivity on the intent the editor starts and feed its result
 * back with receiveResult.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import app.component.SingletonComponentImpl;
import com.dorvetor.videoslideshow.videomaker.model.SlideData;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.ui.customview.StickerView;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;
import com.vn.filtersdk.customfilter.GPUImageDuoToneFilter;
import com.vn.filtersdk.customfilter.GPUImageLookupFilter3D;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.adjust.FilterType;
import app.adjust.fragment.AdjustFragment;
import app.edit.transition.PickStickerFragment;
import app.filter.ImageEditor;
import app.filter.tabs.FilterFragment;
import app.filter2.Lut3dFragment;
import app.project.SlideList;
import filterresources.ViewIds;
import fragment.sticker.ListStickerFragment;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import textedit.EditTextFragment;
import textedit.TextStickerFragment;

/**
 * Editing one slide's image (filters, adjustments, crop, text, sticker, flip) and saving
 * it back to the slideshow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EditImageActivityTest.ShadowGPUImage.class)
public class EditImageActivityTest {
    /**
     * Positions in the editor's toolRV list that tool() clicks by index, so they must follow the
     * order in which the activity's adapter lists its tools.
     */
    private static final int CUT = 0, FILTER = 1, ADJUST = 2, STICKER = 3, TEXT = 4, FLIP = 5;
    /**
     * Plain 24-bit RGB with no alpha byte, the form BufferedImage.TYPE_INT_RGB takes; halves()
     * paints with them, and reddish/bluish check what survives JPEG compression.
     */
    private static final int RED = 0xff0000, BLUE = 0x0000ff;

    /**
     * GPUImage renders through EGL, which does nothing here: the filtered bitmap is the input, and
     * the last filter chain (group) GPUImage was given is kept for the test to read (the preset
     * thumbnails render single filters).
     */
    @Implements(GPUImage.class)
    public static class ShadowGPUImage {
        /**
         * volatile so that a write from whichever thread renders is seen by the test thread, which
         * reads it and sets it back to null.
         */
        static volatile GPUImageFilter lastFilter;
        /**
         * Robolectric injects the GPUImage being shadowed here, so the shadow can read that
         * instance's private state.
         */
        @RealObject
        GPUImage real;

        /**
         * Replaces the real render. It records the current filter only when it is a
         * GPUImageFilterGroup, so single-filter thumbnail renders never overwrite the chain a test
         * inspects, and it returns the input unchanged without recycling it.
         */
        @Implementation
        protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
            try {
                // The filter is read from GPUImage's private field by name; if that field is
                // absent, every render fails here with an AssertionError.
                Field filter = GPUImage.class.getDeclaredField("filter");
                filter.setAccessible(true);
                // The field is read twice, first for the type check and then for the assignment;
                // both reads happen on the same instance within one call.
                if (filter.get(real) instanceof GPUImageFilterGroup) {
                    lastFilter = (GPUImageFilter) filter.get(real);
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // Because the input bitmap comes back as is, saved JPEGs keep the source pixels, which
            // is what lets the save tests find the red and blue halves.
            return bitmap;
        }
    }

    /**
     * Robolectric's application object; setUp casts it to MyApp to reach the generated component
     * that provides the SlideList.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Filled by the default handler installed in setUp; noCrash reports only the first entry, as
     * the cause of its AssertionError.
     */
    private final List<Throwable> crashes = new ArrayList<>();
    /**
     * The default handler that was in place before setUp, restored in noCrash so a later test does
     * not inherit this one's collector.
     */
    private Thread.UncaughtExceptionHandler handler;
    private File photo;
    /**
     * The second and third slides: b.jpg at 48x64 and c.jpg at 40x40. One test checks that the
     * second keeps its path after the first slide is replaced.
     */
    private File[] others;
    /**
     * The SlideList from the app's component; the slide editor and these assertions both read it.
     */
    private SlideList show;
    private EditImageActivity activity;
    /**
     * The editor's filterInputParam, captured by open(); tests read its source bitmap, LUT and
     * adjusters directly.
     */
    private ImageEditor input;

    @Before
    public void setUp() {
        // GPUImage refuses devices without OpenGL ES 2.
        ConfigurationInfo gl = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 reads as 2.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        TestMedia.setUp();
        // Both are static and outlive a test. Clearing them keeps a chain or panel from an earlier
        // test from satisfying this test's waits and casts.
        ShadowGPUImage.lastFilter = null;
        FilterFragment.instance = null;
        // A crash on any thread (coroutines hand theirs to the thread's handler) fails the test.
        handler = Thread.getDefaultUncaughtExceptionHandler();
        // Collecting the exception instead of letting it end the thread lets the test run to its
        // end, and the failure surfaces in noCrash.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // 64x48, red on its left half, blue on its right half: the first of the slideshow's three
        // slides (the photo picker leaves them in the app's SlideList).
        photo = halves(new File(app.getCacheDir(), "photos"), "photo.jpg", 64, 48);
        others = new File[]{TestMedia.image(app.getCacheDir(), "b.jpg", 48, 64, 0x00ff00),
                TestMedia.image(app.getCacheDir(), "c.jpg", 40, 40, 0x0000ff)};
        show = ((SingletonComponentImpl) ((MyApp) app).generatedComponent()).slideListProvider.get();
        // The list is shared across tests, so it is emptied and its index reset before the photo
        // is added first, then b.jpg and c.jpg.
        show.slides.clear();
        show.setCurrentIndex(0);
        show.slides.add(new SlideData(photo.getPath()));
        for (File other : others) {
            show.slides.add(new SlideData(other.getPath()));
        }
    }

    @After
    public void noCrash() {
        // Pending work runs before the handler is restored, so an exception thrown late by that
        // work is still collected and fails this test.
        TestMedia.idle(100);
        Thread.setDefaultUncaughtExceptionHandler(handler);
        if (!crashes.isEmpty()) {
            throw new AssertionError("crashed", crashes.get(0));
        }
    }

    /**
     * Writes a width x height JPEG in dir, creating dir if needed. Columns with x < width / 2 are
     * red and the rest blue; for width 64 that is columns 0 to 31 red and 32 to 63 blue. JPEG is
     * lossy, so callers compare colours against thresholds rather than exact values.
     */
    static File halves(File dir, String name, int width, int height) {
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                picture.setRGB(x, y, x < width / 2 ? RED : BLUE);
            }
        }
        try {
            ImageIO.write(picture, "jpg", file);
        } catch (Exception e) {
            // A failed write fails the test at setup, not later at some unrelated assertion.
            throw new AssertionError(e);
        }
        return file;
    }

    /** Opens the image editor as the slide tools do, and waits for the image to load. */
    private void open(Intent intent) {
        // setup() takes the activity through create, start and resume. filterInputParam exists by
        // then, but the bitmap loads asynchronously, so the wait that follows polls for it and
        // idle then lets delayed work settle.
        activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        input = activity.filterInputParam;
        TestMedia.waitFor(() -> input.getSourceBitmap() != null);
        TestMedia.idle(1100);
    }

    private void open(String path) {
        // "extra_image_path" is the extra the editor reads its image from; save() reads the saved
        // path back from the same key in the result.
        open(new Intent(app, EditImageActivity.class).putExtra("extra_image_path", path));
    }

    private void tool(int index) {
        // Clicks the tool's list item and then idles, so a panel the tool opens has time to
        // attach.
        TestMedia.itemAt(activity.findViewById(R.id.toolRV), index).performClick();
        TestMedia.idle(300);
    }

    /** The tool's filter panel, once its page (0 presets, 1 adjust) has its view. */
    private Fragment panelPage(int page) {
        // The panel is reached through the static FilterFragment.instance. The wait requires it to
        // exist, to be visible and to have created the requested page's view, because tests call
        // findViewById on that view straight away.
        TestMedia.waitFor(() -> FilterFragment.instance != null && FilterFragment.instance.isVisible()
                && page(page).getView() != null);
        TestMedia.idle(100);
        return page(page);
    }

    private static Fragment page(int page) {
        FilterFragment panel = FilterFragment.instance;
        // Page 0 is effectProcessor's fragment; any other value gives adjustProcessor's.
        return page == 0 ? (Fragment) panel.effectProcessor.getValue() : (Fragment) panel.adjustProcessor.getValue();
    }

    /** Moves a seek bar as a finished drag does. */
    private static void drag(SeekBar bar, int progress) {
        // Calls the listener the bar holds in the order a drag produces: start, progress, stop.
        // Code that acts only when tracking stops therefore sees the final progress. A setProgress
        // from code reports fromUser as false to onProgressChanged.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        TestMedia.idle(10);
    }

    /**
     * getDeclaredField looks only at the object's own class and not its superclasses, so the named
     * float must be declared on the filter's concrete class.
     */
    private static float field(Object filter, String name) {
        try {
            Field field = filter.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.getFloat(filter);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---- Filter ----

    @Test
    public void aPresetFromTheFilterPanelBecomesTheImagesLutAndItsIntensityFollowsTheSlider() {
        open(photo.getPath());
        tool(FILTER);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flAllFunctionEditor).getVisibility());
        Lut3dFragment presets = (Lut3dFragment) panelPage(0);
        RecyclerView list = presets.getRecyclerView();
        // The first category (LUT) opens its presets under it; the first is Warm.
        TestMedia.itemAt(list, 0).performClick();
        TestMedia.idle(100);
        TestMedia.itemAt(list, 1).performClick();
        TestMedia.idle(100);

        assertEquals("Warm", input.getLutSource().getName());
        GPUImageLookupFilter3D lut = (GPUImageLookupFilter3D) input.getLut3dFilter();
        // A newly chosen LUT preset starts at full intensity, 1f, which the slider shows as 100.
        assertEquals(1f, lut.getIntensity(), 0f);
        assertNotNull(lut.getLookupBitmap());
        assertEquals(100, presets.getSbIntensity().getProgress());
        // The preview is rendered through GPUImage with the image's filter chain, LUT first.
        List<GPUImageFilter> chain = ((GPUImageFilterGroup) ShadowGPUImage.lastFilter).getFilters();
        assertSame(lut, chain.get(0));

        // A finished slide renders the preview again.
        ShadowGPUImage.lastFilter = null;
        drag(presets.getSbIntensity(), 40);
        // Progress 40 maps to intensity 0.4, that is progress / 100, and the label shows the raw
        // progress.
        assertEquals(0.4f, lut.getIntensity(), 0.001f);
        assertEquals("40", presets.getTvIntensityValue().getText().toString());
        assertSame(lut, ((GPUImageFilterGroup) ShadowGPUImage.lastFilter).getFilters().get(0));

        // Done closes the panel; the image keeps its LUT.
        FilterFragment.instance.getView().findViewById(ViewIds.btnDone).performClick();
        // Waits out the panel's closing before checking that it is hidden.
        TestMedia.idle(1000);
        assertFalse(activity.isFunctionPanelShowing());
        assertSame(lut, input.getLut3dFilter());

        // The save renders the image through the same chain.
        ShadowGPUImage.lastFilter = null;
        TestMedia.idle(1100);
        save();
        assertSame(lut, ((GPUImageFilterGroup) ShadowGPUImage.lastFilter).getFilters().get(0));
    }

    @Test
    public void aDuotonePresetMixesAtHalfAndReopeningThePanelMarksIt() {
        open(photo.getPath());
        tool(FILTER);
        Lut3dFragment presets = (Lut3dFragment) panelPage(0);
        RecyclerView list = presets.getRecyclerView();
        // Categories: LUT, Duotone; opening Duotone lists its presets after it.
        TestMedia.itemAt(list, 1).performClick();
        TestMedia.idle(100);
        TestMedia.itemAt(list, 2).performClick();
        TestMedia.idle(100);
        assertEquals("Sunset", input.getLutSource().getName());
        GPUImageDuoToneFilter duo = (GPUImageDuoToneFilter) input.getLut3dFilter();
        // Unlike the LUT preset, a duotone preset starts at 0.5, which the slider shows as 50.
        assertEquals(0.5f, duo.getIntensity(), 0f);
        assertEquals(50, presets.getSbIntensity().getProgress());

        FilterFragment.instance.getView().findViewById(ViewIds.btnDone).performClick();
        TestMedia.idle(1000);
        tool(FILTER);
        panelPage(0);
        TestMedia.idle(500);
        // The reopened panel marks the chosen source in its adapter and keeps the very same filter
        // object as currentFilter, rather than building a new one.
        assertEquals(input.getLutSource(), presets.getFilterAdapter().getSelectedFilter());
        assertSame(duo, presets.currentFilter);
    }

    // ---- Adjust ----

    @Test
    public void eachAdjustButtonSetsItsOwnValueAndActiveMarkAndResetClearsIt() {
        open(photo.getPath());
        tool(ADJUST);
        AdjustFragment adjust = (AdjustFragment) panelPage(1);
        View root = adjust.getView();
        SeekBar slider = root.findViewById(ViewIds.intensity);
        // Brightness is chosen first.
        assertTrue(root.findViewById(ViewIds.btnBrightness).isSelected());
        drag(slider, 80);
        // Dragging to 80 stores the raw progress on the adjuster and sets its filter's brightness
        // to 0.3.
        assertEquals(80, input.getBrightnessAdjuster().progress);
        assertEquals(0.3f, field(input.getBrightnessAdjuster().filter, "brightness"), 0.001f);
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.ivActiveBrightness).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.btnReset).getVisibility());

        // button, its adjuster, the filter's field, the value at progress 100, its mark.
        Object[][] rows = {
                {ViewIds.btnContrast, input.getContrastAdjuster(), "contrast", 1.5f, ViewIds.ivActiveContrast},
                {ViewIds.btnSaturation, input.getSaturationAdjuster(), "saturation", 2f, ViewIds.ivActiveSaturation},
                {ViewIds.btnSharpness, input.getSharpnessAdjuster(), "sharpness", 4f, ViewIds.ivActiveSharpness},
                {ViewIds.btnVignette, input.getVignetteAdjuster(), "vignetteStart", 0.3f, ViewIds.ivActiveVignette},
                {ViewIds.btnHue, input.getHueAdjuster(), "hue", 360f, ViewIds.ivActiveHue},
                {ViewIds.btnExposure, input.getExposureAdjuster(), "exposure", 1f, ViewIds.ivActiveExposure},
                {ViewIds.btnWhiteBalance, input.getWhiteBalanceAdjuster(), "temperature", 7000f, ViewIds.ivActiveBalance},
        };
        // The rows run in order and white balance comes last, so it is the open adjuster when
        // reset is tapped below. Each click deselects brightness, moves the slider to the newly
        // chosen adjuster's base progress, and hides reset because that adjuster has not been
        // moved yet; the drag to 100 then checks its value at the top of the range.
        for (Object[] row : rows) {
            View button = root.findViewById((Integer) row[0]);
            FilterType<?> adjuster = (FilterType<?>) row[1];
            button.performClick();
            assertTrue(button.isSelected());
            assertFalse(root.findViewById(ViewIds.btnBrightness).isSelected());
            // The slider shows the chosen adjuster's neutral position, the reset button hides.
            assertEquals(adjuster.getBaseProgress(), slider.getProgress());
            assertEquals(View.INVISIBLE, root.findViewById(ViewIds.btnReset).getVisibility());
            drag(slider, 100);
            assertEquals(100, adjuster.progress);
            // The field name is passed as the message, so a failing row says which adjuster it
            // was.
            assertEquals((String) row[2], (Float) row[3], field(adjuster.filter, (String) row[2]), 0.001f);
            assertEquals(View.VISIBLE, root.findViewById((Integer) row[4]).getVisibility());
        }
        // The chain rendered last carries the adjusted filters.
        List<GPUImageFilter> chain = ((GPUImageFilterGroup) ShadowGPUImage.lastFilter).getFilters();
        assertTrue(chain.contains(input.getHueAdjuster().filter));
        assertTrue(chain.contains(input.getBrightnessAdjuster().filter));

        // Reset puts the open adjuster (white balance) back and clears its mark only.
        root.findViewById(ViewIds.btnReset).performClick();
        // Reset returns white balance to progress 50, which is temperature 5000 and also its base
        // position, since the slider ends at 50 and the reset button hides.
        assertEquals(50, input.getWhiteBalanceAdjuster().progress);
        assertEquals(5000f, field(input.getWhiteBalanceAdjuster().filter, "temperature"), 0.001f);
        assertEquals(50, slider.getProgress());
        assertEquals(View.INVISIBLE, root.findViewById(ViewIds.ivActiveBalance).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(ViewIds.btnReset).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.ivActiveBrightness).getVisibility());

        // Back to brightness: the slider shows its value and the reset button comes back.
        root.findViewById(ViewIds.btnBrightness).performClick();
        // Each adjuster keeps its own progress, so switching back to brightness restores the 80
        // set at the start, and reset shows again because that value is not the base.
        assertEquals(80, slider.getProgress());
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.btnReset).getVisibility());
    }

    // ---- Crop ----

    /** Taps Cut and returns the crop screen the editor starts. */
    private ShadowActivity.IntentForResult cut() {
        tool(CUT);
        // getNextStartedActivityForResult removes the intent from Robolectric's queue, so a second
        // crop needs a second tap on Cut.
        ShadowActivity.IntentForResult toCrop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), toCrop.intent.getComponent().getClassName());
        return toCrop;
    }

    /** Runs the crop screen with the ratio at index (0 free, 1 1:1, 2 3:4, 3 16:9), tapped taps times. */
    private Intent crop(Intent intent, int ratio, int taps) {
        // Builds the crop screen directly from the editor's intent, because Robolectric does not
        // start the activity the editor requests.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, intent).setup().get();
        TestMedia.idle(1100);
        for (int i = 0; i < taps; i++) {
            crop.aspectRatioViews.get(ratio).performClick();
            TestMedia.idle(10);
        }
        crop.findViewById(R.id.btnDone).performClick();
        TestMedia.idle(10);
        // Done must finish the crop screen with RESULT_OK; the returned intent is what the editor
        // would receive.
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        return shadowOf(crop).getResultIntent();
    }

    @Test
    public void cropWritesTheCroppedImageAndItBecomesTheImageBeingEdited() throws Exception {
        open(photo.getPath());
        ShadowActivity.IntentForResult toCrop = cut();
        // The crop reads the editor's current image. It writes to a new crop_image_<digits>.png
        // under a .imageEdit directory, and the result repeats that output path.
        assertEquals(photo.getPath(), toCrop.intent.getStringExtra("com.gsmobile.applock.InputPath"));
        String out = toCrop.intent.getStringExtra("com.gsmobile.applock.OutputPath");
        assertTrue(out.matches(".*/\\.imageEdit/crop_image_\\d+\\.png"));

        Intent result = crop(toCrop.intent, 1, 1);
        assertEquals(out, result.getStringExtra("com.gsmobile.applock.OutputPath"));
        BufferedImage cropped = ImageIO.read(new File(out));
        // 1:1 out of 64x48: the middle 48x48.
        assertEquals(48, cropped.getWidth());
        assertEquals(48, cropped.getHeight());
        assertEquals(48, result.getIntExtra("com.gsmobile.applock.ImageWidth", 0));
        assertEquals(8, result.getIntExtra("com.gsmobile.applock.OffsetX", -1));
        assertEquals(1f, result.getFloatExtra("com.gsmobile.applock.CropAspectRatio", 0f), 0f);

        Bitmap before = input.getSourceBitmap();
        shadowOf(activity).receiveResult(toCrop.intent, Activity.RESULT_OK, result);
        // The editor reloads asynchronously, so the test polls until the source bitmap is a
        // different object before checking that the current path and the path source both point at
        // the crop output.
        TestMedia.waitFor(() -> input.getSourceBitmap() != before);
        assertEquals(out, activity.currentImagePath);
        assertEquals(out, input.getPathSource());
        assertEquals(48, input.getSourceBitmap().getWidth());
        assertEquals(48, input.getSourceBitmap().getHeight());
    }

    @Test
    public void aSecondTapOnARatioTurnsItAndTheFreeRatioKeepsTheImages() throws Exception {
        open(photo.getPath());
        Intent intent = cut().intent;
        // 16:9 tapped twice is 9:16: a portrait crop of the 48 px high image.
        BufferedImage turned = ImageIO.read(new File(crop(intent, 3, 2).getStringExtra("com.gsmobile.applock.OutputPath")));
        assertEquals(27, turned.getWidth());
        assertEquals(48, turned.getHeight());

        // Both crops run from the same intent and so write the same output path; the first file is
        // read before the second crop overwrites it. A free ratio, even when tapped twice, keeps
        // the whole 64x48 image.
        BufferedImage free = ImageIO.read(new File(crop(intent, 0, 2).getStringExtra("com.gsmobile.applock.OutputPath")));
        assertEquals(64, free.getWidth());
        assertEquals(48, free.getHeight());
    }

    @Test
    public void turningTheImageInTheCropScreenTurnsTheCrop() throws Exception {
        open(photo.getPath());
        Intent intent = cut().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, intent).setup().get();
        TestMedia.idle(1100);
        // The rotate tab shows the rotation wheel in place of the ratio row.
        crop.findViewById(R.id.tabRotate).performClick();
        assertEquals(View.VISIBLE, crop.findViewById(R.id.layoutRotateWheel).getVisibility());
        assertEquals(View.GONE, crop.findViewById(R.id.layoutAspectRatio).getVisibility());
        crop.findViewById(R.id.btnRotate90).performClick();
        crop.findViewById(R.id.btnDone).performClick();
        TestMedia.idle(10);
        // A quarter turn clockwise: the image is 48x64, its red half on top; the 4:3 crop box
        // takes its middle 48x36.
        BufferedImage turned = ImageIO.read(new File(shadowOf(crop).getResultIntent().getStringExtra("com.gsmobile.applock.OutputPath")));
        assertEquals(48, turned.getWidth());
        assertEquals(36, turned.getHeight());
        // Rotating clockwise moves the left (red) half to the top. The 36 rows kept start at (64 -
        // 36) / 2 = 14, so y = 3 is source row 17 (red) and y = 32 is source row 46, in the bottom
        // (blue) half.
        assertTrue(reddish(turned.getRGB(24, 3)));
        assertTrue(bluish(turned.getRGB(24, 32)));
    }

    @Test
    public void aCropThatReturnsNoImageLeavesTheImageAndSaysSo() {
        open(photo.getPath());
        Intent intent = cut().intent;
        // A cancelled crop changes nothing and shows no toast.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        TestMedia.idle(10);
        assertNull(ShadowToast.getLatestToast());
        TestMedia.idle(1100);
        // Cut is tapped again because the first request was consumed. RESULT_OK with an intent
        // that has no output path is reported by a toast, and the current path stays the original
        // photo.
        shadowOf(activity).receiveResult(cut().intent, Activity.RESULT_OK, new Intent());
        TestMedia.idle(10);
        assertEquals(app.getString(R.string.msg_cannot_retrieve_cropped_image), ShadowToast.getTextOfLatestToast());
        assertEquals(photo.getPath(), activity.currentImagePath);
    }

    // ---- Text and sticker ----

    private StickerView stickerView(int id) {
        // Sticker views take their sticker's id as view id, and findViewById searches every
        // descendant of the container; the wait covers views that are added asynchronously.
        ViewGroup stickers = activity.findViewById(R.id.stickerContainer);
        TestMedia.waitFor(() -> stickers.findViewById(id) instanceof StickerView);
        return stickers.findViewById(id);
    }

    /** Opens the photo, types "Hello" into the text tool's dialog and saves, which closes it; returns the text sticker. */
    private StickerInfo typeHello() {
        open(photo.getPath());
        EditVideoViewModel model = activity.getViewModel();
        tool(TEXT);
        // The text tool opens its input as a Dialog, and ShadowDialog gives back the one shown
        // most recently.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtEnterText)).setText("Hello");
        TestMedia.idle(10);
        dialog.findViewById(R.id.ivSave).performClick();
        assertFalse(dialog.isShowing());
        // -1 as the selected id means no sticker is selected, so the wait ends only once the new
        // sticker is both listed and selected.
        TestMedia.waitFor(() -> model.getStickerList().size() == 1 && model.getSelectedStickerId().getValue() != -1);
        return model.getStickerList().get(0);
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void typedTextGoesOnTheImageAsATextSticker() {
        StickerInfo text = typeHello();
        assertFalse(text.isSticker());
        assertEquals("Hello", text.getTextInfo().getText());
        // Stickers on an image have no end time (-1): the save draws those.
        assertEquals(-1, text.getEndTime());
        StickerView view = stickerView(text.getId());
        // The view has already drawn the text into a bitmap by the time the sticker is listed and
        // found.
        assertNotNull(view.getBitmap());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void aTextTemplateChosenInTheTextPanelRedrawsTheTextOnTheImage() {
        StickerInfo text = typeHello();
        EditVideoViewModel model = activity.getViewModel();
        StickerView view = stickerView(text.getId());
        TestMedia.waitFor(() -> view.getBitmap() != null);

        // The sticker's edit button opens the text panel below the image; its last page lists templates.
        view.operationListener.onEdit();
        // A one-slot array, because the lambda below can only capture effectively final variables
        // and must still store what it finds.
        RecyclerView[] templates = new RecyclerView[1];
        TestMedia.waitFor(() -> {
            Fragment panel = activity.getSupportFragmentManager().findFragmentById(R.id.frameBottomTwo);
            if (panel instanceof EditTextFragment) {
                // The text panel in frameBottomTwo holds its pages as child fragments; the wait
                // lasts until the template page has a view whose list has items.
                for (Fragment page : panel.getChildFragmentManager().getFragments()) {
                    if (page instanceof TextStickerFragment && page.getView() != null) {
                        templates[0] = page.getView().findViewById(R.id.rvTemplate);
                    }
                }
            }
            return templates[0] != null && templates[0].getAdapter() != null && templates[0].getAdapter().getItemCount() > 0;
        });
        // The panel's border page also redraws the sticker (previewStickerBitmap) after a template,
        // in either order: what the image shows is read as the template's rendering arrives.
        Bitmap[] shown = new Bitmap[1];
        // Each time a rendering reaches the cache, the observer records what the sticker view is
        // showing, so the final assertion checks the order of the two redraws and not only their
        // result.
        model.getStickerBitmapCache().observe(activity, rendered -> shown[0] = view.getBitmap());
        TestMedia.click(TestMedia.itemAt(templates[0], 0));
        TestMedia.waitFor(() -> model.getStickerBitmapCache().getValue() != null);
        assertNotNull(text.getTextInfo().getTextTemplateInfo());
        // The bitmap on screen must be the template's rendering itself, so a later redraw from the
        // border page did not replace it.
        assertSame(model.getStickerBitmapCache().getValue().getSecond(), shown[0]);
    }

    @Test
    public void aClosedTextDialogAddsNothing() {
        open(photo.getPath());
        tool(TEXT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtEnterText)).setText("Hello");
        // Close discards the typed text: no sticker entry and no child view in the container.
        dialog.findViewById(R.id.ivClose).performClick();
        TestMedia.idle(500);
        assertTrue(activity.getViewModel().getStickerList().isEmpty());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.stickerContainer)).getChildCount());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void aStickerFromThePickerGoesOnTheImage() {
        open(photo.getPath());
        EditVideoViewModel model = activity.getViewModel();
        tool(STICKER);
        Fragment picker = activity.getSupportFragmentManager().findFragmentById(R.id.frameBottomOne);
        assertTrue(picker instanceof PickStickerFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frameBottomOne).getVisibility());
        RecyclerView[] emoji = new RecyclerView[1];
        TestMedia.waitFor(() -> {
            for (Fragment fragment : picker.getChildFragmentManager().getFragments()) {
                if (fragment instanceof ListStickerFragment && fragment.getView() != null
                        && fragment.getArguments().getInt("key_page") == 0) {
                    emoji[0] = fragment.getView().findViewById(R.id.detailStickersRV);
                }
            }
            return emoji[0] != null && emoji[0].getAdapter() != null && emoji[0].getAdapter().getItemCount() > 0;
        });
        // Lets the list settle before the click, so the item at position 0 is bound.
        TestMedia.idle(1100);
        TestMedia.itemAt(emoji[0], 0).performClick();
        TestMedia.waitFor(() -> model.getStickerList().size() == 1);
        StickerInfo sticker = model.getStickerList().get(0);
        assertTrue(sticker.isSticker());
        // The sticker keeps the asset URI of the first picker item as its path.
        assertEquals("file:///android_asset/stickers/emoji/s_1.png", sticker.getPath());
        assertEquals(-1, sticker.getEndTime());
        assertNotNull(stickerView(sticker.getId()).getBitmap());
    }

    // ---- Flip and save ----

    /** Taps Save and waits for the screen to finish; returns the JPEG it hands back. */
    private File save() {
        activity.findViewById(R.id.btnSave).performClick();
        // The save completes off the main thread, so the test polls until the screen is finishing
        // before reading its result.
        TestMedia.waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("extra_image_path");
        assertNotNull(path);
        // Each save writes a new saving_<digits>.jpg under .imageEdit, and its path is returned
        // under "extra_image_path".
        assertTrue(path.matches(".*/\\.imageEdit/saving_\\d+\\.jpg"));
        return new File(path);
    }

    private static boolean reddish(int rgb) {
        // Takes red from bits 16 to 23 and blue from bits 0 to 7; the 150/100 margins absorb JPEG
        // drift. Pure RED, 0xff0000, gives red 255 and blue 0.
        return ((rgb >> 16) & 0xff) > 150 && (rgb & 0xff) < 100;
    }

    private static boolean bluish(int rgb) {
        // The mirror of reddish: low red and high blue. Green is ignored by both.
        return ((rgb >> 16) & 0xff) < 100 && (rgb & 0xff) > 150;
    }

    @Test
    public void flipMirrorsThePreviewAndASecondFlipUndoesItInTheSave() throws Exception {
        open(photo.getPath());
        View image = activity.findViewById(R.id.imageEdit);
        tool(FLIP);
        // Each flip adds 180 degrees of Y rotation to the preview; after two, 360 shows the image
        // unmirrored.
        assertEquals(180f, image.getRotationY(), 0f);
        tool(FLIP);
        assertEquals(360f, image.getRotationY(), 0f);
        BufferedImage saved = ImageIO.read(save());
        assertEquals(64, saved.getWidth());
        // Because the two flips cancel, the saved image keeps red on the left at x = 4 and blue on
        // the right at x = 60.
        assertTrue(reddish(saved.getRGB(4, 24)));
        assertTrue(bluish(saved.getRGB(60, 24)));
    }

    @Test
    public void savingACroppedFlippedImageReplacesTheSlideInTheEditor() throws Exception {
        // The editor with the three slides, its slide tools' Edit on the first.
        EditVideoActivity editor = Robolectric.buildActivity(EditVideoActivity.class, new Intent(app, EditVideoActivity.class)).setup().get();
        EditVideoViewModel model = editor.getViewModel();
        // The slide editor starts on the shared three-slide list. The wait conditions must hold
        // before the tools are used, and any playback still running is paused next.
        TestMedia.waitFor(() -> model.getCurrentSlideData() != null && model.isPaused() && model.getMaxSlideCount().getValue() == 0);
        TestMedia.idle(300);
        if (model.isPlaying().getValue()) {
            model.pausePlayback();
        }
        // Tool 8 brings in the fragment tagged "f8"; its Edit entry starts EditImageActivity for
        // result on the current slide.
        TestMedia.click(TestMedia.itemAt(editor.findViewById(R.id.toolRV), 8));
        TestMedia.waitFor(() -> {
            Fragment tool = editor.getSupportFragmentManager().findFragmentByTag("f8");
            return tool != null && tool.getView() != null;
        });
        TestMedia.click(editor.getSupportFragmentManager().findFragmentByTag("f8").getView().findViewById(R.id.tvEditImage));
        ShadowActivity.IntentForResult toEdit = shadowOf(editor).getNextStartedActivityForResult();
        // The editor is opened with exactly the intent the slide tools built, not a hand-made one.
        open(toEdit.intent);

        // Crop 3:4 (the middle 36x48, red left of its centre, blue right), then flip.
        ShadowActivity.IntentForResult toCrop = cut();
        // 3:4 out of 64x48 keeps the full height of 48 with width 48 * 3 / 4 = 36, from column 14
        // to 49. Columns 14 to 31 are red and 32 to 49 are blue.
        shadowOf(activity).receiveResult(toCrop.intent, Activity.RESULT_OK, crop(toCrop.intent, 2, 1));
        TestMedia.waitFor(() -> input.getSourceBitmap().getWidth() == 36);
        tool(FLIP);
        File saved = save();
        BufferedImage jpeg = ImageIO.read(saved);
        assertEquals(36, jpeg.getWidth());
        assertEquals(48, jpeg.getHeight());
        // Flipping mirrors the crop, so blue is now on the left at x = 3 and red on the right at x
        // = 32.
        assertTrue(bluish(jpeg.getRGB(3, 24)));
        assertTrue(reddish(jpeg.getRGB(32, 24)));

        // The editor receives the image editor's own result. It replaces only the first slide's
        // path, leaves the second as it was and keeps three slides.
        shadowOf(editor).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        TestMedia.waitFor(() -> saved.getPath().equals(show.slides.get(0).getImagePath()));
        assertEquals(others[0].getPath(), show.slides.get(1).getImagePath());
        assertEquals(3, show.getSize());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void theSaveDrawsTheStickersOnTheImageAtItsScale() throws Exception {
        // A 640x480 version of the two-colour photo, so the saved width shows the image's own size
        // rather than the on-screen size.
        File big = halves(new File(app.getCacheDir(), "photos"), "big.jpg", 640, 480);
        open(big.getPath());
        tool(TEXT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtEnterText)).setText("Hello");
        TestMedia.idle(10);
        dialog.findViewById(R.id.ivSave).performClick();
        TestMedia.waitFor(() -> activity.getViewModel().getStickerList().size() == 1);
        StickerView view = stickerView(activity.getViewModel().getStickerList().get(0).getId());
        TestMedia.waitFor(() -> view.getBitmap() != null);
        // Dismissed here so that nothing from the dialog is left over when Save is tapped.
        dialog.dismiss();
        TestMedia.idle(1100);
        BufferedImage saved = ImageIO.read(save());
        assertEquals(640, saved.getWidth());
        // The photo is only red and blue: the text's pixels carry green.
        int text = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                // Green is bits 8 to 15. The photo has almost none, so pixels above 128 are
                // counted as text.
                if (((saved.getRGB(x, y) >> 8) & 0xff) > 128) {
                    text++;
                }
            }
        }
        assertTrue("text pixels: " + text, text > 20);
    }

    // ---- Back ----

    @Test
    public void backClosesTheOpenPanelFirstThenAsksToSaveOrExit() {
        open(photo.getPath());
        tool(ADJUST);
        panelPage(1);
        // With a panel open, the first back closes it and shows no dialog.
        activity.getOnBackPressedDispatcher().onBackPressed();
        TestMedia.idle(1000);
        assertFalse(activity.isFunctionPanelShowing());
        assertNull(ShadowDialog.getLatestDialog());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // The second back asks whether to save or exit; its cancel button reads as the exit label
        // and finishes the screen.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(app.getString(R.string.tv_exit), ((android.widget.TextView) ask.findViewById(R.id.btnCancel)).getText().toString());
        TestMedia.click(ask.findViewById(R.id.btnCancel));
        assertTrue(activity.isFinishing());
        // Leaving hands back no image: the slide stays.
        Intent result = shadowOf(activity).getResultIntent();
        // Either there is no result intent at all or it carries no image path; both leave the
        // slide unchanged.
        assertTrue(result == null || result.getStringExtra("extra_image_path") == null);
    }

    // ---- Loading ----

    @Test
    public void anImageThatCannotBeOpenedClosesTheScreen() {
        // Built directly rather than with open(), which would wait forever for a source bitmap
        // from a file that does not exist.
        activity = Robolectric.buildActivity(EditImageActivity.class,
                new Intent(app, EditImageActivity.class).putExtra("extra_image_path", new File(app.getCacheDir(), "none.jpg").getPath()))
                .setup().get();
        TestMedia.waitFor(() -> activity.isFinishing());
        // A path that cannot be loaded ends the screen with the photo-problem toast.
        assertEquals(app.getString(R.string.msg_photo_has_problem), ShadowToast.getTextOfLatestToast());
    }
}
