/*
 * Logs each finished media scan as two info lines under the tag ttt: first the scanned path, then
 * the content Uri it produced.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class AudioScanListener implements MediaScannerConnection.OnScanCompletedListener {
   public static final AudioScanListener INSTANCE = new AudioScanListener();

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      Log.i("ttt", "Scanned " + path + ":");
      Log.i("ttt", "-> uri=" + uri);
   }
}
