/*
 * Hands FontTextFragment's lazy EditVideoViewModel the activity's ViewModelStore, so the fragment
 * gets the same model instance as the activity and its other activity-scoped fragments.
 */
package textedit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FontTextStoreProvider extends Lambda
    implements Function0 {
  public final Fragment fragment;

  public FontTextStoreProvider(final Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return fragment.requireActivity().getViewModelStore();
  }
}
