/*
 * Click handler for a cell in EffectTransitionAdapter. It reports the cell's position and key to
 * the adapter's listener, then sets the cell's border from the adapter's selectedItem, and finally
 * moves the adapter's selection to this position.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import app.binding.ItemEffectVideoBinding;
import app.extension.ViewUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BorderColorClick implements View.OnClickListener {

    public final EffectTransitionAdapter outer;
    public final int position;
    public final int key;
    public final ItemEffectVideoBinding binding;

    public BorderColorClick(EffectTransitionAdapter effectTransitionAdapter, int position, int key, ItemEffectVideoBinding itemEffectVideoBinding) {
        this.outer = effectTransitionAdapter;
        this.position = position;
        this.key = key;
        this.binding = itemEffectVideoBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EffectTransitionAdapter effectTransitionAdapter = this.outer;
        int position = this.position;
        int key = this.key;
        ItemEffectVideoBinding itemEffectVideoBinding = this.binding;
        Intrinsics.checkNotNullParameter(effectTransitionAdapter, "this$0");
        Intrinsics.checkNotNullParameter(itemEffectVideoBinding, "$this_apply");
        ((Function2) effectTransitionAdapter.listener).invoke(Integer.valueOf(position), Integer.valueOf(key));
        ImageView imgBorder = itemEffectVideoBinding.imgBorder;
        Intrinsics.checkNotNullExpressionValue(imgBorder, "imgBorder");
        Object selectedItem = effectTransitionAdapter.selectedItem;
        // The border shows only when selectedItem is a non-null Integer equal to this cell's key.
        // For example, key 3 with selectedItem 3 shows it, while null or 5 hides it.
        ViewUtils.setBorderVisible(imgBorder, selectedItem != null && ((Integer) selectedItem).intValue() == key, false);
        effectTransitionAdapter.setItemSelected(position);
    }
}
