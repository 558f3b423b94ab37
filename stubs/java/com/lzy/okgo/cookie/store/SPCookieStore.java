// Stand-in for the OkGo library's SPCookieStore: cookies kept in SharedPreferences, by host.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SPCookieStore implements CookieStore {
    private final SharedPreferences prefs;

    public SPCookieStore(Context context) {
        prefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    /** All stored cookies of the url's host, expired ones too; one Cookie.toString() a line. */
    private List<Cookie> read(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        // Each call reads SharedPreferences again; the library's store loads all hosts into a
        // memory map when built and answers from that.
        String s = prefs.getString(url.host(), "");
        for (String line : s.split("\n")) {
            Cookie c = line.isEmpty() ? null : Cookie.parse(url, line);
            if (c != null) {
                list.add(c);
            }
        }
        return list;
    }

    @Override
    public synchronized List<Cookie> getCookie(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie c : read(url)) {
            if (c.expiresAt() > now && c.matches(url)) {
                list.add(c);
            }
        }
        return list;
    }

    @Override
    public List<Cookie> loadCookie(HttpUrl url) {
        return getCookie(url);
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> list = read(url);
        for (Cookie c : cookies) {
            for (Iterator<Cookie> it = list.iterator(); it.hasNext(); ) {
                if (it.next().name().equals(c.name())) {
                    it.remove();
                }
            }
            list.add(c);
        }
        long now = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        for (Cookie c : list) {
            if (c.expiresAt() > now) {
                sb.append(c).append('\n');
            }
        }
        prefs.edit().putString(url.host(), sb.toString()).apply();
    }

    @Override
    public synchronized boolean removeCookie(HttpUrl url) {
        prefs.edit().remove(url.host()).apply();
        return true;
    }

    @Override
    public synchronized boolean removeAllCookie() {
        prefs.edit().clear().apply();
        return true;
    }
}
