/*
 * Typed holder for a sticker-list screen with a download area: the list, a Group, a
 * ProgressDownloadView, two labels and a downloading container. There is no inflate or bind, so
 * every view is supplied through the public constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.ui.customview.ProgressDownloadView;

/**
 * View binding of res/layout/fragment_list_sticker.xml.
 */
public final class FragmentListStickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView detailStickersRV;
    /**
     * A ConstraintLayout Group sets the visibility of the views it references. It is not a
     * container that holds them.
     */
    public final Group groupDownload;
    public final ProgressDownloadView progressDownload;
    public final TextView tvDownloadFree;
    public final TextView tvPercentDownload;
    public final ConstraintLayout viewDownloading;

    public FragmentListStickerBinding(ConstraintLayout root, RecyclerView detailStickersRV, Group groupDownload, ProgressDownloadView progressDownload, TextView tvDownloadFree, TextView tvPercentDownload, ConstraintLayout viewDownloading) {
        this.root = root;
        this.detailStickersRV = detailStickersRV;
        this.groupDownload = groupDownload;
        this.progressDownload = progressDownload;
        this.tvDownloadFree = tvDownloadFree;
        this.tvPercentDownload = tvPercentDownload;
        this.viewDownloading = viewDownloading;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
