/*
 * Backs a RecyclerView with a list whose items subclasses bind themselves. The base inflates one
 * layout per row, reports the list's size as the item count and forwards each bind to bindItem,
 * while one optional listener gets row clicks with the row's current position.
 */
package com.selvevik.play.words.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows each item of a list in a view inflated from one item layout; bindItem fills it.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseListAdapter.ItemViewHolder> {
    /**
     * Held only for its size; subclasses keep their own typed reference to the same list for
     * binding.
     */
    private List<?> items;
    private int layoutId;
    private OnItemClickListener onItemClickListener;

    public BaseListAdapter(List<?> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    public abstract void bindItem(ItemViewHolder holder, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes the parent's layout params without attaching, since
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        final ItemViewHolder holder = new ItemViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, not captured at creation, so a recycled
                    // or moved row reports where it is now; a row no longer bound gives
                    // RecyclerView.NO_POSITION.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            return itemView.findViewById(id);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
