/*
 * Keeps the editing state for one image: a source bitmap, an optional cropped bitmap, the chosen
 * LUT entry and nine GPUImage filters. Each adjuster wraps one of those filter instances when it
 * is built, so changes made through an adjuster act on the same object that getFilter later places
 * in the chain. getFilter builds a new group from whatever instances the fields hold at call time,
 * in a fixed order that starts with the LUT and ends with hue.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.PointF;

import app.adjust.BlurFilterType;
import app.adjust.BrightnessAdjuster;
import app.adjust.ContrastAdjuster;
import app.adjust.CurveFilterType;
import app.adjust.GrainFilterType;
import app.adjust.HueAdjuster;
import app.adjust.SaturationAdjuster;
import app.adjust.VignetteAdjuster;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ImageEditor {
    private Bitmap bmpCrop;
    private Bitmap bmpSource;
    private Filter2 lutSource;
    private String pathSource = "";
    private String pathCrop = "";

    /**
     * A plain GPUImageFilter passes the image through unchanged until setLut3dFilter puts a LUT
     * filter in its place.
     */
    private GPUImageFilter lut3dFilter = new GPUImageFilter();
    private GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter();
    /**
     * Contrast and saturation start at 1.0 and exposure and hue at 0.0, the GPUImage values that
     * leave the image as it is.
     */
    private GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(1.0F);
    private GPUImageExposureFilter exposureFilter = new GPUImageExposureFilter(0.0F);
    private GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter(1.0F);
    private GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
    /**
     * Centred at (0.5, 0.5) with a black vignette colour, start 1.0 and end 1.45.
     */
    private GPUImageVignetteFilter vignetteFilter = new GPUImageVignetteFilter(new PointF(0.5F, 0.5F), new float[]{0.0F, 0.0F, 0.0F}, 1.0F, 1.45F);
    private GPUImageWhiteBalanceFilter whiteBalanceFilter = new GPUImageWhiteBalanceFilter();
    private GPUImageHueFilter hueFilter = new GPUImageHueFilter(0.0F);

    /**
     * These fields must come after the filter fields, because Java runs field initializers in
     * declaration order; placed earlier, each adjuster would receive a null filter.
     */
    private final BrightnessAdjuster brightnessAdjuster = new BrightnessAdjuster(brightnessFilter);
    private final ContrastAdjuster contrastAdjuster = new ContrastAdjuster(contrastFilter);
    private final CurveFilterType exposureAdjuster = new CurveFilterType(exposureFilter);
    private final SaturationAdjuster saturationAdjuster = new SaturationAdjuster(saturationFilter);
    private final GrainFilterType sharpnessAdjuster = new GrainFilterType(sharpenFilter);
    private final VignetteAdjuster vignetteAdjuster = new VignetteAdjuster(vignetteFilter);
    private final BlurFilterType whiteBalanceAdjuster = new BlurFilterType(whiteBalanceFilter);
    private final HueAdjuster hueAdjuster = new HueAdjuster(hueFilter);

    /**
     * Each call builds a fresh group around the current instances, so a group built earlier keeps
     * the LUT filter it captured. The listed order is the order the filters run, from LUT through
     * to hue.
     */
    public final GPUImageFilterGroup getFilter() {
        List list = CollectionsKt.listOf(lut3dFilter, brightnessFilter, contrastFilter, exposureFilter, saturationFilter,
                sharpenFilter, vignetteFilter, whiteBalanceFilter, hueFilter);
        return new GPUImageFilterGroup(list);
    }

    // Falls back to the source bitmap when no crop is present.
    public final Bitmap getDisplayBitmap() {
        Bitmap bmpCrop = this.bmpCrop;
        return bmpCrop == null ? bmpSource : bmpCrop;
    }

    public final Bitmap getSourceBitmap() {
        return bmpSource;
    }

    public final BrightnessAdjuster getBrightnessAdjuster() {
        return brightnessAdjuster;
    }

    public final ContrastAdjuster getContrastAdjuster() {
        return contrastAdjuster;
    }

    public final CurveFilterType getExposureAdjuster() {
        return exposureAdjuster;
    }

    public final HueAdjuster getHueAdjuster() {
        return hueAdjuster;
    }

    public final GPUImageFilter getLut3dFilter() {
        return lut3dFilter;
    }

    public final Filter2 getLutSource() {
        return lutSource;
    }

    public final String getPathSource() {
        return pathSource;
    }

    public final SaturationAdjuster getSaturationAdjuster() {
        return saturationAdjuster;
    }

    public final GrainFilterType getSharpnessAdjuster() {
        return sharpnessAdjuster;
    }

    public final VignetteAdjuster getVignetteAdjuster() {
        return vignetteAdjuster;
    }

    public final BlurFilterType getWhiteBalanceAdjuster() {
        return whiteBalanceAdjuster;
    }

    public final void setSourceBitmap(Bitmap bmpSource) {
        this.bmpSource = bmpSource;
    }

    /**
     * Only groups built by later getFilter calls pick up the new filter; no adjuster holds the LUT
     * filter, so none needs rebinding.
     */
    public final void setLut3dFilter(GPUImageFilter lut3dFilter) {
        this.lut3dFilter = lut3dFilter;
    }

    public final void setLutSource(Filter2 lutSource) {
        this.lutSource = lutSource;
    }

    public final void setPathSource(String pathSource) {
        this.pathSource = pathSource;
    }
}
