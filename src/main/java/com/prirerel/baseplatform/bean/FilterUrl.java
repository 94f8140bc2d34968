/*
 * Panels write the public fields directly on the one shared instance, and toString reads four of
 * them.
 */
package com.prirerel.baseplatform.bean;

/** 下拉筛选的当前选择 (全局一份): 所在页签, 选中文字, 各面板的取值. */
public class FilterUrl {

    /**
     * Created when the class loads, so every caller of instance() sees and changes the same
     * fields.
     */
    private static final FilterUrl INSTANCE = new FilterUrl();

    public int position;
    public String positionTitle;
    public String singleListPosition;
    public String doubleListLeft;
    public String doubleListRight;
    public String singleGridPosition;

    public static FilterUrl instance() {
        return INSTANCE;
    }

    /** 各面板已选的值, 以空格分开, 显示在筛选结果上. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Example: list "A", left null, right "B", grid "" gives "A B"; null and empty values are
        // skipped and no leading space is added.
        for (String s : new String[]{singleListPosition, doubleListLeft, doubleListRight, singleGridPosition}) {
            if (s != null && !s.isEmpty()) {
                sb.append(sb.length() > 0 ? " " : "").append(s);
            }
        }
        return sb.toString();
    }
}
