/*
 * activity is set to this right after super.onCreate, so subclasses can use it from that point on,
 * and removal from ActivityManger happens after super.onDestroy returns.
 */
package com.dorsalor.sortingcenterdriver.view.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorsalor.sortingcenterdriver.util.ActivityManger;

/**
 * Activity 基类：创建时登记到 ActivityManger，销毁时移除
 */
public class BaseActivity extends AppCompatActivity {
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        ActivityManger.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManger.removeActivity(this);
    }
}
