/*
 * Assigns ModifyStatusActivity's title bar, status switch and status label from the view tree, and
 * nulls them again on unbind. No click listeners are attached here.
 */
package com.dorsalor.sortingcenterdriver.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ui.TitleBar;

public class ModifyStatusActivity_ViewBinding implements Unbinder {
  private ModifyStatusActivity target;

  @UiThread
  public ModifyStatusActivity_ViewBinding(ModifyStatusActivity target) {
    // When no explicit source is given, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyStatusActivity_ViewBinding(ModifyStatusActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout lacking
    // any of the three views fails at bind time.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'mSwitch'", Switch.class);
    target.txt_user_status = Utils.findRequiredViewAsType(source, R.id.txt_user_status, "field 'txt_user_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyStatusActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mSwitch = null;
    target.txt_user_status = null;
  }
}
