/*
 * Requests a set of runtime permissions one at a time and reports the outcome through a callback.
 * requestPermission calls onAgree at once if all are already held, and otherwise asks for the
 * first one. The owning activity must forward each permission result to getResult, which moves on
 * to the next permission or calls onRefuse at the first denial. The request code for the
 * permission at index i is 1000 + i.
 */
package com.dorsalor.sortingcenterdriver.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

/**
 * 类说明
 * <p>
 * 申请权限通用类 一次性申请多个权限时，需要通过用户权限用户再授权
 */

public class RequestPermissionTool {

    private Activity mActivity;
    private int base_request_code = 1000;
    /**
     * Index in permissions of the permission currently being requested.
     */
    private int code;
    private String[] permissions;
    private RequestPermissionCallback mRequestPermissionCallback;

    public RequestPermissionTool(Activity activity) {
        mActivity = activity;
    }

    public void requestPermission(String[] permissions, RequestPermissionCallback callback) {
        this.permissions = permissions;
        mRequestPermissionCallback = callback;
        boolean result = true;
        for (String pe : permissions) {
            if (!isPermissionGranted(mActivity, pe)) {
                result = false;
                break;
            }
        }
        // If any permission is missing, the requests start again from index 0 and include the ones
        // already granted.
        if (result) {
            mRequestPermissionCallback.onAgree();
        } else {
            code = 0;
            // isPermissionGranted returns true below API 23, so this branch is only reached on API
            // 23 and above and the version check always passes here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mActivity.requestPermissions(new String[]{permissions[code]}, base_request_code + code);
            }
        }
    }

    public void getResult(int requestCode) {
        // Codes for other requests, or for an index that has moved on, are ignored. Example with
        // three permissions: granting 1000 moves code to 1 and asks with 1001, and granting 1002
        // at index 2 calls onAgree.
        if (requestCode == base_request_code + code) {
            if (isPermissionGranted(mActivity, permissions[code])) {
                if (code == permissions.length - 1) {
                    //允许了全部权限
                    mRequestPermissionCallback.onAgree();
                } else {
                    //还有权限未验证
                    ++code;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mActivity.requestPermissions(new String[]{permissions[code]}, base_request_code + code);
                    }
                }
            } else {
                mRequestPermissionCallback.onRefuse();
            }
        }

    }

    public static boolean isPermissionGranted(Activity ctx, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int targetSdkVersion = 0;
            try {
                final PackageInfo info = ctx.getPackageManager().getPackageInfo(
                        ctx.getPackageName(), 0);
                targetSdkVersion = info.applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // If the package info can't be read, targetSdkVersion stays 0 and the
            // PermissionChecker branch is taken.
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                return ctx.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                return PermissionChecker.checkSelfPermission(ctx, permission)
                        == PermissionChecker.PERMISSION_GRANTED;
            }
        } else {
            return true;
        }
    }

    public interface RequestPermissionCallback {
        void onAgree();
        void onRefuse();
    }

}
