/*
 * Resets a password through FindPsdActivity and then logs in with it, against the ServerTest
 * server. The verify button shows a toast for a malformed phone number; for a valid one it starts
 * a 30-second countdown and disables itself. The code that was sent is read back from the server
 * with SERVER.verifyCode. The submit button is enabled only when a code is typed and both
 * passwords are equal and valid. A wrong code keeps the screen open; the right code finishes it
 * and opens the login screen.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.widget.Button;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ServerTest;
import com.dorsalor.sortingcenterdriver.ui.CountDownTextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class FindPsdTest extends ServerTest {

    @Test
    public void resetPasswordThenLogInWithIt() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_find_password);
        FindPsdActivity f = next(FindPsdActivity.class);
        CountDownTextView verify = f.findViewById(R.id.getVerify);
        Button submit = f.findViewById(R.id.btn_sour);

        // Ten digits fail the phone check, so no countdown starts.
        type(f, R.id.et_phone_num, "1380000000");
        click(verify);
        assertEquals("电话号码不正确", getTextOfLatestToast());
        assertFalse(verify.isCountDown());

        String phone = "13800000001";
        type(f, R.id.et_phone_num, phone);
        click(verify);
        assertTrue(verify.isCountDown());
        assertFalse(verify.isEnabled());
        assertEquals("30s", verify.getText().toString());
        waitFor(() -> SERVER.verifyCode(phone) != null);
        String code = SERVER.verifyCode(phone);

        // the button waits for every field: a code, two equal valid passwords
        type(f, R.id.et_verify_num, code.equals("000000") ? "111111" : "000000");
        type(f, R.id.et_set_password, "new123");
        type(f, R.id.et_repeat_password, "new124");
        assertFalse(submit.isEnabled());
        // Five characters fall below the password minimum, so even equal entries keep submit
        // disabled.
        type(f, R.id.et_set_password, "new12");
        type(f, R.id.et_repeat_password, "new12");
        assertFalse(submit.isEnabled());
        type(f, R.id.et_set_password, "new123");
        type(f, R.id.et_repeat_password, "new123");
        assertTrue(submit.isEnabled());

        type(f, R.id.et_verify_num, code.equals("000000") ? "111111" : "000000");
        click(submit);
        waitFor(() -> "验证码错误".equals(getTextOfLatestToast()));
        assertFalse(f.isFinishing());

        type(f, R.id.et_verify_num, code);
        click(submit);
        // Success opens a new LoginActivity and finishes this screen.
        LoginActivity again = next(LoginActivity.class);
        assertTrue(f.isFinishing());
        type(again, R.id.et_phone, phone);
        type(again, R.id.et_password, "new123");
        click(again, R.id.btn_login);
        // Reaching home proves the server accepted the new password.
        next(HomeActivity.class);
    }
}
