/*
 * Shows either the input video or a chosen music track, with a music picker and two 0–100 volume
 * seek bars, all backed by an EffectVideoViewModel taken from the host activity's store.
 * updateMusicUi draws the music-dependent parts from the view model's musicItem. It runs at the
 * start of setupViews, after a picker result and after a delete. Seek-bar moves are written back
 * as 0.0–1.0 fractions: the video bar writes zoom and the music bar writes saturation. Picking
 * goes from the change icon through the ad manager to PickMusicAction, then to
 * musicPickerLauncher, and the result sets musicItem and redraws.
 */
package app.effect;

import app.binding.FragmentMusicVideoBinding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.base.BaseFragment;
import app.media.AudioArtLoader;
import app.media.ViewExtensions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EffectVideoViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import ads.NoVideoInterstitialAdManager;
import app.extension.ViewUtils;
import app.util.TimeFormatter;

public final class MusicVideoFragment extends BaseFragment<FragmentMusicVideoBinding> {
    /**
     * Fallback position used when a picker result carries no position extra.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * The view model is obtained lazily through the three activity-based providers, so every
     * component using the same activity store gets this same instance.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(EffectVideoViewModel.class),
            new ViewModelStoreProvider(this),
            new CreationExtrasProvider(this),
            new DefaultViewModelFactoryProvider(this)
    );
    /**
     * Stays -1 until a picker result arrives; it is handed to AudioArtLoader along with the music
     * path.
     */
    public int selectedMusicPosition = -1;
    /**
     * Stays null until setupViews registers it; PickMusicAction does nothing while it is null.
     */
    public ActivityResultLauncher<Intent> musicPickerLauncher;

    public MusicVideoFragment() {
        super(MusicVideoBindingInflater.INSTANCE);
    }

    @Override
    public final void setupViews() {
        // This runs before either listener is attached, so the music bar progress it sets here
        // does not write saturation.
        updateMusicUi();
        FragmentMusicVideoBinding binding = getBinding();
        SeekBar seekBarZoom = binding.seekBarVolumeVideo;
        // Set before the listener is attached, so showing the kept video volume does not write the
        // view model.
        seekBarZoom.setProgress(Math.round(getViewModel().zoom.getValue() * 100));
        // The icon follows the restored progress: zoom 0.75 rounds to 75 and gives the on icon,
        // while 0 gives the off icon.
        binding.ivVolumeVideo.setImageResource(seekBarZoom.getProgress() != 0 ? R.drawable.ic_volume_video : R.drawable.ic_volume_video_off);
        // A range of 0–100 matches the ×100 on restore and the ÷100 in the listener.
        seekBarZoom.setMax(100);
        // The listener fires for programmatic changes too, such as ResetVideoVolumeListener
        // setting 0, so the icon and zoom stay in step with the bar.
        seekBarZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                FragmentMusicVideoBinding binding = MusicVideoFragment.this.getBinding();
                // Reads the bar's current progress, which equals the progress argument.
                int imageId = binding.seekBarVolumeVideo.getProgress() != 0 ? R.drawable.ic_volume_video : R.drawable.ic_volume_video_off;
                binding = MusicVideoFragment.this.getBinding();
                binding.ivVolumeVideo.setImageResource(imageId);
                // Float division, so 40 becomes 0.4f and not 0.
                MusicVideoFragment.this.getViewModel().zoom.setValue((float) progress / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
//              No-op
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
//              No-op
            }
        });

        SeekBar seekBarVolumeMusic = binding.seekBarVolumeMusic;
        // Stays at 0 and disabled unless updateMusicUi found a selected music path; then it shows
        // the music volume kept in the view model.
        seekBarVolumeMusic.setProgress(seekBarVolumeMusic.isEnabled() ? Math.round(getViewModel().saturation.getValue() * 100) : 0);
        // The icon reflects the 0 set for a disabled bar or the restored saturation.
        binding.ivVolumeMusic.setImageResource(seekBarVolumeMusic.getProgress() != 0 ? R.drawable.ic_audio : R.drawable.ic_audio_off);
        seekBarVolumeMusic.setMax(100);
        // This also fires when updateMusicUi later calls setProgress, if the value changes:
        // picking music sets 100 and writes saturation 1.0, and deleting it sets 0 and writes 0.0.
        seekBarVolumeMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                FragmentMusicVideoBinding binding = MusicVideoFragment.this.getBinding();
                int imageId = binding.seekBarVolumeMusic.getProgress() != 0 ? R.drawable.ic_audio : R.drawable.ic_audio_off;
                binding = MusicVideoFragment.this.getBinding();
                binding.ivVolumeMusic.setImageResource(imageId);
                MusicVideoFragment.this.getViewModel().saturation.setValue((float) progress / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
//              No-op
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
//              No-op
            }
        });

        // The framework requires registration before the fragment reaches STARTED; until this line
        // runs, PickMusicAction skips the launch.
        musicPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Cancelled or other result codes are ignored, leaving the selection and the
                    // UI unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            MusicItem selectedMusic;
                            // The typed getParcelableExtra overload exists only from API 33.
                            if (Build.VERSION.SDK_INT >= 33) {
                                selectedMusic = intent.getParcelableExtra("extra_music", MusicItem.class);
                            } else {
                                // Anything that is not a MusicItem is treated as no selection
                                Parcelable extra = intent.getParcelableExtra("extra_music");
                                selectedMusic = extra instanceof MusicItem ? (MusicItem) extra : null;
                            }

                            // A result without a usable MusicItem leaves the position, the view
                            // model and the UI untouched.
                            if (selectedMusic != null) {
                                // Read only when a MusicItem came back; a missing extra gives 0.
                                selectedMusicPosition = intent.getIntExtra("extra_position_music", DEFAULT_INDEX);
                                // Stored before updateMusicUi, which reads the item back from the
                                // view model.
                                getViewModel().musicItem.setValue(selectedMusic);
                                updateMusicUi();
                            }
                        }
                    }
                });
    }

    @Override
    public final void setupClickListeners() {
        FragmentMusicVideoBinding binding = getBinding();
        ImageView ivChangeMusic = binding.ivChangeMusic;
        // Opening the picker is handed to the ad manager as a PickMusicAction; the picker launches
        // only when and if that action is invoked.
        ViewExtensions.setDebouncedClickListener(ivChangeMusic, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                NoVideoInterstitialAdManager.Holder.INSTANCE.showAd(requireActivity(), new PickMusicAction(MusicVideoFragment.this));
                return Unit.INSTANCE;
            }
        });

        ImageView ivDeleteMusic = binding.ivDeleteMusic;
        ViewExtensions.setDebouncedClickListener(ivDeleteMusic, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // Replaces the item with a newly constructed MusicItem; updateMusicUi then picks
                // its branch from that item's path.
                getViewModel().musicItem.setValue(new MusicItem());
                updateMusicUi();
                return Unit.INSTANCE;
            }
        });

        ImageView ivVolumeMusic = binding.ivVolumeMusic;
        // Setting the music bar to 0 goes through its change listener, which shows the off icon
        // and writes saturation 0.
        ViewExtensions.setDebouncedClickListener(ivVolumeMusic, new ResetMusicVolumeListener(binding));

        ImageView ivVolumeVideo = binding.ivVolumeVideo;
        // In the same way, setting the video bar to 0 writes zoom 0 and shows the off icon through
        // its listener.
        ViewExtensions.setDebouncedClickListener(ivVolumeVideo, new ResetVideoVolumeListener(binding));
    }

    @Override
    public final void releaseResources() {
    }

    /**
     * The first call creates or fetches the activity-scoped instance, so the fragment must be
     * attached.
     */
    public final EffectVideoViewModel getViewModel() {
        return (EffectVideoViewModel) viewModel.getValue();
    }

    /**
     * Redraws the thumbnail, title, duration, delete icon and music bar from musicItem; it expects
     * musicItem's value and path to be non-null.
     */
    public final void updateMusicUi() {
        // An empty path means no music, and the input video's details are shown instead.
        boolean hasNoMusic = getViewModel().musicItem.getValue().getPath().length() == 0;
        if (hasNoMusic) {
            // Glide loads a thumbnail from the input video's path and shows the placeholder until
            // it loads.
            RequestBuilder<Drawable> requestBuilder = Glide.with(requireActivity())
                    .load(getViewModel().getInputVideo().getPath())
                    .placeholder(R.drawable.ic_holder);
            FragmentMusicVideoBinding binding = getBinding();
            requestBuilder.into(binding.ivThumbnail);
            binding.tvNameVideo.setText(getViewModel().getInputVideo().getTitle());
            binding.tvDuration.setText(TimeFormatter.format(getViewModel().getInputVideo().getDuration()));
            ImageView imageView = binding.ivDeleteMusic;
            ViewUtils.hide(imageView);
            // With no music, the music bar is locked at 0 with the disabled thumb, so it cannot be
            // dragged.
            SeekBar seekBar = binding.seekBarVolumeMusic;
            seekBar.setEnabled(false);
            seekBar.setProgress(0);
            seekBar.setThumb(ContextCompat.getDrawable(requireContext(), R.drawable.custom_thumb_seekbar_disable));
        } else {
            // Items with a non-empty online URL pass an empty path to the art loader; the others
            // pass their local path.
            String path = getViewModel().musicItem.getValue().getUrlOnline().length() > 0 ? "" : getViewModel().musicItem.getValue().getPath();
            FragmentMusicVideoBinding binding = getBinding();
            ImageView imageView = binding.ivThumbnail;
            // Without a pick in this fragment instance, the position passed here is still -1.
            AudioArtLoader.loadAlbumArt(imageView, path, selectedMusicPosition);
            binding.tvNameVideo.setText(getViewModel().musicItem.getValue().getName());
            binding.tvDuration.setText(TimeFormatter.format(getViewModel().musicItem.getValue().getDuration()));
            ImageView imageView2 = binding.ivDeleteMusic;
            ViewUtils.show(imageView2);
            SeekBar seekBar = binding.seekBarVolumeMusic;
            // The bar is enabled before its progress is set, so setupViews' isEnabled check sees
            // the music state.
            seekBar.setEnabled(true);
            seekBar.setThumb(ContextCompat.getDrawable(requireContext(), R.drawable.custom_thumb_seekbar));
            // Once the listener is attached, this writes saturation 1.0 when the bar was not
            // already at 100.
            seekBar.setProgress(100);
        }
    }

}
