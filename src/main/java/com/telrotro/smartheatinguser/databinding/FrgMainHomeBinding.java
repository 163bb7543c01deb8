/*
 * Declares 36 named views of the frg_main_home layout as public final fields and gives the static
 * inflate and bind entry points for it. The views are a SwipeRefreshLayout, three ImageViews,
 * seven LinearLayouts, two view.OnLongTextView instances and 23 TextViews. The concrete subclass
 * casts them out of its bindings array and passes them to the constructor. The non-deprecated
 * inflate and bind overloads add the default DataBindingComponent and fall through to the
 * deprecated ones. Those name R.layout.frg_main_home to the base class.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.R;

public abstract class FrgMainHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLock;
  @NonNull
    public final android.widget.ImageView ivMode;
  @NonNull
    public final android.widget.ImageView ivSyn;
  @NonNull
    public final android.widget.LinearLayout layoutAdd;
  @NonNull
    public final android.widget.LinearLayout layoutHotRemind;
  @NonNull
    public final android.widget.LinearLayout layoutLock;
  @NonNull
    public final android.widget.LinearLayout layoutMode;
  @NonNull
    public final android.widget.LinearLayout layoutOnOff;
  @NonNull
    public final android.widget.LinearLayout layoutSubtract;
  @NonNull
    public final android.widget.LinearLayout layoutSyn;
  /**
   * swipe is the layout's root view, not a child; the subclass takes it from slot 0 of its
   * bindings array.
   */
  @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;
  /**
   * tvAdd and tvSubtract are typed as view.OnLongTextView rather than TextView, so callers reach
   * that class's members through these fields without a cast.
   */
  @NonNull
    public final view.OnLongTextView tvAdd;
  /**
   * There are nine tvBottom fields, named One to Nine but declared in alphabetical order (Eight,
   * Five, Four, Nine, One, Seven, Six, Three, Two), so declaration position says nothing about
   * their numbering.
   */
  @NonNull
    public final android.widget.TextView tvBottomEight;
  @NonNull
    public final android.widget.TextView tvBottomFive;
  @NonNull
    public final android.widget.TextView tvBottomFour;
  @NonNull
    public final android.widget.TextView tvBottomNine;
  @NonNull
    public final android.widget.TextView tvBottomOne;
  @NonNull
    public final android.widget.TextView tvBottomSeven;
  @NonNull
    public final android.widget.TextView tvBottomSix;
  @NonNull
    public final android.widget.TextView tvBottomThree;
  @NonNull
    public final android.widget.TextView tvBottomTwo;
  @NonNull
    public final android.widget.TextView tvHumidity;
  @NonNull
    public final android.widget.TextView tvMethanal;
  @NonNull
    public final android.widget.TextView tvMode;
  @NonNull
    public final android.widget.TextView tvName;
  @NonNull
    public final android.widget.TextView tvOff;
  @NonNull
    public final android.widget.TextView tvOn;
  @NonNull
    public final android.widget.TextView tvPm25;
  @NonNull
    public final view.OnLongTextView tvSubtract;
  /**
   * The reading is split over tvTemperatureReality, its Dot and its Unit, and the target over
   * tvTemperatureTarget and its Unit. Each is a separate TextView, so setting one leaves the
   * others unchanged.
   */
  @NonNull
    public final android.widget.TextView tvTemperatureReality;
  @NonNull
    public final android.widget.TextView tvTemperatureRealityDot;
  @NonNull
    public final android.widget.TextView tvTemperatureRealityUnit;
  @NonNull
    public final android.widget.TextView tvTemperatureTarget;
  @NonNull
    public final android.widget.TextView tvTemperatureTargetUnit;
  @NonNull
    public final android.widget.TextView tvTime;
  @NonNull
    public final android.widget.TextView tvWifi;
  /**
   * Parameters follow alphabetical field order, from ivLock first to tvWifi last, 36 in all after
   * the three base arguments. A subclass must pass its casts in exactly this order: many
   * neighbouring parameters share the TextView type, so a swap would still compile and land in the
   * wrong field.
   */
  public FrgMainHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLock
        , android.widget.ImageView ivMode
        , android.widget.ImageView ivSyn
        , android.widget.LinearLayout layoutAdd
        , android.widget.LinearLayout layoutHotRemind
        , android.widget.LinearLayout layoutLock
        , android.widget.LinearLayout layoutMode
        , android.widget.LinearLayout layoutOnOff
        , android.widget.LinearLayout layoutSubtract
        , android.widget.LinearLayout layoutSyn
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe
        , view.OnLongTextView tvAdd
        , android.widget.TextView tvBottomEight
        , android.widget.TextView tvBottomFive
        , android.widget.TextView tvBottomFour
        , android.widget.TextView tvBottomNine
        , android.widget.TextView tvBottomOne
        , android.widget.TextView tvBottomSeven
        , android.widget.TextView tvBottomSix
        , android.widget.TextView tvBottomThree
        , android.widget.TextView tvBottomTwo
        , android.widget.TextView tvHumidity
        , android.widget.TextView tvMethanal
        , android.widget.TextView tvMode
        , android.widget.TextView tvName
        , android.widget.TextView tvOff
        , android.widget.TextView tvOn
        , android.widget.TextView tvPm25
        , view.OnLongTextView tvSubtract
        , android.widget.TextView tvTemperatureReality
        , android.widget.TextView tvTemperatureRealityDot
        , android.widget.TextView tvTemperatureRealityUnit
        , android.widget.TextView tvTemperatureTarget
        , android.widget.TextView tvTemperatureTargetUnit
        , android.widget.TextView tvTime
        , android.widget.TextView tvWifi
        ) {
    // _localFieldCount goes to the base class before any view field is assigned; the fields are
    // final and are set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLock = ivLock;
    this.ivMode = ivMode;
    this.ivSyn = ivSyn;
    this.layoutAdd = layoutAdd;
    this.layoutHotRemind = layoutHotRemind;
    this.layoutLock = layoutLock;
    this.layoutMode = layoutMode;
    this.layoutOnOff = layoutOnOff;
    this.layoutSubtract = layoutSubtract;
    this.layoutSyn = layoutSyn;
    this.swipe = swipe;
    this.tvAdd = tvAdd;
    this.tvBottomEight = tvBottomEight;
    this.tvBottomFive = tvBottomFive;
    this.tvBottomFour = tvBottomFour;
    this.tvBottomNine = tvBottomNine;
    this.tvBottomOne = tvBottomOne;
    this.tvBottomSeven = tvBottomSeven;
    this.tvBottomSix = tvBottomSix;
    this.tvBottomThree = tvBottomThree;
    this.tvBottomTwo = tvBottomTwo;
    this.tvHumidity = tvHumidity;
    this.tvMethanal = tvMethanal;
    this.tvMode = tvMode;
    this.tvName = tvName;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.tvPm25 = tvPm25;
    this.tvSubtract = tvSubtract;
    this.tvTemperatureReality = tvTemperatureReality;
    this.tvTemperatureRealityDot = tvTemperatureRealityDot;
    this.tvTemperatureRealityUnit = tvTemperatureRealityUnit;
    this.tvTemperatureTarget = tvTemperatureTarget;
    this.tvTemperatureTargetUnit = tvTemperatureTargetUnit;
    this.tvTime = tvTime;
    this.tvWifi = tvWifi;
  }
  @NonNull
  public static FrgMainHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated hierarchy is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FrgMainHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, with a null root and attachToRoot false, through the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FrgMainHomeBinding bind(@NonNull android.view.View view) {
    // Binds an existing view with the default component; the layout id and the cast live in the
    // last overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FrgMainHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.frg_main_home and returns its binding typed to this class.
    return inflateInternal(inflater, R.layout.frg_main_home, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static FrgMainHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.frg_main_home, null, false, bindingComponent);
  }
  @Deprecated
  public static FrgMainHomeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
    // The base bind looks up the binding for view against R.layout.frg_main_home, and the result
    // is cast here.
    return (FrgMainHomeBinding)bind(bindingComponent, view, R.layout.frg_main_home);
  }
}
