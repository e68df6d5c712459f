/*
 * Handles a pick in the shadow color list. An item whose from is null zeroes the shadow offsets
 * and radius and hides the seek bar panels. Any other item copies its color, plus the fragment's
 * stored offsets and radius, into the shared shadowParameter and shows the panels. Both paths then
 * apply the shadow to the sticker and record the picked position.
 */
package textedit;

import app.binding.FragmentEditTextShadowBinding;

import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.model.TextPickerColor;

// Called when a shadow color is picked in the color list.
public final class ColorPickCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ShadowEditFragment fragment;

    public ColorPickCallback(ShadowEditFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object colorArg, Object positionArg) {
        // Under Function2 the item and its position both arrive as Objects, so these casts throw
        // if a caller passes other types.
        TextPickerColor textColor = (TextPickerColor) colorArg;
        int intValue = ((Number) positionArg).intValue();
        if (textColor.getFrom() == null) {
            // "no color" item: reset the shadow and hide its controls
            this.fragment.shadowParameter.setX(0);
            this.fragment.shadowParameter.setY(0);
            this.fragment.shadowParameter.setRadius(0);
            ((FragmentEditTextShadowBinding) this.fragment.binding).ctlSeekBar.setVisibility(8);
            ((FragmentEditTextShadowBinding) this.fragment.binding).includeSeekbar.root.setVisibility(8);
        } else {
            this.fragment.shadowParameter.setColor(textColor.getFrom());
            // The null branch never touches offsetX, offsetY or radius, so picking a color after
            // "no color" restores the last seek bar values rather than zeros.
            this.fragment.shadowParameter.setX(this.fragment.offsetX);
            this.fragment.shadowParameter.setY(this.fragment.offsetY);
            this.fragment.shadowParameter.setRadius(this.fragment.radius);
            ((FragmentEditTextShadowBinding) this.fragment.binding).ctlSeekBar.setVisibility(0);
            ((FragmentEditTextShadowBinding) this.fragment.binding).includeSeekbar.root.setVisibility(0);
            Log.e("hnv2323233", "initViewColorPicker: " + this.fragment.shadowParameter.getX() + "___" + this.fragment.shadowParameter.getY() + "___" + this.fragment.shadowParameter.getRadius() + "__" + this.fragment.shadowParameter.getColor());
        }
        // applyShadow also reloads the preview through the view model; the position is stored only
        // after that.
        this.fragment.applyShadow();
        this.fragment.selectedPosition = intValue;
        return kotlin.Unit.INSTANCE;
    }
}
