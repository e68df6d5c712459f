package app.listeners;

import android.graphics.Bitmap;

import app.binding.ActivityTrimVideoBinding;
import com.dorvetor.videoslideshow.videomaker.activity.TrimVideoActivity;
import com.dorvetor.videoslideshow.videomaker.ui.customview.DurationOperatorView;
import he.k_2;
import ke.d_2;
import me.e_2;
import me.h_2;
import se.l_2;

/**
 * Suspend block that places a thumbnail bitmap on the trim duration view. It contains no
 * suspending call, so one invocation runs it to completion.
 */
@e_2(c = "com.dorvetor.videoslideshow.videomaker.activity.TrimVideoActivity$initData$1$1$1", f = "TrimVideoActivity.kt", l = {}, m = "invokeSuspend")
public final class TrimThumbnailCoroutine extends h_2 implements l_2 {
    public final Bitmap bitmap;
    public final TrimVideoActivity trimActivity;

    public TrimThumbnailCoroutine(TrimVideoActivity trimVideoActivity, Bitmap bitmap, d_2<? super TrimThumbnailCoroutine> continuation) {
        super(1, (d_2) continuation);
        this.trimActivity = trimVideoActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final d_2<k_2> n(d_2<?> continuation) {
        // Each call builds a fresh instance carrying the same activity and bitmap, so no instance
        // is reused between runs.
        return (d_2<k_2>) (d_2) new TrimThumbnailCoroutine(this.trimActivity, this.bitmap, (d_2) continuation);
    }

    @Override
    public final Object b(Object obj) {
        return ((TrimThumbnailCoroutine) n((d_2) obj)).p(k_2.a);
    }

    @Override
    public final Object p(Object obj) {
        le.a_2 coroutineSingletons = le.a_2.COROUTINE_SUSPENDED;
        g0.a_2.g(obj);
        TrimVideoActivity.IntentLauncher launcher = TrimVideoActivity.launcher;
        ActivityTrimVideoBinding binding = (ActivityTrimVideoBinding) this.trimActivity.binding;
        // The binding can be null when this runs. In that case the bitmap is dropped silently
        // instead of throwing.
        DurationOperatorView durationOperatorView = binding != null ? binding.durationOperatorView : null;
        if (durationOperatorView != null) {
            durationOperatorView.setThumbnail(this.bitmap);
        }
        return k_2.a;
    }
}
