/*
 * Stand-in for androidx.databinding.DataBindingComponent from the AndroidX data-binding runtime
 * (androidx.databinding:databinding-runtime), which is not served here. The data-binding compiler
 * would add one getter per class holding instance binding adapters; this app has none, so the
 * interface is empty and only its type is used.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
