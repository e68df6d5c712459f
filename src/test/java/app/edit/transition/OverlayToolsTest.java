/*
 * Robolectric tests of the editor's overlay tools (stickers, text, frames and effects) on an
 * editor opened over three photos of solid colour, with playback paused. Each test drives a tool
 * through its UI, using tool strip taps, picker rows, drags and dialog buttons. It then calls
 * save, which picks 720p in the quality dialog and returns the ExportConfig2 the view model fills,
 * so the checks end on the settings the export would take. Setup seeds the shared slide list, a
 * length for the default song, free storage and an already downloaded overlay, all before it
 * builds the activity. The helpers wait on asynchronous work with waitFor and idle the main looper
 * between steps.
 */
package app.edit.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dorvetor.videoslideshow.videomaker.activity.TestMedia.click;
import static com.dorvetor.videoslideshow.videomaker.activity.TestMedia.idle;
import static com.dorvetor.videoslideshow.videomaker.activity.TestMedia.sleep;
import static com.dorvetor.videoslideshow.videomaker.activity.TestMedia.waitFor;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import app.adapter.FragmentTitleCheckAdapter;
import app.binding.DurationBinding;
import app.component.SingletonComponentImpl;
import app.enums.AspectRatio;
import app.frame2.FrameListFragment;
import app.media.MediaFileUtils;
import app.project.ExportConfig2;
import app.project.SlideList;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.SlideData;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;
import com.dorvetor.videoslideshow.videomaker.ui.customview.StickerView;
import com.dorvetor.videoslideshow.videomaker.ui.customview.StickerViewSeekBar;
import com.dorvetor.videoslideshow.videomaker.ui.customview.frame.FrameCollagePuzzleView;
import com.dorvetor.videoslideshow.videomaker.ui.customview.frame.PathData;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import fragment.sticker.DurationStickerFragment;
import fragment.sticker.ListStickerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import textedit.EditTextFragment;
import textedit.FontTextFragment;
import textedit.TextColorFragment2;
import textedit.TextEditFragment;
import textedit.TextStickerFragment;

/**
 * The editor's overlay tools (stickers, text, frames, effects) on a three-photo
 * slideshow, each checked in the state the export takes from the editor (ExportConfig2).
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayToolsTest {
    /**
     * Positions in the editor's tool strip; openTool taps that row, then finds the fragment tagged
     * "f" plus the number.
     */
    private static final int EFFECT = 2, FRAME = 4, STICKER = 6, TEXT = 7;
    // 3 slides of 2 s with a 1 s transition between each two.
    private static final int TOTAL = 8000;

    private final MyApp app = ApplicationProvider.getApplicationContext();
    private EditVideoActivity editor;
    private EditVideoViewModel model;

    @Before
    public void openTheEditorWithThreePhotos() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        // Robolectric's retriever knows no media: give the bundled default song a length.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(new File(app.getFilesDir(), "Audio/Default.mp3").getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        // Room enough on the storage for the save's size check.
        ShadowStatFs.registerStats(MediaFileUtils.storageDir, 1_000_000, 1_000_000, 1_000_000);
        // A downloaded static overlay F_1: its PNG for every ratio, before the effect page lists them.
        for (AspectRatio ratio : AspectRatio.values()) {
            // Each folder is named by the ratio's data with ':' turned into '_'; the file is a
            // solid-colour PNG made by png.
            png(new File(app.getExternalFilesDir(null), "Filter/F_1/" + ratio.getData().replace(":", "_")), "F_1.png", 0x3366cc);
        }
        // The photo picker leaves the chosen photos in the app's SlideList, then opens the editor.
        SlideList show = ((SingletonComponentImpl) app.generatedComponent()).slideListProvider.get();
        // The list is cleared and its index reset, so the editor sees exactly the three slides
        // added below.
        show.slides.clear();
        show.setCurrentIndex(0);
        // One solid colour per photo (red, green and blue), so the three slides differ.
        int[] colours = {0xff0000, 0x00ff00, 0x0000ff};
        for (int i = 0; i < colours.length; i++) {
            show.slides.add(new SlideData(png(new File(app.getCacheDir(), "photos"), "p" + i + ".png", colours[i]).getPath()));
        }
        editor = Robolectric.buildActivity(EditVideoActivity.class, new Intent(app, EditVideoActivity.class)).setup().get();
        model = editor.getViewModel();
        // Waits for the load to settle: a current slide is set, the model reports paused, and
        // getMaxSlideCount is back at 0.
        waitFor(() -> model.getCurrentSlideData() != null && model.isPaused() && model.getMaxSlideCount().getValue() == 0);
        // Thirty rounds of idling and real sleeping give background work, which needs wall-clock
        // time, and its main-thread callbacks room to finish before the play state is read.
        for (int i = 0; i < 30; i++) {
            idle(10);
            sleep(10);
        }
        // The editor starts playing: pause it.
        // (Paused directly: a tap could land after readyPlay's own late pause and start it again.)
        if (model.isPlaying().getValue()) {
            model.pausePlayback();
        }
        waitFor(() -> !model.isPlaying().getValue());
        // 3 × 2000 + 2 × 1000 = 8000 ms; this check confirms the durations before any tool changes
        // them.
        assertEquals(TOTAL, model.getTotalDuration());
        // Clicks are debounced against the uptime clock: let a second pass first.
        idle(1100);
    }

    // ---- Stickers ----

    @Test
    public void aStickerFromThePickerGoesOnTheShowForItsWholeLengthAndIsExportedWhereItWasMoved() {
        // addSticker picks the first emoji; it must span the whole show, 0 to TOTAL, and become
        // the selected sticker.
        StickerInfo sticker = addSticker();
        assertTrue(sticker.isSticker());
        assertEquals("file:///android_asset/stickers/emoji/s_1.png", sticker.getPath());
        assertEquals(0, sticker.getStartTime());
        assertEquals(TOTAL, sticker.getEndTime());
        assertEquals(sticker.getId(), (int) model.getSelectedStickerId().getValue());

        // The sticker shows on the preview as a StickerView with its id; dragging it moves it.
        StickerView view = stickerView(sticker.getId());
        // getMatrixForExport is the matrix the export reads; its translation is compared before
        // and after the drag.
        float[] before = view.getMatrixForExport();
        // The drag starts at the centre of the sticker's drawn border, so the down event lands on
        // the sticker itself.
        Rect inside = drawnBounds(view);
        drag(view, inside.centerX(), inside.centerY(), 10, 6);
        float[] moved = view.getMatrixForExport();
        // A drag of 10 by 6 px must move the translation by the same amounts, within half a pixel.
        assertEquals(before[Matrix.MTRANS_X] + 10, moved[Matrix.MTRANS_X], 0.5f);
        assertEquals(before[Matrix.MTRANS_Y] + 6, moved[Matrix.MTRANS_Y], 0.5f);

        ExportConfig2 export = save();
        assertEquals(1, export.stickers.size());
        StickerInfo exported = export.stickers.get(0);
        assertEquals(sticker.getId(), exported.getId());
        assertEquals(TOTAL, exported.getEndTime());
        // The exported save matrix carries the moved X translation, so the export places the
        // sticker where it was dragged.
        assertEquals(moved[Matrix.MTRANS_X], exported.getSaveMatrix()[Matrix.MTRANS_X], 0.01f);
    }

    @Test
    public void theDurationPanelKeepsTheStickersTimesWithinTheTotalAtLeastOneSecondApart() {
        StickerInfo sticker = addSticker();
        // A new sticker opens its duration panel in the second bottom frame.
        waitFor(() -> panel(R.id.frameBottomTwo) instanceof DurationStickerFragment && panel(R.id.frameBottomTwo).getView() != null);
        // The extra 100 ms of idling lets the panel bind its duration view before the bar is read.
        idle(100);
        DurationBinding duration = ((DurationStickerFragment) panel(R.id.frameBottomTwo)).binding;
        // The seek bar inside the panel's duration view holds both thumbs and their times.
        StickerViewSeekBar bar = duration.durationView.binding.stickerSeekBar;
        assertEquals(TOTAL, bar.getTotalTimeMs());

        // The end thumb dragged far to the left stops a second after the start, dragged far past
        // the end it stops at the total; the start thumb dragged right stops a second before the end.
        drawBar(bar);
        // Thumb regions are recorded only when the bar draws, so drawBar runs before each read of
        // their bounds.
        Rect end = bar.rightThumbRegion.getBounds();
        // With the start at 0, dragging 100000 px to the left clamps the end to 0 + 1000 = 1000
        // ms.
        drag(bar, end.centerX(), end.centerY(), -100000, 0);
        assertEquals(1000, bar.getRightTimeMs());
        drawBar(bar);
        end = bar.rightThumbRegion.getBounds();
        // Dragging far to the right clamps the end at TOTAL, 8000 ms.
        drag(bar, end.centerX(), end.centerY(), 100000, 0);
        assertEquals(TOTAL, bar.getRightTimeMs());
        drawBar(bar);
        Rect start = bar.leftThumbRegion.getBounds();
        // With the end at 8000, the start thumb stops at 8000 − 1000 = 7000 ms.
        drag(bar, start.centerX(), start.centerY(), 100000, 0);
        assertEquals(TOTAL - 1000, bar.getLeftTimeMs());
        // Nothing is kept until Apply.
        assertEquals(0, sticker.getStartTime());
        // Apply copies the bar's times into the sticker: start 7000, end 8000.
        click(duration.controls.applyImage);
        assertEquals(TOTAL - 1000, sticker.getStartTime());
        assertEquals(TOTAL, sticker.getEndTime());
        // Apply closes the panel.
        assertNull(model.getStickerToRemove().getValue());
    }

    @Test
    public void theDeleteIconRemovesTheSelectedStickerFromThePreviewTheToolAndTheExport() {
        // Two stickers are added, so the test can check that the delete removes only the selected
        // one.
        StickerInfo kept = addSticker();
        // Its duration panel is closed (back) before the next pick.
        editor.getOnBackPressedDispatcher().onBackPressed();
        StickerInfo deleted = addSticker();
        // The selected sticker's delete icon.
        stickerView(deleted.getId()).operationListener.onDelete();
        idle(100);
        // The model's list, the preview container, the sticker tool's list and the saved export
        // must each hold only the kept sticker.
        assertEquals(Collections.singletonList(kept), model.getStickerList());
        ViewGroup stickers = editor.findViewById(R.id.stickerContainer);
        assertNull(stickers.findViewById(deleted.getId()));
        assertNotNull(stickers.findViewById(kept.getId()));
        RecyclerView list = openTool(STICKER).getView().findViewById(R.id.stickerRV);
        assertEquals(1, list.getAdapter().getItemCount());
        ExportConfig2 export = save();
        assertEquals(1, export.stickers.size());
        assertEquals(kept.getId(), export.stickers.get(0).getId());
    }

    // ---- Text ----

    @Test
    public void theTextDialogRefusesAnEmptyTextAndClosesOnEachSave() {
        // Saving with an empty field must show the empty-text toast and leave the dialog open,
        // with no sticker added.
        Dialog dialog = textDialog();
        dialog.findViewById(R.id.ivSave).performClick();
        idle(100);
        assertEquals(app.getString(R.string.noti_text_must_not_be_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(model.getStickerList().isEmpty());
        // Dismissed by hand, since the refused save left it showing.
        dialog.dismiss();

        // Two saves in a row check that each save closes its dialog (addText asserts this) and
        // that stickers are appended in order.
        addText("One");
        addText("Two");
        assertEquals(2, model.getStickerList().size());
        assertEquals("Two", model.getStickerList().get(1).getTextInfo().getText());
    }

    @Test
    public void typedTextBecomesATextStickerWhoseFontAndBoldAreEditedAndExported() {
        // Two typed lines give two lines in the style; a text sticker is not isSticker and spans
        // the whole show.
        StickerInfo text = addText("Hello\nworld");
        assertFalse(text.isSticker());
        assertEquals(0, text.getStartTime());
        assertEquals(TOTAL, text.getEndTime());
        TextStickerData style = text.getTextInfo();
        assertEquals("Hello\nworld", style.getText());
        assertEquals(2, style.getLines().size());

        EditTextFragment edit = openTextEditor(text);
        // Each tab button highlights itself and opens its own page.
        ViewPager pager = edit.getView().findViewById(R.id.viewPager);
        // Buttons and pages are paired by index; each click must bring up its page and turn its
        // own label to the primary colour.
        int[] buttons = {R.id.btnTextFont, R.id.btnTextColor, R.id.btnStickerText, R.id.btnAdjust};
        Class<?>[] pages = {FontTextFragment.class, TextColorFragment2.class, TextStickerFragment.class, TextEditFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            TextView button = edit.getView().findViewById(buttons[i]);
            button.performClick();
            assertTrue(pages[i].isInstance(((FragmentTitleCheckAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())));
            assertEquals(editor.getColor(R.color.primaryColor), button.getCurrentTextColor());
        }
        // The sticker on the preview is drawn again with a template, and again in each new style.
        StickerView view = stickerView(text.getId());
        // Tapping the first template renders the text again; the result may land in the bitmap
        // cache or, once the cache has a value, in the preview bitmap, so either one counts.
        click(itemAt(child(edit.getChildFragmentManager(), TextStickerFragment.class).getView().findViewById(R.id.rvTemplate), 0));
        waitFor(() -> shows(view, model.getStickerBitmapCache())
                || model.getStickerBitmapCache().getValue() != null && shows(view, model.getPreviewStickerBitmap()));
        // After the font and bold change, the view must show the newly posted preview bitmap.
        chooseFontAndBold(edit);
        waitFor(() -> shows(view, model.getPreviewStickerBitmap()));
        // Font row 1 is expected to be DejaVuSerif.ttf, with bold now set.
        assertEquals("DejaVuSerif.ttf", style.getFont());
        assertTrue(style.isBold());
        // Apply must empty the first bottom frame.
        click(edit.getView().findViewById(R.id.btnApply));
        idle(100);
        assertNull(panel(R.id.frameBottomOne));

        ExportConfig2 export = save();
        assertEquals(1, export.stickers.size());
        TextStickerData exported = export.stickers.get(0).getTextInfo();
        assertEquals("DejaVuSerif.ttf", exported.getFont());
        assertTrue(exported.isBold());
        // render(360, 360) must produce a bitmap from the exported sticker data alone.
        assertNotNull(export.stickers.get(0).render(360, 360));
    }

    @Test
    public void discardingTheTextEditRestoresTheOldStyleWhenKeptOpenElseDropsTheText() {
        StickerInfo text = addText("Hello");
        TextStickerData style = text.getTextInfo();
        // The original font is kept so it can be compared after the discard.
        String font = style.getFont();

        // The sticker's edit button opens the editor's text panel; the panel is not kept open
        // (EditTextCollector: EditTextFragment(false, false)). In its place a panel kept open:
        // Discard puts the old style back.
        openTextEditor(text);
        EditTextFragment kept = showTextPanel(new EditTextFragment(true, false));
        // Bold is set before the discard so that its restore can be seen.
        chooseFontAndBold(kept);
        assertTrue(style.isBold());
        // discard taps Cancel, then OK in the confirmation dialog.
        discard(kept);
        assertTrue(model.getStickerList().contains(text));
        assertEquals(font, style.getFont());
        assertFalse(style.isBold());
        assertEquals("Hello", style.getText());

        // The editor's panel, not kept open: Discard drops the text sticker, from the list and
        // from the preview.
        EditTextFragment edit = showTextPanel(new EditTextFragment(false, false));
        chooseFontAndBold(edit);
        discard(edit);
        assertFalse(model.getStickerList().contains(text));
        // Idling lets the removal reach the preview container before it is searched.
        idle(100);
        assertNull(editor.findViewById(R.id.stickerContainer).findViewById(text.getId()));
    }

    /**
     * Puts the given panel into the first bottom frame in place of whatever is there, and waits
     * until it has a view.
     */
    private EditTextFragment showTextPanel(EditTextFragment panel) {
        editor.getSupportFragmentManager().beginTransaction().replace(R.id.frameBottomOne, panel).commit();
        waitFor(() -> panel.getView() != null);
        idle(100);
        return panel;
    }

    /**
     * Cancel opens a confirmation dialog; its OK button carries out the discard.
     */
    private void discard(EditTextFragment edit) {
        click(edit.getView().findViewById(R.id.btnCancel));
        Dialog ask = ShadowDialog.getLatestDialog();
        click(ask.findViewById(R.id.btnOk));
    }

    // ---- Frames ----

    @Test
    public void anOfflineFrameIsLaidOverThePreviewAndExportedAndNoneClearsIt() {
        Fragment tool = openTool(FRAME);
        // The frame tool's list fragment appears after the tool does, so it is awaited together
        // with its view.
        waitFor(() -> frameList(tool) != null && frameList(tool).getView() != null);
        RecyclerView frames = frameList(tool).getView().findViewById(R.id.detailFrameRV);
        // The full count of 9 is awaited, so the row taps below hit a filled list.
        waitFor(() -> frames.getAdapter() != null && frames.getAdapter().getItemCount() == 9);

        // Row 0 is "none"; row 1 is the bundled frame 1, unpacked by copyFrameAssets on start.
        click(itemAt(frames, 1));
        FrameCollagePuzzleView puzzle = editor.findViewById(R.id.viewFrame);
        // One piece in the collage view means the frame image has been laid over the preview.
        waitFor(() -> puzzle.pieces.size() == 1);
        assertEquals(View.VISIBLE, puzzle.getVisibility());
        // The save data names the frame as category/id, here Offline/1.
        assertEquals("Offline/1", model.getDataSave().framePath);

        ExportConfig2 export = save();
        assertNotNull(export.frameData);
        // The export's first piece is at position "frame", and its image is the unpacked frame.png
        // under Frame/Offline/1, which must exist.
        PathData part = export.frameData.pathDataList.get(0);
        assertEquals("frame", part.position);
        assertTrue(part.imageUrl, part.imageUrl.endsWith("/Frame/Offline/1/frame.png"));
        assertTrue(new File(part.imageUrl).isFile());

        // Row 0 empties the collage, and the next save then carries no frameData.
        click(itemAt(frames, 0));
        waitFor(() -> puzzle.pieces.isEmpty());
        assertNull(save().frameData);
    }

    // ---- Effects ----

    @Test
    public void aLottieEffectPlaysOverThePreviewAndItsJsonIsExported() throws IOException {
        Fragment tool = openTool(EFFECT);
        RecyclerView effects = tool.getView().findViewById(R.id.rvEffect);
        // The Love category first: row 0 is "none", row 1 the bundled love_1.json.
        click(itemAt(effects, 1));
        // The chosen effect is read back from getSelectedSlide by its asset file name.
        assertEquals("love_1.json", model.getSelectedSlide().getValue().getName());
        idle(100);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.animEffect).getVisibility());

        ExportConfig2 export = save();
        // The export carries the JSON text itself, compared with the asset read as UTF-8; filterId
        // stays 0 because no overlay was chosen.
        assertEquals(asset("effect/love_1.json"), export.animationJson);
        assertEquals(0, export.filterId);

        // Row 0 clears the selection, hides the animation view and drops the JSON from the next
        // save.
        click(itemAt(effects, 0));
        assertNull(model.getSelectedSlide().getValue());
        idle(100);
        assertEquals(View.GONE, editor.findViewById(R.id.animEffect).getVisibility());
        assertNull(save().animationJson);
    }

    @Test
    public void aStaticOverlayIsShownWithItsOpacityFrom25To75PercentAndExported() {
        Fragment tool = openTool(EFFECT);
        RecyclerView categories = tool.getView().findViewById(R.id.categoryRV);
        // Category row 3 is tapped through its label view; the effect list then shows the
        // overlays, where row 1 is the F_1 seeded in setup.
        click(itemAt(categories, 3).findViewById(R.id.labelView));
        RecyclerView overlays = tool.getView().findViewById(R.id.rvEffect);
        idle(100);
        click(itemAt(overlays, 1));
        // The static overlay sets getStickerIndex to 1 and clears the Lottie selection, so only
        // one effect is active.
        assertEquals(1, (int) model.getStickerIndex().getValue());
        assertNull(model.getSelectedSlide().getValue());
        idle(100);
        View overlay = editor.findViewById(R.id.imgEffect);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        SeekBar opacity = tool.getView().findViewById(R.id.seekBarBlur);
        TextView label = tool.getView().findViewById(R.id.tvBlur);
        assertEquals(View.VISIBLE, tool.getView().findViewById(R.id.groupSeekbarControl).getVisibility());
        // Progress maps linearly to the factor, 0.25 + progress / 200: 0 gives 0.25, 50 gives 0.5
        // (shown as "50%"), and 100 gives 0.75.
        int[] progress = {0, 50, 100};
        float[] factor = {0.25f, 0.5f, 0.75f};
        for (int i = 0; i < progress.length; i++) {
            // The listener is called directly with fromUser true, as a user's drag would call it.
            shadowOf(opacity).getOnSeekBarChangeListener().onProgressChanged(opacity, progress[i], true);
            assertEquals(factor[i], model.getScaleFactor().getValue(), 0.001f);
            assertEquals(Math.round(factor[i] * 100) + "%", label.getText().toString());
            idle(10);
            // After idling, the overlay view's alpha must equal the factor.
            assertEquals(factor[i], overlay.getAlpha(), 0.001f);
        }

        ExportConfig2 export = save();
        assertEquals(1, export.filterId);
        // The last value set, 0.75, is the one the export keeps.
        assertEquals(0.75f, export.filterOpacity, 0.001f);
        assertNull(export.animationJson);
    }

    // ---- Helpers ----

    /** The sticker tool's picker, first emoji: returns the image sticker it adds. */
    private StickerInfo addSticker() {
        // The size before the pick is the index the new sticker gets, since stickers are appended.
        int count = model.getStickerList().size();
        Fragment tool = openTool(STICKER);
        click(tool.getView().findViewById(R.id.viewAdd));
        // The add button must open the picker in the first bottom frame.
        assertTrue(panel(R.id.frameBottomOne) instanceof PickStickerFragment);
        // Page 0 of the picker holds the bundled emoji; its row 0 is s_1.png.
        RecyclerView emoji = stickerPage(0).getView().findViewById(R.id.detailStickersRV);
        waitFor(() -> emoji.getAdapter() != null && emoji.getAdapter().getItemCount() > 0);
        click(itemAt(emoji, 0));
        // AddStickerIconJob waits on Glide, which delivers through the main looper; on its IO
        // thread it lists the sticker first and selects it last.
        waitFor(() -> model.getStickerList().size() == count + 1
                && model.getSelectedStickerId().getValue() == model.getStickerList().get(count).getId());
        idle(100);
        return model.getStickerList().get(count);
    }

    /** Types text into the text tool's dialog and saves it, which closes it; returns the text sticker it adds. */
    private StickerInfo addText(String typed) {
        int count = model.getStickerList().size();
        Dialog dialog = textDialog();
        ((EditText) dialog.findViewById(R.id.edtEnterText)).setText(typed);
        idle(10);
        dialog.findViewById(R.id.ivSave).performClick();
        // A non-empty save must close the dialog straight away.
        assertFalse(dialog.isShowing());
        waitFor(() -> model.getStickerList().size() == count + 1
                && model.getSelectedStickerId().getValue() == model.getStickerList().get(count).getId());
        idle(100);
        return model.getStickerList().get(count);
    }

    /**
     * Opens the text tool and taps its add button; the dialog returned is the last one Robolectric
     * saw created.
     */
    private Dialog textDialog() {
        Fragment tool = openTool(TEXT);
        click(tool.getView().findViewById(R.id.viewAdd));
        return ShadowDialog.getLatestDialog();
    }

    /** The edit button of the text sticker's view opens the text editor in the first bottom frame. */
    private EditTextFragment openTextEditor(StickerInfo text) {
        // Calls the view's edit listener as its edit icon would.
        stickerView(text.getId()).operationListener.onEdit();
        waitFor(() -> panel(R.id.frameBottomOne) instanceof EditTextFragment && panel(R.id.frameBottomOne).getView() != null);
        idle(100);
        return (EditTextFragment) panel(R.id.frameBottomOne);
    }

    private void chooseFontAndBold(EditTextFragment edit) {
        // The font and adjust pages are taken from the panel's child fragments; the font at row 1
        // is chosen, and the bold button is clicked.
        FontTextFragment fonts = child(edit.getChildFragmentManager(), FontTextFragment.class);
        RecyclerView fontList = fonts.getView().findViewById(R.id.rvFonts);
        click(itemAt(fontList, 1));
        TextEditFragment adjust = child(edit.getChildFragmentManager(), TextEditFragment.class);
        adjust.getView().findViewById(R.id.textBold).performClick();
        idle(10);
    }

    /** Whether the sticker's view shows the bitmap last rendered into this live data. */
    private static boolean shows(StickerView view, LiveData<kotlin.Pair<StickerInfo, Bitmap>> rendered) {
        // Compared by reference: the view must hold the very bitmap object last posted to that
        // live data.
        return rendered.getValue() != null && view.bitmap == rendered.getValue().getSecond();
    }

    /**
     * Returns the first fragment of the given type in the manager, and fails the test when there
     * is none.
     */
    private static <T extends Fragment> T child(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Taps the strip row, then returns the fragment tagged "f" + page once it has a view; 100 ms
     * of idling lets it settle.
     */
    private Fragment openTool(int page) {
        click(itemAt(editor.findViewById(R.id.toolRV), page));
        waitFor(() -> {
            Fragment tool = editor.getSupportFragmentManager().findFragmentByTag("f" + page);
            return tool != null && tool.getView() != null;
        });
        idle(100);
        return editor.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    /**
     * Returns the fragment now in that container, or null when it is empty.
     */
    private Fragment panel(int frameId) {
        return editor.getSupportFragmentManager().findFragmentById(frameId);
    }

    /**
     * Waits until the picker has the page with a view, then returns it from a second scan; it
     * throws if the page has gone in between.
     */
    private Fragment stickerPage(int page) {
        waitFor(() -> {
            for (Fragment fragment : panel(R.id.frameBottomOne).getChildFragmentManager().getFragments()) {
                if (fragment instanceof ListStickerFragment && fragment.getView() != null
                        && fragment.getArguments().getInt("key_page") == page) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment fragment : panel(R.id.frameBottomOne).getChildFragmentManager().getFragments()) {
            if (fragment instanceof ListStickerFragment && fragment.getArguments().getInt("key_page") == page) {
                return fragment;
            }
        }
        throw new AssertionError();
    }

    /**
     * Returns the tool's first FrameListFragment, or null while none is added.
     */
    private static FrameListFragment frameList(Fragment tool) {
        for (Fragment fragment : tool.getChildFragmentManager().getFragments()) {
            if (fragment instanceof FrameListFragment) {
                return (FrameListFragment) fragment;
            }
        }
        return null;
    }

    /** The sticker's view on the preview (the stickers' container holds one per sticker). */
    private StickerView stickerView(int id) {
        ViewGroup stickers = editor.findViewById(R.id.stickerContainer);
        // The container's child views are found by the sticker id, which is used as the view id.
        waitFor(() -> stickers.findViewById(id) instanceof StickerView);
        idle(100);
        return stickers.findViewById(id);
    }

    /** Draws the sticker (which records its touch areas) and returns the bitmap's drawn bounds. */
    private static Rect drawnBounds(StickerView view) {
        // Both sizes are at least 1, since createBitmap rejects 0; drawing fills borderRegion,
        // which stays empty if the view was never laid out.
        Bitmap canvas = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(canvas));
        assertFalse("sticker not laid out", view.borderRegion.isEmpty());
        return view.borderRegion.getBounds();
    }

    private static void drawBar(StickerViewSeekBar bar) {
        // Draws into a throwaway 400x80 bitmap only to have the bar record its thumb regions.
        bar.draw(new Canvas(Bitmap.createBitmap(400, 80, Bitmap.Config.ARGB_8888)));
    }

    private static void drag(View view, float x, float y, float dx, float dy) {
        // Down, move and up share one down time and come 10 ms apart on the uptime clock, so the
        // view takes them as a single gesture.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(10);
    }

    /** Save: the 720p choice of the quality dialog, which fills the export settings. */
    private ExportConfig2 save() {
        // Save opens the quality dialog; choosing 720p fills getDataSave, which is returned as the
        // settings the export reads.
        click(editor.findViewById(R.id.btnSave));
        Dialog quality = ShadowDialog.getLatestDialog();
        click(quality.findViewById(R.id.tv720));
        return model.getDataSave();
    }

    private String asset(String path) throws IOException {
        try (InputStream in = app.getAssets().open(path)) {
            // Reads the whole asset as UTF-8, for comparison with the exported JSON.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Creates the folder, fills every pixel of a 40x30 image with the given colour and writes it
     * as a PNG; an IO failure fails the test.
     */
    private static File png(File dir, String name, int rgb) {
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                picture.setRGB(x, y, rgb);
            }
        }
        try {
            ImageIO.write(picture, "png", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    private static View itemAt(RecyclerView list, int position) {
        waitFor(() -> {
            list.scrollToPosition(position);
            idle(10);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
