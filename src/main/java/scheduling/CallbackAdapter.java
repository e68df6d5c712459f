package scheduling;

import a5.MediaPlayerApi;
import a5.PlayerImpl;

import app.binding.AlbumBinding;
import app.binding.EditorBinding;
import app.binding.PickVideoBinding;

import android.database.sqlite.SQLiteDatabase;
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

import he.ValuePair;

import ie.CollectionUtils;

import java.util.Objects;

import k3.Intrinsics;

import m4.PayloadEncoding;

import app.support.ChildViewIterator;

import q1.ViewBinding;

import app.adapter.AlbumAdapter2;

import w4.SqliteEventRepository;

import x4.CriticalSectionGuard;

import x6.ListenerList;

import xb.BaseListAdapter;

/**
 * One class serves several callback interfaces; the type of target depends on which method is
 * called, and a mismatch fails with ClassCastException. kind only picks the onChanged body.
 */
public final class CallbackAdapter implements CriticalSectionGuard.GuardedAction, SqliteEventRepository.DbFunction, ListenerList.Event, Observer {
    // Selects which callback body runs.
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        SqliteEventRepository repository = (SqliteEventRepository) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        PayloadEncoding encoding = SqliteEventRepository.DEFAULT_ENCODING;
        Objects.requireNonNull(repository);
        // Clears every dropped-event count before stamping the time, so the stored time marks when
        // the counts were cleared.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The time is a long, so concatenation yields a plain numeric literal.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + repository.wallClock.now()).execute();
        return null;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // The pair holds a sticker first and a bitmap second; every child view with that
            // sticker's id gets the bitmap.
            case 3:
                EditImageActivity editImageActivity = (EditImageActivity) this.target;
                ValuePair pair = (ValuePair) obj;
                int i = EditImageActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(editImageActivity, "this$0");
                int id = ((StickerInfo) pair.first).getId();
                ViewBinding binding = editImageActivity.binding;
                // Throws if the binding is null, unlike the other branch, which skips null
                // bindings.
                Intrinsics.checkNotNull(binding);
                FrameLayout frameLayout = ((EditorBinding) binding).stickerContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.stickerContainer");
                ChildViewIterator it = new ChildViewIterator(frameLayout);
                // Scans every child without stopping at the first match, so duplicate ids are all
                // updated.
                while (it.hasNext()) {
                    View next = (View) it.next();
                    if (next.getId() == id) {
                        ((StickerView) next).showBitmap((Bitmap) pair.second, true);
                    }
                }
                return;
            // Any other kind shows the chosen album. Each binding read is null-checked, so a
            // missing view is skipped.
            default:
                PickVideoActivityNew pickVideoActivityNew = (PickVideoActivityNew) this.target;
                AlbumVideo albumVideo = (AlbumVideo) obj;
                PickVideoActivityNew.Launcher launcher = PickVideoActivityNew.Companion;
                Intrinsics.checkNotNullParameter(pickVideoActivityNew, "this$0");
                PickVideoBinding progressBinding = (PickVideoBinding) pickVideoActivityNew.binding;
                if (progressBinding != null) {
                    ProgressBar progressBar = progressBinding.progressBar;
                    if (progressBar != null) {
                        ViewUtils.hide(progressBar);
                    }
                }
                View view = null;
                PickVideoBinding headerBinding = (PickVideoBinding) pickVideoActivityNew.binding;
                AlbumBinding albumBinding;
                TextView textView = (headerBinding == null || (albumBinding = headerBinding.albumHeader) == null) ? null : albumBinding.album;
                if (textView != null) {
                    textView.setText(albumVideo.getName());
                }
                PickVideoBinding listBinding = (PickVideoBinding) pickVideoActivityNew.binding;
                if (!(listBinding == null || (view = listBinding.emptyView) == null)) {
                    // 0 is View.VISIBLE and 8 is View.GONE: the empty view shows only when the
                    // album has no videos.
                    view.setVisibility(albumVideo.getListVideo().isEmpty() ? 0 : 8);
                }
                BaseListAdapter baseListAdapter = pickVideoActivityNew.imageAdapter;
                if (baseListAdapter != null) {
                    baseListAdapter.setItems(albumVideo.getListVideo());
                }
                AlbumAdapter2 albumAdapter2 = pickVideoActivityNew.albumAdapter;
                if (albumAdapter2 != null) {
                    // The old selection is kept before replacing it so both the old and the new
                    // rows are redrawn.
                    AlbumVideo albumVideo2 = albumAdapter2.selectedAlbum;
                    albumAdapter2.selectedAlbum = albumVideo;
                    if (albumVideo2 != null) {
                        int indexOf = albumAdapter2.albums.indexOf(albumVideo2);
                        // indexOf gives -1 when the old album is no longer listed; nothing is
                        // redrawn then.
                        if (indexOf >= 0) {
                            albumAdapter2.notifyItemChanged(indexOf);
                        }
                    }
                    int selectedIndex = CollectionUtils.indexOf(albumAdapter2.albums, albumAdapter2.selectedAlbum);
                    if (selectedIndex >= 0) {
                        albumAdapter2.notifyItemChanged(selectedIndex);
                    }
                }
                pickVideoActivityNew.hideAlbumList();
                return;
        }
    }

    /**
     * Guarded step that resets the uploader's stored metrics.
     */
    @Override
    public final Object execute() {
        ((EventUploader) this.target).metricsStore.resetMetrics();
        return null;
    }

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        PlayerImpl player = (PlayerImpl) this.target;
        ((MediaPlayerApi.EventListener) obj).onMetadataChanged(player.metadata);
    }
}
