package app.media2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.binding.ActivityPickPhotoBinding;
import app.extension.ContextExKt;
import kotlin.Unit;
import app.edit.transition.EditToolFragment;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;
import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videoslideshow.videomaker.model.ImageItem;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import java.util.ArrayList;

/**
 * Each callback casts target to its own type. Only onActivityResult reads mode: mode 3 handles a
 * cropped image on an EditImageActivity, and any other mode handles an image replacement on an
 * EditToolFragment (the slide tools).
 */
public final class ListenerAdapter
        implements ActivityResultCallback<ActivityResult>,
        Observer {

    public final Object target;
    // Selects which behaviour this instance provides.
    public final int mode;

    public ListenerAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        switch (mode) {
            case 3: {
                EditImageActivity this$0 = (EditImageActivity) target;

                ActivityResult result = (ActivityResult) obj;

                // -1 is Activity.RESULT_OK; any other code returns silently without a toast.
                if (result.getResultCode() != -1) {
                    break;
                }

                Intent data = result.getData();
                if (data == null) {
                    break;
                }

                String path = data.getStringExtra("com.gsmobile.applock.OutputPath");
                Unit handled = null;

                if (path != null) {
                    this$0.currentImagePath = path;
                    this$0.loadImage(path);
                    handled = Unit.INSTANCE;
                }

                // The toast appears only when a result with code -1 carries no output path.
                if (handled == null) {
                    ContextExKt.toast(this$0, R.string.msg_cannot_retrieve_cropped_image, 0);
                }
                break;
            }

            default: {
                EditToolFragment self = (EditToolFragment) target;
                ActivityResult result = (ActivityResult) obj;

                // A result without a replacement item changes nothing and skips the slide refresh.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        ImageItem item = (ImageItem) data.getParcelableExtra("extra_image_replace");
                        if (item != null) {
                            EditVideoViewModel vm = self.getViewModel();
                            String path = item.getPath();
                            vm.replaceImage(path);
                            self.updateSlides();
                        }
                    }
                }
                break;
            }
        }
    }

    /*
     * Library code merged into this class (ExoPlayer's private MediaCodecUtil.ScoreProvider, a
     * ListenerSet event on its package-private PlaybackInfo, and a Room callback on an unidentified
     * DatabaseSession); no app code reaches them and ExoPlayer 2.19 hides those types, so they stand
     * here as they were, not compiled.
     *
    @Override
    public int getScore(Object obj) {
        Format input = (Format) target;
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        // 1 means supported, 0 unsupported, and -1 that the capability query threw.
        int score = -1;
        try {
            score = codecInfo.isFormatSupported(input) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            // A failed query leaves the score at -1.
        }
        return score;
    }

    @Override
    public void invoke(Object obj) {
        PlaybackInfo this$0 = (PlaybackInfo) target;
        Player.EventListener player = (Player.EventListener) obj;

        // Only the playback state is forwarded here, without play-when-ready.
        player.onPlaybackStateChanged(this$0.playbackState);
    }

    @Override
    public Object apply(Object obj) {
        DatabaseSession session = (DatabaseSession) target;
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;

        // The database argument is unused and the result is always null.
        session.clearState();
        return null;
    }
    */

    @Override
    public void onChanged(Object obj) {
        PickPhotoActivity this$0 = (PickPhotoActivity) target;
        Boolean isScroll = (Boolean) obj;

        ArrayList list = this$0.getViewModel().selectedImages;

        // collapseSelectedPanel runs on every empty emission, including repeated ones.
        if (list.isEmpty()) {
            this$0.collapseSelectedPanel();
        }

        ActivityPickPhotoBinding binding = (ActivityPickPhotoBinding) this$0.binding;

        // binding must be set whenever this observer fires.
        View view = binding.viewImageSelected;
        // The selected-images strip is gone when nothing is selected and visible otherwise.
        int state = list.isEmpty() ? 8 : 0;
        view.setVisibility(state);

        if (this$0.imageAdapter != null) {
            this$0.imageAdapter.updateSelection(list);
        }
        if (this$0.selectedAdapter != null) {
            this$0.selectedAdapter.setItems(list);
        }

        ActivityPickPhotoBinding binding2 = (ActivityPickPhotoBinding) this$0.binding;

        TextView countView = binding2.tvSelectedCount;
        // With 3 selected items this shows "3 " followed by the images string.
        String text = list.size() + " " + this$0.getString(R.string.images);
        countView.setText(text);

        int last = list.size() - 1;
        // Scrolling needs at least two items. One item gives last 0 and no scroll; three give last
        // 2 and scroll to position 2 when isScroll is true.
        if (last > 0) {
            if (isScroll.booleanValue()) {
                ActivityPickPhotoBinding binding3 = (ActivityPickPhotoBinding) this$0.binding;
                binding3.rvSelected.smoothScrollToPosition(last);
            }
        }
    }
}
