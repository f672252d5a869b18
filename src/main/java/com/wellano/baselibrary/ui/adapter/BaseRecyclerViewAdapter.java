package com.wellano.baselibrary.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list adapter over dataList; a tap on a row reports its item to the OnItemClickListener.
 * Subclasses call super.onBindViewHolder to keep the tap wired.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    protected Context mContext;

    private ArrayList<T> dataList = new ArrayList<>();

    private OnItemClickListener<T> mItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public ArrayList<T> getDataList() {
        return dataList;
    }

    /** Replaces the list; the caller notifies the change. */
    public void setDataList(ArrayList<T> dataList) {
        this.dataList = dataList;
    }

    /** Replaces the list and redraws it. */
    public void setData(ArrayList<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION && mItemClickListener != null) {
                mItemClickListener.onItemClick(dataList.get(current), current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
