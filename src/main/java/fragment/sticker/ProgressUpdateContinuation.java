/*
 * Coroutine body that writes one download percentage into the fragment's view, as text like 42%
 * and as the progress bar value. StickerDownloadContinuation builds one per progress event and
 * runs it on the main dispatcher, because views are touched here. create copies the fragment and
 * percent into a fresh instance for each start, and invoke runs the body at once.
 */
package fragment.sticker;

import app.binding.FragmentListStickerBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
   c = "com.dorvetor.videoslideshow.videomaker.fragment.sticker.ListStickerFragment$downloadSticker$4$1",
   f = "ListStickerFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ProgressUpdateContinuation extends SuspendLambda implements Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
   public final ListStickerFragment fragment;
   public final int percent;

   public ProgressUpdateContinuation(ListStickerFragment fragment, int percent, Continuation<? super ProgressUpdateContinuation> completion) {
      super(1, (Continuation) completion);
      this.fragment = fragment;
      this.percent = percent;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any view is touched.
      kotlin.ResultKt.throwOnFailure(result);
      FragmentListStickerBinding binding = this.fragment.binding;
      // A null binding means the view is gone, so the update is dropped.
      if (binding != null) {
         int percent = this.percent;
         binding.tvPercentDownload.setText(percent + "%");
         binding.progressDownload.setCurrentPercent(percent);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      return (Continuation) (new ProgressUpdateContinuation(this.fragment, this.percent, (Continuation) completion));
   }

   @Override
   public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
      return ((ProgressUpdateContinuation) (kotlin.coroutines.Continuation) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
