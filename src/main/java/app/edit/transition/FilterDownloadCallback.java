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
 * Completion of one filter archive download. On success it prepares per-ratio folders, extracts
 * the PNG entries, deletes the archive, and then refreshes the row.
 */
public final class FilterDownloadCallback implements b4.b_2 {
    public final EffectToolFragment tool;
    public final FilterItem item;
    public final String savePath;
    public final int position;

    /**
     * On failure the toast needs an attached fragment; the row refresh runs regardless.
     */
    @Override
    public final void a(b4.a_2 error) {
        Log.d("devtag", "FilterToolFragment_onError_109: ");
        Context context = this.tool.h();
        if (context != null) {
            ContextExKt.showNetworkError(context);
        }

        FilterAdapter adapter = this.tool.staticAdapter;
        if (adapter == null) {
            k3.f_2.n("effectStaticAdapter");
            throw null;
        }

        adapter.refreshDownloadState(this.position, this.item.getId());
    }

    @Override
    public final void b() {
        try {
            Log.d("devtag", "FilterToolFragment_onDownloadComplete_104: ");
            int filterId = this.item.getId();
            // This is the same name FilterDownloadHandler gave the download: savePath
            // ".../Filter/" and id 7 give ".../Filter/F_7.zip".
            String fileZip = this.savePath + "F_" + this.item.getId() + ".zip";
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder dirBuilder = new StringBuilder();
            File filterDir = new File(a5.x0_2.c(MyApp.Companion, null, dirBuilder, "/Filter"));
            if (!filterDir.exists()) {
                filterDir.mkdirs();
            }

            String filterDirPath = filterDir.getAbsolutePath();
            k3.f_2.g(filterDirPath, "file.absolutePath");
            String filePath = stringBuilder.append(filterDirPath).append(File.separator).append("F_").append(filterId).toString();

            // One folder per aspect ratio, named after its data with ':' replaced by '_'
            for (AspectRatio ratio : AspectRatio.values()) {
                // For example, a data value of 16:9 yields the folder F_<id>/16_9.
                String ratioName = bf.n_2.S(ratio.getData(), ":", "_");
                File file = new File(filePath + File.separator + ratioName);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }

            // Extract the PNG entries of the downloaded archive
            ZipFile zipFile = new ZipFile(fileZip);
            Throwable zipError = null;
            try {
                Enumeration entries = zipFile.entries();
                k3.f_2.g(entries, "zip.entries()");
                Iterator iterator = af.g_2.m(new ie.j_2(entries)).iterator();

                while (iterator.hasNext()) {
                    ZipEntry entry = (ZipEntry) iterator.next();
                    InputStream input = zipFile.getInputStream(entry);
                    Throwable inputError = null;

                    try {
                        String name = entry.getName();
                        k3.f_2.g(name, "entry.name");
                        // endsWith is case-sensitive and checks "png" without the dot, so an entry
                        // ending in ".PNG" is skipped.
                        if (!name.endsWith("png")) {
                            // continue still runs the finally block below, so the skipped entry's
                            // stream is closed.
                            continue;
                        }

                        StringBuilder imageBuilder = new StringBuilder();
                        // Images go to the external files directory, keeping each entry's own
                        // name. They are not written into the F_<id> ratio folders made above.
                        File imageDir = new File(MyApp.Companion.getInstance().getExternalFilesDir(null) + "/Filter");
                        if (!imageDir.exists()) {
                            imageDir.mkdirs();
                        }

                        String path = imageDir.getAbsolutePath();
                        k3.f_2.g(path, "file.absolutePath");
                        String pathImg = imageBuilder.append(path).append(File.separator).append(entry.getName()).toString();
                        File imageFile = new File(pathImg);
                        // Skip entries whose name would place them outside the filter folder
                        if (!imageFile.getCanonicalPath().startsWith(imageDir.getCanonicalPath() + File.separator)) {
                            continue;
                        }

                        FileOutputStream output = new FileOutputStream(imageFile);
                        // Output, input and the zip each keep the error from their own block and
                        // pass it with the resource to df.z_2.h in finally. The error is still
                        // rethrown.
                        Throwable outputError = null;

                        try {
                            k3.f_2.g(input, "input");
                            o9.e_2.u(input, output);
                        } catch (Throwable e) {
                            outputError = e;
                            throw e;
                        } finally {
                            df.z_2.h(output, outputError);
                        }
                    } catch (Throwable e) {
                        inputError = e;
                        throw e;
                    } finally {
                        df.z_2.h(input, inputError);
                    }
                }
            } catch (Throwable e) {
                zipError = e;
                throw e;
            } finally {
                df.z_2.h(zipFile, zipError);
            }

            // This is reached only when every entry was processed without throwing. A failed
            // extraction leaves the zip in place and skips the row refresh.
            File zip = new File(fileZip);
            if (zip.exists()) {
                zip.delete();
            }

            FilterAdapter adapter = this.tool.staticAdapter;
            if (adapter == null) {
                k3.f_2.n("effectStaticAdapter");
                throw null;
            }

            adapter.refreshDownloadState(this.position, this.item.getId());
        } catch (Throwable thrown) {
            // Checked errors from ZipFile or the file streams leave b() unchanged, without a
            // throws clause.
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
        throw (T) thrown;
    }
}
