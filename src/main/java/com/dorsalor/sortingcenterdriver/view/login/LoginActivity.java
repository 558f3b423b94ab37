/*
 * Validates the phone number and password typed on the login screen and posts them to the login
 * endpoint, or opens the password recovery screen. A click checks in order for an empty phone,
 * then the phone format, then the password, and stops at the first failure with a toast. Only
 * input that passes all three checks reaches login. On success the returned token is stored on the
 * App instance before HomeActivity starts and this screen finishes.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.LoginBean;
import com.dorsalor.sortingcenterdriver.common.App;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.util.MD5Tool;
import com.dorsalor.sortingcenterdriver.util.PhoneTool;
import com.dorsalor.sortingcenterdriver.util.ToastTools;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    private EditText mEtPhone;
    private EditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mEtPhone = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);
        Button btnLogin = findViewById(R.id.btn_login);
        TextView tvFindPassword = findViewById(R.id.tv_find_password);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so spaces around the password are dropped before it is
                // checked and hashed.
                String phone = mEtPhone.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastTools.showToast("请输入手机号");
                } else if (!PhoneTool.isPhoneLegal(phone)) {
                    ToastTools.showToast("你输入的手机号不正确");
                } else if (!PhoneTool.isValid(password)) {
                    ToastTools.showToast("密码必须是6~12位的数字和字母");
                } else {
                    login(phone, password);
                }
            }
        });

        tvFindPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, FindPsdActivity.class));
            }
        });
    }

    private void login(String phone, String password) {
        OkGo.<LoginBean>post(NetworkConfig.LOGIN)
                .params("phone", phone)
                .params("passwd", MD5Tool.encryptionStr(password))
                .execute(new JsonCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // 会话 cookie 由 OkGo 的 cookie 存储保存，token 用于请求签名
                        App.getInstance().token = loginBean.getData().getToken();
                        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                        // Finishing removes login from the back stack, so Back from Home does not
                        // return to this form.
                        finish();
                    }

                    @Override
                    public void onFail(LoginBean loginBean) {
                        super.onFail(loginBean);
                        // The failure toast shows the server's msg text unchanged.
                        ToastTools.showToast(loginBean.getMsg());
                    }
                });
    }
}
