/*
 * Checks how StartUpActivity routes: with no session it waits at least 1500 ms and opens
 * LoginActivity, with a stored session cookie it opens HomeActivity, and when SERVER reports a
 * newer version it shows an update dialog instead. The update tests read that dialog through
 * Robolectric's ShadowDialog and watch the application's started activities for the install
 * intent.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ServerTest;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.lzy.okgo.cookie.store.SPCookieStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up opens Login or Home after 1.5 s, or the update dialog for a newer version. */
public class StartUpTest extends ServerTest {

    @Test
    public void opensLoginThenHomeOnceLoggedIn() {
        long t0 = SystemClock.uptimeMillis();
        StartUpActivity first = start(StartUpActivity.class);
        next(LoginActivity.class);
        // Under Robolectric uptimeMillis is the controlled clock, so the difference measures the
        // delay the activity waits before switching screens.
        assertTrue(SystemClock.uptimeMillis() - t0 >= 1500);
        assertTrue(first.isFinishing());

        login();
        // the cookie is kept in SharedPreferences, where a new start's store finds it
        assertFalse(new SPCookieStore(RuntimeEnvironment.getApplication())
                .getCookie(HttpUrl.parse(NetworkConfig.LOGIN)).isEmpty());
        // A second launch within the same test finds the stored cookie and goes straight to Home.
        StartUpActivity second = start(StartUpActivity.class);
        next(HomeActivity.class);
        assertTrue(second.isFinishing());
    }

    @Test
    public void newerVersionDownloadsAndAsksToInstall() {
        // The server is made to report version 501, which these tests treat as newer than the
        // installed app, so start-up shows the update dialog.
        SERVER.setVersion(501);
        StartUpActivity startUp = start(StartUpActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ProgressBar bar = dialog.findViewById(R.id.progressbar);
        // Confirming switches the dialog to its download section.
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_download).getVisibility());

        Intent[] install = new Intent[1];
        // The one-element array lets the lambda hand the intent out; getNextStartedActivity
        // consumes what it returns, so the value has to be kept from the same call that saw it
        // non-null.
        waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // A content URI under the app's FileProvider authority, with read permission granted, is
        // how the package installer is handed the downloaded APK.
        assertEquals("content", install[0].getData().getScheme());
        assertEquals("com.dorsalor.sortingcenterdriver.provider", install[0].getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Progress has reached 100 by the time the install intent is sent and the dialog is
        // closed.
        assertEquals(100, bar.getProgress());
        assertFalse(dialog.isShowing());
        assertTrue(startUp.isFinishing());
    }

    @Test
    public void cancelingTheUpdateClosesAll() {
        SERVER.setVersion(501);
        StartUpActivity startUp = start(StartUpActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and also finishes start-up, so no screen is left open.
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertTrue(startUp.isFinishing());
    }
}
