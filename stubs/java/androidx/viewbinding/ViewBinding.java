/*
 * Stand-in for androidx.viewbinding (androidx.databinding:viewbinding), which Maven Central does not
 * serve: the interface every view binding implements.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
