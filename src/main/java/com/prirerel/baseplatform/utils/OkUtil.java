/*
 * Sends a form POST through OkGo and hands the parsed result to a JsonCallback.
 */
package com.prirerel.baseplatform.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.prirerel.baseplatform.callback.JsonCallback;

import java.util.Map;

/**
 * 网络请求：POST 表单参数，可带请求头
 */
public class OkUtil {

    public static <T> void postRequest(String url, Object tag, Map<String, String> headers, Map<String, String> params, JsonCallback<T> callback) {
        // The tag lets OkGo cancel pending requests by tag, for example when a screen closes.
        PostRequest<T> request = OkGo.<T>post(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) request.headers(header.getKey(), header.getValue());
        }
        // params must not be null, unlike headers; each entry becomes a form field.
        for (Map.Entry<String, String> param : params.entrySet()) request.params(param.getKey(), param.getValue());
        request.execute(callback);
    }
}
