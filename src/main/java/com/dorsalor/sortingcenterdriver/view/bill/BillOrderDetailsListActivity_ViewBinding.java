/*
 * Fills the activity's recyclerView and mSwipeRefreshLayout fields from views found by id under a
 * root. unbind sets them back to null so the views can be released.
 */
package com.dorsalor.sortingcenterdriver.view.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsalor.sortingcenterdriver.R;

public class BillOrderDetailsListActivity_ViewBinding implements Unbinder {
  private BillOrderDetailsListActivity target;

  @UiThread
  public BillOrderDetailsListActivity_ViewBinding(BillOrderDetailsListActivity target) {
    // Uses the window's decor view as the root, which needs setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillOrderDetailsListActivity_ViewBinding(BillOrderDetailsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // message names the quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillOrderDetailsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
