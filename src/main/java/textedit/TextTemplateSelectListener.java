/*
 * Template-picked callback: it has TextStickerFragment apply the chosen template, then posts
 * UpdateEvent(true) so subscribers such as FontTextFragment re-select the sticker's current font.
 */
package textedit;

import com.dorvetor.videoslideshow.videomaker.model.TextTemplateInfo;

import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.event.UpdateEvent;

public final class TextTemplateSelectListener extends Lambda
    implements Function1 {
  public final TextStickerFragment owner;

  public TextTemplateSelectListener(final TextStickerFragment owner) {
    super(1);
    this.owner = owner;
  }

  @Override public final Object invoke(Object p0) {
    Intrinsics.checkNotNullParameter((TextTemplateInfo) p0, "it");
    owner.applyTemplate((TextTemplateInfo) p0);
    EventBus b1 = EventBus.getDefault();
    // FontTextFragment answers with UpdateEvent(false), which its own check ignores, so the
    // exchange stops there.
    b1.post(new UpdateEvent(true));
    return Unit.INSTANCE;
  }
}
