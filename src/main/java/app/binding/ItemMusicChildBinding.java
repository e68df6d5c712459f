/*
 * Holds the already-found views of one music row as final public fields, so adapter code reaches
 * each child without repeated lookups. Nothing here finds views: whoever constructs it must pass
 * every view, and getRoot just hands back the root it was given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/item_music_home_child.xml.
 */
public final class ItemMusicChildBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnEdit;
    public final ConstraintLayout contentLayout;
    public final ImageView ivPlayPause;
    public final ImageView ivSilent;
    public final AppCompatRadioButton radioTick;
    public final TextView tvMusicName;
    public final TextView tvTotalDuration;

    /**
     * Stores the arguments as given with no null checks, so a null passed here surfaces only when
     * a caller touches that field.
     */
    public ItemMusicChildBinding(ConstraintLayout root, ImageView btnEdit, ConstraintLayout contentLayout, ImageView ivPlayPause, ImageView ivSilent, AppCompatRadioButton radioTick, TextView tvMusicName, TextView tvTotalDuration) {
        this.root = root;
        this.btnEdit = btnEdit;
        this.contentLayout = contentLayout;
        this.ivPlayPause = ivPlayPause;
        this.ivSilent = ivSilent;
        this.radioTick = radioTick;
        this.tvMusicName = tvMusicName;
        this.tvTotalDuration = tvTotalDuration;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
