/*
 * Drives EditVideoActivity as the user reaches it through TestMedia's picker flow. openEditor
 * picks grid images, builds the editor from the picker's Next intent and waits until the first
 * frame is loaded and playback is ready and paused. The tests then open tool pages by their row in
 * the tool strip and drive their views. They check the SlideList, the view model and the views:
 * playback and seeking, the pre-render limit, transitions for all slides or one, durations, aspect
 * ratio, adding, editing, deleting and sorting slides, cached online frames and the exit prompt.
 * TestMedia's waitFor, idle and sleep let both main-looper and background work advance.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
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
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.test.core.app.ApplicationProvider;

import app.adapter.TransitionAdapter;
import app.binding.LargeEditorBinding;
import app.dialog.ChangeDurationDialog;
import app.dialog.ChooseQualityDialog;
import app.dialog.ConfirmDialog;
import app.enums.AspectRatio;
import app.frame2.FrameListFragment;
import app.media.TransitionUtils;
import app.project.SlideList;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.model.SlideData;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.TransitionItem;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ContentServer;
import ui.transition.TransitionFragment;

/** The slideshow editor, reached from Home, Create, three picked images and Next. */
@RunWith(RobolectricTestRunner.class)
public class EditVideoTest {
    /**
     * Row positions in the tool strip; openTool also finds the shown page by the tag "f" plus this
     * position, the tag ViewPager2's FragmentStateAdapter gives its pages under default item ids.
     */
    private static final int TRANSITION = 1, DURATION = 3, FRAME = 4, RATIO = 5, EDIT = 8;

    private final Application app = ApplicationProvider.getApplicationContext();
    private File[] images;
    private EditVideoActivity editor;
    private EditVideoViewModel model;
    private SlideList show;

    @Before
    public void putImagesIntoMediaStore() {
        // The same three images feed every test; a test picks them by grid position.
        images = TestMedia.threeImages();
        TestMedia.setUp(images);
    }

    /** Picks the grid images at positions, Next, and waits for the editor's first frame. */
    private void openEditor(int... positions) {
        // pickAndNext returns the intent that the picker's Next starts, which must target the
        // editor.
        Intent intent = TestMedia.pickAndNext(positions);
        assertEquals(EditVideoActivity.class.getName(), intent.getComponent().getClassName());
        editor = Robolectric.buildActivity(EditVideoActivity.class, intent).setup().get();
        model = editor.getViewModel();
        show = model.getSlideShow();
        // The first frame is loaded, then playback is made ready (readyPlay ends with maxSlideCount 0).
        TestMedia.waitFor(() -> model.getCurrentSlideData() != null && model.isPaused()
                && model.getMaxSlideCount().getValue() == 0);
        // Fifty rounds of idling and sleeping let the main looper and background threads finish
        // what readyPlay left queued before the playing state is checked.
        for (int i = 0; i < 50; i++) {
            TestMedia.idle(10);
            TestMedia.sleep(10);
        }
        // (Paused directly: a tap could land after readyPlay's own late pause and start it again.)
        if (model.isPlaying().getValue()) {
            model.pausePlayback();
        }
        // Waits until the playing state reads false before any test begins.
        TestMedia.waitFor(() -> !model.isPlaying().getValue());
    }

    /** Taps the tool strip's row for page and returns the tool page it shows. */
    private Fragment openTool(int page) {
        // Taps the strip row, waits until the page fragment exists with a view, then idles so its
        // content binds.
        TestMedia.itemAt(editor.findViewById(R.id.toolRV), page).performClick();
        TestMedia.waitFor(() -> {
            Fragment tool = editor.getSupportFragmentManager().findFragmentByTag("f" + page);
            return tool != null && tool.getView() != null;
        });
        TestMedia.idle(100);
        return editor.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    /**
     * Image paths in slide order, used to check edits, deletions and sorting.
     */
    private List<String> slidePaths() {
        List<String> paths = new ArrayList<>();
        for (SlideData slide : show.slides) {
            paths.add(slide.getImagePath());
        }
        return paths;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void playAdvancesTheSlidesPauseStopsAndTheSeekBarSeeks() {
        openEditor(0, 1, 2);
        // isLoaded true means every slide was pre-rendered.
        assertTrue(model.isLoaded().getValue());
        // Every slide is rendered before play, not only the two of the first frame.
        assertTrue(show.slides.get(2).isBitmapValid());
        // 3 slides of 2 s and a 1 s transition between each two.
        assertEquals(8000, model.getTotalDuration());
        // The total shows as mm:ss, and the seek bar's maximum is the total in milliseconds.
        assertEquals("00:08", text(editor.findViewById(R.id.tvTotalTime)));
        assertEquals(8000, ((SeekBar) editor.findViewById(R.id.seekBarVideo)).getMax());
        assertNotNull(model.getCurrentSlideData().getFromBitmap());

        editor.findViewById(R.id.btnPlayPause).performClick();
        assertTrue(model.isPlaying().getValue());
        // Slide 1 starts at 3 s.
        TestMedia.waitFor(() -> model.getCurrentSlideIndexState().getValue() == 1);
        // 2000 ms of slide 0 plus the 1000 ms transition puts slide 1's start at 3000.
        assertTrue(model.getPlayPositionState().getValue() >= 3000);

        editor.findViewById(R.id.btnPlayPause).performClick();
        assertFalse(model.isPlaying().getValue());
        // After pause, twenty rounds of idling and sleeping must leave the position unchanged.
        int stoppedAt = model.getPlayPositionState().getValue();
        for (int i = 0; i < 20; i++) {
            TestMedia.idle(10);
            TestMedia.sleep(10);
        }
        assertEquals(stoppedAt, (int) model.getPlayPositionState().getValue());

        // The user drags the bar to 6.5 s and lets go: it plays on from there to the end, then
        // stops back at the start.
        SeekBar bar = editor.findViewById(R.id.seekBarVideo);
        SeekBar.OnSeekBarChangeListener seek = shadowOf(bar).getOnSeekBarChangeListener();
        // 6500 ms is shown as "00:06"; slide 2 starts at 2000 + 1000 + 2000 + 1000 = 6000, so
        // playback resumes in slide 2, and reaching 8000 resets the position and index to 0.
        seek.onProgressChanged(bar, 6500, true);
        assertEquals("00:06", text(editor.findViewById(R.id.tvCurrentTime)));
        seek.onStopTrackingTouch(bar);
        TestMedia.waitFor(() -> model.getCurrentSlideIndexState().getValue() == 2);
        TestMedia.waitFor(() -> !model.isPlaying().getValue() && model.getPlayPositionState().getValue() == 0);
        assertEquals(0, (int) model.getCurrentSlideIndexState().getValue());
    }

    @Test
    public void moreThanFiftySlidesOnASmallHeapAreNotPreRendered() {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // A 192 MB memory class together with 51 slides, more than fifty, must skip pre-rendering,
        // so isLoaded stays false.
        shadowOf(manager).setMemoryClass(192);
        int[] positions = new int[51];
        for (int i = 0; i < positions.length; i++) {
            // Positions cycle 0, 1, 2, so the three images repeat across 51 slides.
            positions[i] = i % 3;
        }
        openEditor(positions);
        assertEquals(51, show.getSize());
        assertFalse(model.isLoaded().getValue());
    }

    @Test
    public void theTransitionToolSetsOneTransitionAGroupOrRandomForAllSlides() {
        openEditor(0, 1, 2);
        Fragment tool = openTool(TRANSITION);
        RecyclerView list = tool.getView().findViewById(R.id.rvTransition);
        TestMedia.waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<TransitionItem> items = ((TransitionAdapter) list.getAdapter()).items;
        // Scans for the first row with an id from 1 to 58, the first with an id over 100, and a
        // row named random; the else-if order keeps a row from counting twice, and a missing kind
        // leaves −1.
        int single = -1, group = -1, random = -1;
        for (int i = 0; i < items.size(); i++) {
            TransitionItem item = items.get(i);
            if (single < 0 && item.getId() > 0 && item.getId() < 59) {
                single = i;
            } else if (group < 0 && item.getId() > 100) {
                group = i;
            } else if (item.getName().equalsIgnoreCase("random")) {
                random = i;
            }
        }

        TestMedia.itemAt(list, single).performClick();
        TransitionItem one = items.get(single);
        assertEquals(one.getId(), show.getTransitionId());
        // Each slide stores the transition's index in TRANSITION_NAMES, while the show stores the
        // row's id.
        int expected = TransitionUtils.TRANSITION_NAMES.indexOf(one.getName());
        for (SlideData slide : show.slides) {
            assertEquals(expected, slide.getTransition().typeIndex);
        }

        TestMedia.itemAt(list, group).performClick();
        int groupId = items.get(group).getId();
        assertEquals(groupId, show.getTransitionId());
        // A group's preset list cycles over the slides: slide i gets cycle[i mod size], so with a
        // two-entry cycle slide 2 gets cycle[0] again.
        List<Integer> cycle = TransitionUtils.getPresetList(groupId);
        for (int i = 0; i < show.getSize(); i++) {
            assertEquals((int) cycle.get(i % cycle.size()), show.slides.get(i).getTransition().typeIndex);
        }

        // Keeps the transition objects themselves, so the random pick can be checked by identity.
        List<Object> before = new ArrayList<>();
        for (SlideData slide : show.slides) {
            before.add(slide.getTransition());
        }
        TestMedia.itemAt(list, random).performClick();
        assertEquals(items.get(random).getId(), show.getTransitionId());
        // Each slide draws a new transition of its own.
        for (int i = 0; i < show.getSize(); i++) {
            assertNotSame(before.get(i), show.slides.get(i).getTransition());
            // Random draws only single transitions, whose indexes are below 58.
            assertTrue(show.slides.get(i).getTransition().typeIndex < 58);
        }
    }

    /** Taps the transition tool's Custom row and returns the panel it opens. */
    private Fragment openCustomPanel(Fragment tool) {
        // The loop does not stop early, so the last row named Custom is tapped; the panel then
        // opens in frameBottomOne.
        RecyclerView list = tool.getView().findViewById(R.id.rvTransition);
        TestMedia.waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<TransitionItem> items = ((TransitionAdapter) list.getAdapter()).items;
        int custom = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getName().equals("Custom")) {
                custom = i;
            }
        }
        TestMedia.itemAt(list, custom).performClick();
        TestMedia.idle(500);
        Fragment panel = editor.getSupportFragmentManager().findFragmentById(R.id.frameBottomOne);
        assertTrue(panel instanceof TransitionFragment);
        return panel;
    }

    /** The panel's row of the transition with id (0 to 57). */
    private static int row(Fragment panel, int id) {
        RecyclerView choices = panel.getView().findViewById(R.id.rvTransition);
        List<TransitionItem> items = ((TransitionAdapter) choices.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                return i;
            }
        }
        throw new AssertionError(id);
    }

    private int[] transitions() {
        int[] ids = new int[show.getSize()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = show.slides.get(i).getTransition().typeIndex;
        }
        return ids;
    }

    @Test
    public void customOpensTheEditorOfEachSlidesTransition() {
        openEditor(0, 1, 2);
        Fragment tool = openTool(TRANSITION);
        Fragment panel = openCustomPanel(tool);
        // The panel counts the show's slides, here three.
        assertEquals("3 images", text(panel.getView().findViewById(R.id.tvClips)));

        // Slide 0 is the current one: give it another transition; the others keep theirs.
        int slide1 = show.slides.get(1).getTransition().typeIndex;
        int slide2 = show.slides.get(2).getTransition().typeIndex;
        RecyclerView choices = panel.getView().findViewById(R.id.rvTransition);
        List<TransitionItem> perSlide = ((TransitionAdapter) choices.getAdapter()).items;
        int choice = -1;
        // Picks the first single transition, id 0 to 57, that differs from slide 0's current one,
        // so the tap must change it.
        for (int i = 0; i < perSlide.size() && choice < 0; i++) {
            int id = perSlide.get(i).getId();
            if (id >= 0 && id < 58 && id != show.slides.get(0).getTransition().typeIndex) {
                choice = i;
            }
        }
        TestMedia.itemAt(choices, choice).performClick();
        assertEquals(perSlide.get(choice).getId(), show.slides.get(0).getTransition().typeIndex);
        assertEquals(slide1, show.slides.get(1).getTransition().typeIndex);
        assertEquals(slide2, show.slides.get(2).getTransition().typeIndex);
    }

    @Test
    public void customPanelTapsASlideAppliesToAllAndExitsSavesOrApplies() {
        openEditor(0, 1, 2);
        // Transition ids named by the test; slide 1 is given cube before the panel opens, so
        // selecting slide 1 must show cube as selected.
        int swirl = 55, cube = 21, fade = 16;
        show.slides.get(1).setTransition(TransitionUtils.createTransition(cube));
        Fragment tool = openTool(TRANSITION);
        Fragment panel = openCustomPanel(tool);
        // Snapshot that Exit must restore; it already holds slide 1's cube.
        int[] before = transitions();
        RecyclerView choices = panel.getView().findViewById(R.id.rvTransition);
        TransitionAdapter adapter = (TransitionAdapter) choices.getAdapter();

        // A tap on slide 1's thumbnail makes it the current slide: the list shows its transition,
        // and the choice goes to it alone.
        TestMedia.itemAt(panel.getView().findViewById(R.id.rvThumbnail), 1).performClick();
        TestMedia.idle(100);
        assertEquals(1, model.getCurrentSlideIndex());
        assertEquals(cube, adapter.getSelectedTransition().getId());
        TestMedia.itemAt(choices, row(panel, swirl)).performClick();
        assertTrue(Arrays.equals(new int[] {before[0], swirl, before[2]}, transitions()));

        // Apply to all, OK: every slide, the last too.
        TestMedia.click(panel.getView().findViewById(R.id.ivApplyAll));
        // OK on the apply-to-all confirmation.
        TestMedia.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        assertTrue(Arrays.equals(new int[] {swirl, swirl, swirl}, transitions()));

        // Back, then Exit: the transitions the slides had come back and the panel closes.
        TestMedia.click(panel.getView().findViewById(R.id.ivBack));
        // Cancel is the Exit choice and discards the panel's changes.
        TestMedia.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
        assertTrue(Arrays.equals(before, transitions()));
        assertEditorIsBack();

        // Back, then Save keeps the choice and closes; so does the apply button.
        panel = openCustomPanel(tool);
        TestMedia.itemAt(panel.getView().findViewById(R.id.rvTransition), row(panel, fade)).performClick();
        TestMedia.click(panel.getView().findViewById(R.id.ivBack));
        TestMedia.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        assertEquals(fade, transitions()[1]);
        assertEditorIsBack();
        panel = openCustomPanel(tool);
        TestMedia.itemAt(panel.getView().findViewById(R.id.rvTransition), row(panel, swirl)).performClick();
        TestMedia.click(panel.getView().findViewById(R.id.ivApplyTransition));
        assertEquals(swirl, transitions()[1]);
        assertEditorIsBack();

        // The system back slides the panel away and brings the editor back too.
        openCustomPanel(tool);
        // System back must also hide frameTwo and restore the editor.
        editor.getOnBackPressedDispatcher().onBackPressed();
        TestMedia.idle(300);
        LargeEditorBinding binding = (LargeEditorBinding) editor.getBinding();
        assertEquals(View.GONE, binding.frameTwo.getVisibility());
        assertEditorIsBack(binding);
    }

    /** The panel is gone, frameTwo slid down by its height, and the top bar, its Save and the play button show. */
    private void assertEditorIsBack() {
        // Idles so the panel's close and slide animation finish; a translation equal to frameTwo's
        // height means it has slid fully out of view.
        TestMedia.idle(300);
        assertNull(editor.getSupportFragmentManager().findFragmentById(R.id.frameBottomOne));
        LargeEditorBinding binding = (LargeEditorBinding) editor.getBinding();
        assertTrue(binding.frameTwo.getHeight() > 0);
        assertEquals(binding.frameTwo.getHeight(), binding.frameTwo.getTranslationY(), 0.5f);
        assertEditorIsBack(binding);
    }

    private void assertEditorIsBack(LargeEditorBinding binding) {
        assertTrue(binding.pagerPanel.getRoot().isShown());
        assertTrue(binding.imageTop.isShown());
        // Save must open the quality dialog, proving the top bar responds; it is then dismissed.
        TestMedia.click(binding.pagerPanel.btnSave);
        Dialog quality = ShadowDialog.getLatestDialog();
        assertTrue(quality instanceof ChooseQualityDialog);
        quality.dismiss();
    }

    @Test
    public void oneSlidesDurationIsTwoToSevenSecondsAndTheTotalFollows() {
        openEditor(0, 1, 2);
        Fragment tool = openTool(EDIT);
        TestMedia.click(tool.getView().findViewById(R.id.tvEditDuration));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChangeDurationDialog);
        RecyclerView choices = dialog.findViewById(R.id.rvDuration);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < choices.getAdapter().getItemCount(); i++) {
            labels.add(text(TestMedia.itemAt(choices, i).findViewById(R.id.radioDuration)));
        }
        assertEquals(Arrays.asList("2s", "3s", "4s", "5s", "6s", "7s"), labels);

        // Row 3 is "5s": slide 0 becomes 5000, and the total is 5000 + 2000 + 2000 + 2 × 1000 =
        // 11000.
        TestMedia.itemAt(choices, 3).findViewById(R.id.radioDuration).performClick();
        TestMedia.idle(10);
        assertEquals(5000, show.slides.get(0).getImageDuration());
        assertEquals(2000, show.slides.get(1).getImageDuration());
        assertEquals(11000, model.getTotalDuration());
        assertEquals(11000, show.getTotalDuration());
    }

    @Test
    public void allSlidesDurationIsOneToSixSecondsAndStickersAreClampedToTheTotal() {
        openEditor(0, 1, 2);
        // A sticker to the end of the show and one late in it.
        StickerInfo toTheEnd = new StickerInfo(1, "a", 1000, 8000, new float[9], true, null, 0, 0);
        StickerInfo late = new StickerInfo(2, "b", 7000, 7500, new float[9], true, null, 0, 0);
        model.getStickerList().add(toTheEnd);
        model.getStickerList().add(late);
        Fragment tool = openTool(DURATION);

        // One second each gives 3 × 1000 + 2 × 1000 = 5000; toTheEnd's end is cut to 5000, and
        // late, which starts past the new end, is moved to span 0 to 5000.
        TestMedia.click(tool.getView().findViewById(R.id.cb1));
        for (SlideData slide : show.slides) {
            assertEquals(1000, slide.getImageDuration());
        }
        assertEquals(5000, model.getTotalDuration());
        assertEquals(5000, toTheEnd.getEndTime());
        assertEquals(0, late.getStartTime());
        assertEquals(5000, late.getEndTime());

        // Six seconds each gives 3 × 6000 + 2 × 1000 = 20000; toTheEnd, which reached the end,
        // follows it to 20000.
        TestMedia.click(tool.getView().findViewById(R.id.cb6));
        TestMedia.idle(100);
        assertEquals(6000, show.slides.get(2).getImageDuration());
        assertEquals(20000, model.getTotalDuration());
        assertEquals(20000, toTheEnd.getEndTime());
        assertEquals(app.getString(R.string.info_duration_format, 6, 20), text(tool.getView().findViewById(R.id.txtDes)));
    }

    @Test
    public void aRatioSetsEverySlidesCanvasAndTheFrameIsRedrawnInIt() {
        openEditor(0, 1, 2);
        Fragment tool = openTool(RATIO);
        // cardView3 selects 16:9; every canvas gets 16 by 9, and only border 3 shows.
        TestMedia.click(tool.getView().findViewById(R.id.cardView3));
        assertEquals(AspectRatio.RATIO_16_9, model.getAspectRatio().getValue());
        for (SlideData slide : show.slides) {
            assertEquals(16, slide.getCanvasInfo().getRw());
            assertEquals(9, slide.getCanvasInfo().getRh());
        }
        TestMedia.idle(100);
        assertEquals(View.VISIBLE, tool.getView().findViewById(R.id.imgBorder3).getVisibility());
        assertEquals(View.GONE, tool.getView().findViewById(R.id.imgBorder1).getVisibility());
        Bitmap frame = model.getCurrentSlideData().getFromBitmap();
        // Redrawn frame must be close to 16:9: the sum |w × 9 − h × 16| may be at most 16, and
        // 1600 by 900 gives 0.
        assertTrue(frame.getWidth() + "x" + frame.getHeight(), Math.abs(frame.getWidth() * 9 - frame.getHeight() * 16) <= 16);
    }

    @Test
    public void addingSlidesGoesThroughThePickerUpToOneHundred() {
        openEditor(0, 1, 2);
        Fragment tool = openTool(EDIT);
        TestMedia.click(tool.getView().findViewById(R.id.tvAddImage));
        ShadowActivity.IntentForResult toPicker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PickPhotoActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        Bundle bundle = toPicker.intent.getBundleExtra("key_bundle");
        // The picker is told its Next adds to the show, and that three images exist already.
        assertEquals(2, bundle.getInt("TYPE_CLICK_NEXT"));
        assertEquals(3, bundle.getInt("NUMBER_IMAGE_BEFORE_ADD"));

        // The picker is run for real, and its result intent is fed back to the editor; four slides
        // give 4 × 2000 + 3 × 1000 = 11000.
        PickPhotoActivity pick = TestMedia.openPicker(toPicker.intent);
        TestMedia.tapImage(pick, 2);
        TestMedia.click(pick.findViewById(R.id.btnNext));
        shadowOf(editor).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        TestMedia.waitFor(() -> show.getSize() == 4);
        assertEquals(images[2].getPath(), show.slides.get(3).getImagePath());
        TestMedia.waitFor(() -> model.getTotalDuration() == 11000);

        // Fills the show to 100 slides directly; at that count the add tap must only show a toast.
        while (show.getSize() < 100) {
            show.slides.add(new SlideData(images[0].getPath()));
        }
        ShadowToast.reset();
        // Each call pops one started activity, so the later null check sees only what the tap
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Drop the screens started so far.
        }
        TestMedia.click(tool.getView().findViewById(R.id.tvAddImage));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.cannot_select_more), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingTheCurrentSlideReplacesItsImage() {
        openEditor(0, 1, 2);
        Fragment tool = openTool(EDIT);
        TestMedia.click(tool.getView().findViewById(R.id.tvEditImage));
        ShadowActivity.IntentForResult toEdit = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(EditImageActivity.class.getName(), toEdit.intent.getComponent().getClassName());
        // The current slide is slide 0, so its image path goes to the image editor.
        assertEquals(images[0].getPath(), toEdit.intent.getStringExtra("extra_image_path"));

        File edited = TestMedia.image("Edited", "edited.jpg", 30, 30, 0x808080);
        shadowOf(editor).receiveResult(toEdit.intent, Activity.RESULT_OK, new Intent().putExtra("extra_image_path", edited.getPath()));
        TestMedia.waitFor(() -> edited.getPath().equals(show.slides.get(0).getImagePath()));
        // Only slide 0's path changes, and the order is kept.
        assertEquals(Arrays.asList(edited.getPath(), images[1].getPath(), images[2].getPath()), slidePaths());
    }

    @Test
    public void deletingAsksFirstAndIsRefusedBelowThreeSlides() {
        openEditor(0, 1, 2);
        Fragment tool = openTool(EDIT);
        TestMedia.click(tool.getView().findViewById(R.id.tvDeleteImage));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ConfirmDialog);
        TestMedia.click(ask.findViewById(R.id.btnOk));
        // OK removes the current slide 0; two slides give 2 × 2000 + 1000 = 5000.
        assertEquals(Arrays.asList(images[1].getPath(), images[2].getPath()), slidePaths());
        assertEquals(5000, model.getTotalDuration());
        assertEquals(View.GONE, editor.findViewById(R.id.viewLoading).getVisibility());

        TestMedia.click(tool.getView().findViewById(R.id.tvDeleteImage));
        // With two slides, the tap opens no new dialog and the count stays 2.
        assertSame(ask, ShadowDialog.getLatestDialog());
        assertEquals(2, show.getSize());
    }

    @Test
    public void sortingReordersTheSlides() {
        openEditor(0, 1, 2);
        Fragment tool = openTool(EDIT);
        TestMedia.click(tool.getView().findViewById(R.id.tvSortImage));
        TestMedia.idle(500);
        Fragment sort = editor.getSupportFragmentManager().findFragmentById(R.id.frameBottomOne);
        assertNotNull(sort);
        RecyclerView thumbs = sort.getView().findViewById(R.id.rvThumbnail);
        // Dragging the first thumbnail to position 2 moves image 0 to the end.
        TestMedia.drag(thumbs, 0, 2);
        TestMedia.click(sort.getView().findViewById(R.id.imgDone));
        assertEquals(Arrays.asList(images[1].getPath(), images[2].getPath(), images[0].getPath()), slidePaths());
        assertEquals(View.GONE, editor.findViewById(R.id.viewLoading).getVisibility());
    }

    @Test
    public void anOnlineFrameListIsCachedWhereTheNextEditorReadsIt() throws IOException {
        // The first editor loads "Basic" from the server: "none" and two frames make three rows.
        ContentServer.start(0);
        try {
            openEditor(0, 1, 2);
            assertEquals(3, basicFrames(() -> { }).frameDetailAdapter.items.size());
            // The next editor gets the categories, then the server goes down before the page opens.
            editor = Robolectric.buildActivity(EditVideoActivity.class, editor.getIntent()).setup().get();
            assertEquals(3, basicFrames(ContentServer::stop).frameDetailAdapter.items.size());
        } finally {
            ContentServer.stop();
        }
    }

    /** The frame tool's server category "Basic" once its page has its list ("none" and 2 frames). */
    private FrameListFragment basicFrames(Runnable beforeThePage) {
        Fragment tool = openTool(FRAME);
        ViewPager2 pager = tool.getView().findViewById(R.id.framePager);
        TestMedia.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        beforeThePage.run();
        pager.setCurrentItem(1, false);
        // A one-element array lets the waitFor lambda hand the page back.
        FrameListFragment[] page = new FrameListFragment[1];
        TestMedia.waitFor(() -> {
            for (Fragment fragment : tool.getChildFragmentManager().getFragments()) {
                if (fragment instanceof FrameListFragment && fragment.getView() != null
                        && "Basic".equals(((FrameListFragment) fragment).getCategoryId())) {
                    page[0] = (FrameListFragment) fragment;
                }
            }
            // The page counts as loaded once its progress bar is gone.
            return page[0] != null && page[0].getView().findViewById(R.id.progressBar).getVisibility() == View.GONE;
        });
        return page[0];
    }

    @Test
    public void backAsksBeforeLeaving() {
        openEditor(0, 1, 2);
        // Back only asks; the editor keeps running until OK.
        editor.getOnBackPressedDispatcher().onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ConfirmDialog);
        assertEquals(app.getString(R.string.are_you_sure_to_exit), text(ask.findViewById(R.id.tvMessage)));
        assertFalse(editor.isFinishing());
        TestMedia.click(ask.findViewById(R.id.btnOk));
        assertTrue(editor.isFinishing());
    }
}
