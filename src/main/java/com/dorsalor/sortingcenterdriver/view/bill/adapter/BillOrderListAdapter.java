/*
 * Row adapter for bill orders whose layout depends on the status fixed at construction. With
 * status 0 the row shows the more icon and the unconfirmed label and hides the confirm area; with
 * any other value it does the reverse.
 */
package com.dorsalor.sortingcenterdriver.view.bill.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.BillOrderListBean;

public class BillOrderListAdapter extends BaseQuickAdapter<BillOrderListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Chosen once per adapter, so every row in one list is drawn in the same state.
     */
    private int status;// 0，未确认 ，1，已确认

    public BillOrderListAdapter(int status) {
        super(R.layout.bill_order_list_item_view);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillOrderListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_serial, item.getSerial());
        helper.setText(R.id.tv_post_freight, item.getPost_freight());
        helper.setText(R.id.tv_time, item.getCreate_time());

        // A read time above 0 means the driver has viewed the order, so the unread marker is
        // hidden; 0 or less shows it.
        if (item.getDriver_read_at() > 0) {  // >0 已经查看过
            helper.setGone(R.id.view_is_read, false);
        } else {
            helper.setGone(R.id.view_is_read, true);
        }

        if (status == 0) {
            helper.setGone(R.id.img_more, false);
            helper.setText(R.id.tv_order_status, "未确认");
            helper.setGone(R.id.rl_confirm_view, true);
        } else {
            helper.setGone(R.id.img_more, true);
            helper.setText(R.id.tv_order_status, "已确认");
            helper.setGone(R.id.rl_confirm_view, false);
        }

        // Taps on the details and confirm views go to the adapter's item-child click listener,
        // which gets the row position to find the order.
        helper.addOnClickListener(R.id.tv_order_details).addOnClickListener(R.id.tv_confirm_order);
    }
}
