/*
 * Shows a risk point's details in four tabbed fragments and lets the user take or pick a picture
 * for the avatar view. Taps on the inspection and widen views open other activities. The picture
 * view opens a camera or album chooser whose result arrives in onActivityResult. UCrop then crops
 * it into a time-named cache file; on success the image is drawn circular into iv_avatar and its
 * URI is saved under "AVATAR" in shared preferences. resultUri starts as a resource URI for the
 * default drawable and is replaced by each successful crop.
 */
package com.prirerel.baseplatform.view.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.MyPagerAdapter;
import com.prirerel.baseplatform.utils.GlideImageLoader;
import com.prirerel.baseplatform.view.fragment.BasicInformationFragment;
import com.prirerel.baseplatform.view.fragment.CheckLogFragment;
import com.prirerel.baseplatform.view.fragment.RiskFragment;
import com.lzy.ninegrid.NineGridView;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxui.view.dialog.RxDialogChooseImage;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RiskPointDetailsActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tab)
    TabLayout tab;

    @BindView(R.id.tv_taking_pictures)
    TextView tv_taking_pictures;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;

    /**
     * Current avatar source; it starts as the default drawable's resource URI.
     */
    private Uri resultUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_point_details);
        ButterKnife.bind(this);
        txt_title.setText("风险点详情");
        Resources r = this.getResources();
        resultUri = Uri.parse("android.resource://" + r.getResourcePackageName(R.drawable.circle_elves_ball)
                + "/" + r.getResourceTypeName(R.drawable.circle_elves_ball) + "/"
                + r.getResourceEntryName(R.drawable.circle_elves_ball));
        // The loader is set on the NineGridView class, so it applies to every NineGridView in the
        // process, including any inside the fragments below.
        NineGridView.setImageLoader(new GlideImageLoader());
        // The order of adds here sets the tab order.
        ArrayList fragmentList = new ArrayList<>();
        BasicInformationFragment basicInformationFragment = new BasicInformationFragment();
        basicInformationFragment.setTitle("基本信息");
        fragmentList.add(basicInformationFragment);

        RiskFragment riskFragment = new RiskFragment();
        riskFragment.setTitle("风险");
        fragmentList.add(riskFragment);


        SafetyChecklistFragment safetyChecklistFragment = new SafetyChecklistFragment();
        safetyChecklistFragment.setTitle("安全检查表");
        fragmentList.add(safetyChecklistFragment);


        CheckLogFragment checkLogFragment = new CheckLogFragment();
        checkLogFragment.setTitle("检查日志");
        fragmentList.add(checkLogFragment);


        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count (4) keeps every fragment alive once created,
        // so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // setupWithViewPager takes the tab labels from the adapter's page titles.
        tab.setupWithViewPager(viewPager);
    }

    @OnClick({ R.id.tv_inspection, R.id.tv_spread, R.id.tv_taking_pictures})
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.tv_inspection:
                //检查
                RxActivityTool.skipActivity(mContext, ScanerCodeActivity.class);
                break;
            case R.id.tv_spread:
                //拓宽
                RxActivityTool.skipActivity(mContext, ReportAlarmActivity.class);
                break;
            case R.id.tv_taking_pictures:
                initDialogChooseImage();
                break;
        }

    }

    /**
     * 弹出选择相机还是相册的dialog
     */
    private void initDialogChooseImage() {
        // The chooser starts the camera or album itself; the results come back to onActivityResult
        // under the RxPhotoTool request codes handled there.
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }

    /**
     * @param filePath 图像的uri
     * @param iv       要显示图像的容器
     * @return 图片file对象
     */
    private File roadImageView(Uri filePath, ImageView iv) {
        // Glide loads asynchronously, with a circle crop and the default drawable as placeholder
        // and error image. The returned File is resolved from the URI at once, and the only caller
        // ignores it.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.drawable.circle_elves_ball)
                .error(R.drawable.circle_elves_ball)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this)
                .load(filePath)
                .apply(mRequestOptions)
                .thumbnail(0.5f)
                .into(iv);
        return new File(RxPhotoTool.getImageAbsolutePath(this, filePath));
    }

    private void initUCrop(Uri uri) {

        // The output file is named after the current time to the second and placed in the app's
        // cache directory.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long curTime = System.currentTimeMillis();
        String time = dateFormat.format(new Date(curTime));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), time + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        // The three values set the gestures allowed on each of UCrop's three tabs: scale, rotate,
        // then all.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        // 设置toolbar颜色
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        // 设置状态栏颜色
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimaryDark));
        // Allows up to 5x zoom and uses a 666 ms animation to bring the image back inside the crop
        // bounds.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        // start(this) opens the crop screen for a result, which returns under UCrop.REQUEST_CROP.
        UCrop.of(uri, destinationUri).withOptions(options).start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_FROM_PHONE://选择相册之后的处理
                if (resultCode == RESULT_OK) {
                    // For an album pick, the intent data carries the chosen image URI.
                    initUCrop(data.getData());
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA://选择相机之后的处理

                if (resultCode == RESULT_OK) {
                    // For the camera, the photo URI was stored in RxPhotoTool.imageUriFromCamera
                    // when the camera was launched, not returned in the intent.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case RxPhotoTool.CROP_IMAGE://普通裁剪之后的处理

                // This branch loads RxPhotoTool.cropImageUri without checking resultCode and
                // without a circle crop.
                RequestOptions mRequestOptions = new RequestOptions()
                        .placeholder(R.drawable.ic_default_image)
                        .error(R.drawable.ic_default_image)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(this)
                        .load(RxPhotoTool.cropImageUri)
                        .apply(mRequestOptions)
                        .thumbnail(0.5f)
                        .into(iv_avatar);

                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    // The cropped URI is stored as a string in preferences so it outlives this
                    // activity.
                    resultUri = UCrop.getOutput(data);
                    roadImageView(resultUri, iv_avatar);
                    RxSPTool.putContent(RiskPointDetailsActivity.this, "AVATAR", resultUri.toString());
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                }
                break;
            case UCrop.RESULT_ERROR:
                UCrop.getError(data);
                break;
            default:
                break;
        }
        // Calling super last still passes the result on to FragmentActivity, which delivers
        // results that fragments requested.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
