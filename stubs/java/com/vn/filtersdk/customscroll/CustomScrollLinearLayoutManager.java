/*
 * Stand-in for the filter SDK's CustomScrollLinearLayoutManager (com.vn.filtersdk is not served):
 * a horizontal LinearLayoutManager for the filter strip.
 */
package com.vn.filtersdk.customscroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomScrollLinearLayoutManager extends LinearLayoutManager {
    public CustomScrollLinearLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
