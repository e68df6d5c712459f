package app.media2;

import app.binding.ActivityPickPhotoBinding;
import app.binding.AlbumBinding;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.adapter.AlbumAdapter;
import app.base.BaseListAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import app.extension.ViewUtils;
import app.edit.transition.EditToolFragment;
import tasks.AddImagesTask;

import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videoslideshow.videomaker.model.Album;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import java.util.ArrayList;

/**
 * Each callback casts owner to a different type: an EditToolFragment (the slide tools) for
 * activity results and a PickPhotoActivity for observed albums. An owner of another type makes that
 * callback throw ClassCastException.
 */
public final class ActivityResultHandler
        implements Observer,
        ActivityResultCallback<ActivityResult> {

    public final Object owner;

    public ActivityResultHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        EditToolFragment this$0 = (EditToolFragment) owner;
        ActivityResult result = (ActivityResult) obj;

        // -1 is Activity.RESULT_OK; any other result leaves the slides unchanged.
        if (result.getResultCode() != -1) {
            return;
        }

        Intent intent = result.getData();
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
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new AddImagesTask(viewModel, selected, null));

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
                ViewUtils.hide(progress);
            }
        }

        ActivityPickPhotoBinding bindingRef = (ActivityPickPhotoBinding) this$0.binding;

        TextView header = null;
        if (bindingRef != null) {
            AlbumBinding include = bindingRef.toolBar;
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
                int oldIndex = adapter.itemList.indexOf(oldAlbum);
                if (oldIndex >= 0) {
                    adapter.notifyItemChanged(oldIndex);
                }
            }

            int newIndex = CollectionsKt.indexOf(adapter.itemList, adapter.selectedAlbum);
            if (newIndex >= 0) {
                adapter.notifyItemChanged(newIndex);
            }
        }

        this$0.hideAlbum();
        if (this$0.imageAdapter != null) {
            this$0.imageAdapter.updateSelection(
                    this$0.getViewModel().selectedImages
            );
        }
    }

    /*
     * Library code merged into this class (an ExoPlayer ListenerSet event on its package-private
     * PlaybackInfo, and a Room callback on an unidentified DatabaseSession); no app code reaches
     * them and ExoPlayer 2.19 hides those types, so they stand here as they were, not compiled.
     *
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
    */
}
