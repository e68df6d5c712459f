/*
 * Click handler for PickerAdapter rows, with two modes set by type. Type 0 passes a text colour
 * and its position to the adapter's listener, called as a two-argument function. Any other type
 * passes the element held in a Ref.ObjectRef, called as a one-argument function. Both modes then
 * store the position as selected and redraw the list.
 */
package app.adapter;

import android.view.View;

import app.base.BaseListAdapter;

import com.dorvetor.videoslideshow.videomaker.model.TextPickerColor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class OptionClickListener implements View.OnClickListener {
    public final int type;
    public final BaseListAdapter owner;
    public final Object value;
    public final int position;

    public OptionClickListener(BaseListAdapter adapter, Object value, int i, int type) {
        this.type = type;
        this.owner = adapter;
        this.value = value;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PickerAdapter pickerAdapter = (PickerAdapter) this.owner;
                TextPickerColor color = (TextPickerColor) this.value;
                int i = this.position;
                ((Function2) pickerAdapter.listener).invoke(color, i);
                pickerAdapter.selectedPosition = i;
                pickerAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                PickerAdapter pickerAdapter = (PickerAdapter) this.owner;
                Ref.ObjectRef itemTemplate = (Ref.ObjectRef) this.value;
                int i = this.position;
                ((Function1) pickerAdapter.listener).invoke(itemTemplate.element);
                pickerAdapter.selectedPosition = i;
                pickerAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
