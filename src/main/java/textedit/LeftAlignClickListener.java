/*
 * Click handler that holds a TextEditFragment and, on each click, calls its setAlignment with
 * LEFT, which updates the three align buttons and the sticker's alignment code.
 */
package textedit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LeftAlignClickListener implements View.OnClickListener {
  public final TextEditFragment fragment;

  @Override
  public final void onClick(View view) {
    TextEditFragment textEditFragment = this.fragment;
    int i = TextEditFragment.DEFAULT_ALIGN;
    Intrinsics.checkNotNullParameter(textEditFragment, "this$0");
    textEditFragment.setAlignment(TextAlignment.LEFT);
  }

  public LeftAlignClickListener(TextEditFragment textEditFragment) {
    this.fragment = textEditFragment;
  }
}
