/*
 * Passes every position below the inner adapter's count to that adapter. When a load-more view is
 * set, it answers one extra position at the end with a holder around that single view. Binding
 * that extra position is what calls the load-more listener, so the listener runs again whenever
 * the row is rebound, for example after a notify call or when the user scrolls back to it. On
 * attach, it also replaces a grid's span lookup so the extra row spans every column.
 */
package com.brace.bracerecyclerview.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter and adds the load-more view as a last row after its items. Each time that row
 * is bound (scrolled into sight) the OnLoadMoreListener is asked for more. Once the wrapper is the
 * RecyclerView's adapter, changes of the inner list are announced with the wrapper's notify methods.
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every requested view type is compared against this value, so the inner adapter must not use
     * it for its own rows.
     */
    public static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter innerAdapter;
    private View loadMoreView;
    private OnLoadMoreListener onLoadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
    }

    public LoadMoreWrapper setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        return this;
    }

    public LoadMoreWrapper setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        return this;
    }

    private boolean isLoadMore(int position) {
        // With 10 inner items, position 10 is the extra row. Without a load-more view, no position
        // is extra.
        return loadMoreView != null && position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMore(position)) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return innerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            // A single view serves as the extra row. If it is still attached to a parent from an
            // earlier holder, it is detached first, because a view can have only one parent.
            if (loadMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup) loadMoreView.getParent()).removeView(loadMoreView);
            }
            return new RecyclerView.ViewHolder(loadMoreView) {
            };
        }
        // Any other view type is created by the inner adapter.
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * The inner adapter is a raw type, which makes this call unchecked. The holders that reach it
     * were created by that same adapter for its own view types.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isLoadMore(position)) {
            if (onLoadMoreListener != null) {
                // Called on each bind of the last row, whether or not an earlier request has
                // finished.
                onLoadMoreListener.onLoadMoreRequested();
            }
            return;
        }
        innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // The inner count, plus one when a load-more view is set.
        return innerAdapter.getItemCount() + (loadMoreView != null ? 1 : 0);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The inner adapter still receives its own attach callback.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        // In a grid the load-more row takes the whole width.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // Kept so that inner items go on using the span sizes the grid had before.
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 4 columns, the extra row returns 4 and fills a line by itself.
                    return isLoadMore(position) ? grid.getSpanCount() : inner.getSpanSize(position);
                }
            });
        }
    }
}
