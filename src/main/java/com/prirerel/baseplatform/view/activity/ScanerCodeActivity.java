/*
 * Shows a scan-check page with no scanning: it only fills the title and content text views
 * inherited from TermsActivity.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;

/**
 * 扫码检查：本机没有相机，只有标题和说明的页面代替扫码
 */
public class ScanerCodeActivity extends TermsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txt_title.setText("扫码检查");
        tv_content.setText("请扫描风险点上的二维码开始检查。\n\n本机没有可用的相机，无法扫码。");
    }
}
