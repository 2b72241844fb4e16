/*
 * Shows the user's devices in a RecyclerView and reacts to device and message events from
 * EventBus. setDeviceList copies DeviceUtil's list, drops devices for which RegularUtil.isOctDev
 * is true, and builds the parallel mGuids array. getDevState queries states for those guids,
 * stores each reply on its Device, then doRefreshRecyclerView pushes mDeviceList into the adapter.
 * List-item events open a delete confirmation, the edit screen, live play (directly or through a
 * channel popup), a more-functions dialog or remote playback. Before leaving for play or edit, the
 * target position and guid are recorded so onResume can evict the stale preview image and refresh
 * the list.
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
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ExtsDevOnlineInfo;
import com.dratelor.alarm.JVDevAlarmListActivity;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.Channel;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.DeviceSettingsUtil;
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

public class JVDeviceFragmentV1 extends Fragment {

    /**
     * Injected by ButterKnife.bind in onCreateView, so it is null before the first view is
     * created.
     */
    @BindView(R.id.rv_list)
    DeviceListRecyclerView mRecyclerView;

    private JacJni mJni;
    private LinearLayoutManager mLayoutManager;

    private View mRootView;

    private List<Device> mDeviceList;
    private JVMainActivity mActivity;
    /**
     * Rebuilt by setDeviceList so that entry i is the guid of mDeviceList entry i; getDevState
     * sends the whole array in one request.
     */
    private String[] mGuids;
    private Context mContext;
    private DeviceListAdapter mDeviceListAdapter;
    private ChannelListSelectAdapter mChannelListSelectAdapter;
    public String[] moreFuncNameArray;
    private MoreFuncAdapter moreFuncAdapter;
    /**
     * Matched by position with the names from more_function_array; positions 0 to 5 are the cases
     * handled in mOnItemClickListener.
     */
    public int[] moreFuncImgIdArray = new int[]{
            R.drawable.ic_sound_close,
            R.drawable.ic_more_alarm,
            R.drawable.ic_more_replay,
            R.drawable.ic_more_version,
            R.drawable.ic_more_share,
            R.drawable.ic_more_set
    };

    /**
     * Sentinel passed to doRefreshRecyclerView in place of a string resource id, meaning refresh
     * without showing the loading dialog.
     */
    private static int NO_TIP = -1;
    private CustomDialog mDeleteDialog;

    private PopupWindow mChannelsPopupWindow;
    /**
     * Set by events 4 and 14 and read later by the popup's all-connect button, which has no event
     * of its own to carry the device.
     */
    private int mClickDeviceIndex;
    private String mClickDeviceGuid;

    protected MyHandler mHandler = new MyHandler(this);

    /**
     * Adapter position (device index plus header count) of the item the user left the page from;
     * -1 means nothing pending, and onResume refreshes once and resets it.
     */
    private int mJumpItemPosition = -1;
    /**
     * Set true in onResume and false in onPause; getDevState's error callback shows its toast only
     * while this is true.
     */
    private volatile boolean isPageShow;

    /**
     * Events whose version differs from this value are ignored by handleEventBus; the same value
     * is given to both adapters so the events they post pass that check.
     */
    private final String VERSION = "V1";
    private final String TAG = JVDeviceFragmentV1.class.getSimpleName();
    /**
     * Guid whose preview image is evicted from the Fresco cache in onResume; an empty value means
     * nothing to evict.
     */
    private String mJumpPlayGuid;
    /**
     * True from showMultiFuncDialog until that dialog is dismissed; event 12 changes the menu mode
     * only while it is true.
     */
    private boolean isDialogOpen = false;
    private MoreFunctionDialog moreFunctionDialog;

    /**
     * Holds the fragment only through a WeakReference and adds no message handling of its own;
     * here it is used for postDelayed in doRefreshRecyclerView.
     */
    static protected class MyHandler extends Handler {

        private final WeakReference<Fragment> mWeakReference;

        public MyHandler(Fragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * 设备列表项点击事件的监听器
     */
    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Positions follow the rows of the more-functions menu, from 0 for sound to 5 for
            // settings.
            switch (position) {
                case 0:
                    // The adapter's mode picks the action. Mode 0 switches to mode 1 and posts
                    // event 10 carrying the device. Mode 1 does nothing. Mode 2 posts event 11
                    // with index 1, and mode 3 posts it with index 0.
                    int mode = moreFuncAdapter.getMode();
                    if (mode == 0) {
                        moreFuncAdapter.setMode(1);
                        DeviceEvent deviceEvent = new DeviceEvent(10);
                        // The device is serialized, parsed back into a new Device, and serialized
                        // again, so the event carries JSON text rather than the list's object.
                        String str = JSON.toJSONString(JSON.parseObject(JSON.toJSONString(mDeviceList.get(moreFunctionDialog.getDeviceIndex())), Device.class));
                        // Version "1" differs from VERSION, so this fragment's own DeviceEvent
                        // handler drops this event.
                        deviceEvent.setVersion("1");
                        deviceEvent.setDeviceNo(str);
                        deviceEvent.setDeviceIndex(1);
                        EventBus.getDefault().post(deviceEvent);
                    } else if (mode == 1) {
                    } else if (mode == 2) {
                        DeviceEvent deviceEvent = new DeviceEvent(11);
                        deviceEvent.setDeviceIndex(1);
                        EventBus.getDefault().post(deviceEvent);
                    } else if (mode == 3) {
                        DeviceEvent deviceEvent = new DeviceEvent(11);
                        deviceEvent.setDeviceIndex(0);
                        EventBus.getDefault().post(deviceEvent);
                    }
                    moreFuncAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    //告警

                    if (MySharedPreference.getBoolean("is_visitor")) {
                        ToastUtil.show(mActivity, R.string.guest_user_toast);
                    } else {
                        moreFunctionDialog.dismiss();
                        moreFuncAdapter.setHasNewMsg(false);
                        moreFuncAdapter.notifyDataSetChanged();
                        Intent intentAlarm = new Intent();
                        intentAlarm.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intentAlarm.setClass(mActivity, JVDevAlarmListActivity.class);
                        intentAlarm.putExtra("guid", moreFunctionDialog.getGuid());
                        intentAlarm.putExtra("nickname", moreFunctionDialog.getNickName());
                        mActivity.startActivity(intentAlarm);
                    }
                    break;
                case 2:
                    //远程回放
                    moreFunctionDialog.dismiss();
                    // Event 14 carries VERSION, so it comes back to this fragment's handler, which
                    // picks single-channel or multi-channel playback.
                    DeviceEvent deviceEvent = new DeviceEvent();
                    deviceEvent.setEventTag(14);
                    deviceEvent.setDeviceIndex(moreFunctionDialog.getDeviceIndex());
                    deviceEvent.setVersion(VERSION);
                    deviceEvent.setDeviceNo(moreFunctionDialog.getGuid());
                    EventBus.getDefault().post(deviceEvent);
                    break;
                case 3:
                    //设备版本
                    moreFunctionDialog.dismiss();
                    // The device type is read from mDeviceList at the dialog's index, so that
                    // index must still be valid when the row is tapped.
                    PlayBridgeUtil.jumpDevSettingVersion(mContext, "play", moreFunctionDialog.getGuid(), mDeviceList.get(moreFunctionDialog.getDeviceIndex()).getDevType(), getString(R.string.dev_version));
                    break;
                case 4:
                    //分享
                    moreFunctionDialog.dismiss();
                    // Shows a QR code built from the device guid and password; the host activity's
                    // listener handles its dismissal.
                    QrCodeDialog qrCodeDialog = new QrCodeDialog(mActivity);
                    qrCodeDialog.setOnDismissListener(mActivity.qrcodeOnDismiss);

                    qrCodeDialog.setAndShow(moreFunctionDialog.getGuid(), moreFunctionDialog.getPassword());
                    break;
                case 5:
                    //设置
                    moreFunctionDialog.dismiss();
                    // Opens device settings for the dialog's device and passes the visitor flag so
                    // the settings screen can restrict itself.
                    PlayBridgeUtil.jumpDevSetting(mContext, 0,
                            moreFunctionDialog.getDeviceIndex(),
                            0,
                            moreFunctionDialog.getGuid(), 0,
                            mDeviceList.get(moreFunctionDialog.getDeviceIndex()),
                            MySharedPreference.getBoolean("is_visitor"));
                    break;
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast requires the host to be JVMainActivity; any other host throws
        // ClassCastException here.
        mActivity = (JVMainActivity) context;
        // Paired with the unregister in onDetach, so events arrive for the whole time the fragment
        // is attached, even when its view is not shown.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept and reused when the view is recreated, so binding, adapter
        // creation and popup building run once per fragment instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_v1, null);
            ButterKnife.bind(this, mRootView);
            mJni = JacJni.getInstance();
            mDeviceList = new ArrayList<>();

            mRecyclerView.setHasFixedSize(false);
            mLayoutManager = new LinearLayoutManager(getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);

            mDeviceListAdapter = new DeviceListAdapter(mActivity, false);
            mDeviceListAdapter.setVersion(VERSION);
            mRecyclerView.setAdapter(mDeviceListAdapter);

            // The return value is ignored; the popup is kept in mChannelsPopupWindow and reused by
            // showChannelsSelectPopupWindow.
            buildChannelsPopupWindow();
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPageShow = true;
        // After returning from play, the cached preview image of that device is evicted so Fresco
        // reloads the new snapshot instead of showing the old one.
        if (!TextUtils.isEmpty(mJumpPlayGuid)) {
            String url = mDeviceListAdapter.getCacheKeyByGuid(mJumpPlayGuid);
            if (!TextUtils.isEmpty(url)) {
                ImagePipeline imgpipeline = Fresco.getImagePipeline();
                Uri uri = Uri.parse(url);
                imgpipeline.evictFromCache(uri);
            }
            mJumpPlayGuid = "";
        }
        // A pending jump means the user may have changed the device elsewhere, so the list is
        // refreshed once without a tip and the marker is cleared.
        if (mJumpItemPosition != -1) {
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The kept root is removed from its old parent so that onCreateView can return it again
        // without it already having a parent.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    public boolean isPageShow() {
        return isPageShow;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(DeviceEvent deviceEvent) {
        // Events tagged with another version, such as "1" from the sound action, are dropped
        // before the switch.
        if (!TextUtils.equals(deviceEvent.getVersion(), VERSION)) {
            return;
        }
        switch (deviceEvent.getEventTag()) {
            case 1:
                showDeleteDialog(deviceEvent.getDeviceNo(), deviceEvent.getDeviceIndex());
                break;
            case 3:
                // Edit: the position is stored with the adapter's header count added, so onResume
                // refreshes when the user comes back from the edit screen.
                mJumpItemPosition = deviceEvent.getDeviceIndex() + mDeviceListAdapter.getHeaderCount();
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(mActivity, JVEditDeviceActivity.class);
                intent.putExtra("guid", deviceEvent.getDeviceNo());
                mActivity.startActivity(intent);
                break;
            case 4:
                mClickDeviceIndex = deviceEvent.getDeviceIndex();
                mClickDeviceGuid = deviceEvent.getDeviceNo();
                // Play: a device with exactly one channel is opened directly on channel 0.
                // Otherwise the channel popup opens, and its all-connect button reads
                // mClickDeviceIndex and mClickDeviceGuid.
                Device device = mDeviceList.get(mClickDeviceIndex);
                MyList<Channel> channelList = device.getChannelList();

                if (channelList.size() == 1) {
                    mJumpPlayGuid = mClickDeviceGuid;
                    mJumpItemPosition = mClickDeviceIndex + mDeviceListAdapter.getHeaderCount();
                    PlayBridgeUtil.jumpPlayV1(mContext, mClickDeviceIndex, mJumpPlayGuid, 0, false);
                } else {
                    showChannelsSelectPopupWindow(deviceEvent.getDeviceNo(), mClickDeviceIndex);
                }
                break;
            case 8:
                //子item通道点击事件
                closeChannelsSelectPopupWindow();

                // A channel was picked in the popup. Only the jump position and guid are recorded
                // here, so the refresh and cache eviction happen on return.
                mJumpItemPosition = deviceEvent.getDeviceIndex() + mDeviceListAdapter.getHeaderCount();
                mJumpPlayGuid = deviceEvent.getDeviceNo();
                break;
            case 9:
                //点击item显示功能dialog
                showMultiFuncDialog(deviceEvent.getDeviceIndex(), deviceEvent.getDeviceNo(), deviceEvent.getDevicePwd(),
                        deviceEvent.getDeviceNickName(), deviceEvent.isFlag(), deviceEvent.getLocationY());
                break;
            case 12:
                // The mode travels in the device-index field; only 0 to 4 are applied, and only
                // while the more-functions dialog is open.
                int currentMode = deviceEvent.getDeviceIndex();
                if (currentMode > -1 && currentMode < 5) {
                    if (moreFuncAdapter != null) {
                        if (isDialogOpen) {
                            moreFuncAdapter.setMode(currentMode);
                            moreFuncAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 14:
                mClickDeviceIndex = deviceEvent.getDeviceIndex();
                mClickDeviceGuid = deviceEvent.getDeviceNo();
                device = mDeviceList.get(mClickDeviceIndex);
                channelList = device.getChannelList();
                // Remote playback: one channel jumps straight to playback with the Device object;
                // several channels open the channel picker with isNeedConnect set; a null or empty
                // list shows an error toast.
                if (channelList != null && channelList.size() != 0) {
                    if (channelList.size() == 1) {//到回放
                        PlayBridgeUtil.jumpRemotePlay(mActivity, "play", 0, 1, "", "", false, false, true, device);
                    } else {
                        Intent intent2 = new Intent();
                        intent2.putExtra("guid", mClickDeviceGuid);//传入要回放的GUID
                        intent2.putExtra("isNeedConnect", true);
                        intent2.setClass(getActivity(), JVChannelSelectActivity.class);
                        getActivity().startActivity(intent2);
                    }
                } else {
                    ToastUtil.show(getActivity(), R.string.connect_failed_error14);
                }
                break;

        }
    }

    /**
     * @discription 消息提示, 更新消息 icon
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(MsgEvent msgEvent) {
        // Messages with no guid, or for devices that setDeviceList filters out, are ignored.
        if (TextUtils.isEmpty(msgEvent.getGuid())
                || RegularUtil.isOctDev(msgEvent.getGuid())) {
            return;
        }
        switch (msgEvent.getEventTag()) {
            // Tags 0 and 1 turn the message icon on. updateMsgIcon returns -1 when no item
            // matches, and then no refresh is done.
            case 0:
            case 1:
                int result = mDeviceListAdapter.updateMsgIcon(msgEvent.getGuid(), true);
                if (result != -1) {
                    doRefreshRecyclerView(NO_TIP);
                }
                break;
            // Tag 2 turns the icon off and records the returned value as the jump position as-is,
            // so onResume refreshes and evicts this guid's preview.
            case 2:
                String guid = msgEvent.getGuid();
                int index = mDeviceListAdapter.updateMsgIcon(guid, false);
                mJumpItemPosition = index;
                mJumpPlayGuid = guid;
                break;
        }
    }

    /**
     * Must run after onCreateView, because the subscriber adds into mDeviceList, which
     * onCreateView creates.
     */
    public void setDeviceList() {
        if (mDeviceList != null) {
            mDeviceList.clear();
        }
        // The filter works on a copy of DeviceUtil's list, not on DeviceUtil's own list. Without a
        // scheduler, RxJava 1's Observable.from emits synchronously, so mDeviceList is complete
        // before the guid loop.
        List<Device> totalList = new ArrayList<Device>(DeviceUtil.getDeviceList());
        Observable.from(totalList).filter(new Func1<Device, Boolean>() {
            @Override
            public Boolean call(Device device) {
                return !RegularUtil.isOctDev(device.getGuid()); //不是八普第一代
            }
        }).subscribe(new Action1<Device>() {
            @Override
            public void call(Device device) {
                mDeviceList.add(device);
            }
        });
        int total = mDeviceList.size();
        mGuids = new String[total];
        for (int i = 0; i < total; i++) {
            mGuids[i] = mDeviceList.get(i).guid;
        }
    }

    /**
     * With BIG_DEVICE_DATA set and a real tip, the loading dialog shows for 100 ms before
     * notifyDataSetChanged, for example after a state query with dialog_refresh_state. NO_TIP or
     * the flag being unset refreshes at once.
     */
    public void doRefreshRecyclerView(int tipResId) {
        mDeviceListAdapter.setDeviceList(mDeviceList);
        boolean isBigDeviceData = MySharedPreference.getBoolean("BIG_DEVICE_DATA", false);
        if (isBigDeviceData && tipResId != NO_TIP) {
            mActivity.createDialog(tipResId, true);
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
     * @discription 获取所有设备的设备状态
     */
    public void getDevState(final String tag) {
        // Without guids, from setDeviceList not yet run or an empty list, no request is made and
        // no refresh happens.
        if (mGuids == null || mGuids.length == 0) {
            return;
        }
        MyLog.v("state", "\n\n##Restart(" + tag + ")##");
        mJni.getDeviceState(mGuids, new ResponseExtendListener() {
            @Override
            public void onStart() {
            }

            @Override
            public String processOriginData(String result, boolean isCache) {
                MyLog.v("state", "#=============Start===============#");
                MyLog.v("state", result);
                MyLog.v("state", "#============= End ===============#\r\n");
                // The reply is a JSON array of ExtsDevOnlineInfo; entries whose guid DeviceUtil
                // cannot resolve are skipped, and isOnline equal to 1 marks a device online.
                List<ExtsDevOnlineInfo> devStateList = JSON.parseArray(result, ExtsDevOnlineInfo.class);
                int total = devStateList.size();
                for (int i = 0; i < total; i++) {
                    String fullNo = devStateList.get(i).guid;
                    Device device = DeviceUtil.getDeviceByFullNo(fullNo);
                    if (device != null) {
                        device.onlineInfo = devStateList.get(i);
                        device.setOnline(device.onlineInfo.isOnline == 1);
                    }
                }
                return result;
            }

            @Override
            public void onSuccess(String result, boolean isCache) {
                // Success refreshes with the state tip before assigning helpers; onError also
                // assigns helpers, so that step runs on either outcome.
                doRefreshRecyclerView(R.string.dialog_refresh_state);
                MyLog.v("helper", "\n\n##Restart(" + tag + ")##");
                DeviceSettingsUtil.setHelperToDeviceList(mDeviceList);
            }

            @Override
            public void onError(int status, String result) {
                // A failure is shown only while the page is visible, so a background refresh does
                // not pop a toast over another screen.
                if (isPageShow) {
                    ToastUtil.show(mActivity, result);
                }
                MyLog.v("helper", "\n\n##Restart(" + tag + ")##");
                DeviceSettingsUtil.setHelperToDeviceList(mDeviceList);
            }
        });
    }

    /**
     * @discription 删除设备
     */
    private void deleteDevice(String guid, int index) {
        // Delete through the server. processOriginData removes the device from DeviceUtil and from
        // mDeviceList at index, deletes its scene folder, and saves the list JSON; onSuccess then
        // updates the UI.
        mJni.delDevice(guid, new ResponseExtendListener() {
            @Override
            public void onStart() {
                mActivity.createDialog(R.string.dialog_deleting, false);
            }

            @Override
            public String processOriginData(String result, boolean isCache) {
                DeviceUtil.removeDevice(mDeviceList.get(index).getGuid());
                mDeviceList.remove(index);

                // The folder path is SCENE_PATH followed by the guid and a separator, and it is
                // deleted only if it exists as a directory.
                String path = TextUtils.concat(AppConsts.SCENE_PATH, guid, File.separator).toString();
                File file = new File(path);
                if (file.exists() && file.isDirectory()) {
                    FileUtil.deleteFile(file);
                }
                DeviceUtil.updateDeviceListJson();
                return result;
            }

            @Override
            public void onSuccess(String result, boolean isCache) {
                mActivity.dismissDialog();
                ToastUtil.show(mActivity, R.string.common_delete_success);

                // The removal is announced at the plain list index, without the header count. A
                // non-empty list is then fully refreshed with a tip, while an empty list posts
                // event 5 instead.
                mDeviceListAdapter.notifyItemRemoved(index);
                if (mDeviceList.size() > 0) {
                    doRefreshRecyclerView(R.string.dialog_refresh_list);
                } else {
                    DeviceEvent deviceEvent = new DeviceEvent(5);
                    EventBus.getDefault().post(deviceEvent);
                }
            }

            @Override
            public void onError(int status, String result) {
                mActivity.dismissDialog();
                ToastUtil.show(mActivity, result);
            }
        });
    }

    /**
     * Visitors have no server call, so the local removal, folder deletion and UI update run
     * directly, in the same order as the server path's callbacks.
     */
    private void deleteDevice_visitor(String guid, int index) {
        mActivity.createDialog(R.string.dialog_deleting, false);

        //访客模式下删除设备操作需要直接处理数据，其余onSuccess内的UI执行保存不变
        mActivity.dismissDialog();
        ToastUtil.show(getActivity(), R.string.common_delete_success);

        DeviceUtil.removeDevice(mDeviceList.get(index).getGuid());
        mDeviceList.remove(index);
        mDeviceListAdapter.notifyItemRemoved(index);

        String path = TextUtils.concat(AppConsts.SCENE_PATH, guid, File.separator).toString();
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            FileUtil.deleteFile(file);
        }
        if (mDeviceList.size() > 0) {
            doRefreshRecyclerView(R.string.dialog_refresh_list);
        } else {
            DeviceEvent deviceEvent = new DeviceEvent(5);
            EventBus.getDefault().post(deviceEvent);
        }
    }

    /**
     * A new dialog is built on every call, so a fresh one is never showing; confirming picks the
     * visitor or server delete path from the is_visitor preference.
     */
    private void showDeleteDialog(final String guid, final int index) {
        if (mDeleteDialog != null) {
            mDeleteDialog = null;
        }
        mDeleteDialog = new CustomDialog.Builder(mActivity)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();

                        if (MySharedPreference.getBoolean("is_visitor")) {
                            deleteDevice_visitor(guid, index);
                        } else {
                            deleteDevice(guid, index);
                        }

                    }
                }).create();
        mDeleteDialog.setCanceledOnTouchOutside(true);
        mDeleteDialog.setCancelable(true);
        if (!mDeleteDialog.isShowing()) {
            String previewTip = getResources().getString(R.string.delete_dev_x);
            mDeleteDialog.setCustomMessage(previewTip);
            mDeleteDialog.show();
        }
    }

    private PopupWindow buildChannelsPopupWindow() {
        // Builds a new popup only when none exists or the current one is hidden, so an open popup
        // is never replaced.
        if (mChannelsPopupWindow == null || !mChannelsPopupWindow.isShowing()) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_channel, null);
            int width = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_width);
            int height = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);
            mChannelsPopupWindow = new PopupWindow(view, width, height);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_all_connect:
                            closeChannelsSelectPopupWindow();

                            ToastUtil.show(mActivity, R.string.waiting);
                            // All-connect plays every channel of the device chosen by event 4. The
                            // last argument is true here, while the single-channel path in event 4
                            // passes false.
                            mJumpItemPosition = mClickDeviceIndex + mDeviceListAdapter.getHeaderCount();
                            mJumpPlayGuid = mClickDeviceGuid;
                            PlayBridgeUtil.jumpPlayV1(mContext, mClickDeviceIndex, mJumpPlayGuid, 0, true);
                            break;
                    }
                }
            };

            view.findViewById(R.id.iv_all_connect).setOnClickListener(onClickListener);
            GridView gvChannels = (GridView) view.findViewById(R.id.gv_channels);

            mChannelListSelectAdapter = new ChannelListSelectAdapter(mActivity, 0);
            mChannelListSelectAdapter.setVersion(VERSION);
            gvChannels.setAdapter(mChannelListSelectAdapter);

            //事件拦截
            mChannelsPopupWindow.setFocusable(true);
            // 点击空白处时，隐藏掉pop窗口
            mChannelsPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            // 添加触摸外观事件
            mChannelsPopupWindow.setOutsideTouchable(true);
            // 设置PopWindow消失监听器
            mChannelsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mChannelsPopupWindow.dismiss();
                }
            });
        }
        return mChannelsPopupWindow;
    }

    private void showChannelsSelectPopupWindow(String guid, int index) {
        // Toggles the popup: if it is showing, this call only closes it.
        if (mChannelsPopupWindow == null || !mChannelsPopupWindow.isShowing()) {
            mChannelListSelectAdapter.setDataList(guid, index, mDeviceList.get(index).getChannelList());
            mChannelListSelectAdapter.notifyDataSetChanged();

            // The item's row is scrolled into view. If the tapped view's top is closer to the list
            // top than half the popup height, the list is scrolled by minus that amount, making
            // room above the item.
            mRecyclerView.scrollToPosition(index + 1);
            View view = mDeviceListAdapter.getCurrentClickView();
            int x = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_x);
            int y = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);
            int halfY = y / 2;
            if (view.getTop() < halfY) {
                mRecyclerView.scrollBy(0, 0 - halfY);
            }

            // The vertical offset centers the popup on the item. For an item 200 px high and a 400
            // px popup, the offset is -300, so the popup starts 100 px above the item's top and
            // its middle lines up with the item's middle.
            mChannelsPopupWindow.showAsDropDown(view, x, 0 - (view.getHeight() + y) / 2);
        } else {
            closeChannelsSelectPopupWindow();
        }
    }

    private void closeChannelsSelectPopupWindow() {
        if (mChannelsPopupWindow != null && mChannelsPopupWindow.isShowing()) {
            mChannelsPopupWindow.dismiss();
        }
    }

    /**
     * 显示DialogMore的方法
     *
     * @param y cardview距离顶部的距离
     */
    private void showMultiFuncDialog(int clickDeviceIndex, String guid, String password,
                                     String nickName, boolean hasNewMsg, int y) {
        // A new adapter is made on each call, starting in mode 0 with the new-message flag from
        // the event, and replaces the one event 12 and the item listener use.
        moreFuncNameArray = getResources().getStringArray(R.array.more_function_array);
        moreFuncAdapter = new MoreFuncAdapter(mActivity);
        moreFuncAdapter.setData(moreFuncNameArray, moreFuncImgIdArray);
        moreFuncAdapter.setHasNewMsg(hasNewMsg);
        moreFuncAdapter.setMode(0);//初始化功能弹出框为常规模式菜单

        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int deviceHeigh = dm.heightPixels;
        float density = dm.density;
        // Heights are turned into dp. If more than 190 dp remain below the card plus 15 dp, the
        // dialog opens below the card (flag true); otherwise it opens above it (flag false).
        int h = (int) (deviceHeigh / density);
        int getH = (int) (y / density) + 15;
        if (h - getH > 190) {
            moreFunctionDialog = new MoreFunctionDialog(mActivity);
            // Example with density 2, screen 1920 px and y 400: h is 960 and getH 215, so it goes
            // below with offset -(960 - 190 - 400 - 30), which is -340.
            moreFunctionDialog.initDialog(0, -(int) (deviceHeigh / 2 - 95.0F * density
                            - y - 15.0F * density),
                    true, moreFuncAdapter, mOnItemClickListener, clickDeviceIndex, guid, password, nickName);
        } else {
            moreFunctionDialog = new MoreFunctionDialog(mActivity);
            // Example with density 2, screen 1920 px and y 1700: getH is 865, only 95 dp are left,
            // so the offset is 1700 - 380 - 960 + 230, which is 590.
            moreFunctionDialog.initDialog(0, (int) (y - 190.0F
                            * density - deviceHeigh / 2
                            + 115.0F
                            * density),
                    false, moreFuncAdapter, mOnItemClickListener, clickDeviceIndex, guid, password, nickName);
        }
        // Dismissal clears isDialogOpen, so later event 12 mode changes are ignored, and posts
        // event 13.
        moreFunctionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isDialogOpen = false;
                DeviceEvent deviceEvent = new DeviceEvent(13);
                EventBus.getDefault().post(deviceEvent);
            }
        });
        isDialogOpen = true;
        moreFunctionDialog.show();
    }
}
