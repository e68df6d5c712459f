/*
 * Keeps the radius seek bar, its label, shadowParameter's radius and the fragment's radius field
 * in step. Every progress change, from the user or from setProgress, updates all of them and
 * reapplies the shadow to the sticker.
 */
package textedit;

import app.binding.FragmentEditTextShadowBinding;

import android.util.Log;
import android.widget.SeekBar;

// Listener of the shadow radius seek bar.
public final class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FragmentEditTextShadowBinding binding;
    public final ShadowEditFragment fragment;

    public ShadowSeekListener(FragmentEditTextShadowBinding binding, ShadowEditFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.binding.includeSeekbar.progressText.setText(String.valueOf(progress));
        this.fragment.shadowParameter.setRadius(progress);
        // Keeping the radius on the fragment lets ColorPickCallback restore it after the "no
        // color" item has zeroed shadowParameter's radius.
        this.fragment.radius = progress;
        this.fragment.applyShadow();
        Log.e("hnv3333", "onProgressChanged: " + progress);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
