/*
 * Returns the host activity's default ViewModel factory for FontTextFragment's lazy
 * EditVideoViewModel; requireActivity throws if the fragment is not attached when the model is
 * first read.
 */
package textedit;


import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FontTextFactoryProvider extends Lambda
    implements Function0 {
  public final Fragment fragment;

  public FontTextFactoryProvider(final Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return fragment.requireActivity().getDefaultViewModelProviderFactory();
  }
}
