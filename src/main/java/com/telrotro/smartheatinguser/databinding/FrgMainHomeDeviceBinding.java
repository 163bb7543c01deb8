/*
 * Declares the RecyclerView and SwipeRefreshLayout of the frg_main_home_device layout as final
 * fields and gives static inflate and bind entry points for it. The non-deprecated overloads add
 * the default DataBindingComponent and pass through to the deprecated ones. Those name
 * R.layout.frg_main_home_device to the base class's inflateInternal or bind.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.R;

public abstract class FrgMainHomeDeviceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;
  /**
   * recycler comes before swipe because parameters follow alphabetical field order; the subclass
   * passes slot 2 and then slot 1 to match.
   */
  public FrgMainHomeDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.swipe = swipe;
  }
  @NonNull
  public static FrgMainHomeDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FrgMainHomeDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FrgMainHomeDeviceBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FrgMainHomeDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.frg_main_home_device, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static FrgMainHomeDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.frg_main_home_device, null, false, bindingComponent);
  }
  @Deprecated
  public static FrgMainHomeDeviceBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
    // The base bind resolves view against R.layout.frg_main_home_device, and the result is cast to
    // this type.
    return (FrgMainHomeDeviceBinding)bind(bindingComponent, view, R.layout.frg_main_home_device);
  }
}
