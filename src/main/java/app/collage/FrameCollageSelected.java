/*
 * Holds a selected frame collage: the parent width and height, the part list and the loaded image
 * triples, with value equality over all four fields. The two-argument constructor reads a bitmask
 * of defaults, and the no-argument one asks for every default.
 */
package app.collage;

import android.graphics.Bitmap;
import android.util.Size;

import com.dorvetor.videoslideshow.videomaker.ui.customview.frame.PathData;

import kotlin.Triple;

import java.util.ArrayList;
import java.util.List;

public final class FrameCollageSelected {
    public final int parentHeight;
    public final int parentWidth;

    public final List<PathData> listPartImage;

    public final List<Triple<PathData, Bitmap, Size>> listImage;

    /**
     * Bit 1 makes parentWidth 2000 and bit 2 makes parentHeight 2000; otherwise each is 0. Bit 4
     * replaces list with a new empty list, and bit 8 creates an empty listImage. Passing 15, as
     * the no-argument constructor does, gives a 2000 by 2000 collage with two empty lists.
     */
    public FrameCollageSelected(List list, int i) {
        int i2 = 2000;
        if ((i & 2) == 0) {
            i2 = 0;
        }
        if ((i & 4) != 0) {
            list = new ArrayList();
        }
        ArrayList<Triple<PathData, Bitmap, Size>> list2;
        if ((i & 8) != 0) {
            list2 = new ArrayList<>();
        } else {
            list2 = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "listPartImage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "listImage");
        parentWidth = (i & 1) != 0 ? 2000 : 0;
        parentHeight = i2;
        listPartImage = list;
        listImage = list2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FrameCollageSelected(parentWidth=");
        sb.append(this.parentWidth);
        sb.append(", parentHeight=");
        sb.append(this.parentHeight);
        sb.append(", listPartImage=");
        sb.append(this.listPartImage);
        sb.append(", listImage=");
        sb.append(this.listImage);
        sb.append(')');
        return sb.toString();
    }

    public FrameCollageSelected() {
        this(null, 15);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameCollageSelected)) {
            return false;
        }
        FrameCollageSelected frameCollageSelected = (FrameCollageSelected) obj;
        return this.parentWidth == frameCollageSelected.parentWidth && this.parentHeight == frameCollageSelected.parentHeight && kotlin.jvm.internal.Intrinsics.areEqual(this.listPartImage, frameCollageSelected.listPartImage) && kotlin.jvm.internal.Intrinsics.areEqual(this.listImage, frameCollageSelected.listImage);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((parentWidth*31 + parentHeight)*31 + the listPartImage hash)*31
        // + the listImage hash. For the defaults, with each empty list hashing to 1, this gives
        // 61504032.
        return this.listImage.hashCode() + ((this.listPartImage.hashCode() + (((this.parentWidth * 31) + this.parentHeight) * 31)) * 31);
    }
}
