/*
 * Shows a non-cancelable two-item dialog that starts either the gallery or the camera flow of a
 * SelectImageTool it owns. It also forwards the host activity's result callbacks and the listener
 * to that tool. The host must call getRequestPermissionCallback and getActivityResultCallback from
 * its own callbacks for a selection to finish.
 */
package com.dorsalor.sortingcenterdriver.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

import java.io.File;

/**
 * 类说明
 * <p>
 * 选择相册类
 */

public class SelectPicture {
    /**
     * An item's position in this array is the index the click handler checks: 0 opens the gallery
     * and 1 opens the camera.
     */
    private CharSequence[] items = {"相册", "照相机"};
    private Activity mActivity;
    private Dialog mDialog;
    private final SelectImageTool mSelectImageTool;

    public SelectPicture(Activity activity) {
        mActivity = activity;
        mSelectImageTool = new SelectImageTool(mActivity);
        // With setCancelable(false), back and outside touches don't close the dialog; only
        // choosing an item or the negative button does.
        mDialog = new AlertDialog.Builder(mActivity).setCancelable(false).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0) {
                    //相册
                    mSelectImageTool.gallery();
                } else if (i == 1) {
                    //拍照
                    mSelectImageTool.camera();
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create();
        // Dims the activity behind the dialog by 0.7. Assigning flags outright replaces any other
        // window flags already in these attributes.
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.7f;
        mDialog.getWindow().setAttributes(lp);
    }

    public void show() {
        mDialog.show();
    }

    public void getRequestPermissionCallback(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mSelectImageTool.getRequestPermissionCallback(requestCode, permissions, grantResults);
    }

    public void getActivityResultCallback(int requestCode, int resultCode, Intent data) {
        mSelectImageTool.getActivityResultCallback(requestCode, resultCode, data);
    }

    public void setOnSelectCompleteListener(SelectImageTool.OnSelectCompleteListener listener) {
        mSelectImageTool.setOnSelectCompleteListener(listener);
    }

    public Uri getUri(File file) {
        return mSelectImageTool.getUri(file);
    }

}
