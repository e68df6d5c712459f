/*
 * Click handler for a font cell. It reports the name of the font at the held position, then stores
 * that position as selected and refreshes FontAdapter.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectItemClick implements View.OnClickListener {

    public final FontAdapter adapter;
    public final int position;

    public SelectItemClick(FontAdapter fontAdapter, int position) {
        this.adapter = fontAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FontAdapter fontAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(fontAdapter, "this$0");
        // The name is read from itemList at click time, so if the list has shrunk to position or
        // fewer entries, the get throws here.
        fontAdapter.onFontClick.invoke(fontAdapter.itemList.get(position).getName());
        fontAdapter.selectedPosition = position;
        fontAdapter.refresh();
    }
}
