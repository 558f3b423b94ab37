/*
 * Static overloads that set a TextView's text from strings or numbers, turning null or empty input
 * into "" or a fallback the caller gives, plus a check for whether any of several strings is
 * empty.
 */
package com.dorsalor.sortingcenterdriver.util;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 类说明
 *
 * <p>设置TextView文本的工具类
 */

public class TextTool {



    private TextTool(){

    }

    /**
     * 设置文本, CharSequence类型， 如果为空，默认显示""
     */
    public static void setText(TextView textView, CharSequence text){
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
        }else {
            textView.setText(text);
        }
    }


    /**
     * 设置文本, double类型
     */
    public static void setText(TextView textView, double out){
        // Uses Java's default number-to-string conversion, so 2.0 shows as "2.0" and 1e7 as
        // "1.0E7".
        textView.setText(out + "");
    }

    /**
     * 设置文本,  float类型
     */
    public static void setText(TextView textView, float out){
        textView.setText(out + "");
    }

    /**
     * 设置文本,  int类型
     */
    public static void setText(TextView textView, int out){
        textView.setText(out + "");
    }

    /**
     * 设置文本, Double类型
     */
    public static void setText(TextView textView, Double out){
        // A null Double shows as empty text instead of "null".
        if (null == out){
            textView.setText( "");
        }else {
            textView.setText(out + "");
        }
    }

    /**
     * 设置文本, CharSequence类型，如果为空，设置为desc
     */
    public static void setText(TextView textView, CharSequence out, CharSequence desc){
        if (TextUtils.isEmpty(out)) {
            textView.setText(desc);
        }else {
            textView.setText(out);
        }
    }

    /**
     * 设置文本， Double类型，如果为空，设置desc
     */
    public static void setText(TextView textView, Double out, CharSequence desc){
        if (out == null) {
            textView.setText(desc);
        }else {
            textView.setText(out + "");
        }
    }

    /**
     * 判断参数是否为空
     */
    public static boolean isEmpty(CharSequence ... args){
        // Returns true as soon as any argument is null or zero-length; with no arguments it
        // returns false.
        for (CharSequence charSequence : args){
            if (TextUtils.isEmpty(charSequence)){
                return true;
            }
        }
        return false;
    }
}
