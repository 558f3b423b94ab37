/*
 * Tests the user center and the screens it opens: the profile fields and each row's target screen,
 * changing the password, going off duty, renaming and sending feedback. Most tests start from
 * userCenter, which logs in, builds UserCenterActivity through a controller and waits for the
 * profile name, so later clicks act on a loaded screen. Changes are checked against the server
 * where possible, either by logging in with the new password or by fetching USER_INFO with the
 * app's client.
 */
package com.dorsalor.sortingcenterdriver.view.personal;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ServerTest;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.ui.TitleBar;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class UserCenterTest extends ServerTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in and brings up the user center once it shows the profile. */
    private static ActivityController<UserCenterActivity> userCenter() {
        login();
        ActivityController<UserCenterActivity> c = Robolectric.buildActivity(UserCenterActivity.class).setup();
        waitFor(() -> "张师傅".equals(text(c.get(), R.id.txt_user_name)));
        return c;
    }

    private static void clickRight(Activity a) {
        // On the edit screens the title bar's right text serves as the submit button.
        click(((TitleBar) a.findViewById(R.id.titlebar)).getRightText());
    }

    @Test
    public void userCenterShowsProfileAndOpensItsScreens() {
        click(login(), R.id.tv_user_center);
        UserCenterActivity uc = next(UserCenterActivity.class);
        waitFor(() -> "张师傅".equals(text(uc, R.id.txt_user_name)));
        assertEquals("13800000001", text(uc, R.id.txt_user_phone));

        click(uc, R.id.rl_password);
        next(ModifyPasswordActivity.class);
        click(uc, R.id.rl_status);
        // This account's status extra is 1, which the status screen shows as the switch turned on.
        assertEquals(1, next(ModifyStatusActivity.class).getIntent().getIntExtra("status", 0));
        click(uc, R.id.rl_name);
        assertEquals("张师傅", next(ModifyNameActivity.class).getIntent().getStringExtra("nickname"));
        click(uc, R.id.rl_feedback);
        next(FeedbackActivity.class);
        click(uc, R.id.rl_about);
        next(AboutUsActivity.class);

        click(uc, R.id.rl_call);
        Intent dial = shadowOf(uc).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-00000000", dial.getDataString());
    }

    @Test
    public void changePassword() {
        click(userCenter().get(), R.id.rl_password);
        ModifyPasswordActivity p = next(ModifyPasswordActivity.class);
        Button ok = p.findViewById(R.id.btn_modity_password);
        type(p, R.id.et_old_password, "abc123");
        type(p, R.id.et_new_password, "abc456");
        // The button stays disabled until all three fields hold text.
        assertFalse(ok.isEnabled());
        type(p, R.id.et_new_password_confirm, "abc457");
        assertTrue(ok.isEnabled());
        click(ok);
        // The mismatch and the length rule are both checked locally, with the result shown at
        // once, before any request.
        assertEquals("两次输入密码不一致", getTextOfLatestToast());
        type(p, R.id.et_new_password, "abc");
        type(p, R.id.et_new_password_confirm, "abc");
        click(ok);
        assertEquals("密码必须是6~12位的数字和字母", getTextOfLatestToast());

        type(p, R.id.et_old_password, "abc999");
        type(p, R.id.et_new_password, "abc456");
        type(p, R.id.et_new_password_confirm, "abc456");
        click(ok);
        waitFor(() -> "原密码错误".equals(getTextOfLatestToast()));
        // A wrong old password is rejected by the server and the screen stays open.
        assertFalse(p.isFinishing());
        type(p, R.id.et_old_password, "abc123");
        click(ok);
        waitFor(() -> "密码修改成功".equals(getTextOfLatestToast()));
        assertTrue(p.isFinishing());

        // Logging in with the new password shows that the server stored it.
        login("13800000001", "abc456");
    }

    @Test
    public void goOffDuty() throws Exception {
        click(userCenter().get(), R.id.rl_status);
        ModifyStatusActivity s = next(ModifyStatusActivity.class);
        Switch sw = s.findViewById(R.id.switch1);
        assertTrue(sw.isChecked());
        assertEquals("接单中", text(s, R.id.txt_user_status));
        click(sw);
        // The label follows the switch at once, before anything is saved.
        assertEquals("休息中", text(s, R.id.txt_user_status));
        clickRight(s);
        waitFor(s::isFinishing);
        String profile = OkGo.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(NetworkConfig.USER_INFO).build()).execute().body().string();
        // profile is passed as the assertion message, so a failure prints the whole server answer.
        assertTrue(profile, profile.contains("\"status\":2"));
    }

    @Test
    public void changeName() {
        ActivityController<UserCenterActivity> uc = userCenter();
        click(uc.get(), R.id.rl_name);
        ModifyNameActivity n = next(ModifyNameActivity.class);
        assertEquals("张师傅", text(n, R.id.clearEditTextNickname));
        type(n, R.id.clearEditTextNickname, "李师傅");
        clickRight(n);
        waitFor(n::isFinishing);
        // Pausing and resuming makes the user center fetch the profile again, which brings in the
        // new name.
        uc.pause().resume();
        waitFor(() -> "李师傅".equals(text(uc.get(), R.id.txt_user_name)));
    }

    @Test
    public void feedbackCountsAndCommits() {
        click(userCenter().get(), R.id.rl_feedback);
        FeedbackActivity f = next(FeedbackActivity.class);
        Button commit = f.findViewById(R.id.btn_commit_feedback);
        type(f, R.id.et_feedback, "路面不平");
        // The counter shows 200 minus the length, so the four-character text leaves 196.
        assertEquals("剩余196字", text(f, R.id.tv_words_number));
        // 203 copies of one character go 3 over the 200 limit.
        type(f, R.id.et_feedback, new String(new char[203]).replace('\0', '字'));
        assertEquals("超出3字", text(f, R.id.tv_words_number));
        assertEquals("字数不能超过200", getTextOfLatestToast());
        // While the text is over the limit, the commit button is disabled.
        assertFalse(commit.isEnabled());
        type(f, R.id.et_feedback, "东门的路面不平");
        assertTrue(commit.isEnabled());
        click(commit);
        waitFor(() -> "反馈成功，我们将及时处理".equals(getTextOfLatestToast()));
        assertTrue(f.isFinishing());
    }
}
