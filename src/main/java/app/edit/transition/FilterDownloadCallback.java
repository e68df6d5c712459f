/*
 * Handles the outcome of one filter archive download for one adapter row. On error it shows a
 * network error if the fragment still has a context, then asks staticAdapter to refresh that row.
 * On completion it creates F_<index> under the Filter folder with one subfolder per aspect ratio,
 * extracts the archive's PNG entries into the Filter folder of the app's external files dir,
 * deletes the archive and then refreshes the row. Both paths need tool.staticAdapter to be set, or
 * they throw an uninitialized-property exception instead of refreshing.
 */
package app.edit.transition;

import android.content.Context;
import android.util.Log;

import app.adapter.FilterAdapter;
import app.enums.AspectRatio;
import app.extension.ContextExKt;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.FilterItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * All four fields are fixed at construction, so the row refreshed is the position captured when
 * the download began, whatever item sits there now.
 */
public final class FilterDownloadCallback implements com.downloader.OnDownloadListener {
    public final EffectToolFragment tool;
    public final FilterItem item;
    /**
     * A directory prefix that must end with a separator, because the archive name is appended
     * directly: ".../Filter/" + "F_7.zip".
     */
    public final String savePath;
    public final int position;

    @Override
    public final void onError(com.downloader.Error error) {
        // Only the refresh below changes app state; this log line does not.
        Log.d("devtag", "FilterToolFragment_onError_109: ");
        Context context = this.tool.getContext();
        if (context != null) {
            ContextExKt.showNetworkError(context);
        }

        // Throws when the adapter was never assigned, so the refresh is skipped.
        FilterAdapter adapter = this.tool.staticAdapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("effectStaticAdapter");
            throw null;
        }

        // Passes both the row and the filter index, so the adapter gets the row and the item it
        // belongs to.
        adapter.refreshDownloadState(this.position, this.item.getIndex());
    }

    @Override
    public final void onDownloadComplete() {
        // The whole body sits in one try so that any throwable, including the checked IOException
        // from ZipFile, reaches sneakyThrow and is rethrown without a throws clause.
        try {
            Log.d("devtag", "FilterToolFragment_onDownloadComplete_104: ");
            int filterId = this.item.getIndex();
            // For index 7 this is savePath + "F_7.zip", the same name FilterDownloadHandler
            // downloads to, so the two must stay in step.
            String fileZip = this.savePath + "F_" + this.item.getIndex() + ".zip";
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder dirBuilder = new StringBuilder();
            // mkdirs is called only when the folder is missing, and its result is not checked, so
            // a failure shows up later as an IO error.
            File filterDir = new File(app.util.FileUtils.buildPath(MyApp.Companion, null, dirBuilder, "/Filter"));
            if (!filterDir.exists()) {
                filterDir.mkdirs();
            }

            String filterDirPath = filterDir.getAbsolutePath();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filterDirPath, "file.absolutePath");
            // For index 7 this gives <filter dir>/F_7, the parent of the aspect-ratio folders made
            // below.
            String filePath = stringBuilder.append(filterDirPath).append(File.separator).append("F_").append(filterId).toString();

            // One folder per aspect ratio, named after its data with ':' replaced by '_'
            for (AspectRatio ratio : AspectRatio.values()) {
                // A data value of "16:9" would give the folder F_7/16_9.
                String ratioName = kotlin.text.StringsKt.replace(ratio.getData(), ":", "_", false);
                File file = new File(filePath + File.separator + ratioName);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }

            // Extract the PNG entries of the downloaded archive
            ZipFile zipFile = new ZipFile(fileZip);
            // Holds the error thrown inside the zip block, so closeFinally can report it together
            // with any failure on close.
            Throwable zipError = null;
            try {
                Enumeration entries = zipFile.entries();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(entries, "zip.entries()");
                // Wraps the zip's Enumeration in a Kotlin sequence iterator, so the loop visits
                // every entry exactly once.
                Iterator iterator = kotlin.sequences.SequencesKt.asSequence(kotlin.collections.CollectionsKt.iterator(entries)).iterator();

                while (iterator.hasNext()) {
                    ZipEntry entry = (ZipEntry) iterator.next();
                    // The stream is opened before the name test, so skipped entries are also
                    // opened; the continue still runs the finally below, which closes them.
                    InputStream input = zipFile.getInputStream(entry);
                    Throwable inputError = null;

                    try {
                        String name = entry.getName();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "entry.name");
                        // The test is case-sensitive and does not need a dot: "a.PNG" is skipped,
                        // while "xpng" is kept.
                        if (!name.endsWith("png")) {
                            continue;
                        }

                        StringBuilder imageBuilder = new StringBuilder();
                        // This target is the external files dir plus "/Filter", built again for
                        // each entry and separate from the F_<index> folders made above.
                        File imageDir = new File(MyApp.Companion.getInstance().getExternalFilesDir(null) + "/Filter");
                        if (!imageDir.exists()) {
                            imageDir.mkdirs();
                        }

                        String path = imageDir.getAbsolutePath();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
                        // The entry name is appended as it stands, so a name such as
                        // "F_7/16_9/a.png" lands at that relative path; FileOutputStream creates
                        // no missing parent folders.
                        String pathImg = imageBuilder.append(path).append(File.separator).append(entry.getName()).toString();
                        File imageFile = new File(pathImg);
                        // Skip entries whose name would place them outside the filter folder
                        if (!imageFile.getCanonicalPath().startsWith(imageDir.getCanonicalPath() + File.separator)) {
                            // For example, a name such as "../a.png" resolves to a path outside
                            // imageDir, so it is skipped and nothing is written.
                            continue;
                        }

                        // Opening the file this way replaces any earlier file with the same name.
                        FileOutputStream output = new FileOutputStream(imageFile);
                        // Output, input and the zip each keep the error from their own block and
                        // pass it with the resource to closeFinally in finally. The error is still
                        // rethrown.
                        Throwable outputError = null;

                        try {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(input, "input");
                            // Copies the whole entry with an 8192-byte buffer; an IO failure here
                            // passes through all three finally blocks before it leaves the method.
                            kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
                        } catch (Throwable e) {
                            outputError = e;
                            throw e;
                        } finally {
                            // closeFinally closes the stream; if an error is already pending, a
                            // failure on close is added to it as suppressed rather than replacing
                            // it.
                            kotlin.io.CloseableKt.closeFinally(output, outputError);
                        }
                    } catch (Throwable e) {
                        inputError = e;
                        throw e;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(input, inputError);
                    }
                }
            } catch (Throwable e) {
                zipError = e;
                throw e;
            } finally {
                // Closing happens whether or not extraction succeeded, and it runs after both
                // inner streams are closed.
                kotlin.io.CloseableKt.closeFinally(zipFile, zipError);
            }

            // The archive is removed only after the full extraction succeeds; if anything throws,
            // the zip stays on disk and the row is not refreshed.
            File zip = new File(fileZip);
            if (zip.exists()) {
                zip.delete();
            }

            FilterAdapter adapter = this.tool.staticAdapter;
            if (adapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("effectStaticAdapter");
                throw null;
            }

            // The row is refreshed only after extraction and deletion, so the adapter sees the
            // extracted files.
            adapter.refreshDownloadState(this.position, this.item.getIndex());
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged; the throw in sneakyThrow means the return
            // value is never used.
            throw sneakyThrow(thrown);
        }
    }

    public FilterDownloadCallback(EffectToolFragment tool, FilterItem item, String savePath, int position) {
        this.tool = tool;
        this.item = item;
        this.savePath = savePath;
        this.position = position;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is not checked at run time, so the original throwable is
        // rethrown as it is, even a checked one.
        throw (T) thrown;
    }
}
