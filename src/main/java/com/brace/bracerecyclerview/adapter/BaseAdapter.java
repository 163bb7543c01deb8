package com.brace.bracerecyclerview.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are data-binding layouts: a subclass names the row layout in
 * getConvertView and fills the row's binding in onBindItemViewHolder. A tapped row is reported with
 * its position and item.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BindingHolder> {

    private List<T> list = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    /**
     * The layout of the rows of the given view type.
     */
    public abstract int getConvertView(int viewType);

    public abstract void onBindItemViewHolder(BindingHolder holder, int position);

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getConvertView(viewType), parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (onItemClickListener != null && current != RecyclerView.NO_POSITION && current < list.size()) {
                onItemClickListener.onItemClick(current, getItem(current));
            }
        });
        onBindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Shows the given items (none for null). The adapter keeps its own copy of the list, holding the
     * same item objects.
     */
    public void setList(List<T> list) {
        this.list = list != null ? new ArrayList<>(list) : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void appendList(List<T> more) {
        if (more != null && !more.isEmpty()) {
            list.addAll(more);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
