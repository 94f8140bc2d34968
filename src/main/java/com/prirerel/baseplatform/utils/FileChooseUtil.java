/*
 * Turns a picked document's Uri into a readable file path. A file Uri gives its own path. Anything
 * else is copied into the app cache under its display name, or under its last path segment when no
 * name is found.
 */
package com.prirerel.baseplatform.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把系统文件选择器返回的 Uri 转成本地文件路径；content 类的 Uri 先按文件名复制到缓存目录
 */
public class FileChooseUtil {
    private Context context;

    private FileChooseUtil(Context context) {
        this.context = context;
    }

    public static FileChooseUtil getInstance(Context context) {
        return new FileChooseUtil(context);
    }

    public String getChooseFileResultPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // When there is no cursor or no row, the name stays the last path segment.
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        // Any cached file with the same name is overwritten.
        File file = new File(context.getCacheDir(), name);
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            DownLoadFileUtils.copy(is, file);
        } catch (IOException e) {
            // Any read or write error returns null instead of a path.
            return null;
        }
        return file.getPath();
    }
}
