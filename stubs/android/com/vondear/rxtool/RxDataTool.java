// Stand-in for RxTool's RxDataTool (the library is not served here).
package com.vondear.rxtool;

public final class RxDataTool {
    private RxDataTool() {
    }

    public static boolean isNullString(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }
}
