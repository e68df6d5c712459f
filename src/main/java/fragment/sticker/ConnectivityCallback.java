/*
 * Takes a network-availability flag, logs it, and launches a main-dispatcher coroutine that runs
 * StickerDownloadContinuation with that flag. The flag decides whether the sticker download starts
 * or the network error is shown, and either way on the UI thread.
 */
package fragment.sticker;

import app.extension.RunOnMainSuspend;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ConnectivityCallback extends Lambda implements Function1 {
   public final ListStickerFragment fragment;

   public ConnectivityCallback(ListStickerFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object isConnected) {
      // The argument is cast to Boolean and unboxed, so anything but a non-null Boolean throws
      // here.
      boolean connected = (Boolean) isConnected;
      String message = "appdebug connected = " + connected;
      System.out.println(message);
      StickerDownloadContinuation download = new StickerDownloadContinuation(connected, this.fragment, null);
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunOnMainSuspend(download, null));
      return Unit.INSTANCE;
   }
}
