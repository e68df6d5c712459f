/*
 * Adjust panel with eight tool buttons, an intensity seek bar with a value label, a reset button
 * and an active-dot icon per tool. updateFilter makes a FilterType the currentFilter and moves the
 * seek bar to that filter's progress. SeekBarListener writes later seek bar changes back into that
 * filter. When a drag ends, the listener refreshes the reset button and the matching dot through
 * updateActiveIndicators, then fires onFilterAdjustUpdated. Every view is a Lazy lookup through
 * requireView, so none may be read before the fragment has a view.
 */
package app.adjust.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import filterresources.LayoutIds;
import filterresources.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.filter.ImageEditor;

import kotlin.jvm.internal.Intrinsics;

import app.adjust.BlurFilterType;
import app.adjust.BrightnessAdjuster;
import app.adjust.ContrastAdjuster;
import app.adjust.CurveFilterType;
import app.adjust.FilterType;
import app.adjust.GrainFilterType;
import app.adjust.HueAdjuster;
import app.adjust.SaturationAdjuster;
import app.adjust.VignetteAdjuster;

import kotlin.jvm.functions.Function0;

import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.EditVideoClickListener;
import app.listeners.FilterToolClickListener;
import app.listeners.MultiClickListener;
import app.listeners.MultiClickListener2;

import app.rating.RatingClickListener;

import textedit.AlignClickListener;

public final class AdjustFragment extends Fragment {
    public static final int DEFAULT_PROGRESS;
    public final Lazy activeBalanceIcon;
    public final Lazy activeBrightnessIcon;
    public final Lazy activeContrastIcon;
    public final Lazy activeExposureIcon;
    public final Lazy activeHueIcon;
    public final Lazy activeSaturationIcon;
    public final Lazy activeSharpnessIcon;
    public final Lazy activeVignetteIcon;
    public final Lazy brightnessButton;
    public final Lazy contrastButton;
    /**
     * This is the adjuster the seek bar edits. It is null until updateFilter first runs, and
     * SeekBarListener and updateActiveIndicators skip their filter work while it is null.
     */
    public FilterType<?> currentFilter;
    public final Lazy exposureButton;
    public final Lazy hueButton;
    public final Lazy intensitySeekBar;
    public final Lazy intensityValueView;
    /**
     * Provides one adjuster per tool. updateActiveIndicators reads default state from these
     * adjusters, not from currentFilter.
     */
    public ImageEditor inputParams;
    /**
     * SeekBarListener calls this once per finished drag, after the reset button and indicators are
     * refreshed, not on each progress step.
     */
    public final Function0<Unit> onFilterAdjustUpdated;
    public final Lazy resetButton;
    public final Lazy saturationButton;
    public final Lazy sharpnessButton;
    public final Lazy vignetteButton;
    public final Lazy whiteBalanceButton;

    static {
        DEFAULT_PROGRESS = 0;
    }

    /**
     * Both arguments are checked for null first. The Lazy fields are only set up here, and no
     * lookup touches the view until its first getValue.
     */
    public AdjustFragment(ImageEditor filterInputParams, final Function0<Unit> onFilterAdjustUpdated) {
        super();
        Intrinsics.checkNotNullParameter(filterInputParams, "filterInputParams");
        Intrinsics.checkNotNullParameter(onFilterAdjustUpdated, "onFilterAdjustUpdated");
        this.inputParams = filterInputParams;
        this.onFilterAdjustUpdated = onFilterAdjustUpdated;
        // Each Lazy runs findViewById on its first getValue and keeps that view afterwards. A
        // first read before onCreateView has returned makes requireView throw
        // IllegalStateException.
        this.resetButton = LazyKt.lazy(new Function0<ImageView>() {
            @Override
            public final ImageView invoke() {
                return (ImageView)requireView().findViewById(ViewIds.btnReset);
            }
        });
        this.intensityValueView = LazyKt.lazy(new Function0<TextView>() {
            @Override
            public final TextView invoke() {
                return requireView().findViewById(ViewIds.tvIntensityValue);
            }
        });
        this.intensitySeekBar = LazyKt.lazy(new Function0<SeekBar>() {
            @Override
            public final SeekBar invoke() {
                return (SeekBar)requireView().findViewById(ViewIds.intensity);
            }
        });
        this.brightnessButton = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.btnBrightness);
            }
        });
        this.contrastButton = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.btnContrast);
            }
        });
        this.saturationButton = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.btnSaturation);
            }
        });
        this.sharpnessButton = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.btnSharpness);
            }
        });
        this.vignetteButton = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.btnVignette);
            }
        });
        this.hueButton = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.btnHue);
            }
        });
        this.exposureButton = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.btnExposure);
            }
        });
        this.whiteBalanceButton = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.btnWhiteBalance);
            }
        });
        this.activeBrightnessIcon = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.ivActiveBrightness);
            }
        });
        this.activeContrastIcon = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.ivActiveContrast);
            }
        });
        this.activeSaturationIcon = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.ivActiveSaturation);
            }
        });
        this.activeSharpnessIcon = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.ivActiveSharpness);
            }
        });
        this.activeVignetteIcon = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.ivActiveVignette);
            }
        });
        this.activeHueIcon = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.ivActiveHue);
            }
        });
        this.activeExposureIcon = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.ivActiveExposure);
            }
        });
        this.activeBalanceIcon = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return requireView().findViewById(ViewIds.ivActiveBalance);
            }
        });
    }

    /**
     * Inflates through an inflater built from getContext rather than the passed one. attachToRoot
     * is false because the fragment manager adds the returned view to the container itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return LayoutInflater.from(getContext()).inflate(LayoutIds.fragment_adjust, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Brightness starts selected even before any listener is attached.
        this.getBrightnessButton().setSelected(true);
        ((SeekBar)this.intensitySeekBar.getValue()).setOnSeekBarChangeListener(new SeekBarListener(this));
        // Each tool gets its own listener instance; the number passed alongside the fragment is
        // stored by those listener classes.
        this.getResetButton().setOnClickListener(new AlignClickListener(this, 1));
        this.getBrightnessButton().setOnClickListener(new FilterToolClickListener(this, 3));
        ((View)this.contrastButton.getValue()).setOnClickListener(new MultiClickListener2(this, 4));
        ((View)this.saturationButton.getValue()).setOnClickListener(new MultiClickListener(this, 4));
        ((View)this.sharpnessButton.getValue()).setOnClickListener(new EditVideoClickListener(this, 3));
        ((View)this.vignetteButton.getValue()).setOnClickListener(new FilterToolClickListener(this, 5));
        ((View)this.hueButton.getValue()).setOnClickListener(new RatingClickListener(this, 5));
        ((View)this.exposureButton.getValue()).setOnClickListener(new ActionClickListener(this, 4));
        ((View)this.whiteBalanceButton.getValue()).setOnClickListener(new ActionClickListener2(this, 4));
        // performClick runs the brightness listener attached above, so it must stay after the
        // setOnClickListener calls. It fires that listener once at startup as if the user had
        // tapped the button.
        this.getBrightnessButton().performClick();
    }

    /**
     * Typed accessor used by several methods and listeners; the first call performs the lookup.
     */
    public final View getBrightnessButton() {
        return (View)this.brightnessButton.getValue();
    }

    public final ImageView getResetButton() {
        return (ImageView)this.resetButton.getValue();
    }

    /**
     * filter must not be null, because its progress is read directly. currentFilter is assigned
     * before setProgress so that the SeekBarListener callback, which runs when the value changes,
     * sees the new filter.
     */
    public final void updateFilter(FilterType<?> filter) {
        this.currentFilter = filter;
        ((SeekBar)this.intensitySeekBar.getValue()).setProgress(filter.progress);
        FilterType<?> current = this.currentFilter;
        // The reset button is View.INVISIBLE (4) when the filter is at its default, and VISIBLE
        // (0) otherwise; INVISIBLE keeps its layout space. For example, isDefault() true gives 1,
        // 1 != 0 holds, and the result is 4.
        this.getResetButton().setVisibility(((current != null && current.isDefault()) ? 1 : 0) != 0 ? 4 : 0);
    }

    /**
     * Radio-style selection: all eight tool buttons are cleared first, so exactly one ends
     * selected when button is one of them.
     */
    public final void selectButton(View button) {
        this.getBrightnessButton().setSelected(false);
        ((View)this.contrastButton.getValue()).setSelected(false);
        ((View)this.saturationButton.getValue()).setSelected(false);
        ((View)this.sharpnessButton.getValue()).setSelected(false);
        ((View)this.vignetteButton.getValue()).setSelected(false);
        ((View)this.hueButton.getValue()).setSelected(false);
        ((View)this.exposureButton.getValue()).setSelected(false);
        ((View)this.whiteBalanceButton.getValue()).setSelected(false);
        button.setSelected(true);
    }

    /**
     * Refreshes only the dot that matches currentFilter's runtime type. With a null or unmatched
     * filter, nothing changes. A dot is INVISIBLE when that tool's adjuster in inputParams is at
     * its default, and VISIBLE otherwise.
     */
    public final void updateActiveIndicators() {
        FilterType<?> filter = this.currentFilter;
        // The checks are exclusive and brightness is tested first. The pairs are: CurveFilterType
        // with the exposure dot, GrainFilterType with sharpness, and BlurFilterType with the
        // balance dot.
        if (!(filter instanceof BrightnessAdjuster)) {
            if (filter instanceof ContrastAdjuster) {
                ((View)this.activeContrastIcon.getValue()).setVisibility(this.inputParams.getContrastAdjuster().isDefault() ? 4 : 0);
            } else if (filter instanceof CurveFilterType) {
                ((View)this.activeExposureIcon.getValue()).setVisibility(this.inputParams.getExposureAdjuster().isDefault() ? 4 : 0);
            } else if (filter instanceof SaturationAdjuster) {
                ((View)this.activeSaturationIcon.getValue()).setVisibility(this.inputParams.getSaturationAdjuster().isDefault() ? 4 : 0);
            } else if (filter instanceof GrainFilterType) {
                ((View)this.activeSharpnessIcon.getValue()).setVisibility(this.inputParams.getSharpnessAdjuster().isDefault() ? 4 : 0);
            } else if (filter instanceof VignetteAdjuster) {
                ((View)this.activeVignetteIcon.getValue()).setVisibility(this.inputParams.getVignetteAdjuster().isDefault() ? 4 : 0);
            } else if (filter instanceof BlurFilterType) {
                ((View)this.activeBalanceIcon.getValue()).setVisibility(this.inputParams.getWhiteBalanceAdjuster().isDefault() ? 4 : 0);
            } else if (filter instanceof HueAdjuster) {
                ((View)this.activeHueIcon.getValue()).setVisibility(this.inputParams.getHueAdjuster().isDefault() ? 4 : 0);
            }
        } else {
            ((View)this.activeBrightnessIcon.getValue()).setVisibility(this.inputParams.getBrightnessAdjuster().isDefault() ? 4 : 0);
        }

    }
}
