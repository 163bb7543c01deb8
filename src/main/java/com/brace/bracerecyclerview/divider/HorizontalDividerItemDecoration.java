/*
 * Draws list dividers in two cooperating steps. getItemOffsets reserves size pixels under each
 * item that is not in the last row, and onDraw paints a rectangle of the builder's colour into
 * exactly that gap. Both rely on isInLastRow: for a GridLayoutManager it compares row indices from
 * the span lookup, and otherwise it checks for the final adapter position. The builder reads the
 * colour and thickness from resources; a value left unset stays 0, which gives a transparent or
 * zero-height line.
 */
package com.brace.bracerecyclerview.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal line of the given colour and thickness under every row of a list except the last
 * row (in a grid, under every row of cells except the last), with the matching space between rows.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    /**
     * The thickness in pixels, used both for the reserved gap and for the drawn height.
     */
    private final int size;

    private HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items being removed, or not yet bound, report NO_POSITION and get no gap.
        if (position == RecyclerView.NO_POSITION || isInLastRow(parent, position, state.getItemCount())) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // There is nothing to paint when the line has no height or its colour is fully
        // transparent, as when colorResId was never called and the colour is 0.
        if (size <= 0 || paint.getAlpha() == 0) {
            return;
        }
        // Uses the adapter's item count from the state, not the child count, because only
        // on-screen rows exist as children.
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Uses the same test as getItemOffsets, so every line drawn falls into a reserved gap.
            if (position == RecyclerView.NO_POSITION || isInLastRow(parent, position, itemCount)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin and adds the child's translation, so the line
            // moves with items while they animate.
            float top = child.getBottom() + params.bottomMargin + child.getTranslationY();
            c.drawRect(child.getLeft() + child.getTranslationX(), top,
                    child.getRight() + child.getTranslationX(), top + size, paint);
        }
    }

    private static boolean isInLastRow(RecyclerView parent, int position, int itemCount) {
        // An empty list has no rows to separate.
        if (itemCount <= 0) {
            return true;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            // With 3 spans of size 1 and 8 items, positions 6 and 7 share row group 2 with the
            // last item, so they get no divider while positions 0 to 5 do.
            return lookup.getSpanGroupIndex(position, spanCount)
                    == lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        }
        // For any layout manager other than a grid, only the final item is left without a divider.
        return position == itemCount - 1;
    }

    public static class Builder {
        private final Context context;
        private int color;
        private int size;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorResId(@ColorRes int colorId) {
            color = ContextCompat.getColor(context, colorId);
            return this;
        }

        public Builder sizeResId(@DimenRes int sizeId) {
            // The dimension is converted to whole pixels and, if non-zero, is at least 1 px.
            size = context.getResources().getDimensionPixelSize(sizeId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
