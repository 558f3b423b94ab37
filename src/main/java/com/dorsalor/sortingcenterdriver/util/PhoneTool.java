/*
 * Both checks return false for null and use matches() with anchored patterns, so the whole input
 * must fit: a 12-digit number or a 13-character password fails.
 */
package com.dorsalor.sortingcenterdriver.util;

import java.util.regex.Pattern;

/**
 * 手机号、密码格式校验
 */
public class PhoneTool {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^[0-9A-Za-z]{6,12}$");

    /**
     * 大陆手机号：11 位，1 开头，第二位 3-9
     */
    public static boolean isPhoneLegal(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 密码：6 到 12 位数字或字母
     */
    public static boolean isValid(CharSequence s) {
        return s != null && PASSWORD.matcher(s).matches();
    }
}
