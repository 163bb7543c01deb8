/*
 * Gives typed, final references to seventeen views of the ac_energy_statistic layout, and provides
 * the static factories for the binding. Those views are a charting-library LineChart, five
 * LinearLayouts, a BraceTitle and ten TextViews. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.ac_energy_statistic. Each bind overload ends in
 * ViewDataBinding.bind with the same id, and the result is cast to this type. The constructor
 * stores every view once, and the fields cannot be reassigned afterwards.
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

import com.github.mikephil.charting.charts.LineChart;
import com.telrotro.smartheatinguser.R;

import view.BraceTitle;

public abstract class AcEnergyStatisticBinding extends ViewDataBinding {
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final LinearLayout llArea;
    @NonNull
    public final LinearLayout llChange;
    @NonNull
    public final LinearLayout llDate;
    @NonNull
    public final LinearLayout llMonth;
    @NonNull
    public final LinearLayout llYear;
    /**
     * title, the BraceTitle, and tvTitle, a TextView, are separate fields for separate views.
     */
    @NonNull
    public final BraceTitle title;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvChoiceDate;
    @NonNull
    public final TextView tvCurrentHouse;
    @NonNull
    public final TextView tvCurrentMonth;
    @NonNull
    public final TextView tvCurrentYear;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvElectricChargeTotal;
    @NonNull
    public final TextView tvElectricityTotal;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalArea;

    /**
     * Parameters follow alphabetical field order. Ten consecutive TextView parameters, from tvArea
     * to tvTotalArea, mean a subclass that passes any two of them in the wrong order still
     * compiles but points those fields at each other's views. The five LinearLayout parameters
     * carry the same risk.
     */
    public AcEnergyStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LineChart lineChart, LinearLayout llArea, LinearLayout llChange, LinearLayout llDate,
        LinearLayout llMonth, LinearLayout llYear, BraceTitle title, TextView tvArea,
        TextView tvChoiceDate, TextView tvCurrentHouse, TextView tvCurrentMonth,
        TextView tvCurrentYear, TextView tvDate, TextView tvElectricChargeTotal,
        TextView tvElectricityTotal, TextView tvTitle, TextView tvTotalArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
        this.llArea = llArea;
        this.llChange = llChange;
        this.llDate = llDate;
        this.llMonth = llMonth;
        this.llYear = llYear;
        this.title = title;
        this.tvArea = tvArea;
        this.tvChoiceDate = tvChoiceDate;
        this.tvCurrentHouse = tvCurrentHouse;
        this.tvCurrentMonth = tvCurrentMonth;
        this.tvCurrentYear = tvCurrentYear;
        this.tvDate = tvDate;
        this.tvElectricChargeTotal = tvElectricChargeTotal;
        this.tvElectricityTotal = tvElectricityTotal;
        this.tvTitle = tvTitle;
        this.tvTotalArea = tvTotalArea;
    }

    @NonNull
    public static AcEnergyStatisticBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and then follows the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcEnergyStatisticBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates ac_energy_statistic into root, attaching it only when attachToRoot is true, and
        // returns the binding for it.
        return ViewDataBinding.<AcEnergyStatisticBinding>inflateInternal(inflater, R.layout.ac_energy_statistic, root, attachToRoot, component);
    }

    @NonNull
    public static AcEnergyStatisticBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcEnergyStatisticBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false attach return a detached tree, so the caller must add getRoot()
        // to a container. Until it does, the root has no parent-derived layout params.
        return ViewDataBinding.<AcEnergyStatisticBinding>inflateInternal(inflater, R.layout.ac_energy_statistic, null, false, component);
    }

    public static AcEnergyStatisticBinding bind(@NonNull View view) {
        // Fills in the default component for the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcEnergyStatisticBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for an already inflated view by this layout's id and casts the
        // result to this type.
        return (AcEnergyStatisticBinding)bind(component, view, R.layout.ac_energy_statistic);
    }
}
