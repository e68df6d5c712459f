/*
 * Builds the crop screen around the uCrop crop view. setupUi gives the input and output paths to
 * the view and builds one weighted tab for each entry of ASPECT_RATIOS. It wires the wheels, tabs
 * and buttons to listener objects that receive this activity, and opens the aspect-ratio tab last.
 * The public fields keep the crop view, the reset layout, the blocking view and the ratio tabs for
 * those listeners. selectTab keeps one panel visible for a matching tab id.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.base.BaseActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityUCropBinding;
import app.extension.ViewUtils;
import app.listeners.ActionClickListener;
import app.listeners.ClickListener;
import app.listeners.CropWheelListener;
import app.listeners.MultiClickListener;
import app.listeners.MultiClickListener2;
import app.listeners.UCropResultListener;
import app.listeners.UCropWheelListener;

/**
 * Crop screen (uCrop): crops the image at extra com.gsmobile.applock.InputPath into
 * com.gsmobile.applock.OutputPath. The crop tab picks the aspect ratio (a second tap on a ratio
 * turns it), the rotate tab turns the image with its wheel, by 90 degrees or back to 0, the scale
 * tab zooms it. Done writes the crop; UCropResultListener sets the result and closes the screen.
 */
public class UCropActivity extends BaseActivity<ActivityUCropBinding> {
    /**
     * PNG is lossless, so Bitmap.compress ignores the quality value passed with it.
     */
    public static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    public static final int COMPRESS_QUALITY = 90;
    /**
     * Each pair is an x and y given to a tab's text view; four pairs give four tabs, in this
     * order.
     */
    private static final float[][] ASPECT_RATIOS = {{0F, 0F}, {1F, 1F}, {3F, 4F}, {16F, 9F}};

    public GestureCropImageView cropImageView;
    public FrameLayout rotationResetLayout;
    public View blockingFrame;
    public final List<ViewGroup> aspectRatioViews = new ArrayList<>();

    @Override
    public ActivityUCropBinding createBinding() {
        return ActivityUCropBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupUi() {
        ActivityUCropBinding binding = getBinding();
        cropImageView = binding.ucrop.getCropImageView();
        rotationResetLayout = binding.rotationReset;
        blockingFrame = binding.blockingView;
        cropImageView.setImageUri(getIntent().getStringExtra("com.gsmobile.applock.InputPath"),
                getIntent().getStringExtra("com.gsmobile.applock.OutputPath"));

        for (float[] ratio : ASPECT_RATIOS) {
            FrameLayout ratioView = new FrameLayout(this);
            AspectRatioTextView textView = new AspectRatioTextView(this, null);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(0xFFFFFFFF);
            textView.setAspectRatio(getString(R.string.label_original), ratio[0], ratio[1]);
            ratioView.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ratioView.setBackgroundResource(R.drawable.tab_color_selector);
            ratioView.setOnClickListener(new ClickListener(this, 1));
            // Example: with four pairs, each tab gets width 0 and weight 1, so each takes a
            // quarter of the row.
            binding.layoutAspectRatio.addView(ratioView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1F));
            // Kept in the same order as ASPECT_RATIOS, so index i is the tab for pair i.
            aspectRatioViews.add(ratioView);
        }
        // The first tab, for the 0 by 0 pair, starts selected.
        aspectRatioViews.get(0).setSelected(true);

        binding.rotateWheel.setScrollingListener(new UCropWheelListener(this));
        binding.scaleWheel.setScrollingListener(new CropWheelListener(this));
        binding.rotationReset.setOnClickListener(new MultiClickListener(this, 1));
        binding.btnRotate90.setOnClickListener(new ActionClickListener(this, 1));
        binding.tabAspectRatio.setOnClickListener(new MultiClickListener2(this, 1));
        binding.tabRotate.setOnClickListener(new MultiClickListener2(this, 1));
        binding.tabScale.setOnClickListener(new MultiClickListener2(this, 1));
        binding.btnBack.setOnClickListener(view -> finish());
        // The loader is shown before the crop starts, and the listener receives the result once
        // cropAndSaveImage finishes.
        binding.btnDone.setOnClickListener(view -> {
            ViewUtils.show(binding.progressLoading);
            cropImageView.cropAndSaveImage(COMPRESS_FORMAT, COMPRESS_QUALITY, new UCropResultListener(this));
        });
        // Runs last, so the aspect-ratio panel is the one visible when the screen opens.
        selectTab(binding.tabAspectRatio.getId());
    }

    /** Shows the panel of the tapped tab and marks that tab selected. */
    public void selectTab(int id) {
        ActivityUCropBinding binding = getBinding();
        // Each tab's selected state comes from the id alone, so an id that matches none of the
        // three deselects all tabs and hides every panel.
        binding.tabAspectRatio.setSelected(id == binding.tabAspectRatio.getId());
        binding.tabRotate.setSelected(id == binding.tabRotate.getId());
        binding.tabScale.setSelected(id == binding.tabScale.getId());
        // Example: selectTab with tabRotate's id selects only tabRotate, so only layoutRotateWheel
        // is VISIBLE and the other two panels are GONE, taking no space.
        binding.layoutAspectRatio.setVisibility(binding.tabAspectRatio.isSelected() ? View.VISIBLE : View.GONE);
        binding.layoutRotateWheel.setVisibility(binding.tabRotate.isSelected() ? View.VISIBLE : View.GONE);
        binding.layoutScaleWheel.setVisibility(binding.tabScale.isSelected() ? View.VISIBLE : View.GONE);
    }
}
