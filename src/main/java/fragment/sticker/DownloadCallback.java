/*
 * Handles the outcome of one sticker page download. On error it logs the server message with the
 * elapsed time, shows a network error and hides the loading view. On completion it hides the
 * download group, unpacks S_<page>.zip from the stickers folder into that same folder and marks
 * the archive for deletion at exit. Both paths end in updateDownloadState, which checks the files
 * on disk and sets the final view state.
 */
package fragment.sticker;

import app.binding.FragmentListStickerBinding;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import app.extension.ContextExKt;
import app.extension.ViewUtils;
import app.util.FileUtils;

import android.content.Context;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.sequences.SequencesKt;

public final class DownloadCallback implements OnDownloadListener {
   /**
    * Wall-clock start of the request in millis, used only to log how long a failed download took.
    */
   public final long startTime;
   public final ListStickerFragment fragment;

   public DownloadCallback(ListStickerFragment fragment, long startTime) {
      this.fragment = fragment;
      this.startTime = startTime;
   }

   @Override
   public final void onError(Error error) {
      long elapsed = System.currentTimeMillis() - this.startTime;
      String result;
      // error may be null, and then the log shows null in place of its message.
      if (error != null) {
         result = error.getServerErrorMessage();
      } else {
         result = null;
      }

      Log.d("appdebug", new StringBuilder("ListStickerFragment_onError_121: ").append(result).append(" --- ").append(elapsed).toString());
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

      // The files on disk decide the outcome, so a page that is already complete still reports
      // DOWNLOADED; otherwise the download group comes back and NOT_DOWNLOAD is sent.
      this.fragment.updateDownloadState();
   }

   @Override
   public final void onDownloadComplete() {
      try {
         FragmentListStickerBinding binding = this.fragment.binding;
         if (binding != null) {
            Group groupDownload = binding.groupDownload;
            if (groupDownload != null) {
               ViewUtils.hide(groupDownload);
            }
         }

         StringBuilder pathBuilder = new StringBuilder();
         // This is the same stickers folder StickerDownloadContinuation saved the archive into, so
         // zipPath points at the downloaded file.
         String stickersPath = FileUtils.buildPath(MyApp.appContext, null, pathBuilder, "/Stickers");
         File stickersDir = new File(stickersPath);
         if (!stickersDir.exists()) {
            stickersDir.mkdirs();
         }

         String absolutePath = stickersDir.getAbsolutePath();
         String separator = File.separator;
         // Entries are resolved against the stickers folder, not pagePath, so an entry named
         // S_3/s_1.png lands at Stickers/S_3/s_1.png, the path updateDownloadState checks.
         String pagePath = new StringBuilder(absolutePath).append(separator).append("S_").append(this.fragment.page).toString();
         new File(pagePath).mkdirs();
         String zipPath = new StringBuilder().append(absolutePath).append(separator).append("S_").append(this.fragment.page).append(".zip").toString();
         ZipFile zip = new ZipFile(zipPath);
         // Each failure holder keeps the body's error, so closeFinally closes the resource and
         // adds any close error to it as suppressed.
         Throwable zipError = null;
         try {
            Iterator iterator = SequencesKt.asSequence(CollectionsKt.iterator(zip.entries())).iterator();

            // Extract every entry of the archive into the stickers folder
            while (iterator.hasNext()) {
               ZipEntry entry = (ZipEntry) iterator.next();
               // Names whose canonical path leaves the stickers folder, such as ../x.png, return
               // null and are skipped.
               File target = resolveEntry(stickersDir, entry.getName());
               if (target == null) {
                  continue;
               }
               if (entry.isDirectory()) {
                  target.mkdirs();
                  continue;
               }
               // Parent folders are made here too, because a file entry may come before its
               // directory entry or have none.
               target.getParentFile().mkdirs();
               InputStream input = zip.getInputStream(entry);
               Throwable inputError = null;
               try {
                  FileOutputStream output = new FileOutputStream(target);
                  Throwable outputError = null;
                  try {
                     ByteStreamsKt.copyTo(input, output, 8192);
                  } catch (Throwable copyFailure) {
                     outputError = copyFailure;
                     throw copyFailure;
                  } finally {
                     CloseableKt.closeFinally(output, outputError);
                  }
               } catch (Throwable entryFailure) {
                  inputError = entryFailure;
                  throw entryFailure;
               } finally {
                  CloseableKt.closeFinally(input, inputError);
               }
            }
         } catch (Throwable zipFailure) {
            zipError = zipFailure;
            throw zipFailure;
         } finally {
            CloseableKt.closeFinally(zip, zipError);
         }

         new File(zipPath).deleteOnExit();
         this.fragment.updateDownloadState();
      } catch (Throwable failure) {
         // Checked failures, such as an IOException from opening the archive, leave the listener
         // unchanged, and updateDownloadState is not reached.
         throw sneakyThrow(failure);
      }
   }

   // Returns the file for an archive entry, or null if it lies outside the base folder
   private static File resolveEntry(File baseDir, String name) throws IOException {
      File target = new File(baseDir, name);
      // The trailing separator stops a sibling folder that shares the prefix, such as Stickers2,
      // from passing startsWith.
      String basePath = baseDir.getCanonicalPath() + File.separator;
      if (!target.getCanonicalPath().startsWith(basePath)) {
         return null;
      }
      return target;
   }

   // Rethrows any exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original Throwable is thrown as is; the return type only
      // lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
