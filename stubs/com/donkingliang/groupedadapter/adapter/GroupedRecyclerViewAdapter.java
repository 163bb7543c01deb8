/*
 * Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, 2.x API), which the registry
 * does not serve. Own code written from the app's callers; only the members the app uses.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over groups. Each group flattens to an optional header, its children and an
 * optional footer, in that order, group after group; subclasses say how many groups and children
 * there are, which groups have a header or footer, the layouts, and bind each row by group and child
 * position. With data binding on, rows are inflated through DataBindingUtil and the holder keeps the
 * binding. When there are no groups and the empty view is switched on, the list shows one row: the
 * empty view. Taps on a header or a child row go to the click listeners with the row's current
 * positions.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;
    public static final int TYPE_EMPTY = 4;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    protected Context mContext;
    private final boolean mUseBinding;
    private boolean mShowEmptyView = false;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    /**
     * Row counts of each group as last computed: {header, children, footer}. They are what the list
     * currently shows, so the notify helpers can say which rows went or came; any change notified to
     * the RecyclerView marks them stale and the next count recomputes them from the subclass.
     */
    private final List<int[]> mStructures = new ArrayList<>();
    private boolean mStructuresStale = true;

    public GroupedRecyclerViewAdapter(Context context, boolean useBinding) {
        mContext = context;
        mUseBinding = useBinding;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mStructuresStale = true;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                mStructuresStale = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mStructuresStale = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mStructuresStale = true;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                mStructuresStale = true;
            }
        });
    }

    // ------------------------------------------------------------ what subclasses provide

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /**
     * The view shown when there are no groups and the empty view is on. The default is a blank view.
     */
    public View getEmptyView(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    // ------------------------------------------------------------ settings

    public void showEmptyView(boolean show) {
        if (show != mShowEmptyView) {
            mShowEmptyView = show;
            notifyDataChanged();
        }
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    // ------------------------------------------------------------ notify helpers

    /**
     * Everything may have changed: recount and rebind all rows.
     */
    public void notifyDataChanged() {
        mStructuresStale = true;
        notifyDataSetChanged();
    }

    /**
     * The children of the group are gone (getChildrenCount already says so): removes their rows.
     */
    public void notifyChildrenRemoved(int groupPosition) {
        if (mStructuresStale || groupPosition < 0 || groupPosition >= mStructures.size()) {
            notifyDataChanged();
            return;
        }
        int[] group = mStructures.get(groupPosition);
        int count = group[1];
        if (count > 0) {
            notifyItemRangeRemoved(positionOfGroup(groupPosition) + group[0], count);
        }
    }

    /**
     * The group has gained its children (getChildrenCount already says so): inserts their rows.
     */
    public void notifyChildrenInserted(int groupPosition) {
        if (mStructuresStale || groupPosition < 0 || groupPosition >= mStructures.size()) {
            notifyDataChanged();
            return;
        }
        int[] group = mStructures.get(groupPosition);
        int count = getChildrenCount(groupPosition) - group[1];
        if (count > 0) {
            notifyItemRangeInserted(positionOfGroup(groupPosition) + group[0] + group[1], count);
        }
    }

    // ------------------------------------------------------------ position mapping

    private void ensureStructures() {
        if (!mStructuresStale) {
            return;
        }
        mStructures.clear();
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            mStructures.add(new int[]{hasHeader(g) ? 1 : 0, getChildrenCount(g), hasFooter(g) ? 1 : 0});
        }
        mStructuresStale = false;
    }

    private boolean isEmptyShown() {
        return mShowEmptyView && mStructures.isEmpty();
    }

    private int positionOfGroup(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            int[] s = mStructures.get(g);
            position += s[0] + s[1] + s[2];
        }
        return position;
    }

    /**
     * {type, groupPosition, childPosition} of the row at position; childPosition is -1 for headers and
     * footers, and the group -1 for the empty view.
     */
    private int[] locate(int position) {
        ensureStructures();
        if (isEmptyShown()) {
            return new int[]{TYPE_EMPTY, -1, -1};
        }
        int start = 0;
        for (int g = 0; g < mStructures.size(); g++) {
            int[] s = mStructures.get(g);
            int offset = position - start;
            if (offset < s[0] + s[1] + s[2]) {
                if (offset < s[0]) {
                    return new int[]{TYPE_HEADER, g, -1};
                } else if (offset < s[0] + s[1]) {
                    return new int[]{TYPE_CHILD, g, offset - s[0]};
                } else {
                    return new int[]{TYPE_FOOTER, g, -1};
                }
            }
            start += s[0] + s[1] + s[2];
        }
        throw new IndexOutOfBoundsException("No row at position " + position);
    }

    /**
     * TYPE_HEADER, TYPE_CHILD, TYPE_FOOTER or TYPE_EMPTY for the row at position.
     */
    public int judgeType(int position) {
        return locate(position)[0];
    }

    // ------------------------------------------------------------ RecyclerView.Adapter

    @Override
    public int getItemCount() {
        ensureStructures();
        if (isEmptyShown()) {
            return 1;
        }
        return positionOfGroup(mStructures.size());
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new BaseViewHolder(getEmptyView(parent));
        }
        int layoutId;
        if (viewType == TYPE_HEADER) {
            layoutId = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = getFooterLayout(viewType);
        } else {
            layoutId = getChildLayout(viewType);
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (mUseBinding) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            return new BaseViewHolder(binding);
        }
        return new BaseViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] row = locate(position);
        switch (row[0]) {
            case TYPE_HEADER:
                holder.itemView.setOnClickListener(v -> {
                    int[] now = currentRow(holder);
                    if (mOnHeaderClickListener != null && now != null && now[0] == TYPE_HEADER) {
                        mOnHeaderClickListener.onHeaderClick(this, holder, now[1]);
                    }
                });
                onBindHeaderViewHolder(holder, row[1]);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder(holder, row[1]);
                break;
            case TYPE_CHILD:
                holder.itemView.setOnClickListener(v -> {
                    int[] now = currentRow(holder);
                    if (mOnChildClickListener != null && now != null && now[0] == TYPE_CHILD) {
                        mOnChildClickListener.onChildClick(this, holder, now[1], now[2]);
                    }
                });
                onBindChildViewHolder(holder, row[1], row[2]);
                break;
            default:
                break;
        }
    }

    private int[] currentRow(BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || position >= getItemCount()) {
            return null;
        }
        return locate(position);
    }
}
