/*
 * Binds an AddCarsActivity to its layout: it finds the save button and the three car text fields,
 * stores them in the activity's fields, and sends button clicks to the activity's onClick through
 * a debounced listener. unbind reverses all of this and may run only once.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsalor.sortingcenterdriver.R;

public class AddCarsActivity_ViewBinding implements Unbinder {
  private AddCarsActivity target;

  /**
   * Holds the save button so unbind can detach its click listener after the activity's fields are
   * cleared.
   */
  private View view7f0801dd;

  @UiThread
  public AddCarsActivity_ViewBinding(AddCarsActivity target) {
    // With no source view given, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarsActivity_ViewBinding(final AddCarsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.save_car, "field 'mSaveCar' and method 'onClick'");
    target.mSaveCar = Utils.castView(view, R.id.save_car, "field 'mSaveCar'", Button.class);
    view7f0801dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", EditText.class);
    target.mCarType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'mCarType'", EditText.class);
    target.mCarLength = Utils.findRequiredViewAsType(source, R.id.car_length, "field 'mCarLength'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarsActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveCar = null;
    target.mCarNum = null;
    target.mCarType = null;
    target.mCarLength = null;

    view7f0801dd.setOnClickListener(null);
    view7f0801dd = null;
  }
}
