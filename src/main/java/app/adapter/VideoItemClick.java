/*
 * Click handler for a tool in EditVideoToolAdapter. It reports the held tool and its position to
 * onToolClick, then marks that tool as selected.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.ToolItemEditVideo;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItemClick implements View.OnClickListener {

    public final EditVideoToolAdapter outer;
    public final ToolItemEditVideo video;
    public final int position;

    public VideoItemClick(EditVideoToolAdapter editVideoToolAdapter, ToolItemEditVideo toolItemEditVideo, int position) {
        this.outer = editVideoToolAdapter;
        this.video = toolItemEditVideo;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditVideoToolAdapter editVideoToolAdapter = this.outer;
        ToolItemEditVideo toolItemEditVideo = this.video;
        int position = this.position;
        Intrinsics.checkNotNullParameter(editVideoToolAdapter, "this$0");
        Intrinsics.checkNotNullParameter(toolItemEditVideo, "$item");
        // The callback runs before setSelectedTool, so during the callback the previous tool is
        // still the selected one. The click also fires when this tool is already selected.
        editVideoToolAdapter.onToolClick.invoke(toolItemEditVideo, Integer.valueOf(position));
        editVideoToolAdapter.setSelectedTool(toolItemEditVideo);
    }
}
