/*
 * Handles a tap on a tool in the image editor's tool bar, given the tool item and its position.
 * Every tap first resets the selected sticker id, then branches on the tool type. TEXT opens a
 * text entry dialog, STICKER puts a sticker picker fragment in frameBottomOne, and CUT launches
 * the crop screen through the activity's result launcher. FILTER and ADJUST open the shared filter
 * panel, configured through FilterFragment's static fields, and FLIP mirrors the image
 * horizontally. All state it touches lives on the activity, its view model and FilterFragment.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;
import com.dorvetor.videoslideshow.videomaker.activity.UCropActivity;
import com.dorvetor.videoslideshow.videomaker.model.ToolItemEditImage;

import java.io.File;
import java.util.Objects;

import app.binding.EditorBinding;
import app.edit.transition.PickStickerFragment;
import app.filter.ImageEditor;
import app.filter.tabs.FilterFragment;
import app.media.AnimatorEndListener;
import app.media.StoragePaths;
import app.dialog.EnterTextDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditToolSelectedAction extends Lambda<Unit> implements Function2<ToolItemEditImage, Integer, Unit> {
    public final EditImageActivity activity;

    @Override
    public final Unit invoke(ToolItemEditImage itemObject, Integer positionObject) {
        ToolItemEditImage item = (ToolItemEditImage) itemObject;
        int position = ((Number) positionObject).intValue();
        Intrinsics.checkNotNullParameter(item, "item");

        EditImageActivity this$0 = activity;
        int defaultIndex = EditImageActivity.DEFAULT_INDEX;
        // This runs for every tool type before the switch, so choosing any tool leaves the
        // selected sticker id at -1.
        this$0.getViewModel().setSelectedStickerId(-1);
        ToolItemEditImage tool = item;

        switch (tool.getType()) {
            case TEXT:
                EditImageActivity this$1 = activity;
                TextStickerAction textAction = new TextStickerAction(this$1);
                ResetEditorAction resetAction = new ResetEditorAction(this$1);
                // The dialog starts with an empty string. TextStickerAction receives the two
                // strings it produces, and ResetEditorAction, its second callback, clears the view
                // model's current sticker.
                EnterTextDialog dialog = new EnterTextDialog(this$1, "", textAction, resetAction);

                dialog.show();
                break;
            case STICKER:
                EditImageActivity this$2 = activity;
                PickStickerFragment fragment = new PickStickerFragment(true);
                FragmentManager manager = this$2.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                EditorBinding binding1 = (EditorBinding) this$2.binding;

                Intrinsics.checkNotNull(binding1);
                // replace removes any fragment already in frameBottomOne, so repeated sticker taps
                // swap the picker instead of stacking pickers.
                transaction.replace(binding1.frameBottomOne.getId(), fragment);
                transaction.commit();
                binding1 = (EditorBinding) this$2.binding;
                Intrinsics.checkNotNull(binding1);
                FrameLayout root = binding1.frameBottomOne;
                Intrinsics.checkNotNullExpressionValue(root, "binding.frameBottomOne");

                ObjectAnimator animator = ObjectAnimator.ofFloat(root, View.TRANSLATION_Y, 0f, 0f);

                animator.setDuration(200L);
                animator.addListener(new AnimatorEndListener(root, null));
                animator.start();
                break;
            case CUT:
                EditImageActivity this$3 = activity;
                Objects.requireNonNull(this$3);
                StoragePaths pathDest = StoragePaths.INSTANCE;
                // Crops are written under StoragePaths.imageEditDir, and mkdirs creates that
                // directory and any missing parents on first use.
                String dirPath = StoragePaths.imageEditDir;
                File outputDir = new File(dirPath);

                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }

                // The name embeds the current time in milliseconds: a clock reading of 123456
                // gives crop_image_123456.png.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("crop_image_");
                long time = System.currentTimeMillis();
                stringBuilder.append(time);
                stringBuilder.append(".png");
                String fileName = stringBuilder.toString();
                File outputFile = new File(outputDir, fileName);

                // An existing file of the same name is deleted first, so the crop screen writes to
                // an empty destination.
                if (outputFile.exists()) {
                    outputFile.delete();
                }

                String src = this$3.originalImagePath;
                String dest = outputFile.getAbsolutePath();
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                // The source and destination paths travel in a Bundle under these two keys, and
                // UCropActivity has to read them with exactly the same strings.
                extras.putString("com.gsmobile.applock.InputPath", src);
                extras.putString("com.gsmobile.applock.OutputPath", dest);
                intent.setClass(this$3, UCropActivity.class);
                intent.putExtras(extras);
                ActivityResultLauncher launcher = this$3.imagePicker;

                // With no launcher set the tap does nothing further, though the output directory
                // has already been created.
                if (launcher != null)
                    launcher.launch(intent);

                break;
            case FILTER:
                EditImageActivity this$4 = activity;
                EditorBinding filterBinding = (EditorBinding) this$4.binding;
                Intrinsics.checkNotNull(filterBinding);
                // The panel is shown, with the slide-in animation when one exists, only if it is
                // currently hidden. An already visible panel stays as it is.
                boolean panelVisible = filterBinding.flAllFunctionEditor.getVisibility() == View.VISIBLE;

                if (!panelVisible) {
                    filterBinding = (EditorBinding) this$4.binding;
                    Intrinsics.checkNotNull(filterBinding);
                    FrameLayout filterFrame = filterBinding.flAllFunctionEditor;
                    Intrinsics.checkNotNullExpressionValue(filterFrame, "binding.flAllFunctionEditor");
                    Animation filterAnim = this$4.slideInAnimation;
                    if (filterFrame.getVisibility() != View.VISIBLE) {
                        filterFrame.setVisibility(View.VISIBLE);
                        if (filterAnim != null) {
                            filterFrame.startAnimation(filterAnim);
                        }
                    }
                }

                FilterFragment.Companion filterCompanion = FilterFragment.Companion;
                // These static fields must be set before the fragment is refreshed or shown,
                // because they are read from FilterFragment rather than passed in. A value of true
                // asks for the first tab.
                FilterFragment.showFirstTab = true;
                FilterFragment.firstTabTitle = this$4.getString(R.string.label_tool_filter);
                FilterFragment.secondTabTitle = this$4.getString(R.string.tv_adjust);
                boolean panelShowing = this$4.isFunctionPanelShowing();

                // While the function panel shows, the live FilterFragment.instance gets the
                // current filterInputParam through applyInput. With no instance,
                // showFilterFragment creates one. When the panel is not showing, the companion
                // shows a fresh fragment that reports back through EditImageUpdateAction.
                if (panelShowing) {
                    ImageEditor filterParam = this$4.filterInputParam;
                    Intrinsics.checkNotNullParameter(filterParam, "filterInputParam");
                    FilterFragment instance = FilterFragment.instance;

                    if (instance != null) {
                        FilterFragment.applyInput(instance, filterParam);
                    }

                    if (instance == null) {
                        this$4.showFilterFragment();
                    }
                } else {
                    FragmentManager filterManager = this$4.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(filterManager, "supportFragmentManager");
                    filterCompanion.show(filterManager, this$4.filterInputParam, new EditImageUpdateAction(this$4));
                }

                break;
            case ADJUST:
                EditImageActivity this$5 = activity;
                EditorBinding adjustBinding = (EditorBinding) this$5.binding;

                Intrinsics.checkNotNull(adjustBinding);
                boolean frameVisible = adjustBinding.flAllFunctionEditor.getVisibility() == View.VISIBLE;

                if (!frameVisible) {
                    adjustBinding = (EditorBinding) this$5.binding;
                    Intrinsics.checkNotNull(adjustBinding);
                    FrameLayout adjustFrame = adjustBinding.flAllFunctionEditor;
                    Intrinsics.checkNotNullExpressionValue(adjustFrame, "binding.flAllFunctionEditor");
                    Animation slideAnim = this$5.slideInAnimation;

                    if (adjustFrame.getVisibility() != View.VISIBLE) {
                        adjustFrame.setVisibility(View.VISIBLE);
                        if (slideAnim != null)
                            adjustFrame.startAnimation(slideAnim);
                    }
                }

                FilterFragment.Companion adjustCompanion = FilterFragment.Companion;

                // Same flow as FILTER, differing only in showFirstTab being false and in the
                // update callback, which is EditImageRefreshAction.
                FilterFragment.showFirstTab = false;
                FilterFragment.firstTabTitle = this$5.getString(R.string.label_tool_filter);
                FilterFragment.secondTabTitle = this$5.getString(R.string.tv_adjust);

                if (this$5.isFunctionPanelShowing()) {
                    ImageEditor inputParams = this$5.filterInputParam;

                    Intrinsics.checkNotNullParameter(inputParams, "filterInputParam");
                    FilterFragment instance = FilterFragment.instance;

                    if (instance != null) {
                        FilterFragment.applyInput(instance, inputParams);
                    }

                    if (instance == null) {
                        this$5.showFilterFragment();
                    }
                } else {
                    FragmentManager adjustManager = this$5.getSupportFragmentManager();

                    Intrinsics.checkNotNullExpressionValue(adjustManager, "supportFragmentManager");
                    adjustCompanion.show(adjustManager, this$5.filterInputParam, new EditImageRefreshAction(this$5));
                }
                break;
            case FLIP:
                EditImageActivity this$6 = this.activity;
                EditorBinding binding = (EditorBinding) this$6.binding;

                Intrinsics.checkNotNull(binding);
                View imageView = binding.imageEdit;
                EditorBinding binding2 = (EditorBinding) this$6.binding;

                Intrinsics.checkNotNull(binding2);
                // Each flip adds 180 degrees, so the value grows 0, 180, 360 instead of toggling.
                // Because 360 looks the same as 0, the image still alternates between normal and
                // mirrored.
                float rotationY = binding2.imageEdit.getRotationY() + 180;
                imageView.setRotationY(rotationY);
                break;
            case ROTATION:
                Objects.requireNonNull(this.activity);
                break;
        }

        return Unit.INSTANCE;
    }

    public EditToolSelectedAction(EditImageActivity activity) {
        super(2);
        this.activity = activity;
    }
}
