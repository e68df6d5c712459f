/*
 * Finishes a filter download started by FilterClickLambda. On success, it opens the F_<index>.zip
 * saved under zipPath, prepares an F_<index> folder with one subfolder per aspect ratio, writes
 * the zip's png entries into the external files Filter folder, deletes the zip and refreshes the
 * adapter row. On failure, it shows the network error and refreshes the row. Any exception during
 * completion is rethrown unchecked, so in that case the refresh is skipped.
 */
package app.effect;

import android.content.Context;
import android.util.Log;


import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.FilterItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.adapter.FilterAdapter;
import app.enums.AspectRatio;
import app.extension.ContextExKt;
import app.util.FileUtils;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

public final class FilterDownloadListener implements OnDownloadListener {
    public final EffectToolFragment fragment;

    public final FilterItem item;

    public final String zipPath;

    public final int position;

    @Override
    public final void onError(Error error) {
        Log.d("devlog", "FilterToolFragment_onError_109: ");
        Context context = fragment.requireContext();
        ContextExKt.showNetworkError(context);
        FilterAdapter effectStaticAdapter = fragment.effectStaticAdapter;
        // This is the same refresh as on success, so the row is redrawn whether or not the
        // download worked.
        effectStaticAdapter.refreshDownloadState(position, item.getIndex());
    }

    @Override
    public final void onDownloadComplete() {
        try {
            Log.d("devlog", "FilterToolFragment_onDownloadComplete_104: ");
            int index = item.getIndex();
            // zipPath already ends in a separator, so with index 3 this yields <folder>/F_3.zip,
            // which is the name FilterClickLambda downloaded to.
            String zipFilePath = zipPath + "F_" + item.getIndex() + ".zip";
            StringBuilder builder = new StringBuilder();
            String filterFolderPath = FileUtils.buildPath(MyApp.Companion, null, new StringBuilder(), "/Filter");
            File filterFolder = new File(filterFolderPath);
            if (!filterFolder.exists()) {
                filterFolder.mkdirs();
            }
            String unzipFolderPath = builder.append(filterFolder.getAbsolutePath()).append(File.separator).append("F_").append(index).toString();

            // 화면 비율마다 하위 폴더를 만든다.
            for (AspectRatio ratio : AspectRatio.values()) {
                // Colons are swapped for underscores to build the folder name, so a ratio of 16:9
                // would map to 16_9.
                String ratioName = ratio.getData().replace(":", "_");
                File ratioFolder = new File(unzipFolderPath + File.separator + ratioName);
                if (!ratioFolder.exists()) {
                    ratioFolder.mkdirs();
                }
            }

            // png 항목만 Filter 폴더로 풀어낸다.
            try (ZipFile zipFile = new ZipFile(zipFilePath)) {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    try (InputStream input = zipFile.getInputStream(entry)) {
                        // Only names ending in png are written and every other entry is skipped;
                        // the skipped entry's stream is still closed by the try-with-resources.
                        if (!entry.getName().endsWith("png")) {
                            continue;
                        }
                        StringBuilder outputPath = new StringBuilder();
                        File outputFolder = new File(MyApp.Companion.getInstance().getExternalFilesDir(null) + "/Filter");
                        if (!outputFolder.exists()) {
                            outputFolder.mkdirs();
                        }
                        // Entries are written under the output folder by their own name, not into
                        // the F_<index> ratio folders made above.
                        File outputFile = new File(outputPath.append(outputFolder.getAbsolutePath()).append(File.separator)
                                .append(entry.getName()).toString());
                        // 대상 폴더 밖을 가리키는 항목은 건너뛴다.
                        if (!outputFile.getCanonicalPath().startsWith(outputFolder.getCanonicalPath() + File.separator)) {
                            continue;
                        }
                        try (FileOutputStream output = new FileOutputStream(outputFile)) {
                            kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
                        }
                    }
                }
            }

            File zipFileOnDisk = new File(zipFilePath);
            if (zipFileOnDisk.exists()) {
                // The zip is removed only after all entries are written; if extraction throws, the
                // zip is left on disk.
                zipFileOnDisk.delete();
            }
            FilterAdapter effectStaticAdapter = fragment.effectStaticAdapter;
            effectStaticAdapter.refreshDownloadState(position, item.getIndex());
        } catch (Throwable thrown) {
            // Because of the rethrow, a failure anywhere above skips both the delete and the
            // adapter refresh.
            throw sneakyThrow(thrown);
        }
    }

    public FilterDownloadListener(EffectToolFragment fragment, FilterItem item, String zipPath, int position) {
        this.fragment = fragment;
        this.item = item;
        this.zipPath = zipPath;
        this.position = position;
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees that the path ends.
        throw (T) thrown;
    }
}
