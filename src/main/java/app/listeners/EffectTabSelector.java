/*
 * Two-argument callback for the effect tool strip. The first argument is the tapped item; the
 * second, its position, is unboxed but otherwise unused. The item's category decides the page:
 * MAGIC 0, EFFECT 1, FILTER 2, MUSIC 3, so the pager's page order must match this mapping.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import app.enums.EffectCategory;
import com.dorvetor.videoslideshow.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videoslideshow.videomaker.model.ToolItemEditVideo;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Switches the ViewPager to the page of the tapped tool's category. */
public final class EffectTabSelector extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final EffectVideoActivity activity;

    public EffectTabSelector(EffectVideoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object p1, Object p2) {
        ToolItemEditVideo item = (ToolItemEditVideo) p1;
        ((Number) p2).intValue();
        ViewPager2 viewPager = this.activity.getBinding().viewPager;
        int page;
        EffectCategory type = item.getType();
        if (type == EffectCategory.EFFECT) {
            page = 1;
        } else if (type == EffectCategory.FILTER) {
            page = 2;
        } else if (type == EffectCategory.MAGIC) {
            page = 0;
        } else if (type == EffectCategory.MUSIC) {
            page = 3;
        } else {
            // A category outside the four handled ones throws, so a new EffectCategory value needs
            // its own page mapping here.
            throw new NoWhenBranchMatchedException();
        }
        viewPager.setCurrentItem(page);
        return Unit.INSTANCE;
    }
}
