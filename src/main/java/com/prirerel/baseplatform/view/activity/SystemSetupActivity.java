/*
 * Shows the settings screen: a list under a stretchable header image, rows with app and user
 * information, and actions to check for updates, open the terms and privacy pages, and log out.
 * Tapping the update row posts the current version to the server. If the reply reports an update,
 * a confirm dialog starts a background download of the installer, and the download reports
 * progress, completion or failure to the main thread through mUpdateProgressHandler. On
 * completion, installAPK compares the file's package name and signatures with the installed app
 * before launching the system installer. The rxDialogSureCancel field links ShowDialog to the
 * progress handler, so a dialog must exist before any download message arrives.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.SystemSetupAdapter;
import com.prirerel.baseplatform.bean.VersionBean;
import com.prirerel.baseplatform.view.wedgit.ParallaxScollListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.interfaces.OnRepeatClickListener;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * @PackageCame：com.prirerel.baseplatform.view.activity
 * @Describe 描述 系统设置界面
 */
public class SystemSetupActivity extends BaseActivity {

    private TextView tv_exit;
    private ParallaxScollListView mListView;
    private ImageView mImageView;
    private ImageView mImgBack;

    /**
     * Positions checked by the item click listener in onCreate; a tap at any other position does
     * nothing.
     */
    public static final int UPDATE = 5;
    public static final int TERMS = 6;
    public static final int PRIVACYPOLICY = 7;
    /**
     * Set by the download thread and read by installAPK, so installAPK only finds a file after a
     * download has filled this in.
     */
    private String mSavePath;
    /**
     * Percentage written by the download thread on every read and applied to the progress bar when
     * message 1 is handled.
     */
    private int mProgress;
    /**
     * Checked before each read in the download loop; once true, the loop exits without sending the
     * completion message.
     */
    private boolean mIsCancel = false;
    /**
     * Created by ShowDialog and changed by the progress handler, so it must be set before the
     * download thread sends any message.
     */
    RxDialogSureCancel rxDialogSureCancel;
    File apkFile;
    boolean update=false;
    /**
     * Runs on the main thread and chooses, from the update flag, between showing the update dialog
     * and a toast saying the version is current.
     */
    private Handler checkhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(update){
                String newest_apk_down = String.format(getResources().getString(R.string.newest_apk_down),
                        RxAppTool.getAppVersionName(mContext));
                ShowDialog(newest_apk_down, "http://apk.example/uploads/files/20190605/70284335bdf6dd5becbf8ade6da98585.apk");
            }else {
                RxToast.showToast(SystemSetupActivity.this,"当前为最新版本，无需更新!",500);
            }
        }
    };

    /**
     * Lets the download thread change the dialog, which has to happen on the main thread. Message
     * 1 means progress, 2 means finished, 3 means failed.
     */
    private Handler mUpdateProgressHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // Shows the bar and hides the button row, so the buttons cannot be pressed
                    // again while the download runs.
                    ProgressBar progressBar=rxDialogSureCancel.getProBar();
                    progressBar.setVisibility(View.VISIBLE);
                    rxDialogSureCancel.getContentView().setText("开始下载");
                    rxDialogSureCancel.getLl_bottom().setVisibility(View.GONE);
                    progressBar.setProgress(mProgress);
                    break;
                case 2:
                    // The dialog is dismissed before the installer is launched, so it is not left
                    // behind the install screen.
                    rxDialogSureCancel.dismiss();
                    installAPK();
                    break;
                case 3:
                    // Brings back the button row so the user can confirm again, which retries the
                    // download, or cancel.
                    rxDialogSureCancel.getContentView().setText("下载失败");
                    rxDialogSureCancel.getLl_bottom().setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setup);
        mListView = findViewById(R.id.layout_listview);
        // The header is inflated without a parent; both the stretching image and the back button
        // live inside it, not in the activity layout.
        View view = LayoutInflater.from(this).inflate(R.layout.listview_header, null);
        mImageView = view.findViewById(R.id.layout_header_image);
        mImgBack = view.findViewById(R.id.img_back);
        //设置伸缩的比例，如果设置为2.0，表示将要随着列表的下拉，被拉长2倍。
        mListView.setZoomRatio(2.0);
        //将要进行拉伸的ImageView通过如下语句设置进来即可。
        mListView.setParallaxImageView(mImageView);
        // Adds the inflated header, with the stretching image and back button, as the list's first
        // row.
        mListView.addHeaderView(view);

        tv_exit = findViewById(R.id.tv_exit);

        // Values shown in the list and given to the adapter together with the labels from
        // R.array.item_system_setup; the last three are blank.
        List<String> data = new ArrayList<>();
        data.add("尾矿库云");
        data.add("示例企业");
        // Read from the same preferences key that logout clears below.
        data.add(RxSPTool.getString(mContext, "userName"));
        data.add(RxAppTool.getAppVersionName(mContext));
        data.add("");
        data.add("");
        data.add("");

        SystemSetupAdapter adapter = new SystemSetupAdapter(SystemSetupActivity.this, data, getResources().getStringArray(R.array.item_system_setup));
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatches on the click position; the update row starts a server check, and the
                // other two rows open their pages.
                switch (position){
                    case UPDATE:
                        updatedVersion();
                        break;
                    case TERMS:
                        RxActivityTool.skipActivity(mContext, TermsActivity.class);
                        break;
                    case PRIVACYPOLICY:
                        RxActivityTool.skipActivity(mContext, PrivacyPolicyActivity.class);
                        break;
                }
            }
        });

        mImgBack.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onRepeatClick(View v) {
                finish();
            }
        });




        //退出登录，清除保存的用户信息后退出应用
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local dialog shadows the field, so the logout dialog never replaces the
                // dialog that the progress handler updates.
                RxDialogSureCancel rxDialogSureCancel=new RxDialogSureCancel(mContext);
                rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rxDialogSureCancel.cancel();
                    }
                });
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only these five keys are removed before the app exits; other stored
                        // preferences stay.
                        RxSPTool.clearSp(mContext,"userId");
                        RxSPTool.clearSp(mContext,"token");
                        RxSPTool.clearSp(mContext,"userName");
                        RxSPTool.clearSp(mContext,"listStoreroomId");
                        RxSPTool.clearSp(mContext,"listStoreroomName");
                        RxActivityTool.AppExit(mContext);
                    }
                });
                rxDialogSureCancel.show();
            }
        });
    }

    /**
     * Network and file work runs on a new thread, because Android rejects network calls on the
     * main thread. When external storage is not mounted, the thread ends without sending any
     * message, and the dialog stays as it was.
     */
    private void downloadAPK(final String apk_file_url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //判断是否挂载了SD卡
                    String storageState = Environment.getExternalStorageState();
                    if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                        // mkdir creates only this last directory level under the external storage
                        // root.
                        String savePath = Environment.getExternalStorageDirectory() + "/";
                        mSavePath = savePath + "BasePlatform";
                        File file = new File(mSavePath);
                        if (!file.exists()) {
                            file.mkdir();
                        }

                        URL url = new URL(apk_file_url);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        int length = conn.getContentLength();

                        // The file is named after the current version name with no extension;
                        // installAPK rebuilds the same path from the same two parts, so both must
                        // stay in step.
                        apkFile = new File(mSavePath, RxAppTool.getAppVersionName(mContext));
                        FileOutputStream fos = new FileOutputStream(apkFile);

                        int count = 0;
                        byte[] buffer = new byte[1024];

                        // Each pass reads up to 1024 bytes and recomputes the percentage from the
                        // running total. For a 4096-byte body, the first read gives count 1024 and
                        // mProgress 25.
                        while (!mIsCancel)
                        {
                            int numRead = is.read(buffer);
                            count += numRead;
                            mProgress = (int) (((float) count / length) * 100);
                            //更新进度
                            mUpdateProgressHandler.sendEmptyMessage(1);
                            // read returns -1 at end of stream, so the finish message is sent and
                            // the loop exits before that value reaches write.
                            if (numRead < 0) {
                                //下载完成
                                mUpdateProgressHandler.sendEmptyMessage(2);
                                break;
                            }
                            fos.write(buffer, 0, numRead);
                        }
                        fos.close();
                        is.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure in connecting, reading or writing sends message 3, which shows
                    // the failure text and restores the buttons.
                    mUpdateProgressHandler.sendEmptyMessage(3);
                }
            }
        }).start();

    }
    /**
     * Rebuilds the path that downloadAPK wrote to and returns silently if no file is there. A file
     * whose package name or signatures differ from the installed app is deleted, and a toast is
     * shown.
     */
    private void installAPK() {
        File apkFile = new File(mSavePath, RxAppTool.getAppVersionName(mContext));
        if (!apkFile.exists()) {
            return;
        }
        if (!matchesInstalledSignature(apkFile)) {
            apkFile.delete();
            RxToast.showToast(SystemSetupActivity.this, "安装包校验失败", 500);
            return;
        }
        // From Android 7.0, a file URI cannot be handed to another app, so the file is shared
        // through a FileProvider content URI with a read grant. The authority must match a
        // provider declared for this package.
        Intent install = new Intent(Intent.ACTION_VIEW);
        try {
            //适配安卓7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", apkFile);
                install.setDataAndType(contentUri, "application/vnd.android.package-archive");
                // From Android 8.0, when the app may not request installs, the settings page is
                // opened and this install attempt ends there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mContext.getPackageManager().canRequestPackageInstalls()) {
                    startInstallPermissionSettingActivity();
                    return;
                }
            } else {
                install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // The install activity is started only if some activity can handle the intent, which
            // avoids an activity-not-found failure.
            if (mContext.getPackageManager().queryIntentActivities(install, 0).size() > 0) {
                mContext.startActivity(install);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验安装包的包名与签名是否与当前应用一致
     */
    private boolean matchesInstalledSignature(File file) {
        // Returns false when the archive cannot be parsed, carries another package name, has no
        // signatures, or any step throws. Arrays.equals needs the same count and order of
        // signatures: one archive signature equal to the single installed one gives true.
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !mContext.getPackageName().equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 开启允许安装未知来源应用的权限设置页面
     */
    private void startInstallPermissionSettingActivity() {
        // NEW_TASK is added because the activity is started through mContext.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 检测更新
     */
    private void CheckUpdate(){
        // Sends two messages to checkhandler, one at once and one after a two-second sleep, so the
        // handler runs twice for each call.
        new Thread(){
            @Override
            public void run() {
                Message msg = checkhandler.obtainMessage();
                checkhandler.sendMessage(msg);
                //休眠
                try {
                    Thread.sleep(2000);
                }catch (Exception e){
                    e.printStackTrace();
                }
                checkhandler.sendMessage(new Message());
            }
        }.start();

    }

    /**
     * Each call makes a new dialog and stores it in the field, replacing any earlier one.
     * Confirming starts the download without dismissing; the progress handler later hides the
     * buttons and dismisses the dialog on success.
     */
    private void ShowDialog(String appExplain, final String apk_down_url) {
        rxDialogSureCancel=new RxDialogSureCancel(this);
        rxDialogSureCancel.getContentView().setText(appExplain);
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadAPK(apk_down_url);
            }
        });
        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxToast.showToast(SystemSetupActivity.this,"已取消最新版本的下载",500);
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * Posts {"version": current version name} as JSON with the stored token in the Authorization
     * header. The request is tagged with this activity so it can be cancelled by that tag.
     */
    private void updatedVersion(){
        HashMap<String, String> params    = new HashMap<String, String>();
        params.put("version", RxAppTool.getAppVersionName(mContext));
        JSONObject jsonObject = new JSONObject(params);

        PostRequest<String> request = OkGo.<String>post(Urls.URL + "/app/updatedVersion")
                .tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization",RxSPTool.getString(this,"token"));

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog or toast appears only for HTTP 200 with a body status of 200 and
                // non-null data; any other reply ends here with nothing shown.
                if (response.code() == 200) {
                    VersionBean versionBean=new Gson().fromJson(response.body(),VersionBean.class);
                    if (versionBean.getStatus()==200){
                        if (versionBean.getData()==null){
                            return;
                        }else {
                            if (versionBean.getData().isUpdate()){
                                String newest_apk_down = String.format(getResources().getString(R.string.newest_apk_down),
                                        RxAppTool.getAppVersionName(mContext));
                                // The download address is the base URL followed by the app name
                                // and ".apk".
                                ShowDialog(newest_apk_down, Urls.URL + "/"+getResources().getString(R.string.app_name)+".apk");
                            }else {
                                RxToast.showToast(SystemSetupActivity.this,"当前为最新版本，无需更新!",500);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network and HTTP errors surface only as a toast of the response message.
                RxToast.showToast(response.message());
            }
        });
    }
}
