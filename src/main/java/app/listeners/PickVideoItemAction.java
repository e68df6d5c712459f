/*
 * Callback for a tap on an album in the video picker. It checks that the tapped AlbumVideo is not
 * null and publishes it through setValue on the view model's selectedAlbumVideo. Whatever observes
 * that value then reacts to the new album, so this class changes no views itself.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.PickVideoActivityNew;
import com.dorvetor.videoslideshow.videomaker.model.AlbumVideo;
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickVideoViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PickVideoItemAction extends Lambda<Unit> implements Function2<Integer, AlbumVideo, Unit> {
    public final PickVideoActivityNew activity;

    @Override
    public final Unit invoke(Integer positionObject, AlbumVideo itemObject) {
        ((Number) positionObject).intValue();
        AlbumVideo item = (AlbumVideo) itemObject;
        Intrinsics.checkNotNullParameter(item, "item");
        PickVideoActivityNew this$0 = activity;
        PickVideoActivityNew.Companion companion = PickVideoActivityNew.Companion;

        PickVideoViewModel viewModel = this$0.getViewModel();
        Objects.requireNonNull(viewModel);
        // Because the null check on item comes first, a null album throws here before it can
        // replace the current selection.
        viewModel.selectedAlbumVideo.setValue(item);
        return Unit.INSTANCE;
    }

    public PickVideoItemAction(PickVideoActivityNew activity) {
        super(2);
        this.activity = activity;
    }
}
