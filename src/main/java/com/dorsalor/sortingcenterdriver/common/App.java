/*
 * getInstance returns null until onCreate sets instance, and token is a public field that nothing
 * here assigns.
 */
package com.dorsalor.sortingcenterdriver.common;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;

import okhttp3.OkHttpClient;

/**
 * 应用入口：保存全局实例和登录 token，初始化 OkGo（cookie 持久化到 SharedPreferences）
 */
public class App extends Application {
    private static App instance;
    /**
     * 登录后服务器返回的 token，参与请求签名
     */
    public String token;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        // The cookie jar must be set on the builder before build(), because the built client is
        // the one OkGo uses.
        b.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
        OkGo.getInstance().init(this).setOkHttpClient(b.build());
    }
}
