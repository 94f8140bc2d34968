// Stand-in for OkGo's PostRequest (not served here): a JSON body (upJson), or the params as a form,
// multipart when asked or when files are among them.
package com.lzy.okgo.request;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {
    private String json;
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> upJson(JSONObject json) {
        return upJson(json.toString());
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        params.add(new Object[]{key, file});
        return isMultipart(true);
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        for (File f : files) params(key, f);
        return this;
    }

    @Override
    Request.Builder builder() {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(MediaType.get("application/json;charset=utf-8"), json);
        } else if (multipart) {
            MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Object[] p : params) {
                if (p[1] instanceof File) {
                    File f = (File) p[1];
                    // Every file part is sent as application/octet-stream here, while OkGo picks a
                    // file part's type from the file name's extension.
                    parts.addFormDataPart((String) p[0], f.getName(), RequestBody.create(MediaType.get("application/octet-stream"), f));
                } else {
                    parts.addFormDataPart((String) p[0], (String) p[1]);
                }
            }
            body = parts.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Object[] p : params) form.add((String) p[0], (String) p[1]);
            body = form.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}
