/*
 * Abstract binding for the ac_main layout, whose root is a DrawerLayout. Inside it are content,
 * left, right and menu LinearLayouts, a ViewPager, a RecyclerView, a BraceTitle, a RoundImageView
 * and a name TextView, each kept in a final field that the constructor sets once. The static bind
 * and inflate methods either wrap an already-inflated tree or inflate the layout. The
 * non-deprecated overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brace.RoundImageView;
import com.telrotro.smartheatinguser.R;

import view.BraceTitle;

public abstract class AcMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RoundImageView ivLogo;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BraceTitle title;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters are in field-name order, and the implementation casts its slots into that order;
   * drawerLayout, for example, comes from slot 0, the root itself.
   */
  public AcMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, RoundImageView ivLogo, LinearLayout layoutContent,
      LinearLayout layoutLeft, LinearLayout layoutMenu, LinearLayout layoutRight, ViewPager pager,
      RecyclerView recycler, BraceTitle title, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.ivLogo = ivLogo;
    this.layoutContent = layoutContent;
    this.layoutLeft = layoutLeft;
    this.layoutMenu = layoutMenu;
    this.layoutRight = layoutRight;
    this.pager = pager;
    this.recycler = recycler;
    this.title = title;
    this.tvName = tvName;
  }

  public static AcMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding to this abstract type; the view must come from the ac_main
    // layout.
    return (AcMainBinding)bind(component, view, R.layout.ac_main);
  }

  @Deprecated
  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the returned binding's root is already a child of root.
    return ViewDataBinding.<AcMainBinding>inflateInternal(inflater, R.layout.ac_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<AcMainBinding>inflateInternal(inflater, R.layout.ac_main, null, false, component);
  }
}
