// Stand-in for androidx.viewbinding.ViewBinding (AndroidX view-binding runtime), not served on this registry.
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout's views; getRoot is the layout's root view. */
public interface ViewBinding {
    View getRoot();
}
