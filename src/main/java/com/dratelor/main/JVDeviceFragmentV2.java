/*
 * Shows the device tab. It builds a filtered device list from DeviceUtil and asks the native
 * layer, on background tasks, for device details and online state. The JSON results arrive through
 * setDeviceDetails and setDeviceStateV2, which update the shared Device objects and redraw the
 * RecyclerView. DeviceEvent messages tagged "V2" drive deleting, editing, channel choice, playback
 * and the more-function dialog, while MsgEvent updates the message icons. Before leaving for
 * another screen, the code records the item's position and guid so onResume can drop its cached
 * thumbnail and refresh the list.
 */
package com.dratelor.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.draneto.CloudSee.customer.R;
import com.dratelor.Jni;
import com.dratelor.acct.ExtsDevOnlineInfo;
import com.dratelor.alarm.JVDevAlarmListActivity;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.Channel;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.person.view.DeviceListRecyclerView;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseExtendListener;
import com.dratelor.view.MoreFunctionDialog;
import com.dratelor.view.QrCodeDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 首页-设备Tab新版本(V2)
 */

public class JVDeviceFragmentV2 extends Fragment {

    /**
     * Tag that a DeviceEvent must carry to be handled by handleEventBus(DeviceEvent); it is also
     * given to both adapters through setVersion.
     */
    private final String VERSION = "V2";

    /**
     * Sentinel for doRefreshRecyclerView meaning "refresh without the loading dialog".
     */
    private static int NO_TIP = -1;
    private final String TAG = JVDeviceFragmentV2.class.getSimpleName();
    @BindView(R.id.rv_device_list)
    DeviceListRecyclerView mRecyclerView;

    private Context mContext;
    private JVMainActivity mActivity;
    private DeviceListAdapter mDeviceListAdapter;
    private ChannelListSelectAdapter mChannelListSelectAdapter;
    private LinearLayoutManager mLayoutManager;
    private CustomDialog mDeleteDialog;

    private List<Device> mDeviceList;
    private JacJni mJni;
    private View mRootView;
    private PopupWindow mChannelsPopupWindow;
    /**
     * Adapter position (device index plus adapter header count) of the item the user left from; -1
     * means nothing is pending. For example, device index 2 with one header gives 3, and onResume
     * refreshes the list and resets it to -1.
     */
    private int mJumpItemPosition = -1;
    /**
     * Guid whose thumbnail entry is evicted from the Fresco cache on the next onResume; an empty
     * value means none.
     */
    private String mJumpPlayGuid;
    private SimpleTask mDetailsTask;
    private SimpleTask mOnlineTask;
    /**
     * Guid snapshot rebuilt by setDeviceList in list order; both background tasks send this array
     * to the native layer.
     */
    private String[] mGuids;
    /**
     * Set by the tag 4 and tag 14 events and read later by the popup's one-key connect button, so
     * the popup acts on the last clicked device.
     */
    private String mClickDeviceGuid;
    private int mClickDeviceIndex;

    // 更多功能弹出框
    private MoreFunctionDialog moreFunctionDialog;
    private MoreFuncAdapter moreFuncAdapter;
    public String[] moreFuncNameArray;
    /**
     * Icons paired by index with more_function_array names; the item listener handles positions 0
     * to 5, matching these six entries.
     */
    public int[] moreFuncImgIdArray = new int[]{R.drawable.ic_sound_close,
            R.drawable.ic_more_alarm, R.drawable.ic_more_replay, R.drawable
            .ic_more_version_disable, R.drawable.ic_more_share,
            R.drawable.ic_more_set};
    /**
     * Volatile because the background tasks read it in their wait loop while the main thread
     * writes it in onResume and onPause.
     */
    private volatile boolean isPageShow;
    /**
     * Lets tag 12 mode updates reach the adapter only while the more-function dialog is open; its
     * dismiss listener clears it.
     */
    private boolean isDialogOpen = false;

    /**
     * Holds the fragment only through a WeakReference; handleMessage just defers to Handler, so in
     * this class the handler only runs the delayed refresh posted by doRefreshRecyclerView.
     */
    protected static class MyHandler extends Handler {
        private final WeakReference<Fragment> mWeakReference;

        public MyHandler(Fragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    protected MyHandler mHandler = new MyHandler(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContext = context;
        // The cast requires the host to be a JVMainActivity; any other host throws
        // ClassCastException here.
        mActivity = (JVMainActivity) context;
        // Registration here pairs with the unregister call in onDetach, so events arrive only
        // while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // The root view is built once per fragment instance and reused when the view is recreated,
        // so the list, adapters and popup survive onDestroyView.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_v2, null);
            ButterKnife.bind(this, mRootView);
            mJni = JacJni.getInstance();
            mDeviceList = new ArrayList<Device>();

            mRecyclerView.setHasFixedSize(false);
            mLayoutManager = new LinearLayoutManager(getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);

            mDeviceListAdapter = new DeviceListAdapter(mActivity, false);
            mDeviceListAdapter.setVersion(VERSION);
            mRecyclerView.setAdapter(mDeviceListAdapter);
            // Built eagerly so mChannelListSelectAdapter exists before
            // showChannelsSelectPopupWindow fills it.
            buildChannelsPopupWindow();
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPageShow = true;
        // 如果上次跳转播放,刷新对应设备CacheKey
        if (!TextUtils.isEmpty(mJumpPlayGuid)) {
            // Evicting the thumbnail URI makes Fresco fetch the image again instead of showing the
            // copy cached before the jump.
            String cacheKey = mDeviceListAdapter.getCacheKeyByGuid(mJumpPlayGuid);
            if (!TextUtils.isEmpty(cacheKey)) {
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                Uri uri = Uri.parse(cacheKey);
                imagePipeline.evictFromCache(uri);
            }
            // Cleared so the eviction happens once per jump.
            mJumpPlayGuid = "";
        }
        // 所有设备列表刷新
        if (mJumpItemPosition != -1) {
            // NO_TIP keeps this refresh silent, without the loading dialog.
            doRefreshRecyclerView(NO_TIP);
            mJumpItemPosition = -1;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPageShow = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(JVDeviceFragmentV2.this);
        // Only tasks still running are cancelled; finished or already cancelled tasks are left as
        // they are.
        if (null != mDetailsTask && !mDetailsTask.isCancelled() && !mDetailsTask.isDone()) {
            mDetailsTask.cancel();
            mDetailsTask = null;
        }
        if (null != mOnlineTask && !mOnlineTask.isCancelled() && !mOnlineTask.isDone()) {
            mOnlineTask.cancel();
            mOnlineTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached root from its old parent lets onCreateView hand it to a new
        // container; Android throws IllegalStateException when adding a view that still has a
        // parent.
        if (null != mRootView) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }

    }

    public boolean isPageShow() {
        return isPageShow;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(DeviceEvent event) {
        // Events from other tab versions share the bus and are dropped here.
        if (!TextUtils.equals(event.getVersion(), VERSION)) {
            return;
        }
        switch (event.getEventTag()) {
            case 1:// 删除设备
                showDeleteDialog(event.getDeviceNo(), event.getDeviceIndex());
                break;
            case 3:// 编辑设备
                // Only records the position so the list refreshes when the user returns from the
                // edit screen.
                mJumpItemPosition = event.getDeviceIndex() + mDeviceListAdapter.getHeaderCount();
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(mActivity, JVEditDeviceActivity.class);
                intent.putExtra("guid", event.getDeviceNo());
                mActivity.startActivity(intent);
                break;
            case 4:// 打开选择通道Popupwindow
                mClickDeviceIndex = event.getDeviceIndex();
                mClickDeviceGuid = event.getDeviceNo();
                // getDeviceIndex is an index into mDeviceList; the adapter header count is added
                // only when storing mJumpItemPosition.
                Device device = mDeviceList.get(mClickDeviceIndex);
                MyList<Channel> channelList = device.getChannelList();
                if (channelList.size() == 1) {// 一通道直接跳转播放
                    mJumpPlayGuid = mClickDeviceGuid;
                    mJumpItemPosition = mClickDeviceIndex + mDeviceListAdapter.getHeaderCount();
                    // Single-channel devices play channel 0 at once; the last argument is false
                    // here but true from the one-key connect button.
                    PlayBridgeUtil.jumpPlay2(mContext, mClickDeviceIndex, mJumpPlayGuid, 0, false);
                } else {// 多通道弹出通道选择Popupwindow
                    showChannelsSelectPopupWindow(event.getDeviceNo(), mClickDeviceIndex);
                }
                break;
            case 8:// 选中某个通道
                // Closes the popup and records the jump so onResume evicts and refreshes; no
                // activity is started in this branch.
                closeChannelsSelectPopupWindow();
                mJumpItemPosition = event.getDeviceIndex() + mDeviceListAdapter.getHeaderCount();
                mJumpPlayGuid = event.getDeviceNo();
                break;
            case 9:// 多通道设备更多功能按钮单击事件
                showMultiFuncDialog(event.getDeviceIndex(), event.getDeviceNo(), event.getDevicePwd(), event.getDeviceNickName(), event.isFlag(), event.getLocationY());
                break;
            case 12:// 更多功能弹出框模式更新
                int mode = event.getDeviceIndex();
                // Only modes 0 to 4 are applied, and only while the dialog is open; any other
                // value or state is ignored.
                if (mode > -1 && mode < 5 && null != moreFuncAdapter && isDialogOpen == true) {
                    moreFuncAdapter.setMode(mode);
                    moreFuncAdapter.notifyDataSetChanged();
                }

                break;
            case 14:// 远程播放
                mClickDeviceIndex = event.getDeviceIndex();
                mClickDeviceGuid = event.getDeviceNo();
                Device device2 = mDeviceList.get(mClickDeviceIndex);
                MyList<Channel> channelList2 = device2.getChannelList();
                // With no channels the handler shows an error toast and returns without
                // navigating.
                if (channelList2 == null || channelList2.size() == 0) {
                    ToastUtil.show(getActivity(), R.string.connect_failed_error14);
                    return;
                }
                if (channelList2.size() == 1) {// 一通道直接跳转播放
                    // One channel goes straight to remote playback with the Device object itself.
                    PlayBridgeUtil.jumpRemotePlay(mActivity, "play2", 0, 1
                            , "", "", false, false, true, device2);
                } else {// 多通道跳转通道选择页
                    // Several channels open the channel selection screen, with isNeedConnect set
                    // to true.
                    Intent playIntent = new Intent();
                    playIntent.putExtra("guid", mClickDeviceGuid);
                    playIntent.putExtra("isNeedConnect", true);
                    playIntent.setClass(getActivity(), JVChannelSelectActivity.class);
                    getActivity().startActivity(playIntent);

                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(MsgEvent event) {
        // Events with an empty guid, or whose guid RegularUtil.isOctDev accepts, are ignored.
        if (TextUtils.isEmpty(event.getGuid()) || RegularUtil.isOctDev(event.getGuid())) {
            return;
        }

        switch (event.getEventTag()) {
            // Tag 0 has no break and falls through, so it is handled exactly like tag 1.
            case 0:// 线上有新消息更新UI(需要刷新列表)

            case 1:// 本地存储缩略图事件
                // The list is redrawn only when updateMsgIcon returns something other than -1.
                if (mDeviceListAdapter.updateMsgIcon(event.getGuid(), true) != -1) {
                    doRefreshRecyclerView(NO_TIP);
                }
                break;

            case 2:// 消息清0

                String guid = event.getGuid();
                // Clearing does not redraw now; the returned position and guid are stored so that
                // onResume evicts the thumbnail and, unless the position is -1, refreshes the
                // list.
                mJumpItemPosition = mDeviceListAdapter.updateMsgIcon(guid, false);
                mJumpPlayGuid = guid;
                break;
        }
    }

    /**
     * Rebuilds mDeviceList from DeviceUtil, keeping only devices whose guid passes
     * RegularUtil.isOctDev, then rebuilds mGuids. It must run after onCreateView, which creates
     * mDeviceList. Observable.from with no scheduler runs the filter and subscriber synchronously
     * on the caller's thread, so the list is complete before mGuids is built.
     */
    public void setDeviceList(boolean isNotCacheList) {
        if (null != mDeviceList) {
            mDeviceList.clear();
        }
        // Iterating a new ArrayList leaves the source list untouched while filtering.
        List<Device> totalList = new ArrayList<Device>(DeviceUtil.getDeviceList());

        Observable.from(totalList).filter(new Func1<Device, Boolean>() {
            @Override
            public Boolean call(Device device) {
                return RegularUtil.isOctDev(device.getGuid());
            }
        }).subscribe(new Action1<Device>() {
            @Override
            public void call(Device device) {
                mDeviceList.add(device);
            }
        });

        int length = mDeviceList.size();
        // A new array sized to the filtered list; an empty list yields an empty array, which both
        // request methods treat as nothing to do.
        mGuids = new String[length];
        for (int i = 0; i < length; i++) {
            mGuids[i] = mDeviceList.get(i).guid;
        }

        // 非true仅缓存
        if (isNotCacheList) {
            // With false, the list is only cached and no detail request is sent.
            getDeviceDetails();
        }
    }

    private void getDeviceDetails() {
        // Returns early on a null or empty snapshot, so no task is created.
        if (null == mGuids || 0 == mGuids.length) {
            return;
        }
        // The task spins until the page is visible and then triggers the native detail request for
        // the whole guid array; its return value is not used.
        mDetailsTask = new SimpleTask() {
            @Override
            public void doInBackground() {
                try {
                    // Thread.interrupted also clears the flag; an interrupt during the sleep is
                    // caught and only printed.
                    if (!Thread.interrupted()) {
                        // 等待Page显示
                        while (!isPageShow) {
                        }
                        ;
                        // mGuids is read after the wait ends, so a setDeviceList call made during
                        // the wait is reflected.
                        Jni.octGetDevInfoBySer(mGuids);
                        Thread.sleep(10);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish(boolean canceled) {
            }
        };
        BackgroundHandler.execute(mDetailsTask);
    }

    /**
     * Expects a JSON object with a "dev_list" array. Each item's "uoid_eid" is looked up through
     * DeviceUtil, and unknown guids are skipped. Missing int fields become 0 through fastjson's
     * getIntValue. This method does not redraw the list.
     */
    public void setDeviceDetails(String data) {
        JSONObject resJson = JSON.parseObject(data);
        JSONArray array = resJson.getJSONArray("dev_list");
        if (null != array) {
            String guid = "";
            int length = array.size();
            for (int i = 0; i < length; i++) {
                JSONObject item = array.getJSONObject(i);
                guid = item.getString("uoid_eid");

                Device device = DeviceUtil.getDeviceByFullNo(guid);

                if (null != device) {
                    device.setDevType(item.getIntValue("dev_type"));
                    device.setDevSubType(item.getIntValue("dev_sub_type"));
                    device.setSubStreamNum(item.getIntValue("sub_stream_num"));
                }
            }
            // The device list JSON is persisted once after all items, and only when the array
            // exists.
            DeviceUtil.updateDeviceListJson();
        }
    }

    /**
     * Passes mDeviceList to the adapter, then redraws. With the BIG_DEVICE_DATA preference set and
     * a real tip, for example R.string.dialog_refresh_state from setDeviceStateV2, a dialog shows
     * for 100 ms before the redraw. With NO_TIP, as onResume uses, or with the preference off, it
     * redraws at once.
     */
    public void doRefreshRecyclerView(int tipResId) {
        mDeviceListAdapter.setDeviceList(mDeviceList);
        boolean isBigDeviceData = MySharedPreference.getBoolean("BIG_DEVICE_DATA", false);

        if (isBigDeviceData && tipResId != NO_TIP) {
            mActivity.createDialog(tipResId, true);
            // The redraw waits behind the dialog so the tip is visible first; the dialog is
            // dismissed in the same runnable.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mActivity.dismissDialog();
                    mDeviceListAdapter.notifyDataSetChanged();
                }
            }, 100);
        } else {
            mDeviceListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as getDeviceDetails, but it triggers the native online-status request for
     * mGuids once the page is visible.
     */
    public void getDevState(final String tag) {
        if (null == mGuids || 0 == mGuids.length) {
            return;
        }
        mOnlineTask = new SimpleTask() {
            @Override
            public void doInBackground() {
                try {
                    if (!Thread.interrupted()) {
                        // 等待Page显示
                        while (!isPageShow) {
                        }
                        ;
                        Jni.octGetDevOnlineStatus(mGuids);
                        Thread.sleep(10);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish(boolean canceled) {
            }
        };
        BackgroundHandler.execute(mOnlineTask);
    }

    /**
     * Marks each listed device online only when "online" is exactly 1; a missing field or any
     * other value means offline. onlineInfo is created first when null, before setOnline. The list
     * redraws with a tip only when "dev_list" is present.
     */
    public void setDeviceStateV2(String data) {
        JSONObject resJson = JSON.parseObject(data);
        JSONArray array = resJson.getJSONArray("dev_list");

        if (null != array) {
            String temp = "";
            int length = array.size();
            for (int i = 0; i < length; i++) {
                JSONObject item = array.getJSONObject(i);
                temp = item.getString("uoid_eid");
                boolean isOnline = item.getIntValue("online") == 1;

                Device device = DeviceUtil.getDeviceByFullNo(temp);

                if (null != device) {
                    if (null == device.onlineInfo) {
                        device.onlineInfo = new ExtsDevOnlineInfo();
                    }
                    device.setOnline(isOnline);
                }
            }
            doRefreshRecyclerView(R.string.dialog_refresh_state);
        }
    }

    /**
     * 删除设备
     *
     * @param guid  设备guid
     * @param index 设备在列表中的位置
     */
    private void deleteDevice(final String guid, final int index) {
        // Server deletion: a deleting dialog shows on start, local state is removed in
        // processOriginData, and the UI updates in onSuccess.
        mJni.delDevice(guid, new ResponseExtendListener() {
            @Override
            public void onStart() {
                mActivity.createDialog(R.string.dialog_deleting, false);
            }

            @Override
            public String processOriginData(String data, boolean isCache) {
                // 删除缓存
                DeviceUtil.removeDevice(mDeviceList
                        .get(index).getGuid());
                mDeviceList.remove(index);
                // The scene folder path is AppConsts.SCENE_PATH plus the guid and a trailing
                // separator; it is deleted only if it exists as a directory.
                String folderPath = TextUtils.concat(AppConsts.SCENE_PATH, guid, File
                        .separator).toString();
                File folder = new File(folderPath);
                if (folder.exists() && folder.isDirectory()) {
                    FileUtil.deleteFile(folder);
                }

                DeviceUtil.updateDeviceListJson();
                return data;
            }

            @Override
            public void onSuccess(String result, boolean isCache) {
                mActivity.dismissDialog();
                ToastUtil.show(mActivity, R.string.common_delete_success);
                // 更新UI
                mDeviceListAdapter.notifyItemRemoved(index);
                if (mDeviceList.size() > 0) {
                    doRefreshRecyclerView(R.string.dialog_refresh_list);
                } else {
                    // When the last device is removed, a tag 5 DeviceEvent carrying no version is
                    // posted instead of a refresh.
                    DeviceEvent event = new DeviceEvent(5);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mActivity.dismissDialog();
                ToastUtil.show(mActivity, errorMessage);
            }
        });
    }

    /**
     * 访客用户删除设备
     *
     * @param guid
     * @param index
     */

    private void deleteDevice_visitor(final String guid, final int index) {
        // Visitor deletion is local only, with no server call. The dialog is opened and closed at
        // once, and the success toast is shown before the removal.
        mActivity.createDialog(R.string.dialog_deleting, false);
        mActivity.dismissDialog();
        ToastUtil.show(getActivity(), R.string.common_delete_success);

        // 删除缓存
        DeviceUtil.removeDevice(mDeviceList
                .get(index).getGuid());
        mDeviceList.remove(index);

        mDeviceListAdapter.notifyItemRemoved(index);

        String folderPath = TextUtils.concat(AppConsts.SCENE_PATH, guid, File
                .separator).toString();
        File folder = new File(folderPath);
        if (folder.exists() && folder.isDirectory()) {
            FileUtil.deleteFile(folder);
        }
        if (mDeviceList.size() > 0) {
            doRefreshRecyclerView(R.string.dialog_refresh_list);
        } else {
            DeviceEvent event = new DeviceEvent(5);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * 删除设备对话框
     *
     * @param deviceNo
     * @param deviceIndex
     */
    private void showDeleteDialog(final String deviceNo, final int deviceIndex) {
        // A fresh dialog is built on each call so the button callbacks capture the current
        // deviceNo and deviceIndex.
        if (null != mDeleteDialog) {
            mDeleteDialog = null;
        }

        mDeleteDialog = new CustomDialog.Builder(mActivity).setNegativeButton(R
                .string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 删除该设备
                if (MySharedPreference.getBoolean("is_visitor")) {
                    deleteDevice_visitor(deviceNo, deviceIndex);
                } else {
                    deleteDevice(deviceNo, deviceIndex);
                }
            }
        }).create();
        mDeleteDialog.setCanceledOnTouchOutside(true);
        mDeleteDialog.setCancelable(true);

        // A newly created dialog is not yet showing, so this sets the message and shows it.
        if (!mDeleteDialog.isShowing()) {
            String tips = getResources().getString(R.string.delete_dev_x);
            mDeleteDialog.setCustomMessage(tips);
            mDeleteDialog.show();
        }

    }

    /**
     * 构建通道选择popupwindow
     */
    private PopupWindow buildChannelsPopupWindow() {
        // Rebuilds the popup unless it is currently showing, then returns it. Each rebuild
        // replaces mChannelListSelectAdapter with a new adapter.
        if (null == mChannelsPopupWindow || !mChannelsPopupWindow.isShowing()) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_channel, null);
            int width = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_width);
            int height = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);
            mChannelsPopupWindow = new PopupWindow(contentView, width, height);

            // 一键连接按钮
            contentView.findViewById(R.id.iv_all_connect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 关闭Popupwindow
                    closeChannelsSelectPopupWindow();

                    // 等待信息提示Toast
                    ToastUtil.show(mActivity, R.string.waiting);

                    // 跳转播放
                    mJumpItemPosition = mClickDeviceIndex + mDeviceListAdapter.getHeaderCount();
                    mJumpPlayGuid = mClickDeviceGuid;
                    PlayBridgeUtil.jumpPlay2(mContext, mClickDeviceIndex, mJumpPlayGuid, 0, true);
                }
            });

            GridView gvChannels = (GridView) contentView.findViewById(R.id.gv_channels);
            mChannelListSelectAdapter = new ChannelListSelectAdapter(mActivity, 0);
            mChannelListSelectAdapter.setVersion(VERSION);
            gvChannels.setAdapter(mChannelListSelectAdapter);

            // Focusable with a background and outside touch enabled lets a touch outside the popup
            // or the back key dismiss it.
            mChannelsPopupWindow.setFocusable(true);
            mChannelsPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            mChannelsPopupWindow.setOutsideTouchable(true);
            mChannelsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mChannelsPopupWindow.dismiss();
                }
            });
        }
        return mChannelsPopupWindow;


    }


    // ------------------------------------ 通道选择浮层UI ------------------------------------------------
    private void showChannelsSelectPopupWindow(String channelDeviceNo, int deviceIndex) {
        // Acts as a toggle: a showing popup is closed; otherwise it is filled with the device's
        // channels and shown.
        if (null != mChannelsPopupWindow && mChannelsPopupWindow.isShowing()) {
            closeChannelsSelectPopupWindow();
        } else {
            // 传入设备guid和通道列表
            mChannelListSelectAdapter.setDataList(channelDeviceNo, deviceIndex, mDeviceList.get(deviceIndex).getChannelList());
            mChannelListSelectAdapter.notifyDataSetChanged();
            // 在显示Popupwindow之前先mRecyclerView滚动到点击位置
            mRecyclerView.scrollToPosition(deviceIndex + 1);
            // The popup is anchored to the row view the adapter reports as last clicked.
            View view = mDeviceListAdapter.getCurrentClickView();
            int xoff = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_x);
            int yoff = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);
            // minTop is half the popup height. For a 200 px popup, minTop is 100, so a row whose
            // top is at 40 makes the list scroll by -100, leaving room above it.
            int minTop = yoff / 2;
            if (view.getTop() < minTop) {
                mRecyclerView.scrollBy(0, 0 - minTop);
            }
            // A negative y offset of (row height + popup height) / 2 centres the popup on the row.
            // A 120 px row and a 200 px popup give -160, which puts the popup centre 60 px above
            // the row bottom, at the row centre.
            mChannelsPopupWindow.showAsDropDown(view, xoff, 0 - (view.getHeight() + yoff) / 2);
        }
    }

    private void closeChannelsSelectPopupWindow() {
        if (null != mChannelsPopupWindow && mChannelsPopupWindow.isShowing()) {
            mChannelsPopupWindow.dismiss();
        }
    }

    /**
     * 更多功能弹出框MoreFunctionDialog的item点击事件
     */
    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {// item事件
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions 0 to 5 follow moreFuncNameArray and moreFuncImgIdArray.
            switch (position) {
                case 0:// 声音
                    Device device = mDeviceList.get(moreFunctionDialog
                            .getDeviceIndex());
                    // Both branches only show a toast; device types 2 and 5 get the "device not
                    // supported" message, and other types get "function not supported".
                    if (device!=null && device.getDevType()==2 || device.getDevType()==5) {
                        ToastUtil.show(mContext,R.string.device_not_support_this_func);
                    } else {
                        ToastUtil.show(mContext, R.string.func_not_support);
                    }
                    break;
                case 1:// 报警

                    // Visitors get a toast and the dialog stays open.
                    if (MySharedPreference.getBoolean("is_visitor")) {
                        ToastUtil.show(mActivity,
                                R.string.guest_user_toast);
                        return;
                    }

                    moreFunctionDialog.dismiss();
                    // Clears the new-message badge in the dialog before opening the alarm list.
                    moreFuncAdapter.setHasNewMsg(false);
                    moreFuncAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setClass(mActivity, JVDevAlarmListActivity.class);
                    intent.putExtra("guid", moreFunctionDialog.getGuid());
                    intent.putExtra("nickname", moreFunctionDialog.getNickName());
                    mActivity.startActivity(intent);
                    break;
                case 2:// 录像
                    moreFunctionDialog.dismiss();
                    // Recording reuses the tag 14 remote-play path; setting VERSION makes
                    // handleEventBus accept the event.
                    DeviceEvent eventMoreFunction = new DeviceEvent();
                    eventMoreFunction.setEventTag(14);
                    eventMoreFunction.setDeviceIndex(moreFunctionDialog.getDeviceIndex());
                    eventMoreFunction.setVersion(VERSION);
                    eventMoreFunction.setDeviceNo(moreFunctionDialog.getGuid());
                    EventBus.getDefault().post(eventMoreFunction);

                    break;
                case 3:// 模式切换
                    ToastUtil.show(mContext, R.string.func_not_support);

                    break;
                case 4:// 二维码分享
                    moreFunctionDialog.dismiss();
                    QrCodeDialog qrCodeDialog = new QrCodeDialog(mActivity);
                    qrCodeDialog.setOnDismissListener(mActivity.qrcodeOnDismiss);
                    // The QR dialog is built from the device guid and password, and its dismissal
                    // is handled by the activity's listener.
                    qrCodeDialog.setAndShow(moreFunctionDialog.getGuid(), moreFunctionDialog.getPassword());

                    break;
                case 5://设置
                    Device deviceGoSetting = mDeviceList.get(moreFunctionDialog
                            .getDeviceIndex());
                    // Types 2 and 5 get a toast; other devices close the dialog and open settings,
                    // passing the visitor flag.
                    if (deviceGoSetting!=null && deviceGoSetting.getDevType()==2 || deviceGoSetting.getDevType()==5) {
                        ToastUtil.show(mContext,R.string.device_not_support_this_func);
                    } else {
                        moreFunctionDialog.dismiss();
                        PlayBridgeUtil.jumpDevSettingV2(mContext, 0, moreFunctionDialog.getDeviceIndex(), 0, moreFunctionDialog.getGuid(), 0, deviceGoSetting, MySharedPreference.getBoolean("is_visitor"));
                    }
                    break;
            }

        }
    };

    /**
     * Builds a new adapter in mode 0 for each dialog and places the dialog below the row if at
     * least 190 dp remains, otherwise above it. With density 2, screen height 1920 px and y 600,
     * getH is 315 dp, leaving 645 dp, so it opens below with dy = -(960 - 190 - 600 - 30) = -140.
     * With y 1700, getH is 865 and only 95 dp remain, so it opens above with dy = 1700 - 380 - 960
     * + 230 = 590.
     */
    private void showMultiFuncDialog(int clickDeviceIndex, String guid, String password, String nickName, boolean hasNewMsg, int y) {
        moreFuncNameArray = getResources().getStringArray(
                R.array.more_function_array);
        moreFuncAdapter = new MoreFuncAdapter(mActivity);
        moreFuncAdapter.setData(moreFuncNameArray, moreFuncImgIdArray);
        moreFuncAdapter.setHasNewMsg(hasNewMsg);
        moreFuncAdapter.setMode(0);
        WindowManager windowManager = (WindowManager) mActivity
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        // Screen height and the click y are converted from pixels to dp so the 190 dp threshold is
        // compared in a single unit.
        float screenValue = screenHeight / dm.density;
        float dvalue = dm.density;
        int getH = (int) (y / dm.density) + 15;
        if ((int) (screenValue) - getH > 190) {
            // 窗口下方够展示
            moreFunctionDialog = new MoreFunctionDialog(mActivity);
            int dy = -(int) (screenHeight / 2 - 95 * dvalue - y - 15 * dvalue);
            moreFunctionDialog.initDialog(0, dy, true, moreFuncAdapter,
                    mOnItemClickListener, clickDeviceIndex, guid, password, nickName);
        } else {
            // 窗口上方够展示
            moreFunctionDialog = new MoreFunctionDialog(mActivity);
            int dy = (int) (y - 190 * dvalue - screenHeight / 2 + 115 * dvalue);
            moreFunctionDialog.initDialog(0, dy, false, moreFuncAdapter,
                    mOnItemClickListener, clickDeviceIndex, guid, password, nickName);
        }
        // Dismissal clears isDialogOpen and posts a tag 13 DeviceEvent that carries no version.
        moreFunctionDialog
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // 关闭更多功能弹出框
                        isDialogOpen = false;
                        DeviceEvent event = new DeviceEvent(13);
                        EventBus.getDefault().post(event);
                    }
                });
        // Set before show so tag 12 mode updates that arrive once the dialog is open are applied.
        isDialogOpen = true;
        moreFunctionDialog.show();
    }

}
