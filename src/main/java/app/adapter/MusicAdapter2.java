/*
 * List adapter for a music picker whose first row is a header with two tabs and whose other rows
 * are tracks. getItemViewType splits rows by position, and onCreateViewHolder inflates the
 * matching layout and checks it. onBindViewHolder either wires the tabs or draws a track from
 * itemList against the inherited selectedItem and the public isPlaying flag. The header tabs, the
 * edit button, the play button and the tick report through the constructor's callbacks. The
 * selection comes in through setCurrentItem.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.base.ItemViewHolder;
import app.binding.ItemMusicChildBinding;
import app.binding.ThreeLayoutBinding;
import app.extension.ViewUtils;
import app.listeners.AudioDialogClickListener;
import app.media.ViewExtensions;
import app.util.FileUtils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MusicAdapter2 extends BaseListAdapter<MusicItem> {
    
    /**
     * The two header-tab callbacks take no argument and only signal which tab was tapped.
     */
    public final Function0<Unit> onPopularClick;
    public final Function0<Unit> onMySongsClick;
    /**
     * Receives the track picked through the tick, or through the play button when that button does
     * not request a pause.
     */
    public final Function1<MusicItem, Unit> onItemSelected;
    public final Function0<Unit> onEditClick;
    /**
     * Called when the play button of the selected, non-silent track is tapped.
     */
    public final Function0<Unit> onPauseRequested;
    /**
     * Read only in onBindViewHolder to choose the pause icon, so a row shows a changed value only
     * after it is rebound.
     */
    public boolean isPlaying;
    
    public MusicAdapter2(Function0<Unit> onPopularClick,
                        Function0<Unit> onMySongsClick,
                        Function1<? super MusicItem, Unit> onItemSelected,
                        Function0<Unit> onEditClick,
                        Function0<Unit> onPauseRequested) {
        this.onPopularClick = onPopularClick;
        this.onMySongsClick = onMySongsClick;
        // The cast narrows the wildcard type so it can be stored as Function1<MusicItem, Unit>;
        // this class only passes MusicItem values to it.
        this.onItemSelected = (Function1<MusicItem, Unit>) onItemSelected;
        this.onEditClick = onEditClick;
        this.onPauseRequested = onPauseRequested;
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewBinding binding;
        
        // binds the views by hand; a missing view ends in the generated binding's exception
        inflated:
        {
            // View type 0 is the header, and getItemViewType gives it only to position 0; any
            // other type gets a track row.
            if (viewType == 0) {
                View view = inflater.inflate(R.layout.item_music_home_header, parent, false);
                ConstraintLayout root = (ConstraintLayout) view;
                // missingId is updated before each lookup, so when a lookup returns null the
                // thrown message names the view that was not found.
                int missingId = R.id.imgMySong;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgMySong) != null) {
                    missingId = R.id.imgPopular;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgPopular) != null) {
                        missingId = R.id.lineCenter;
                        if ((Space) ViewBindings.findChildViewById(view, R.id.lineCenter) != null) {
                            missingId = R.id.tabMySongs;
                            ConstraintLayout tabMySongs = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.tabMySongs);
                            if (tabMySongs != null) {
                                missingId = R.id.tabPopular;
                                ConstraintLayout tabPopular = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.tabPopular);
                                if (tabPopular != null) {
                                    missingId = R.id.txtMySong;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.txtMySong) != null) {
                                        missingId = R.id.txtPopular;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.txtPopular) != null) {
                                            // Only the root and the two tab layouts are kept; the
                                            // other header views are required to exist but are not
                                            // stored.
                                            binding = new ThreeLayoutBinding(root, tabMySongs, tabPopular);
                                            break inflated;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                // An incomplete layout fails here, when the row is created, rather than later
                // during binding.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            View view = inflater.inflate(R.layout.item_music_home_child, parent, false);
            int missingId = R.id.barrier;
            // The barrier must exist but is not kept in the binding.
            if ((Barrier) ViewBindings.findChildViewById(view, R.id.barrier) != null) {
                missingId = R.id.btnEdit;
                ImageView btnEdit = (ImageView) ViewBindings.findChildViewById(view, R.id.btnEdit);
                if (btnEdit != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    missingId = R.id.ivPlayPause;
                    ImageView ivPlayPause = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPlayPause);
                    if (ivPlayPause != null) {
                        missingId = R.id.ivSilent;
                        ImageView ivSilent = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSilent);
                        if (ivSilent != null) {
                            missingId = R.id.radioTick;
                            AppCompatRadioButton radioTick = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.radioTick);
                            if (radioTick != null) {
                                missingId = R.id.tvMusicName;
                                TextView tvMusicName = (TextView) ViewBindings.findChildViewById(view, R.id.tvMusicName);
                                if (tvMusicName != null) {
                                    missingId = R.id.tvTotalDuration;
                                    TextView tvTotalDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tvTotalDuration);
                                    if (tvTotalDuration != null) {
                                        // root is passed twice: once as the binding root and again
                                        // as a separate view argument.
                                        binding = new ItemMusicChildBinding(root, btnEdit, root, ivPlayPause, ivSilent, radioTick, tvMusicName, tvTotalDuration);
                                        break inflated;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        
        // Both kinds of binding share one holder class; onBindViewHolder tells them apart with
        // instanceof.
        return new ItemViewHolder(binding);
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Track rows index itemList with the adapter position itself, so the header takes position
        // 0 and itemList's entry at 0 is never drawn as a track.
        if (position == 0) {
            // A holder whose binding is not the expected type is left unbound instead of throwing.
            ThreeLayoutBinding binding = itemHolder.binding instanceof ThreeLayoutBinding ? 
                (ThreeLayoutBinding) itemHolder.binding : null;
                
            if (binding != null) {
                // The tab listeners are set again on every bind; each lambda ignores the view and
                // only fires its callback.
                ViewExtensions.setDebouncedClickListener(binding.rightLayout, view -> {
                    Intrinsics.checkNotNullParameter(view, "it");
                    onPopularClick.invoke();
                    return Unit.INSTANCE;
                });
                
                ViewExtensions.setDebouncedClickListener(binding.leftLayout, view -> {
                    Intrinsics.checkNotNullParameter(view, "it");
                    onMySongsClick.invoke();
                    return Unit.INSTANCE;
                });
            }
        } else {
            MusicItem item = itemList.get(position);
            ItemMusicChildBinding binding = itemHolder.binding instanceof ItemMusicChildBinding ? 
                (ItemMusicChildBinding) itemHolder.binding : null;
                
            if (binding != null) {
                // Selection is tested with equals against selectedItem, so an equal item counts as
                // selected even if it is a different instance.
                boolean isSelected = Intrinsics.areEqual(item, this.selectedItem);
                // Selected rows draw the name and duration in the primary colour; other rows draw
                // them in white.
                @ColorRes int color = isSelected ? R.color.primaryColor : R.color.white;
                boolean isSilent = item.isSilent();
                
                // A silent entry shows the silent icon in place of the play/pause button.
                if (isSilent) {
                    ViewUtils.hide(binding.ivPlayPause);
                    ViewUtils.show(binding.ivSilent);
                } else {
                    ViewUtils.show(binding.ivPlayPause);
                    ViewUtils.hide(binding.ivSilent);
                }
                
                ImageView ivPlayPause = binding.ivPlayPause;
                // The pause icon appears only on the selected row while isPlaying is true. For
                // example, the selected row with isPlaying false shows play, and so does every
                // unselected row.
                ivPlayPause.setImageResource(isSelected && isPlaying ? 
                    R.drawable.ic_pause : R.drawable.ic_play);
                ViewUtils.setTintRes(ivPlayPause, R.color.primaryColor);
                
                binding.radioTick.setChecked(isSelected);
                
                // The edit button is hidden with INVISIBLE, so it keeps its space. It is visible
                // only on the selected, non-silent row.
                if (isSilent) {
                    ViewUtils.invisible(binding.btnEdit);
                } else {
                    binding.btnEdit.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
                }
                
                TextView tvMusicName = binding.tvMusicName;
                String text;
                // The label is the silent-music string, the stored name for default music, or the
                // display name for any other track.
                if (isSilent) {
                    text = ViewUtils.getString(tvMusicName, R.string.no_music_silent);
                } else if (item.isDefaultMusic()) {
                    text = item.getName();
                } else {
                    Context ctx = tvMusicName.getContext();
                    Intrinsics.checkNotNullExpressionValue(ctx, "this.context");
                    String displayName = item.getDisplayName(ctx);
                    String path = item.getPath();
                    StringBuilder builder = new StringBuilder();
                    // The split-music folder path is built from /MusicSplit through FileUtils and
                    // created when missing; this runs on every bind of a non-default track.
                    String folderPath = FileUtils.buildPath(MyApp.instance, null, builder, "/MusicSplit");
                    File folder = new File(folderPath);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    String combinePath = folder.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(combinePath, "file.absolutePath");
                    // cut tracks live in the split-music folder
                    boolean isCut = kotlin.text.StringsKt.contains(path, combinePath, false);
                    // The test is a case-sensitive substring match of the folder path in the track
                    // path. For example, a track named Song stored under that folder shows "Song_"
                    // followed by the cut string.
                    text = isCut ? displayName + "_" + 
                        ViewUtils.getString(tvMusicName, R.string.tv_cut) : displayName;
                }
                tvMusicName.setText(text);
                ViewUtils.setTextColorRes(tvMusicName, color);
                
                TextView tvTotalDuration = binding.tvTotalDuration;
                tvTotalDuration.setText(item.getFormattedDuration());
                ViewUtils.setTextColorRes(tvTotalDuration, color);
                // Silent rows hide the duration with GONE, so it takes no space.
                tvTotalDuration.setVisibility(isSilent ? View.GONE : View.VISIBLE);
                
                binding.contentLayout.setOnClickListener(new AudioDialogClickListener(this, item, 1));
                
                ViewExtensions.setDebouncedClickListener(binding.btnEdit, view -> {
                    Intrinsics.checkNotNullParameter(view, "it");
                    onEditClick.invoke();
                    return Unit.INSTANCE;
                });
                
                // The play listener captures isSilent and isSelected as they were at bind time.
                // MusicPlayClick uses those values to choose between pausing and selecting, so the
                // row must be rebound after the selection changes.
                binding.ivPlayPause.setOnClickListener(new MusicPlayClick(isSilent, isSelected, this, item));
                // Tapping the tick reports the item even when it is already selected.
                binding.radioTick.setOnClickListener(new MusicItemClick(this, item));
            }
        }
    }
    
    @Override
    public final int getItemViewType(int position) {
        // Position 0 gets type 0 (header) and every other position gets type 1 (track), matching
        // the two branches in onCreateViewHolder.
        return position == 0 ? 0 : 1;
    }
    
    /**
     * Sets the selection through the inherited setter and logs; this method does not notify or
     * rebind rows itself.
     */
    public final void setCurrentItem(MusicItem item) {
        this.setSelectedItem(item);
        Log.d("AppDebug", "MusicHomeAdapter_setCurrentItem_159: ");
    }
}
