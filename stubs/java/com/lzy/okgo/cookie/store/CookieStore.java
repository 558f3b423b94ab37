// Stand-in for the OkGo library's CookieStore interface.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    /** Stored cookies for the url's host that match it and have not expired. */
    List<Cookie> getCookie(HttpUrl url);

    /** The cookies to send with a request to the url. */
    List<Cookie> loadCookie(HttpUrl url);

    /** Keeps the cookies; each replaces a stored one of the same name. */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** Drops the cookies of the url's host. */
    boolean removeCookie(HttpUrl url);

    boolean removeAllCookie();
}
