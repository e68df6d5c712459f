/*
 * Applies LiveData updates to one of two screens. On the editor, a sticker bitmap result is drawn
 * into every sticker view with the matching id. On the picker, a chosen video album updates the
 * header name, the empty view, the video list and the album selection, and then the album list is
 * closed. The picker reads its views through a binding that may be null and skips any that are
 * missing, while the editor asserts that its binding is non-null.
 */
package scheduling;

import app.binding.AlbumBinding;
import app.binding.EditorBinding;
import binding.ActivityPickVideoNewBinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;
import com.dorvetor.videoslideshow.videomaker.activity.PickVideoActivityNew;
import com.dorvetor.videoslideshow.videomaker.model.AlbumVideo;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.ui.customview.StickerView;

import app.extension.ViewUtils;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

import androidx.viewbinding.ViewBinding;

import app.adapter.AlbumAdapter2;

import app.base.BaseListAdapter;

/**
 * LiveData observer for two screens; kind picks the onChanged body and the type of target (3:
 * EditImageActivity, any other value: PickVideoActivityNew), and a mismatch fails with
 * ClassCastException.
 */
public final class CallbackAdapter implements Observer {
    // Selects which callback body runs.
    public final int kind;
    /**
     * The activity that updates are applied to. It is held as a strong reference for as long as
     * this observer exists.
     */
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 3:
                EditImageActivity editImageActivity = (EditImageActivity) this.target;
                Pair pair = (Pair) obj;
                int i = EditImageActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(editImageActivity, "this$0");
                int id = ((StickerInfo) pair.getFirst()).getId();
                ViewBinding binding = editImageActivity.binding;
                Intrinsics.checkNotNull(binding);
                FrameLayout frameLayout = ((EditorBinding) binding).stickerContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.stickerContainer");
                // Every child of the sticker container is checked, so all views that share the
                // sticker id receive the bitmap, not only the first one.
                Iterator<View> it = ViewGroupKt.getChildren(frameLayout).iterator();
                while (it.hasNext()) {
                    View next = (View) it.next();
                    // Matching by view id assumes that any child with this id is a StickerView;
                    // another view type with the same id would make the cast throw.
                    if (next.getId() == id) {
                        ((StickerView) next).showBitmap((Bitmap) pair.getSecond(), true);
                    }
                }
                return;
            // The payload here is an AlbumVideo whose name and video list drive the picker screen.
            default:
                PickVideoActivityNew pickVideoActivityNew = (PickVideoActivityNew) this.target;
                AlbumVideo albumVideo = (AlbumVideo) obj;
                PickVideoActivityNew.Companion companion = PickVideoActivityNew.Companion;
                Intrinsics.checkNotNullParameter(pickVideoActivityNew, "this$0");
                // The binding is read again before each section and a null is skipped, so an
                // update that arrives after teardown changes nothing rather than throwing.
                ActivityPickVideoNewBinding progressBinding = (ActivityPickVideoNewBinding) pickVideoActivityNew.binding;
                if (progressBinding != null) {
                    ProgressBar progressBar = progressBinding.progressBar;
                    if (progressBar != null) {
                        ViewUtils.hide(progressBar);
                    }
                }
                View view = null;
                ActivityPickVideoNewBinding headerBinding = (ActivityPickVideoNewBinding) pickVideoActivityNew.binding;
                AlbumBinding albumBinding;
                TextView textView = (headerBinding == null || (albumBinding = headerBinding.toolBar) == null) ? null : albumBinding.album;
                if (textView != null) {
                    textView.setText(albumVideo.getName());
                }
                ActivityPickVideoNewBinding listBinding = (ActivityPickVideoNewBinding) pickVideoActivityNew.binding;
                if (!(listBinding == null || (view = listBinding.emptyView) == null)) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so the empty-state view shows only
                    // when the album has no videos.
                    view.setVisibility(albumVideo.getListVideo().isEmpty() ? 0 : 8);
                }
                BaseListAdapter baseListAdapter = pickVideoActivityNew.imageAdapter;
                if (baseListAdapter != null) {
                    baseListAdapter.setItems(albumVideo.getListVideo());
                }
                AlbumAdapter2 albumAdapter2 = pickVideoActivityNew.albumAdapter;
                if (albumAdapter2 != null) {
                    // The old selection is read before it is replaced so that both the old and new
                    // rows can be redrawn. For example, moving from the album at index 2 to the
                    // one at index 5 notifies rows 2 and 5.
                    AlbumVideo albumVideo2 = albumAdapter2.getSelectedAlbum();
                    albumAdapter2.setSelectedAlbum(albumVideo);
                    if (albumVideo2 != null) {
                        // indexOf returns -1 when the old album is no longer in items, and then no
                        // row is notified for it.
                        int indexOf = albumAdapter2.items.indexOf(albumVideo2);
                        if (indexOf >= 0) {
                            albumAdapter2.notifyItemChanged(indexOf);
                        }
                    }
                    // The new selection is read back through the getter and notified only if it is
                    // present in items.
                    int selectedIndex = albumAdapter2.items.indexOf(albumAdapter2.getSelectedAlbum());
                    if (selectedIndex >= 0) {
                        albumAdapter2.notifyItemChanged(selectedIndex);
                    }
                }
                // This runs even when either adapter is null, so the album list closes after every
                // album pick.
                pickVideoActivityNew.hideAlbumList();
                return;
        }
    }

    /**
     * The constructor only stores its arguments, so an obj that does not match kind fails at the
     * first onChanged.
     */
    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
