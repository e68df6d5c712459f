/*
 * Typed holder for the text-shadow panel: a color list, a seek-bar container, an included seek
 * layout, and X and Y seek bars with their progress labels. The class declares no inflate or bind,
 * so all views arrive through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/fragment_edit_text_shadow.xml.
 */
public final class FragmentEditTextShadowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView colorPicker;
    public final ConstraintLayout ctlSeekBar;
    /**
     * An included layout held as its own SeekBinding object rather than as a View. Its inner views
     * are reached through this object.
     */
    public final SeekBinding includeSeekbar;
    public final AppCompatSeekBar seekBarX;
    public final AppCompatSeekBar seekBarY;
    public final TextView tvProgressX;
    public final TextView tvProgressY;

    public FragmentEditTextShadowBinding(ConstraintLayout root, RecyclerView colorPicker, ConstraintLayout ctlSeekBar, SeekBinding includeSeekbar, AppCompatSeekBar seekBarX, AppCompatSeekBar seekBarY, TextView tvProgressX, TextView tvProgressY) {
        this.root = root;
        this.colorPicker = colorPicker;
        this.ctlSeekBar = ctlSeekBar;
        this.includeSeekbar = includeSeekbar;
        this.seekBarX = seekBarX;
        this.seekBarY = seekBarY;
        this.tvProgressX = tvProgressX;
        this.tvProgressY = tvProgressY;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
