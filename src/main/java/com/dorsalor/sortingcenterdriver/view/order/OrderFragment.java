/*
 * Shows one tab of the driver's order list, a paged list fetched by POST with pull-to-refresh and
 * load-more, and opens a detail screen for a tapped order. setOrderTabIndex must be called before
 * onCreateView, because initVariable reads the tab index to pick the URL, the status parameter and
 * the row label. requestData fills mOrderList, which both the adapter's item count and every
 * MyHolder read. Tapping a row marks it read locally and starts NewOrderDetailActivity; a
 * RESULT_OK from that screen triggers a refresh.
 */
package com.dorsalor.sortingcenterdriver.view.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.OrderListBean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.ui.RecyclerViewForEmpty;
import com.dorsalor.sortingcenterdriver.util.OkGoUtil;
import com.dorsalor.sortingcenterdriver.util.TextTool;
import com.dorsalor.sortingcenterdriver.util.ToastTools;
import com.dorsalor.sortingcenterdriver.view.adapter.recyclerview.RecyclerViewAdapter;
import com.dorsalor.sortingcenterdriver.view.adapter.recyclerview.RecyclerViewHolder;
import com.dorsalor.sortingcenterdriver.view.base.BaseFragment;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 订单列表
 */
public class OrderFragment extends BaseFragment {
    /**
     * Request code for the detail screen, checked again in onActivityResult.
     */
    private static final int REQUESTCODE_ORDERDETAILACTIVITY = 0;
    @BindView(R.id.emptView)
    LinearLayout mEmptyView;
    @BindView(R.id.recyclerview)
    RecyclerViewForEmpty mRecyclerview;
    /**
     * Indexed by tab: indexes 0 to 3 hold DRIVER_ORDER_LIST and index 4 holds ORDER_LIST_REFUSE.
     */
    private List<String> urlList = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The one list shared by the adapter and the holders. requestData replaces or extends it, and
     * the click handler edits single entries.
     */
    List<OrderListBean.DataBean.ListBean> mOrderList = new ArrayList<>();
    /**
     * One-based page number sent to the server. A refresh resets it to 1, a load-more raises it,
     * and a failed or empty load-more lowers it again.
     */
    private int page = 1;
    private int mOrderTabIndex = 0;
    private int status;
    private String mUrl;

    /**
     * The adapter's item count always follows mOrderList, so every change to that list must be
     * followed by a notify call, as requestData and the click handler do.
     */
    protected RecyclerView.Adapter mAdapter = new RecyclerViewAdapter() {
        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(activity).inflate(R.layout.itemview_order_list, parent, false));
        }

        @Override
        public int getItemCount() {
            return mOrderList.size();
        }
    };
    /**
     * Row labels indexed by tab, so the array needs at least mOrderTabIndex + 1 entries.
     */
    private String[] mOrderItemNames;

    public class MyHolder extends RecyclerViewHolder {

        @BindView(R.id.tv_weight_title)
        TextView mTvWeightTitle;
        @BindView(R.id.tv_pickup_time)
        TextView mTvPickupTime;
        @BindView(R.id.tv_delivery_address)
        TextView mTvDeliveryAddress;
        @BindView(R.id.tv_weight)
        TextView mTvWeight;
        @BindView(R.id.tv_need_car)
        TextView tv_need_car;
        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_unread)
        ImageView tv_unread;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(int position) {
            // Of tabs 0 to 4, only tab 3 shows the real-weight title. For example, index 4 fails
            // the second test and gets the predicted-weight title.
            if (mOrderTabIndex >= 3 && mOrderTabIndex != 4) {
                mTvWeightTitle.setText(R.string.real_weight);
            } else {
                mTvWeightTitle.setText(activity.getString(R.string.predicted_weight_colon));
            }
            // The status label comes from the tab, not from the order, so every row in one tab
            // shows the same text.
            mTvOrderStatus.setText(mOrderItemNames[mOrderTabIndex]);
            OrderListBean.DataBean.ListBean bean = mOrderList.get(position);

            TextTool.setText(mTvTime, bean.getCreate_time());

            TextTool.setText(mTvPickupTime, bean.getVisiting_day());
            TextTool.setText(mTvDeliveryAddress, bean.getSorting_address());
            TextTool.setText(mTvWeight, bean.getWeight_amount() + getString(R.string.jin));
            TextTool.setText(tv_need_car, bean.getCar_type());
            // A driver_read_at of 0 marks the order unread and shows the dot. INVISIBLE rather
            // than GONE keeps the row layout the same either way.
            int driver_read_at = bean.getDriver_read_at();
            tv_unread.setVisibility(driver_read_at == 0 ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void setClickListener(int position) {
            OrderListBean.DataBean.ListBean orderBean = mOrderList.get(position);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String serial = orderBean.getSerial();
                    // With an empty serial the driver only sees an error toast. The detail screen
                    // is not opened and the row stays unread.
                    if (TextUtils.isEmpty(serial)) {
                        ToastTools.showToastError(7, "订单号为空");
                        return;
                    }
                    // Only the local copy is marked read, and the row is redrawn at once so the
                    // unread dot disappears before the detail screen opens.
                    mOrderList.get(position).setDriver_read_at(1);
                    mAdapter.notifyItemChanged(position);
                    Intent intent = new Intent(activity, NewOrderDetailActivity.class);

                    // The status extra carries the tab index, not the status code sent to the
                    // server.
                    intent.putExtra("status", mOrderTabIndex);
                    intent.putExtra("serial", serial);
                    intent.putExtra("id", orderBean.getId());
                    startActivityForResult(intent, REQUESTCODE_ORDERDETAILACTIVITY);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // The unbinder is kept so onDestroyView can release these views.
        unbinder = ButterKnife.bind(this, view);
        // Must run before any requestData call, since it sets mUrl and status.
        initVariable();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerview.setEmptyView(mEmptyView);
        mRecyclerview.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(true);
            }
        });
        // The first load happens only on the first view creation. When the view is recreated
        // later, no request is sent automatically and mOrderList keeps its earlier rows.
        if (isCreate) {
            requestData(true);
            isCreate = false;
        }
        return view;
    }

    /**
     * Runs on every onCreateView and appends five URLs each time. Only indexes 0 to 4 are read, so
     * the first five entries decide mUrl.
     */
    private void initVariable() {
        urlList.add(NetworkConfig.DRIVER_ORDER_LIST);
        urlList.add(NetworkConfig.DRIVER_ORDER_LIST);
        urlList.add(NetworkConfig.DRIVER_ORDER_LIST);
        urlList.add(NetworkConfig.DRIVER_ORDER_LIST);
        urlList.add(NetworkConfig.ORDER_LIST_REFUSE);
        mUrl = urlList.get(mOrderTabIndex);
        // Maps tab to server status: tab 0 sends 9, tab 1 sends 7, tab 2 sends 8 and tab 3 sends
        // 6. Tab 4 leaves status at its current value, which is 0 unless it was set earlier.
        switch (mOrderTabIndex) {
            case 0:
                status = 9;
                break;
            case 1:
                status = 7;
                break;
            case 2:
                status = 8;
                break;
            case 3:
                status = 6;
                break;
            default:
                break;
        }
        // getResources needs the fragment to be attached, which holds during onCreateView.
        mOrderItemNames = getResources().getStringArray(R.array.order_item_names);
    }

    public int getOrderTabIndex() {
        return mOrderTabIndex;
    }

    public void setOrderTabIndex(int orderTabIndex) {
        mOrderTabIndex = orderTabIndex;
    }

    private boolean isCreate = true;

    /**
     * Trace: a refresh sets page to 1, and a load-more makes it 2. If page 2 comes back empty or
     * fails, page returns to 1, so the next load-more asks for page 2 again.
     */
    private void requestData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // The parameters are held in key order, page then status.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        map.put("status", String.valueOf(status));
        OkGoUtil.postRequest(mUrl, this, map, new JsonCallback<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean result) {
                // Stops the matching spinner first, whichever way the data turns out.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadmore();
                }
                OrderListBean.DataBean data = result.getData();
                List<OrderListBean.DataBean.ListBean> list = data.getList();
                // A refresh replaces the rows and a load-more appends them. A refresh that returns
                // a null list leaves the list empty, so the empty view shows.
                if (isRefresh) {
                    mOrderList.clear();
                } else {
                    if (list == null || list.isEmpty()) {
                        page--;
                    }
                }
                if (list != null) {
                    mOrderList.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }

            // On failure mOrderList is left untouched, so the rows already shown remain.
            @Override
            public void onFail(OrderListBean result) {
                super.onFail(result);
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadmore();
                    // The page did not come, so the next load-more asks for it again.
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Routes errors through onFail so the spinner is stopped and page restored in one
                // place.
                onFail(null);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the next onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_ORDERDETAILACTIVITY&&resultCode == Activity.RESULT_OK) {
            // autoRefresh runs the refresh listener, which calls requestData(true), so changes
            // made on the detail screen show up in the list.
            mRefreshLayout.autoRefresh();
        }
    }
}
