/*
 * Static helpers that start an activity by class with an explicit intent, one plain and one that
 * adds FLAG_ACTIVITY_NEW_TASK.
 */
package com.dorsalor.sortingcenterdriver.util;

import android.content.Context;
import android.content.Intent;

/**
 * 类说明
 *
 * <p>Activity跳转帮助类
 */

public class ActivityJumpTool {

    private ActivityJumpTool() {

    }

    public static void jumpActivity(Context context, Class mClass) {
        Intent intent = new Intent(context, mClass);
        context.startActivity(intent);
    }

    public static void jumpActivityNewTask(Context context, Class mClass) {
        Intent intent = new Intent(context, mClass);
        // NEW_TASK lets a Context that is not an activity, such as the application, start an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
