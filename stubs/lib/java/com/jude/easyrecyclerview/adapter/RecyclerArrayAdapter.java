// Stand-in for the EasyRecyclerView library (com.jude, not served): a RecyclerView adapter over a
// list, with header views before the data. Positions given to getItem, getViewType and the item
// click listener are data positions (headers not counted).
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Header view types count up from HEADER_TYPE, one per header index, so onCreateViewHolder can
 * turn a type back into the header that makes it. Header holders get no ownerAdapter. Data holders
 * get this adapter, so getDataPosition subtracts the header count. Every data or header change
 * calls notifyDataSetChanged, so observers always see a change to the whole set.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int HEADER_TYPE = Integer.MIN_VALUE + 1;

    protected List<T> mObjects = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;
    private final List<ItemView> headers = new ArrayList<>();

    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * The view type of the item at this data position.
     */
    public int getViewType(int position) {
        return 0;
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void add(T object) {
        mObjects.add(object);
        notifyDataSetChanged();
    }

    /**
     * Adds the items; a null collection adds nothing. Observers are told either way.
     */
    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mObjects.addAll(collection);
        }
        notifyDataSetChanged();
    }

    public void addAll(T[] items) {
        if (items != null) {
            mObjects.addAll(Arrays.asList(items));
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        notifyDataSetChanged();
    }

    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE + position;
        }
        return getViewType(position - headers.size());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int header = viewType - HEADER_TYPE;
        if (header >= 0 && header < headers.size()) {
            return new BaseViewHolder(headers.get(header).onCreateView(parent));
        }
        BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.ownerAdapter = this;
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int dataPosition = holder.getDataPosition();
                    if (mItemClickListener != null && dataPosition >= 0 && dataPosition < mObjects.size()) {
                        mItemClickListener.onItemClick(dataPosition);
                    }
                }
            });
        }
        holder.setData(getItem(position - headers.size()));
    }

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
