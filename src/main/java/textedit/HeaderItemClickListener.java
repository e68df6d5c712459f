package textedit;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.HeaderTemplateItem;

/**
 * Bound to a fixed index. If headerItems changes after binding, a click acts on whatever item is now
 * at that index.
 */
public final class HeaderItemClickListener implements View.OnClickListener {
  public final TextStickerFragment owner;
  public final int position;

  public HeaderItemClickListener(final TextStickerFragment owner, final int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override public final void onClick(View v) {
    Object item = owner.getHeaderItems().get(position);
    // Applies the item first, then moves the highlight to this position.
    owner.selectMenuItem((HeaderTemplateItem) item);
    owner.highlightMenuItem(position);
  }
}
