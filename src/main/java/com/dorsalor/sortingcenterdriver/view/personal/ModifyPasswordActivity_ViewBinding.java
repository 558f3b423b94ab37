/*
 * Assigns ModifyPasswordActivity's three password fields and submit button from the view tree, and
 * routes the button's clicks to onViewClicked. On unbind it clears those fields and detaches the
 * listener.
 */
package com.dorsalor.sortingcenterdriver.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsalor.sortingcenterdriver.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Holds the button view itself, so that unbind can still remove its click listener after the
   * activity's field has been cleared.
   */
  private View view2131296313;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
    target.mEtNewPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_new_password_confirm, "field 'mEtNewPasswordConfirm'", EditText.class);
    // The button is looked up once as a plain View, so the same reference serves both the cast
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_modity_password, "field 'mBtnModityPassword' and method 'onViewClicked'");
    target.mBtnModityPassword = Utils.castView(view, R.id.btn_modity_password, "field 'mBtnModityPassword'", Button.class);
    view2131296313 = view;
    // DebouncingOnClickListener ignores further clicks until the next main-thread pass, so a rapid
    // double tap usually calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtNewPasswordConfirm = null;
    target.mBtnModityPassword = null;

    // Detaching the listener drops the reference its inner class holds to the activity.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
