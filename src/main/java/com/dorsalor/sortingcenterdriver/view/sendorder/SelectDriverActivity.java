/*
 * Lists drivers page by page and lets the user pick one to assign to the transport whose id came
 * in the intent. Each resume reloads page 1 and replaces the list; onLoadMoreRequested moves to
 * the next page while page is below the totalPage from the last response, and appends the results.
 * Tapping a row stores that driver and highlights it through the adapter. The dispatch button
 * posts the transport and driver ids, then closes both this screen and NewOrderDetailActivity.
 */
package com.dorsalor.sortingcenterdriver.view.sendorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.BaseBean;
import com.dorsalor.sortingcenterdriver.bean.DriverListBean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.util.ActivityManger;
import com.dorsalor.sortingcenterdriver.util.OkGoUtil;
import com.dorsalor.sortingcenterdriver.util.ToastTools;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;
import com.dorsalor.sortingcenterdriver.view.order.NewOrderDetailActivity;
import com.dorsalor.sortingcenterdriver.view.sendorder.adapter.DriverListAdapter;

import java.util.List;
import java.util.TreeMap;

public class SelectDriverActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    DriverListAdapter driverListAdapter;
    /**
     * Taken from each response; starting at 1 means a load-more before any response ends loading
     * instead of asking for page 2.
     */
    private int totalPage = 1;
    /**
     * 1-based page of the latest request; reset to 1 on every resume.
     */
    private int page = 1;
    /**
     * Page size, sent as "page_num".
     */
    private int page_number = 10;
    private List<DriverListBean.DataBean.ListBean> delList;
    private String driverName;
    /**
     * Set once any row is tapped; dispatch is refused with a toast while it is false.
     */
    private boolean flag;
    /**
     * Read from the "transport_id" extra; 0 if the extra is absent.
     */
    private int transport_id;
    DriverListBean.DataBean.ListBean selectedDriver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_manager);
        ButterKnife.bind(this);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.back_icon);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        transport_id=getIntent().getIntExtra("transport_id",0);



        driverListAdapter = new DriverListAdapter(this);
        recyclerView.setAdapter(driverListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        driverListAdapter.setOnLoadMoreListener(this, recyclerView);
        driverListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                flag=true;
                // The driver object is kept for dispatch; the position is used only for the
                // highlight.
                selectedDriver = (DriverListBean.DataBean.ListBean) adapter.getData().get(position);
                driverListAdapter.setSelectPosition(position);
                // Rebinds every row so the adapter's newly selected position is drawn.
                driverListAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reset so the reload replaces the list rather than appending to it.
        page = 1;
        getDriverList();
    }

    private void getDriverList() {

        TreeMap<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("page_num", String.valueOf(page_number));

        OkGoUtil.postRequest(NetworkConfig.DRIVER_LIST, this, params, new JsonCallback<DriverListBean>() {
            @Override
            public void onSuccess(DriverListBean driverListBean) {
                totalPage = driverListBean.getTotalPage();

                driverListAdapter.setEnableLoadMore(true);

                // Page 1 replaces the data and later pages append; with totalPage 3, a resume
                // loads page 1, two scroll-ends load pages 2 and 3, and the next scroll-end gets
                // loadMoreEnd.
                if (page == 1) {
                    driverListAdapter.setNewData(driverListBean.getData().getList());
                } else {
                    driverListAdapter.addData(driverListBean.getData().getList());
                }
                driverListAdapter.notifyDataSetChanged();
                // Ends the load-more spinner so the next scroll to the end can trigger again.
                driverListAdapter.loadMoreComplete();
            }
        });
    }

   @OnClick({R.id.tv_dispatch_driver})
    public void  OnClick(View view) {
       switch (view.getId()) {
           case R.id.tv_dispatch_driver:
               if(flag){
                   if (selectedDriver != null)
                       ChooseDriverDispatch(selectedDriver.getId());
               } else {
                   ToastTools.showToast("请选择司机");
               }
               break;

       }
   }
    private void ChooseDriverDispatch(int driver_id) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("transport_id", String.valueOf(transport_id));
        params.put("driver_id", String.valueOf(driver_id));
        OkGoUtil.postRequest(NetworkConfig.CHOOSE_DRIVER, this, params, new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Closes this screen and, through ActivityManger, the order detail screen as well,
                // so the user lands on whatever lies below both.
                finish();
                ActivityManger.finishActivity(NewOrderDetailActivity.class);

            }
        });

    }



    @Override
    public void onLoadMoreRequested() {
        // Uses totalPage from the most recent response; at the last page the footer switches to
        // its end state and nothing is requested.
        if (page < totalPage) {
            page++;
            getDriverList();
        } else {
            driverListAdapter.loadMoreEnd();
        }
    }


}
