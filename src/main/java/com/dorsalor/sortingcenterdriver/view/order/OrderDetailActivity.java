/*
 * Shows one order's status, its pickup and delivery parties, dispatcher, vehicle, finance contact,
 * estimated and weighed totals, and a waste list. It offers accept, refuse, confirm-visit and map
 * actions. onCreate paints the header from the status extra, then getOrderDetail loads the order
 * on create and on each pull-to-refresh. showDetail repaints the header from the server's own
 * status code, so the server's code wins over the extra. Actions go through
 * NewOrderDetailActivity.postAction and openMap, and postAction closes this screen with RESULT_OK
 * on success. WasteAdapter renders each waste line with its icon, name and weight.
 */
package com.dorsalor.sortingcenterdriver.view.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.OrderDetailBean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.ui.RecyclerViewForEmpty;
import com.dorsalor.sortingcenterdriver.ui.TitleBar;
import com.dorsalor.sortingcenterdriver.util.OkGoUtil;
import com.dorsalor.sortingcenterdriver.util.TextTool;
import com.dorsalor.sortingcenterdriver.util.TimeTool;
import com.dorsalor.sortingcenterdriver.util.ToastTools;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.TreeMap;

/**
 * 订单详情（第一版）：接单、拒单、确认上门
 */
public class OrderDetailActivity extends BaseActivity {
    /**
     * 状态图标颜色，下标同页签：待接单、待称重、待核重、已完成、已拒绝、待派单
     */
    private static final String[] STATUS_COLORS = {"#FF9800", "#2196F3", "#9C27B0", "#1FA463", "#999999", "#009688"};

    @BindView(R.id.ll_estimate_and_unit)
    LinearLayout mLlEstimateAndUnit;
    @BindView(R.id.tv_weight_title)
    TextView mTvWeightTitle;
    @BindView(R.id.ll_vehicle_info)
    LinearLayout mLlVehicleInfo;
    @BindView(R.id.ll_home_time)
    LinearLayout mLlHomeTime;
    @BindView(R.id.ll_finance)
    LinearLayout mLlFinance;
    @BindView(R.id.iv_order_status)
    ImageView mIvOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.waste_recyclerview)
    RecyclerViewForEmpty mWasteRecyclerview;
    @BindView(R.id.ll_confirm_the_order)
    LinearLayout mLlConfirmTheOrder;
    @BindView(R.id.tv_confirm_visit)
    TextView mTvConfirmVisit;
    @BindView(R.id.tv_order_pickup_time)
    TextView mTvOrderPickupTime;
    @BindView(R.id.tv_pickup_address)
    TextView mTvPickupAddress;
    @BindView(R.id.tv_pickup_contact)
    TextView mTvPickupContact;
    @BindView(R.id.tv_pickup_contact_phone)
    TextView mTvPickupContactPhone;
    @BindView(R.id.iv_call_pickup_contact)
    ImageView mIvCallPickupContact;
    @BindView(R.id.iv_call_deliver_contact)
    ImageView mIvCallDeliverContact;
    @BindView(R.id.tv_home_address)
    TextView mTvHomeAddress;
    @BindView(R.id.tv_delivery_name)
    TextView mTvDeliveryName;
    @BindView(R.id.tv_delivery_phone)
    TextView mTvDeliveryPhone;
    @BindView(R.id.tv_dispatch_clerk_name)
    TextView mTvDispatchClerkName;
    @BindView(R.id.tv_dispatch_clerk_phone)
    TextView mTvDispatchClerkPhone;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_home_time)
    TextView mTvHomeTime;
    @BindView(R.id.tv_weight_finish_time)
    TextView mTvWeightFinishTime;
    @BindView(R.id.ll_weight_finish)
    LinearLayout mLlWeightFinish;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_remarks)
    TextView mTvRemarks;
    @BindView(R.id.iv_call_dispatch_clerk)
    ImageView mIvCallDispatchClerk;
    @BindView(R.id.tv_total_weight)
    TextView mTvTotalWeight;
    @BindView(R.id.tv_estimate_weight)
    TextView mTvEstimateWeight;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_finance)
    TextView mTvFinance;
    @BindView(R.id.tv_refuse_order)
    TextView mTvRefuseOrder;
    @BindView(R.id.tv_accept_order)
    TextView mTvAcceptOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_reality)
    LinearLayout ll_reality;

    private WasteAdapter mAdapter;
    private int id;
    /**
     * Set by showDetail; until the first response these are null, and map clicks then do nothing.
     */
    private String mPickAddress;
    private String mDeliveryAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // A missing id extra defaults to 0 and is sent as 0.
        id = getIntent().getIntExtra("id", 0);
        // The intent's serial shows at once and is overwritten by the server's serial in
        // showDetail.
        TextTool.setText(mTvOrderNumber, getIntent().getStringExtra("serial"));
        // The intent status only seeds the header until the server's code is known. An extra
        // outside 0..5 throws at the color lookup.
        showStatus(getIntent().getIntExtra("status", 0));

        mAdapter = new WasteAdapter();
        mWasteRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list does not scroll separately from the refresh layout's
        // content.
        mWasteRecyclerview.setNestedScrollingEnabled(false);
        mWasteRecyclerview.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // There is no paging here, so load-more is closed at once.
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderDetail();
            }
        });
        getOrderDetail();
    }

    /**
     * @param index 页签下标 0..4，派单为 5
     */
    private void showStatus(int index) {
        // Example: index 3 tints the icon #1FA463 and shows the fourth order_item_names entry,
        // while index 5 shows the detail_wait_dispatch string instead.
        mIvOrderStatus.setColorFilter(Color.parseColor(STATUS_COLORS[index]));
        if (index == 5) {
            mTvOrderStatus.setText(R.string.detail_wait_dispatch);
        } else {
            mTvOrderStatus.setText(getResources().getStringArray(R.array.order_item_names)[index]);
        }
    }

    private void getOrderDetail() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", String.valueOf(id));
        OkGoUtil.postRequest(NetworkConfig.ORDER_DETAIL, this, map, new JsonCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean bean) {
                // finishRefresh runs in all three callbacks, so the spinner stops on success, on
                // business failure and on network error alike.
                mRefreshLayout.finishRefresh();
                showDetail(bean.getData());
            }

            @Override
            public void onFail(OrderDetailBean bean) {
                mRefreshLayout.finishRefresh();
                ToastTools.showToast(bean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void showDetail(OrderDetailBean.DataBean data) {
        OrderDetailBean.DataBean.OrderInfoBean order = data.getOrder_info();
        OrderDetailBean.DataBean.SortingInfoBean sorting = data.getSorting_info();
        OrderDetailBean.DataBean.RecyclingInfoBean recycling = data.getRecycling_info();
        int orderStatus = order.getStatus();
        // 订单状态 9 待接单、7 待称重、8 待核重、6 已完成、-1 已拒绝、5 待派单
        switch (orderStatus) {
            // Example: server code 8 maps to tab index 2, so the header shows the third tab's name
            // and color.
            case 9:
                showStatus(0);
                break;
            case 7:
                showStatus(1);
                break;
            case 8:
                showStatus(2);
                break;
            case 6:
                showStatus(3);
                break;
            case -1:
                showStatus(4);
                break;
            case 5:
                showStatus(5);
                break;
            // Any other code leaves the header as it was, for example still showing the status
            // from the intent.
            default:
                break;
        }

        mPickAddress = recycling.getAddress_recycling();
        TextTool.setText(mTvOrderPickupTime, recycling.getVisiting_day());
        TextTool.setText(mTvPickupAddress, mPickAddress);
        TextTool.setText(mTvPickupContact, recycling.getRecycling_name());
        TextTool.setText(mTvPickupContactPhone, recycling.getRecycling_phone());

        mDeliveryAddress = sorting.getAddress_sorting();
        TextTool.setText(mTvHomeAddress, mDeliveryAddress);
        TextTool.setText(mTvDeliveryName, sorting.getContacts());
        TextTool.setText(mTvDeliveryPhone, sorting.getService_phone());

        TextTool.setText(mTvDispatchClerkName, order.getDispatch_name());
        TextTool.setText(mTvDispatchClerkPhone, order.getDispatch_phone());
        TextTool.setText(mTvCarInfo, order.getCar_info());
        // The vehicle row is hidden when the car info is empty or null.
        mLlVehicleInfo.setVisibility(TextUtils.isEmpty(order.getCar_info()) ? View.GONE : View.VISIBLE);
        TextTool.setText(mTvOrderTime, TimeTool.secondToDateFormat4(order.getCreated_at()));
        TextTool.setText(mTvHomeTime, TimeTool.secondToDateFormat4(order.getVisiting_day()));
        // A time above 0 shows its row, and 0 or less hides it, so an unset visiting or weighing
        // time is never visible even though its text is still formatted.
        mLlHomeTime.setVisibility(order.getVisiting_day() > 0 ? View.VISIBLE : View.GONE);
        TextTool.setText(mTvWeightFinishTime, TimeTool.secondToDateFormat4(order.getWeight_time()));
        mLlWeightFinish.setVisibility(order.getWeight_time() > 0 ? View.VISIBLE : View.GONE);
        TextTool.setText(mTvOrderNumber, order.getSerial());
        TextTool.setText(mTvRemarks, order.getComment());
        // Name and phone are joined by one space. If the name is empty the whole row is hidden, so
        // a phone alone is never shown.
        TextTool.setText(mTvFinance, order.getFinance_name() + " " + order.getFinance_phone());
        mLlFinance.setVisibility(TextUtils.isEmpty(order.getFinance_name()) ? View.GONE : View.VISIBLE);

        // The waste count from the response is formatted into the detail_waste_count title.
        mTvWeightTitle.setText(getString(R.string.detail_waste_count, data.getCount()));
        TextTool.setText(mTvEstimateWeight, data.getEstimate_weight() + getString(R.string.jin));
        // Both weights append the R.string.jin unit text; for example, 12 is shown as 12 followed
        // by that text.
        TextTool.setText(mTvTotalWeight, data.getWeight_amount() + getString(R.string.jin));
        // 已称重（待核重、已完成）才显示实际总重
        ll_reality.setVisibility(orderStatus == 8 || orderStatus == 6 ? View.VISIBLE : View.GONE);
        // setNewData replaces the whole adapter list with the scrap items on every load.
        mAdapter.setNewData(data.getScrap_info());

        // The action bar depends on the server status: 9 shows accept and refuse, 7 shows only
        // confirm visit, and every other code hides the whole bar.
        if (orderStatus == 9) {
            mLlConfirmTheOrder.setVisibility(View.VISIBLE);
            mTvAcceptOrder.setVisibility(View.VISIBLE);
            mTvRefuseOrder.setVisibility(View.VISIBLE);
            mTvConfirmVisit.setVisibility(View.GONE);
        } else if (orderStatus == 7) {
            mLlConfirmTheOrder.setVisibility(View.VISIBLE);
            mTvAcceptOrder.setVisibility(View.GONE);
            mTvRefuseOrder.setVisibility(View.GONE);
            mTvConfirmVisit.setVisibility(View.VISIBLE);
        } else {
            mLlConfirmTheOrder.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_confirm_visit, R.id.tv_refuse_order, R.id.tv_accept_order, R.id.img_pick_address, R.id.img_delivery_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_visit:
                // Every action posts only the order id. On success the screen closes with
                // RESULT_OK; on failure it stays open and shows the server message.
                NewOrderDetailActivity.postAction(this, NetworkConfig.CONFIRM_VISIT, id, getString(R.string.detail_visit_done));
                break;
            case R.id.tv_accept_order:
                NewOrderDetailActivity.postAction(this, NetworkConfig.CONFIRM_ORDER, id, getString(R.string.detail_accept_done));
                break;
            case R.id.tv_refuse_order:
                NewOrderDetailActivity.postAction(this, NetworkConfig.REFUSE_ORDER, id, getString(R.string.detail_refuse_done));
                break;
            // Map buttons do nothing while the address is still null or empty.
            case R.id.img_pick_address:
                NewOrderDetailActivity.openMap(this, mPickAddress);
                break;
            case R.id.img_delivery_address:
                NewOrderDetailActivity.openMap(this, mDeliveryAddress);
                break;
        }
    }

    /**
     * 废品明细
     */
    static class WasteAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.ScrapInfoBean, BaseViewHolder> {

        /**
         * BaseQuickAdapter inflates this layout for each row and calls convert to fill it.
         */
        WasteAdapter() {
            super(R.layout.itemviwe_order_one);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.ScrapInfoBean item) {
            // The icon value is appended directly to NetworkConfig.SERVER, so it must be a path
            // relative to that base.
            Glide.with(mContext).load(NetworkConfig.SERVER + item.getIcon()).into((ImageView) helper.getView(R.id.iv_waste_icon));
            helper.setText(R.id.tv_waste_name, item.getCategory_name());
            helper.setText(R.id.tv_weight, item.getWeight() + mContext.getString(R.string.jin));
        }
    }
}
