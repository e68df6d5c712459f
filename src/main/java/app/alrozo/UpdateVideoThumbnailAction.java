/*
 * A no-argument callback that copies the Video's current title and path into the audio adapter row
 * at index and redraws that row.
 */
package app.alrozo;

import com.dorvetor.videoslideshow.videomaker.model.Video;

import app.adapter.AudioAdapter;

public final class UpdateVideoThumbnailAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int index;
    public final Video video;
    public final MyAlroZoFragment owner;

    @Override
    public final kotlin.Unit invoke() {
        AudioAdapter adapter = owner.getMyAlroZoAdapter();
        // String.valueOf turns a null title or path into the text "null" rather than failing.
        String title = String.valueOf(video.getTitle());
        String path = String.valueOf(video.getPath());
        // index must still be a valid position in adapter.items when this runs.
        int i = index;
        adapter.items.get(i).setTitle(title);
        adapter.items.get(i).setPath(path);
        adapter.notifyItemChanged(i);
        return kotlin.Unit.INSTANCE;
    }

    public UpdateVideoThumbnailAction(MyAlroZoFragment alroZoFragment, Video video, int i) {
        // 0 is the arity passed to the Kotlin Lambda base, matching Function0.
        super(0);
        this.owner = alroZoFragment;
        this.video = video;
        this.index = i;
    }
}
