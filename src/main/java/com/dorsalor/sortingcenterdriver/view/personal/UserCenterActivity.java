/*
 * Shows the signed-in user's avatar, name and phone from the server, and sends each settings row
 * to its screen or action. getUserInfo runs in onCreate and again on every resume, so edits made
 * in the child screens show on return; it also caches the status that the status screen is given.
 * An avatar change goes from the lazily built SelectPicture to modifyAvatar, which uploads the
 * file and then reloads the profile. Activity results and permission results are forwarded to that
 * picker so it can finish its selection. Logging out clears stored cookies before the login screen
 * is started in a fresh task.
 */
package com.dorsalor.sortingcenterdriver.view.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.BaseBean;
import com.dorsalor.sortingcenterdriver.bean.UserCenterBean;
import com.dorsalor.sortingcenterdriver.common.GlideCircleTransform;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.util.OkGoUtil;
import com.dorsalor.sortingcenterdriver.util.SelectImageTool;
import com.dorsalor.sortingcenterdriver.util.SelectPicture;
import com.dorsalor.sortingcenterdriver.util.ToastTools;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;
import com.dorsalor.sortingcenterdriver.view.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.TreeMap;

public class UserCenterActivity extends BaseActivity {
    @BindView(R.id.txt_user_name)
    TextView txt_user_name;
    @BindView(R.id.txt_user_phone)
    TextView txt_user_phone;
    @BindView(R.id.img_head_photo)
    ImageView img_head_photo;
    /**
     * Built on the first avatar tap and reused afterwards; null until then, which the result
     * forwarding below checks.
     */
    private SelectPicture mSelectPicture;
    /**
     * Status from the last successful profile load, passed on to ModifyStatusActivity; stays 0
     * until a load succeeds.
     */
    private int mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);

        setTitle("");


        getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so a name, status or password change saved
        // elsewhere shows without a manual refresh.
        getUserInfo();
    }

    @OnClick({R.id.txt_login_out,R.id.rl_password,R.id.rl_status,R.id.rl_name,R.id.rl_feedback,R.id.rl_about,R.id.rl_head_photo,R.id.rl_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_head_photo:
                // The picker and its listener are created once; later taps only show the same
                // instance again.
                if (mSelectPicture == null) {
                    mSelectPicture = new SelectPicture(this);
                    mSelectPicture.setOnSelectCompleteListener(new SelectImageTool.OnSelectCompleteListener() {
                        @Override
                        public void onSelectCompleted(File file) {
                            // The upload starts as soon as the picker hands back a file, with no
                            // confirmation step.
                            modifyAvatar(file);

                        }
                    });
                }
                mSelectPicture.show();
                break;
            case R.id.txt_login_out:
                loginOut();
                break;
            case R.id.rl_password:
                startActivity(new Intent(UserCenterActivity.this, ModifyPasswordActivity.class));
                break;
            case R.id.rl_status:
                Intent intent1=new Intent(UserCenterActivity.this, ModifyStatusActivity.class);
                // Sends the status cached by the last getUserInfo; if no load has finished yet, 0
                // is sent.
                intent1.putExtra(ModifyStatusActivity.KEY_STATUS,mStatus);
                startActivity(intent1);
                break;
            case R.id.rl_name:
                Intent intent=new Intent(UserCenterActivity.this, ModifyNameActivity.class);
                // Passes the name currently on screen, trimmed, under the key "nickname".
                intent.putExtra("nickname",txt_user_name.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(UserCenterActivity.this, FeedbackActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(UserCenterActivity.this, AboutUsActivity.class));
                break;
            case R.id.rl_call:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call
                // itself; NEW_TASK starts it in its own task.
                Intent phoneintent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-00000000"));
                phoneintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phoneintent);
                break;
        }

    }

    private void loginOut() {
        TreeMap<String, String> params = new TreeMap<>();
        // The local sign-out steps sit inside onSuccess, so they run only after the logout request
        // succeeds.
        OkGoUtil.postRequest(NetworkConfig.LOGIN_OUT, this, params, new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean dataObject) {
                // Clears every cookie in OkGo's store so later requests carry none of the old
                // cookies.
                OkGo.getInstance().getCookieJar().getCookieStore().removeAllCookie();
                Intent intent1 = new Intent(UserCenterActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back
                // cannot return to signed-in screens.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                finish();
            }
        });
    }

    private void getUserInfo() {
        RequestOptions options = new RequestOptions();
        // The placeholder shows until the image loads; GlideCircleTransform is applied to the
        // loaded avatar.
        options.placeholder(R.drawable.avatar_placehole).transform(new GlideCircleTransform(activity));

        TreeMap<String, String> params = new TreeMap<>();
        OkGoUtil.postRequest(NetworkConfig.USER_INFO, this, params, new JsonCallback<UserCenterBean>() {
            @Override
            public void onSuccess(UserCenterBean userCenterBean) {
                // The avatar field is a path that is appended to NetworkConfig.SERVER, so a value
                // "a.jpg" loads SERVER followed directly by "a.jpg".
                Glide.with(UserCenterActivity.this)
                        .load(NetworkConfig.SERVER + userCenterBean.getData().getAvatar())
                        .apply(options)
                        .into(img_head_photo);
                // Cached for the status row's click handler.
                mStatus = userCenterBean.getData().getStatus();

                txt_user_phone.setText(userCenterBean.getData().getPhone());
                txt_user_name.setText(userCenterBean.getData().getName());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so the picker can receive the image it asked for. Before the picker is
        // built (e.g. after the screen was recreated) there is nothing to pass them to.
        if (mSelectPicture != null) {
            mSelectPicture.getActivityResultCallback( requestCode,  resultCode,  data);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission outcomes to the picker; skipped if the picker was never built.
        if (mSelectPicture != null) {
            mSelectPicture.getRequestPermissionCallback( requestCode,  permissions,  grantResults);
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 85 into the file, replacing its contents; the stream is
     * closed in finally even if compress or flush throws, and any IOException reaches the caller.
     */
    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * Uploads the chosen file under the key "sorting_avatar", then reloads the profile so the new
     * avatar is shown.
     */
    private void modifyAvatar(File mGetBitmapFile) {
        TreeMap<String, File> params = new TreeMap<>();
        params.put("sorting_avatar", mGetBitmapFile);
        OkGoUtil.postRequestFile(NetworkConfig.MODIFY_AVATAR, this, params, new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean responseBean) {
                ToastTools.showToast("修改成功");
                getUserInfo();
            }
        });
    }
}
