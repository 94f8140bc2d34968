// Stand-in for OkGo's GetRequest (not served here): params go into the query.
package com.lzy.okgo.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest<T> extends BaseRequest<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    Request.Builder builder() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Object[] p : params) urlBuilder.addQueryParameter((String) p[0], (String) p[1]);
        return new Request.Builder().url(urlBuilder.build());
    }
}
