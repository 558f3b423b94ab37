/*
 * Connects views in NewOrderDetailActivity's layout to the activity's fields and sends clicks on
 * six of them to the activity's onViewClicked. The constructor looks up each view under the given
 * root and stores it on the target. For each clickable view it also keeps its own reference, so
 * unbind can detach the listener. unbind must be called exactly once after binding: it drops the
 * target, nulls every field it set and removes all six listeners. A second call throws.
 */
package com.dorsalor.sortingcenterdriver.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ui.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private NewOrderDetailActivity target;

    /**
     * Each of these six fields keeps one clickable view so unbind can clear its listener. The
     * views from img_pick_address and img_delivery_address have no matching field on the target
     * and are reachable only here.
     */
    private View view2131296607;

    private View view2131296558;

    private View view2131296400;

    private View view2131296393;

    private View view2131296609;

    private View view2131296386;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public NewOrderDetailActivity_ViewBinding(NewOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup passes a description string, which goes into the exception message when the id
     * is missing or the view has the wrong type.
     */
    @UiThread
    public NewOrderDetailActivity_ViewBinding(final NewOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view and casts it to the given class in one step,
        // throwing instead of leaving the field null.
        target.mIvOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'mIvOrderStatus'", ImageView.class);
        target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_confirm_the_order = Utils.findRequiredViewAsType(source, R.id.ll_confirm_the_order, "field 'll_confirm_the_order'", LinearLayout.class);
        target.mTvOrderPickupTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pickup_time, "field 'mTvOrderPickupTime'", TextView.class);
        target.mTvPickupAddress = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address, "field 'mTvPickupAddress'", TextView.class);
        target.mTvPickupContact = Utils.findRequiredViewAsType(source, R.id.tv_pickup_contact, "field 'mTvPickupContact'", TextView.class);
        target.mTvPickupContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_pickup_contact_phone, "field 'mTvPickupContactPhone'", TextView.class);
        target.mIvCallPickupContact = Utils.findRequiredViewAsType(source, R.id.iv_call_pickup_contact, "field 'mIvCallPickupContact'", ImageView.class);
        // Views that are also click targets are found once as a plain View and then cast for the
        // field, so the field and the listener share the same instance.
        view = Utils.findRequiredView(source, R.id.iv_call_deliver_contact, "field 'mIvCallDeliverContact' and method 'onViewClicked'");
        target.mIvCallDeliverContact = Utils.castView(view, R.id.iv_call_deliver_contact, "field 'mIvCallDeliverContact'", ImageView.class);
        // Kept here so unbind can still remove the listener after the target's field has been
        // nulled.
        view2131296400 = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
        // resets it. This keeps a fast double tap from running an action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same method with the clicked view, so onViewClicked
                // must tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        target.tv_dispatch_clerk_name = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_clerk_name, "field 'tv_dispatch_clerk_name'", TextView.class);
        target.tv_dispatch_clerk_phone = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_clerk_phone, "field 'tv_dispatch_clerk_phone'", TextView.class);
        target.tv_car_info = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tv_car_info'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
        target.mIvCallDispatchClerk = Utils.findRequiredViewAsType(source, R.id.iv_call_dispatch_clerk, "field 'mIvCallDispatchClerk'", ImageView.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        // The refuse, accept and driver-dispatch buttons follow the same pattern as the call icon
        // above: find, cast, store and attach a listener.
        view = Utils.findRequiredView(source, R.id.tv_refuse_order, "field 'mTvRefuseOrder' and method 'onViewClicked'");
        target.mTvRefuseOrder = Utils.castView(view, R.id.tv_refuse_order, "field 'mTvRefuseOrder'", TextView.class);
        view2131296607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_accept_order, "field 'tv_accept_order' and method 'onViewClicked'");
        target.tv_accept_order = Utils.castView(view, R.id.tv_accept_order, "field 'tv_accept_order'", TextView.class);
        view2131296558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.tv_home_address = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tv_home_address'", TextView.class);
        target.tv_delivery_name = Utils.findRequiredViewAsType(source, R.id.tv_delivery_name, "field 'tv_delivery_name'", TextView.class);
        target.tv_delivery_phone = Utils.findRequiredViewAsType(source, R.id.tv_delivery_phone, "field 'tv_delivery_phone'", TextView.class);
        target.tv_total_weight_estimate = Utils.findRequiredViewAsType(source, R.id.tv_total_weight_estimate, "field 'tv_total_weight_estimate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_driver_dispatch_order, "field 'tv_select_driver_dispatch_order' and method 'onViewClicked'");
        target.tv_select_driver_dispatch_order = Utils.castView(view, R.id.tv_select_driver_dispatch_order, "field 'tv_select_driver_dispatch_order'", TextView.class);
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two address icons are bound only for clicks. No target field is assigned, and the
        // description names only the method.
        view = Utils.findRequiredView(source, R.id.img_pick_address, "method 'onViewClicked'");
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_delivery_address, "method 'onViewClicked'");
        view2131296386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes the constructor. Fields are cleared before listeners, which is possible because the
     * clickable views are also held in this object.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying the target into a local lets this.target be set to null first, so a repeated
        // unbind fails at the check below.
        NewOrderDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to its views; the activity must
        // not use these fields after unbind.
        target.mIvOrderStatus = null;
        target.mTvOrderStatus = null;
        target.recyclerView = null;
        target.ll_confirm_the_order = null;
        target.mTvOrderPickupTime = null;
        target.mTvPickupAddress = null;
        target.mTvPickupContact = null;
        target.mTvPickupContactPhone = null;
        target.mIvCallPickupContact = null;
        target.mIvCallDeliverContact = null;
        target.tv_dispatch_clerk_name = null;
        target.tv_dispatch_clerk_phone = null;
        target.tv_car_info = null;
        target.tv_order_time = null;
        target.tv_order_number = null;
        target.tv_remarks = null;
        target.mIvCallDispatchClerk = null;
        target.mTitlebar = null;
        target.mTvRefuseOrder = null;
        target.tv_accept_order = null;
        target.mRefreshLayout = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.tv_home_address = null;
        target.tv_delivery_name = null;
        target.tv_delivery_phone = null;
        target.tv_total_weight_estimate = null;
        target.tv_select_driver_dispatch_order = null;

        // Listeners are removed through the stored views, because the address icons have no target
        // field and the other targets were just nulled.
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
        view2131296607.setOnClickListener(null);
        view2131296607 = null;
        view2131296558.setOnClickListener(null);
        view2131296558 = null;
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131296386.setOnClickListener(null);
        view2131296386 = null;
    }
}
