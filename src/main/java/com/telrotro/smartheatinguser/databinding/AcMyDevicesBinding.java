/*
 * Abstract binding for the ac_my_devices layout. It keeps final references to two buttons, a
 * DrawerLayout, an add ImageView, a RoundImageView, edit and menu LinearLayouts, two
 * RecyclerViews, a SwipeRefreshLayout, a BraceTitle and a name TextView. The constructor stores
 * views that a concrete subclass has already looked up. The static bind and inflate methods get
 * that subclass from the library for this layout. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated variants, which do the binding or
 * inflating.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brace.RoundImageView;
import com.telrotro.smartheatinguser.R;

import view.BraceTitle;

public abstract class AcMyDevicesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMove;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RoundImageView ivLogo;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerMenu;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final BraceTitle title;

  @NonNull
  public final TextView tvName;

  /**
   * The twelve view parameters come in field-name order and each is stored as given;
   * _localFieldCount tells the parent how many observable fields to track.
   */
  public AcMyDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMove, Button btnShare, DrawerLayout drawerLayout, ImageView ivAdd,
      RoundImageView ivLogo, LinearLayout layoutEdit, LinearLayout layoutMenu,
      RecyclerView recycler, RecyclerView recyclerMenu, SwipeRefreshLayout swipe, BraceTitle title,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMove = btnMove;
    this.btnShare = btnShare;
    this.drawerLayout = drawerLayout;
    this.ivAdd = ivAdd;
    this.ivLogo = ivLogo;
    this.layoutEdit = layoutEdit;
    this.layoutMenu = layoutMenu;
    this.recycler = recycler;
    this.recyclerMenu = recyclerMenu;
    this.swipe = swipe;
    this.title = title;
    this.tvName = tvName;
  }

  public static AcMyDevicesBinding bind(@NonNull View view) {
    // Reads the default component on each call, so a component set later through DataBindingUtil
    // is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcMyDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for the ac_my_devices layout id from this view, and the
    // result is cast to the abstract type.
    return (AcMyDevicesBinding)bind(component, view, R.layout.ac_my_devices);
  }

  @Deprecated
  @NonNull
  public static AcMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false it only supplies layout params for the inflated
    // root.
    return ViewDataBinding.<AcMyDevicesBinding>inflateInternal(inflater, R.layout.ac_my_devices, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<AcMyDevicesBinding>inflateInternal(inflater, R.layout.ac_my_devices, null, false, component);
  }
}
