/*
 * Lists downloaded video folders under the download video path and drives selecting and deleting
 * their files. Each onResume clears the shared state and runs a background scan. The scan builds a
 * sorted folder list and a map from folder path to file beans, then hands both to the main thread,
 * followed by handler messages that bind the adapter. Selection, edit mode and delete are driven
 * by AlbumEvent posts for page 2, and this fragment posts AlbumEvents back with counts and menu
 * state. The map, the file counts and the delete list are public static fields, so they are shared
 * beyond this instance.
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

public class JVAlbumDownloadVideoFragment extends BaseFragment {
    //普通列表
    private LinearLayout noFileLayout;
    private RelativeLayout fileLayout;
    private ImageView noFileLayout_image;
    private TextView noFileLayout_info;
    private ListView fileListView;

    private boolean noFile = true;
    /**
     * Keyed by a folder's absolute path; each value holds one bean per entry in that folder,
     * carrying its selected and collection flags.
     */
    public static HashMap<String,ArrayList<Filebean>> fileMap = new HashMap<String, ArrayList<Filebean>>();
    private BaseActivity baseActivity;
    private ArrayList<HashMap<String, Object>> infos;
    private String selectNum ;
    private String totalNum ;
    private View mRootView;
    /**
     * Total entries across all scanned folders, set from the scan result; clickLeftBtn copies it
     * into fileSelectSum when everything is selected.
     */
    public static int fileSum = 0;
    public static int fileSelectSum = 0;

    /**
     * True means normal browsing and false means selection mode; case 225 in onHandler only acts
     * while it is false.
     */
    private boolean isdelect = true;
    /**
     * Filled only during deleteSelectedVideo and cleared again at the end of that same call.
     */
    public static ArrayList<String> delectlist = new ArrayList<String>();

    private String media = "";
    private String mediaPath = "";

    //普通folder
    private DownloadVideoFolderAdapter mfAdapter;
    //底部
    private RelativeLayout fileBottom;
    private TextView fileCompleted;
    private TextView fileCancel;
    public static JVAlbumDownloadVideoFragment newInstance() {
        Bundle args = new Bundle();
        JVAlbumDownloadVideoFragment pageFragment = new JVAlbumDownloadVideoFragment();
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
        // The root view is inflated and EventBus registered only once; later calls return the
        // cached view, which onDestroyView detaches from its old parent.
        if (mRootView == null) {
            mediaPath = AppConsts.DOWNLOAD_VIDEO_PATH;
            media = "video";
            mRootView = inflater.inflate(R.layout.medialist_layout, container, false);
            baseActivity = (BaseActivity) getActivity();
            EventBus.getDefault().register(this);
            initUi();
        }
        return mRootView;
    }
    private TextView fileSelectNum;
    private TextView fileNumber;
    private ImageView fileSlectAll;
    private LinearLayout selectalllinear;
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
        noFileLayout_image.setImageResource(R.drawable.content_illustration_novideo_nor);
        noFileLayout_info.setText(R.string.album_no_download);
        fileListView = (ListView) mRootView.findViewById(R.id.filelistview);
        // The adapter is created here, but the list view only receives it when message 223 reports
        // files.
        mfAdapter = new DownloadVideoFolderAdapter(this);
    }

    //    文件夹
    private ArrayList<File> fileList = new ArrayList<File>();
    /**
     * Runs on a background thread; it scans into local copies, hands them to the main thread,
     * which replaces fileList and fileMap, and reports to the UI only through mHandler messages.
     */
    private Runnable LoadImageRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // These locals hide the shared fields, so the scan never touches data the main
                // thread reads.
                final ArrayList<File> fileList = new ArrayList<File>();
                final HashMap<String, ArrayList<Filebean>> fileMap = new HashMap<String, ArrayList<Filebean>>();
                int fileSum = 0;
                boolean noFile = true;
                File file = new File(mediaPath);
                if (file.exists()) {
                    File[] filearray = file.listFiles();
                    if (filearray != null&&filearray.length!=0) {
                        // Only directories directly under the media path are scanned; plain files
                        // at that level are skipped.
                        for (int i = 0, byi = filearray.length; i < byi; i++) {
                            if(filearray[i].isDirectory()){
                                ArrayList<Filebean> fName = new ArrayList<Filebean>();
                                File[] smallArray = filearray[i].listFiles();
                                File dir = filearray[i];
                                if (dir.isDirectory())
                                {
                                    fileList.add(dir);
                                    // Counts every entry in the folder, subfolders included, since
                                    // dir.list() does not filter by type.
                                    fileSum += dir.list().length;
                                }

                                for (int iX = 0, byiiX = smallArray.length; iX < byiiX; iX++) {
                                    Filebean filebean = new Filebean();
                                    filebean.setFilename(smallArray[iX].getAbsolutePath());
                                    filebean.setSelect(false);
                                    // The collection flag is read from shared preferences under
                                    // the file's absolute path and defaults to false.
                                    boolean isThreePage = MySharedPreference.getBoolean(smallArray[iX].getAbsolutePath(), false);
                                    filebean.setCollection(isThreePage);
                                    filebean.setVideo(true);
                                    fName.add(filebean);
                                }
                                fileMap.put(filearray[i].getAbsolutePath(),fName);
                            }
                        }
                        // noFile turns false as soon as one folder holding at least one entry is
                        // found; folders that are all empty leave it true.
                        if (fileList.size() != 0) {
                            noFile = true;
                            for (File eFile : fileList) {
                                if (eFile.isFile()) {
                                    noFile = false;
                                    break;
                                }
                                if (eFile.isDirectory()) {
                                    File[] eFileArray = eFile.listFiles();
                                    if (eFileArray != null && eFileArray.length != 0) {
                                        noFile = false;
                                        break;
                                    }
                                }
                            }
                        }else {
                            noFile = true;
                        }
                    }
                }
                // Sort runs before the UI is told to bind fileList, so the adapter sees the final
                // order. The shared data is replaced on the main thread, before 224 and 223.
                Collections.sort(fileList, comparator);
                final int scannedSum = fileSum;
                final boolean scannedNoFile = noFile;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        JVAlbumDownloadVideoFragment.this.fileList.clear();
                        JVAlbumDownloadVideoFragment.this.fileList.addAll(fileList);
                        JVAlbumDownloadVideoFragment.fileMap.clear();
                        JVAlbumDownloadVideoFragment.fileMap.putAll(fileMap);
                        JVAlbumDownloadVideoFragment.fileSum = scannedSum;
                        JVAlbumDownloadVideoFragment.this.noFile = scannedNoFile;
                    }
                });
                // When files exist, the message order is: 224 sets the total, 223 binds the list,
                // 221 is sent once per folder index while thumbnails are fetched, and then 222
                // switches the adapter to image loading.
                if (noFile) {
                    mHandler.sendMessage(mHandler.obtainMessage(223));
                }else {
                    Message msg = new Message();
                    msg.arg1 = fileSum;
                    msg.what = 224;
                    mHandler.sendMessage(msg);
                    mHandler.sendMessage(mHandler.obtainMessage(223));
                    if (fileList.size() != 0) {
                        for (int i = 0, byi = fileList.size(); i < byi; i++) {
                            mHandler.sendMessage(mHandler.obtainMessage(221, i, 0, null));
                            File[] filearray = fileList.get(i).listFiles();
                            if (filearray != null && filearray.length != 0) {
                                for (int iX = 0, byiiX = filearray.length; iX < byiiX; iX++) {
                                    // The returned bitmap is not used here; the calls for every
                                    // file finish before 222 is sent.
                                    BitmapCache.getInstance().getBitmap(filearray[iX].getAbsolutePath(), media, "");
                                }
                            }
                        }
                        mHandler.sendMessage(mHandler.obtainMessage(222));
                    }
                }
                mHandler.sendMessageDelayed(mHandler.obtainMessage(100), 2000);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    };
    /**
     * Orders directories before files, and names within each group in descending, case-insensitive
     * order; for folders "b" and "a", compare returns -1, so "b" comes first.
     */
    static Comparator<File> comparator = new Comparator<File>() {
        @Override
        public int compare(File f1, File f2) {
            if ((f1 != null) && (f2 != null)) {
                if ((f1.isDirectory()) && (f2.isDirectory()))
                    return -f1.getName().compareToIgnoreCase(f2.getName());

                if ((f1.isDirectory()) && (!f2.isDirectory()))
                    return -1;

                if ((f2.isDirectory()) && (!f1.isDirectory()))
                    return 1;

                return -f1.getName().compareToIgnoreCase(f2.getName());
            }

            // Reached only when at least one side is null: a non-null f1 against a null f2 gives
            // 1, so nulls sort first.
            return (f1 != null) ? 1 : -1;
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The menu is reset and every selection cleared before the map is emptied, then the count
        // and delete state are zeroed before the rescan starts.
        updateMenuInit();
        HashMethod();
        if(fileList!=null){
            fileList.clear();
        }
        if(fileMap!=null){
            fileMap.clear();
        }
        fileSum = 0;
        fileSelectSum = 0;
        isdelect = true;
        delectlist.clear();
        BackgroundHandler.execute(LoadImageRunnable);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When hidden, posts an edit-off event for page 2; this fragment's own handleEventBus
        // receives it as tag 4 and calls clickRightBtn(false), leaving selection mode if it is
        // still registered.
        if (!isVisibleToUser) {
            AlbumEvent ae = new AlbumEvent(4);
            ae.setPage(2);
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
        // Forwards notifications onto mHandler with the same what codes that onHandler switches
        // on.
        mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
    }

    /**
     * Resets the selected count and clears the selected flag on every bean in every folder.
     */
    public void HashMethod() {
        fileSelectSum = 0;
        Iterator iter = fileMap.entrySet().iterator();
        while (iter.hasNext()) {
            HashMap.Entry entry = (HashMap.Entry) iter.next();
            Object key = entry.getKey();
            for (int i = 0; i < fileMap.get(key).size(); i++) {
                fileMap.get(key).get(i).setSelect(false);
            }
        }
    }

    private boolean isselectall;

    /**
     * True selects every bean and sets the selected count to the total; false clears all. Both
     * paths enter selection mode and rebind the adapter.
     */
    private void clickLeftBtn(boolean flt) {
        isselectall = flt;
        if (isselectall) {
            Iterator iter = fileMap.entrySet().iterator();
            while (iter.hasNext()) {
                HashMap.Entry entry = (HashMap.Entry) iter.next();
                Object key = entry.getKey();
                for (int i = 0; i < fileMap.get(key).size(); i++) {
                    fileMap.get(key).get(i).setSelect(true);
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

    /**
     * True enters selection mode; false leaves it and clears every selection. The adapter is
     * rebound either way.
     */
    private void clickRightBtn(boolean flt) {
        isdelect = flt;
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
     * Gathers every selected file path, deletes those files and removes folders that became empty.
     * It then resets counts and state and starts a rescan; if nothing is selected it only shows a
     * notice.
     */
    public void deleteSelectedVideo() {
        Iterator iter = fileMap.entrySet().iterator();
        while (iter.hasNext()) {
            HashMap.Entry entry = (HashMap.Entry) iter.next();
            Object key = entry.getKey();
            for (int i = 0; i < fileMap.get(key).size(); i++) {
                if(fileMap.get(key).get(i).isSelect()){
                    delectlist.add(fileMap.get(key).get(i).getFilename());
                }
            }
        }
        if(delectlist.size()!=0){
            for (int i = 0; i < delectlist.size(); i++) {
                File file = new File(delectlist.get(i));
                file.delete();
            }
            File file = new File(mediaPath);
            if (file.exists()) {
                File[] filearray = file.listFiles();
                for (int i = 0; i < filearray.length; i++) {
                    Log.i("TAG",filearray[i].getAbsolutePath());
                    // Only folders whose listing is non-null and has zero entries are passed to
                    // FileUtil.delete, so folders that still hold files stay.
                    if(filearray[i]!=null && filearray[i].list() != null && filearray[i].list().length == 0){
                        FileUtil.delete(filearray[i]);
                    }
                }
            }
            isdelect = true;
            fileSum = 0;
            fileSelectSum = 0;
            fileList.clear();
            delectlist.clear();
            fileBottom.setVisibility(View.GONE);
            // The rescan runs in the background, so fileList stays empty when the adapter is
            // rebound just below, until the scan's results are handed over.
            BackgroundHandler.execute(LoadImageRunnable);
            // If the media folder now has no entries, the empty layout is shown at once instead of
            // waiting for the rescan's messages.
            if (file.list().length == 0) {
                noFile = true;
                noFileLayout.setVisibility(View.VISIBLE);
                fileLayout.setVisibility(View.GONE);
            }
            // Rebinds the now empty list in browsing mode; the rescan's own 223 message fills it
            // again.
            mfAdapter.setData(media, fileList, true);
            mfAdapter.notifyDataSetChanged();
        }else{
            ToastUtil.show(mActivity,mActivity.getResources().getString(R.string.album_noticedelect));
        }
    }



    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            // Sent after thumbnails were fetched, so the adapter now loads images.
            case 222:
                mfAdapter.setLoadImage(true);
                mfAdapter.notifyDataSetChanged();
                break;
            case 223:
                // noFile is set by the runnable posted before this message, so it reflects the
                // latest scan.
                if (noFile) {
                    noFileLayout.setVisibility(View.VISIBLE);
                    fileLayout.setVisibility(View.GONE);

                } else {
                    noFileLayout.setVisibility(View.GONE);
                    fileLayout.setVisibility(View.VISIBLE);
                    mfAdapter.setLoadImage(false);
                    mfAdapter.setData(media, fileList, isdelect);
                    mfAdapter.notifyDataSetChanged();
                    fileListView.setAdapter(mfAdapter);
                }
                break;
            case 224:
                // The selected count always starts at 0 after a scan; arg1 carries the total from
                // 224's message.
                fileSelectNum.setText(selectNum.replace("?", String.valueOf(0)));
                fileNumber.setText(totalNum.replace("?", String.valueOf(arg1)));
                break;
            case 225:
                if(!isdelect){
                    // arg2 of 1 means everything is selected, so the menu is told select-all is
                    // off; 0 turns it back on. Any other value leaves the menu and isselectall as
                    // they are, but the count is still posted.
                    if(arg2 ==1){
                        updateMenuText(false);
                        isselectall = true;
                    }else if(arg2 == 0){
                        updateMenuText(true);
                        isselectall = false;
                    }
                    updateSelectedCount();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void updateSelectedCount() {
        // Posts event tag 2 with the current selected count.
        AlbumEvent albumEvent = new AlbumEvent(2);
        albumEvent.setSelectedCount(fileSelectSum);
        EventBus.getDefault().post(albumEvent);
    }

    private void updateMenuText(boolean isselectallFrag) {
        // Posts event tag 5 carrying the select-all flag for the menu.
        AlbumEvent albumEvent = new AlbumEvent(5);
        albumEvent.setSelectAll(isselectallFrag);
        EventBus.getDefault().post(albumEvent);
    }

    private void updateMenuInit() {
        // Posts event tag 6 with no data, used after delete and on resume.
        AlbumEvent albumEvent = new AlbumEvent(6);
        EventBus.getDefault().post(albumEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(AlbumEvent mEvent) {
        // Only events for page 2 are handled: tag 0 selects or clears all, tag 3 deletes then
        // resets the menu, and tag 4 zeroes the count before toggling edit mode.
        if (mEvent.getPage() == 2) {
            switch (mEvent.getEventTag()) {
                case 0:
                    clickLeftBtn(mEvent.isSelectAll());
                    updateSelectedCount();
                    break;
                case 3:
                    deleteSelectedVideo();
                    updateMenuInit();
                    break;
                case 4:
                    fileSelectSum = 0;
                    clickRightBtn(mEvent.isEdit());
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root view so the next onCreateView can add the same view to a new
        // container.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        EventBus.getDefault().unregister(this);
    }
}
