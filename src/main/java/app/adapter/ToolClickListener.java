/*
 * Click handler for two tool bars, chosen by type: type 0 serves ToolAdapter and any other type
 * serves EditImageToolAdapter. The editor tool bar ignores a tap on the tool that is already
 * selected. Other tools are reported with their position and become the selected item unless the
 * tool is SORT. The image-edit bar reports every tap.
 */
package app.adapter;

import android.view.View;

import app.base.BaseListAdapter;
import app.enums.EditorTool;

import com.dorvetor.videoslideshow.videomaker.model.ToolItem;
import com.dorvetor.videoslideshow.videomaker.model.ToolItemEditImage;

import kotlin.jvm.internal.Intrinsics;

public final class ToolClickListener implements View.OnClickListener {
    public final int type;
    public final BaseListAdapter owner;
    public final Object value;
    public final int position;

    public ToolClickListener(BaseListAdapter baseListAdapter, Object obj, int i, int type) {
        this.type = type;
        this.owner = baseListAdapter;
        this.value = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {

        BaseListAdapter baseListAdapter = this.owner;

        switch (this.type) {
            case 0:

                int i = this.position;
                ToolItem item = (ToolItem) this.value;
                ToolAdapter toolAdapter = (ToolAdapter) baseListAdapter;
                // The null-safe comparison means that while selectedItem is null, any tapped tool
                // passes.
                if (!Intrinsics.areEqual(toolAdapter.selectedItem, item)) {
                    toolAdapter.onToolClick.invoke(item, i);
                    // sorting does not become the selected tool
                    if (item.getType() != EditorTool.SORT) {
                        // The callback has already run, so it could still read the previous
                        // selectedItem.
                        toolAdapter.setSelectedItem(item);
                        break;
                    }
                }
                break;
            default:

                int i2 = this.position;
                ((EditImageToolAdapter) baseListAdapter).onToolClick.invoke((ToolItemEditImage) this.value, i2);
                break;
        }
    }
}
