/*
 * activity stays null until onAttach casts the host context to Activity, and a host context of
 * another type throws ClassCastException there. unbinder is left for subclasses to fill.
 */
package com.dorsalor.sortingcenterdriver.view.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import butterknife.Unbinder;

/**
 * Fragment 基类：保存宿主 Activity 和 Butter Knife 的解绑对象
 */
public class BaseFragment extends Fragment {
    protected Activity activity;
    protected Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }
}
