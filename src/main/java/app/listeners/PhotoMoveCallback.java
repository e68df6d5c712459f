/*
 * Drag-reorder callback. Given from and to positions, it shifts the item one slot at a time in the
 * adapter's list and notifies the adapter of the move. It then applies the same shifts to the view
 * model's selectedImages and rebuilds the slides. Both lists must hold the same items in the same
 * order, since each is moved independently.
 */
package app.listeners;

import android.util.Log;

import app.adapter.ImageSelectedAdapter;
import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Moves a selected photo from one position to another in both the adapter and the view model. */
public final class PhotoMoveCallback extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final PickPhotoActivity activity;

    public PhotoMoveCallback(PickPhotoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object p1, Object p2) {
        int fromPosition = ((Number) p1).intValue();
        int toPosition = ((Number) p2).intValue();
        ImageSelectedAdapter imageAdapter = this.activity.selectedAdapter;
        if (imageAdapter != null) {
            // Adjacent swaps carry the item forward and shift the items between by one. For
            // example, moving from 1 to 3 swaps 1-2 and then 2-3, turning [a,b,c,d] into
            // [a,c,d,b].
            if (fromPosition < toPosition) {
                int i = fromPosition;
                while (i < toPosition) {
                    Collections.swap(imageAdapter.itemList, i, i + 1);
                    i++;
                }
            } else if (toPosition + 1 <= fromPosition) {
                for (int i2 = fromPosition; i2 != toPosition; i2--) {
                    Collections.swap(imageAdapter.itemList, i2, i2 - 1);
                }
            }
            Log.e("onMove", "fromPosition:" + fromPosition + "---- toPosition:" + toPosition);
            // notifyItemMoved reports a single move, so the list can animate it instead of
            // redrawing every row.
            imageAdapter.notifyItemMoved(fromPosition, toPosition);
        }
        // The view model list is reordered even when the adapter is null.
        PickPhotoViewModel viewModel = this.activity.getViewModel();
        if (fromPosition < toPosition) {
            int i3 = fromPosition;
            while (i3 < toPosition) {
                Collections.swap(viewModel.selectedImages, i3, i3 + 1);
                i3++;
            }
        } else if (toPosition + 1 <= fromPosition) {
            for (int i4 = fromPosition; i4 != toPosition; i4--) {
                Collections.swap(viewModel.selectedImages, i4, i4 - 1);
            }
        }
        viewModel.updateSlides();
        return Unit.INSTANCE;
    }
}
