/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, 4.x API), which the registry does not serve.
 * Own code written from the app's callers; only the members the app uses.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called when the user confirms the options picker: the selected index of each column (0 for a column
 * that is not shown) and the view passed to show(View), or null.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
