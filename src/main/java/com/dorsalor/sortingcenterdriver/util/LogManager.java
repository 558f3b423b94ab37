/*
 * One shared instance logs errors under a single tag. With no args the format is logged as is, so
 * a lone % cannot make String.format throw.
 */
package com.dorsalor.sortingcenterdriver.util;

import android.util.Log;

/**
 * 日志工具：按格式串输出到 android.util.Log
 */
public class LogManager {
    private static final String TAG = "SortingCenterDriver";
    private static final LogManager LOGGER = new LogManager();

    private LogManager() {
    }

    public static LogManager getLogger() {
        return LOGGER;
    }

    public void e(String format, Object... args) {
        Log.e(TAG, args.length == 0 ? format : String.format(format, args));
    }
}
