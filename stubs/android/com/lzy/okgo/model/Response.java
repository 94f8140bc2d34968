// Stand-in for OkGo's Response (not served here): the converted body, the OkHttp response (null for a
// cached body and for a failed call) and the error.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final okhttp3.Response raw;
    private final Throwable exception;

    public Response(T body, okhttp3.Response raw, Throwable exception) {
        this.body = body;
        this.raw = raw;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return raw.code();
    }

    // onError handlers show it, also when the call never got an answer
    public String message() {
        return raw == null ? null : raw.message();
    }

    public Throwable getException() {
        return exception;
    }
}
