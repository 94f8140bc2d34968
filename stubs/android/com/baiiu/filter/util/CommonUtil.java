// Stand-in for the DropDownMenu filter library's CommonUtil (the library is not served here).
package com.baiiu.filter.util;

import java.util.List;

public final class CommonUtil {
    private CommonUtil() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
