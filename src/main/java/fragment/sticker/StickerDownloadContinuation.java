/*
 * Coroutine body run on the main dispatcher after the network check. With a true flag it reports
 * DOWNLOADING, shows the loading view and downloads sticker/S_<page>.zip from the resource server
 * into the stickers folder. Each progress event goes to ProgressUpdateContinuation and the outcome
 * to DownloadCallback. With a false flag it shows a network error and hides the loading view.
 * create and invoke copy the flag and fragment into a new instance and run the body at once.
 */
package fragment.sticker;

import app.binding.FragmentListStickerBinding;
import app.enums.DownloadState;
import app.extension.ContextExKt;
import app.extension.ViewUtils;
import app.extension.RunOnMainSuspend;
import app.util.FileUtils;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.util.ApiHelper;
import com.downloader.Progress;
import com.downloader.request.DownloadRequestBuilder;
import com.downloader.request.DownloadRequest;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

@DebugMetadata(
   c = "com.dorvetor.videoslideshow.videomaker.fragment.sticker.ListStickerFragment$initAction$1$1$1",
   f = "ListStickerFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class StickerDownloadContinuation extends SuspendLambda implements Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
   public final ListStickerFragment fragment;
   // True when the network check passed; it chooses between downloading and showing the error.
   public final boolean isDownload;

   public StickerDownloadContinuation(boolean isDownload, ListStickerFragment fragment, Continuation<? super StickerDownloadContinuation> completion) {
      super(1, (Continuation) completion);
      this.isDownload = isDownload;
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      if (this.isDownload) {
         ListStickerFragment fragment = this.fragment;
         // Taken before the request is built, so DownloadCallback can log the full time until a
         // failure.
         long startTime = System.currentTimeMillis();
         Function1 listener = fragment.onStateChanged;
         if (listener != null) {
            listener.invoke(DownloadState.DOWNLOADING);
         }

         FragmentListStickerBinding binding = fragment.binding;
         // Unlike the error branch, this branch requires a live binding and throws if the view is
         // already gone.
         Intrinsics.checkNotNull(binding);
         ConstraintLayout viewDownloading = binding.viewDownloading;
         ViewUtils.show(viewDownloading);
         // For page 4 the URL is the resource base followed by sticker/S_4.zip; the file is saved
         // as S_4.zip in the stickers folder, the same path DownloadCallback opens.
         String url = (new StringBuilder()).append(ApiHelper.instance.urlResource()).append("sticker/S_").append(fragment.page).append(".zip").toString();
         StringBuilder dirBuilder = new StringBuilder();
         StringBuilder pathBuilder = new StringBuilder();
         String stickersPath = FileUtils.buildPath(MyApp.appContext, null, pathBuilder, "/Stickers");
         File stickersDir = new File(stickersPath);
         if (!stickersDir.exists()) {
            stickersDir.mkdirs();
         }

         String absolutePath = stickersDir.getAbsolutePath();
         String dirPath = dirBuilder.append(absolutePath).append(File.separator).toString();
         String fileName = new StringBuilder("S_").append(fragment.page).append(".zip").toString();
         // The progress handler set next divides by totalBytes clamped to at least 1, so a zero
         // total cannot divide by zero; 512 of 2048 bytes shows 25%.
         DownloadRequest request = new DownloadRequestBuilder(url, dirPath, fileName).setReadTimeout(3000).setConnectTimeout(3000).build();
         // Progress is shown as a percentage on the main thread.
         request.setOnProgressListener((Progress progress) -> BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
               new RunOnMainSuspend(new ProgressUpdateContinuation(fragment, (int) (progress.currentBytes * 100 / Math.max(progress.totalBytes, 1L)), null), null)));
         // The listener gets the fragment and the start time, so both outcome paths can update
         // this page's view.
         request.start(new DownloadCallback(fragment, startTime));
      } else {
         // getContext is null once the fragment is detached, and then the error message is
         // skipped.
         Context context = this.fragment.getContext();
         if (context != null) {
            ContextExKt.showNetworkError(context);
         }

         FragmentListStickerBinding binding = this.fragment.binding;
         if (binding != null) {
            ConstraintLayout viewDownloading = binding.viewDownloading;
            if (viewDownloading != null) {
               ViewUtils.hide(viewDownloading);
            }
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      return (Continuation) (new StickerDownloadContinuation(this.isDownload, this.fragment, (Continuation) completion));
   }

   @Override
   public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
      return ((StickerDownloadContinuation) (kotlin.coroutines.Continuation) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
