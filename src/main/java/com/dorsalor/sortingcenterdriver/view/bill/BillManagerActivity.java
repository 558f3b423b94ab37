/*
 * Screen with two swipeable tabs, each holding a BillFragment whose "status" argument is 0 for the
 * first tab and 1 for the second. onCreate builds both fragments into a list and hands them to a
 * pager adapter. That adapter takes its titles and page count from itemNames, and the tab strip is
 * then linked to the pager. The tab and fragment-interaction callbacks are left empty.
 */
package com.dorsalor.sortingcenterdriver.view.bill;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;
import com.dorsalor.sortingcenterdriver.view.bill.fragment.BillFragment;

import java.util.ArrayList;
import java.util.List;

public class BillManagerActivity extends BaseActivity implements OnTabSelectListener, BillFragment.OnFragmentInteractionListener {

    @BindView(R.id.tablayout)
    SlidingTabLayout mTablayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    /**
     * Tab titles. Their length is the page count, so list must hold one fragment per entry, in the
     * same order.
     */
    private String[] itemNames = {"未确认", "已确认"};
    private Context mContext;
    private List<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_manager);
        // Binding runs after setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        mContext = this;
        list = new ArrayList<>();
        BillFragment fragment = new BillFragment();
        Bundle b1 = new Bundle();
        // The same fragment class serves both tabs and is told which bills to show only through
        // this argument.
        b1.putInt("status", 0);
        fragment.setArguments(b1);

        BillFragment fragment2 = new BillFragment();
        Bundle b2 = new Bundle();
        b2.putInt("status", 1);
        fragment2.setArguments(b2);

        list.add(fragment);
        list.add(fragment2);


        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return itemNames.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return itemNames[position];
            }
        });

        // The adapter is set before this call, since the tab strip reads its titles from the
        // pager's adapter.
        mTablayout.setViewPager(viewPager);
        mTablayout.setOnTabSelectListener(this);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
