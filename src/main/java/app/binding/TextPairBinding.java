/*
 * Holds two TextViews, where the root is itself a TextView; both are supplied to the constructor
 * and stored without checks.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
   public final TextView root;
   public final TextView secondText;

   public TextPairBinding(final TextView root, final TextView secondText) {
      this.root = root;
      this.secondText = secondText;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
