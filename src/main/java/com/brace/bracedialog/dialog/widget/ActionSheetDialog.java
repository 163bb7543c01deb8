/*
 * Builds a bottom sheet entirely in code when the dialog is created. A padded vertical root holds
 * two pieces: a rounded white card with an optional title, a divider line and the item list, and,
 * below it after a gap, a rounded cancel button. An inner adapter turns the item strings into
 * centred text rows, and row taps go to whatever listener is set when the tap happens. The cancel
 * button and touches outside close the dialog. The window is made transparent, pinned to the
 * bottom and stretched to full width, so only the rounded shapes show.
 */
package com.brace.bracedialog.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A sheet of choices that rises from the bottom of the screen: an optional title, the items, and a
 * separate cancel button. A tapped item is reported to the listener set with setOnItemClickDialog;
 * the listener decides whether to dismiss.
 */
public class ActionSheetDialog extends Dialog {

    /**
     * Fixed title text, shown when titleShow is true, and the fixed label of the cancel button.
     */
    private static final String TITLE = "提示";
    private static final String CANCEL = "取消";

    /**
     * A null array from the constructor becomes an empty one, so the adapter's getCount returns 0
     * instead of failing on null.
     */
    private final String[] items;
    /**
     * Read only in onCreate, so isTitleShow has to be called before the dialog is first shown to
     * take effect.
     */
    private boolean titleShow = true;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * animateView is the view behind the sheet that an animated variant would move; this sheet does
     * not use it.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items != null ? items : new String[0];
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ActionSheetDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    /**
     * The listener receives the ListView, the row view, the position and the id. The position
     * indexes straight into items because the list has no header rows. Nothing here dismisses the
     * dialog after a tap.
     */
    public void setOnItemClickDialog(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, which is why the layout is built first and set at the
        // end of this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // There is no top padding, and the 10dp at the sides and bottom leaves space between the
        // cards and the screen edges.
        root.setPadding(dp(10), 0, dp(10), dp(10));

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(rounded(Color.WHITE));
        root.addView(sheet, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (titleShow) {
            TextView titleView = new TextView(context);
            titleView.setText(TITLE);
            titleView.setTextColor(0xFF8F8F8F);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(dp(10), dp(12), dp(10), dp(12));
            sheet.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            View line = new View(context);
            line.setBackgroundColor(0xFFDDDDDD);
            sheet.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        ListView list = new ListView(context);
        list.setDivider(new ColorDrawable(0xFFDDDDDD));
        list.setDividerHeight(1);
        list.setCacheColorHint(Color.TRANSPARENT);
        list.setAdapter(new ItemAdapter());
        // The field is read when the tap happens, so a listener set after onCreate is still
        // called.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parent, view, position, id);
            }
        });
        sheet.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(context);
        cancel.setText(CANCEL);
        cancel.setTextColor(0xFF333333);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        cancel.setGravity(Gravity.CENTER);
        cancel.setBackground(rounded(Color.WHITE));
        // Only the cancel button dismisses the dialog by itself.
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        // This gap, shown through the transparent window, is what separates the cancel button from
        // the card above it.
        cancelParams.topMargin = dp(8);
        root.addView(cancel, cancelParams);

        setContentView(root);
        // A touch outside the sheet also cancels the dialog.
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            // The transparent background lets the root padding show as empty space, so the two
            // rounded pieces look separate.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // The window takes the full screen width, and its height follows the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Gives 5dp corners. A new drawable is made on each call, so the card and the cancel button
     * never share one instance.
     */
    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(5));
        return drawable;
    }

    /**
     * Converts dp to whole pixels using the screen density and rounds the result. At density 3.0,
     * dp(48) is 144 px; at density 1.5, dp(10) gives 15.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics()));
    }

    /**
     * Serves the items array as rows; an item's id is simply its position.
     */
    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row if it is a TextView and otherwise creates one. Every property
            // is set again either way, so nothing carries over from the row's previous item.
            TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            item.setText(items[position]);
            item.setTextColor(0xFF303030);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            item.setGravity(Gravity.CENTER);
            // Rows are at least 48dp tall, even for short text.
            item.setMinHeight(dp(48));
            item.setPadding(dp(10), dp(8), dp(10), dp(8));
            return item;
        }
    }
}
