/*
 * Scans the capture folder on a background thread and shows its subfolders and their images as a
 * list, with an edit mode for selecting and deleting files. LoadImageRunnable builds a map from
 * each subfolder path to one Filebean per entry, sorts the folders and posts numbered messages
 * through mHandler; onHandler switches on these codes to swap in the folder list, show the totals
 * and turn on thumbnail loading once the BitmapCache has been filled. Selection state lives in the
 * static fileMap, fileSum, fileSelectSum and delectlist, which are shared with MediaFolderAdapter
 * and reset on every resume and delete. The hosting page drives select-all, delete and edit
 * toggling through AlbumEvent posts for page 0, and this fragment posts events back with the
 * selected count and menu state.
 */
package com.dratelor.album;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The root view is inflated once and kept across onCreateView/onDestroyView cycles, so UI fields
 * stay bound to the same views for the fragment's lifetime.
 */
public class JVAlbumPhotoFragment extends BaseFragment {
    private View mRootView;
    private BaseActivity baseActivity;

    /**
     * Passed unchanged to the adapter and to BitmapCache.getBitmap; set to "image" in
     * onCreateView.
     */
    private String media = "";
    private String mediaPath = "";

    private RelativeLayout fileBottom;// 底部布局
    private TextView fileCompleted;// 完成按钮
    private TextView fileCancel;// 取消按钮
    private TextView fileSelectNum;// 已选中多少张图片
    private TextView fileNumber;// 共有多少张图片
    private ImageView fileSlectAll;// 全选按钮
    private LinearLayout selectalllinear;
    private RelativeLayout fileLayout;
    private LinearLayout noFileLayout;
    private ImageView noFileLayout_image;
    private TextView noFileLayout_info;
    /**
     * Text into which a count is substituted for any "?" when message 32 is handled; initUi sets
     * it and totalNum to "0".
     */
    private String selectNum;// 选取图片的数目
    private String totalNum;// 共多少张图片
    private ListView fileListView;
    private MediaFolderAdapter mfAdapter;

    /**
     * True when no subfolder of mediaPath holds an entry; it picks between noFileLayout and
     * fileLayout.
     */
    private boolean noFile = true;
    /**
     * Keyed by the absolute path of each subfolder, each list in that folder's listFiles order. It
     * is rebuilt on the main thread from a scan result, and the adapter and the select and delete
     * methods read and change the beans' select flags in place.
     */
    public static HashMap<String, ArrayList<Filebean>> fileMap = new HashMap<String, ArrayList<Filebean>>();
    public static int fileSum = 0;// 总文件数
    public static int fileSelectSum = 0;//已选取的文件数
    /**
     * Paths gathered by deleteSelectedImage; it is cleared after each delete and on resume, so it
     * only holds paths within one delete call.
     */
    public static ArrayList<String> delectlist = new ArrayList<String>();

    private boolean isselectall;//是否全选

    private ArrayList<File> fileList = new ArrayList<File>();// 文件夹列表

    /**
     * True while browsing, false while in edit mode; every call to mfAdapter.setData passes it on.
     */
    private boolean isdelect = true;//是否是删除编辑

    public static JVAlbumPhotoFragment newInstance() {
        Bundle args = new Bundle();

        JVAlbumPhotoFragment pageFragment = new JVAlbumPhotoFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On reuse, the cached view is returned without inflating again or re-registering with
        // EventBus, and its views are not bound a second time.
        if (mRootView == null) {

            mediaPath = AppConsts.CAPTURE_PATH;
            media = "image";

            mRootView = inflater.inflate(R.layout.medialist_layout, container, false);
            baseActivity = (BaseActivity) getActivity();
            EventBus.getDefault().register(this);
            initUi();
        }

        return mRootView;
    }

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
        noFileLayout_image.setImageResource(R.drawable.content_illustration_nopicture_nor);
        noFileLayout_info.setText(R.string.album_no_picture);
        fileListView = (ListView) mRootView.findViewById(R.id.filelistview);
        // The adapter is attached to fileListView only when message 31 reports files, so the list
        // stays empty until a scan finds some.
        mfAdapter = new MediaFolderAdapter(this);

    }

    @Override
    public void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Ordered so selections are cleared through the old map before it is emptied, and the
        // counters are zeroed before the new scan starts posting totals.
        updateMenuInit();
        //文件全选时的数据初始化
        HashMethod();

        // fileList, fileMap and the counters are reset before each reload. fileList is replaced,
        // not cleared, because it may be the list a running scan still reads.
        if (fileList != null) {
            fileList = new ArrayList<File>();
        }
        if (fileMap != null) {
            fileMap.clear();
        }

        fileSum = 0;
        fileSelectSum = 0;
        isdelect = true;
        delectlist.clear();
        // Each resume starts a full rescan of mediaPath.
        BackgroundHandler.execute(LoadImageRunnable);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the page posts tag 4 with edit false for page 0, which handleEventBus sends to
        // clickRightBtn(false), so edit mode and selections are dropped while hidden.
        if (!isVisibleToUser) {
            //取消编辑
            AlbumEvent ae = new AlbumEvent(4);
            ae.setPage(0);
            ae.setEdit(false);
            EventBus.getDefault().post(ae);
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
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Wraps the four values into a message on mHandler, so they are processed on the handler's
        // thread, not the caller's.
        mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
    }

    /**
     * Sets fileSelectSum to 0 and clears the select flag of every bean in every folder. On an
     * empty map only the counter changes.
     */
    public void HashMethod() {

        fileSelectSum = 0;
        Iterator<Map.Entry<String, ArrayList<Filebean>>> iter = fileMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, ArrayList<Filebean>> entry = iter.next();
            Object key = entry.getKey();
            entry.getValue();
            for (int j = 0; j < fileMap.get(key).size(); j++) {
                fileMap.get(key).get(j).setSelect(false);
            }
        }
    }

    /**
     * Each step writes to locals that hide the fields of the same name, so the UI state changes
     * only through the messages and the post below.
     */
    private Runnable LoadImageRunnable = new Runnable() {

        @Override
        public void run() {

            try {
                int fileSum = 0;
                ArrayList<File> fileList = new ArrayList<File>();
                // Hides the shared fileMap; the scan result is handed over on the main thread.
                final HashMap<String, ArrayList<Filebean>> fileMap = new HashMap<String, ArrayList<Filebean>>();

                boolean noFile = true;

                File file = new File(mediaPath);
                // A missing or empty capture folder skips the scan, so noFile stays true and only
                // message 31 with arg1 1 is sent.
                if (file.exists()) {
                    File[] fileArray = file.listFiles();
                    if (fileArray != null && fileArray.length != 0) {
                        for (int i = 0, length = fileArray.length; i < length; i++) {
                            // Only subfolders are collected; plain files directly under mediaPath
                            // get no bean and are not counted.
                            if (fileArray[i].isDirectory()) {
                                ArrayList<Filebean> list = new ArrayList<Filebean>();
                                File[] summary = fileArray[i].listFiles();

                                if (fileArray[i].isDirectory()) {
                                    fileList.add(fileArray[i]);
                                    // Counts every entry in the folder, subfolders included;
                                    // folders of 3 and 2 entries give fileSum 5.
                                    fileSum += fileArray[i].list().length;
                                }

                                for (int j = 0; j < summary.length; j++) {
                                    Filebean bean = new Filebean();

                                    bean.setFilename(summary[j].getAbsolutePath());
                                    bean.setSelect(false);
                                    // The collection flag is read from shared preferences under
                                    // the file's absolute path, defaulting to false.
                                    boolean isCollection = MySharedPreference.getBoolean(summary[j].getAbsolutePath(), false);
                                    bean.setCollection(isCollection);
                                    bean.setVideo(false);

                                    list.add(bean);
                                }

                                fileMap.put(fileArray[i].getAbsolutePath(), list);
                            }
                        }

                        if (fileList.size() != 0) {
                            noFile = true;
                            // Stops at the first collected folder that holds at least one entry;
                            // folders that exist but are empty leave noFile true.
                            for (File eFile : fileList) {
                                if (eFile.isFile()) {
                                    noFile = false;
                                    break;
                                } else {
                                    if (eFile.isDirectory()) {
                                        File[] eFileArray = eFile.listFiles();
                                        if (eFileArray != null && eFileArray.length != 0) {
                                            noFile = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            noFile = true;
                        }
                    }
                }

                // Queued on mHandler before messages 31 and 32 are sent from this thread, so the
                // shared map is swapped in before those messages are handled.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        JVAlbumPhotoFragment.fileMap.clear();
                        JVAlbumPhotoFragment.fileMap.putAll(fileMap);
                    }
                });

                if (noFile) {
                    // Nothing is sorted or cached here; arg1 is 1, and the empty layout is shown.
                    mHandler.sendMessage(mHandler.obtainMessage(31, noFile ? 1 : 0, 0, fileList));
                } else {
                    // Sorted with the comparator below, so folders come in descending
                    // case-insensitive name order.
                    Collections.sort(fileList, comparator);

                    // Message 32 carries the total entry count in arg1 and goes out ahead of 31,
                    // so the totals are shown before the list is set.
                    Message msg = new Message();
                    msg.arg1 = fileSum;
                    msg.what = 32;
                    mHandler.sendMessage(msg);
                    mHandler.sendMessage(mHandler.obtainMessage(31, noFile ? 1 : 0, 0, fileList));

                    if (fileList != null && fileList.size() != 0) {
                        for (int i = 0, size = fileList.size(); i < size; i++) {
                            // Message 29 carries the index of the folder whose images are about to
                            // be cached; onHandler does not act on code 29.
                            mHandler.sendMessage(mHandler.obtainMessage(29, i, 0, null));

                            File[] fileArray = fileList.get(i).listFiles();
                            if (fileArray != null && fileArray.length != 0) {
                                for (int j = 0, length = fileArray.length; j < length; j++) {

                                    // Loads each file through BitmapCache on this background
                                    // thread so the adapter can take thumbnails from the cache
                                    // later.
                                    BitmapCache.getInstance().getBitmap(fileArray[j].getAbsolutePath(), media, "");

                                }
                            }
                        }

                        // Message 30 comes only after every folder has been walked and tells the
                        // adapter it may now load images.
                        mHandler.sendMessage(mHandler.obtainMessage(30));
                    }
                }
                // Sent two seconds later whether or not files were found; onHandler does not act
                // on code 98.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(98), 2000);
            } catch (Exception e) {
                // Any exception ends the scan with only a stack trace, and no further messages are
                // sent.
                e.printStackTrace();
            }
        }

    };

    /**
     * 设置右部按钮事件
     *
     * @param isEdit
     */
    private void clickRightBtn(boolean isEdit) {
        // isEdit true enters edit mode (isdelect false); false leaves it, clearing every selection
        // and the select-all flag first.
        isdelect = isEdit;
        if (isdelect) {
            isdelect = false;
            mfAdapter.setData(media, fileList, isdelect);
            mfAdapter.notifyDataSetChanged();
        } else {
            isselectall = false;
            isdelect = true;
            HashMethod();
            mfAdapter.setData(media, fileList, isdelect);
            mfAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 文件删除处理
     */
    public void deleteSelectedImage() {

        //获取所有选中的文件
        Iterator<Map.Entry<String, ArrayList<Filebean>>> iter = fileMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, ArrayList<Filebean>> entry = iter.next();
            Object key = entry.getKey();
            entry.getValue();
            for (int j = 0; j < fileMap.get(key).size(); j++) {
                if (fileMap.get(key).get(j).isSelect()) {
                    delectlist.add(fileMap.get(key).get(j).getFilename());
                }
            }
        }

        if (delectlist.size() != 0) {
            //删除
            for (int i = 0; i < delectlist.size(); i++) {
                File file = new File(delectlist.get(i));
                // The result of delete is not checked; a file that cannot be removed still counts
                // as handled.
                file.delete();
            }

            File file = new File(mediaPath);
            if (file.exists()) {
                File[] fileArray = file.listFiles();
                for (int i = 0; i < fileArray.length; i++) {
                    Log.i("TAG", fileArray[i].getAbsolutePath());
                    // Removes a top-level subfolder once its last entry is gone; plain files at
                    // that level have a null list() and are kept.
                    if (fileArray[i] != null && fileArray[i].list() != null && fileArray[i].list().length == 0) {
                        FileUtil.delete(fileArray[i]);
                    }
                }
            }
            // After a delete the fragment goes back to browse mode with zero counts, and the
            // bottom bar is hidden.
            isdelect = true;

            fileSum = 0;
            fileSelectSum = 0;
            // Replaced, not cleared: the old list may belong to a scan that is still reading it.
            fileList = new ArrayList<File>();
            delectlist.clear();

            fileBottom.setVisibility(View.GONE);
            // The reload scans on another thread and hands fileList and fileMap over on the main
            // thread. The adapter update below may still run against the list that was just cleared.
            BackgroundHandler.execute(LoadImageRunnable);
            // If the capture folder itself is now empty, the empty layout is shown at once rather
            // than waiting for message 31.
            if (file.list().length == 0) {
                noFile = true;
                noFileLayout.setVisibility(View.VISIBLE);
                fileLayout.setVisibility(View.GONE);
            }
            mfAdapter.setData(media, fileList, true);
            mfAdapter.notifyDataSetChanged();

        } else {
            // Nothing was selected, so a notice is shown and no file is touched.
            ToastUtil.show(mActivity, mActivity.getResources().getString(R.string.album_noticedelect));
        }

    }


    /**
     * Null sorts before non-null, directories before files, and within the same kind names sort
     * case-insensitively in reverse, so folders "a" and "B" give -("a" vs "B") = 1 and "B" comes
     * first.
     */
    static Comparator<File> comparator = new Comparator<File>() {
        @Override
        public int compare(File lhs, File rhs) {
            int result;
            if (lhs == null || rhs == null) {
                // Two nulls also give -1, not 0.
                result = lhs != null ? 1 : -1;
            } else if (lhs.isDirectory() && rhs.isDirectory()) {
                result = -lhs.getName().compareToIgnoreCase(rhs.getName());
            } else if (lhs.isDirectory() && !rhs.isDirectory()) {
                result = -1;
            } else if (!lhs.isDirectory() && rhs.isDirectory()) {
                result = 1;
            } else {
                result = -lhs.getName().compareToIgnoreCase(rhs.getName());
            }
            return result;

        }
    };


    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            // Acts only in edit mode: arg2 1 sends updateMenuText(false) and marks all selected,
            // arg2 0 sends true and clears the flag; any other arg2 changes no flag, but the count
            // is still posted.
            case 33:
                if (!isdelect) {
                    if (arg2 == 1) {
                        updateMenuText(false);
                        isselectall = true;
                    } else if (arg2 == 0) {
                        updateMenuText(true);
                        isselectall = false;
                    }
                    updateSelectedCount();
                }
                break;
            case 32:
                // Stores the scan total so select-all can set fileSelectSum to it.
                fileSum = arg1;
                fileSelectNum.setText(selectNum.replace("?", String.valueOf(0)));
                fileNumber.setText(totalNum.replace("?", String.valueOf(arg1)));
                break;
            case 31:
                // arg1 1 means no files; obj, when present, replaces the folder list before the
                // layout is chosen.
                noFile = arg1 == 1;
                if (obj != null) {
                    fileList = (ArrayList<File>) obj;
                }
                if (noFile) {
                    noFileLayout.setVisibility(View.VISIBLE);
                    fileLayout.setVisibility(View.GONE);
                    return;
                }

                noFileLayout.setVisibility(View.GONE);
                fileLayout.setVisibility(View.VISIBLE);
                // Image loading stays off until message 30 arrives after the cache pass, so the
                // list first shows without thumbnails.
                mfAdapter.setLoadImage(false);
                mfAdapter.setData(media, fileList, isdelect);
                mfAdapter.notifyDataSetChanged();
                fileListView.setAdapter(mfAdapter);

                break;
            case 30:// 背景线程  处理完成
                mfAdapter.setLoadImage(true);
                mfAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sends tag 2 with the current fileSelectSum so the hosting page can show how many are
     * selected.
     */
    private void updateSelectedCount() {

        AlbumEvent albumEvent = new AlbumEvent(2);
        albumEvent.setSelectedCount(fileSelectSum);
        EventBus.getDefault().post(albumEvent);
    }

    /**
     * Sends tag 5 carrying the flag it is given; the handler of message 33 passes the opposite of
     * the new select-all state.
     */
    private void updateMenuText(boolean isselectallFrag) {

        AlbumEvent albumEvent = new AlbumEvent(5);
        albumEvent.setSelectAll(isselectallFrag);
        EventBus.getDefault().post(albumEvent);
    }

    /**
     * Sends tag 6 with no data; it is posted on resume and after each delete.
     */
    private void updateMenuInit() {

        AlbumEvent albumEvent = new AlbumEvent(6);
        EventBus.getDefault().post(albumEvent);
    }

    /**
     * 设置点击左部按钮事件
     *
     * @param isSelectallFlag 是否是全选状态
     */
    private void clickLeftBtn(boolean isSelectallFlag) {
        // true selects every bean and sets fileSelectSum to fileSum; false clears all selections.
        // Either way the adapter is put into edit mode.
        isselectall = isSelectallFlag;
        //按钮状态为未选中时，点击进行全选
        if (isselectall) {
            Iterator<Map.Entry<String, ArrayList<Filebean>>> iter = fileMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, ArrayList<Filebean>> entry = iter.next();
                Object key = entry.getKey();
                entry.getValue();
                for (int j = 0; j < fileMap.get(key).size(); j++) {

                    fileMap.get(key).get(j).setSelect(true);
                }
            }
            fileSelectSum = fileSum;
            isselectall = true;

        } else {
            HashMethod();
            isselectall = false;
        }
        isdelect = false;
        mfAdapter.setData(media, fileList, isdelect);
        mfAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(AlbumEvent event) {
        // Events for other pages are ignored; setUserVisibleHint sends these same events to page
        // 0.
        if (event.getPage() == 0) {
            switch (event.getEventTag()) {
                case 0:
                    clickLeftBtn(event.isSelectAll());
                    updateSelectedCount();
                    break;
                case 3:
                    deleteSelectedImage();
                    // Posted after deleteSelectedImage has cleared the selections and started the
                    // rescan.
                    updateMenuInit();
                    break;
                case 4:
                    // The count is zeroed before the mode switch; when leaving edit mode,
                    // HashMethod zeroes it again.
                    fileSelectSum = 0;// 当前选择
                    clickRightBtn(event.isEdit());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root from its old parent so onCreateView can return it again to a
        // new container.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        // Registered in onCreateView or onResume; onResume registers again if this has run but the
        // fragment comes back.
        EventBus.getDefault().unregister(this);
    }

}
