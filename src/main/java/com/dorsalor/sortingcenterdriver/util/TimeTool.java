/*
 * Static helpers that turn Unix timestamps in seconds into dotted date strings, using the device's
 * default time zone and locale, plus a helper that joins two numbers and pads the second to two
 * digits.
 */
package com.dorsalor.sortingcenterdriver.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类描述：工具类
 */
public class TimeTool {
    private TimeTool() {
    }

    /**
     * yyyy.MM.dd HH:mm:ss 的格式
     */
    public final static String FORMAT_FIVE = "yyyy.MM.dd HH:mm:ss";

    /**
     * yyyy.MM.dd HH:mm 的格式
     */
    public final static String FORMAT_FOUR = "yyyy.MM.dd HH:mm";

    /**
     * 当某个数字小于10时，前面添0，如5变为05
     */
    public static String getWith0Time(int before, int after) {
        // Example: getWith0Time(9, 5) appends 9, then 0 because 5 < 10, then 5, giving "905".
        // getWith0Time(9, 30) gives "930".
        StringBuilder time = new StringBuilder();
        time.append(before);
        if (after < 10) {
            time.append(0);
        }
        time.append(after);
        return time.toString();
    }

    /**
     * 时间戳转化人区时间
     */
    public static String secondToDate(long second, String formatString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatString);
        // Seconds are multiplied by 1000 because Date takes milliseconds, so 1 becomes 1000 ms. A
        // new formatter is built on each call, so callers never share formatter state.
        return simpleDateFormat.format(new Date(second * 1000));
    }

    /**
     * 格式为 yyyy.MM.dd HH:mm 的格式
     */
    public static String secondToDateFormat4(long second) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_FOUR);
        return simpleDateFormat.format(new Date(second * 1000));
    }

    /**
     * 时间戳转化为 yyyy.MM.dd HH:mm:ss 格式的时间
     * second 单位秒
     */
    public static String secondToDateFormat5(long second) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_FIVE);
        return simpleDateFormat.format(new Date(second * 1000));
    }
}
