package com.dorvetor.videoslideshow.videomaker.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dorvetor.videoslideshow.videomaker.model.Filter;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.model.Video;

import app.frame.ExportState;

import app.flow.LiveFactory;
import app.flow.MutableValue;

import k3.Intrinsics;

import vc.ExportConfig;

import w3.EffectState;

/**
 * Editing state for one effect session; each adjustable setting is an observable value seeded with
 * its starting value.
 */
public final class EffectVideoViewModel extends ViewModel {

    public Video inputVideo;
    public Filter filter;
    public final MutableValue contrastp;
    public final MutableValue brightness;
    public final MutableValue blurRadius;
    public final MutableValue saturation;

    public final MutableValue zoom;
    public final MutableValue alphaLevel;
    public final ExportConfig dataSave;

    public String name;

    public String description;

    public String tag;

    public final MutableValue overlay;
    public final MutableValue speed;
    public MutableValue<MusicItem> musicItem;

    public final MutableValue cropRect;

    public MutableValue<Integer> selectedTime;

    public final MutableValue<Integer> selectedIndex;

    public MutableValue<ExportState> effectType;

    /**
     * inputVideo must be assigned before this is called, or the call throws.
     */
    public final Video getInputVideo() {
        Video video = this.inputVideo;
        if (video != null) {
            return video;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoInPut");
            throw null;
        }
    }

    public EffectVideoViewModel(ExportConfig exportConfig) {
        Intrinsics.checkNotNullParameter(exportConfig, "dataSave");
        this.dataSave = exportConfig;
        // selectedIndex, contrastp and selectedTime share one boxed zero; Integer is immutable, so
        // this links nothing.
        Integer zero = 0;
        this.selectedIndex = (MutableValue) LiveFactory.create(zero);
        this.alphaLevel = (MutableValue) LiveFactory.create(Float.valueOf(0.3f));
        this.speed = (MutableValue) LiveFactory.create(Float.valueOf(1f));
        this.blurRadius = (MutableValue) LiveFactory.create(Float.valueOf(25f));
        this.brightness = (MutableValue) LiveFactory.create(Float.valueOf(25f));
        // overlay starts as null.
        this.overlay = (MutableValue) LiveFactory.create(null);
        this.contrastp = (MutableValue) LiveFactory.create(zero);
        this.cropRect = (MutableValue) LiveFactory.create(new EffectState());
        this.zoom = (MutableValue) LiveFactory.create(Float.valueOf(1f));
        this.saturation = (MutableValue) LiveFactory.create(Float.valueOf(0.0f));
        filter = new Filter(null, null, null, 7, null);

        // Text fields start empty rather than null.
        name = "";
        description = "";
        tag = "";

        this.musicItem = (MutableValue) LiveFactory.create(new MusicItem(null, null, null, 0L, 0L, 0, 511));
        this.selectedTime = (MutableValue) LiveFactory.create(zero);
        this.effectType = (MutableValue) LiveFactory.create(ExportState.NONE);
    }
}
