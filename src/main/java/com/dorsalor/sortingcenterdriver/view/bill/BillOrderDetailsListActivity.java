/*
 * Paged list of one bill's order details, whose bill id comes from the intent's "id" extra (0 when
 * absent). getBillDetails posts the id, page and page size to the bill details endpoint. On
 * success, page 1 replaces the adapter's rows and later pages append to them. Pull-to-refresh
 * resets to page 1, and reaching the list end asks onLoadMoreRequested for the next page until
 * totalPage is reached. Refresh and load-more each disable the other while they run, and the
 * success callback re-enables both.
 */
package com.dorsalor.sortingcenterdriver.view.bill;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.BillOrderDetailsBean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;
import com.dorsalor.sortingcenterdriver.view.bill.adapter.BillOrderDetailListAdapter;

public class BillOrderDetailsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    BillOrderDetailListAdapter orderListAdapter;
    private int id;
    private Context mContext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Starts at 1, so a load-more before any response ends at once, because page 1 is not below
     * it.
     */
    private int totalPage = 1;
    private int page = 1;
    /**
     * Page size, sent to the server as page_num.
     */
    private int page_number = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_order_list);
        ButterKnife.bind(this);
        mContext = this;
        id = getIntent().getIntExtra("id", 0);
        initView();
    }

    private void initView() {
        orderListAdapter = new BillOrderDetailListAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter.setOnLoadMoreListener(BillOrderDetailsListActivity.this, recyclerView);
        recyclerView.setAdapter(orderListAdapter);
        orderListAdapter.disableLoadMoreIfNotFullPage();

        getBillDetails();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_1FA463);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is off during a refresh so a next-page request cannot mix with the
                // reload; onSuccess turns it back on.
                orderListAdapter.setEnableLoadMore(false);
                page = 1;
                getBillDetails();
            }
        });

        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void getBillDetails() {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("page", page);
        params.put("page_num", page_number);

        OkGo.<BillOrderDetailsBean>post(NetworkConfig.DRIVER_BILL_DETAILS)
                .params(params)
                .execute(new JsonCallback<BillOrderDetailsBean>() {
                    @Override
                    public void onSuccess(BillOrderDetailsBean responseBean) {

                        // Page 1 replaces the rows, so stale rows are dropped after a refresh.
                        // Page 3, for example, appends its rows after pages 1 and 2.
                        if (page == 1) {
                            orderListAdapter.setNewData(responseBean.getData().getList());
                        } else {
                            orderListAdapter.addData(responseBean.getData().getList());
                        }

                        // The page count is read from the top-level response, not from its data
                        // block, and bounds onLoadMoreRequested.
                        totalPage = responseBean.getTotalPage();
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        orderListAdapter.setEnableLoadMore(true);
                        orderListAdapter.notifyDataSetChanged();
                        // Clears the load-more footer so the next scroll to the end can trigger
                        // another request.
                        orderListAdapter.loadMoreComplete();
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with totalPage 3, calls at page 1 and 2 fetch pages 2 and 3. At page 3,
        // loadMoreEnd shows the end footer and no request is sent.
        if (page < totalPage) {
            // Swipe is off while a further page loads, so a refresh cannot reset page mid-request.
            mSwipeRefreshLayout.setEnabled(false);
            page++;
            getBillDetails();
        } else {
            orderListAdapter.loadMoreEnd();
        }
    }
}
