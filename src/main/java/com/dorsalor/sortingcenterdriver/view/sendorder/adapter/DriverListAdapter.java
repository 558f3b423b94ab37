package com.dorsalor.sortingcenterdriver.view.sendorder.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.DriverListBean;

/**
 * 司机列表，选中的一行显示勾选标记
 */
public class DriverListAdapter extends BaseQuickAdapter<DriverListBean.DataBean.ListBean, BaseViewHolder> {
    private int selectPosition = -1;

    public DriverListAdapter(Context context) {
        super(R.layout.item_driver);
        mContext = context;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_driver_name, item.getName());
        helper.setText(R.id.tv_driver_phone, item.getPhone());
        helper.setGone(R.id.iv_selected, mData.indexOf(item) == selectPosition);
    }
}
