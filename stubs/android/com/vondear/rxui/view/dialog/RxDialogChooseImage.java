// Stand-in for RxUI's RxDialogChooseImage (the library is not served here): asks for camera or
// gallery and starts it for the activity's result with RxPhotoTool's request codes.
package com.vondear.rxui.view.dialog;

import android.app.Activity;

import com.vondear.rxtool.RxPhotoTool;

public class RxDialogChooseImage extends RxDialog {
    public enum LayoutType { TITLE }

    public RxDialogChooseImage(Activity activity, LayoutType type) {
        super(activity);
        addText(column, "选择图片").setTextSize(18);
        addText(column, "拍照").setOnClickListener(v -> {
            RxPhotoTool.openCameraImage(activity);
            dismiss();
        });
        addText(column, "从相册选择").setOnClickListener(v -> {
            RxPhotoTool.openLocalImage(activity);
            dismiss();
        });
        addText(column, "取消").setOnClickListener(v -> dismiss());
    }
}
