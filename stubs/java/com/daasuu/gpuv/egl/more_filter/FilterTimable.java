// Stand-in for GPUVideo's (com.daasuu.gpuv, not on Maven Central) FilterTimable: a filter animated
// by a time value.
package com.daasuu.gpuv.egl.more_filter;

public interface FilterTimable {
    void setTime(float time);
}
