/*
 * Download listener that turns a finished frame archive into an extracted folder and reports the
 * result to the list. On completion it rebuilds the item's folder path, opens <id>.zip there,
 * writes each entry into that folder, deletes the archive and marks the item DOWNLOADED. Any
 * exception while unpacking takes the failure path instead, which removes the whole item folder,
 * shows the network error and marks the item ERROR. A download error does the same without
 * touching files. The fragment, item, position and context come from DownloadPermissionHandler.
 */
package app.frame2;

import app.util.FileUtils;

import app.enums.DownloadState;

import app.extension.ContextExKt;

import android.content.Context;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.FrameItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.sequences.SequencesKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class FrameDownloadTask implements OnDownloadListener {
    public final FrameListFragment fragment;

    public final FrameItem frameItem;

    public final int position;

    public final Context context;

    public FrameDownloadTask(FrameListFragment fragment, FrameItem frameItem, int position, Context context) {
        this.fragment = fragment;
        this.frameItem = frameItem;
        this.position = position;
        this.context = context;
    }

    /**
     * Nested try/finally blocks close the output stream, then the entry stream, then the zip file,
     * each through closeFinally, so a failure while closing is attached to an earlier exception
     * instead of replacing it.
     */
    @Override
    public final void onDownloadComplete() {
        FrameListFragment fragment1 = fragment;
        FrameItem item = frameItem;

        boolean isDownloadOk;
        try {
            StringBuilder dirBuilder = new StringBuilder();
            // This path must resolve to the folder the download wrote into; if the archive is not
            // there, the ZipFile constructor throws and the item ends as ERROR.
            File file = new File(MyApp.Companion.getInstance().getExternalFilesDir(null) + "/Frame");
            if (!file.exists()) {
                file.mkdirs();
            }
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            String dir = dirBuilder.append(absolutePath).append('/').append(fragment1.getCategoryId()).append('/').append(item.getId()).toString();
            new File(dir).mkdirs();
            StringBuilder zipFilePath = new StringBuilder();
            zipFilePath.append(dir).append(File.separator).append(item.getId()).append(".zip");
            ZipFile zipFile = new ZipFile(zipFilePath.toString());
            Throwable zipError = null;
            try {
                Enumeration enumeration = zipFile.entries();
                Intrinsics.checkNotNullExpressionValue(enumeration, "zip.entries()");
                // The entry enumeration is adapted to an iterator, and entries are handled in
                // archive order.
                Iterator iterator = SequencesKt.asSequence(CollectionsKt.iterator(enumeration)).iterator();
                while (iterator.hasNext()) {
                    ZipEntry entry = (ZipEntry) iterator.next();
                    InputStream inputStream = zipFile.getInputStream(entry);
                    Throwable inputError = null;
                    try {
                        File outFile = new File(dir + File.separator + entry.getName());
                        // Refuse entries that would be written outside the target folder
                        if (!outFile.getCanonicalPath().startsWith(new File(dir).getCanonicalPath() + File.separator)) {
                            throw new IOException("Zip entry outside target folder: " + entry.getName());
                        }
                        if (entry.isDirectory()) {
                            outFile.mkdirs();
                            // The continue still runs the finally below, so the entry stream is
                            // closed for directory entries too.
                            continue;
                        }
                        // Parent folders are created here because a file entry may come before its
                        // directory entry, or have none.
                        outFile.getParentFile().mkdirs();
                        FileOutputStream fileOutputStream = new FileOutputStream(outFile);
                        Throwable outputError = null;
                        try {
                            Intrinsics.checkNotNullExpressionValue(inputStream, "input");
                            ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                        } catch (Throwable th) {
                            outputError = th;
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(fileOutputStream, outputError);
                        }
                    } catch (Throwable th) {
                        inputError = th;
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(inputStream, inputError);
                    }
                }
            } catch (Throwable th) {
                zipError = th;
                throw th;
            } finally {
                CloseableKt.closeFinally(zipFile, zipError);
            }
            // The archive is removed only after every entry has been written; a failed delete is
            // only logged, and the item still counts as downloaded.
            try {
                new File(zipFilePath.toString()).delete();
            } catch (Exception deleteError) {
                deleteError.printStackTrace();
            }
            isDownloadOk = true;
        } catch (Exception unzipError) {
            unzipError.printStackTrace();
            isDownloadOk = false;
        }
        if (isDownloadOk) {
            FrameListFragment.updateFrameItem(fragment, frameItem, position, DownloadState.DOWNLOADED);
        } else {
            StringBuilder sb = new StringBuilder();
            String rootPath = FileUtils.buildPath(MyApp.Companion, null, new StringBuilder(), "/Frame");
            File file2 = new File(rootPath);
            if (!file2.exists()) {
                file2.mkdirs();
            }
            String absolutePath2 = file2.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath2, "file.absolutePath");
            String dir2 = sb.append(absolutePath2).append('/').append(fragment.getCategoryId()).append('/').append(frameItem.getId()).toString();
            try {
                // Removing the whole category/id folder drops any partly extracted files;
                // deleteRecursively returns false when something remains, which is only logged.
                if (!FilesKt.deleteRecursively(new File(dir2))) {
                    new IOException("Could not delete folder: " + dir2).printStackTrace();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }

            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // An extraction failure is reported with the same network error message as a failed
            // download.
            ContextExKt.showNetworkError(context);
            FrameListFragment.updateFrameItem(fragment, frameItem, position, DownloadState.ERROR);
        }
    }

    /**
     * Called by the downloader when the transfer fails; no files are cleaned up here, and the item
     * is only marked ERROR so a later click can retry it.
     */
    @Override
    public final void onError(Error error) {
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ContextExKt.showNetworkError(context);
        FrameListFragment.updateFrameItem(fragment, frameItem, position, DownloadState.ERROR);
    }
}
