// Stand-in for androidx.databinding.DataBindingComponent (AndroidX data-binding runtime), not served on this registry.
package androidx.databinding;

/** Holder of binding adapters; the app's layouts declare none, so it has no members. */
public interface DataBindingComponent {
}
