/*
 * Binds the eight views of one order-list row into the fields of OrderFragment.MyHolder, using the
 * row's view as the search root, and clears them again in unbind. Unlike the detail screen's
 * binding, no click listeners are attached here; MyHolder sets the row click itself in
 * setClickListener.
 */
package com.dorsalor.sortingcenterdriver.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsalor.sortingcenterdriver.R;

public class OrderFragment$MyHolder_ViewBinding implements Unbinder {
  private OrderFragment.MyHolder target;

  @UiThread
  public OrderFragment$MyHolder_ViewBinding(OrderFragment.MyHolder target, View source) {
    this.target = target;

    target.mTvWeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_weight_title, "field 'mTvWeightTitle'", TextView.class);
    target.mTvPickupTime = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'mTvPickupTime'", TextView.class);
    target.mTvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'mTvDeliveryAddress'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.tv_need_car = Utils.findRequiredViewAsType(source, R.id.tv_need_car, "field 'tv_need_car'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // tv_unread is bound as an ImageView despite its name, so the type check fails if the layout
    // puts any other view class under that id.
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment.MyHolder target = this.target;
    // unbind works only once; after the first call target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWeightTitle = null;
    target.mTvPickupTime = null;
    target.mTvDeliveryAddress = null;
    target.mTvWeight = null;
    target.tv_need_car = null;
    target.mTvOrderStatus = null;
    target.mTvTime = null;
    target.tv_unread = null;
  }
}
