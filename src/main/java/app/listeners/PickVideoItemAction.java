package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.PickVideoActivityNew;
import com.dorvetor.videoslideshow.videomaker.model.AlbumVideo;
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickVideoViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Album list click handler taking (position, item); only the item is used.
 */
public final class PickVideoItemAction extends Lambda implements Function2 {
    public final PickVideoActivityNew activity;

    @Override
    public final Object invoke(Object positionObject, Object itemObject) {
        ((Number) positionObject).intValue();
        AlbumVideo item = (AlbumVideo) itemObject;
        Intrinsics.checkNotNullParameter(item, "item");
        PickVideoActivityNew this$0 = activity;
        PickVideoActivityNew.Launcher companion = PickVideoActivityNew.Companion;

        PickVideoViewModel viewModel = this$0.getViewModel();
        Objects.requireNonNull(viewModel);
        // The tapped album is handed to the view model's selectedAlbumVideo.
        viewModel.selectedAlbumVideo.j(item);
        return Unit.INSTANCE;
    }

    public PickVideoItemAction(PickVideoActivityNew activity) {
        super(2);
        this.activity = activity;
    }
}
