/*
 * Shows the user's devices in a RecyclerView and handles the actions started from each row:
 * delete, edit, play, remote playback, alarm list, settings, QR sharing and an alarm-mode switch.
 * setDeviceList copies the list from DeviceUtil and splits the GUIDs by RegularUtil.isOctDev into
 * mGuidsV1 (non-oct) and mGuidsV2 (oct). Non-oct states come back through a JacJni callback, while
 * oct requests go to static Jni calls on background SimpleTasks; setDeviceDetails and
 * setDeviceStateV2 parse "dev_list" replies for those devices. Row actions arrive as EventBus
 * DeviceEvent and MsgEvent posts on the main thread, and several of them index mDeviceList, so
 * setDeviceList must have run first. jumpItemPosition and jumpPlayGuid record the row that was
 * left for another screen, so onResume can drop its cached snapshot and redraw the list.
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
import com.dratelor.adddevice.JVQuickSettingActivity;
import com.dratelor.alarm.JVDevAlarmListActivity;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SimpleTask;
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

public class JVDeviceFragmentV0 extends Fragment {
	private final String TAG = JVDeviceFragmentV0.class.getSimpleName();
	private final String VERSION = "V0";

	private Context mContext;
	private View mRootView;

	@BindView(R.id.rv_device_list)
	DeviceListRecyclerView mRecyclerView;

	private DeviceListAdapter mDeviceListAdapter;
	private LinearLayoutManager mLayoutManager;

	/**
	 * Filled only by setDeviceList and null before it; event indexes are positions in this list,
	 * without the adapter's header rows.
	 */
	private List<Device> mDeviceList;

	/**
	 * Replaced by a new dialog on every delete request; only the latest one is kept here.
	 */
	private CustomDialog mDeleteDialog;

	/** 窗口是否可见 */
	private volatile boolean isPageShow;

	private JacJni mJni;

	/** 旧版本列表数据 */
	private String[] mGuidsV1;
	/** 新版本列表数据 */
	private String[] mGuidsV2;

	/**
	 * Kept so onDetach can cancel a request that is still pending; mOnlineTask is the same for the
	 * online-status request.
	 */
	private SimpleTask mDetailsTask;
	private SimpleTask mOnlineTask;

	/** 点击的设备GUID */
	private String mClickDeviceGuid;
	/** 点击的设备序号 */
	private int mClickDeviceIndex;

	/**
	 * Built once in onCreateView together with mChannelListSelectAdapter, which
	 * showChannelsSelectPopupWindow fills before each showing.
	 */
	private PopupWindow mChannelsPopupWindow;
	private ChannelListSelectAdapter mChannelListSelectAdapter;

	/**
	 * Used here only for the delayed notify in doRefreshRecyclerView.
	 */
	protected MyHandler mHandler = new MyHandler(this);

	/** 跳转的设备条目 */
	private int jumpItemPosition = -1;
	/** 跳转播放的设备GUID */
	private String jumpPlayGuid;

	/**
	 * Passed to doRefreshRecyclerView to refresh without the progress dialog; it has the same
	 * value, -1, that marks jumpItemPosition as unset.
	 */
	private static int NO_TIP = -1;

	/** 更多功能弹窗 */
	private MoreFunctionDialog moreFunctionDialog;
	/** 更多功能适配器 */
	private MoreFuncAdapter moreFuncAdapter;
	/** 更多功能名称 */
	public String[] moreFuncNameArray;
	/** 更多功能图标 */
	public int[] moreFuncImgIdArray = new int[] {
			R.drawable.ic_sound_close, // 屏蔽报警
			R.drawable.ic_more_alarm, // 消息列表
			R.drawable.ic_more_replay, // 远程回放
			R.drawable.ic_more_version, // 版本升级
			R.drawable.ic_more_share, // 分享
			R.drawable.ic_more_set // 设备设置
	};

	/**
	 * Set just before the more-function dialog is shown and cleared by its dismiss listener; tag
	 * 12 events change the adapter only while it is true.
	 */
	private boolean isDialogOpen = false;

	/**
	 * Same object as mContext, cast to the host type so its dialog helpers and qrcodeOnDismiss can
	 * be used.
	 */
	private JVMainActivity mActivity;

	@Override
	public void onAttach(Context context) {
		// Registration here is paired with unregister in onDetach; EventBus throws if the same
		// subscriber registers twice while still registered.
		super.onAttach(context);
		mContext = context;
		// The host activity must be a JVMainActivity, otherwise this cast throws
		// ClassCastException.
		mActivity = (JVMainActivity) context;
		EventBus.getDefault().register(this);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		// The inflated view is kept across view recreation, so binding, adapter and popup setup
		// run only on the first call; onDestroyView detaches it so it can be returned again.
		if (mRootView == null) {
			mRootView = inflater.inflate(R.layout.fragment_v1, null);
			ButterKnife.bind(this, mRootView);

			// Initialised before any preference read in this fragment, such as the visitor and
			// BIG_DEVICE_DATA flags.
			MySharedPreference.init(getActivity());

			mJni = JacJni.getInstance();

			mRecyclerView.setHasFixedSize(false);
			mLayoutManager = new LinearLayoutManager(getContext());
			mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			mRecyclerView.setLayoutManager(mLayoutManager);

			mDeviceListAdapter = new DeviceListAdapter(mActivity, false);
			mRecyclerView.setAdapter(mDeviceListAdapter);

			// The popup must exist before showChannelsSelectPopupWindow, which uses its adapter
			// without a null check.
			buildChannelsPopupWindow();
		}
		return mRootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The background tasks in getDeviceDetails and getDevState wait until this is true before
		// calling Jni; the field is volatile so those threads see the change.
		this.isPageShow = true;

		// When coming back from a screen opened for a device, its snapshot is evicted from the
		// Fresco memory and disk caches by the adapter's cache key, so the row reloads the file.
		if (!TextUtils.isEmpty(jumpPlayGuid)) {
			String cacheKey = mDeviceListAdapter.getCacheKeyByGuid(jumpPlayGuid);
			if (!TextUtils.isEmpty(cacheKey)) {
				// 清除缓存的截图，防止看到旧图
				ImagePipeline imagePipeline = Fresco.getImagePipeline();
				Uri uri = Uri.parse(cacheKey);
				imagePipeline.evictFromCache(uri);
			}
			// Cleared so the eviction happens once per jump.
			jumpPlayGuid = "";
		}
		if (jumpItemPosition != -1) {
			// -1 equals NO_TIP, so this refresh shows no progress dialog.
			doRefreshRecyclerView(-1);
			jumpItemPosition = -1;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		this.isPageShow = false;
	}

	@Override
	public void onDetach() {
		super.onDetach();

		EventBus.getDefault().unregister(this);

		// A task is cancelled only while still pending; finished or cancelled tasks are left as
		// they are.
		if (mDetailsTask != null && !mDetailsTask.isCancelled() && !mDetailsTask.isDone()) {
			mDetailsTask.cancel();
			mDetailsTask = null;
		}
		if (mOnlineTask != null && !mOnlineTask.isCancelled() && !mOnlineTask.isDone()) {
			mOnlineTask.cancel();
			mOnlineTask = null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cached root view would still have a parent when onCreateView returns it again, and
		// Android refuses to add a view that already has a parent.
		if(mRootView != null){
			((ViewGroup) mRootView.getParent()).removeView(mRootView);
		}
	}

	// 检测手机Wi-Fi，已连接则跳到一键配置页面
	private void checkApJump() {
		// An empty SSID counts as not connected; in that case the preference pair is reset so no
		// earlier SSID stays stored.
		String wifiName = RegularUtil.getConnectWifiSsid(this.getActivity());
		if (!TextUtils.isEmpty(wifiName)) {
			MySharedPreference.putBoolean("IS_AP_CHECK", true);
			MySharedPreference.putString("AP_SSID", wifiName);

			Intent intent = new Intent(this.getActivity(), JVQuickSettingActivity.class);
			intent.putExtra("isApExist", true);
			intent.putExtra("gotSsidName", wifiName);
			startActivity(intent);

		} else {
			MySharedPreference.putBoolean("IS_AP_CHECK", false);
			MySharedPreference.putString("AP_SSID", "");
		}
	}

	public boolean isPageShow() {
		return this.isPageShow;
	}

	/**
	 * Main/Setting/V1/V2按钮点击回调接口
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(DeviceEvent eventBus) {
		// Only events with a null or empty version are handled by this fragment; every event that
		// carries a version is ignored.
		if (!TextUtils.isEmpty(eventBus.getVersion())) {
			return;
		}

		switch (eventBus.getEventTag()) {
			// 删除按钮
			case 1:
				showDeleteDialog(eventBus.getDeviceNo(), eventBus.getDeviceIndex());
				break;
			// 编辑按钮
			case 3:
				// Adapter position is the list index plus header rows, e.g. index 2 with one
				// header gives 3; any value other than -1 makes onResume refresh the list.
				jumpItemPosition = eventBus.getDeviceIndex() + mDeviceListAdapter.getHeaderCount();

				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.setClass(mActivity, JVEditDeviceActivity.class);
				intent.putExtra("guid", eventBus.getDeviceNo());
				mActivity.startActivity(intent);
				break;
			// 列表播放
			case 4:
				mClickDeviceIndex = eventBus.getDeviceIndex();
				mClickDeviceGuid = eventBus.getDeviceNo();
				// The index from the event must be valid in mDeviceList, or get throws.
				final Device device = mDeviceList.get(mClickDeviceIndex);
				MyList<Channel> channelList = device.getChannelList();
				// A one-channel device plays channel 0 at once, with the oct check choosing
				// jumpPlay2 or jumpPlay; devices with more channels open JVChannelSelectActivity
				// instead.
				if (channelList.size() == 1) {
					jumpPlayGuid = mClickDeviceGuid;
					jumpItemPosition = mClickDeviceIndex + mDeviceListAdapter.getHeaderCount();
					if(RegularUtil.isOctDev(mClickDeviceGuid)){
						PlayBridgeUtil.jumpPlay2(mContext, mClickDeviceIndex, jumpPlayGuid, 0, false);
					}else{
						PlayBridgeUtil.jumpPlay(mContext, mClickDeviceIndex, jumpPlayGuid, 0, false);
					}
				} else {
					Intent playIntent = new Intent();
					playIntent.putExtra("guid", mClickDeviceGuid);
					playIntent.putExtra("deviceIndex", mClickDeviceIndex);
					playIntent.putExtra("isJumpPlay", true);
					playIntent.setClass(getActivity(), JVChannelSelectActivity.class);
					getActivity().startActivity(playIntent);
				}
				break;
			// long press
			case 9:
				showMultiFuncDialog(eventBus.getDeviceIndex(), eventBus.getDeviceNo(), eventBus.getDevicePwd(), eventBus
						.getDeviceNickName(), eventBus.isFlag(), eventBus.getLocationY());
				break;
			// 更多功能弹窗click
			case 12:
				int mode = eventBus.getDeviceIndex();
				// Only modes 0 to 4 are accepted; other values are dropped.
				if (mode > -1 && mode < 5) {
					if (moreFuncAdapter != null && isDialogOpen == true) {
						moreFuncAdapter.setMode(mode);
						// 如果浮层已经打开，那么就刷新item状态
						moreFuncAdapter.notifyDataSetChanged();
					}
				}
				break;
			// 关闭通道弹窗，记录跳转播放
			case 8:
				// Nothing is started here; the recorded position and GUID only drive the cache
				// eviction and refresh in onResume.
				closeChannelsSelectPopupWindow();
				// 跳转播放
				jumpItemPosition = eventBus.getDeviceIndex() + mDeviceListAdapter.getHeaderCount();
				// 设置跳到播放页面的guid
				jumpPlayGuid = eventBus.getDeviceNo();

				break;
			// 远程回放
			case 14:
				mClickDeviceIndex = eventBus.getDeviceIndex();
				mClickDeviceGuid = eventBus.getDeviceNo();
				final Device _device = mDeviceList.get(mClickDeviceIndex);
				MyList<Channel> _channelList = _device.getChannelList();

				// A null or empty channel list shows a toast and opens nothing.
				if (null != _channelList && _channelList.size() != 0) {
					if (_channelList.size() == 1) {
						final String pageName = RegularUtil.isOctDev(mClickDeviceGuid) ? "play2" : "play";

						// With one channel the oct check only picks the page name; the device
						// object itself is handed to remote playback.
						PlayBridgeUtil.jumpRemotePlay(mActivity, pageName, 0, 1, "", "", false, false, true, _device);
					} else {
						Intent playIntent = new Intent();
						playIntent.putExtra("guid", mClickDeviceGuid);
						playIntent.putExtra("isNeedConnect", true);
						playIntent.setClass(getActivity(), JVChannelSelectActivity.class);
						getActivity().startActivity(playIntent);
					}
				} else {
					ToastUtil.show(getActivity(), R.string.connect_failed_error14);
				}
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(MsgEvent eventBus) {
		String guid;
		switch (eventBus.getEventTag()) {
			// new message
			case 0:
			case 1:
				// updateMsgIcon returns -1 when it changed nothing, in which case no refresh is
				// done.
				int temp = mDeviceListAdapter.updateMsgIcon(eventBus.getGuid(), true);
				if (temp != -1) {
					doRefreshRecyclerView(NO_TIP);
				}
				break;
			// message viewed
			case 2:
				guid = eventBus.getGuid();
				// The returned position becomes jumpItemPosition, so onResume refreshes; a -1
				// result leaves the refresh off, while the GUID still has its snapshot evicted.
				jumpItemPosition = mDeviceListAdapter.updateMsgIcon(guid, false);

				jumpPlayGuid = guid;
				break;
		}
	}

	public void showErrorPage() {
		// Can run before onCreateView; the adapter is then created here and later reused by
		// onCreateView only if the view is not yet inflated.
		if (mDeviceListAdapter == null) {
			mDeviceListAdapter = new DeviceListAdapter(mActivity, false);
		}
		mDeviceListAdapter.setDeviceListError();
	}

	/**
	 * 设置设备列表
	 *
	 * @param isNotCacheList 是否不是缓存列表
	 */
	public void setDeviceList(boolean isNotCacheList) {
		// The same list object is cleared and refilled rather than replaced.
		if (mDeviceList != null) {
			mDeviceList.clear();
		} else {
			mDeviceList = new ArrayList<>();
		}
		mDeviceList.addAll(DeviceUtil.getDeviceList());

		final List<Device> deviceListV1 = new ArrayList<>();
		final List<Device> deviceListV2 = new ArrayList<>();

		final List<Device> totalList = DeviceUtil.getDeviceList();
		// No scheduler is set, so the Rx chain runs synchronously on this thread and deviceListV1
		// is complete before the array below is built.
		Observable.from(totalList).filter(new Func1<Device, Boolean>() {
			@Override
			public Boolean call(Device device) {
				return !RegularUtil.isOctDev(device.getGuid());
			}
		}).subscribe(new Action1<Device>() {
			@Override
			public void call(Device device) {
				deviceListV1.add(device);
			}
		});

		int length = deviceListV1.size();
		mGuidsV1 = new String[length];
		for (int i = 0; i < length; i++) {
			mGuidsV1[i] = deviceListV1.get(i).guid;
		}
		// The oct devices are the total minus the non-oct ones, e.g. total [A, B, C] with only B
		// oct gives V1 guids [A, C] and V2 guids [B].
		deviceListV2.addAll(totalList);
		deviceListV2.removeAll(deviceListV1);

		length = deviceListV2.size();
		mGuidsV2 = new String[length];
		for (int i = 0; i < length; i++) {
			mGuidsV2[i] = deviceListV2.get(i).guid;
		}

		// Only a list that is not from cache triggers the oct details request.
		if (isNotCacheList) {
			getDeviceDetails();
		}
	}

	/**
	 * 请求设备详细信息
	 */
	private void getDeviceDetails() {
		// Does nothing when there are no oct devices.
		if (mGuidsV2 == null || mGuidsV2.length == 0) {
			return;
		}

		mDetailsTask = new SimpleTask() {
			@Override
			public void doInBackground() {
				try {
					// Thread.interrupted also clears the interrupt flag; an interrupted task skips
					// the call.
					if (!Thread.interrupted()) {
						while (!isPageShow) {
						}
						// Issues the request only; this method reads no reply.
						Jni.octGetDevInfoBySer(mGuidsV2);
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
	 * 设置设备详细信息
	 *
	 * @param data 设备详细信息jsonString
	 */
	public void setDeviceDetails(String data) {
		JSONObject baseJson = JSON.parseObject(data);
		// Items are matched to devices by "uoid_eid"; GUIDs not in DeviceUtil are skipped, and
		// fastjson's getIntValue gives 0 for a missing key.
		JSONArray stateArray = baseJson.getJSONArray("dev_list");
		if (stateArray != null) {
			int length = stateArray.size();
			for (int i = 0; i < length; i++) {
				JSONObject item = stateArray.getJSONObject(i);
				String guid = item.getString("uoid_eid");
				Device device = DeviceUtil.getDeviceByFullNo(guid);
				if (device != null) {
					device.setDevType(item.getIntValue("dev_type"));
					device.setDevSubType(item.getIntValue("dev_sub_type"));
					device.setSubStreamNum(item.getIntValue("sub_stream_num"));
				}
			}
			// The updated types are saved, but the list is not redrawn here.
			DeviceUtil.updateDeviceListJson();
		}
	}

	/**
	 * 刷新列表
	 *
	 * @param strId 提示文字的string id
	 */
	public void doRefreshRecyclerView(int strId) {
		if (mDeviceListAdapter == null) {
			mDeviceListAdapter = new DeviceListAdapter(mActivity, false);
		}
		// The adapter is always given the current mDeviceList before notifying.
		mDeviceListAdapter.setDeviceList(mDeviceList);

		// With BIG_DEVICE_DATA set and a real tip id, a progress dialog is shown and the notify is
		// delayed by 100 ms, then the dialog is dismissed; otherwise the adapter is notified at
		// once.
		boolean isBigDeviceData = MySharedPreference.getBoolean("BIG_DEVICE_DATA", false);
		if (isBigDeviceData && strId != NO_TIP && mActivity != null) {
			mActivity.createDialog(strId, true);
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
	 * 请求设备最新状态
	 * 
	 * @param tag
	 *            标记字符
	 */
	public void getDevState(final String tag) {
		// Non-oct devices go through JacJni with a callback; the state string tag is only written
		// to the log.
		if (mGuidsV1 != null && mGuidsV1.length > 0) {
			MyLog.v("state", "\n\n##Restart(" + tag + ")##");

			mJni.getDeviceState(mGuidsV1, new ResponseExtendListener() {
				@Override
				public void onStart() {
				}

				@Override
				public String processOriginData(String result, boolean isLocalResp) {
					MyLog.v("state", "#=============Start===============#");
					MyLog.v("state", result);
					MyLog.v("state", "#============= End ===============#\r\n");

					// 解析
					List<ExtsDevOnlineInfo> devStateList = JSON.parseArray(result, ExtsDevOnlineInfo.class);

					int length = devStateList.size();
					for (int i = 0; i < length; i++) {
						String guid = devStateList.get(i).guid;
						Device device = DeviceUtil.getDeviceByFullNo(guid);
						if (device != null) {
							device.onlineInfo = devStateList.get(i);
							device.setOnline(device.onlineInfo.isOnline == 1);
						}
					}
					return result;
				}

				@Override
				public void onSuccess(String responoString, boolean isLocalResp) {
					// A successful reply redraws the list with the refresh tip, and helpers are
					// set on the list after both success and error.
					doRefreshRecyclerView(R.string.dialog_refresh_state);

					MyLog.v("helper", "\n\n##Restart(" + tag + ")##");
					DeviceSettingsUtil.setHelperToDeviceList(mDeviceList);
				}

				@Override
				public void onError(int errno, String error) {
					// The error toast is shown only while the page is visible.
					if (isPageShow) {
						ToastUtil.show(mActivity, error);
					}

					MyLog.v("helper", "\n\n##Restart(" + tag + ")##");
					DeviceSettingsUtil.setHelperToDeviceList(mDeviceList);
				}
			});
		}

		// 新版本设备刷新
		if (mGuidsV2 != null && mGuidsV2.length > 0) {
			mOnlineTask = new SimpleTask() {
				@Override
				public void doInBackground() {
					try {
						if (!Thread.interrupted()) {
							while (!isPageShow) {
							}

							// A single oct GUID is sent as two entries, itself and "1" plus
							// itself, e.g. "X" becomes {"X", "1X"}; two or more are sent as they
							// are.
							if (mGuidsV2.length == 1) {
								String[] mGuidsV2Add = {mGuidsV2[0], "1" + mGuidsV2[0]};
								Jni.octGetDevOnlineStatus(mGuidsV2Add);
							} else {
								Jni.octGetDevOnlineStatus(mGuidsV2);
							}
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
	}

	/**
	 * 设置设备状态
	 * 
	 */
	public void setDeviceStateV2(String data) {
		// Online is true only when "online" equals 1; matched devices without onlineInfo get an
		// empty ExtsDevOnlineInfo, so they hold one as non-oct devices do after getDevState.
		JSONObject baseJson = JSON.parseObject(data);
		JSONArray stateArray = baseJson.getJSONArray("dev_list");
		if (stateArray != null) {
			int length = stateArray.size();
			for (int i = 0; i < length; i++) {
				JSONObject item = stateArray.getJSONObject(i);
				String guid = item.getString("uoid_eid");
				boolean isOnline = item.getIntValue("online") == 1;
				Device device = DeviceUtil.getDeviceByFullNo(guid);
				if (device != null) {
					if (device.onlineInfo == null) {
						device.onlineInfo = new ExtsDevOnlineInfo();
					}
					device.setOnline(isOnline);
				}
			}
			// Redraws with the refresh tip only when a "dev_list" array was present.
			doRefreshRecyclerView(R.string.dialog_refresh_state);
		}
	}

	/**
	 * 删除设备
	 * 
	 * @param guid
	 *            设备guid
	 * @param index
	 *            设备序号
	 */
	private void deleteDevice(final String guid, final int index) {
		// The local copy is changed only after the server reply, inside processOriginData: the
		// device leaves DeviceUtil and mDeviceList by index, its SCENE_PATH/guid/ snapshot folder
		// is deleted, and the list is saved.
		mJni.delDevice(guid, new ResponseExtendListener() {
			@Override
			public void onStart() {
				// The deleting dialog shown here is dismissed in both onSuccess and onError.
				mActivity.createDialog(R.string.dialog_deleting, false);
			}

			@Override
			public String processOriginData(String result, boolean isLocalResp) {
				// index must still point at the same device when the reply arrives, because
				// removal is by position.
				DeviceUtil.removeDevice(mDeviceList.get(index).getGuid());
				mDeviceList.remove(index);

				// 将缓存的设备截图删除
				String cacheImage2Del = TextUtils.concat(AppConsts.SCENE_PATH, guid, File.separator).toString();
				File folder = new File(cacheImage2Del);
				if (folder.exists() && folder.isDirectory()) {
					FileUtil.deleteFile(folder);
				}

				DeviceUtil.updateDeviceListJson();
				return result;
			}

			@Override
			public void onSuccess(String responoString, boolean isLocalResp) {
				mActivity.dismissDialog();
				ToastUtil.show(mActivity, R.string.common_delete_success);

				mDeviceListAdapter.notifyItemRemoved(index);

				doRefreshRecyclerView(R.string.dialog_refresh_list);
			}

			@Override
			public void onError(int errno, String error) {
				mActivity.dismissDialog();
				ToastUtil.show(mActivity, error);
			}
		});
	}

	private void deleteDevice_visitor(final String guid, final int index) {
		// Visitor deletion is local only; no request is sent, so success is reported at once.
		mActivity.createDialog(R.string.dialog_deleting, false);
		mActivity.dismissDialog();
		ToastUtil.show(getActivity(), R.string.common_delete_success);

		DeviceUtil.removeDevice(mDeviceList.get(index).getGuid());
		mDeviceList.remove(index);
		mDeviceListAdapter.notifyItemRemoved(index);

		// 将缓存的设备截图删除
		String cacheImage2Del = TextUtils.concat(AppConsts.SCENE_PATH, guid, File.separator).toString();
		File folder = new File(cacheImage2Del);
		if (folder.exists() && folder.isDirectory()) {
			FileUtil.deleteFile(folder);
		}

		// An emptied list posts a DeviceEvent tagged 5 instead of a refresh.
		if (mDeviceList.size() > 0) {
			doRefreshRecyclerView(R.string.dialog_refresh_list);
		} else {
			// 根据上下文做相应的切换
			DeviceEvent event = new DeviceEvent(5);
			EventBus.getDefault().post(event);
		}
	}

	/**
	 * 设备删除提示
	 *
	 * @param guid
	 *            设备guid
	 * @param index
	 *            设备序号
	 */
	private void showDeleteDialog(final String guid, final int index) {
		if (mDeleteDialog != null) {
			mDeleteDialog = null;
		}
		mDeleteDialog = new CustomDialog.Builder(mActivity).setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The "is_visitor" preference picks the local delete or the request through
				// JacJni.
				if (MySharedPreference.getBoolean("is_visitor")) {
					deleteDevice_visitor(guid, index);
				} else {
					deleteDevice(guid, index);
				}
			}
		}).create();

		mDeleteDialog.setCanceledOnTouchOutside(true);
		mDeleteDialog.setCancelable(true);
		if(!mDeleteDialog.isShowing()) {
			String tips = getResources().getString(R.string.delete_dev_x);
			mDeleteDialog.setCustomMessage(tips);
			mDeleteDialog.show();
		}
	}

	/**
	 * 通道选择弹出框
	 *
	 * @return
	 */
	private PopupWindow buildChannelsPopupWindow() {
		// A new window is built when none exists or the current one is not showing.
		if (mChannelsPopupWindow == null || !mChannelsPopupWindow.isShowing()) {
			View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_channel, null);

			int width = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_width);
			int height = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);
			mChannelsPopupWindow = new PopupWindow(contentView, width, height);

			contentView.findViewById(R.id.iv_all_connect).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					closeChannelsSelectPopupWindow();

					ToastUtil.show(mActivity, R.string.waiting);

					// Tapping the all-channels button records the row and GUID for onResume, then
					// starts play on channel 0 with the last flag true.
					jumpItemPosition = mClickDeviceIndex + mDeviceListAdapter.getHeaderCount();
					jumpPlayGuid = mClickDeviceGuid;// 仅仅touch设备界面，跳到播放页面的guid
					if(RegularUtil.isOctDev(mClickDeviceGuid)){
						PlayBridgeUtil.jumpPlay2(mContext, mClickDeviceIndex, jumpPlayGuid, 0, true);
					}else{
						PlayBridgeUtil.jumpPlay(mContext, mClickDeviceIndex, jumpPlayGuid, 0, true);
					}
				}
			});
			GridView gvChannels = (GridView) contentView.findViewById(R.id.gv_channels);
			mChannelListSelectAdapter = new ChannelListSelectAdapter(mActivity, 0);
			gvChannels.setAdapter(mChannelListSelectAdapter);
			mChannelsPopupWindow.setFocusable(true);
			// A background drawable is set together with outside-touchable and focusable so that
			// touches outside the window dismiss it.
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

	private void showChannelsSelectPopupWindow(String guid, int deviceIndex) {
		// Acts as a toggle: a showing popup is closed instead of filled again.
		if (mChannelsPopupWindow == null || !mChannelsPopupWindow.isShowing()) {
			mChannelListSelectAdapter.setDataList(guid, deviceIndex, mDeviceList.get(deviceIndex).getChannelList());
			mChannelListSelectAdapter.notifyDataSetChanged();
			// Scrolls to deviceIndex + 1, the row plus one position.
			mRecyclerView.scrollToPosition(deviceIndex + 1);

			View view = mDeviceListAdapter.getCurrentClickView();
			int xoff = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_x);
			int yoff = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);

			// 当下拉列表位置不足的时候，需要通过移动滚动条，对列表位置进行移动
			int minTop = yoff / 2;
			if (view.getTop() < minTop) {
				mRecyclerView.scrollBy(0, 0 - minTop);
			}

			// The offset centres the popup on the row: with row height 100 and popup height 300
			// the offset is -200, so the popup top sits 100 above the row and both centres match.
			mChannelsPopupWindow.showAsDropDown(view, xoff, 0 - (view.getHeight() + yoff) / 2);
		} else {
			closeChannelsSelectPopupWindow();
		}
	}

	private void closeChannelsSelectPopupWindow() {
		if (mChannelsPopupWindow != null && mChannelsPopupWindow.isShowing()) {
			mChannelsPopupWindow.dismiss();
		}
	}

	// self-defined listener

	AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

			// 弹出框点击事件
			switch (position) {
			// 屏蔽报警
			case 0:
				// Oct devices get a toast here and no mode change.
				if (RegularUtil.isOctDev(moreFunctionDialog.getGuid())) {
					final Device p_device = mDeviceList.get(moreFunctionDialog.getDeviceIndex());
					if (p_device != null && p_device.getDevType() == 2 || p_device.getDevType() == 5) {
						ToastUtil.show(mContext, R.string.device_not_support_this_func);
					} else {
						ToastUtil.show(mContext, R.string.func_not_support);
					}
					return;
				}
				// Mode 0 moves to 1 and posts a DeviceEvent tagged 10 carrying the device
				// serialised to a JSON string; modes 2 and 3 post a DeviceEvent tagged 11 with
				// index 1 and 0; mode 4 only shows a toast.
				int mode = moreFuncAdapter.getMode();
				if (mode == 0) {
					moreFuncAdapter.setMode(1);

					DeviceEvent deviceEvent = new DeviceEvent(10);
					String deviceJsonStr = JSON.toJSONString(JSON.parseObject(JSON.toJSONString(mDeviceList
							.get(moreFunctionDialog.getDeviceIndex())), Device.class));
					deviceEvent.setDeviceNo(deviceJsonStr);
					deviceEvent.setDeviceIndex(0);
					EventBus.getDefault().post(deviceEvent);
				} else if (mode == 2) {
					DeviceEvent deviceEvent = new DeviceEvent(11);
					deviceEvent.setDeviceIndex(1);
					EventBus.getDefault().post(deviceEvent);
				} else if (mode == 3) {
					DeviceEvent deviceEvent = new DeviceEvent(11);
					deviceEvent.setDeviceIndex(0);
					EventBus.getDefault().post(deviceEvent);
				} else if (mode == 4) {
					ToastUtil.show(mActivity, "移动侦测不可点击");
				}
				moreFuncAdapter.notifyDataSetChanged();
				break;

			// 报警记录
			case 1:
				// Visitors get a toast; for others a MsgEvent tagged 2 is posted, which this
				// fragment's own handler receives to clear the row's icon and mark it for refresh
				// on return.
				if (MySharedPreference.getBoolean("is_visitor")) {
					ToastUtil.show(mActivity, R.string.guest_user_toast);
				} else {
					MsgEvent msgEvent = new MsgEvent(2);
					msgEvent.setGuid(moreFunctionDialog.getGuid());
					EventBus.getDefault().post(msgEvent);
					moreFuncAdapter.setHasNewMsg(false);
					moreFuncAdapter.notifyDataSetChanged();

					moreFunctionDialog.dismiss();
					Intent intent = new Intent();
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.setClass(mActivity, JVDevAlarmListActivity.class);
					intent.putExtra("guid", moreFunctionDialog.getGuid());
					intent.putExtra("nickname", moreFunctionDialog.getNickName());
					mActivity.startActivity(intent);
				}
				break;

			// 远程回放
			case 2:
				moreFunctionDialog.dismiss();
				// Reposted as a tag 14 DeviceEvent so the remote-playback branch of handleEventBus
				// does the work.
				DeviceEvent deviceEvent = new DeviceEvent();
				deviceEvent.setEventTag(14);
				deviceEvent.setDeviceIndex(moreFunctionDialog.getDeviceIndex());
				deviceEvent.setDeviceNo(moreFunctionDialog.getGuid());
				EventBus.getDefault().post(deviceEvent);
				break;
			// 软件版本
			case 3:
				moreFunctionDialog.dismiss();
				// The oct check picks the "play2" or "play" page, and the device type comes from
				// mDeviceList at the dialog's index.
				PlayBridgeUtil.jumpDevSettingVersion(mContext, RegularUtil.isOctDev(moreFunctionDialog.getGuid()) ?
						"play2" : "play", moreFunctionDialog.getGuid(), mDeviceList
						.get(moreFunctionDialog.getDeviceIndex()).getDevType(), getString(R.string.dev_version));
				break;

			// 分享二维码
			case 4:
				moreFunctionDialog.dismiss();
				// The QR code is built from the GUID and password kept by the dialog, and the host
				// activity's listener handles its dismissal.
				QrCodeDialog qrCodeDialog = new QrCodeDialog(mActivity);
				qrCodeDialog.setOnDismissListener(mActivity.qrcodeOnDismiss);
				qrCodeDialog.setAndShow(moreFunctionDialog.getGuid(), moreFunctionDialog.getPassword());
				break;
			// 设备设置
			case 5:
				moreFunctionDialog.dismiss();
				// Oct devices use jumpDevSettingV2; both paths pass the visitor flag.
				if(RegularUtil.isOctDev(moreFunctionDialog.getGuid())) {
					final Device d = mDeviceList
							.get(moreFunctionDialog.getDeviceIndex());
					PlayBridgeUtil.jumpDevSettingV2(mContext, 0,
							moreFunctionDialog.getDeviceIndex(), 0, moreFunctionDialog.getGuid(),
							0, d, MySharedPreference.getBoolean("is_visitor"));
				} else {
					PlayBridgeUtil.jumpDevSetting(mContext, 0, moreFunctionDialog
							.getDeviceIndex(), 0, moreFunctionDialog.getGuid(), 0, mDeviceList
							.get(moreFunctionDialog.getDeviceIndex()), MySharedPreference.getBoolean("is_visitor"));
				}
					break;
			}
		}
	};

	// show more function dialog
	private void showMultiFuncDialog(final int clickDeviceIndex, final String guid, final String password,
			String nickName, boolean hasNewMsg, int y) {
		// A new adapter is built each time, starting in mode 0 with the row's new-message badge.
		moreFuncNameArray = getResources().getStringArray(R.array.more_function_array);
		moreFuncAdapter = new MoreFuncAdapter(mActivity);
		moreFuncAdapter.setData(moreFuncNameArray, moreFuncImgIdArray);
		moreFuncAdapter.setHasNewMsg(hasNewMsg);
		moreFuncAdapter.setMode(0);

		// 获取屏幕参数
		WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		float density = dm.density;
		// Heights are compared in dp: with 1920 px at density 3 the screen is 640 dp, and a touch
		// at y = 300 px gives getH = 100 + 15 = 115.
		int screenHeight = (int) (height / density);
		int getH = (int) (y / density) + 15;

		// With more than 190 dp left below the touch, the first layout is used; in the example,
		// 640 - 115 = 525, giving offset -(960 - 285 - 300 - 45) = -330.
		if (screenHeight - getH > 190) {
			moreFunctionDialog = new MoreFunctionDialog(mActivity);
			moreFunctionDialog.initDialog(0, -(int) ((height / 2 - 95 * density - y - 15 * density)), true,
					moreFuncAdapter, mOnItemClickListener, clickDeviceIndex, guid, password, nickName);
		} else {
			// Otherwise, e.g. y = 1700 px, getH is 581, only 59 dp remain, and the offset is 1700
			// - 570 - 960 + 345 = 515 with the flag false.
			moreFunctionDialog = new MoreFunctionDialog(mActivity);
			moreFunctionDialog
					.initDialog(0, (int) (y - 190 * density - height / 2 + 115 * density), false,
							moreFuncAdapter, mOnItemClickListener, clickDeviceIndex, guid, password, nickName);
		}
		moreFunctionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				isDialogOpen = false;

				// Dismissal clears isDialogOpen and posts a DeviceEvent tagged 13.
				DeviceEvent deviceEvent = new DeviceEvent(13);
				EventBus.getDefault().post(deviceEvent);
			}
		});
		// Set before show so tag 12 events that arrive while the dialog is open update the
		// adapter.
		isDialogOpen = true;
		moreFunctionDialog.show();
	}

	// handler类静态化
	protected static class MyHandler extends Handler {
		/** 弱引用 **/
		private final WeakReference<Fragment> _weakRefrence;

		public MyHandler(Fragment activity) {
			_weakRefrence = new WeakReference<Fragment>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// No messages are handled; the handler is used only to post Runnables.
			super.handleMessage(msg);
		}
	}
}
