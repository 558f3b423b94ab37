/*
 * Wraps OkGo requests: a plain GET, and two POST variants that add _time and an MD5 _sign
 * parameter before sending. The signature is the uppercase MD5 of the URL, the sorted and
 * URL-encoded query string, the current minute as yyyyMMddHHmm and the app token. Each call tags
 * the request with the caller's tag and passes the response to the given JsonCallback.
 */
package com.dorsalor.sortingcenterdriver.util;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.dorsalor.sortingcenterdriver.bean.BaseBean;
import com.dorsalor.sortingcenterdriver.common.App;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 文件描述 okgo的帮助类
 */
public class OkGoUtil {


    /**
     * Sends the map as query parameters, with no signing.
     */
    public static <T extends BaseBean> void getRequets(String URL, Object tag, Map<String, String> map, JsonCallback<T> callback) {
        Log.d("OkGoUtil", "method get");
        OkGo.<T>get(URL) //
                .tag(tag)//
                .params(map)
                .execute(callback);
    }

    /**
     * A TreeMap iterates in ascending key order, so the signed query string is always in key
     * order.
     */
    public static <T extends BaseBean> void postRequest(String URL, Object tag, TreeMap<String, String> map, JsonCallback<T> callback) {
        Log.d("OkGoUtil", "method post");
        StringBuffer stringBuffer = new StringBuffer();

        List<Map.Entry<String, String>> listmap = new ArrayList<>(map.entrySet());
        // Example: {b=2, a=x y} builds ?a=x+y&b=2. An empty map builds an empty string with no
        // leading ?.
        if (listmap.size() > 0) {
            stringBuffer.append("?");
            //排序成功，开始拼装参数
            boolean first = false;
            for (Map.Entry<String, String> m : listmap) {
                System.out.println(m.getKey() + " - " + m.getValue());
                if (first) {
                    stringBuffer.append("&");
                }
                first = true;
                try {
                    // Only values are URL-encoded, not keys; URLEncoder turns a space into +.
                    stringBuffer.append(m.getKey() + "=" + URLEncoder.encode(m.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        System.out.println("==========================map-" + stringBuffer);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        System.out.println("==========================date-" + sdf.format(new Date()));
        // Example: URL u, query ?a=1, minute M and token t give the signed text u?a=1Mt. The
        // minute here and the seconds in _time come from separate clock reads.
        String p = URL + stringBuffer.toString() + sdf.format(new Date()) + App.getInstance().token;
        String md5 = MD5Tool.encryptionStr(p).toUpperCase();
        // _time and _sign are added after the hash is taken, so they are not part of it; they are
        // also written into the caller's map.
        map.put("_time", String.valueOf(System.currentTimeMillis() / 1000L));
        map.put("_sign", md5);
        OkGo.<T>post(URL) //
                .tag(tag)
                .params(map)//
                .execute(callback);

    }

    /**
     * Files are copied into HttpParams for upload. The query part of the signature stays empty
     * because stringBuffer is not filled here, so the signed text is URL, minute and token only.
     */
    public static <T extends BaseBean> void postRequestFile(String URL, Object tag, TreeMap<String, File> map, JsonCallback<T> callback) {

        Log.d("OkGoUtil", "method post");
        HttpParams httpParams = new HttpParams();
        StringBuffer stringBuffer = new StringBuffer();

        List<Map.Entry<String, File>> listmap = new ArrayList<>(map.entrySet());
        if (listmap.size() > 0) {
            for (Map.Entry<String, File> m : listmap) {
                httpParams.put(m.getKey(), m.getValue());
            }
        }
        System.out.println("==========================map-" + stringBuffer);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        System.out.println("==========================date-" + sdf.format(new Date()));
        String p = URL + stringBuffer.toString() + sdf.format(new Date()) + App.getInstance().token;
        String md5 = MD5Tool.encryptionStr(p).toUpperCase();
        httpParams.put("_time", String.valueOf(System.currentTimeMillis() / 1000L));
        httpParams.put("_sign", md5);
        OkGo.<T>post(URL) //
                .tag(tag)
                .params(httpParams)//
                .execute(callback);
    }


}
