/*
 * Turns an OkGo string response into a BaseBean subtype using Gson, then routes it by code. Code 0
 * goes to onSuccess(bean). Code 403 clears the login cookie, closes all activities and opens
 * LoginActivity. Any other code goes to onFail. Parse failures and transport errors end in
 * onError, which shows a toast.
 */
package com.dorsalor.sortingcenterdriver.common;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorsalor.sortingcenterdriver.bean.BaseBean;
import com.dorsalor.sortingcenterdriver.util.ActivityJumpTool;
import com.dorsalor.sortingcenterdriver.util.ActivityManger;
import com.dorsalor.sortingcenterdriver.util.LogManager;
import com.dorsalor.sortingcenterdriver.util.ToastTools;
import com.dorsalor.sortingcenterdriver.view.login.LoginActivity;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;

import okhttp3.HttpUrl;

/**
 * 自定义解析回调
 *
 * @param <B> 模型类
 */
public abstract class JsonCallback<B extends BaseBean> extends StringCallback {

    /**
     * 成功的回调
     *
     * @param bean
     */
    public abstract void onSuccess(B bean);

    @Override
    public void onSuccess(Response<String> response) {
        Gson gson = new Gson();
        // The target class comes from the generic superclass, so the callback must be an anonymous
        // or named subclass with a concrete type, e.g. new JsonCallback<OrderDetailBean>(){...};
        // otherwise the cast on the next line fails, and it fails before the try, so the exception
        // escapes this method.
        Type type = getClass().getGenericSuperclass();
        Class<B> c = (Class<B>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            // Gson returns null for an empty body, so getCode() then throws a
            // NullPointerException, which the catch turns into onError.
            B bean = gson.fromJson(response.body(), c);
            int code = bean.getCode();
            if (code == 0) {
                onSuccess(bean);
            } else if (code == 403) {//需要登录
                onTokenExpired();
            } else {
                onFail(bean);
            }
        } catch (Exception e) {
            // Wraps the parse exception in a fresh Response so onError's type checks see it; a
            // JsonSyntaxException is not an IOException, so it shows the server-data toast.
            Response<String> response2 = new Response<>();
            response2.setException(e);
            onError(response2);
            LogManager.getLogger().e("解析数据异常,源数据：%s", response.body());
        }
    }

    private void onTokenExpired() {
        HttpUrl httpUrl = HttpUrl.parse(NetworkConfig.LOGIN);
        // Drops the cookies stored for the login URL, ending the session before the user is sent
        // back to log in.
        OkGo.getInstance().getCookieJar().getCookieStore().removeCookie(httpUrl);
        // Finishing every activity first leaves no screen behind LoginActivity once it opens as a
        // new task.
        ActivityManger.finishAll();
        ActivityJumpTool.jumpActivityNewTask(App.getInstance(), LoginActivity.class);
    }

    /**
     * Default does nothing, so a nonzero code other than 403 is silently ignored unless a subclass
     * overrides this.
     */
    public void onFail(B bean) {
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        Throwable throwable = response.getException();
        // ConnectException is itself an IOException, so every I/O failure shows the network
        // message; any other exception is logged and shows the server-data message.
        if (throwable instanceof ConnectException || throwable instanceof IOException) {
            ToastTools.showToast("网络异常，请检查你的网络");
        } else {
            LogManager.getLogger().e("异常：%s", response.getException());
            ToastTools.showToast("服务器数据异常");
        }
    }
}
