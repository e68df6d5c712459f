/*
 * Holds an int count, next and previous values typed as Object, and a list of FrameItem results,
 * with the same shape as FrameCategoryListResult. Only results has a getter. equals checks count,
 * next, previous and results in that order.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FrameItemListResult {
    private int count;

    private Object next;

    private Object previous;

    private List<FrameItem> results;

    public final List<FrameItem> getResults() {
        return this.results;
    }

    public String toString() {
        return "FrameItemListResult(count=" + this.count + ", next=" + this.next + ", previous=" + this.previous + ", results=" + this.results + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameItemListResult)) {
            return false;
        }
        FrameItemListResult frameItemListResult = (FrameItemListResult) other;
        if (this.count != frameItemListResult.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.next, frameItemListResult.next)) {
            return false;
        }
        if (Intrinsics.areEqual(this.previous, frameItemListResult.previous)) {
            return Intrinsics.areEqual(this.results, frameItemListResult.results);
        }
        return false;
    }

    public int hashCode() {
        // A null next or previous contributes 0. For example, a count of 2 with both null gives
        // ((2*31+0)*31+0)*31 = 59582, plus the results hash.
        return this.results.hashCode() + (((this.previous == null ? 0 : this.previous.hashCode()) + (((this.next == null ? 0 : this.next.hashCode()) + (this.count * 31)) * 31)) * 31);
    }
}
