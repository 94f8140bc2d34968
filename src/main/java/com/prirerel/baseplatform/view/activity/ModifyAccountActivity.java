/*
 * Runs the account screen. A tap on the avatar opens the pick-or-shoot dialog, whose result passes
 * through onActivityResult into UCrop, then into the saved AVATAR and the circular image. Any
 * other click asks the user to confirm logout, then clears stored login keys and exits the app.
 * onCreate reads AVATAR back, so the avatar survives restarts.
 */
package com.prirerel.baseplatform.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.prirerel.baseplatform.R;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxui.view.dialog.RxDialogChooseImage;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 修改账号：头像（拍照或相册选择，裁剪后显示并保存为 AVATAR），退出登录
 */
public class ModifyAccountActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.btn_exit)
    Button btn_exit;
    @BindView(R.id.txt_right)
    TextView txt_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_account);
        ButterKnife.bind(this);
        txt_title.setText("修改账号");
        String avatar = RxSPTool.getString(this, "AVATAR");
        // An empty saved value means no avatar has been cropped yet, so the layout's own image
        // stays.
        if (!avatar.isEmpty()) {
            showAvatar(Uri.parse(avatar));
        }
    }

    public void onClick(View view) {
        // Every view other than the avatar is treated as the logout button.
        if (view.getId() == R.id.iv_avatar) {
            new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE).show();
            return;
        }
        //退出登录，清除保存的用户信息后退出应用
        RxDialogSureCancel dialog = new RxDialogSureCancel(mContext);
        dialog.getContentView().setText("确定退出登录？");
        dialog.getCancelView().setOnClickListener(v -> dialog.cancel());
        dialog.getSureView().setOnClickListener(v -> {
            // Only these login keys are cleared; AVATAR stays stored.
            for (String key : new String[]{"userId", "token", "userName", "listStoreroomId", "listStoreroomName"}) {
                RxSPTool.clearSp(mContext, key);
            }
            RxActivityTool.AppExit(mContext);
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks or crops end here, before data is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == RxPhotoTool.GET_IMAGE_FROM_PHONE || requestCode == RxPhotoTool.GET_IMAGE_BY_CAMERA) {
            // Gallery results carry the Uri in the Intent. Camera results use the Uri RxPhotoTool
            // set up before the camera was launched.
            Uri picture = requestCode == RxPhotoTool.GET_IMAGE_FROM_PHONE ? data.getData() : RxPhotoTool.imageUriFromCamera;
            // The crop target is a new JPEG in the cache dir, named by the current milliseconds,
            // so each crop gets its own file.
            UCrop.of(picture, Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpeg"))).start(this);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            Uri avatar = UCrop.getOutput(data);
            // The cropped file's Uri string is saved so onCreate can reload it on the next visit.
            RxSPTool.putContent(this, "AVATAR", avatar.toString());
            showAvatar(avatar);
        }
    }

    private void showAvatar(Uri avatar) {
        // The same placeholder shows while loading and on failure, and CircleCrop trims the image
        // to a circle.
        Glide.with(this).load(avatar)
                .apply(new RequestOptions().placeholder(R.drawable.circle_elves_ball).error(R.drawable.circle_elves_ball).transform(new CircleCrop()))
                .into(mIvAvatar);
    }
}
