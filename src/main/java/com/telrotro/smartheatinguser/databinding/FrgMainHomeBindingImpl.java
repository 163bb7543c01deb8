/*
 * Concrete binding for the home layout. The two-argument constructor has mapBindings fill a
 * 36-slot array using the id table below. The three-argument constructor casts each slot into the
 * parent's fields, clears the root tag, links the root and schedules a first rebind.
 * invalidateAll, hasPendingBindings and executeBindings coordinate through mDirtyFlags under the
 * instance lock. executeBindings writes nothing to the views and only clears the flag.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.R;

public  class FrgMainHomeBindingImpl extends FrgMainHomeBinding  {

    
    

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_wifi, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_temperature_reality, 4);
        sViewsWithIds.put(R.id.tv_temperature_reality_dot, 5);
        sViewsWithIds.put(R.id.tv_temperature_reality_unit, 6);
        sViewsWithIds.put(R.id.tv_temperature_target, 7);
        sViewsWithIds.put(R.id.tv_temperature_target_unit, 8);
        sViewsWithIds.put(R.id.tv_mode, 9);
        sViewsWithIds.put(R.id.tv_humidity, 10);
        sViewsWithIds.put(R.id.tv_pm25, 11);
        sViewsWithIds.put(R.id.tv_methanal, 12);
        sViewsWithIds.put(R.id.layout_hot_remind, 13);
        sViewsWithIds.put(R.id.tv_bottom_one, 14);
        sViewsWithIds.put(R.id.tv_bottom_two, 15);
        sViewsWithIds.put(R.id.tv_bottom_three, 16);
        sViewsWithIds.put(R.id.tv_bottom_four, 17);
        sViewsWithIds.put(R.id.tv_bottom_five, 18);
        sViewsWithIds.put(R.id.tv_bottom_six, 19);
        sViewsWithIds.put(R.id.tv_bottom_seven, 20);
        sViewsWithIds.put(R.id.tv_bottom_eight, 21);
        sViewsWithIds.put(R.id.tv_bottom_nine, 22);
        sViewsWithIds.put(R.id.layout_subtract, 23);
        sViewsWithIds.put(R.id.tv_subtract, 24);
        sViewsWithIds.put(R.id.layout_on_off, 25);
        sViewsWithIds.put(R.id.tv_off, 26);
        sViewsWithIds.put(R.id.tv_on, 27);
        sViewsWithIds.put(R.id.layout_add, 28);
        sViewsWithIds.put(R.id.tv_add, 29);
        sViewsWithIds.put(R.id.layout_mode, 30);
        sViewsWithIds.put(R.id.iv_mode, 31);
        sViewsWithIds.put(R.id.layout_lock, 32);
        sViewsWithIds.put(R.id.iv_lock, 33);
        sViewsWithIds.put(R.id.layout_syn, 34);
        sViewsWithIds.put(R.id.iv_syn, 35);
    }

    public FrgMainHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the root in slot 0 plus the 35 ids in the table; an id added to the table needs
        // this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public FrgMainHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's constructor parameters, not slot numbers: ivLock comes from
        // bindings[33], ivMode from 31 and ivSyn from 35. Each slot from 0 to 35 is used exactly
        // once. The local field count of 0 means no observable objects are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (view.OnLongTextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (view.OnLongTextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is the swipe view itself, so there is no separate mboundView0 field and its tag
        // is cleared through swipe.
        this.swipe.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the dirty flag reads 1 once the views are in place;
        // hasPendingBindings then reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true whenever any bit of mDirtyFlags is set, including the all-ones starting
        // value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the local field count of 0 means no observable field is
        // registered.
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind; no view text or image is set here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
