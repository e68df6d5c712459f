/*
 * Stand-in for the filter SDK's GPUImageLookupFilter3D (com.vn.filtersdk is not served): a GPUImage
 * lookup filter (512x512 LUT image, 8x8 tiles of 64) whose intensity can be read back.
 */
package com.vn.filtersdk.customfilter;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

public class GPUImageLookupFilter3D extends GPUImageLookupFilter {
    private float intensity;
    private Bitmap lookupBitmap;

    public GPUImageLookupFilter3D(float intensity) {
        super(intensity);
        this.intensity = intensity;
    }

    public float getIntensity() {
        return intensity;
    }

    @Override
    public void setIntensity(float intensity) {
        this.intensity = intensity;
        super.setIntensity(intensity);
    }

    public Bitmap getLookupBitmap() {
        return lookupBitmap;
    }

    public void setLookupBitmap(Bitmap bitmap) {
        this.lookupBitmap = bitmap;
        setBitmap(bitmap);
    }

    public void updateIntensity(Bitmap bitmap, float intensity) {
        if (bitmap != lookupBitmap) {
            setLookupBitmap(bitmap);
        }
        setIntensity(intensity);
    }
}
