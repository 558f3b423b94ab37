/*
 * Binds the five views of BindCarsActivity's layout into its fields and clears them again in
 * unbind. The one-argument constructor searches the window's decor view, so it must run after the
 * activity has set its content view. unbind may be called only once.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ui.TitleBar;

public class BindCarsActivity_ViewBinding implements Unbinder {
  private BindCarsActivity target;

  @UiThread
  public BindCarsActivity_ViewBinding(BindCarsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCarsActivity_ViewBinding(BindCarsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // after construction the activity never holds a null or mis-typed widget.
    target.mCar = Utils.findRequiredViewAsType(source, R.id.car, "field 'mCar'", RecyclerView.class);
    target.mAddCar = Utils.findRequiredViewAsType(source, R.id.add_car, "field 'mAddCar'", Button.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCarsActivity target = this.target;
    // Because target is nulled just below, a second unbind throws here instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCar = null;
    target.mAddCar = null;
    target.mImage = null;
    target.mText = null;
    target.mTitlebar = null;
  }
}
