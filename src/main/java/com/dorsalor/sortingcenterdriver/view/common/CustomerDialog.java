/*
 * Wraps an AlertDialog that shows a caller-supplied view on a transparent window 280 dp wide.
 * setView must come before show, because show uses the dialog that setView creates.
 */
package com.dorsalor.sortingcenterdriver.view.common;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

import com.dorsalor.sortingcenterdriver.util.DensityUtil;

public class CustomerDialog {
    private  AlertDialog mAlertDialog ;
    private  AlertDialog.Builder mBuilder;
    private Activity mActivity ;
    public CustomerDialog(Activity activity){
        mActivity = activity;
       mBuilder = new AlertDialog.Builder(activity);
    }

    public void setView(View view){
        mBuilder.setView(view);
        mAlertDialog  = mBuilder. create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setView(int layoutResID){
        mBuilder.setView(layoutResID);
        mAlertDialog  = mBuilder. create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void show(){
        mAlertDialog .show();
        // 280 dp converted to pixels for this screen's density; the height follows the content.
        int width = DensityUtil.dip2px(mActivity, 280);
        mAlertDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
