package fragment.sticker;

import app.binding.FragmentListStickerBinding;
import app.download.DownloadHelper;
import app.download.DownloadRequest;
import app.download.DownloadRequestConfig;
import app.enums.DownloadState;
import app.extension.ContextExKt;
import app.extension.ViewUtils;
import app.util.ActivityCallbackObserver;
import app.util.FileUtils;
import app.util.ResponseParser;
import app.util.ResultHelper;
import app.util.StringUtils;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.util.ApiHelper;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   c = "com.dorvetor.videoslideshow.videomaker.fragment.sticker.ListStickerFragment$initAction$1$1$1",
   f = "ListStickerFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class StickerDownloadContinuation extends SuspendLambda implements Function1 {
   public final ListStickerFragment fragment;
   public final boolean isDownload;

   public StickerDownloadContinuation(boolean isDownload, ListStickerFragment fragment, Continuation<? super StickerDownloadContinuation> completion) {
      super(1, (Continuation) completion);
      this.isDownload = isDownload;
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultHelper.throwOnFailure(result);
      if (this.isDownload) {
         ListStickerFragment fragment = this.fragment;
         long startTime = System.currentTimeMillis();
         Function1 listener = fragment.onStateChanged;
         if (listener != null) {
            listener.invoke(DownloadState.DOWNLOADING);
         }

         FragmentListStickerBinding binding = fragment.binding;
         // The binding must still exist here; if the view is gone before this runs, checkNotNull
         // throws.
         Intrinsics.checkNotNull(binding);
         ConstraintLayout viewDownloading = binding.viewDownloading;
         ViewUtils.show(viewDownloading);
         // The server path and the local file name are built from the same page number.
         // DownloadCallback later opens the local file by that name.
         String url = StringUtils.buildPagePath((new StringBuilder()).append(ApiHelper.instance.urlResource()).append("sticker/S_"), fragment.page, ".zip");
         StringBuilder dirBuilder = new StringBuilder();
         StringBuilder pathBuilder = new StringBuilder();
         String stickersPath = FileUtils.buildPath(MyApp.appContext, null, pathBuilder, "/Stickers");
         File stickersDir = new File(stickersPath);
         if (!stickersDir.exists()) {
            stickersDir.mkdirs();
         }

         String absolutePath = stickersDir.getAbsolutePath();
         String dirPath = dirBuilder.append(absolutePath).append(File.separator).toString();
         String fileName = StringUtils.buildPagePath(new StringBuilder("S_"), fragment.page, ".zip");
         DownloadRequestConfig config = new DownloadRequestConfig(url, dirPath, fileName);
         config.readTimeout = 3000;
         config.connectTimeout = 3000;
         DownloadRequest request = new DownloadRequest(config);
         request.helper = DownloadHelper.INSTANCE;
         request.parser = ResponseParser.DEFAULT;
         request.observer = new ActivityCallbackObserver(fragment, 5);
         request.start(new DownloadCallback(fragment, startTime));
      } else {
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
   public final Object invoke(Object completion) {
      return ((StickerDownloadContinuation) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
