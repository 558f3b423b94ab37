/*
 * Wires FindPsdActivity's views into its fields and routes clicks on the verification-code view to
 * the activity's OnClick method. The constructor looks up every view under the given root as
 * required. It keeps the clickable view in view2131296501 so that unbind can detach its listener
 * later. unbind nulls every field, removes that listener and drops the target, so it must run
 * after construction and only once.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ui.CountDownTextView;

public class FindPsdActivity_ViewBinding implements Unbinder {
  private FindPsdActivity target;

  private View view2131296501;

  @UiThread
  public FindPsdActivity_ViewBinding(FindPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPsdActivity_ViewBinding(final FindPsdActivity target, View source) {
    this.target = target;

    View view;
    target.mBtnSour = Utils.findRequiredViewAsType(source, R.id.btn_sour, "field 'mBtnSour'", Button.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mEtVerifyNum = Utils.findRequiredViewAsType(source, R.id.et_verify_num, "field 'mEtVerifyNum'", EditText.class);
    target.mEtSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'mEtSetPassword'", EditText.class);
    target.mEtRepeatPassword = Utils.findRequiredViewAsType(source, R.id.et_repeat_password, "field 'mEtRepeatPassword'", EditText.class);
    target.mFg = Utils.findRequiredViewAsType(source, R.id.fg, "field 'mFg'", FrameLayout.class);
    // This view is fetched untyped first because it serves both as a field and as a click source;
    // castView then checks that it really is a CountDownTextView.
    view = Utils.findRequiredView(source, R.id.getVerify, "field 'mGetVerify' and method 'OnClick'");
    target.mGetVerify = Utils.castView(view, R.id.getVerify, "field 'mGetVerify'", CountDownTextView.class);
    view2131296501 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTilRepeatPassword = Utils.findRequiredViewAsType(source, R.id.til_repeat_password, "field 'mTilRepeatPassword'", TextInputLayout.class);
    target.mTilSetPassword = Utils.findRequiredViewAsType(source, R.id.til_set_password, "field 'mTilSetPassword'", TextInputLayout.class);
    target.mTilVerifyNum = Utils.findRequiredViewAsType(source, R.id.til_verify_num, "field 'mTilVerifyNum'", TextInputLayout.class);
    target.mTilPhoneNum = Utils.findRequiredViewAsType(source, R.id.til_find_phone_num, "field 'mTilPhoneNum'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSour = null;
    target.mEtPhoneNum = null;
    target.mEtVerifyNum = null;
    target.mEtSetPassword = null;
    target.mEtRepeatPassword = null;
    target.mFg = null;
    target.mGetVerify = null;
    target.mTilRepeatPassword = null;
    target.mTilSetPassword = null;
    target.mTilVerifyNum = null;
    target.mTilPhoneNum = null;

    // Detaching the listener drops the anonymous class's reference to the unbound activity.
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
  }
}
