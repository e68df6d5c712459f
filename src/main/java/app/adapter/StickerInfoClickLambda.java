/*
 * Kotlin function object that ignores the clicked View and passes the captured StickerInfo to the
 * SelectedStickerAdapter's onStickerClick callback, returning Unit as Function1 requires.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StickerInfoClickLambda extends Lambda implements Function1<View, Unit> {
    public final StickerInfo info;
    public final SelectedStickerAdapter owner;

    public StickerInfoClickLambda(SelectedStickerAdapter selectedStickerAdapter, StickerInfo stickerInfo) {
        // The arity given to Lambda is 1, for the single View parameter.
        super(1);
        this.owner = selectedStickerAdapter;
        this.info = stickerInfo;
    }

    @Override
    public final Unit invoke(View view) {
        this.owner.onStickerClick.invoke(this.info);
        return Unit.INSTANCE;
    }
}
