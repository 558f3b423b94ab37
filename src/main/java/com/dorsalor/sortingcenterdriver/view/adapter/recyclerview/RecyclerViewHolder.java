/*
 * Base holder bound by position from the adapter. Subclasses must fill their views in setData, and
 * may override setClickListener, which does nothing by default.
 */
package com.dorsalor.sortingcenterdriver.view.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 类描述：RecyclerView Holder
 */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(int position);

    public void setClickListener(int position) {

    }
}
