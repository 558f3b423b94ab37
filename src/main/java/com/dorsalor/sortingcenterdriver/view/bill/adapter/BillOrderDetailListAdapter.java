/*
 * Row adapter for bill order details. Each row inflates bill_order_detail_item_view, and convert
 * copies five fields of a list item into its text views: serial, weight time, sorting name, driver
 * name and freight.
 */
package com.dorsalor.sortingcenterdriver.view.bill.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.BillOrderDetailsBean;

public class BillOrderDetailListAdapter extends BaseQuickAdapter<BillOrderDetailsBean.DataBean.ListBean, BaseViewHolder> {

    public BillOrderDetailListAdapter() {
        super(R.layout.bill_order_detail_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillOrderDetailsBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_order_number, item.getSerial());
        helper.setText(R.id.tv_fetch_good_time, item.getWeight_time());
        helper.setText(R.id.tv_sorting_name, item.getSorting_name());
        helper.setText(R.id.tv_driver_name, item.getDriver_name());
        helper.setText(R.id.tv_freight, item.getFreight());
    }
}
