// Stand-in for OkGo's request base (not served here): the chain methods GET and POST share, and
// execute(), which sends the call off the main thread and answers on it through the callback.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Cached bodies live only in this process's memory and are lost when it ends; OkGo keeps its
     * cache in a database, so a cached answer there survives a restart.
     */
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();
    private static final Set<BaseRequest<?, ?>> LIVE = ConcurrentHashMap.newKeySet();
    final String url;
    final List<Object[]> params = new ArrayList<>();
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private volatile Call call;
    private volatile boolean cancelled;

    BaseRequest(String url) {
        this.url = url;
    }

    abstract Request.Builder builder();

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    public R headers(String name, String value) {
        headers.set(name, value);
        return self();
    }

    public R params(String key, String value) {
        params.add(new Object[]{key, value});
        return self();
    }

    public static void cancelTag(Object tag) {
        for (BaseRequest<?, ?> request : LIVE) {
            if (request.tag == null || !request.tag.equals(tag)) continue;
            request.cancelled = true;
            Call call = request.call;
            if (call != null) call.cancel();
        }
    }

    public void execute(AbsCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        LIVE.add(this);
        // The call runs blocking on OkHttp's dispatcher pool instead of being enqueued, so the
        // dispatcher's per-host and total request limits never hold these calls back.
        CLIENT.dispatcher().executorService().execute(() -> {
            okhttp3.Response raw = null;
            T body = null;
            Throwable error = null;
            try {
                Request request = builder().headers(headers.build()).tag(tag).build();
                String key = cacheKey != null ? cacheKey : request.url().toString();
                String cached = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST ? CACHE.get(key) : null;
                if (cached != null) {
                    try {
                        T old = callback.convertResponse(new okhttp3.Response.Builder().request(request)
                                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create(null, cached)).build());
                        main.post(() -> {
                            if (!cancelled) callback.onCacheSuccess(new Response<>(old, null, null));
                        });
                    } catch (Throwable ignored) {
                        // a body another callback type cached under the same key: only the network answer then
                    }
                }
                call = CLIENT.newCall(request);
                if (cancelled) call.cancel();
                raw = call.execute();
                if (!raw.isSuccessful()) throw new IOException(raw.code() + " " + raw.message());
                String text = raw.body().string();
                body = callback.convertResponse(raw.newBuilder().body(ResponseBody.create(raw.body().contentType(), text)).build());
                if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) CACHE.put(key, text);
            } catch (Throwable e) {
                error = e;
            } finally {
                if (raw != null) raw.close();
            }
            Response<T> response = new Response<>(body, raw, error);
            main.post(() -> {
                if (cancelled) return;
                if (response.getException() == null) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            });
            LIVE.remove(this);
        });
    }
}
