/*
 * Shows a server folder tree one level at a time in an ExpandableListView, and lists the files of
 * the chosen folder in a ListView below it. Tapping a folder that has subfolders drills into that
 * level: its child list is pushed onto mAllDatas and a breadcrumb label is added. Tapping a
 * breadcrumb or the root label pops back to that level. The shared field fileDirectory holds the
 * folder last chosen, and uploads, new folders and file deletes all use it. Each request is an
 * OkGo POST that carries the stored token as Authorization, and each successful change reloads the
 * affected tree level or file list.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.adapter.AdministrativeAreaAdapter;
import com.prirerel.baseplatform.adapter.FileAdapter;
import com.prirerel.baseplatform.adapter.PopupWindowAdapter2;
import com.prirerel.baseplatform.bean.FileFolderBean;
import com.prirerel.baseplatform.bean.FileListBean;
import com.prirerel.baseplatform.bean.SingleFileBean;
import com.prirerel.baseplatform.utils.DownLoadFileUtils;
import com.prirerel.baseplatform.utils.FileChooseUtil;
import com.prirerel.baseplatform.view.wedgit.MyLinearLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.model.ActionItem;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogEditSureCancel;
import com.vondear.rxui.view.popupwindows.RxPopupSingleView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FileManagementActivity extends BaseActivity {
    /**
     * Request code used when starting the system file picker from the more menu.
     */
    public static final int FILE_SELECT_CODE = 256;
    private ExpandableListView expandableListView;
    private AdministrativeAreaAdapter adapter;
    private MyLinearLayout ll_department;
    private LinearLayout ll_organization;
    private TextView tv_organization;
    @BindView(R.id.txt_right)
    TextView txt_right;
    @BindView(R.id.lv_content)
    ListView lv_content;
    /**
     * Absolute path resolved from the picker's Uri, which is then uploaded into fileDirectory.
     */
    private String chooseFilePath;

    /**
     * After each drill-down, breadcrumb tap or reload, this is the last entry of mAllDatas, so the
     * adapter, the long-press delete and the pid lookups all read the level on screen.
     */
    private List<FileFolderBean.DataBean> mData; //源数据
    /**
     * Index 0 holds the root list fetched in onCreate, and each deeper level sits one index
     * higher. Breadcrumb label i matches entry i+1.
     */
    private List<List<FileFolderBean.DataBean>> mAllDatas = new ArrayList<>(); //所有数据
    private List<FileListBean.DataBean.PageListBean> mChildDatas = new ArrayList<>();
    /**
     * Null until a folder, breadcrumb or root label is tapped. After that it is the upload target,
     * the parent of new folders and the folder whose files are reloaded after a file delete.
     */
    private String fileDirectory;
    private RxPopupSingleView titlePopup;
    /**
     * Entries of the last loaded file page, read by position when a file is long-pressed.
     */
    private List<FileListBean.DataBean.PageListBean> beanList;
    /**
     * Nothing in this class changes it, so every file request asks for page 1 of PAGE_SIZE
     * entries.
     */
    private int currentPage = 1;
    private static final int PAGE_SIZE = 10;
    private PopupWindow mPopupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administrative_area);
        ButterKnife.bind(this);
        txt_title.setText("文件库管理");
        txt_right.setText("更多");

        // Views must be looked up before initEvent attaches listeners to them.
        initView();
        initEvent(); //注册事件
        // Fetches the first level with id "0". Because mAllDatas is still empty, the reply becomes
        // its entry 0.
        getFileFolder("0");
        txt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Menu position 0 starts the file picker and position 1 the new-folder dialog, as
                // handled in getPopupWindowContentView.
                popupWindowType(txt_right, Arrays.asList(getResources().getStringArray(R.array.folder_item)));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick is handled. The Uri is resolved to a path and the file is uploaded
        // straight into the current folder.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // 得到文件的绝对路径：
            chooseFilePath = FileChooseUtil.getInstance(FileManagementActivity.this).getChooseFileResultPath(uri);
            uploadFile(fileDirectory, new File(chooseFilePath));
        }
    }

    private void initEvent() {
        // A folder without subfolders toggles its open flag and shows or clears its files in
        // place. A folder with subfolders replaces the tree with its children as a new level.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                List<FileFolderBean.DataBean> children = mData.get(groupPosition).getChildren();
                // Leaf folder. Returning false below lets ExpandableListView do its default group
                // handling after the flag is flipped and the adapter refreshed.
                if (children == null || mData.get(groupPosition).getChildren().size()==0) {
                    mData.get(groupPosition).setOpen(!mData.get(groupPosition).isOpen());
                    adapter.notifyDataSetChanged();
                    // If the folder was just opened its files are fetched; if it was just closed,
                    // an adapter with null data empties the file list.
                    if (mData.get(groupPosition).isOpen()){
                        getFile(mData.get(groupPosition).getId(),null,null);
                    }else{
                        lv_content.setAdapter(new FileAdapter(mContext, null));
                    }
                    fileDirectory=mData.get(groupPosition).getId();
                    return false;
                }
                // Drill-down. The bar becomes visible and gets a label with this folder's title,
                // so the first drill-down makes label 0 match mAllDatas entry 1.
                ll_organization.setVisibility(View.VISIBLE);
                adapter.setData(mData.get(groupPosition).getChildren());
                adapter.notifyDataSetChanged();
                ll_department.addView(getTextView(mData.get(groupPosition).getTitle()));
                // Here files load when the open flag is false and are cleared when it is true, the
                // reverse of the leaf branch.
                if (!mData.get(groupPosition).isOpen()){
                    getFile(mData.get(groupPosition).getId(),null,null);
                }else{
                    lv_content.setAdapter(new FileAdapter(mContext, null));
                }
                fileDirectory=mData.get(groupPosition).getId();
                // The children become the current level and are pushed on the stack. Collapsing
                // each position keeps the old level's expansion state from showing on the new
                // rows.
                mData = mData.get(groupPosition).getChildren();
                mAllDatas.add(mData);
                for (int i = 0; i < mData.size(); i++) {
                    expandableListView.collapseGroup(i);
                }
                // Consuming the click stops the list from expanding the group itself.
                return true;
            }
        });

        expandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The packed position is split into group and child indexes; the delete action
                // below reads mData at the flat position instead.
                long packedPosition = expandableListView.getExpandableListPosition(position);
                int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
                int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);
                titlePopup = new RxPopupSingleView(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.popupwindow_definition_layout);
                titlePopup.addAction(new ActionItem("删除"));
                titlePopup.setColorItemText(getResources().getColor(R.color.red));
                titlePopup.setItemOnClickListener(new RxPopupSingleView.OnItemOnClickListener() {
                    @Override
                    public void onItemClick(ActionItem item, int itemPosition) {
                        // deleteFileDirectory reloads the current level once the server confirms.
                        deleteFileDirectory(mData.get(position).getId());
                    }
                });
                // getChildAt counts only visible rows, so the first visible position is subtracted
                // to find the pressed row that anchors the popup.
                titlePopup.show(expandableListView.getChildAt(position - expandableListView.getFirstVisiblePosition()));
                return true;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Child rows only show their indexes in a toast, and returning true marks the
                // click as handled.
                Toast.makeText(mContext, "groupPosition: " +
                        groupPosition + "   childPosition: " + childPosition, Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        ll_department.setOnItemClickListener(new MyLinearLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Breadcrumb p goes back only when the stack holds more than p+2 levels. For
                // example, with 4 levels and p = 0, 2 < 4, so level 1 is shown.
                if ((position + 2) < mAllDatas.size()) {
                    ll_department.removeView(position);
                    adapter.setData(mAllDatas.get(position + 1));
                    adapter.notifyDataSetChanged();
                    mData = mAllDatas.get(position + 1);
                    int removed = 0;
                    // Removes every level after p+1, and removed offsets indexes already shifted
                    // by earlier removals. With size 4 and p = 0, i = 2 removes index 2, then i =
                    // 3 removes index 3 - 1 = 2, leaving two levels.
                    for (int i = 0, il = mAllDatas.size(); i < il; i++) {
                        if (i > position + 1) {
                            mAllDatas.remove(i - removed);
                            removed++;
                        }
                    }
                    for (int i = 0; i < mData.size(); i++) {
                        expandableListView.collapseGroup(i);
                    }
                }
                // Whether or not the level changed, the parent of the current level's first entry
                // becomes fileDirectory and its files are loaded.
                getFile(mData.get(0).getPid(),null,null);
                fileDirectory=mData.get(0).getPid();
            }
        });
        tv_organization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Root label: clears every breadcrumb, hides the bar and trims mAllDatas to entry
                // 0 with the same counting loop as above.
                ll_department.removeAllViews();
                ll_organization.setVisibility(View.GONE);
                adapter.setData(mAllDatas.get(0));
                adapter.notifyDataSetChanged();
                mData = mAllDatas.get(0);
                int removed = 0;
                for (int i = 0, il = mAllDatas.size(); i < il; i++) {
                    if (i > 0) {
                        mAllDatas.remove(i - removed);
                        removed++;
                    }
                }
                for (int i = 0; i < mData.size(); i++) {
                    expandableListView.collapseGroup(i);
                }
                getFile(mData.get(0).getPid(),null,null);
                fileDirectory=mData.get(0).getPid();
            }
        });
    }

    private void initView() {
        expandableListView = findViewById(R.id.expendable_list);
        ll_department = findViewById(R.id.ll_department);
        ll_organization = findViewById(R.id.ll_organization);
        tv_organization = findViewById(R.id.tv_organization);
    }

    /**
     * Builds a breadcrumb label. The padding is in pixels, and 17 is in sp, the default unit of
     * setTextSize.
     */
    private TextView getTextView(String str) {
        TextView textView = new TextView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setPadding(40, 20, 20, 20);
        textView.setText(str);
        textView.setTextSize(17);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Fetches the subfolders of folder id and installs them as the current tree level.
     */
    private void getFileFolder(String id) {
        Map<String, String> mPostBody = new HashMap<String, String>();
        mPostBody.put("id", id);
        final JSONObject paramObject = new JSONObject(mPostBody);
        PostRequest<String> request = OkGo.<String>post(Urls.URL + "/fileDirectory/findDown")
                .tag(this)
                .upJson(paramObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext, "token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both the HTTP code and the body's status must be 200. Null data leaves the tree
                // and mAllDatas unchanged.
                if (response.code() == 200) {
                    FileFolderBean bean = new Gson().fromJson(response.body(), new TypeToken<FileFolderBean>() {
                    }.getType());
                    if (bean.getStatus() == 200) {
                        if (bean.getData()==null){
                            return;
                        }
                        mData = bean.getData();
                        if (!mAllDatas.isEmpty()) {//重新加载当前这一层，替换而不是再压一层
                            mAllDatas.remove(mAllDatas.size() - 1);
                        }
                        mAllDatas.add(mData);
                        // A fresh adapter is set rather than calling setData on the old one, so
                        // adapter always refers to the list now shown.
                        adapter = new AdministrativeAreaAdapter(mContext, bean.getData());
                        expandableListView.setAdapter(adapter);
                        expandableListView.setGroupIndicator(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Any transport or server error only shows a failure toast. The same holds for
                // every request below.
                RxToast.showToast("失败");
            }
        });
    }

    /**
     * Requests one page of files in fileDir. All callers here pass null for the fileName and
     * remark filters, which travel in a nested object, while page and size are sent as strings.
     */
    private void getFile(String fileDir, String fileName, String remark) {
        Map<String, Object> mPostBody = new HashMap<String, Object>();
        Map<String, String> object = new HashMap<String, String>();
        object.put("fileDir", fileDir);
        object.put("fileName", fileName);
        object.put("remark", remark);
        mPostBody.put("object", new JSONObject(object));
        mPostBody.put("startPage", "" + currentPage);
        mPostBody.put("size", PAGE_SIZE + "");
        final JSONObject paramObject = new JSONObject(mPostBody);
        PostRequest<String> request = OkGo.<String>post(Urls.URL + "/load/findAllByPageApp")
                .tag(this)
                .upJson(paramObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext, "token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {
                    FileListBean bean = new Gson().fromJson(response.body(), new TypeToken<FileListBean>() {
                    }.getType());
                    if (bean.getStatus() == 200) {
                        if (bean.getData()==null){
                            return;
                        }
                        // The page is kept in beanList for the long-press delete, while the item
                        // click reads the same list through the captured bean.
                        beanList = bean.getData().getPageList();
                        lv_content.setAdapter(new FileAdapter(mContext, bean.getData().getPageList()));
                        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Downloads through the server's download endpoint into a local
                                // folder, saving under the last path segment of the stored file
                                // name.
                                DownLoadFileUtils.downloadFile(mContext, Urls.URL + "/load/downloadFile?url="
                                        + bean.getData().getPageList().get(position).getUrl(),
                                        DownLoadFileUtils.customLocalStoragePath("尾矿库云"),
                                        localFileName(bean.getData().getPageList().get(position).getFileName()),
                                        Urls.URL+bean.getData().getPageList().get(position).getUrl());
                            }
                        });
                    }
                    // Attached on any HTTP 200 reply, outside the status check. It deletes by id
                    // from beanList at the pressed position, and delFile then reloads the list.
                    lv_content.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                            titlePopup = new RxPopupSingleView(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.popupwindow_definition_layout);
                            titlePopup.addAction(new ActionItem("删除"));
                            titlePopup.setColorItemText(getResources().getColor(R.color.red));
                            titlePopup.setItemOnClickListener(new RxPopupSingleView.OnItemOnClickListener() {
                                @Override
                                public void onItemClick(ActionItem item, int itemPosition) {
                                    delFile(beanList.get(position).getId());
                                }
                            });
                            titlePopup.show(lv_content.getChildAt(position - lv_content.getFirstVisiblePosition()));
                            return true;
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxToast.showToast("失败");
            }
        });

    }

    /**
     * Keeps only the last path segment and accepts backslash separators. For example,
     * "a\\b\\c.pdf" becomes "a/b/c.pdf" and then "c.pdf"; null yields null.
     */
    private static String localFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        return new File(fileName.replace('\\', '/')).getName();
    }

    /**
     * Sends the folder id and the file as form fields. Success only shows a toast and does not
     * reload the file list.
     */
    private void uploadFile(String fileDirectory, File file) {
        PostRequest<String> request = OkGo.<String>post(Urls.URL + "/load/upload")
                .tag(this)
                .headers("Authorization", RxSPTool.getString(mContext, "token"))
                .params("fileDirectory", fileDirectory)
                .params("file", file);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {
                    SingleFileBean bean = new Gson().fromJson(response.body(), new TypeToken<SingleFileBean>() {
                    }.getType());
                    // The data check comes first, so a reply without data shows no toast even when
                    // its status is 200.
                    if (bean.getData()==null){
                        return;
                    }
                    if (bean.getStatus() == 200) {
                        RxToast.showToast("上传成功");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxToast.showToast("失败");
            }
        });
    }

    /**
     * Creates folder title under pid, with a null remark.
     */
    private void addFileDirectory(String pid, String title) {
        Map<String, String> mPostBody = new HashMap<String, String>();
        mPostBody.put("pid", pid);
        mPostBody.put("title", title);
        mPostBody.put("remark", null);
        final JSONObject paramObject = new JSONObject(mPostBody);
        PostRequest<String> request = OkGo.<String>post(Urls.URL + "/fileDirectory/add")
                .tag(this)
                .upJson(paramObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext, "token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {
                    SingleFileBean bean = new Gson().fromJson(response.body(), new TypeToken<SingleFileBean>() {
                    }.getType());
                    if (bean.getStatus() == 200) {
                        // Reloads the current level from the parent of its first entry, or from
                        // fileDirectory when the level is empty. getFileFolder then replaces the
                        // top of mAllDatas instead of pushing a new level.
                        getFileFolder(mData == null || mData.isEmpty() ? fileDirectory : mData.get(0).getPid());
                        RxToast.showToast(bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxToast.showToast("失败");
            }
        });
    }

    /**
     * Deletes folder id and then reloads the current level the same way addFileDirectory does.
     */
    private void deleteFileDirectory(String id) {
        Map<String, String> mPostBody = new HashMap<String, String>();
        mPostBody.put("id", id);
        final JSONObject paramObject = new JSONObject(mPostBody);
        PostRequest<String> request = OkGo.<String>post(Urls.URL + "/fileDirectory/delete")
                .tag(this)
                .upJson(paramObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext, "token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {
                    SingleFileBean bean = new Gson().fromJson(response.body(), new TypeToken<SingleFileBean>() {
                    }.getType());
                    if (bean.getStatus() == 200) {
                        getFileFolder(mData == null || mData.isEmpty() ? fileDirectory : mData.get(0).getPid());
                        RxToast.showToast(bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxToast.showToast("失败");
            }
        });
    }

    /**
     * Deletes a file by id and then reloads the file list of fileDirectory.
     */
    private void delFile(String id) {
        Map<String, String> mPostBody = new HashMap<String, String>();
        mPostBody.put("id", id);
        final JSONObject paramObject = new JSONObject(mPostBody);
        PostRequest<String> request = OkGo.<String>post(Urls.URL + "/load/delete")
                .tag(this)
                .upJson(paramObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext, "token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {
                    SingleFileBean bean = new Gson().fromJson(response.body(), new TypeToken<SingleFileBean>() {
                    }.getType());
                    if (bean.getStatus() == 200) {
                        getFile(fileDirectory, null, null);
                        RxToast.showToast(bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxToast.showToast("失败");
            }
        });
    }

    /**
     * 弹出类型窗口
     */
    private void popupWindowType(TextView textView, List<String> list) {
        // Measuring with unspecified specs is needed before the offset is computed, because the
        // measured width stays zero until measure runs.
        View view = getPopupWindowContentView(textView, list);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // For a 200 px anchor and a 300 px popup: 100 - 150 + 100 = 50, which places the popup 100
        // px right of centred under the anchor.
        int xOffsetWidthScreenCenter = textView.getWidth() / 2 - view.getMeasuredWidth() / 2 + 100;
        mPopupWindow.showAsDropDown(textView, xOffsetWidthScreenCenter, 0);
    }

    /**
     * 创建popupWindwow弹出内容VIEW
     */
    private View getPopupWindowContentView(TextView textView, List<String> list) {
        // Inflated without a parent because the PopupWindow supplies the container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_content_layout2, null);
        ListView titleListView = view.findViewById(R.id.title_list);
        PopupWindowAdapter2 adapter = new PopupWindowAdapter2(mContext, list);
        titleListView.setAdapter(adapter);
        titleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        startActivityForResult(intent, FileManagementActivity.FILE_SELECT_CODE);
                    } catch (Exception e) {
                        RxToast.showToast("没有正确打开文件管理器");
                    }
                } else if (position == 1) {
                    // Creates a folder under fileDirectory when the user confirms, sending the
                    // text exactly as typed.
                    RxDialogEditSureCancel dialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                    dialogEditSureCancel.getEditText().setHint("请输入文件夹名称");
                    dialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addFileDirectory(fileDirectory, dialogEditSureCancel.getEditText().getText().toString());
                            dialogEditSureCancel.dismiss();
                        }
                    });
                    dialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogEditSureCancel.dismiss();
                        }
                    });
                    dialogEditSureCancel.show();

                }
                // The menu closes after any choice, while the picker or dialog it started stays
                // open.
                mPopupWindow.dismiss();
            }
        });
        return view;
    }
}
