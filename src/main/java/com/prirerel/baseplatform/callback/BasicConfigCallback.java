/*
 * Lets an OkGo callback turn the response body into T with Gson.
 */
package com.prirerel.baseplatform.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把返回的 JSON 按匿名子类声明的泛型类型解析
 */
public abstract class BasicConfigCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // This needs getClass() to have a concrete type argument, as in new
        // JsonCallback<ResponseBean<X>>(){}; then index 0 is ResponseBean<X>.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().charStream(), type);
    }
}
