/*
 * Shows the order lists as swipeable pages under a scrolling tab strip and opens the user center,
 * bill, dispatch and car screens from its shortcuts. onCreate builds the pager, and its adapter
 * takes page count and titles from mTitles. Each onResume posts for the unread totals. On success
 * the titles in mTitles are rebuilt from the plain names in mItemNames and pushed to both the
 * adapter and the tabs. Counts are matched to tabs by position, so order_item_names must follow
 * the order of the counts array.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.OrderUnReadTotalBean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.util.OkGoUtil;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;
import com.dorsalor.sortingcenterdriver.view.bill.BillManagerActivity;
import com.dorsalor.sortingcenterdriver.view.order.OrderFragment;
import com.dorsalor.sortingcenterdriver.view.personal.UserCenterActivity;
import com.dorsalor.sortingcenterdriver.view.sendorder.SendOrderActivity;

import java.util.TreeMap;

/**
 * 首页：五个订单列表（带未读数）和个人中心、账单、派单、车辆入口
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    private SlidingTabLayout mTabLayout;
    private FragmentPagerAdapter mAdapter;
    /**
     * Plain names from the resource, never modified; titles are rebuilt from them each time, so
     * counts do not pile up across refreshes.
     */
    private String[] mItemNames;
    /**
     * 标签标题，未读数大于 0 时带上数目
     */
    private String[] mTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mItemNames = getResources().getStringArray(R.array.order_item_names);
        mTitles = mItemNames.clone();

        ViewPager viewPager = findViewById(R.id.vp);
        mTabLayout = findViewById(R.id.tablayout);
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets a new OrderFragment that is told its tab position.
                OrderFragment fragment = new OrderFragment();
                fragment.setOrderTabIndex(position);
                return fragment;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        };
        // Up to four pages on each side of the current one stay alive, so a list of five or fewer
        // pages is never torn down while swiping.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(mAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setViewPager(viewPager);

        findViewById(R.id.tv_user_center).setOnClickListener(this);
        findViewById(R.id.tv_bill).setOnClickListener(this);
        findViewById(R.id.tv_send_order).setOnClickListener(this);
        findViewById(R.id.tv_cars).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the counts update after an order has been
        // handled on another screen.
        getUnreadTotal();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_center:
                startActivity(new Intent(this, UserCenterActivity.class));
                break;
            case R.id.tv_bill:
                startActivity(new Intent(this, BillManagerActivity.class));
                break;
            case R.id.tv_send_order:
                startActivity(new Intent(this, SendOrderActivity.class));
                break;
            case R.id.tv_cars:
                startActivity(new Intent(this, CarsActivity.class));
                break;
            default:
                break;
        }
    }

    private void getUnreadTotal() {
        OkGoUtil.postRequest(NetworkConfig.TOTAL_UNREAD, this, new TreeMap<String, String>(), new JsonCallback<OrderUnReadTotalBean>() {
            @Override
            public void onSuccess(OrderUnReadTotalBean bean) {
                OrderUnReadTotalBean.DataBean data = bean.getData();
                // 顺序与 order_item_names 一致
                int[] counts = {data.getWait_accept_unread(), data.getWait_weight_unread(),
                        data.getWait_arrive_unread(), data.getFinish_unread(), data.getRefuse_unread()};
                // Example: a count of 3 on the first tab gives name(3), and 0 gives the bare name.
                // counts has five entries, so more than five resource names would throw
                // ArrayIndexOutOfBoundsException.
                for (int i = 0; i < mTitles.length; i++) {
                    mTitles[i] = counts[i] > 0 ? mItemNames[i] + "(" + counts[i] + ")" : mItemNames[i];
                }
                mAdapter.notifyDataSetChanged();
                // Each tab label is also set directly, so the visible strip shows the new titles
                // and not only the adapter's page titles.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    mTabLayout.getTabAt(i).setText(mTitles[i]);
                }
            }
        });
    }
}
