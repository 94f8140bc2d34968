/*
 * Runs the main screen: a three-page ViewPager (map, home, message) kept in step with a RadioGroup
 * tab bar and a title bar, and a startup version check that can download and install a newer APK.
 * Tabs and pages drive each other: onCheckedChanged moves the pager, and onPageSelected and
 * onPageScrollStateChanged check the matching radio button. On the map tab, two parallel string
 * lists are read from shared preferences, their first entries dropped, and passed both to the map
 * fragment's arguments and to a searchable popup opened from the right-hand title text; a picked
 * row is reported through OnItemClickListener. The update path runs updatedVersion, ShowDialog,
 * then downloadAPK on a worker thread, which reports progress, completion or failure to
 * mUpdateProgressHandler on the main thread. Completion leads to installAPK, which goes on only
 * when isSignedLikeThisApp accepts the file.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.MyFragmentPagerAdapter;
import com.prirerel.baseplatform.adapter.PopupWindowAdapter;
import com.prirerel.baseplatform.bean.VersionBean;
import com.prirerel.baseplatform.view.fragment.HomeFragment;
import com.prirerel.baseplatform.view.fragment.MapFragment2;
import com.prirerel.baseplatform.view.fragment.MessageNotificationFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.activity.ActivityBase;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends ActivityBase implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener {


    private RadioButton rb_map, rb_home, rb_message;// RadioButton
    private RadioGroup rg_tab_bar;
    /**
     * Parallel lists: index i of the id list belongs to index i of the name list. They are
     * refilled each time the map tab is checked and stay null until then.
     */
    List<String> listStoreroomId;
    List<String> listStoreroomName;
    /**
     * Filtered subset of the two lists above, kept parallel. Null means the popup shows the full
     * lists, and onItemClick uses that to choose which pair to read.
     */
    List<String> listSearchId;
    List<String> listSearchName;

    private ViewPager fragment_viewpager;// 中间填充内容区域
    private MyFragmentPagerAdapter mAdapter;// 适配器

    private TextView txt_title, txt_right;
    private RelativeLayout rl_back;
    /**
     * Radio buttons in page order, so an index here equals a pager position in onPageSelected.
     */
    private ArrayList<RadioButton> title = new ArrayList<>();

    private MapFragment2 mapFragment = null;
    private MessageNotificationFragment messageNotificationFragment = null;
    private HomeFragment homeFragment = null;

    // 装载Page的数组
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * These values must match the order in which initTabView adds the fragments.
     */
    public static final int PAGE_MAP = 0;
    public static final int PAGE_HOME = 1;
    public static final int PAGE_MESSAGE = 2;

    /**
     * Starting at 0 means the first back press always shows the toast, because the current time
     * minus 0 is far above 2000 ms.
     */
    private long firstTime = 0; // 退出程序标识位

    // PopupWindow
    private PopupWindow mPopupWindow;
    /**
     * Receives the row picked in the popup. The listener must be set before a row is clicked,
     * because onItemClick calls it with no null check.
     */
    public interface OnItemClickListener {
        /**
         * index is the row position, storeroomId the id at that row, storeroomName the name shown.
         */
        public void onItemClicked(View view, int index, String storeroomId, TextView tv, String storeroomName);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    // 下载相关
    File apkFile;
    /**
     * Created in ShowDialog; the handler reuses this same dialog, so its messages make sense only
     * after ShowDialog has run.
     */
    RxDialogSureCancel rxDialogSureCancel;
    /**
     * Percent from 0 to 100, written by the download thread and read by handler case 1.
     */
    private int mProgress;
    /**
     * Set by downloadAPK; installAPK rebuilds the file path from this directory plus the version
     * name.
     */
    private String mSavePath;
    /**
     * The download loop checks this before each read.
     */
    private boolean mIsCancel = false;
    PopupWindowAdapter windowAdapter;
    /**
     * Created on the main thread, so handleMessage runs there and may touch the dialog. Code 1
     * means progress, 2 means finished, 3 means failed.
     */
    private Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Sent once per chunk read: it shows the bar and hides the button row while
                    // the download runs.
                    ProgressBar proBar = rxDialogSureCancel.getProBar();
                    proBar.setVisibility(View.VISIBLE);
                    rxDialogSureCancel.getContentView().setText("开始下载");
                    rxDialogSureCancel.getLl_bottom().setVisibility(View.GONE);
                    proBar.setProgress(mProgress);
                    break;
                case 2:
                    // Closing the dialog before installAPK lets the installer or the settings
                    // screen come to the front.
                    rxDialogSureCancel.dismiss();
                    //下载完毕后安装
                    installAPK();
                    break;
                case 3:
                    // The buttons come back: 确定 tries the download again, 取消 closes the dialog.
                    rxDialogSureCancel.getContentView().setText("下载失败");
                    rxDialogSureCancel.getLl_bottom().setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initTabView();
        updatedVersion();
    }

    private void initTabView() {
        rb_map = findViewById(R.id.rb_map);
        rb_home = findViewById(R.id.rb_home);
        rb_message = findViewById(R.id.rb_message);
        rg_tab_bar = findViewById(R.id.rg_tab_bar);

        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);
        rg_tab_bar.setOnCheckedChangeListener(this);
        txt_title = findViewById(R.id.txt_title);
        txt_right = findViewById(R.id.txt_right);
        txt_right.setOnClickListener(this);
        txt_right.setTextSize(12);
        // Raw pixel width, wide enough for the small-text upload label.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txt_right.getLayoutParams();
        layoutParams.width = 250;
        txt_right.setLayoutParams(layoutParams);

        // The list is cleared first so that a second call cannot leave extra buttons and break the
        // index-to-page mapping.
        title.clear();
        title.add(rb_map);
        title.add(rb_home);
        title.add(rb_message);

        mapFragment = new MapFragment2();
        homeFragment = new HomeFragment();
        messageNotificationFragment = new MessageNotificationFragment();

        fragments.add(mapFragment);
        fragments.add(homeFragment);
        fragments.add(messageNotificationFragment);

        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        fragment_viewpager = findViewById(R.id.fragment_viewpager);
        fragment_viewpager.setAdapter(mAdapter);
        // Checking rb_home fires onCheckedChanged with rb_home, which moves the pager to
        // PAGE_HOME. The screen therefore opens on home, and the map branch with its list loading
        // has not run yet.
        fragment_viewpager.setCurrentItem(PAGE_MAP);
        fragment_viewpager.addOnPageChangeListener(this);
        rb_home.setChecked(true);
        // A limit of 4 is above the two other pages, so all three fragments stay alive and keep
        // their state when the user switches.
        fragment_viewpager.setOffscreenPageLimit(4);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_map:
                txt_title.setText(getResources().getString(R.string.map));
                txt_right.setVisibility(View.GONE);
                // When the stored value is missing or parses to null, the method returns before
                // setCurrentItem. The pager then stays where it is, and txt_right stays hidden.
                String jsonStoreroomId = RxSPTool.getString(mContext, "listStoreroomId");
                listStoreroomId = new Gson().fromJson(jsonStoreroomId, new TypeToken<List<String>>() {
                }.getType());
                if (listStoreroomId == null) return;
                // Both lists drop their first entry, so their indices stay aligned; for example,
                // ["a","b","c"] becomes ["b","c"].
                if (listStoreroomId.size() > 0)
                    listStoreroomId.remove(0);
                String jsonStoreroomName = RxSPTool.getString(mContext, "listStoreroomName");
                listStoreroomName = new Gson().fromJson(jsonStoreroomName, new TypeToken<List<String>>() {
                }.getType());
                if (listStoreroomName == null) return;
                if (listStoreroomName.size() > 0)
                    listStoreroomName.remove(0);
                // The upload label shows only when at least one name remains.
                if (listStoreroomName.size() > 0) {
                    txt_right.setVisibility(View.VISIBLE);
                    txt_right.setText("坐标上传");
                }
                //传递数据
                Bundle bundle = new Bundle();
                // The casts rely on the lists Gson builds being serializable.
                bundle.putSerializable("listStoreroomName", (Serializable) listStoreroomName);
                bundle.putSerializable("listStoreroomId", (Serializable) listStoreroomId);
                // The map fragment's arguments carry both parallel lists.
                mAdapter.getItem(PAGE_MAP).setArguments(bundle);
                fragment_viewpager.setCurrentItem(PAGE_MAP);
                break;
            case R.id.rb_home:
                txt_title.setText(getResources().getString(R.string.name));
                txt_right.setVisibility(View.GONE);
                fragment_viewpager.setCurrentItem(PAGE_HOME);
                break;
            case R.id.rb_message:
                txt_title.setText(getResources().getString(R.string.message));
                txt_right.setVisibility(View.GONE);
                fragment_viewpager.setCurrentItem(PAGE_MESSAGE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Checking the button fires onCheckedChanged, which sets the same page again; for the map
        // page it also reloads the lists.
        title.get(position).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Tab and title follow the page the swipe settles on.
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            // While the pager is settling, getCurrentItem already returns the page it is animating
            // to.
            switch (fragment_viewpager.getCurrentItem()) {
                case PAGE_MAP:
                    txt_title.setText(getResources().getString(R.string.map));
                    rb_map.setChecked(true);
                    break;
                case PAGE_HOME:
                    txt_title.setText(getResources().getString(R.string.name));
                    rb_home.setChecked(true);
                    break;
                case PAGE_MESSAGE:
                    txt_title.setText(getResources().getString(R.string.message));
                    rb_message.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the toast and is stored; a press at 11500 ms (gap
        // 1500) exits, but one at 12500 ms (gap 2500) shows the toast again and resets the stored
        // time.
        if (secondTime - firstTime > 2000) {
            RxToast.showToastShort("再按一次退出程序");
            firstTime = secondTime;// 更新firstTime
        } else {
            RxActivityTool.AppExit(mContext);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // The back area goes through the same double-press rule as the system back key.
                onBackPressed();
                break;
            case R.id.txt_right:
                // txt_right is visible only on the map tab when names remain, so the lists are
                // loaded here. Clearing the search lists makes the next row click read the full
                // lists until a new search runs.
                popupWindowType(txt_right, listStoreroomName, listStoreroomId);
                listSearchName = null;
                listSearchId = null;
                break;
        }
    }

    private void popupWindowType(TextView textView, List<String> listStoreroomName, List<String> listStoreroomId) {
        View contentView = getPopupWindowContentView(textView, listStoreroomName, listStoreroomId);
        // Focusable, so the popup takes input for its EditText and closes on an outside touch.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // measure(0, 0) uses UNSPECIFIED in both directions, so the measured width is the
        // content's natural width.
        contentView.measure(0, 0);
        // Centres the popup under the text, then shifts it 100 px right. Example: text width 250
        // and popup width 400 give 125 - 200 + 100 = 25.
        int offsetX = textView.getWidth() / 2 - contentView.getMeasuredWidth() / 2 + 100;
        mPopupWindow.showAsDropDown(textView, offsetX, 0);
    }

    private View getPopupWindowContentView(TextView textView, List<String> listStoreroomName, List<String> listStoreroomId) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_content_layout2, null);
        ListView listView = contentView.findViewById(R.id.title_list);
        Button button = contentView.findViewById(R.id.bt_search);
        EditText editText = contentView.findViewById(R.id.et_equipment_name);
        windowAdapter = new PopupWindowAdapter(mContext, listStoreroomName);
        listView.setAdapter(windowAdapter);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String query = editText.getText().toString();
                // An empty query restores the full lists and marks the search as inactive by
                // setting both search lists to null.
                if (query == null || query.equals("")) {
                    listSearchName = null;
                    listSearchId = null;
                    windowAdapter = new PopupWindowAdapter(mContext, listStoreroomName);
                    listView.setAdapter(windowAdapter);
                } else {
                    listSearchName = new ArrayList<>();
                    listSearchId = new ArrayList<>();
                    // Case-sensitive substring match that takes the id at the same index, so the
                    // search lists stay parallel. Example: the names ["North","South","East"] with
                    // the query "th" keep North and South with their ids.
                    for (int i = 0; i < listStoreroomName.size(); i++) {
                        if (listStoreroomName.get(i).contains(editText.getText().toString())) {
                            listSearchName.add(listStoreroomName.get(i));
                            listSearchId.add(listStoreroomId.get(i));
                        }
                    }

                    windowAdapter = new PopupWindowAdapter(mContext, listSearchName);
                    listView.setAdapter(windowAdapter);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A non-null search list means the filtered adapter is showing, and position
                // indexes that list.
                if (listSearchName != null) {
                    mOnItemClickListener.onItemClicked(view, position, listSearchId.get(position), textView, listSearchName.get(position));
                } else {
                    mOnItemClickListener.onItemClicked(view, position, listStoreroomId.get(position), textView, listStoreroomName.get(position));
                }
                // The popup closes after each pick.
                mPopupWindow.dismiss();
            }
        });
        return contentView;
    }

    /**
     * 检测手机端Apk版本
     */
    private void updatedVersion() {
        // The body is {"version": current version name}, and the Authorization header comes from
        // the saved "token" preference.
        HashMap<String, String> version = new HashMap<>();
        version.put("version", RxDeviceTool.getAppVersionName(MainActivity.this));
        JSONObject jsonObject = new JSONObject(version);
        PostRequest postRequest = OkGo.<String>post(Urls.URL + "/app/updatedVersion")
                .tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(MainActivity.this, "token"));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog appears only when the HTTP code is 200, the body status is 200, data
                // is present and its update flag is true. The download URL is the base URL plus
                // "/", the app name string and ".apk".
                if (response.code() == 200) {
                    VersionBean versionBean = new Gson().fromJson(response.body(), VersionBean.class);
                    if (versionBean.getStatus() == 200) {
                        if (versionBean.getData() == null) return;
                        if (versionBean.getData().isUpdate()) {
                            String message = String.format(getResources().getString(R.string.newest_apk_down), RxDeviceTool.getAppVersionName(MainActivity.this));
                            ShowDialog(message, Urls.URL + "/" + getResources().getString(R.string.app_name) + ".apk");
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a request error, the only effect is a toast with the response message.
                RxToast.showToast(response.message());
            }
        });
    }



    /**
     * 显示弹出框，提示下载
     */
    private void ShowDialog(String message, final String apk_down_url) {
        // Each call replaces the dialog the handler refers to.
        rxDialogSureCancel = new RxDialogSureCancel(this);
        rxDialogSureCancel.getContentView().setText(message);
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a failure (handler case 3), the buttons are visible again, so this button
                // starts a new download.
                downloadAPK(apk_down_url);
            }
        });
        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.showToast(MainActivity.this, "已取消最新版本的下载", 500);
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * 下载APK
     */
    private void downloadAPK(final String apk_file_url) {
        // Network and file work runs on a worker thread, because Android forbids network access on
        // the main thread; progress reaches the UI only through the handler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // When external storage is not mounted, the thread ends without sending any
                    // message, and the dialog stays as it is.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String sdPath = Environment.getExternalStorageDirectory() + "/";
                        mSavePath = sdPath + "BasePlatform";
                        File dir = new File(mSavePath);
                        if (!dir.exists()) {
                            // mkdir creates only this last directory level.
                            dir.mkdir();
                        }
                        URL url = new URL(apk_file_url);
                        // 创建连接
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        // 获取输入流和文件大小
                        InputStream is = conn.getInputStream();
                        // Returns -1 when the server sends no length.
                        int length = conn.getContentLength();
                        // The file is named after the app's current version name, with no
                        // extension; installAPK builds the same name, so the two must agree.
                        apkFile = new File(mSavePath, RxAppTool.getAppVersionName(mContext));
                        FileOutputStream fos = new FileOutputStream(apkFile);
                        int count = 0;
                        byte[] buffer = new byte[1024];
                        while (!mIsCancel) {
                            // read returns -1 at the end of the stream. Example: with a length of
                            // 2048, the first 1024-byte chunk gives 50 percent. At the end,
                            // message 2 is sent and the loop breaks before any write.
                            int numread = is.read(buffer);
                            count += numread;
                            //更新进度
                            mProgress = (int) (((float) count / length) * 100);
                            mUpdateProgressHandler.sendEmptyMessage(1);
                            if (numread < 0) {
                                //下载完了，进行安装已定义的升级替换已有的应用程序
                                mUpdateProgressHandler.sendEmptyMessage(2);
                                break;
                            }
                            fos.write(buffer, 0, numread);
                        }
                        fos.close();
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception sends message 3, which shows the failure text and brings the
                    // buttons back.
                    mUpdateProgressHandler.sendEmptyMessage(3);
                }
            }
        }).start();
    }

    /**
     * 安装APK文件
     */
    private void installAPK() {
        File apkfile = new File(mSavePath, RxAppTool.getAppVersionName(mContext));
        // With no file, there is nothing to install, and the method returns silently.
        if (!apkfile.exists()) {
            return;
        }
        if (!isSignedLikeThisApp(apkfile)) {
            // A file whose package name or signatures differ from this app's is deleted and never
            // offered to the installer.
            apkfile.delete();
            return;
        }
        //通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0及以上
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", apkfile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0及以上
                    // From 8.0 on, installing needs the unknown-sources permission; without it,
                    // the settings screen opens and the method returns without starting the
                    // installer.
                    boolean hasInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
                    if (!hasInstallPermission) {
                        startInstallPermissionSettingActivity();
                        return;
                    }
                }
            } else {//7.0以下
                intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                // This older path passes a plain file URI and starts the installer in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The installer starts only when some activity can handle the intent; any error is
            // printed and ignored.
            if (mContext.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                mContext.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验APK的包名与签名是否与当前应用一致
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = mContext.getPackageManager();
            // Returns null when the file cannot be parsed as a package, and that case gives false
            // below.
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
                return false;
            }
            if (!mContext.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo installedInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // Compares the two signature arrays element by element, so the order matters; an APK
            // signed with the same single certificate gives true.
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If the installed package cannot be found, the file is rejected.
            return false;
        }
    }

    /**
     * 跳至设置-允许安装未知来源-页面
     */
    private void startInstallPermissionSettingActivity() {
        // Opens the per-app "install unknown apps" settings screen, with NEW_TASK added because
        // the start goes through mContext.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

}
