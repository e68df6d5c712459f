/*
 * Supplies, through its override of a(), a new one-element list holding a freshly built
 * DataBinderMapperImpl from the androidx.databinding base adapters package.
 */
package com.dorvetor.slideshow.library.rate;

import android.util.SparseIntArray;

import androidx.databinding.c_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends c_2 {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List<c_2> a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
