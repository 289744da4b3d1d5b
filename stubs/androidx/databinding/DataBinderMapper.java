// Stand-in for androidx.databinding.DataBinderMapper (AndroidX data-binding runtime), not served on this registry.
package androidx.databinding;

import android.view.View;

/** Creates the binding of a data-binding layout; the app's DataBinderMapperImpl implements it. */
public abstract class DataBinderMapper {
    /** The binding of view inflated from layoutId, or null when layoutId is no data-binding layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
