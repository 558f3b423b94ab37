/*
 * Shows a paginated list of dispatch orders with pull-to-refresh, an empty-state view, and row
 * taps that open NewOrderDetailActivity. Page 1 is fetched on each resume and each refresh;
 * onLoadMoreRequested fetches later pages while page is below totalPage, and one shared success
 * callback replaces or appends the rows and resets both refresh and load-more. The two are kept
 * apart: refreshing turns load-more off, loading more turns the swipe off, and each success turns
 * both back on. removePositionData is public so other code can drop a row, switching to the empty
 * view when the list empties.
 */
package com.dorsalor.sortingcenterdriver.view.sendorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.DispatchBean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.util.OkGoUtil;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;
import com.dorsalor.sortingcenterdriver.view.order.NewOrderDetailActivity;
import com.dorsalor.sortingcenterdriver.view.sendorder.adapter.OrderListAdapter;

import java.util.TreeMap;

public class SendOrderActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    @BindView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    OrderListAdapter orderListAdapter;
    private Context mContext;
    /**
     * Starts at 1 so a load-more before the first response only ends loading.
     */
    private int totalPage = 1;
    private int page = 1;
    private int page_number = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_order);
        ButterKnife.bind(this);
        mContext = this;
        initView();

    }

    private void initView() {
        orderListAdapter = new OrderListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(orderListAdapter);
        // Keeps the load-more footer from triggering while the rows do not fill the screen.
        orderListAdapter.disableLoadMoreIfNotFullPage();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_1FA463);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops a scroll-end load from running while page 1 is fetched again.
                orderListAdapter.setEnableLoadMore(false);
                page = 1;
                getDispatchList();
            }
        });
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                DispatchBean.DataBean.ListBean listBean = (DispatchBean.DataBean.ListBean) adapter.getData().get(position);
                // Sets fleet_read_at to 1 on the local item and redraws before the detail screen
                // opens, without waiting for a reload.
                listBean.setFleet_read_at(1);
                orderListAdapter.notifyDataSetChanged();

                Intent intent = new Intent(mContext, NewOrderDetailActivity.class);
                // Sends fixed position 0 and status 5, plus the tapped row index under
                // "list_postion" and the order's serial and id.
                intent.putExtra("position", 0);
                intent.putExtra("list_postion", position);
                intent.putExtra("status", 5);
                intent.putExtra("serial", listBean.getSerial());
                intent.putExtra("id", listBean.getId());
                startActivity(intent);
            }
        });

    }

    private void getDispatchList() {

        TreeMap<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("page_num", String.valueOf(page_number));
        OkGoUtil.postRequest(NetworkConfig.ORDER_LIST_DISPATCH, this, params, new JsonCallback<DispatchBean>() {
            @Override
            public void onSuccess(DispatchBean dispatchBean) {
                totalPage = dispatchBean.getTotalPage();
                // Stops either spinner and turns the swipe back on after onLoadMoreRequested
                // turned it off.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                // Shown again in case removePositionData hid it when the last row went.
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                orderListAdapter.setEnableLoadMore(true);
                // The empty view appears only when the first page is empty; an empty later page
                // leaves the existing rows in place.
                if (page == 1 && dispatchBean.getData().getList().size() <= 0) {
                    ll_empty_view.setVisibility(View.VISIBLE);
                } else {
                    ll_empty_view.setVisibility(View.GONE);
                }

                if (page == 1) {
                    orderListAdapter.setNewData(dispatchBean.getData().getList());
                } else {
                    orderListAdapter.addData(dispatchBean.getData().getList());
                }
                orderListAdapter.notifyDataSetChanged();
                orderListAdapter.loadMoreComplete();
            }


        });
    }


    /**
     * Removes the row at position; when no rows remain, the list container is hidden and the empty
     * view shown, and the next successful fetch makes the container visible again.
     */
    public void removePositionData(int position) {
        orderListAdapter.remove(position);
        orderListAdapter.notifyDataSetChanged();

        if (orderListAdapter.getData() != null && orderListAdapter.getData().size() > 0) {
            ll_empty_view.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            ll_empty_view.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset so each return refetches from page 1 and replaces the rows.
        page = 1;
        getDispatchList();
    }

    @Override
    public void onLoadMoreRequested() {
        if (page < totalPage) {
            // The swipe is turned off so a refresh cannot reset page while a later page is
            // loading; the success callback turns it back on.
            mSwipeRefreshLayout.setEnabled(false);
            page++;
            getDispatchList();
        } else {
            orderListAdapter.loadMoreEnd();
        }
    }


}
