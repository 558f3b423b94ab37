/*
 * Shows one page-by-page list of bill orders for a single status, fetched by POST, with
 * pull-to-refresh and load-more at the bottom. The fields page, totalPage and listBeen are shared
 * by getBillList, the refresh listener and onLoadMoreRequested. Each caller sets page before
 * calling getBillList, and the response handler reads page again to decide whether to replace or
 * append rows. Tapping a row or its details button opens the details screen, and the confirm
 * button posts the bill id and drops the row once the post succeeds.
 */
package com.dorsalor.sortingcenterdriver.view.bill.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.BaseBean;
import com.dorsalor.sortingcenterdriver.bean.BillOrderListBean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.view.base.BaseFragment;
import com.dorsalor.sortingcenterdriver.view.bill.BillOrderDetailsListActivity;
import com.dorsalor.sortingcenterdriver.view.bill.adapter.BillOrderListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its adapter's load-more listener, so scrolling to the end of the list calls
 * onLoadMoreRequested.
 */
public class BillFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;
    /**
     * Read from the int argument "status" and sent with every list request; only the value 1 makes
     * a plain row tap open the details screen.
     */
    private int status;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    BillOrderListAdapter orderListAdapter;
    /**
     * Copied from each successful response; starting at 1 means load-more ends at once until a
     * response says there are more pages.
     */
    private int totalPage = 1;
    /**
     * One-based number of the page being requested or last loaded: refresh sets it to 1, load-more
     * adds one, and a failed request takes that one back.
     */
    private int page = 1;
    private int page_number = 10;
    /**
     * Rows gathered since the last page-1 response; onCreateView hands this list to each new
     * adapter, so a rebuilt view shows what was already loaded.
     */
    private List<BillOrderListBean.DataBean.ListBean> listBeen = new ArrayList<>();
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    public BillFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BillFragment.
     */
    public static BillFragment newInstance(String param1, String param2) {
        BillFragment fragment = new BillFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The status comes from the key "status" with 0 as its default, not from ARG_PARAM1,
            // which newInstance fills with a String.
            status = getArguments().getInt("status", 0);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Makes only the first onCreateView fetch; later view rebuilds show listBeen without a new
     * request.
     */
    private boolean isInit = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bill, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Picks the empty view from rows held before any request, so a fresh fragment starts out
        // showing it.
        if (listBeen.size() <= 0) {
            ll_empty_view.setVisibility(View.VISIBLE);
        } else {
            ll_empty_view.setVisibility(View.GONE);
        }
        orderListAdapter = new BillOrderListAdapter(status);
        orderListAdapter.setNewData(listBeen);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(orderListAdapter);
        // Turns load-more off when the rows do not fill the screen, so it does not fire straight
        // after the first bind.
        orderListAdapter.disableLoadMoreIfNotFullPage();
        if (isInit) {
            getBillList();
            isInit = false;
        }
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_1FA463);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more stays off while page 1 reloads, so it cannot raise page during the
                // refresh; a successful response turns it back on.
                orderListAdapter.setEnableLoadMore(false);
                page = 1;
                getBillList();
            }
        });
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows in other statuses react only to their child buttons.
                if (status == 1) {
                    BillOrderListBean.DataBean.ListBean bean = (BillOrderListBean.DataBean.ListBean) adapter.getData().get(position);
                    // Marks the row read on the device only, and the redraw shows the change
                    // before the details screen opens.
                    bean.setDriver_read_at(1);
                    orderListAdapter.notifyDataSetChanged();
                    Intent i = new Intent(getActivity(), BillOrderDetailsListActivity.class);
                    i.putExtra("position", 0);
                    i.putExtra("list_postion", position);
                    i.putExtra("id", bean.getId());
                    startActivity(i);
                }
            }
        });
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BillOrderListBean.DataBean.ListBean bean = (BillOrderListBean.DataBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_confirm_order:
                        confirmedBill(bean.getId(), position);
                        break;
                    case R.id.tv_order_details:
                        Intent i = new Intent(getActivity(), BillOrderDetailsListActivity.class);
                        i.putExtra("position", 0);
                        i.putExtra("list_postion", position);
                        i.putExtra("id", bean.getId());
                        startActivity(i);
                        break;
                }
            }
        });
        return view;
    }

    /**
     * Posts the bill id; only a successful reply removes the row, at the adapter position captured
     * when the button was tapped, and shows the empty view if that was the last row.
     */
    private void confirmedBill(int id, int position) {
        OkGo.<BaseBean>post(NetworkConfig.DRIVER_BILL_CONFIRMED)
                .params("id", id)
                .execute(new JsonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        orderListAdapter.remove(position);
                        if (orderListAdapter.getData().size() <= 0) {
                            ll_empty_view.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty_view.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that does not implement the listener makes attaching fail with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment does not keep its activity.
        mListener = null;
    }

    /**
     * Posts status, page and a page size of 10; the reply either replaces the list (page 1) or
     * appends to it, and a failure rolls page back.
     */
    private void getBillList() {
        OkGo.<BillOrderListBean>post(NetworkConfig.DRIVER_BILL_LIST)
                .params("status", status)
                .params("page", page)
                .params("page_num", page_number)
                .execute(new JsonCallback<BillOrderListBean>() {
                    @Override
                    public void onSuccess(BillOrderListBean billOrderListBean) {
                        totalPage = billOrderListBean.getTotalPage();
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        orderListAdapter.setEnableLoadMore(true);
                        // Page 1 replaces the held rows, as it replaces the adapter data below.
                        if (page == 1) {
                            listBeen.clear();
                        }
                        listBeen.addAll(billOrderListBean.getData().getList());
                        // The empty view depends only on the first page; an empty later page
                        // leaves the list as it is.
                        if (page == 1 && billOrderListBean.getData().getList().size() <= 0) {
                            ll_empty_view.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty_view.setVisibility(View.GONE);
                        }
                        // For example, with page 2 and ten rows returned, rows 11 to 20 follow the
                        // ten already shown.
                        if (page == 1) {
                            orderListAdapter.setNewData(billOrderListBean.getData().getList());
                        } else {
                            orderListAdapter.addData(billOrderListBean.getData().getList());
                        }
                        orderListAdapter.notifyDataSetChanged();
                        // Ends the loading footer so the next scroll to the end can ask again.
                        orderListAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onFail(BillOrderListBean billOrderListBean) {
                        // A page that did not come gives the list back as it was, and the next
                        // load-more asks for that page again.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        orderListAdapter.setEnableLoadMore(true);
                        orderListAdapter.loadMoreComplete();
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors go through the same path with a null bean, so onFail must
                        // not read its argument.
                        onFail(null);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPage 3, page 2 moves to 3 and fetches; at page 3 the adapter is told no more
        // pages exist. Refresh is off while the page loads, so it cannot reset page in the middle
        // of a request.
        if (page < totalPage) {
            mSwipeRefreshLayout.setEnabled(false);
            page++;
            getBillList();
        } else {
            orderListAdapter.loadMoreEnd();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
