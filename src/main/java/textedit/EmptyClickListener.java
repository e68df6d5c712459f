/*
 * Provides one shared View click listener, INSTANCE, whose onClick ignores every click.
 */
package textedit;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public void onClick(View view) {
    }
}
