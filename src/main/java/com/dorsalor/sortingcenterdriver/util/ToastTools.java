package com.dorsalor.sortingcenterdriver.util;

import android.widget.Toast;

import com.dorsalor.sortingcenterdriver.common.App;

/**
 * 类描述：toast统一处理工具类
 */
public class ToastTools {
    private ToastTools() {
    }

    /**
     * One shared Toast is built at class load, so App.getInstance() must already be set. A new
     * message replaces the text of the one showing instead of queueing behind it.
     */
    private static Toast toast = Toast.makeText(App.getInstance(), "", Toast.LENGTH_LONG);

    public static void showToast(String msg) {
        // A null message shows "异常" instead of failing.
        if (null == msg) {
            toast.setText("异常");
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * 错误只显示code
     *
     * @param when 请求标识
     */
    public static void showToastError(int when) {
        showToast("错误码:" + when);
    }

    /**
     * 错误只显示code
     *
     * @param when      请求标识
     * @param throwable 异常
     */
    public static void showToastError(int when, Throwable throwable) {
        // The throwable is not used; only the code is shown.
        showToast("错误码:" + when);
    }

    /**
     * 错误只显示code
     *
     * @param when  请求标识
     * @param error 错误信息
     */
    public static void showToastError(int when, String error) {
        // The error text is not shown, only the code.
        showToast("异常，错误码:" + when);
    }

    /**
     * 错误显示code和提示信息
     *
     * @param when      请求标识
     * @param error     错误信息
     * @param throwable 异常
     */
    public static void showToastError(int when, String error, Throwable throwable) {
        showToast("错误码:" + when + "," + error);
    }

}
