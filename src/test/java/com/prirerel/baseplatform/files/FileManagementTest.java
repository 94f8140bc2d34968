/*
 * Tests the file management screen: a folder tree in an ExpandableListView, the open folder's
 * files in a ListView, a bar of crumbs for opened folders, and the 更多 popup for uploads and new
 * folders. Each test signs in, may add rows to the "fileDirectory" or "load" table, and then calls
 * start() so the first load sees those rows. Helpers read titles and names from the adapters, tap
 * rows by position, and drive popups and dialogs. Tests remove the rows they add, some in finally.
 */
package com.prirerel.baseplatform.files;

import static com.prirerel.baseplatform.StandIn.SERVER;
import static com.prirerel.baseplatform.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.StandIn;
import com.prirerel.baseplatform.bean.FileFolderBean;
import com.prirerel.baseplatform.bean.FileListBean;
import com.prirerel.baseplatform.view.activity.FileManagementActivity;
import com.prirerel.baseplatform.view.wedgit.MyLinearLayout;
import com.vondear.rxui.view.dialog.RxDialogEditSureCancel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileManagementTest {
    /**
     * Set by start(), together with the two lists below.
     */
    private FileManagementActivity screen;
    private ExpandableListView folders;
    private ListView files;

    @Before
    public void open() {
        // Only signs in: start() opens the screen after a test has added its rows.
        StandIn.signIn();
    }

    private void start() {
        screen = StandIn.start(FileManagementActivity.class, new Intent());
        folders = screen.findViewById(R.id.expendable_list);
        files = screen.findViewById(R.id.lv_content);
        // The first folder fetch counts as done once the adapter exists and a child is laid out.
        waitFor(() -> folders.getExpandableListAdapter() != null && folders.getChildCount() > 0);
    }

    private static JsonObject row(String table, String... keyValues) {
        JsonObject o = new JsonObject();
        // keyValues alternates key and value; an odd count reads past the end and throws.
        for (int i = 0; i < keyValues.length; i += 2) o.addProperty(keyValues[i], keyValues[i + 1]);
        // Appended to the live table and returned, so a test can later remove that exact object.
        SERVER.table(table).add(o);
        return o;
    }

    private static boolean stored(String table, String key, String value) {
        // Every row must have the key; otherwise get(key) is null and this throws.
        for (JsonElement e : SERVER.table(table)) if (value.equals(e.getAsJsonObject().get(key).getAsString())) return true;
        return false;
    }

    private List<String> folderTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < folders.getExpandableListAdapter().getGroupCount(); i++) {
            titles.add(((FileFolderBean.DataBean) folders.getExpandableListAdapter().getGroup(i)).getTitle());
        }
        return titles;
    }

    private List<String> fileNames() {
        List<String> names = new ArrayList<>();
        // An unset adapter counts as no files.
        for (int i = 0; files.getAdapter() != null && i < files.getAdapter().getCount(); i++) {
            names.add(((FileListBean.DataBean.PageListBean) files.getAdapter().getItem(i)).getFileName());
        }
        return names;
    }

    private void tapFolder(String title) {
        // A title that is not shown gives -1 here.
        int position = folderTitles().indexOf(title);
        // getChildAt(position) treats the group position as the visible child index, which holds
        // while the list is unscrolled and no group above is expanded.
        folders.performItemClick(folders.getChildAt(position), position, position);
    }

    private void showsFiles(String... names) {
        // Checks both the adapter data and the laid-out child count, so the rows are on screen
        // before they are tapped.
        waitFor(() -> fileNames().equals(List.of(names)) && files.getChildCount() == names.length);
    }

    private static void tapPopupRow(int id, int row) {
        // Takes the latest popup the application showed; id selects the list inside it.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
        // A null view is passed, so only the position and id reach the listener.
        list.performItemClick(null, row, row);
    }

    private static void longPressDelete(AdapterView<?> list, int position) {
        // Subtracting the first visible position turns the adapter position into a child index, so
        // the press works on a scrolled list; for example, position 7 with 3 rows scrolled off is
        // child 4.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        // Row 0 of the long-press popup is the delete action this helper uses.
        tapPopupRow(android.R.id.list, 0);
    }

    @Test
    public void folderWithSubFoldersOpensWithCrumbAndItsFiles() {
        start();
        // The root shows the two top-level folders, in this order.
        assertEquals(List.of("安全管理制度", "应急预案"), folderTitles());
        tapFolder("安全管理制度");
        // Opening a folder that has sub-folders lists its own file and replaces the tree with its
        // sub-folders.
        showsFiles("尾矿库安全管理制度.txt");
        assertEquals(List.of("2024年"), folderTitles());
        MyLinearLayout crumbs = screen.findViewById(R.id.ll_department);
        // The opened folder becomes the first crumb, and the crumb bar is shown.
        assertEquals("安全管理制度", ((TextView) crumbs.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_organization).getVisibility());
    }

    @Test
    public void leafFolderListsItsFilesOnFirstTap() {
        start();
        tapFolder("应急预案");
        // A folder without sub-folders also lists its files on the first tap.
        showsFiles("防汛应急预案.txt");
    }

    @Test
    public void crumbAndRootGoBack() {
        // Adds 一月 under f3, the id of 2024年 (tapping 2024年 in
        // folderMadeInsideStaysWhenCrumbLeadsBack lists 一月). 2024年 then has a sub-folder, and the
        // test expects it to add a second crumb.
        JsonObject month = row("fileDirectory", "id", "tmpd", "pid", "f3", "title", "一月");
        try {
            start();
            tapFolder("安全管理制度");
            showsFiles("尾矿库安全管理制度.txt");
            tapFolder("2024年");
            showsFiles("巡检记录表.txt");
            MyLinearLayout crumbs = screen.findViewById(R.id.ll_department);
            assertEquals(2, crumbs.getChildCount());
            // Tapping the first crumb goes back one level: its file and sub-folder return, and the
            // second crumb is dropped.
            crumbs.getChildAt(0).performClick();
            showsFiles("尾矿库安全管理制度.txt");
            assertEquals(1, crumbs.getChildCount());
            assertEquals(List.of("2024年"), folderTitles());
            // tv_organization returns to the root: no files, no crumbs, the bar hidden and the top
            // folders back.
            screen.findViewById(R.id.tv_organization).performClick();
            showsFiles();
            assertEquals(0, crumbs.getChildCount());
            assertEquals(View.GONE, screen.findViewById(R.id.ll_organization).getVisibility());
            assertTrue(folderTitles().contains("应急预案"));
        } finally {
            SERVER.table("fileDirectory").remove(month);
        }
    }

    @Test
    public void tappingFileDownloadsItIntoAppStorage() throws Exception {
        start();
        tapFolder("应急预案");
        showsFiles("防汛应急预案.txt");
        files.performItemClick(files.getChildAt(0), 0, 0);
        // The download is expected in the app's external files directory "尾矿库云", under the listed
        // file's name.
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("尾矿库云"), "防汛应急预案.txt");
        // A toast naming the saved path marks the end of the download.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(saved.getPath()));
        // The saved bytes must equal the body the server gives for that file's url.
        assertEquals("placeholder /upload/file/l3.txt", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void longPressDeletesFileOnScrolledList() {
        String[] names = {"防汛应急预案.txt", "旧预案1.txt", "旧预案2.txt", "旧预案3.txt", "旧预案4.txt", "旧预案5.txt", "旧预案6.txt", "旧预案7.txt"};
        // Seven more rows in folder f2, the folder 应急预案 lists, make eight files, enough for the
        // list to scroll.
        for (int i = 1; i < names.length; i++) row("load", "id", "tmp" + i, "fileDir", "f2", "fileName", names[i], "url", "/upload/file/tmp.txt");
        start();
        tapFolder("应急预案");
        waitFor(() -> fileNames().equals(List.of(names)));
        // Scrolling to the last file moves the first visible position above zero, so
        // longPressDelete must offset the child index.
        files.setSelection(7);
        waitFor(() -> files.getFirstVisiblePosition() > 0);
        longPressDelete(files, 7);
        // Only the last file goes, from both the list and the load table.
        waitFor(() -> fileNames().equals(List.of(names).subList(0, 7)));
        assertFalse(stored("load", "id", "tmp7"));
        // tmp7 was deleted through the screen, so the six rows left (tmp1 to tmp6), the last six
        // in the table, are removed here.
        for (int i = 1; i < 7; i++) SERVER.table("load").remove(SERVER.table("load").size() - 1);
    }

    @Test
    public void longPressDeletesFolder() {
        // A root folder (pid "0") made only for this test, so no seeded folder is lost.
        row("fileDirectory", "id", "tmpf", "pid", "0", "title", "临时文件夹");
        start();
        longPressDelete(folders, folderTitles().indexOf("临时文件夹"));
        waitFor(() -> !folderTitles().contains("临时文件夹"));
        assertFalse(stored("fileDirectory", "id", "tmpf"));
        // The toast carries the server's 操作成功.
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreUploadsPickedFileIntoOpenFolder() {
        start();
        tapFolder("应急预案");
        showsFiles("防汛应急预案.txt");
        // txt_right opens the 更多 popup; its row 0 starts the file picker.
        screen.findViewById(R.id.txt_right).performClick();
        tapPopupRow(R.id.title_list, 0);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri chosen = Uri.parse("content://com.android.providers.downloads.documents/document/巡查说明.txt");
        // The resolver hands back these bytes for the chosen uri, so the screen can read the
        // picked file.
        shadowOf(screen.getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream("坝顶巡查".getBytes(StandardCharsets.UTF_8)));
        // Delivers the pick as a picker result, with the uri as its data.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload is expected at index 0 of load, named like the uri's last segment and filed
        // under f2, the open folder.
        JsonObject uploaded = SERVER.table("load").get(0).getAsJsonObject();
        assertEquals("巡查说明.txt", uploaded.get("fileName").getAsString());
        assertEquals("f2", uploaded.get("fileDir").getAsString());
        SERVER.table("load").remove(0);
    }

    /** 更多 → 新建文件夹, named {@code title}; returns the name dialog. */
    private RxDialogEditSureCancel makeFolder(String title) {
        screen.findViewById(R.id.txt_right).performClick();
        // Popup row 1 opens the new-folder name dialog.
        tapPopupRow(R.id.title_list, 1);
        RxDialogEditSureCancel dialog = (RxDialogEditSureCancel) ShadowDialog.getLatestDialog();
        dialog.getEditText().setText(title);
        // Returns the dialog so a caller can check that confirming closed it.
        dialog.getSureView().performClick();
        return dialog;
    }

    @Test
    public void moreCreatesFolder() {
        start();
        RxDialogEditSureCancel dialog = makeFolder("检测报告");
        waitFor(() -> folderTitles().contains("检测报告"));
        assertFalse(dialog.isShowing());
        // The new folder is expected first in fileDirectory, under root pid "0".
        JsonObject made = SERVER.table("fileDirectory").get(0).getAsJsonObject();
        assertEquals("检测报告", made.get("title").getAsString());
        assertEquals("0", made.get("pid").getAsString());
        SERVER.table("fileDirectory").remove(0);
    }

    @Test
    public void folderMadeInsideStaysWhenCrumbLeadsBack() {
        JsonObject month = row("fileDirectory", "id", "tmpd", "pid", "f3", "title", "一月");
        try {
            start();
            tapFolder("安全管理制度");
            showsFiles("尾矿库安全管理制度.txt");
            // Made inside 安全管理制度, the new folder is listed before 2024年.
            makeFolder("检测报告");
            waitFor(() -> folderTitles().equals(List.of("检测报告", "2024年")));
            tapFolder("2024年");
            waitFor(() -> folderTitles().equals(List.of("一月")));
            MyLinearLayout crumbs = screen.findViewById(R.id.ll_department);
            crumbs.getChildAt(0).performClick();
            // Checked right after the click, with no wait, so the list must already hold both
            // folders, including the one made here, when the click returns.
            assertEquals(List.of("检测报告", "2024年"), folderTitles());
            assertEquals(1, crumbs.getChildCount());
        } finally {
            SERVER.table("fileDirectory").remove(month);
            // Gson's asList() is a live view of the array, so removeIf deletes the created folder
            // from the table itself.
            SERVER.table("fileDirectory").asList().removeIf(d -> "检测报告".equals(d.getAsJsonObject().get("title").getAsString()));
        }
    }
}
