package app.alrozo;

import com.dorvetor.videoslideshow.videomaker.model.Video;

import app.adapter.AudioAdapter;

/**
 * Writes the renamed title and path into adapter row index, then calls g for that row. index must
 * still be valid in items.
 */
public final class UpdateVideoThumbnailAction extends te.h_2 implements se.a_2 {
    public final int index;
    public final Video video;
    public final AlroZoFragment owner;

    @Override
    public final Object c() {
        AudioAdapter adapter = owner.getAdapter();
        // String.valueOf turns a null title or path into the text "null".
        String title = String.valueOf(video.getTitle());
        String path = String.valueOf(video.getPath());
        int i = index;
        adapter.items.get(i).setTitle(title);
        adapter.items.get(i).setPath(path);
        adapter.g(i);
        return he.k_2.a;
    }

    public UpdateVideoThumbnailAction(AlroZoFragment alroZoFragment, Video video, int i) {
        super(0);
        this.owner = alroZoFragment;
        this.video = video;
        this.index = i;
    }
}
