/*
 * Looks up the tab layout and view pager by id under the given root and writes them into the
 * activity's fields. unbind clears those fields again, so the activity no longer holds the views.
 */
package com.dorsalor.sortingcenterdriver.view.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsalor.sortingcenterdriver.R;
import com.flyco.tablayout.SlidingTabLayout;

public class BillManagerActivity_ViewBinding implements Unbinder {
  private BillManagerActivity target;

  @UiThread
  public BillManagerActivity_ViewBinding(BillManagerActivity target) {
    // The decor view is used as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillManagerActivity_ViewBinding(BillManagerActivity target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillManagerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.viewPager = null;
  }
}
