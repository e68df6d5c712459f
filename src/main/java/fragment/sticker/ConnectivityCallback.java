package fragment.sticker;

import df.AppCoroutineUtils;
import app.extension.RunOnMainSuspend;
import app.util.ScopeFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

/**
 * Receives whether the network is reachable and passes it to StickerDownloadContinuation on a
 * main-dispatcher scope, because that code updates views.
 */
public final class ConnectivityCallback extends Lambda implements Function1 {
   public final ListStickerFragment fragment;

   public ConnectivityCallback(ListStickerFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object isConnected) {
      boolean connected = (Boolean) isConnected;
      String message = "appdebug connected = " + connected;
      System.out.println(message);
      StickerDownloadContinuation download = new StickerDownloadContinuation(connected, this.fragment, null);
      AppCoroutineUtils.launch(ScopeFactory.createScope(Dispatchers.getMain()), null, new RunOnMainSuspend(download, null), 3);
      return Unit.INSTANCE;
   }
}
