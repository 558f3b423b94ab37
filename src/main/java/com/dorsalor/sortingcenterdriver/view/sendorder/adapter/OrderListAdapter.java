package com.dorsalor.sortingcenterdriver.view.sendorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.DispatchBean;

/**
 * 派单列表，未读（fleet_read_at 为 0）的一行显示红点
 */
public class OrderListAdapter extends BaseQuickAdapter<DispatchBean.DataBean.ListBean, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.item_dispatch_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, DispatchBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_serial, item.getSerial());
        helper.setText(R.id.tv_create_time, item.getCreate_time());
        helper.setText(R.id.tv_visiting_day, item.getVisiting_day());
        helper.setText(R.id.tv_address_recycling, item.getAddress_recycling());
        helper.setText(R.id.tv_estimate_weight, item.getEstimate_weight() + mContext.getString(R.string.jin));
        helper.setGone(R.id.iv_unread, item.getFleet_read_at() == 0);
    }
}
