/*
 * Lists the folders under the three AppConsts media roots that hold files marked as collected in
 * MySharedPreference, and lets the user select and delete those files. onResume clears the shared
 * state and runs LoadImageRunnable on BackgroundHandler. The runnable scans the roots into local
 * collections, posts a runnable that swaps them into the fields and rebuilds arrayMap, then sends
 * numbered messages that onHandler turns into view updates. AlbumEvents for page 3 arrive through
 * EventBus and drive select-all, delete and edit mode, and the fragment posts AlbumEvents back to
 * update the menu and the selected count.
 */
package com.dratelor.album;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.bean.AlbumEvent;
import com.dratelor.bean.Filebean;
import com.dratelor.commons.BitmapCache;
import com.dratelor.commons.FileUtil;
import com.dratelor.consts.AppConsts;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVAlbumCollectionFragment extends BaseFragment {

    private BaseActivity baseActivity;// 顶级Activity
    private View mRootView;// 总布局

    /**
     * The Bundle is empty, and no code shown here reads any argument from it.
     */
    public static JVAlbumCollectionFragment newInstance() {
        Bundle args = new Bundle();
        JVAlbumCollectionFragment pageFragment = new JVAlbumCollectionFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is inflated once and returned again on later calls, so the views and the
        // adapter from initUi survive view recreation. onDestroyView detaches the view from its
        // parent so it can be attached again.
        if (mRootView == null) {
            // media stays "video" for every instance and is passed to the adapter on each setData
            // call.
            mediaPath = AppConsts.DOWNLOAD_VIDEO_PATH;
            media = "video";
            mRootView = inflater.inflate(R.layout.medialist_layout, container, false);
            baseActivity = (BaseActivity) getActivity();
            // onDestroyView unregisters, so onResume checks the registration and registers again
            // when it is missing.
            EventBus.getDefault().register(this);
            initUi();
        }
        return mRootView;
    }

    /**
     * These maps and counters are static, so every instance of this fragment shares them. fileMap
     * is filled on the main thread from the results of the background scan, so no lock is taken.
     */
    public static HashMap<String, ArrayList<Filebean>> fileMap = new HashMap<String, ArrayList<Filebean>>(); // <文件夹名称, 文件列表>
    /**
     * Holds the same list objects as fileMap, but the keys are in descending folder-name order.
     * sortFileMap rebuilds it, and the LinkedHashMap keeps that insertion order for the adapter.
     */
    public static LinkedHashMap<String, ArrayList<Filebean>> arrayMap = new LinkedHashMap<String, ArrayList<Filebean>>();
    /**
     * Number of collected files across all listed folders, taken from the latest scan.
     */
    public static int fileSum = 0; // 总文件数量
    /**
     * Set to fileSum on select all and to zero whenever the selection is cleared; the count is
     * posted with AlbumEvent tag 2.
     */
    public static int fileSelectSum = 0;// 选中文件数量
    /**
     * File paths gathered by deleteSelectedFile; it is cleared after the deletion and in onResume.
     */
    public static ArrayList<String> delectlist = new ArrayList<>();
    /**
     * Text templates in which message 240 replaces each "?" with a count; initUi sets both to "0".
     */
    private String selectNum;// 选中
    private String totalNum;// 总数
    private String media = "";
    private String mediaPath = "";

    private RelativeLayout fileBottom;// 底部菜单
    private TextView fileCompleted;// 完成
    private TextView fileCancel;// 取消
    private TextView fileSelectNum;// 选中
    private TextView fileNumber;// 总数
    private ImageView fileSlectAll;// 底部全选按钮
    private LinearLayout noFileLayout;//空白layout
    private ImageView noFileLayout_image;
    private TextView noFileLayout_info;
    /**
     * Chooses between the empty layout and the list when message 239 is handled; the scan sets it
     * from the number of folders it found.
     */
    private boolean noFile = true;
    private RelativeLayout fileLayout; //有文件时布局
    private ListView fileListView;
    /**
     * Folder File objects, one per displayed row, sorted by comparator; the scan replaces the
     * contents on the handler thread.
     */
    private ArrayList<File> fileList = new ArrayList<File>();
    private JVCollectionFolderAdapter mfAdapter;
    private ArrayList<HashMap<String, Object>> infos;
    /**
     * True means browse mode and false means selection (edit) mode; the value is passed to the
     * adapter, and message 241 acts only when it is false.
     */
    private boolean isdelect = true;
    private boolean isselectall = false;
    private LinearLayout selectalllinear;

    /**
     * Only looks up the views and creates the adapter here; the adapter is attached to the
     * ListView when message 239 arrives with files to show.
     */
    protected void initUi() {
        selectNum = "0";
        totalNum = "0";
        fileBottom = (RelativeLayout) mRootView.findViewById(R.id.file_bottom);
        fileCompleted = (TextView) mRootView.findViewById(R.id.file_completed);
        fileCancel = (TextView) mRootView.findViewById(R.id.file_cancel);
        fileSelectNum = (TextView) mRootView.findViewById(R.id.file_selectnum);
        fileNumber = (TextView) mRootView.findViewById(R.id.file_number);
        fileSlectAll = (ImageView) mRootView.findViewById(R.id.file_selectall);
        selectalllinear = (LinearLayout) mRootView.findViewById(R.id.selectalllinear);
        fileLayout = (RelativeLayout) mRootView.findViewById(R.id.filelayout);
        noFileLayout = (LinearLayout) mRootView.findViewById(R.id.nofilelayout);
        noFileLayout_image = (ImageView) mRootView.findViewById(R.id.nofilelayout_image);
        noFileLayout_info = (TextView) mRootView.findViewById(R.id.nofilelayout_info);

        noFileLayout_image.setImageResource(R.drawable.content_illustration_nocollect_nor);
        noFileLayout_info.setText(R.string.album_no_collection);
        fileListView = (ListView) mRootView.findViewById(R.id.filelistview);
        // The adapter receives its data through setData later, so it starts with nothing to show.
        mfAdapter = new JVCollectionFolderAdapter(this);


    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The menu reset is posted first, then the selection flags are cleared on the beans still
        // in fileMap, and only then are the shared collections emptied. The adapter is notified so
        // it stops showing old rows before the background scan refills them.
        updateMenuInit();
        HashMethod();
        if (fileList != null) {
            fileList.clear();
        }
        if (arrayMap != null) {
            arrayMap.clear();
        }
        if (fileMap != null) {
            fileMap.clear();
        }
        fileSum = 0;
        fileSelectSum = 0;
        isdelect = true;
        delectlist.clear();
        if (mfAdapter != null) {
            mfAdapter.notifyDataSetChanged();
        }
        // LoadImageRunnable runs on a background thread, and its results reach the fields through
        // mHandler.
        BackgroundHandler.execute(LoadImageRunnable);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is hidden it posts page 3 with tag 4 and edit false. This fragment
        // receives that event in handleEventBus, which calls clickRightBtn(false), so leaving the
        // page ends edit mode and clears the selection.
        if (!isVisibleToUser) {
            AlbumEvent albumEvent = new AlbumEvent(4);
            albumEvent.setPage(3);
            albumEvent.setEdit(false);
            EventBus.getDefault().post(albumEvent);
        }

    }

    // 更新MenuText
    private void updateMenuText(boolean isselectallFrag) {
        // Tag 5 carries the select-all flag for the menu text; the adapter is refreshed before the
        // event goes out.
        AlbumEvent albumEvent = new AlbumEvent(5);
        albumEvent.setSelectAll(isselectallFrag);
        mfAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(albumEvent);
    }

    // 更新Menu
    private void updateMenuInit() {
        // Tag 6 carries no fields and resets the menu; it is sent on resume and after a delete.
        AlbumEvent albumEvent = new AlbumEvent(6);
        EventBus.getDefault().post(albumEvent);
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Packs the four values into a Message and sends it through mHandler, which is inherited
        // from BaseFragment.
        mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
    }

    /**
     * Clears the select flag on every bean in fileMap and sets fileSelectSum to zero. Because
     * sortFileMap stores the same list objects in arrayMap, the beans reached through arrayMap are
     * cleared too. An empty map leaves nothing to clear.
     */
    public void HashMethod() {
        fileSelectSum = 0;
        Iterator<Map.Entry<String, ArrayList<Filebean>>> iter = fileMap
                .entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, ArrayList<Filebean>> entry = iter.next();
            Object key = entry.getKey();
            entry.getValue();
            for (int i = 0; i < fileMap.get(key).size(); i++) {
                fileMap.get(key).get(i).setSelect(false);
            }
        }
    }

    // 选中与全选
    private void clickLeftBtn(boolean isSelectallFlag) {
        // With true it marks every bean and sets the count to the total. For example, three
        // folders holding 2, 1 and 4 collected files give fileSelectSum = 7. With false it clears
        // every bean. Either way the fragment enters selection mode and the adapter is rebound.
        isselectall = isSelectallFlag;
        if (isselectall) {
            Iterator<Map.Entry<String, ArrayList<Filebean>>> iter = fileMap
                    .entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, ArrayList<Filebean>> entry = iter.next();
                Object key = entry.getKey();
                entry.getValue();
                for (int i = 0; i < fileMap.get(key).size(); i++) {
                    fileMap.get(key).get(i).setSelect(true);
                }
            }
            fileSelectSum = fileSum;
            isselectall = true;
        } else {
            HashMethod();// 更新数据
            isselectall = false;
        }
        // Choosing select or clear switches to selection mode even when the fragment was browsing.
        isdelect = false;
        mfAdapter.setData(media, arrayMap, fileList, isdelect);
        mfAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {

            // Sent once the background pass has loaded the thumbnails of all rows into
            // BitmapCache, so the adapter may now draw images.
            case 238: {
                mfAdapter.setLoadImage(true);
                mfAdapter.notifyDataSetChanged();
            }
            break;
            case 239: // 刷新
                // The adapter is attached with image loading off, so rows appear first without
                // thumbnails until message 238 turns loading back on. setAdapter is called again
                // on every refresh.
                if (noFile) {
                    noFileLayout.setVisibility(View.VISIBLE);
                    fileLayout.setVisibility(View.GONE);
                } else {
                    noFileLayout.setVisibility(View.GONE);
                    fileLayout.setVisibility(View.VISIBLE);
                    mfAdapter.setLoadImage(false);
                    mfAdapter.setData(media, arrayMap, fileList, isdelect);
                    mfAdapter.notifyDataSetChanged();
                    fileListView.setAdapter(mfAdapter);
                }
                break;

            // arg1 holds the total number of collected files from the scan; the selected count
            // shown is zero.
            case 240: {
                fileSelectNum.setText(selectNum
                        .replace("?", String.valueOf(0)));
                fileNumber.setText(totalNum.replace("?",
                        String.valueOf(arg1)));
            }
            break;
            // Only acts in selection mode. arg2 == 1 sets the menu to its cancel state and
            // isselectall to true, arg2 == 0 does the opposite, and any other value changes
            // neither. The selected count is posted in all cases.
            case 241: {
                // 刷新全选按钮标志
                if (!isdelect) {
                    if (arg2 == 1) {
                        updateMenuText(false); // Menu—cancel
                        isselectall = true;

                    } else if (arg2 == 0) {
                        updateMenuText(true); // Menu—selectall
                        isselectall = false;
                    }
                    updateSelectedCount();
                }

            }
            break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // 更新选中条数
    private void updateSelectedCount() {

        // Tag 2 reports the current fileSelectSum to the menu.
        AlbumEvent albumEvent = new AlbumEvent(2);
        albumEvent.setSelectedCount(fileSelectSum);
        EventBus.getDefault().post(albumEvent);
    }

    // 完成与编辑
    private void clickRightBtn(boolean isEdit) {
        // The assignment is overwritten in both branches. true enters selection mode, and false
        // leaves it and clears every select flag.
        isdelect = isEdit;
        if (isdelect) {
            isdelect = false;
            mfAdapter.setData(media, arrayMap, fileList, isdelect);
            mfAdapter.notifyDataSetChanged();
        } else {
            isselectall = false;
            isdelect = true;
            HashMethod();// 把全选设置为false

            mfAdapter.setData(media, arrayMap, fileList, isdelect);
            mfAdapter.notifyDataSetChanged();

        }
    }

    // 删除
    public void deleteSelectedFile() {
        // Walks the keys of fileMap but reads the selection from arrayMap under the same key.
        // sortFileMap copies every fileMap key into arrayMap, so each lookup finds the same list.
        Iterator<Map.Entry<String, ArrayList<Filebean>>> iter = fileMap
                .entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, ArrayList<Filebean>> entry = iter.next();
            Object key = entry.getKey();
            entry.getValue();
            for (int i = 0; i < arrayMap.get(key).size(); i++) {
                if (arrayMap.get(key).get(i).isSelect()) {
                    delectlist.add(arrayMap.get(key).get(i).getFilepath());
                }
            }
        }
        // With nothing selected, no file is touched and a toast with album_noticedelect is shown.
        if (delectlist.size() != 0) {
            for (int i = 0; i < delectlist.size(); i++) {
                File file = new File(delectlist.get(i));
                // Each selected path is deleted one by one. Afterwards FileUtil.deleteEmptyFolder
                // is called on all three roots.
                file.delete();
            }
            File file_image = new File(AppConsts.CAPTURE_PATH);
            File file_video = new File(AppConsts.VIDEO_PATH);
            File file_downLoad = new File(AppConsts.DOWNLOAD_VIDEO_PATH);
            FileUtil.deleteEmptyFolder(file_image);
            FileUtil.deleteEmptyFolder(file_video);
            FileUtil.deleteEmptyFolder(file_downLoad);
            // Returns to browse mode, empties the shared state and starts a new scan. The scan's
            // results reach the fields later through mHandler.
            isdelect = true;
            fileSum = 0;
            fileSelectSum = 0;
            fileList.clear();
            delectlist.clear();
            fileBottom.setVisibility(View.GONE);
            if (fileMap != null) {
                fileMap.clear();
            }
            BackgroundHandler.execute(LoadImageRunnable);
            // A missing root counts as empty.
            if ((file_image.list() == null || file_image.list().length == 0) && (file_video.list() == null || file_video.list().length == 0) && (file_downLoad.list() == null || file_downLoad.list().length == 0)) {
                // Shows the empty layout at once when nothing is left under the three roots.
                // Otherwise the layout waits for message 239 from the new scan.
                noFile = true;
                noFileLayout.setVisibility(View.VISIBLE);
                fileLayout.setVisibility(View.GONE);
            }
            // Rebinds in browse mode now. The runnable posted by the scan is queued on mHandler
            // before message 239, so arrayMap is rebuilt before that message refreshes the rows.
            mfAdapter.setData(media, arrayMap, fileList, true);
            mfAdapter.notifyDataSetChanged(); // 更新数据
        } else {

            ToastUtil.show(mActivity, mActivity.getResources().getString(
                    R.string.album_noticedelect));
        }
    }

    /**
     * Runs on the main thread and ignores every event whose page is not 3. Tag 0 selects or clears
     * all, tag 3 deletes and resets the menu, and tag 4 switches edit mode after zeroing the
     * selected count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(AlbumEvent event) {
        if (event.getPage() == 3) {
            switch (event.getEventTag()) {
                case 0:// menu–左边文本的变化
                    clickLeftBtn(event.isSelectAll());
                    updateSelectedCount();

                    break;
                case 3:
                    deleteSelectedFile();
                    // 更新Menu
                    updateMenuInit();
                    break;
                case 4:
                    fileSelectSum = 0;
                    clickRightBtn(event.isEdit());

                    break;
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached root lets onCreateView return it again. Android throws
        // IllegalStateException when a view that still has a parent is added to another parent.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Orders nulls first: a null file1 gives -1 and a null file2 alone gives 1. Directories come
     * before files. Items of the same kind are sorted by name, ignoring case, in descending order,
     * so "Beta" comes before "alpha".
     */
    static Comparator<File> comparator = new Comparator<File>() {

        @Override
        public int compare(File file1, File file2) {

            if (file1 == null || file2 == null) {
                if (file1 != null) {
                    return 1;
                } else {
                    return -1;
                }
            }
            // 目录优于文件
            if (file1.isDirectory() && file2.isDirectory()) {
                return -file1.getName().compareToIgnoreCase(file2.getName());
            } else if (file1.isDirectory() && !file2.isDirectory()) {
                return -1;
            } else if (file2.isDirectory() && !file1.isDirectory()) {
                return 1;
            } else {
                return -file1.getName().compareToIgnoreCase(file2.getName());
            }
        }
    };

    // load预览图子线程
    private Runnable LoadImageRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Clears the selection flags on the shared map before the new results replace it.
                HashMethod();
                // The scan fills these locals, which hide the shared fields; the results are handed
                // to the main thread once all roots are read.
                final ArrayList<File> fileList = new ArrayList<File>();
                final HashMap<String, ArrayList<Filebean>> fileMap = new HashMap<String, ArrayList<Filebean>>();
                int fileSum = 0;
                isdelect = true;// 选择是否为编辑状态
                isselectall = false;
                fileSum = 0;
                // For each subdirectory of the first root, every entry is looked up in
                // MySharedPreference by its absolute path, and only entries marked true are kept.
                // A folder with 5 entries of which 2 are marked adds one row, 2 beans and 2 to
                // fileSum.
                File videoFilePath = new File(AppConsts.DOWNLOAD_VIDEO_PATH);
                if (videoFilePath.exists()) {
                    File[] videofiles = videoFilePath.listFiles();
                    if (videofiles != null && videofiles.length != 0) {
                        int size = videofiles.length;
                        for (int i = 0; i < size; i++) {
                            // 只收集含有收藏文件的文件夹
                            if (videofiles[i].isDirectory()) {
                                ArrayList<Filebean> all = new ArrayList<Filebean>();
                                File[] testfiles = videofiles[i].listFiles();
                                boolean isCollectionFlag = false;
                                for (int j = 0; j < testfiles.length; j++) {// 每个关键字文件夹下
                                    Filebean info = new Filebean();
                                    info.setFilepath(testfiles[j].getAbsolutePath());
                                    // The bean's filename is the folder name, not the file name.
                                    info.setFilename(videofiles[i].getName());
                                    info.setFolderpath(videofiles[i].getAbsolutePath());
                                    info.setSelect(false);
                                    boolean isCollection = MySharedPreference.getBoolean(testfiles[j].getAbsolutePath(), false);
                                    info.setCollection(isCollection);
                                    info.setVideo(true);
                                    if (isCollection) {
                                        all.add(info);
                                        isCollectionFlag = true;
                                    }
                                }
                                if (isCollectionFlag) {
                                    if (videofiles[i].isDirectory()) {
                                        // 显示文件夹名
                                        fileList.add(videofiles[i]);
                                        // 显示文件夹中有文件数量
                                        fileSum += all.size();// 计算文件数量总和
                                    }
                                    // A folder name found under more than one root gets a single
                                    // key, and the beans are appended to it, while each folder
                                    // still gets its own row. For example, "x" with 2 and 3 marked
                                    // files gives fileMap["x"] 5 beans and two rows.
                                    if (fileMap.containsKey(videofiles[i].getName())) {
                                        ArrayList<Filebean> filebeen = fileMap.get(videofiles[i]
                                                .getName());
                                        filebeen.addAll(all);
                                        fileMap.put(videofiles[i].getName(), filebeen);
                                    } else {
                                        fileMap.put(videofiles[i].getName(), all);
                                    }
                                }
                            }
                        }
                        // This value is only provisional, because noFile is set again from the
                        // fileList size after all roots are scanned.
                        if (fileList.size() != 0) {
                            noFile = true;
                            for (File file : fileList) {
                                if (file.isFile()) {
                                    noFile = false;
                                    break;
                                } else if (file.isDirectory()) {
                                    File[] subFiles = file.listFiles();
                                    if (subFiles != null && subFiles.length != 0) {
                                        noFile = false;
                                        break;
                                    }
                                }
                            }
                        } else {
                            noFile = true;
                        }
                    }
                }


                // The second root is scanned the same way, and its files are also marked as video.
                File videoFilePathOld = new File(AppConsts.VIDEO_PATH);
                if (videoFilePathOld.exists()) {
                    File[] videofiles = videoFilePathOld.listFiles();
                    if (videofiles != null && videofiles.length != 0) {
                        int size = videofiles.length;
                        for (int i = 0; i < size; i++) {
                            // 只收集含有收藏文件的文件夹
                            if (videofiles[i].isDirectory()) {
                                ArrayList<Filebean> all = new ArrayList<Filebean>();
                                File[] testfiles = videofiles[i].listFiles();
                                boolean isCollectionFlag = false;
                                for (int j = 0; j < testfiles.length; j++) {// 每个关键字文件夹下
                                    Filebean info = new Filebean();
                                    info.setFilepath(testfiles[j].getAbsolutePath());
                                    info.setFilename(videofiles[i].getName());
                                    info.setFolderpath(videofiles[i].getAbsolutePath());
                                    info.setSelect(false);
                                    boolean isCollection = MySharedPreference.getBoolean(testfiles[j].getAbsolutePath(), false);
                                    info.setCollection(isCollection);
                                    info.setVideo(true);
                                    if (isCollection) {
                                        all.add(info);
                                        isCollectionFlag = true;
                                    }
                                }
                                if (isCollectionFlag) {
                                    if (videofiles[i].isDirectory()) {
                                        // 显示文件夹名
                                        fileList.add(videofiles[i]);
                                        // 显示文件夹中有文件数量
                                        fileSum += all.size();// 计算文件数量总和
                                    }
                                    if (fileMap.containsKey(videofiles[i].getName())) {
                                        ArrayList<Filebean> filebeen = fileMap.get(videofiles[i]
                                                .getName());
                                        filebeen.addAll(all);
                                        fileMap.put(videofiles[i].getName(), filebeen);
                                    } else {
                                        fileMap.put(videofiles[i].getName(), all);
                                    }
                                }
                            }
                        }
                        if (fileList.size() != 0) {
                            for (File file : fileList) {
                                if (file.isFile()) {
                                    break;
                                } else if (file.isDirectory()) {
                                    File[] subFiles = file.listFiles();
                                    if (subFiles != null && subFiles.length != 0) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }


                // The third root is scanned the same way, but its beans are marked as not video.
                File mediaFilePath = new File(AppConsts.CAPTURE_PATH);
                if (mediaFilePath.exists()) {
                    File[] imagefiles = mediaFilePath.listFiles();
                    if (imagefiles != null && imagefiles.length != 0) {
                        int size = imagefiles.length;
                        for (int i = 0; i < size; i++) {
                            // 只收集含有收藏文件的文件夹
                            if (imagefiles[i].isDirectory()) {
                                ArrayList<Filebean> all = new ArrayList<Filebean>();
                                File[] testfiles = imagefiles[i].listFiles();
                                boolean isCollectionFlag = false;
                                for (int j = 0; j < testfiles.length; j++) {// 每个关键字文件夹下
                                    Filebean info = new Filebean();
                                    info.setFilepath(testfiles[j].getAbsolutePath());
                                    info.setFilename(imagefiles[i].getName());
                                    info.setFolderpath(imagefiles[i].getAbsolutePath());
                                    info.setSelect(false);
                                    boolean isCollection = MySharedPreference.getBoolean(testfiles[j].getAbsolutePath(), false);
                                    info.setCollection(isCollection);
                                    info.setVideo(false);
                                    if (isCollection) {
                                        all.add(info);
                                        isCollectionFlag = true;
                                    }
                                }
                                if (isCollectionFlag) {
                                    if (imagefiles[i].isDirectory()) {
                                        // 显示文件夹名
                                        fileList.add(imagefiles[i]);
                                        // 显示文件夹中有文件数量
                                        fileSum += all.size();// 计算文件数量总和
                                    }
                                    if (fileMap.containsKey(imagefiles[i].getName())) {
                                        ArrayList<Filebean> filebeen = fileMap.get(imagefiles[i]
                                                .getName());
                                        filebeen.addAll(all);
                                        fileMap.put(imagefiles[i].getName(), filebeen);
                                    } else {
                                        fileMap.put(imagefiles[i].getName(), all);
                                    }
                                }

                            }
                        }

                        if (fileList.size() != 0) {
                            for (File file : fileList) {
                                if (file.isFile()) {
                                    break;
                                } else if (file.isDirectory()) {
                                    File[] subFiles = file.listFiles();
                                    if (subFiles != null && subFiles.length != 0) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // This must run after all three roots are scanned, because arrayMap is rebuilt
                // only from the final fileMap. The shared data is replaced on the main thread.
                // The folders are sorted first, so that the row index i sent with message 237
                // below matches the displayed order.
                Collections.sort(fileList, comparator); // 排序
                // fileSum is a local that changes during the scan, so its final value is copied
                // for the posted runnable.
                final int scannedSum = fileSum;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        JVAlbumCollectionFragment.this.fileList.clear();
                        JVAlbumCollectionFragment.this.fileList.addAll(fileList);
                        JVAlbumCollectionFragment.fileMap.clear();
                        JVAlbumCollectionFragment.fileMap.putAll(fileMap);
                        JVAlbumCollectionFragment.fileSum = scannedSum;
                        sortFileMap();
                    }
                });

                // The folder count decides between the empty message and the full refresh.
                if (fileList == null || fileList.size() == 0) {
                    noFile = true;
                } else {
                    noFile = false;
                }

                if (noFile) { // 最后发消息，ui线程加载显示noFile或没File文件图片
                    mHandler.sendMessage(mHandler
                            .obtainMessage(239));
                } else {
                    // The row count is taken after sorting, so index i below refers to the
                    // displayed order.
                    int fileNum = fileList.size();
                    Message msg = new Message();
                    // arg1 carries the total number of collected files for message 240.
                    msg.arg1 = fileSum;
                    msg.what = 240;
                    mHandler.sendMessage(msg);
                    mHandler.sendMessage(mHandler
                            .obtainMessage(239));
                    // 显示缩略图
                    if (fileList != null && fileList.size() != 0) {
                        for (int i = 0; i < fileNum; i++) {
                            // Sends message 237 for each row with the row index in arg1, before
                            // that row's thumbnails are loaded.
                            mHandler.sendMessage(mHandler.obtainMessage(
                                    237, i,
                                    0, null));
                            File[] files = fileList.get(i).listFiles();
                            if (files != null && files.length != 0) {
                                int num = files.length;
                                for (int j = 0; j < num; j++) {
                                    // The type comes from the text after the last ".". "clip.mp4"
                                    // gives "video" and "a.jpg" gives "image". A path with no dot
                                    // yields the whole path, which gives "image". The check is
                                    // case-sensitive, so "MP4" also gives "image".
                                    boolean isCollectionFlag = MySharedPreference.getBoolean(files[j].getAbsolutePath(), false);
                                    if (isCollectionFlag) {
                                        String videoType = files[j]
                                                .getAbsolutePath()
                                                .substring(
                                                        files[j].getAbsolutePath()
                                                                .lastIndexOf(".") + 1);
                                        String type = "image";
                                        if ("mp4".equals(videoType)) {
                                            type = "video";
                                        }
                                        BitmapCache.getInstance().getBitmap(
                                                files[j].getAbsolutePath(), type, "");
                                    }
                                }
                            }
                        }
                        // Sent after every row's thumbnails have been requested from BitmapCache.
                        mHandler.sendMessage(mHandler
                                .obtainMessage(238));
                    }
                }
                // Message 101 is sent 2000 ms after the scan, whatever its outcome.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(101), 2000);
            } catch (Exception e) {
                // Any exception ends the scan here, and the messages that were not yet sent are
                // skipped.
                e.printStackTrace();
            }

        }

        // Rebuilds arrayMap from fileMap, with keys sorted by case-sensitive String order,
        // reversed. "a", "b" and "C" come out as "b", "a", "C", because upper case sorts before
        // lower case. The list objects are shared with fileMap.
        private void sortFileMap() {
            if (arrayMap != null) {
                arrayMap.clear();
            }
            List<Map.Entry<String, ArrayList<Filebean>>> infoIds = new ArrayList<Map.Entry<String, ArrayList<Filebean>>>(
                    fileMap.entrySet());
            Collections.sort(infoIds,
                    new Comparator<Map.Entry<String, ArrayList<Filebean>>>() {
                        public int compare(Map.Entry<String, ArrayList<Filebean>> o1,
                                           Map.Entry<String, ArrayList<Filebean>> o2) {
                            return o2.getKey().toString()
                                    .compareTo(o1.getKey());
                        }
                    });
            // 重新写入排好组的的文件

            for (int i = 0; i < infoIds.size(); i++) {
                Map.Entry<String, ArrayList<Filebean>> entry = infoIds.get(i);
                String key = entry.getKey();
                ArrayList<Filebean> value = entry.getValue();
                arrayMap.put(key, value);
            }
        }

    };

}
