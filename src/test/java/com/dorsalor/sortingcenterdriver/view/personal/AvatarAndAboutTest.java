/*
 * Covers changing the profile picture in UserCenterActivity, plus the about screens. choose opens
 * the picture dialog, checks its two items and clicks one, returning the intent the activity then
 * started for a result. The gallery test feeds a picked JPEG back, checks the crop intent and
 * feeds back the crop result. It then confirms through userInfo that the server's avatar path
 * changed and now serves a JPEG. The camera tests check the capture intent and when permissions
 * are asked for. Native graphics mode makes Bitmap.compress write real JPEG data.
 */
package com.dorsalor.sortingcenterdriver.view.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.ServerTest;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.util.SelectImageTool;
import com.lzy.okgo.OkGo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the avatar (gallery, crop, upload; the camera's intent) and the about screens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarAndAboutTest extends ServerTest {

    /**
     * Writes a 30x20 solid red JPEG at quality 90, creating the parent directories first; the
     * content only needs to be a decodable image.
     */
    static void jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Opens the picker from the profile and chooses an item; returns the intent started for a result. */
    static IntentForResult choose(UserCenterActivity user, int item) {
        click(user, R.id.rl_head_photo);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // Item 0 is the gallery and item 1 the camera; the tests pass these indexes to choose.
        assertEquals("相册", items.getAdapter().getItem(0).toString());
        assertEquals("照相机", items.getAdapter().getItem(1).toString());
        // A null view is enough for performItemClick to reach the dialog's item listener.
        items.performItemClick(null, item, item);
        // getNextStartedActivityForResult consumes the entry, so each started intent can be read
        // only once.
        return shadowOf(user).getNextStartedActivityForResult();
    }

    /** The server's USER_INFO answer, asked with the app's own client and session cookie. */
    static JSONObject userInfo() throws Exception {
        Request r = new Request.Builder().url(NetworkConfig.USER_INFO).build();
        // OkGo's client sends the session cookie from its cookie jar, so the server answers for
        // the logged-in user.
        try (Response res = OkGo.getInstance().getOkHttpClient().newCall(r).execute()) {
            // The profile fields sit under the data object of the JSON answer.
            return new JSONObject(res.body().string()).getJSONObject("data");
        }
    }

    @Test
    public void galleryCropUploadsNewAvatar() throws Exception {
        click(login(), R.id.tv_user_center);
        UserCenterActivity user = next(UserCenterActivity.class);
        String before = userInfo().getString("avatar");

        IntentForResult pick = choose(user, 0);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(user.getFilesDir(), "picked.jpg");
        jpeg(picked);
        // The picked file is returned as a file URI in the result's data, the way a gallery app
        // returns its choice.
        shadowOf(user).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        IntentForResult crop = shadowOf(user).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(SelectImageTool.REQUEST_CODE_IMAGE_CUT_CODE, crop.requestCode);
        // The crop is asked to work on the picked file itself.
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        // a crop that wrote no file is dropped
        user.onActivityResult(SelectImageTool.REQUEST_CODE_IMAGE_CUT_CODE, Activity.RESULT_OK, new Intent());
        // The crop output is expected at small.jpg in external storage; once the file exists, the
        // second crop result finds it and uploads it.
        jpeg(new File(Environment.getExternalStorageDirectory(), "small.jpg"));
        shadowOf(user).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String after = userInfo().getString("avatar");
        assertNotEquals(before, after);
        byte[] img;
        try (Response res = OkGo.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(SERVER.url() + after).build()).execute()) {
            img = res.body().bytes();
        }
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the new path serves the uploaded image.
        assertTrue(img.length > 2 && (img[0] & 0xff) == 0xFF && (img[1] & 0xff) == 0xD8);
    }

    @Test
    public void cameraWritesThroughTheFileProvider() {
        click(login(), R.id.tv_user_center);
        UserCenterActivity user = next(UserCenterActivity.class);
        // With both permissions granted and storage mounted, the camera item starts the capture at
        // once instead of asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        IntentForResult shot = choose(user, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        assertEquals(SelectImageTool.REQUEST_CODE_CAREMA, shot.requestCode);
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output must be a content URI from the app's FileProvider so the camera app is able
        // to write to it.
        assertEquals("content", out.getScheme());
        assertEquals("com.dorsalor.sortingcenterdriver.provider", out.getAuthority());
    }

    /** Results that come before the picker is built (as after recreation) are dropped; the camera needs both permissions. */
    @Test
    public void cameraWaitsForBothPermissions() {
        click(login(), R.id.tv_user_center);
        UserCenterActivity user = next(UserCenterActivity.class);
        // Neither call should throw: empty permission arrays and a result with no data give the
        // activity nothing to act on.
        user.onRequestPermissionsResult(SelectImageTool.REQUEST_CODE_GET_CAMERA_PERMISSION, new String[0], new int[0]);
        user.onActivityResult(SelectImageTool.REQUEST_CODE_GALLERY, Activity.RESULT_OK, new Intent());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With only storage granted, choosing the camera asks for permissions under the camera
        // permission request code instead of opening the camera.
        assertEquals(SelectImageTool.REQUEST_CODE_GET_CAMERA_PERMISSION, choose(user, 1).requestCode);
        // the camera denied, the storage allowed
        user.onRequestPermissionsResult(SelectImageTool.REQUEST_CODE_GET_CAMERA_PERMISSION,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // One denial out of the two is enough to show the settings toast.
        assertEquals("请在设置中允许应用获取拍照和写入存储权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsVersionAndOpensBothTexts() {
        // The about screen is opened without logging in.
        AboutUsActivity about = start(AboutUsActivity.class);
        assertEquals("版本号V5.0.0", ((TextView) about.findViewById(R.id.tv_version_code)).getText().toString());
        click(about, R.id.ll_user_agreement);
        UserAgreementActivity agreement = next(UserAgreementActivity.class);
        // Each text screen shows its whole string resource.
        assertEquals(agreement.getString(R.string.user_agreement_text),
                ((TextView) agreement.findViewById(R.id.tv_content)).getText().toString());
        click(about, R.id.ll_privacy_policy);
        PrivacyPolicyActivity privacy = next(PrivacyPolicyActivity.class);
        assertEquals(privacy.getString(R.string.privacy_policy_text),
                ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString());
    }
}
