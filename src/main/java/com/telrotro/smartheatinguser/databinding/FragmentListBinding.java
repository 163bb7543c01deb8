/*
 * Declares five named views of the fragment_list layout as final fields and offers static ways to
 * get a binding for it: a SwipeRefreshLayout, a RecyclerView, and a LinearLayout holding an
 * ImageView and a TextView named for an empty state. The non-deprecated inflate and bind overloads
 * fill in the default DataBindingComponent and fall through to the deprecated ones. Those pass
 * R.layout.fragment_list to the base class's inflateInternal or bind. A concrete subclass supplies
 * the views through the constructor.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.R;

public abstract class FragmentListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivEmpty;
  @NonNull
    public final android.widget.LinearLayout layoutEmpty;
  @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;
  @NonNull
    public final android.widget.TextView tvEmpty;
  /**
   * Views arrive in alphabetical order of their field names, not in layout order; _localFieldCount
   * goes to the base class unchanged.
   */
  public FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivEmpty
        , android.widget.LinearLayout layoutEmpty
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe
        , android.widget.TextView tvEmpty
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.recycler = recycler;
    this.swipe = swipe;
    this.tvEmpty = tvEmpty;
  }
  @NonNull
  public static FragmentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent is passed, so the overload below inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentListBinding bind(@NonNull android.view.View view) {
    // Binds an already inflated view using the default component; the layout id and the cast come
    // from the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static FragmentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.fragment_list, null, false, bindingComponent);
  }
  @Deprecated
  public static FragmentListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
    // The base bind returns a ViewDataBinding looked up against the layout id, which is cast to
    // this type.
    return (FragmentListBinding)bind(bindingComponent, view, R.layout.fragment_list);
  }
}
