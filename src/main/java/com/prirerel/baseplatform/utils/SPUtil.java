/*
 * Stores and reads settings in the private "sp_util" preferences file. The value's runtime type
 * picks Boolean or Long storage.
 */
package com.prirerel.baseplatform.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地设置：按值的类型（Boolean 或 Long）读写
 */
public class SPUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        if (value instanceof Boolean) {
            sp(context).edit().putBoolean(key, (Boolean) value).apply();
        } else {
            // Any value that is not a Boolean is cast to Long, so an Integer or a String throws
            // ClassCastException. apply writes asynchronously.
            sp(context).edit().putLong(key, (Long) value).apply();
        }
    }

    public static Object get(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp(context).getBoolean(key, (Boolean) defaultValue);
        }
        // The default's type picks the getter. Reading a key that was stored as the other type
        // throws ClassCastException.
        return sp(context).getLong(key, (Long) defaultValue);
    }
}
