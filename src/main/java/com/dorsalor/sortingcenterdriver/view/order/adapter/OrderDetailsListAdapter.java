/*
 * Fills one list row per waste item of an order's details with its icon, category name and weight.
 * BaseQuickAdapter inflates the row layout given to the constructor and calls convert for each
 * item it binds.
 */
package com.dorsalor.sortingcenterdriver.view.order.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.NewOrderDetailsBean;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;

public class OrderDetailsListAdapter extends BaseQuickAdapter<NewOrderDetailsBean.DataBean.WasteTotalInfoBean.TotalWasteBean, BaseViewHolder> {

    public OrderDetailsListAdapter() {
        super(R.layout.itemviwe_order_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewOrderDetailsBean.DataBean.WasteTotalInfoBean.TotalWasteBean item) {

        // The item's icon path is appended to NetworkConfig.SERVER to form the full address, which
        // Glide loads into the row's image view.
        Glide.with(mContext).load(NetworkConfig.SERVER + item.getIcon()).into((ImageView) helper.getView(R.id.iv_waste_icon));
        helper.setText(R.id.tv_waste_name, item.getCategory_name());

        helper.setText(R.id.tv_weight, item.getWeight());
    }
}
