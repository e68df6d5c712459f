/*
 * Parcelable bundle of six floats: offsetX, offsetY, scaleX, scaleY, rotation and alpha. The
 * Parcel constructor reads them and writeToParcel writes them in that exact order. CREATOR
 * rebuilds instances through that constructor. Adding or reordering a field therefore means
 * changing both lists together, or values land in the wrong fields. The only constructor takes a
 * Parcel.
 */
package com.dorvetor.videoslideshow.videomaker.videoeffect;

import android.os.Parcel;
import android.os.Parcelable;

public class FillModeCustomItem implements Parcelable {

    public final float offsetX, offsetY, scaleX, scaleY, rotation, alpha;

    public FillModeCustomItem(Parcel in) {

        offsetX = in.readFloat();
        offsetY = in.readFloat();
        scaleX = in.readFloat();
        scaleY = in.readFloat();
        rotation = in.readFloat();
        alpha = in.readFloat();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
        dest.writeFloat(scaleX);
        dest.writeFloat(scaleY);
        dest.writeFloat(rotation);
        dest.writeFloat(alpha);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<FillModeCustomItem> CREATOR = new Creator<FillModeCustomItem>() {
        @Override
        public final FillModeCustomItem createFromParcel(Parcel in) {
            return new FillModeCustomItem(in);
        }

        @Override
        public final FillModeCustomItem[] newArray(int size) {
            return new FillModeCustomItem[size];
        }
    };
}
