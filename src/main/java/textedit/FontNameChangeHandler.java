/*
 * Font-picked callback for FontAdapter: it writes the chosen font name into FontTextFragment's
 * text sticker data and asks the shared EditVideoViewModel to reload the sticker text preview.
 */
package textedit;

import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FontNameChangeHandler extends Lambda
    implements Function1 {
  public final FontTextFragment owner;

  public FontNameChangeHandler(final FontTextFragment owner) {
    super(1);
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object p0) {
    Intrinsics.checkNotNullParameter((String) p0, "it");
    // textStickerData is set in initViews before the adapter holding this handler is created.
    owner.textStickerData.setFont((String) p0);
    ((EditVideoViewModel) owner.viewModel.getValue()).loadPreviewStickerText();
    return Unit.INSTANCE;
  }
}
