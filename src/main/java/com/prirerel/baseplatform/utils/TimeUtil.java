/*
 * Formats the current moment as year-month-day hour:minute text, in the device's default time
 * zone.
 */
package com.prirerel.baseplatform.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 当前时间，格式与时间选择对话框一致
     */
    public static String getCurData() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
