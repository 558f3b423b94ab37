/*
 * Password-reset screen: the user enters a phone number, requests an SMS verification code, types
 * a new password twice and submits. Every keystroke in the four input fields calls
 * setLoginBtnEnable, which enables submit only when isComplete passes, so the button state always
 * follows the current input. The password fields also show inline errors for a rejected format and
 * for a mismatch between the two entries. Tapping getVerify starts a 30-second countdown and posts
 * the phone number to the verify-code endpoint; submitting posts phone, code and an MD5 of the
 * password, and on success opens LoginActivity and finishes.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.BaseBean;
import com.dorsalor.sortingcenterdriver.bean.RepeatPasswordBean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.ui.CountDownTextView;
import com.dorsalor.sortingcenterdriver.util.MD5Tool;
import com.dorsalor.sortingcenterdriver.util.PhoneTool;
import com.dorsalor.sortingcenterdriver.util.ToastTools;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;

public class FindPsdActivity extends BaseActivity {

    @BindView(R.id.btn_sour)
    Button mBtnSour;
    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.et_verify_num)
    EditText mEtVerifyNum;
    @BindView(R.id.et_set_password)
    EditText mEtSetPassword;
    @BindView(R.id.et_repeat_password)
    EditText mEtRepeatPassword;
    @BindView(R.id.fg)
    FrameLayout mFg;
    @BindView(R.id.getVerify)
    CountDownTextView mGetVerify;
    @BindView(R.id.til_repeat_password)
    TextInputLayout mTilRepeatPassword;
    @BindView(R.id.til_set_password)
    TextInputLayout mTilSetPassword;
    @BindView(R.id.til_verify_num)
    TextInputLayout mTilVerifyNum;
    @BindView(R.id.til_find_phone_num)
    TextInputLayout mTilPhoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        //设置透明状态以便延伸到状态栏与状态栏同色
        int statusBarHeight = activity.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int topBar = activity.getResources().getDimensionPixelSize(statusBarHeight);
        mFg.setPadding(0, topBar, 0, 0);

        mBtnSour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first password is sent; the repeated one matters only through
                // isComplete, which keeps this button disabled until both entries match.
                String phone = mEtPhoneNum.getText().toString().trim();
                String verify = mEtVerifyNum.getText().toString().trim();
                String password = mEtSetPassword.getText().toString().trim();
                reSetPasd(phone, verify, password);
            }
        });


        //设置沉浸式布局
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }

        mEtPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                setLoginBtnEnable();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //输入电话号码的正确性
        mEtPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the phone field with a number that PhoneTool.isPhoneLegal rejects shows
                // an error on its layout; focusing the field again always clears it.
                if (!hasFocus) {
                    if (!PhoneTool.isPhoneLegal(mEtPhoneNum.getText().toString().trim())) {
                        mTilPhoneNum.setEnabled(true);
                        mTilPhoneNum.setError("你输入的手机号不正确");
                    } else {
                        mTilPhoneNum.setErrorEnabled(false);
                    }
                } else {
                    mTilPhoneNum.setErrorEnabled(false);
                }

            }
        });

        //检查验证码
        mEtVerifyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtVerifyNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus with a non-empty code re-evaluates the button, in addition to the
                // per-keystroke check done by the watcher above.
                if (!hasFocus) {
                    String string = mEtVerifyNum.getText().toString().trim();
                    if (!TextUtils.isEmpty(string)) {
                        setLoginBtnEnable();
                    }
                }
            }
        });

        //检查设置的密码
        mEtSetPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginBtnEnable();
                // When PhoneTool.isValid accepts the text, the format error is cleared first and
                // the mismatch check may then set its own error; when it rejects the text, the
                // 6–12 digits-and-letters message is shown.
                if (PhoneTool.isValid(s)) {
                    mTilSetPassword.setErrorEnabled(false);
                    setNewOldPasswordNotEaualPrompt(mTilSetPassword);
                } else {
                    mTilSetPassword.setErrorEnabled(true);
                    mTilSetPassword.setError("密码必须是6~12位的数字和字母");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //再次检查密码
        mEtRepeatPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginBtnEnable();

                if (PhoneTool.isValid(s)) {
                    mTilRepeatPassword.setErrorEnabled(false);
                    // Mirrors the first password field; the mismatch error is set only on the
                    // layout of the field being edited, and the other field's error state is left
                    // as it was.
                    setNewOldPasswordNotEaualPrompt(mTilRepeatPassword);
                } else {
                    mTilRepeatPassword.setErrorEnabled(true);
                    mTilRepeatPassword.setError("密码必须是6~12位的数字和字母");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Sets the mismatch error on the given layout only when both fields are non-empty and differ;
     * in every other case it changes nothing, which is why callers clear the error before calling
     * it.
     */
    private void setNewOldPasswordNotEaualPrompt(TextInputLayout til) {
        String repeat = mEtRepeatPassword.getText().toString().trim();
        String password = mEtSetPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(repeat) && !TextUtils.isEmpty(password)) {
            if (!repeat.equals(password)) {
                til.setErrorEnabled(true);
                til.setError("两次密码不一致");
            }
        }
    }

    private void reSetPasd(String phone, String verify, String password) {
        // The password is hashed with MD5Tool.encryptionStr before sending; phone and code are
        // sent as trimmed text. The server's message is toasted on both success and failure.
        OkGo.<RepeatPasswordBean>post(NetworkConfig.RESET_PASSWORD)
                .params("phone", phone)
                .params("verify_code", verify)
                .params("passwd", MD5Tool.encryptionStr(password))
                .execute(new JsonCallback<RepeatPasswordBean>() {
                    @Override
                    public void onSuccess(RepeatPasswordBean repeatPasswordBean) {
                        ToastTools.showToast(repeatPasswordBean.getMsg());
                        // Opens the login screen and finishes this one, so Back does not return to
                        // the reset form.
                        Intent intent = new Intent(FindPsdActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(RepeatPasswordBean repeatPasswordBean) {
                        super.onFail(repeatPasswordBean);
                        ToastTools.showToast(repeatPasswordBean.getMsg());
                    }
                });
    }

    /**
     * 设置沉浸式效果
     *
     * @param on true开启透明状态栏 false关闭
     */
    private void setTranslucentStatus(boolean on) {
        WindowManager.LayoutParams winParams = getWindow().getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // on sets the FLAG_TRANSLUCENT_STATUS bit in the window's attribute flags, and off clears
        // only that bit by masking with its complement.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
    }

    private void setLoginBtnEnable() {
        mBtnSour.setEnabled(isComplete());
    }

    /**
     * 必须保证全部填入内容才能点击提交
     *
     * @return true代表可以点击   false代表禁止点击
     */
    public boolean isComplete() {
        String phone = mEtPhoneNum.getText().toString().trim();
        String verify = mEtVerifyNum.getText().toString().trim();
        String set = mEtSetPassword.getText().toString().trim();
        String repeat = mEtRepeatPassword.getText().toString().trim();
        // Example: a legal phone, code "1234", and "abc123" typed in both password fields gives
        // true if isValid accepts "abc123"; changing the repeat to "abc124" makes
        // set.equals(repeat) fail, so the result is false.
        boolean isLegal = !TextUtils.isEmpty(verify) && PhoneTool.isValid(set) && PhoneTool.isValid(repeat) && set.equals(repeat);
        if (!TextUtils.isEmpty(phone) && PhoneTool.isPhoneLegal(phone) && isLegal) {
            return true;
        } else {
            return false;
        }

    }

    @OnClick(R.id.getVerify)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.getVerify:
                //判断能否发送验证码 即可以进入倒计时状态
                String phone = mEtPhoneNum.getText().toString().trim();
                // An empty or illegal number only shows a toast; no countdown starts and no code
                // is requested.
                if (TextUtils.isEmpty(phone) || !PhoneTool.isPhoneLegal(phone)) {
                    ToastTools.showToast("电话号码不正确");
                } else {
                    //防止重复点击
                    if (!mGetVerify.isCountDown()) {
                        // 30000 ms is 30 seconds; the countdown is given an absolute wall-clock
                        // end time rather than a duration.
                        long time = 30000;
                        long toFutureTime = System.currentTimeMillis() + time;
                        mGetVerify.startCountDown(toFutureTime);
                        getVerificaionCode(phone);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param phone 电话号码
     */
    private void getVerificaionCode(String phone) {
        // The response body is not used on success; the countdown has already started before this
        // request is sent.
        OkGo.<BaseBean>post(NetworkConfig.VERIFY_CODE)
                .params("phone", phone)
                .execute(new JsonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {

                    }
                });
    }
}
