/*
 * Shows the stored device list in a pull-to-refresh RecyclerView and reacts to device events, list
 * settings and LAN broadcast results. DeviceEvent and ListSettingEvent arrive through EventBus on
 * the main thread and drive clicks, deletes, edits, LAN searches and timer ticks; a popup lets the
 * user pick a layout style and order, which are stored in MySharedPreference.
 * PlayUtil.searchAllLanDev results come back through onNotify, then mHandler, then onHandler, and
 * mBroadcastCause routes them. With "addLan", new devices are collected for a pick dialog;
 * otherwise guid-to-address pairs are gathered and written into the list when the search ends.
 * Before leaving for another screen, the fragment records an adapter position and guid, and
 * onResume uses them to redraw that row and drop its cached cover.
 */
package com.dratelor.guest.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.draneto.CloudSee.guest.R;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrDefaultHandler;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandlerExtend;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.adddevice.JVAddDeviceActivity;
import com.dratelor.guest.base.BaseFragment;
import com.dratelor.bean.Channel;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.bean.DeviceListLayout;
import com.dratelor.bean.DeviceListOrder;
import com.dratelor.guest.bean.ListSettingEvent;
import com.dratelor.guest.commons.CommonUtil;
import com.dratelor.guest.commons.ConfigUtil;
import com.dratelor.guest.commons.DeviceSettingsUtil;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.guest.commons.MySharedPreference;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.guest.commons.RegularUtil;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.modularization.PlayBridgeUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.DeviceListRecyclerView;
import com.dratelor.play.tools.PlayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 我的设备
 * </p>
 */
public class JVMyDeviceFragment extends BaseFragment {

    /**
     * Tag passed to CommonUtil.printError when the background broadcast task throws.
     */
    private static final String TAG = "JVMyDeviceFragment";

    /**
     * Host activity, cast in onAttach, so the fragment must be attached to a JVMainActivity or the
     * cast throws; it supplies dialogs, the broadcast timer and the side menu.
     */
    private JVMainActivity mActivity;
    private Context mContext;
    /**
     * Inflated only once; later onCreateView calls return this same view, which onDestroyView
     * detaches from its old parent.
     */
    private View mRootView;

    @BindView(R.id.view_topbar)
    TopBarLayout mTopBarView;


    /**
     * Pull-to-refresh container; loadDeviceList checks isRefreshing to choose between ending the
     * animation and redrawing the list.
     */
    @BindView(R.id.fragment_mydevice_ptr_framelayout)
    PtrClassicFrameLayout mPtrFrame;

    //设备列表
    @BindView(R.id.fragment_mydevice_recyclerview)
    DeviceListRecyclerView mRecyclerView;
    /**
     * Adapter positions include getHeaderCount() header rows, so a device index n maps to adapter
     * position headerCount + n.
     */
    private DeviceListAdapter mDeviceListAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * List from DeviceUtil.getDeviceList(); event device indexes index this list directly, without
     * the header offset.
     */
    private List<Device> mDeviceList;

    //列表设置相关
    private PopupWindow mPopupWindow;
    /**
     * Text in the settings popup, refilled with device and channel counts every time the popup
     * opens.
     */
    private TextView mBaseInfo;
    private DeviceListLayoutAdapter mLayoutAdapter;
    private DeviceListOrderAdapter mOrderAdapter;
    /**
     * Language value read from ConfigUtil when the view is first built.
     */
    private int mLanguage;

    //刷新全部列表标志
    private static int REFRESH_ALLLIST = -1;
    //对话框显示与否设置
    private static int NO_TIP = -1;

    //通道列表选择
    private PopupWindow mChannelsPopupWindow;
    /**
     * Grid adapter inside the channel popup, given a device's channel list each time the popup
     * opens.
     */
    private ChannelListSelectAdapter mChannelListSelectAdapter;

    //点击相关
    private String mClickDeviceGuid;//指定通道播放跳转至 该设备列表跳转播放使用
    /**
     * Index into mDeviceList of the last device clicked (DeviceEvent tag 4), reused by the "all
     * connect" button in the channel popup.
     */
    private int mClickDeviceIndex;//设备列表表位
    /**
     * Value -1 means nothing is pending; otherwise it is an adapter position that onResume redraws
     * once and then resets to -1.
     */
    private int mJumpItemPosition = -1;//设置跳转位置
    /**
     * Guid of the device opened for playback; onResume evicts its cover image from Fresco's cache
     * and then clears it to "".
     */
    private String mJumpPlayGuid;//跳转全屏 取消封面缓存之用

    //布局icon res
    private int[] mLayoutIconResIds = {
            R.drawable.selector_layout_large_icon,
            R.drawable.selector_layout_small_icon
    };


    /**
     * Set by ListSettingEvent tags 2 and 0 and cleared by tags 3 and 1; the finish button saves
     * settings only when one of the two flags is true.
     */
    private boolean isOrderChange;
    private boolean isLayoutChange;


    /**
     * Devices found by a user-started LAN search; cleared when each search starts and shown in the
     * pick dialog when it ends.
     */
    private List<Device> mBroadcastDeviceList;//局域网搜索设备列表
    /**
     * Set to "addLan" while a user search runs and to "3minute" for a periodic broadcast; set to
     * "" when a user search ends or is dropped in onPause. onHandler reads it to decide which
     * branch handles each result line.
     */
    private String mBroadcastCause;//局域网搜索标志
    /**
     * Keyed by getFullNo(), so two checked rows with the same full number add only one device.
     */
    private Map<String, Device> mBroadcastAddDeviceMap;//添加对应设备存储集合
    private LanSearchListAdapter mLanSearchAdapter;
    private CustomDialog mLanSearchDialog;//局域网搜索
    private CustomDialog mNotFoundDevDialog;//没有找到设备
    private CustomDialog mDeleteDialog;//删除设备

    //下拉刷新
    private boolean isPullRefreshBegin;
    /**
     * Set when onPause drops a running user search, so that onResume starts it again once.
     */
    private boolean isLanSearchPending;

    /**
     * Keeps the context for PlayBridgeUtil and the cast activity for everything else.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (JVMainActivity) context;
    }


    /**
     * The whole build runs only while mRootView is null, so adapters, popups and the pull handler
     * are created once per fragment instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_mydevice, container, false);
            ButterKnife.bind(this, mRootView);

            // From here until onDetach, both handleEventBus methods receive events on the main
            // thread.
            EventBus.getDefault().register(this);

            // The left button toggles the side menu and the right button opens the add-device
            // screen (see mTopbarListener).
            mTopBarView.setTopBar(R.drawable.selector_center_icon, R.drawable.selector_add_icon, R.string.dev_list, mTopbarListener);


            //左侧滑可用
            mPtrFrame.disableWhenHorizontalMove(true);

            //刷新语言
            mLanguage = ConfigUtil.getLanguage();


            //局域网搜索
            mBroadcastDeviceList = new ArrayList<>();
            // Reused between searches: searchLanDev clears this map, and the pick dialog's confirm
            // button rebuilds it.
            mBroadcastAddDeviceMap = new HashMap<>();

            //设备列表
            mRecyclerView.setHasFixedSize(false);
            // Vertical linear layout; setHasFixedSize(false) above lets the list size follow its
            // rows.
            mLayoutManager = new LinearLayoutManager(getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mDeviceListAdapter = new DeviceListAdapter(mActivity, true);
            mRecyclerView.setAdapter(mDeviceListAdapter);

            //布局方式窗口
            buildPopupWindow();

            //通道选择窗口
            buildChannelsPopupWindow();

            //下拉刷新
            doPullRefreshConfig();

            //加载
            loadDeviceList();
        }

        // Same root view on every call, keeping earlier list state and adapters.
        return mRootView;
    }


    /**
     * Tells the top bar's two buttons apart by view id.
     */
    private View.OnClickListener mTopbarListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.left_btn) {
                mActivity.toggleLeftMenu();
            } else if (id == R.id.right_btn) {
                Intent intent = new Intent();
                // SINGLE_TOP reuses the add-device activity if it is already on top instead of
                // stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(v.getContext(), JVAddDeviceActivity.class);
                startActivity(intent);
            }
        }
    };

    /**
     * The order matters: a pending search restarts first, then the cover cache is evicted, then
     * the recorded row is redrawn so it reloads the fresh cover.
     */
    @Override
    public void onResume() {
        super.onResume();

        //三分钟广播
        mActivity.startTimer();

        // Resets the flag before starting, so the search restarts only once per drop.
        if (isLanSearchPending) {
            isLanSearchPending = false;
            searchLanDev();
        }

        //清楚封面图缓存
        if (!TextUtils.isEmpty(mJumpPlayGuid)) {
            // The adapter maps the guid to the cover's cache key; if no key is found, nothing is
            // evicted.
            String cacheKey = mDeviceListAdapter.getCacheKeyByGuid(mJumpPlayGuid);
            if (!TextUtils.isEmpty(cacheKey)) {
                Fresco.getImagePipeline().evictFromCache(Uri.parse(cacheKey));//只清除当前item
            }
            mJumpPlayGuid = "";
        }

        //根据位置刷新
        if (mJumpItemPosition != -1) {
            // Passing NO_TIP with a real position goes to notifyItemChanged, so only that row
            // rebinds and no dialog appears.
            doRefreshRecyclerView(mJumpItemPosition, NO_TIP);
            mJumpItemPosition = -1;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        //三分钟广播
        mActivity.stopTimer();

        // Once paused this fragment no longer gets the search callbacks, so a LAN search still
        // running never sees its end; drop it here and start it again on resume.
        if (TextUtils.equals(mBroadcastCause, "addLan")) {
            mBroadcastCause = "";
            // Closes the "searching" dialog that searchLanDev opened, since its end line will no
            // longer arrive.
            mActivity.dismissDialog();
            isLanSearchPending = true;
        }
    }

    /**
     * Unsubscribes here rather than in onDestroyView, to match the cached root view that outlives
     * each view destruction.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached view from its old container lets onCreateView return it again
        // without it still having a parent.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }


    /**
     * 加载设备
     */
    private void loadDeviceList() {
        // During a pull refresh this only ends the animation; the list is redrawn later in
        // onPtrScrollFinish, once the header has scrolled back. Otherwise the list is redrawn at
        // once.
        mDeviceList = DeviceUtil.getDeviceList();
        if (mPtrFrame != null) {
            if (mPtrFrame.isRefreshing()) {
                mPtrFrame.refreshComplete();
            } else {
                refreshDeviceList();
            }

        }
    }


    /**
     * 刷新 设备列表
     */
    private void refreshDeviceList() {
        // Redraws the whole list with the refresh tip, then starts a background broadcast only if
        // at least one device exists.
        doRefreshRecyclerView(REFRESH_ALLLIST, R.string.dialog_refresh_list);
        //开启3分钟广播
        if (mDeviceList != null && mDeviceList.size() > 0) {
            // The cause string only goes into the broadcast's log line.
            doThing3Minute("下拉刷新");
        }
    }


    /**
     * 下拉刷新配置
     */
    private void doPullRefreshConfig() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandlerExtend() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Marks that this scroll-finish follows a refresh, so onPtrScrollFinish redraws
                // only after a pull and not after every finished scroll.
                isPullRefreshBegin = true;
                loadDeviceList();
            }

            @Override
            public void onPtrScrollFinish() {
                if (isPullRefreshBegin) {
                    isPullRefreshBegin = false;
                    refreshDeviceList();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }


    /**
     * 刷新recyclerview
     *
     * @param position 设备index
     */
    private void doRefreshRecyclerView(int position, int tipResId) {
        // The adapter gets the current list before each notify, so changes made to mDeviceList or
        // a newly loaded list become visible.
        mDeviceListAdapter.setDeviceList(mDeviceList);
        if (position == REFRESH_ALLLIST) {
            // When the BIG_DEVICE_DATA preference is true and a tip is requested, a dialog is
            // shown first and the full rebind runs 100 ms later. That gives the dialog time to
            // appear, and the rebind also closes it.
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
        } else {
            // Callers pass an adapter position here, that is, the header count plus the device
            // index.
            mDeviceListAdapter.notifyItemChanged(position);
        }
    }


    /**
     * 删除设备
     *
     * @param guid  待删除设备guid
     * @param index 待删除设备列表下标
     */
    private void deleteDevice(String guid, int index) {
        //列表
        mDeviceList.remove(index);

        //同时删除该设备下所有scene文件夹
        String folderPath = TextUtils.concat(AppConsts.SCENE_PATH, guid, File.separator).toString();
        // The folder is the device's scene folder: AppConsts.SCENE_PATH, then the guid, then a
        // separator. It is deleted only if it exists as a directory.
        File folder = new File(folderPath);
        if (folder.exists() && folder.isDirectory()) {
            FileUtil.deleteFile(folder);
        }

        //改写json
        DeviceUtil.updateDeviceListJson();
        //刷新
        mDeviceListAdapter.notifyItemRemoved(index);

        // After the removal animation is queued, a full refresh rebinds the rows whose indexes
        // shifted.
        doRefreshRecyclerView(REFRESH_ALLLIST, R.string.dialog_refresh_list);
    }


    /**
     * 搜索局域网设备
     */
    private void searchLanDev() {
        // Searches only on Wi-Fi; otherwise a toast is shown and no state changes.
        if (NetWorkUtil.isWifiAvailable()) {
            mActivity.createDialog(R.string.dialog_searching, true);
            mBroadcastDeviceList.clear();
            mBroadcastAddDeviceMap.clear();
            // The cause is set before the search starts, so the first result lines already go to
            // the "addLan" branch in onHandler.
            mBroadcastCause = "addLan";
            MyLog.v("LanAdd", "##Restart##");
            PlayUtil.searchAllLanDev();
        } else {
            ToastUtil.show(mActivity, R.string.notwifi_forbid_func);
        }
    }


    /**
     * Tags: 0 and 5 redraw the whole list, 1 asks to delete, 2 starts a LAN search, 3 opens the
     * edit screen, 4 is a device click, 7 is a timer tick and 8 is a play callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(DeviceEvent event) {
        switch (event.getEventTag()) {
            case 0:
                //刷新全部列表
                if (mDeviceList == null) {
                    // Covers events that arrive before loadDeviceList has run.
                    mDeviceList = DeviceUtil.getDeviceList();
                }
                doRefreshRecyclerView(REFRESH_ALLLIST, R.string.dialog_refresh_list);
                break;
            case 3:
                //设置
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(mActivity, JVEditDeviceActivity.class);
                intent.putExtra("guid", event.getDeviceNo());
                mActivity.startActivity(intent);
                // Records the row to redraw on return; for example, with one header row and device
                // index 2, position 3 is refreshed in onResume.
                mJumpItemPosition = mDeviceListAdapter.getHeaderCount() + event.getDeviceIndex();
                break;
            case 5:
                doRefreshRecyclerView(REFRESH_ALLLIST, R.string.dialog_refresh_list);
                break;
            case 2:
                //局域网搜索设备
                searchLanDev();
                break;
            case 1:
                //删除设备
                showDeleteDialog(event.getDeviceNo(), event.getDeviceIndex());
                break;
            case 7:
                //3分钟计时通知
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    // The broadcast is skipped when there are no devices, no activity or no pull
                    // container, or while a pull refresh runs, since that refresh starts its own
                    // broadcast.
                    MyLog.e("3Minute", "[终止] 未取到设备或者设备列表为空.");
                    return;
                }
                if (mActivity == null) {
                    MyLog.e("3Minute", "[终止] Activity is null.");
                    return;
                }
                if (mPtrFrame == null) {
                    MyLog.e("3Minute", "[终止] mPtrFrame is null.");
                    return;
                }
                if (mPtrFrame.isRefreshing()) {
                    MyLog.e("3Minute", "[终止] 正在执行下拉刷新");
                    return;
                }

                // The event's attachment becomes the logged cause, with a fixed text when it is
                // empty.
                doThing3Minute(TextUtils.isEmpty(event.getAttachment()) ? "3分钟计时" : event.getAttachment());
                break;
            case 8:
                // Closes the channel popup, then records position and guid so onResume refreshes
                // that row and its cover.
                closeChannelsSelectPopupWindow();
                //点击播放回调
                mJumpItemPosition = mDeviceListAdapter.getHeaderCount() + event.getDeviceIndex();
                mJumpPlayGuid = event.getDeviceNo();
                break;
            case 4:
                //点击设备
                mClickDeviceIndex = event.getDeviceIndex();
                mClickDeviceGuid = event.getDeviceNo();
                // Uses the event index directly on mDeviceList; an index outside the list throws
                // IndexOutOfBoundsException.
                Device device = mDeviceList.get(mClickDeviceIndex);
                MyList<Channel> channelList = device.getChannelList();

                if (channelList == null || channelList.size() == 0) {
                    break;
                }

                // A single-channel device opens playback with false and records the row for
                // onResume. A multi-channel device opens with true, and no row is recorded.
                if (channelList.size() == 1) {
                    mJumpPlayGuid = mClickDeviceGuid;
                    mJumpItemPosition = mDeviceListAdapter.getHeaderCount() + mClickDeviceIndex;
                    PlayBridgeUtil.jumpPlay(mContext, mClickDeviceIndex, 0, false);
                } else {
                    PlayBridgeUtil.jumpPlay(mContext, mClickDeviceIndex, 0, true);
                }

                break;
        }
    }


    /**
     * Tags 0 and 2 mark layout or order as changed and redraw that grid; tags 1 and 3 clear the
     * marks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ListSettingEvent event) {
        switch (event.getEventTag()) {
            case 1:
                isLayoutChange = false;
                break;
            case 0:
                isLayoutChange = true;
                mLayoutAdapter.notifyDataSetChanged();
                break;
            case 3:
                isOrderChange = false;
                break;
            case 2:
                isOrderChange = true;
                mOrderAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * 创建popupwindow
     *
     * @return PopupWindow
     */
    private PopupWindow buildPopupWindow() {
        // Builds a new popup only if none exists or the current one is hidden; it is first called
        // once from onCreateView.
        if (null == mPopupWindow || !mPopupWindow.isShowing()) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_layout, null);
            mPopupWindow = new PopupWindow(contentView,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            //提示说明信息
            mBaseInfo = (TextView) contentView.findViewById(R.id.tv_base_info);

            //空白
            View emptyView = contentView.findViewById(R.id.empty);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopupWindow();
                }
            });

            //重置
            contentView.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopupWindow();
                    //恢复为默认值
                    MySharedPreference.putInt("DEVICE_LIST_LAYOUT_STYLE", DeviceUtil.getDefaultLayoutStyle());
                    MySharedPreference.putInt("DEVICE_LIST_ORDER", DeviceUtil.getDefaultOrder());

                    doRefreshRecyclerView(REFRESH_ALLLIST, R.string.dialog_setting_change);
                }
            });

            //完成
            contentView.findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the selections the adapters hold now are saved, and both values are
                    // written even if only one changed.
                    closePopupWindow();
                    //保存相关值
                    if (isOrderChange || isLayoutChange) {
                        //写入文件
                        MySharedPreference.putInt("DEVICE_LIST_LAYOUT_STYLE", mLayoutAdapter.getSelected());
                        MySharedPreference.putInt("DEVICE_LIST_ORDER", mOrderAdapter.getSelected());

                        doRefreshRecyclerView(REFRESH_ALLLIST, R.string.dialog_setting_change);
                    }
                }
            });

            //布局设置
            GridView gvLayout = (GridView) contentView.findViewById(R.id.gv_layout);
            GridView gvOrder = (GridView) contentView.findViewById(R.id.gv_order);
            String[] layoutArray = getResources().getStringArray(R.array.array_layout);
            List<DeviceListLayout> layoutList = new ArrayList<>();
            // Each entry's id is its index in R.array.array_layout, starting at 0; the order loop
            // below does the same for R.array.array_order.
            for (int i = 0, length = layoutArray.length; i < length; i++) {
                DeviceListLayout layout = new DeviceListLayout();
                layout.setLayoutId(i);//id
                layout.setName(layoutArray[i]);
                // Every layout and order entry gets the first icon resource.
                layout.setIconResId(mLayoutIconResIds[0]);
                layoutList.add(layout);
            }
            mLayoutAdapter = new DeviceListLayoutAdapter(layoutList);
            gvLayout.setAdapter(mLayoutAdapter);


            //排列顺序设置
            String[] orderArray = getResources().getStringArray(R.array.array_order);
            List<DeviceListOrder> orderList = new ArrayList<>();
            for (int i = 0, length = orderArray.length; i < length; i++) {
                DeviceListOrder order = new DeviceListOrder();
                order.setOrderId(i);
                order.setName(orderArray[i]);
                order.setIconResId(mLayoutIconResIds[0]);
                orderList.add(order);
            }
            mOrderAdapter = new DeviceListOrderAdapter(orderList);
            gvOrder.setAdapter(mOrderAdapter);


            //获取焦点
            mPopupWindow.setFocusable(true);
            //设置背景
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            //设置点击外部消失
            mPopupWindow.setOutsideTouchable(true);
            //设置 dismiss 监听
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mPopupWindow.dismiss();
                }
            });
        }
        return mPopupWindow;
    }


    /**
     * Toggles the settings popup: closes it if it is showing; otherwise fills in the counts,
     * preselects the stored layout and order, and shows it under the top bar.
     */
    @SuppressLint("StringFormatMatches")
    private void showPopupWindow() {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            closePopupWindow();
        } else {
            // The format arguments are the device count, then the total channel count.
            mBaseInfo.setText(getResources().getString(R.string.dev_setting_base_info, DeviceUtil.getCount(), DeviceUtil.getTotalChannelCount()));
            mLayoutAdapter.setDefaultSelected(DeviceUtil.getLayoutStyle());
            mOrderAdapter.setDefaultSelected(DeviceUtil.getOrder());
            //显示在标题栏下方
            mPopupWindow.showAsDropDown(mTopBarView);
        }

    }


    /**
     * 关闭PopupWindow
     */
    private void closePopupWindow() {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }


    /**
     * 创建单个通道播放选择窗口PopupWindow
     */
    private PopupWindow buildChannelsPopupWindow() {
        // Built once from onCreateView, with a size taken from dimension resources.
        if (null == mChannelsPopupWindow || !mChannelsPopupWindow.isShowing()) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_channel, null);

            int width = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_width);
            int height = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);

            mChannelsPopupWindow = new PopupWindow(contentView, width, height);

            //全部连接
            contentView.findViewById(R.id.iv_all_connect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeChannelsSelectPopupWindow();
                    // "All connect" records the row and guid for onResume before opening playback
                    // for all channels with the true flag.
                    mJumpItemPosition = mDeviceListAdapter.getHeaderCount() + mClickDeviceIndex;
                    mJumpPlayGuid = mClickDeviceGuid;
                    PlayBridgeUtil.jumpPlay(mContext, mClickDeviceIndex, 0, true);
                }
            });

            //通道列表
            GridView gvChannels = (GridView) contentView.findViewById(R.id.gv_channels);
            // Filled later by showChannelsSelectPopupWindow with the chosen device's channels.
            mChannelListSelectAdapter = new ChannelListSelectAdapter(mActivity, 0);
            gvChannels.setAdapter(mChannelListSelectAdapter);

            //获取焦点
            mChannelsPopupWindow.setFocusable(true);
            //设置背景
            mChannelsPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            //设置点击外部消失
            mChannelsPopupWindow.setOutsideTouchable(true);
            //设置 dismiss 监听
            mChannelsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mChannelsPopupWindow.dismiss();
                }
            });
        }
        return mChannelsPopupWindow;
    }

    /**
     * 展示通道播放选择窗口
     *
     * @param deviceGuid      设备guid
     * @param deviceListIndex 设备列表下标
     */
    private void showChannelsSelectPopupWindow(final String deviceGuid, final int deviceListIndex) {
        // Acts as a toggle: a showing popup is closed and nothing else happens.
        if (null != mChannelsPopupWindow && mChannelsPopupWindow.isShowing()) {
            closeChannelsSelectPopupWindow();
        } else {

            //模拟选择设备
            mChannelListSelectAdapter.setDataList(deviceGuid, deviceListIndex, mDeviceList.get(deviceListIndex).getChannelList());
            // The device index is used on mDeviceList, while the scroll below adds one row for the
            // header.
            mChannelListSelectAdapter.notifyDataSetChanged();

            //滚动至设备
            mRecyclerView.scrollToPosition(deviceListIndex + 1);

            //准备点击view选择的坐标做参考
            View view = mDeviceListAdapter.getCurrentClickView();

            // The y offset is the popup's height, used both to keep room above the row and to
            // center the popup on it.
            int xoff = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_x);
            int yoff = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);

            // If the clicked row's top is less than half a popup height from the list top, the
            // list scrolls back by that half. For example, a 200 px popup gives minTop 100, so a
            // row at top 40 scrolls the list by -100. The y offset -(rowHeight + popupHeight) / 2
            // centers the popup on the row: a 120 px row gives -160, so the popup top sits 40 px
            // above the row top.
            int minTop = yoff / 2;
            if (view.getTop() < minTop) {
                mRecyclerView.scrollBy(0, 0 - minTop);
            }

            //展示在...view的相关位置
            mChannelsPopupWindow.showAsDropDown(view, xoff, 0 - (view.getHeight() + yoff) / 2);

        }

    }


    /**
     * 关闭单个通道播放选择窗口
     */
    private void closeChannelsSelectPopupWindow() {
        // Safe to call when the popup was never shown; the play callback and "all connect" both
        // rely on that.
        if (null != mChannelsPopupWindow && mChannelsPopupWindow.isShowing()) {
            mChannelsPopupWindow.dismiss();
        }
    }


    /**
     * 删除设备
     *
     * @param deviceNo 目前使用guid
     * @param position 设备列表相关位置
     */
    private void showDeleteDialog(final String deviceNo, final int position) {

        // A new dialog is built on every call, so its listeners always capture the current guid
        // and position.
        if (null != mDeleteDialog) {
            mDeleteDialog = null;
        }

        mDeleteDialog = new CustomDialog.Builder(mActivity)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.delete,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Deletes at the index captured when the dialog was built;
                                // deleteDevice removes that index from mDeviceList.
                                deleteDevice(deviceNo, position);
                            }
                        })
                .create();
        // Touching outside or pressing back cancels the dialog without deleting.
        mDeleteDialog.setCanceledOnTouchOutside(true);
        mDeleteDialog.setCancelable(true);
        if (!mDeleteDialog.isShowing()) {
            // The dialog message is the delete_dev_x string.
            String tips = getResources().getString(R.string.delete_dev_x);
            mDeleteDialog.setCustomMessage(tips);
            mDeleteDialog.show();
        }
    }


    /**
     * 局域网搜索提示
     */
    private void showLanSearchDialog() {
        // Built once and reused; each show binds the current result list again.
        if (null == mLanSearchDialog) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lan, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            mLanSearchAdapter = new LanSearchListAdapter(view);
            recyclerView.setAdapter(mLanSearchAdapter);
            mLanSearchDialog = new CustomDialog.Builder(getContext())
                    .setTitle(R.string.str_scanlandevice)
                    .setContentView(view)
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton(R.string.sure,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    //选择添加至列库
                                    Device device;
                                    // The map is rebuilt from the rows checked now, so unchecking
                                    // a row before confirming drops it.
                                    mBroadcastAddDeviceMap.clear();
                                    int count = mBroadcastDeviceList.size();
                                    for (int i = 0; i < count; i++) {
                                        device = mBroadcastDeviceList.get(i);
                                        if (device.isChecked()) {
                                            mBroadcastAddDeviceMap.put(device.getFullNo(), device);
                                        }
                                    }

                                    int length = mBroadcastAddDeviceMap.size();
                                    if (length > 0) {
                                        // Checks capacity against the stored count plus the chosen
                                        // count: for example, 30 stored plus 3 chosen gives 33,
                                        // which must not exceed getDeviceMaxCount().
                                        int maxCount = DeviceUtil.getCount() + length;
                                        if (maxCount > DeviceUtil.getDeviceMaxCount()) {
                                            ToastUtil.show(mActivity, R.string.add_dev_most_count);
                                        } else {
                                            addDevicesByLan();
                                            // The dialog closes only after adding; when over the
                                            // limit or when nothing is chosen, it stays open with
                                            // a toast.
                                            dialog.dismiss();
                                        }
                                    } else {
                                        ToastUtil.show(mActivity, R.string.lan_devices_no_data_selected);
                                    }

                                }
                            })
                    .create();
            mLanSearchDialog.setCanceledOnTouchOutside(true);
            mLanSearchDialog.setCancelable(true);
        }
        if (!mLanSearchDialog.isShowing()) {
            // The adapter gets the current results each time the dialog opens.
            mLanSearchAdapter.setDeviceList(mBroadcastDeviceList);
            mLanSearchAdapter.notifyDataSetChanged();
            mLanSearchDialog.show();
        }
    }


    /**
     * 没找到设备提示
     */
    private void showNodFoundDevDialog() {
        // Built once; its retry button closes it and runs searchLanDev again.
        if (null == mNotFoundDevDialog) {
            mNotFoundDevDialog = new CustomDialog.Builder(mActivity)
                    .setMessage(R.string.broad_zero)
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton(
                            R.string.dialog_research,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    searchLanDev();
                                }
                            })
                    .create();
            // Outside touches are ignored, but the back key still closes the dialog.
            mNotFoundDevDialog.setCanceledOnTouchOutside(false);
            mNotFoundDevDialog.setCancelable(true);
        }
        if (!mNotFoundDevDialog.isShowing()) {
            mNotFoundDevDialog.show();
        }
    }


    /**
     * 添加局域网设备
     */
    private synchronized void addDevicesByLan() {
        // Nothing happens on a null or empty map, so no loading dialog flashes.
        if (null == mBroadcastAddDeviceMap || mBroadcastAddDeviceMap.size() == 0) {
            return;
        }
        // Every chosen device is stored inside one blocking dialog, and then the whole list is
        // redrawn once.
        mActivity.createDialog(R.string.dialog_add, false);
        for (String key : mBroadcastAddDeviceMap.keySet()) {
            addSingleDeviceByLan(mBroadcastAddDeviceMap.get(key));
        }
        mActivity.dismissDialog();
        doRefreshRecyclerView(REFRESH_ALLLIST, R.string.dialog_refresh_list);
    }

    /**
     * 单个局域网设备添加至设备库
     *
     * @param device 设备
     */
    private void addSingleDeviceByLan(Device device) {
        // Builds one Channel per reported channel: a device with 4 gets four channels, each keyed
        // by calcKey() and named as the guid, "_" and the key.
        int channelCount = device.getChannel();
        MyList<Channel> mChannelList = new MyList<>();
        for (int i = 0; i < channelCount; i++) {
            int key = mChannelList.calcKey();
            Channel channel = new Channel();
            channel.setChannel(key);
            String channelName = TextUtils.concat(device.getGuid(), "_", String.valueOf(key)).toString();
            channel.setChannelName(channelName);
            mChannelList.add(channel);
        }
        device.setChannelList(mChannelList);

        // Bind time is the current wall-clock time in milliseconds.
        device.setBindTime(System.currentTimeMillis());

        //添加至列表
        DeviceUtil.addDevice(device);
    }

//    ==========================3分钟广播 相关=============================//


    private String m3MinuteExecuteCause;

    /**
     * 执行3分钟广播
     *
     * @param cause 执行原因
     */
    private void doThing3Minute(String cause) {
        // The cause is stored in a field, which the runnable reads when it runs on the background
        // thread.
        MyLog.v("3Minute", "准备执行3分钟广播");
        m3MinuteExecuteCause = cause;
        BackgroundHandler.execute(m3MinuteRunnable);
    }

    /**
     * Lets the runnable skip a new broadcast request while an earlier one is still running.
     */
    private boolean isLocked = false;
    private Runnable m3MinuteRunnable = new Runnable() {
        @Override
        public void run() {
            // A second request during a run is dropped rather than queued.
            if (isLocked) {
                MyLog.v("3Minute", "有任务正在执行，忽略本次3分钟广播");
                return;
            }
            showDebugMsg("开始3分钟广播");
            isLocked = true;
            try {
                boolean isWifiAvailable = NetWorkUtil.isWifiAvailable();
                // A user search has priority: the cause stays "addLan" so results keep going to
                // the pick list.
                if (TextUtils.equals(mBroadcastCause, "addLan")) {
                    MyLog.v("3Minute", "局域网搜索进行中, 不执行广播");
                } else if (isWifiAvailable) {
                    MyLog.v("3Minute", "\n\n##Restart(" + m3MinuteExecuteCause + ")##");
                    // Marks the results of this search for the address-collecting branch in
                    // onHandler.
                    mBroadcastCause = "3minute";
                    PlayUtil.searchAllLanDev();
                } else {
                    MyLog.v("3Minute", "没有Wi-Fi, 不执行广播");
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.printError(TAG, e);
            }
            // Unlocked after the try/catch, so later broadcasts still run even after an exception.
            isLocked = false;
        }
    };


    /**
     * Guid to "ip:port" pairs gathered during a periodic broadcast; written into the device list
     * at the end line and then cleared.
     */
    private HashMap<String, String> mipMaps = new HashMap<String, String>();

    /**
     * Every notification goes unchanged into a Message for mHandler, so onHandler handles it on
     * the handler's thread and not the caller's.
     */
    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            // Each message with what 168 carries one JSON line in obj; "timeout" 0 marks a found
            // device, and any other value ends the search.
            case 168:
                //局域网广播结果
                JSONObject broadInfo = JSON.parseObject(obj.toString());
                int timeOut = broadInfo.getIntValue("timeout");
                if (TextUtils.equals(mBroadcastCause, "addLan")) {
                    MyLog.v("LanAdd", "Line:" + obj.toString());
                    if (timeOut == 0) {
                        // The gid is upper-cased before the number is appended, so the guid has a
                        // single letter case.
                        String gidStr = broadInfo.getString("gid").toUpperCase();
                        int noInt = broadInfo.getIntValue("no");

                        // Lines with number 0 or gid "C" are skipped; the remaining guids must
                        // also pass RegularUtil.checkYSTNum.
                        if (noInt == 0 || gidStr.equalsIgnoreCase("C")) {
                            return;
                        }

                        // The guid is the gid followed by the number, for example "AB" and 12 give
                        // "AB12".
                        String guid = gidStr + noInt;
                        if (!RegularUtil.checkYSTNum(guid)) {
                            return;
                        }

                        // Skips devices already stored and devices already collected in this
                        // search, so each guid appears once in the pick list.
                        if (DeviceUtil.isExist(guid) || DeviceUtil.isExist(guid, mBroadcastDeviceList)) {
                            return;
                        }

                        Device device = new Device();
                        device.setGuid(guid);

                        // Login values come from fixed values when
                        // OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT is set, and from the OEMConsts user
                        // and password otherwise.
                        if (OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT) {
                            device.setUser("abc");
                            device.setPwd("123");
                        } else {
                            device.setUser(OEMConsts.OEM_DEVICE_ADD_USER);
                            device.setPwd(OEMConsts.OEM_DEVICE_ADD_PWD);
                        }

                        device.setNickname(guid);
                        int channel = broadInfo.getIntValue("count");
                        // A count of 0 or less becomes 4 channels; for example, count -1 gives 4
                        // and count 8 gives 8.
                        device.setChannel(channel <= 0 ? 4 : broadInfo.getIntValue("count"));// 通道数无效时按4路处理
                        device.setIp(broadInfo.getString("ip"));
                        device.setPort(broadInfo.getIntValue("port"));
                        device.setOnline(true);

                        mBroadcastDeviceList.add(device);
                    } else {
                        // End of a user search: clears the cause so later lines go to the other
                        // branch, closes the dialog, then shows either the pick dialog or the
                        // not-found dialog.
                        mBroadcastCause = "";
                        mActivity.dismissDialog();
                        if (mBroadcastDeviceList.size() > 0) {
                            showLanSearchDialog();
                        } else {
                            showNodFoundDevDialog();
                        }
                    }
                } else {
                    // Periodic broadcast branch: it only records addresses, and its checks match
                    // the "addLan" branch apart from the duplicate test.
                    MyLog.v("3Minute", "Line:" + obj.toString());
                    if (timeOut == 0) {
                        String gid = broadInfo.getString("gid").toUpperCase();
                        int no = broadInfo.getIntValue("no");
                        String strGuid = gid + no;

                        String strIp = broadInfo.getString("ip");

                        if (no != 0 && RegularUtil.checkYSTNum(strGuid) && !gid.equalsIgnoreCase("C")) {
                            int nPort = broadInfo.getIntValue("port");
                            // A port of 0 is replaced with 9101 before being added to the ip.
                            if (nPort == 0) {
                                nPort = 9101;
                            }
                            strIp += ":" + nPort;
                            mipMaps.put(strGuid, strIp);
                        }
                    } else {
                        // At the end line the collected addresses are applied to mDeviceList, and
                        // the map is emptied for the next broadcast.
                        DeviceSettingsUtil.setIpToList(mDeviceList, mipMaps);
                        mipMaps.clear();
                    }
                }

                break;
        }
    }

}
