/*
 * Drives the login screen through its local input checks, a rejected password, a successful login
 * and the find-password link, then checks that a 403 answer and an explicit logout each drop the
 * session and return to LoginActivity. loggedIn reads session state from OkGo's cookie jar,
 * treating any cookie stored for the NetworkConfig.LOGIN URL as a live session. recordPaths swaps
 * in an OkHttp client whose interceptor records each request URL, so a test can count requests or
 * check which endpoint was hit; it must be called before the requests it should see.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.content.Intent;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ServerTest;
import com.dorsalor.sortingcenterdriver.common.App;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.view.personal.UserCenterActivity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, session expiry and the user center's logout. */
public class LoginTest extends ServerTest {

    /**
     * Replaces OkGo's shared client with a copy that logs each outgoing URL; the copy-on-write
     * list is used because the interceptor can run on OkHttp's threads while the test reads the
     * list on its own thread.
     */
    private static List<String> recordPaths() {
        List<String> sent = new CopyOnWriteArrayList<>();
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(c -> {
                    sent.add(c.request().url().toString());
                    // The request is passed on unchanged, so recording does not alter what the
                    // server sees.
                    return c.proceed(c.request());
                }).build());
        return sent;
    }

    private static boolean loggedIn() {
        return !OkGo.getInstance().getCookieJar().getCookieStore().getCookie(HttpUrl.parse(NetworkConfig.LOGIN)).isEmpty();
    }

    @Test
    public void logsInOrSaysWhyNot() {
        List<String> sent = recordPaths();
        LoginActivity login = start(LoginActivity.class);
        // Each row holds phone, password and expected toast: an empty phone, a 10-digit number, a
        // number starting with 12, a 5-character password and a password with a hyphen.
        String[][] bad = {{"", "abc123", "请输入手机号"}, {"1380000000", "abc123", "你输入的手机号不正确"},
                {"12800000001", "abc123", "你输入的手机号不正确"}, {"13800000001", "abc12", "密码必须是6~12位的数字和字母"},
                {"13800000001", "abc12-", "密码必须是6~12位的数字和字母"}};
        for (String[] c : bad) {
            type(login, R.id.et_phone, c[0]);
            type(login, R.id.et_password, c[1]);
            click(login, R.id.btn_login);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "abc124");
        click(login, R.id.btn_login);
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the wrong-password attempt reached the network, because the five invalid inputs
        // were turned away before any request, so exactly one URL was recorded.
        assertEquals(1, sent.size());
        // A failed login leaves no cookie stored for the login URL.
        assertFalse(loggedIn());

        type(login, R.id.et_password, "abc123");
        click(login, R.id.btn_login);
        next(HomeActivity.class);
        // The login screen finishes itself once it has opened Home.
        assertTrue(login.isFinishing());
        assertNotNull(App.getInstance().token);
        assertTrue(loggedIn());

        LoginActivity again = start(LoginActivity.class);
        click(again, R.id.tv_find_password);
        next(FindPsdActivity.class);
    }

    @Test
    public void a403AnswerEndsTheSession() {
        HomeActivity home = login();
        // SERVER.reset is called after login, so the user center's next request goes to a reset
        // server; the test then expects the cookies to be cleared and both open screens to close.
        SERVER.reset();
        click(home, R.id.tv_user_center);
        UserCenterActivity center = next(UserCenterActivity.class);
        next(LoginActivity.class);
        assertFalse(loggedIn());
        assertTrue(home.isFinishing());
        assertTrue(center.isFinishing());
    }

    @Test
    public void logoutClearsCookiesAndOpensLogin() {
        List<String> sent = recordPaths();
        HomeActivity home = login();
        click(home, R.id.tv_user_center);
        UserCenterActivity center = next(UserCenterActivity.class);
        click(center, R.id.txt_login_out);
        LoginActivity login = next(LoginActivity.class);
        assertTrue(sent.contains(NetworkConfig.LOGIN_OUT));
        assertFalse(loggedIn());
        assertTrue(center.isFinishing());
        // The CLEAR_TASK flag on the login intent is what removes Home and the rest of the back
        // stack.
        assertTrue((login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
