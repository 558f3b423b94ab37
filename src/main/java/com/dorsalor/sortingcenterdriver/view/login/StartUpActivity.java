/*
 * Runs a start-up gate: it asks the server for the newest version of the "wh-sorting-drive"
 * channel and compares it with the installed version code. When the server version is higher, a
 * dialog that cannot be dismissed by Back offers to download and install the new APK, or to close
 * the app. Otherwise, after a 1.5-second delay, the saved cookies for the login URL decide whether
 * the user goes to the home screen or the login screen. The dialog and its progress bar are kept
 * in fields so the download callbacks can update and dismiss them. onDestroy clears any delayed
 * work still pending on the shared handler.
 */
package com.dorsalor.sortingcenterdriver.view.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.dorsalor.sortingcenterdriver.R;
import com.dorsalor.sortingcenterdriver.bean.GetVersionBean;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.dorsalor.sortingcenterdriver.common.NetworkConfig;
import com.dorsalor.sortingcenterdriver.util.ActivityManger;
import com.dorsalor.sortingcenterdriver.util.Const;
import com.dorsalor.sortingcenterdriver.util.ToastTools;
import com.dorsalor.sortingcenterdriver.view.base.BaseActivity;

import java.io.File;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class StartUpActivity extends BaseActivity {

    /**
     * Built in showDialodDownload and dismissed by the cancel button or by a successful download;
     * it stays null when no update is offered.
     */
    private AlertDialog alertDialog;
    /**
     * Filled in showDialodDownload before the confirm button can start downloadAPK, so it is set
     * by the time progress callbacks arrive.
     */
    private ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_up);
        // Navigation waits for the version check; onCreate opens no other screen by itself.
        checkVersion();
    }

    private void checkCookieExist() {
        List<Cookie> cookieList = OkGo.getInstance().getCookieJar().getCookieStore().getCookie(HttpUrl.parse(NetworkConfig.LOGIN));
        // A non-empty cookie list for the login URL counts as a saved session and leads to
        // HomeActivity, while an empty list leads to LoginActivity. A null list starts neither.
        // Each branch finishes this activity so Back does not return here.
        if (cookieList != null) {
            if (!cookieList.isEmpty()) {
                startActivity(new Intent(this, HomeActivity.class));
                this.finish();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                this.finish();
            }
        }
    }

    /**
     * Used only to post the delayed cookie check; handleMessage adds nothing to the default
     * behaviour.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing all callbacks stops the pending 1500 ms cookie check from opening a screen
            // after this activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Sends a GET with a fixed channel parameter and receives the response as GetVersionBean
     * through JsonCallback; only onSuccess is handled here.
     */
    private void checkVersion() {
        OkGo.<GetVersionBean>get(NetworkConfig.GET_NEW_CURRENT_VERSION)
                .params("channel", "wh-sorting-drive")
                .execute(new JsonCallback<GetVersionBean>() {
                    @Override
                    public void onSuccess(GetVersionBean getVersionBean) {
                        try {
                            // The server sends the version as a string. A non-numeric value throws
                            // NumberFormatException, which the catch below prints, and no
                            // navigation follows.
                            int versionCode = Integer.parseInt(getVersionBean.getVersion());
                            // Only a strictly higher server code prompts an update. For example,
                            // installed 12 against server 13 shows the dialog, while 13 against 13
                            // goes on to the cookie check.
                            if (getPackageManager().getPackageInfo(getPackageName(), 0).versionCode
                                    < versionCode) {
                                String downloadPath = getVersionBean.getPatch();
                                // An empty patch URL only shows a toast and opens no other screen.
                                if (TextUtils.isEmpty(downloadPath)) {
                                    Toast.makeText(StartUpActivity.this, "下载地址为空", Toast.LENGTH_SHORT).show();
                                } else {
                                    showDialodDownload(downloadPath);
                                }
                            } else {
                                // The runnable goes through handler rather than a plain thread, so
                                // onDestroy can cancel it before it fires.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkCookieExist();
                                    }
                                }, 1500);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Inflates the update dialog with two panels: ll_is_update holds the question, and
     * ll_download, shown after confirming, holds the progress bar.
     */
    private void showDialodDownload(final String downloadPath) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_check_version, null, false);
        progressbar = view.findViewById(R.id.progressbar);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        final LinearLayout ll_download = view.findViewById(R.id.ll_download);
        final LinearLayout ll_is_update = view.findViewById(R.id.ll_is_update);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining the update does not continue to login; it dismisses the dialog and
                // calls ActivityManger.finishAll.
                alertDialog.dismiss();
                ActivityManger.finishAll();
            }
        });
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panels are swapped inside the same dialog, so it stays open and
                // non-cancelable while the download runs.
                ll_is_update.setVisibility(View.INVISIBLE);
                ll_download.setVisibility(View.VISIBLE);
                downloadAPK(downloadPath);
            }
        });
        alertDialog = new AlertDialog.Builder(this)
                .setView(view).setCancelable(false)
                .show();
    }

    private void downloadAPK(String downloadPath) {
        // The same directory and name are passed to FileCallback below, so this File points at the
        // downloaded APK once onSuccess runs.
        final File file = new File(Const.APK_DIR, "sort_driver.apk");
        OkGo.<File>get(downloadPath).execute(new FileCallback(Const.APK_DIR, "sort_driver.apk") {
            @Override
            public void onSuccess(Response<File> response) {
                alertDialog.dismiss();
                Intent i = new Intent(Intent.ACTION_VIEW);
                // 如果是7.0以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(StartUpActivity.this, getPackageName() + ".provider", file);
                    i.setDataAndType(uri, "application/vnd.android.package-archive");
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                startActivity(i);
                // Finishing here leaves the package installer in front, with no start-up screen to
                // return to.
                StartUpActivity.this.finish();
            }

            @Override
            public void downloadProgress(Progress progress) {
                System.out.println(progress);
                // progress.fraction runs from 0 to 1 and is scaled to a whole percentage; for
                // example, 0.42 becomes 42.
                progressbar.setProgress((int) (progress.fraction * 100));
            }

            @Override
            public void onError(Response<File> response) {
                // Only a toast is shown on failure; the dialog is not dismissed here.
                ToastTools.showToast("下载异常");
            }
        });
    }
}
