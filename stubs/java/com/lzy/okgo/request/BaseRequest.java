// Stand-in for the common part of the OkGo library's requests: parameters, tag and execute.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private Object tag;

    BaseRequest(String url) {
        this.url = url;
    }

    /** Builds the OkHttp request from url and params. */
    protected abstract Request.Builder build() throws Exception;

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R params(Map<String, String> map) {
        params.urlParams.putAll(map);
        return self();
    }

    public R params(HttpParams p) {
        params.urlParams.putAll(p.urlParams);
        params.fileParams.putAll(p.fileParams);
        return self();
    }

    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    public R params(String key, int value) {
        params.put(key, value);
        return self();
    }

    /** Runs the call in the background; every callback comes on the main thread. */
    public void execute(Callback<?> callback) {
        run(callback);
    }

    private <C> void run(final Callback<C> cb) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Response<C> res = new Response<>();
        Request request;
        try {
            request = build().tag(tag).build();
        } catch (Exception e) {
            fail(main, cb, res, e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(main, cb, res, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Every code outside 200 to 299 fails here; the library's request fails only
                    // on 404 or 500 and above and passes other codes to convertResponse.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    res.setBody(cb.convertResponse(response));
                    main.post(() -> cb.onSuccess(res));
                } catch (Exception e) {
                    fail(main, cb, res, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <C> void fail(Handler main, Callback<C> cb, Response<C> res, Exception e) {
        res.setException(e);
        main.post(() -> cb.onError(res));
    }
}
