/*
 * Downloads a URL on a new thread, streams it into a file, then posts a toast with the outcome to
 * the main thread. copy is also reused to copy content Uris into files.
 */
package com.prirerel.baseplatform.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 文件下载：后台线程把文件存进本应用的存储目录，完成后提示保存位置
 */
public class DownLoadFileUtils {

    /** 本应用存储目录下的 folderName 文件夹 */
    public static String customLocalStoragePath(String folderName) {
        // The directory is per-app, and getExternalFilesDir creates it if it is missing.
        return RxTool.getContext().getExternalFilesDir(folderName).getPath();
    }

    /** fileName 为空时用文件地址 fileUrl 的最后一段作文件名 */
    public static void downloadFile(Context context, String downloadUrl, String localDir, String fileName, String fileUrl) {
        // For example, a fileUrl of "a/b/report.pdf" gives "report.pdf". A URL with no slash keeps
        // the whole string, because lastIndexOf returns -1.
        File file = new File(localDir, fileName != null ? fileName : fileUrl.substring(fileUrl.lastIndexOf('/') + 1));
        // The Handler is bound to the main looper, so the toast runs on the UI thread whichever
        // thread finishes.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String message;
            try (InputStream is = new URL(downloadUrl).openStream()) {
                copy(is, file);
                message = "文件已保存到" + file.getPath();
            } catch (IOException e) {
                // Removes a partly written file so a failed download leaves nothing behind.
                file.delete();
                message = "下载失败";
            }
            // Copied into an effectively final variable so the lambda can capture it.
            String text = message;
            handler.post(() -> RxToast.showToast(context, text, Toast.LENGTH_SHORT));
        }).start();
    }

    static void copy(InputStream is, File file) throws IOException {
        try (OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int numRead;
            // read returns -1 at end of stream, which ends the loop.
            while ((numRead = is.read(buffer)) > 0) {
                os.write(buffer, 0, numRead);
            }
        }
    }
}
