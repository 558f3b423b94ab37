/*
 * Drives RequestPermissionTool on a Robolectric activity, granting and denying permissions on the
 * shadow application and calling getResult directly in place of a system dialog. The tool asks for
 * one permission per request, with request code 1000 plus that permission's index. It moves on
 * only when getResult gets the current code and the permission is now granted. The callback
 * records each onAgree or onRefuse, so each chain must end in exactly one outcome. One tool
 * instance is reused for three chains: all granted in turn, the first refused, and all granted up
 * front.
 */
package com.dorsalor.sortingcenterdriver.util;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The one-by-one permission chain. */
@RunWith(RobolectricTestRunner.class)
public class RequestPermissionToolTest {
    private static final String[] PERMS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Records the order and number of callback calls; it is cleared between chains.
     */
    private final List<String> calls = new ArrayList<>();
    private final RequestPermissionTool.RequestPermissionCallback callback = new RequestPermissionTool.RequestPermissionCallback() {
        @Override
        public void onAgree() {
            calls.add("agree");
        }

        @Override
        public void onRefuse() {
            calls.add("refuse");
        }
    };

    private static void assertAsked(ShadowActivity shadow, String permission, int code) {
        // Checks that exactly one permission was asked in the latest request, along with its code.
        assertArrayEquals(new String[]{permission}, shadow.getLastRequestedPermission().requestedPermissions);
        assertEquals(code, shadow.getLastRequestedPermission().requestCode);
    }

    @Test
    public void asksOneByOneUntilAllGrantedOrOneRefused() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // WRITE_EXTERNAL_STORAGE is granted before the chain starts, yet the chain below still
        // asks for it.
        app.grantPermissions(PERMS[1]);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        RequestPermissionTool tool = new RequestPermissionTool(activity);
        tool.requestPermission(PERMS, callback);
        assertAsked(shadow, PERMS[0], 1000);
        tool.getResult(1001); // not the current code: ignored
        assertAsked(shadow, PERMS[0], 1000);
        app.grantPermissions(PERMS[0]);
        tool.getResult(1000);
        // the chain asks for each in turn, even one already granted
        assertAsked(shadow, PERMS[1], 1001);
        tool.getResult(1001);
        assertAsked(shadow, PERMS[2], 1002);
        // No callback fires until the last permission has been answered.
        assertEquals(0, calls.size());
        app.grantPermissions(PERMS[2]);
        tool.getResult(1002);
        assertEquals(Arrays.asList("agree"), calls);

        calls.clear();
        // With the first permission denied, answering code 1000 ends the chain with onRefuse. The
        // last request stays the same object, so nothing further is asked.
        app.denyPermissions(PERMS[0]);
        tool.requestPermission(PERMS, callback);
        assertAsked(shadow, PERMS[0], 1000);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        tool.getResult(1000);
        assertEquals(Arrays.asList("refuse"), calls);
        assertSame(asked, shadow.getLastRequestedPermission());

        // all granted: onAgree at once, nothing asked
        calls.clear();
        app.grantPermissions(PERMS[0]);
        tool.requestPermission(PERMS, callback);
        assertEquals(Arrays.asList("agree"), calls);
        // The latest request is still the one from the refused chain, which proves no new request
        // was made.
        assertSame(asked, shadow.getLastRequestedPermission());
    }
}
