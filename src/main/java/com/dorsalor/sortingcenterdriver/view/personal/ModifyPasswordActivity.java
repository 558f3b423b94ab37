/*
 * Changes the password. Each of the three fields, for the old password, the new one and its
 * repeat, re-checks isComplete on every edit to toggle the submit button, and the button's click
 * handler validates and posts. The new password and its repeat must both pass PhoneTool.isValid
 * and be equal. Then the old and new values go through MD5Tool.encryptionStr and are posted to
 * NetworkConfig.MODIFY_PASSWORD. Success shows a toast and finishes; failure shows the server
 * message. onDestroy releases the ButterKnife Unbinder.
 */
package com.dorsalor.sortingcenterdriver.view.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.BaseBean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.util.MD5Tool;
import com.dorsalor.sortingcenterdriver.util.OkGoUtil;
import com.dorsalor.sortingcenterdriver.util.PhoneTool;
import com.dorsalor.sortingcenterdriver.util.ToastTools;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;

import java.util.TreeMap;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity {

    private Unbinder bind;
    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_new_password_confirm)
    EditText mEtNewPasswordConfirm;
    @BindView(R.id.btn_modity_password)
    Button mBtnModityPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        bind = ButterKnife.bind(this);
        setTitle("");

        // The three watchers do the same thing, so editing any field re-evaluates the button
        // against all three values.
        mEtOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBtnModityPassword.setEnabled(isComplete());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBtnModityPassword.setEnabled(isComplete());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtNewPasswordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBtnModityPassword.setEnabled(isComplete());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 检查是否都已经填写
     */
    public boolean isComplete() {
        // The old password is checked untrimmed while the new ones are trimmed, so spaces alone
        // count as filled for the old field but not for the other two.
        String oldPassword = mEtOldPassword.getText().toString();
        String newPassword = mEtNewPassword.getText().toString().trim();
        String newPasswordConfirm = mEtNewPasswordConfirm.getText().toString().trim();

        // A single empty field is enough to return false; the else-if chain stops at the first
        // empty one.
        boolean flag = true;
        if (TextUtils.isEmpty(oldPassword)) {
            flag = false;
        } else if (TextUtils.isEmpty(newPassword)) {
            flag = false;
        } else if (TextUtils.isEmpty(newPasswordConfirm)) {
            flag = false;
        }
        return flag;

    }

    @OnClick(R.id.btn_modity_password)
    public void onViewClicked() {
        String oldPassword = mEtOldPassword.getText().toString().trim();
        String newPassword = mEtNewPassword.getText().toString().trim();
        String newPasswordConfirm = mEtNewPasswordConfirm.getText().toString().trim();

        // Both new values are validated before they are compared. If either fails, the format
        // toast below is shown and no request is made. A valid but differing pair, such as
        // "abc123" and "abc124", gets the mismatch toast instead.
        if (PhoneTool.isValid(newPassword) && PhoneTool.isValid(newPasswordConfirm)) {
            if (!newPassword.equals(newPasswordConfirm)) {
                ToastTools.showToast("两次输入密码不一致");
                return;
            }
            TreeMap<String, String> map = new TreeMap<>();
            // Only the results of MD5Tool.encryptionStr go into the map, under the keys old_passwd
            // and passwd. The confirm value is never sent.
            map.put("old_passwd", MD5Tool.encryptionStr(oldPassword));
            map.put("passwd", MD5Tool.encryptionStr(newPassword));

            OkGoUtil.postRequest(NetworkConfig.MODIFY_PASSWORD, this, map, new JsonCallback<BaseBean>() {

                @Override
                public void onSuccess(BaseBean info) {
                    ToastTools.showToast("密码修改成功");
                    finish();
                }

                // super.onFail runs first, then info.getMsg() is shown, so the server's message
                // text reaches the user.
                @Override
                public void onFail(BaseBean info) {
                    super.onFail(info);
                    ToastTools.showToast(info.getMsg());
                }
            });

        } else {
            ToastTools.showToast("密码必须是6~12位的数字和字母");
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the view fields and removes the button's click listener.
        super.onDestroy();

        if (null != bind) {
            bind.unbind();
        }
    }

}
