/*
 * Binds the views of an order detail screen to fields of OrderDetailActivity and routes clicks
 * from five views to the activity's single onViewClicked method. unbind then undoes all of it. The
 * constructor looks up each required view inside a source view and stores it in the activity.
 * Views that also get a click listener are kept in this object's own fields, so unbind can detach
 * those listeners later. unbind is meant to run once after construction; a second call throws
 * IllegalStateException.
 */
package com.dorsalor.sortingcenterdriver.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ui.RecyclerViewForEmpty;
import com.dorsalor.sortingcenterdriver.ui.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Keeps the confirm-visit view so unbind can remove its listener. The fields that follow do the
   * same for the refuse, accept, pickup-address and delivery-address views.
   */
  private View view2131296570;

  private View view2131296607;

  private View view2131296558;

  private View view2131296393;

  private View view2131296386;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view has
    // another type, and the quoted description names the field in that error. So the layout must
    // contain every id listed here with a matching view class.
    target.mLlEstimateAndUnit = Utils.findRequiredViewAsType(source, R.id.ll_estimate_and_unit, "field 'mLlEstimateAndUnit'", LinearLayout.class);
    target.mTvWeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_weight_title, "field 'mTvWeightTitle'", TextView.class);
    target.mLlVehicleInfo = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_info, "field 'mLlVehicleInfo'", LinearLayout.class);
    target.mLlHomeTime = Utils.findRequiredViewAsType(source, R.id.ll_home_time, "field 'mLlHomeTime'", LinearLayout.class);
    target.mLlFinance = Utils.findRequiredViewAsType(source, R.id.ll_finance, "field 'mLlFinance'", LinearLayout.class);
    target.mIvOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'mIvOrderStatus'", ImageView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mWasteRecyclerview = Utils.findRequiredViewAsType(source, R.id.waste_recyclerview, "field 'mWasteRecyclerview'", RecyclerViewForEmpty.class);
    target.mLlConfirmTheOrder = Utils.findRequiredViewAsType(source, R.id.ll_confirm_the_order, "field 'mLlConfirmTheOrder'", LinearLayout.class);
    // A view that is both a field and a click source is looked up once with findRequiredView.
    // castView then checks its type, so one lookup serves the field, the kept reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_visit, "field 'mTvConfirmVisit' and method 'onViewClicked'");
    target.mTvConfirmVisit = Utils.castView(view, R.id.tv_confirm_visit, "field 'mTvConfirmVisit'", TextView.class);
    view2131296570 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on a previous one. All
    // five listeners call the same onViewClicked, so the activity has to tell the sources apart by
    // the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOrderPickupTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pickup_time, "field 'mTvOrderPickupTime'", TextView.class);
    target.mTvPickupAddress = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address, "field 'mTvPickupAddress'", TextView.class);
    target.mTvPickupContact = Utils.findRequiredViewAsType(source, R.id.tv_pickup_contact, "field 'mTvPickupContact'", TextView.class);
    target.mTvPickupContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_pickup_contact_phone, "field 'mTvPickupContactPhone'", TextView.class);
    target.mIvCallPickupContact = Utils.findRequiredViewAsType(source, R.id.iv_call_pickup_contact, "field 'mIvCallPickupContact'", ImageView.class);
    target.mIvCallDeliverContact = Utils.findRequiredViewAsType(source, R.id.iv_call_deliver_contact, "field 'mIvCallDeliverContact'", ImageView.class);
    target.mTvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'mTvHomeAddress'", TextView.class);
    target.mTvDeliveryName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_name, "field 'mTvDeliveryName'", TextView.class);
    target.mTvDeliveryPhone = Utils.findRequiredViewAsType(source, R.id.tv_delivery_phone, "field 'mTvDeliveryPhone'", TextView.class);
    target.mTvDispatchClerkName = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_clerk_name, "field 'mTvDispatchClerkName'", TextView.class);
    target.mTvDispatchClerkPhone = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_clerk_phone, "field 'mTvDispatchClerkPhone'", TextView.class);
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'mTvHomeTime'", TextView.class);
    target.mTvWeightFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_weight_finish_time, "field 'mTvWeightFinishTime'", TextView.class);
    target.mLlWeightFinish = Utils.findRequiredViewAsType(source, R.id.ll_weight_finish, "field 'mLlWeightFinish'", LinearLayout.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTvRemarks'", TextView.class);
    target.mIvCallDispatchClerk = Utils.findRequiredViewAsType(source, R.id.iv_call_dispatch_clerk, "field 'mIvCallDispatchClerk'", ImageView.class);
    target.mTvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'mTvTotalWeight'", TextView.class);
    target.mTvEstimateWeight = Utils.findRequiredViewAsType(source, R.id.tv_estimate_weight, "field 'mTvEstimateWeight'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvFinance = Utils.findRequiredViewAsType(source, R.id.tv_finance, "field 'mTvFinance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refuse_order, "field 'mTvRefuseOrder' and method 'onViewClicked'");
    target.mTvRefuseOrder = Utils.castView(view, R.id.tv_refuse_order, "field 'mTvRefuseOrder'", TextView.class);
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept_order, "field 'mTvAcceptOrder' and method 'onViewClicked'");
    target.mTvAcceptOrder = Utils.castView(view, R.id.tv_accept_order, "field 'mTvAcceptOrder'", TextView.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_reality = Utils.findRequiredViewAsType(source, R.id.ll_reality, "field 'll_reality'", LinearLayout.class);
    // The pickup-address and delivery-address images are bound only for clicks. No activity field
    // holds them, so the references kept here are the only way unbind reaches them.
    view = Utils.findRequiredView(source, R.id.img_pick_address, "method 'onViewClicked'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delivery_address, "method 'onViewClicked'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind: target is null only after a previous call has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, a repeated call still
    // fails fast instead of running twice.
    this.target = null;

    // Nulling every bound field means the activity no longer holds views after unbind. Any later
    // use of these fields in the activity meets null.
    target.mLlEstimateAndUnit = null;
    target.mTvWeightTitle = null;
    target.mLlVehicleInfo = null;
    target.mLlHomeTime = null;
    target.mLlFinance = null;
    target.mIvOrderStatus = null;
    target.mTvOrderStatus = null;
    target.mWasteRecyclerview = null;
    target.mLlConfirmTheOrder = null;
    target.mTvConfirmVisit = null;
    target.mTvOrderPickupTime = null;
    target.mTvPickupAddress = null;
    target.mTvPickupContact = null;
    target.mTvPickupContactPhone = null;
    target.mIvCallPickupContact = null;
    target.mIvCallDeliverContact = null;
    target.mTvHomeAddress = null;
    target.mTvDeliveryName = null;
    target.mTvDeliveryPhone = null;
    target.mTvDispatchClerkName = null;
    target.mTvDispatchClerkPhone = null;
    target.mTvCarInfo = null;
    target.mTvOrderTime = null;
    target.mTvHomeTime = null;
    target.mTvWeightFinishTime = null;
    target.mLlWeightFinish = null;
    target.mTvOrderNumber = null;
    target.mTvRemarks = null;
    target.mIvCallDispatchClerk = null;
    target.mTvTotalWeight = null;
    target.mTvEstimateWeight = null;
    target.mTitlebar = null;
    target.mTvFinance = null;
    target.mTvRefuseOrder = null;
    target.mTvAcceptOrder = null;
    target.mRefreshLayout = null;
    target.ll_reality = null;

    // Each anonymous listener holds the activity through target. Removing the listeners stops
    // these views from keeping the activity reachable, and nulling the kept fields drops this
    // object's own references.
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
