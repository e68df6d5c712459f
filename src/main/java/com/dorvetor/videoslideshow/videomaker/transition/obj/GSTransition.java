/*
 * Holds a raw shader resource id and an integer type index and writes both into a Parcel, so a
 * transition can move between Android components. Subclasses only set these two values through the
 * constructor. The no-argument constructor uses none_transition_code with index -1.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvetor.videoslideshow.videomaker.R;

import kotlin.jvm.internal.Intrinsics;

public class GSTransition implements Parcelable {
    public static final Creator<GSTransition> CREATOR = new TransitionCreator();
    public final int shaderResId;
    public final int typeIndex;

    // Constructor
    public GSTransition(int animationCodeId, int animationId) {
        this.shaderResId = animationCodeId;
        this.typeIndex = animationId;
    }

    // Default constructor
    public GSTransition() {
        this(R.raw.none_transition_code, -1);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(shaderResId);
        parcel.writeInt(typeIndex);
    }

    public static final class TransitionCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first int read becomes shaderResId,
            // which matches the write order. The result is always a plain GSTransition rather than
            // the original subclass, and it carries the same two ints.
            return new GSTransition(parcel.readInt(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int i) {
            return new GSTransition[i];
        }
    }
}
