/*
 * Holds the settings of a video-effect editing screen: the input video, a filter, name,
 * description and tag strings, and a set of MutableStateFlow values. Observers can collect these
 * flows and update them. The constructor gives every flow a starting value and keeps the
 * ExportConfig it receives as dataSave. getInputVideo must not be called before inputVideo is
 * assigned, because it throws while the field is null.
 */
package com.dorvetor.videoslideshow.videomaker.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dorvetor.videoslideshow.videomaker.model.AnimItem;
import com.dorvetor.videoslideshow.videomaker.model.Filter;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.model.Video;

import app.frame.ExportState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import app.project.ExportConfig;

import com.daasuu.gpuv.egl.filter.GlLutFilter;

public final class EffectVideoViewModel extends ViewModel {

    public Video inputVideo;
    public Filter filter;
    public final MutableStateFlow<Integer> contrastIndex;
    public final MutableStateFlow<Float> brightness;
    public final MutableStateFlow<Float> blurRadius;
    public final MutableStateFlow<Float> saturation;

    public final MutableStateFlow<Float> zoom;
    public final MutableStateFlow<Float> alphaLevel;
    public final ExportConfig dataSave;

    public String name;

    public String description;

    public String tag;

    public final MutableStateFlow<AnimItem> overlay;
    public final MutableStateFlow<Float> speed;
    // Playback speed of the preview and the export (1: normal)
    public final MutableStateFlow<Float> speedVideo;
    public MutableStateFlow<MusicItem> musicItem;

    public final MutableStateFlow<GlLutFilter> cropRect;

    public MutableStateFlow<Integer> selectedTime;

    public final MutableStateFlow<Integer> selectedIndex;

    public MutableStateFlow<ExportState> effectType;

    /**
     * Throws Kotlin's uninitialized-property exception, naming videoInPut, while inputVideo is
     * still null.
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

    public final void setFilter(Filter filter) {
        this.filter = filter;
    }

    public EffectVideoViewModel(ExportConfig exportConfig) {
        // The check names the parameter dataSave, so a null config fails with that name.
        Intrinsics.checkNotNullParameter(exportConfig, "dataSave");
        this.dataSave = exportConfig;
        // selectedIndex, contrastIndex and selectedTime share one boxed zero; Integer is immutable, so
        // this links nothing.
        Integer zero = 0;
        this.selectedIndex = StateFlowKt.MutableStateFlow(zero);
        // Starting values: alpha 0.3, speed 1, blur radius 25, brightness 25, zoom 1 and
        // saturation 0.
        this.alphaLevel = StateFlowKt.MutableStateFlow(Float.valueOf(0.3f));
        this.speed = StateFlowKt.MutableStateFlow(Float.valueOf(1f));
        this.speedVideo = StateFlowKt.MutableStateFlow(Float.valueOf(1f));
        this.blurRadius = StateFlowKt.MutableStateFlow(Float.valueOf(25f));
        this.brightness = StateFlowKt.MutableStateFlow(Float.valueOf(25f));
        // overlay starts null, so collectors must handle having no AnimItem selected.
        this.overlay = StateFlowKt.MutableStateFlow(null);
        this.contrastIndex = StateFlowKt.MutableStateFlow(zero);
        // cropRect begins with a fresh GlLutFilter instead of null.
        this.cropRect = StateFlowKt.MutableStateFlow(new GlLutFilter());
        this.zoom = StateFlowKt.MutableStateFlow(Float.valueOf(1f));
        this.saturation = StateFlowKt.MutableStateFlow(Float.valueOf(0.0f));
        // The default filter is named "none", with empty second and third arguments.
        filter = new Filter("none", "", "");

        name = "";
        description = "";
        tag = "";

        // The music flow starts with a MusicItem built from nulls and zeros instead of null, so
        // readers can call it without a null check.
        this.musicItem = StateFlowKt.MutableStateFlow(new MusicItem(null, null, null, 0L, 0L, 0, 511));
        this.selectedTime = StateFlowKt.MutableStateFlow(zero);
        // effectType starts at ExportState.NONE.
        this.effectType = StateFlowKt.MutableStateFlow(ExportState.NONE);
    }
}
