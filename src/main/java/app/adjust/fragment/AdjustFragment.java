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

import lang.Lazy;
import lang.Unit;

import app.filter.ImageEditor;

import checks.Intrinsics;

import filters.BlurFilterType;
import filters.BrightnessAdjuster;
import filters.ContrastAdjuster;
import filters.CurveFilterType;
import filters.FilterType;
import filters.GrainFilterType;
import filters.HueAdjuster;
import filters.SaturationAdjuster;
import filters.VignetteAdjuster;

import functions.Function0;

import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.EditVideoClickListener;
import app.listeners.MultiClickListener;
import app.listeners.MultiClickListener2;

import app.rating.RatingClickListener;

import textedit.AlignClickListener;

/**
 * Adjust panel with eight filter buttons, one shared intensity slider, a reset button and one
 * active dot per filter. A dot is visible while its filter differs from its default.
 */
public final class AdjustFragment extends Fragment {
    public static final int INIT_MARKER;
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
     * The filter that the slider and reset button act on. It is null until set, and readers here
     * tolerate null.
     */
    public FilterType<?> currentFilter;
    public final Lazy exposureButton;
    public final Lazy hueButton;
    public final Lazy intensitySeekBar;
    public final Lazy intensityValueView;
    /**
     * Supplies each filter's default check for the active dots.
     */
    public ImageEditor inputParams;
    /**
     * Invoked after each finished slider drag so the owner can apply the change.
     */
    public final Function0<Unit> onFilterAdjustUpdated;
    public final Lazy resetButton;
    public final Lazy saturationButton;
    public final Lazy sharpnessButton;
    public final Lazy vignetteButton;
    public final Lazy whiteBalanceButton;

    static {
        INIT_MARKER = 0;
    }

    /**
     * View lookups are only wrapped here; none runs during construction, since the fragment has no
     * view yet.
     */
    public AdjustFragment(ImageEditor filterInputParams, final Function0<Unit> onFilterAdjustUpdated) {
        super();
        // Both arguments must be non-null; these checks throw before any field is set.
        Intrinsics.checkNotNullParameter(filterInputParams, "filterInputParams");
        Intrinsics.checkNotNullParameter(onFilterAdjustUpdated, "onFilterAdjustUpdated");
        this.inputParams = filterInputParams;
        this.onFilterAdjustUpdated = onFilterAdjustUpdated;
        this.resetButton = new Lazy(new Function0<ImageView>() {
            @Override
            public final ImageView invoke() {
                return (ImageView)W().findViewById(ViewIds.btnReset);
            }
        });
        this.intensityValueView = new Lazy(new Function0<TextView>() {
            @Override
            public final TextView invoke() {
                return W().findViewById(ViewIds.tvIntensityValue);
            }
        });
        this.intensitySeekBar = new Lazy(new Function0<SeekBar>() {
            @Override
            public final SeekBar invoke() {
                return (SeekBar)W().findViewById(ViewIds.intensity);
            }
        });
        this.brightnessButton = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.btnBrightness);
            }
        });
        this.contrastButton = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.btnContrast);
            }
        });
        this.saturationButton = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.btnSaturation);
            }
        });
        this.sharpnessButton = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.btnSharpness);
            }
        });
        this.vignetteButton = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.btnVignette);
            }
        });
        this.hueButton = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.btnHue);
            }
        });
        this.exposureButton = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.btnExposure);
            }
        });
        this.whiteBalanceButton = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.btnWhiteBalance);
            }
        });
        this.activeBrightnessIcon = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.ivActiveBrightness);
            }
        });
        this.activeContrastIcon = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.ivActiveContrast);
            }
        });
        this.activeSaturationIcon = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.ivActiveSaturation);
            }
        });
        this.activeSharpnessIcon = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.ivActiveSharpness);
            }
        });
        this.activeVignetteIcon = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.ivActiveVignette);
            }
        });
        this.activeHueIcon = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.ivActiveHue);
            }
        });
        this.activeExposureIcon = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.ivActiveExposure);
            }
        });
        this.activeBalanceIcon = new Lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return W().findViewById(ViewIds.ivActiveBalance);
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching (attachToRoot false). The container only supplies layout
        // params, and the fragment manager adds the view.
        return LayoutInflater.from(h()).inflate(LayoutIds.fragment_adjust, container, false);
    }

    /**
     * Called with the created view. Selects brightness, installs the slider listener and one click
     * listener per button, then clicks brightness.
     */
    @Override
    public final void P(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.getBrightnessButton().setSelected(true);
        ((SeekBar)this.intensitySeekBar.getValue()).setOnSeekBarChangeListener(new SeekBarListener(this));
        this.getResetButton().setOnClickListener(new AlignClickListener(this, 1));
        this.getBrightnessButton().setOnClickListener(new com.google.android.material.textfield.k_2(this, 3));
        ((View)this.contrastButton.getValue()).setOnClickListener(new MultiClickListener2(this, 4));
        ((View)this.saturationButton.getValue()).setOnClickListener(new MultiClickListener(this, 3));
        ((View)this.sharpnessButton.getValue()).setOnClickListener(new EditVideoClickListener(this, 3));
        ((View)this.vignetteButton.getValue()).setOnClickListener(new com.google.android.material.search.a_2(this, 5));
        ((View)this.hueButton.getValue()).setOnClickListener(new RatingClickListener(this, 5));
        ((View)this.exposureButton.getValue()).setOnClickListener(new ActionClickListener(this, 4));
        ((View)this.whiteBalanceButton.getValue()).setOnClickListener(new ActionClickListener2(this, 4));
        // performClick only reaches a listener that is already set, so this call must follow the
        // setup above.
        this.getBrightnessButton().performClick();
    }

    public final View getBrightnessButton() {
        return (View)this.brightnessButton.getValue();
    }

    public final ImageView getResetButton() {
        return (ImageView)this.resetButton.getValue();
    }

    /**
     * currentFilter is assigned before setProgress because the slider calls onProgressChanged on a
     * changed value, and that listener writes into and labels currentFilter. filter must be
     * non-null, since its progress is read.
     */
    public final void updateFilter(FilterType<?> filter) {
        this.currentFilter = filter;
        ((SeekBar)this.intensitySeekBar.getValue()).setProgress(filter.progress);
        FilterType<?> current = this.currentFilter;
        // 4 is View.INVISIBLE, which keeps the button's space; 0 is VISIBLE. The button is hidden
        // only at the default.
        this.getResetButton().setVisibility(((current != null && current.isDefault()) ? 1 : 0) != 0 ? 4 : 0);
    }

    /**
     * Clears all eight buttons, then selects the given one, so at most one of them stays selected.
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
     * Refreshes only the dot that matches the current filter's type, and reads the default state
     * from inputParams rather than from currentFilter. Other dots keep their last state, and a
     * null or unknown type changes nothing.
     */
    public final void updateActiveIndicators() {
        FilterType<?> filter = this.currentFilter;
        if (!(filter instanceof BrightnessAdjuster)) {
            // Pairings go by type: CurveFilterType drives the exposure dot, GrainFilterType
            // sharpness, and BlurFilterType white balance.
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
