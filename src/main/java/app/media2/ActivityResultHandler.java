package app.media2;

import exoplayer.PlaybackInfo;
import exoplayer.Player;

import app.binding.ActivityPickPhotoBinding;
import databinding.LayoutHeaderBinding;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.adapter.AlbumAdapter;
import archcore.Function;
import base.BaseListAdapter;
import collections.CollectionsKt;
import coroutines.CoroutineUtils;
import extensions.ViewExtensions;
import slides.SlidesFragment;
import sqlite.SupportSQLiteDatabase;
import tasks.AddImagesTask;
import util.ListenerSet;

import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videoslideshow.videomaker.model.Album;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import java.util.ArrayList;

/**
 * Each callback casts owner to a different type: a SlidesFragment for activity results, a
 * PickPhotoActivity for observed albums, a PlaybackInfo for listener events and a DatabaseSession
 * for apply. An owner of another type makes that callback throw ClassCastException.
 */
public final class ActivityResultHandler
        implements Function,
        ListenerSet.Event,
        Observer,
        ActivityResultCallback {

    public final Object owner;

    public ActivityResultHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object obj) {
        SlidesFragment this$0 = (SlidesFragment) owner;
        ActivityResult result = (ActivityResult) obj;

        // -1 is Activity.RESULT_OK; any other result leaves the slides unchanged.
        if (result.mResultCode != -1) {
            return;
        }

        Intent intent = result.mData;
        if (intent == null) {
            return;
        }

        ArrayList selected =
                intent.getParcelableArrayListExtra("extra_image_path_list");

        if (selected == null) {
            // A missing extra becomes an empty list, so loading still starts and the slides still
            // refresh.
            selected = new ArrayList();
        }

        EditVideoViewModel viewModel = this$0.getViewModel();
        viewModel.startLoading();
        CoroutineUtils.launch(CoroutineUtils.viewModelScope(viewModel), null,
                new AddImagesTask(viewModel, selected, null), 3);

        this$0.updateSlides();
    }

    @Override
    public void onChanged(Object obj) {
        PickPhotoActivity this$0 = (PickPhotoActivity) owner;
        Album album = (Album) obj;

        ActivityPickPhotoBinding binding = (ActivityPickPhotoBinding) this$0.binding;

        // Every binding read checks for null, so an album that arrives while the binding is unset
        // only updates the adapters.
        if (binding != null) {
            ProgressBar progress = binding.progressLoading;
            if (progress != null) {
                ViewExtensions.hide(progress);
            }
        }

        ActivityPickPhotoBinding bindingRef = (ActivityPickPhotoBinding) this$0.binding;

        TextView header = null;
        if (bindingRef != null) {
            LayoutHeaderBinding include = bindingRef.layoutHeader;
            if (include != null) {
                header = include.album;
            }
        }

        if (header != null) {
            String name = album.getName();
            header.setText(name);
        }

        ActivityPickPhotoBinding bindingRef2 = (ActivityPickPhotoBinding) this$0.binding;
        View empty = null;

        if (bindingRef2 != null) {
            empty = bindingRef2.layoutEmpty;
        }

        if (empty != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the empty placeholder shows only for an
            // album with no images.
            int state = album.getListImage().isEmpty() ? 0 : 8;
            empty.setVisibility(state);
        }

        BaseListAdapter imageList = this$0.imageAdapter;
        if (imageList != null) {
            imageList.setItems(album.getListImage());
        }

        AlbumAdapter adapter = this$0.albumAdapter;
        Album selectedAlbum = album;

        if (adapter != null) {
            Album oldAlbum = adapter.selectedAlbum;
            // Both the previously and the newly selected rows are redrawn. An index of -1 means
            // the album is not in the list, so that row is skipped.
            adapter.selectedAlbum = selectedAlbum;

            if (oldAlbum != null) {
                int oldIndex = adapter.albums.indexOf(oldAlbum);
                if (oldIndex >= 0) {
                    adapter.notifyItemChanged(oldIndex);
                }
            }

            int newIndex = CollectionsKt.indexOf(adapter.albums, adapter.selectedAlbum);
            if (newIndex >= 0) {
                adapter.notifyItemChanged(newIndex);
            }
        }

        this$0.updateSelectionState();
        if (this$0.imageAdapter != null) {
            this$0.imageAdapter.updateSelection(
                    this$0.getViewModel().selectedImages
            );
        }
    }

    @Override
    public void invoke(Object obj) {
        PlaybackInfo this$0 = (PlaybackInfo) owner;
        Player.EventListener player = (Player.EventListener) obj;

        // Forwards both play-when-ready and the playback state in one call.
        player.onPlayerStateChanged(this$0.playWhenReady, this$0.playbackState);
    }

    @Override
    public Object apply(Object obj) {
        DatabaseSession this$0 = (DatabaseSession) owner;
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;

        // The database argument is unused and the result is always null.
        this$0.refreshState();
        return null;
    }
}
