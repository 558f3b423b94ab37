/*
 * Abstract adapter that binds each row through its holder, wiring clicks first and then data, both
 * keyed by position.
 */
package com.dorsalor.sortingcenterdriver.view.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * 类描述：RecyclerView
 */
public abstract class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        holder.setClickListener(position);
        holder.setData(position);
    }
}
