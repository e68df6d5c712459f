/*
 * Shows one sticker page as a five-column grid and tracks whether that page's stickers are present
 * on disk. initData reads the page from the key_page argument, checks the files through
 * updateDownloadState and fills the adapter with getItemCount(page) items. Tapping the
 * free-download text checks the network. It then either runs EffectDownloader in an IO coroutine
 * or calls ConnectivityCallback directly with false. Download outcomes come back into
 * updateDownloadState, which toggles the download group and loading view and reports DOWNLOADED or
 * NOT_DOWNLOAD through onStateChanged.
 */
package fragment.sticker;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StickerDetailAdapter;
import app.base.BaseFragment;
import app.binding.FragmentListStickerBinding;
import app.enums.DownloadState;
import app.extension.ContextExKt;
import app.extension.RunOnIoSuspend;
import app.extension.ViewUtils;
import app.media.EffectDownloader;
import app.media.ViewExtensions;
import app.util.FileUtils;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.StickerItem;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ListStickerFragment extends BaseFragment<FragmentListStickerBinding> {
    public static final int DEFAULT_PAGE = 0;
    
    /**
     * Result of the last updateDownloadState check; in this class only that method writes it.
     */
    public boolean isDownloaded;
    /**
     * StickerClickHandler calls this with each clicked item; while it is null, clicks are ignored.
     */
    public Function1<? super StickerItem, Unit> onStickerSelected;
    /**
     * Page index from the arguments, 0 if absent; it names the folder and archive S_<page> and
     * selects the item count.
     */
    public int page;
    public StickerDetailAdapter stickerDetailAdapter;
    /**
     * Receives DOWNLOADING from StickerDownloadContinuation and DOWNLOADED or NOT_DOWNLOAD from
     * updateDownloadState; it may be null.
     */
    public Function1<? super DownloadState, Unit> onStateChanged;
    
    public ListStickerFragment() {
        super(BindingInflater.ListStickerInflater.INSTANCE);
    }
    
    @Override
    public final void initAction() {
        final class DownloadClick extends Lambda implements Function1 {

            public DownloadClick() {
                super(1);
            }
            
            @Override
            public Object invoke(Object view) {
                Intrinsics.checkNotNull(ListStickerFragment.this.binding);
                ConstraintLayout viewDownloading = ListStickerFragment.this.binding.viewDownloading;
                // The loading view is shown before the network check, so the offline path relies
                // on StickerDownloadContinuation to hide it again.
                ViewUtils.show(viewDownloading);
                Log.d("appdebug", "ListStickerFragment_initAction_86: ");
                Context context = ListStickerFragment.this.requireContext();
                ConnectivityCallback callback = new ConnectivityCallback(ListStickerFragment.this);
                // Offline, the callback is called directly with false, which still posts the error
                // and the hiding of the loading view to the main dispatcher.
                if (!ContextExKt.isNetworkAvailable(context)) {
                    callback.invoke(Boolean.FALSE);
                } else {
                    // EffectDownloader gets the connectivity callback and runs off the main thread
                    // in an IO-dispatcher coroutine.
                    EffectDownloader downloader = new EffectDownloader(context, callback, null);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunOnIoSuspend(downloader, null));
                }
                return Unit.INSTANCE;
            }
        }
        
        Intrinsics.checkNotNull(this.binding);
        final TextView tvDownloadFree = this.binding.tvDownloadFree;
        ViewExtensions.setDebouncedClickListener(tvDownloadFree, new DownloadClick());
        Intrinsics.checkNotNull(this.binding);
        // Setting any click listener makes the overlay clickable, so touches on it do not reach
        // the views underneath.
        this.binding.viewDownloading.setOnClickListener(EmptyClickListener.INSTANCE);
    }
    
    @Override
    public final void initData() {
        Bundle arguments = this.getArguments();
        // A missing bundle or key gives page 0, which updateDownloadState always treats as
        // downloaded.
        this.page = arguments != null ? arguments.getInt("key_page") : 0;
        // The state is checked before the adapter is built, so the download group is already set
        // when the grid fills.
        this.updateDownloadState();
        int itemCount = this.getItemCount(this.page);
        this.stickerDetailAdapter = new StickerDetailAdapter(this.requireContext(), this.page, itemCount, new StickerClickHandler(this));
        Intrinsics.checkNotNull(this.binding);
        RecyclerView detailStickersRV = this.binding.detailStickersRV;
        detailStickersRV.setAdapter(this.stickerDetailAdapter);
        detailStickersRV.setLayoutManager(new GridLayoutManager(this.requireContext(), 5));
    }

    @Override
    public final void initObserver() {
    }
    
    /**
     * Checks that every sticker of the current page exists under Stickers/S_<page> and deletes a
     * partial set. It then shows or hides the download group and reports the result.
     */
    public final void updateDownloadState() {
        StringBuilder pageBuilder = new StringBuilder();
        StringBuilder pathBuilder = new StringBuilder();
        String stickersPath = FileUtils.buildPath(MyApp.appContext, null, pathBuilder, "/Stickers");
        File stickersDir = new File(stickersPath);
        if (!stickersDir.exists()) {
            stickersDir.mkdirs();
        }
        String absolutePath = stickersDir.getAbsolutePath();
        String pagePath = pageBuilder.append(absolutePath).append(File.separator).append("S_").append(this.page).toString();
        File pageDir = new File(pagePath);
        pageDir.mkdirs();
        int index = 1;
        if (this.page == 0) {
            // Page 0 needs no download
            isDownloaded = true;
        } else if (pageDir.exists()) {
            File[] files = pageDir.listFiles();
            if (files != null && files.length != 0) {
                // For page 3 the count is 45, so s_1.png through s_45.png are checked in order,
                // and the first missing one ends the loop.
                int itemCount = this.getItemCount(this.page);
                // The page is assumed complete here and marked incomplete on the first missing
                // file.
                isDownloaded = true;
                // Every sticker s_1.png .. s_N.png of the page has to be present
                if (1 <= itemCount) {
                    while (true) {
                        StringBuilder fileBuilder = new StringBuilder();
                        StringBuilder dirBuilder = new StringBuilder();
                        String dirPath = FileUtils.buildPath(MyApp.appContext, null, dirBuilder, "/Stickers");
                        File dir = new File(dirPath);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        String dirAbsolutePath = dir.getAbsolutePath();
                        String stickerPath = fileBuilder.append(dirAbsolutePath).append("/S_").append(this.page).append("/s_").append(index).append(".png").toString();
                        File stickerFile = new File(stickerPath);
                        if (!stickerFile.exists()) {
                            String message = new StringBuilder().append("file not = ").append(stickerFile.getAbsolutePath()).toString();
                            Log.d("appdebug", message);
                            isDownloaded = false;
                            break;
                        }
                        // The loop stops after index equals itemCount; a count of 0 skips the loop
                        // and leaves the page counted as downloaded.
                        if (index == itemCount) {
                            break;
                        }
                        index = index + 1;
                    }
                }
                // For an incomplete page, the existing files are deleted right away.
                if (!isDownloaded) {
                    File[] pageFiles = pageDir.listFiles();
                    if (pageFiles != null) {
                        int fileIndex = 0;
                        int length = pageFiles.length;
                        while (fileIndex < length) {
                            // Only direct children are deleted, and delete returns false for a
                            // subfolder that is not empty.
                            pageFiles[fileIndex].delete();
                            fileIndex = fileIndex + 1;
                        }
                    }
                }
            }
        } else {
            isDownloaded = false;
        }
        // binding may already be null when the view is gone, so each UI step is guarded while the
        // listener still fires.
        if (isDownloaded) {
            FragmentListStickerBinding binding = this.binding;
            if (binding != null) {
                Group groupDownload = binding.groupDownload;
                if (groupDownload != null) {
                    ViewUtils.hide(groupDownload);
                }
            }
            Function1<? super DownloadState, Unit> listener = this.onStateChanged;
            if (listener != null) {
                listener.invoke(DownloadState.DOWNLOADED);
            }
        } else {
            FragmentListStickerBinding binding = this.binding;
            if (binding != null) {
                Group groupDownload = binding.groupDownload;
                if (groupDownload != null) {
                    ViewUtils.show(groupDownload);
                }
            }
            FragmentListStickerBinding currentBinding = this.binding;
            if (currentBinding != null) {
                ConstraintLayout viewDownloading = currentBinding.viewDownloading;
                // Hiding the loading view here ends the loading display after a failed or
                // incomplete download.
                if (viewDownloading != null) {
                    ViewUtils.hide(viewDownloading);
                }
            }
            Function1<? super DownloadState, Unit> listener = this.onStateChanged;
            if (listener != null) {
                listener.invoke(DownloadState.NOT_DOWNLOAD);
            }
        }
    }
    
    /**
     * Fixed sticker counts per page: 30 for pages 0, 7 and 8, the listed counts for pages 1 to 12,
     * and 0 for any other page, such as a negative index.
     */
    public final int getItemCount(int page) {
        int itemCount = 30;
        switch(page) {
            case 0:
            case 7:
            case 8:
                break;
            case 1:
                itemCount = 40;
                break;
            case 2:
                itemCount = 32;
                break;
            case 3:
                itemCount = 45;
                break;
            case 4:
                itemCount = 25;
                break;
            case 5:
                itemCount = 36;
                break;
            case 6:
                itemCount = 33;
                break;
            case 9:
                itemCount = 26;
                break;
            case 10:
                itemCount = 29;
                break;
            case 11:
                itemCount = 18;
                break;
            case 12:
                itemCount = 23;
                break;
            default:
                itemCount = 0;
                break;
        }
        return itemCount;
    }
}
