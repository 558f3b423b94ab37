/*
 * Shows one order's pickup, delivery, dispatcher and waste details. It lets the driver accept or
 * refuse the order, pick a driver for dispatch, call the delivery contact, or open an address in a
 * map app. The status extra (0..4 for the list tabs, 5 for dispatch) is read once and decides the
 * icon color, the visible buttons, the detail endpoint and the refuse endpoint. getOrderDetail
 * runs on create and on each pull-to-refresh, and showDetail fills the views and keeps the
 * addresses and phone that the click handlers use. The static postAction and openMap are shared
 * with OrderDetailActivity.
 */
package com.dorsalor.sortingcenterdriver.view.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.BaseBean;
import com.dorsalor.sortingcenterdriver.bean.NewOrderDetailsBean;
import com.dorsalor.sortingcenterdriver.bean.OrderDetailBean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.ui.TitleBar;
import com.dorsalor.sortingcenterdriver.util.OkGoUtil;
import com.dorsalor.sortingcenterdriver.util.TextTool;
import com.dorsalor.sortingcenterdriver.util.TimeTool;
import com.dorsalor.sortingcenterdriver.util.ToastTools;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;
import com.dorsalor.sortingcenterdriver.view.order.adapter.OrderDetailsListAdapter;
import com.dorsalor.sortingcenterdriver.view.sendorder.SelectDriverActivity;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.TreeMap;

/**
 * 订单详情：status 为列表页签 0..4，派单为 5
 */
public class NewOrderDetailActivity extends BaseActivity {
    /**
     * 状态图标颜色，下标即 status
     */
    private static final String[] STATUS_COLORS = {"#FF9800", "#2196F3", "#9C27B0", "#1FA463", "#999999", "#009688"};

    @BindView(R.id.iv_order_status)
    ImageView mIvOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_confirm_the_order)
    LinearLayout ll_confirm_the_order;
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
    @BindView(R.id.tv_dispatch_clerk_name)
    TextView tv_dispatch_clerk_name;
    @BindView(R.id.tv_dispatch_clerk_phone)
    TextView tv_dispatch_clerk_phone;
    @BindView(R.id.tv_car_info)
    TextView tv_car_info;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.iv_call_dispatch_clerk)
    ImageView mIvCallDispatchClerk;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_refuse_order)
    TextView mTvRefuseOrder;
    @BindView(R.id.tv_accept_order)
    TextView tv_accept_order;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_home_address)
    TextView tv_home_address;
    @BindView(R.id.tv_delivery_name)
    TextView tv_delivery_name;
    @BindView(R.id.tv_delivery_phone)
    TextView tv_delivery_phone;
    @BindView(R.id.tv_total_weight_estimate)
    TextView tv_total_weight_estimate;
    @BindView(R.id.tv_select_driver_dispatch_order)
    TextView tv_select_driver_dispatch_order;

    private OrderDetailsListAdapter mAdapter;
    /**
     * Screen mode from the intent: 0..4 for a list tab, 5 for dispatch. It is fixed for the life
     * of the screen.
     */
    private int status;
    private int id;
    /**
     * These three are set by showDetail and stay null until the first detail response, so map and
     * call clicks before then do nothing.
     */
    private String mPickAddress;
    private String mDeliveryAddress;
    private String mDeliveryPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_detail);
        ButterKnife.bind(this);
        // A missing status extra defaults to 0; any value outside 0..5 throws
        // ArrayIndexOutOfBoundsException at the color lookup below.
        status = getIntent().getIntExtra("status", 0);
        id = getIntent().getIntExtra("id", 0);
        // The serial from the intent shows immediately and is replaced by the server's serial once
        // details arrive.
        TextTool.setText(tv_order_number, getIntent().getStringExtra("serial"));

        mIvOrderStatus.setColorFilter(Color.parseColor(STATUS_COLORS[status]));
        // Dispatch mode hides accept and keeps the driver-picker button. Every other mode hides
        // the picker, and every mode except 0 also hides the confirm-order block.
        if (status == 5) {
            mTvOrderStatus.setText(R.string.detail_wait_dispatch);
            tv_accept_order.setVisibility(View.GONE);
        } else {
            // The title comes from the same order_item_names array as the home tabs, indexed by
            // status, so the array needs at least five entries.
            mTvOrderStatus.setText(getResources().getStringArray(R.array.order_item_names)[status]);
            tv_select_driver_dispatch_order.setVisibility(View.GONE);
            if (status != 0) {
                ll_confirm_the_order.setVisibility(View.GONE);
            }
        }

        mAdapter = new OrderDetailsListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list does not take scroll events away from the
        // surrounding refresh layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The detail has no further pages, so load-more is closed at once.
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderDetail();
            }
        });
        getOrderDetail();
    }

    private void getOrderDetail() {
        String url;
        // Example: status 4 loads from the refused-order endpoint, 5 from the dispatch details
        // endpoint, and 0..3 from the driver order details endpoint.
        if (status == 4) {
            url = NetworkConfig.ORDER_DETAIL_REFUSE;
        } else if (status == 5) {
            url = NetworkConfig.ORDER_LIST_DISPATCH_DETAILS;
        } else {
            url = NetworkConfig.DRIVER_ORDER_DETAILS;
        }
        TreeMap<String, String> map = new TreeMap<>();
        // The order id is the only parameter, and a missing id extra sends 0.
        map.put("id", String.valueOf(id));
        OkGoUtil.postRequest(url, this, map, new JsonCallback<NewOrderDetailsBean>() {
            @Override
            public void onSuccess(NewOrderDetailsBean bean) {
                // Each of the three callbacks calls finishRefresh, so the spinner stops on
                // success, on business failure and on network error alike.
                mRefreshLayout.finishRefresh();
                showDetail(bean.getData());
            }

            @Override
            public void onFail(NewOrderDetailsBean bean) {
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

    private void showDetail(NewOrderDetailsBean.DataBean data) {
        OrderDetailBean.DataBean.RecyclingInfoBean recycling = data.getRecycling_info();
        OrderDetailBean.DataBean.SortingInfoBean sorting = data.getSorting_info();
        OrderDetailBean.DataBean.OrderInfoBean order = data.getOrder_info();

        // The pickup and delivery addresses are kept in fields for the map buttons in
        // onViewClicked.
        mPickAddress = recycling.getAddress_recycling();
        TextTool.setText(mTvOrderPickupTime, recycling.getVisiting_day());
        TextTool.setText(mTvPickupAddress, mPickAddress);
        TextTool.setText(mTvPickupContact, recycling.getRecycling_name());
        TextTool.setText(mTvPickupContactPhone, recycling.getRecycling_phone());

        mDeliveryAddress = sorting.getAddress_sorting();
        mDeliveryPhone = sorting.getService_phone();
        TextTool.setText(tv_delivery_name, sorting.getContacts());
        TextTool.setText(tv_delivery_phone, mDeliveryPhone);
        TextTool.setText(tv_home_address, mDeliveryAddress);

        TextTool.setText(tv_dispatch_clerk_name, order.getDispatch_name());
        TextTool.setText(tv_dispatch_clerk_phone, order.getDispatch_phone());
        TextTool.setText(tv_car_info, order.getCar_info());
        TextTool.setText(tv_order_time, TimeTool.secondToDateFormat4(order.getCreated_at()));
        TextTool.setText(tv_order_number, order.getSerial());
        TextTool.setText(tv_remarks, order.getComment());
        // Example: an estimate of 12 shows as 12 followed by the R.string.jin unit text.
        TextTool.setText(tv_total_weight_estimate, data.getEstimate_weight() + getString(R.string.jin));

        // Without waste info the list keeps what it showed before, so a refresh never empties it.
        if (data.getWaste_total_info() != null) {
            mAdapter.setNewData(data.getWaste_total_info().getTotal_waste());
        }
    }

    @OnClick({R.id.iv_call_deliver_contact, R.id.tv_refuse_order, R.id.tv_accept_order,
            R.id.tv_select_driver_dispatch_order, R.id.img_pick_address, R.id.img_delivery_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_call_deliver_contact:
                // ACTION_DIAL only opens the dialer with the number filled in, and nothing is
                // called until the user confirms. An empty or null phone does nothing.
                if (!TextUtils.isEmpty(mDeliveryPhone)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mDeliveryPhone)));
                }
                break;
            case R.id.tv_accept_order:
                postAction(this, NetworkConfig.CONFIRM_ORDER, id, getString(R.string.detail_accept_done));
                break;
            case R.id.tv_refuse_order:
                // In dispatch mode refusing uses the dispatch refusal endpoint; in all other modes
                // it refuses the order itself.
                postAction(this, status == 5 ? NetworkConfig.REFUSE_DISPATCH : NetworkConfig.REFUSE_ORDER, id,
                        getString(R.string.detail_refuse_done));
                break;
            case R.id.tv_select_driver_dispatch_order:
                Intent intent = new Intent(this, SelectDriverActivity.class);
                // The order id is passed to the driver picker under the key transport_id.
                intent.putExtra("transport_id", id);
                startActivity(intent);
                break;
            case R.id.img_pick_address:
                openMap(this, mPickAddress);
                break;
            case R.id.img_delivery_address:
                openMap(this, mDeliveryAddress);
                break;
        }
    }

    /**
     * 接单、拒单、拒绝派单、确认上门：成功后返回 RESULT_OK 并关闭详情页
     */
    static void postAction(final Activity activity, String url, int id, final String doneMsg) {
        // On success this shows doneMsg, sets RESULT_OK and finishes the given activity, so a
        // caller that started it for a result can reload its list. onFail only shows the server's
        // msg and leaves the screen open for a retry.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", String.valueOf(id));
        OkGoUtil.postRequest(url, activity, map, new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastTools.showToast(doneMsg);
                activity.setResult(RESULT_OK);
                activity.finish();
            }

            @Override
            public void onFail(BaseBean bean) {
                ToastTools.showToast(bean.getMsg());
            }
        });
    }

    /**
     * 在地图应用中打开地址
     */
    static void openMap(Activity activity, String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        // Example: an address with spaces is sent as geo:0,0?q= followed by the encoded text, with
        // %20 for each space. The 0,0 makes the map app search by the query rather than by
        // coordinates.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
        // Checking resolveActivity first avoids ActivityNotFoundException when no installed app
        // handles geo links; the toast is shown instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            ToastTools.showToast(activity.getString(R.string.detail_no_map));
        }
    }
}
