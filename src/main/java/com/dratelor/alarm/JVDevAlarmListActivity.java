/*
 * Shows the alarm messages of one device, loaded from the cloud through JacJni by an automatic
 * pull-to-refresh. The user can check items and delete them, either by guid or by clearing the
 * whole list. Pushed alarms and state changes arrive over EventBus and go to the adapter, and an
 * AlarmInfoEvent opens a details dialog for the alarm's channel. For a single-channel device, the
 * first non-empty load also connects that channel; connection, image-download and chat results
 * come back through onNotify and onHandler. Leaving the page first disconnects every busy window,
 * then finishes when all report back or after a ten-second fallback.
 */
package com.dratelor.alarm;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrDefaultHandler;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandler;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.AlarmInfoEvent;
import com.dratelor.bean.AlarmMsgBean;
import com.dratelor.bean.Channel;
import com.dratelor.bean.Device;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.oem.R;
import com.dratelor.play.tools.PlayConsts;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseExtendListener;
import com.dratelor.view.AlarmDetailsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 设备告警信息列表
 */
public class JVDevAlarmListActivity extends BaseActivity {

	private final String TAG = "JVDevAlarmListActivity";
	private TopBarLayout mTopBarView;
	/**
	 * Records whether the last toggle checked all items; only toggleCheckAll flips it.
	 */
	private boolean isCheckAll;
	private CustomDialog mDeleteDialog;
	@BindView(R.id.pull_refresh_frame)
	PtrClassicFrameLayout mPtrFrame;
	@BindView(R.id.alarm_msg_list)
	StickyListHeadersListView mListView;
	@BindView(R.id.error_layout)
	LinearLayout mErrorLayout;
	@BindView(R.id.error_content)
	TextView mErrorContent;
	@BindView(R.id.btn_del)
	Button mDelete;
	@BindString(R.string.no_alarm_msg)
	String mNoDataStr;
	@BindString(R.string.no_network)
	String mErrorStr;
	private JVDevAlarmAdapter mAdapter;
	private JacJni mJni;
	private String mCloudNo;
	private String mNickName;
	/**
	 * True only for a single-channel device until the first non-empty alarm list arrives, which
	 * connects channel 0 once and clears it; the initial value is also handed to the adapter.
	 */
	private boolean isTryConnectDevice;
	/**
	 * Set once back is pressed outside delete mode; from then on the connection-change branch of
	 * onHandler treats a -3 result as a window finishing its disconnect.
	 */
	private boolean mBackPressed;
	private MyList<Channel> mChannelList;
	private Device mDevice;
	/**
	 * Reconnect task that waits for a pending disconnect; it is kept here so
	 * interruptDisconnectTask can cancel it.
	 */
	private SimpleTask mDisconnectTask;
	/**
	 * Fallback posted ten seconds after backMethod starts disconnecting. It clears all players and
	 * resets the flags of any channel still connecting or connected. It finishes the page unless
	 * checkWindowsAllDisconnected cancelled it first.
	 */
	private SimpleTask mWindowsDisconnectedTimeTask = new SimpleTask() {

		@Override
		public void doInBackground() {
			MyLog.v(TAG, "断开连接超时,强制断开.");
			PlayUtil.cleanAllPlayer();

			int channelTotal = mChannelList.size();
			for (int i = 0; i < channelTotal; i++) {
				Channel channel = mChannelList.getWithIndex(i);
				if (channel.isConnecting() || channel.isConnected()) {
					channel.setConnecting(false);
					channel.setConnected(false);
					channel.setAgreeTextChat(false);
				}
			}

		}

		@Override
		public void onFinish(boolean canceled) {
			// A cancelled run means all windows already reported their disconnect and the page was
			// finished there.
			if (!canceled) {
				dismissDialog();
				finish();
			}
		}

	};
	/**
	 * Maps a window index to whether that window is still awaited on exit: backMethod puts true,
	 * and a -3 connection change puts false.
	 */
	private SparseBooleanArray mWindowsStatus;
	/**
	 * True while mDisconnectTask is polling; the connection-change handler then stops right after
	 * updating needDisconnect.
	 */
	private boolean isExecuteDisconnect;
	private AlarmDetailsDialog mAlarmDetailsDialog;
	/**
	 * Channel number of the alarm whose details dialog was opened last; image, button and error
	 * updates are applied only for this channel.
	 */
	private int mClickAlarmMsgChannel;
	private int mChannelTotal;


	/**
	 * Reads the device number and name from the intent, using the number as the name when no name
	 * is given, then loads the device's channels. The EventBus registration here pairs with the
	 * unregister in freeMe.
	 */
	@Override
	protected void initSettings() {
		EventBus.getDefault().register(this);
		Intent intent = getIntent();
		mCloudNo = intent.getStringExtra("guid");
		mNickName = intent.getStringExtra("nickname");
		mNickName = TextUtils.isEmpty(mNickName)?mCloudNo:mNickName;

		// 初始化图片目录
		FileUtil.createDirectory(AppConsts.ALARM_IMG_PATH);
		mWindowsStatus = new SparseBooleanArray();

		mJni = JacJni.getInstance();
		mDevice = DeviceUtil.getDeviceByFullNo(mCloudNo);
		mChannelList =  mDevice.getChannelList();
		mChannelTotal = mChannelList.size();
		// A single-channel device is connected later from the alarm-list callback; for a
		// multi-channel device each channel only stores its list position as its index.
		if(mChannelTotal == 1){//单通道设备
			MyLog.v(TAG, "单通道设备.");
			isTryConnectDevice = true;
		}else{//多通道设备
			MyLog.v(TAG,"多通道设备");
			isTryConnectDevice = false;
			for(int i = 0;i<mChannelTotal;i++){
				Channel channel = mChannelList.getWithIndex(i);
				channel.setIndex(i);
			}
		}
		mAdapter = new JVDevAlarmAdapter(this, mNickName, isTryConnectDevice);


	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_alarmlist);
		mTopBarView = getTopBarView();
		mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.alarm_msg, this);
		// Must follow setContentView so the @BindView fields resolve before mListView and
		// mPtrFrame are used below.
		ButterKnife.bind(this);


		mListView.setAdapter(mAdapter);
		doPullRefreshConfig();
	}


	/**
	 * Left button goes back, or leaves delete mode through backMethod; the right button enters
	 * delete mode, and once in it toggles check-all.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// 返回
		if (id == R.id.left_btn) {
			backMethod();
		} else if (id == R.id.right_btn) {
			if (mAdapter.isDeleteMode()) {// 全选/取消全选
				toggleCheckAll();
			} else {// 进入删除模式
				switchDeleteMode();
			}
		}
	}

	/**
	 * The delete button is shown by switchDeleteMode and hidden by switchEditMode.
	 */
	@OnClick({
			R.id.btn_del, })
	public void doClick(View view) {

		int id = view.getId();
		// 删除
		if (id == R.id.btn_del) {
			doDelete();
		}
	}

	@Override
	public void onBackPressed() {
		backMethod();
	}

	/**
	 * In delete mode, back only leaves delete mode. Otherwise each channel that is connecting,
	 * connected or still needs a disconnect is recorded, and its window is disconnected. The page
	 * then waits for checkWindowsAllDisconnected or the ten-second fallback. With no such channel
	 * it finishes at once.
	 */
	private void backMethod() {
		if (mAdapter.isDeleteMode()) {
			switchEditMode();
		} else {
			mBackPressed = true;

			int channelTotal = mChannelList.size();
			for (int i = 0; i < channelTotal; i++) {
				Channel channel = mChannelList.getWithIndex(i);
				if (channel.isConnecting() || channel.isConnected()
						|| channel.isNeedDisconnect()) {
					// Keyed by channel index, the same key the -3 branch of onHandler clears using
					// its arg1.
					mWindowsStatus.put(channel.getIndex(), true);
				}
			}
			if (mWindowsStatus.size() > 0) {
				createDialog(R.string.dialog_exiting, true);

				for (int i = 0, count = mWindowsStatus.size(); i < count; i++) {
					PlayUtil.disConnectWindow(mWindowsStatus.keyAt(i));
				}

				// 断开超时后强制断开
				SimpleTask.postDelay(new Runnable() {
					@Override
					public void run() {
						// Runs the fallback through BackgroundHandler; its onFinish closes the
						// dialog and the page unless the task was cancelled.
						BackgroundHandler.execute(mWindowsDisconnectedTimeTask);
					}
				}, 10000L);
			} else {
				finish();
			}
		}
	}

	/**
	 * 下拉配置
	 */
	private void doPullRefreshConfig() {
		mPtrFrame.setLastUpdateTimeRelateObject(this);
		// Pulling down reloads the list, but only while the list is scrolled to its very top.
		mPtrFrame.setPtrHandler(new PtrHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				updateAlarmMsgList();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Example: first visible position 0 with a child top of 0 allows a pull, while a
				// top of -20 or any later first position blocks it. With no child, the library's
				// default content check decides.
				View view = mListView.getListChildAt(0);
				int firstPosition = mListView.getFirstVisiblePosition();
				boolean isCan = false;

				if (view != null) {
					if (firstPosition == 0 && view.getTop() == 0) {
						isCan = true;
					}

				} else {
					isCan = PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
				}

				return isCan;
			}
		});

		// Starts the first load automatically, which reaches updateAlarmMsgList through
		// onRefreshBegin.
		mPtrFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				mPtrFrame.autoRefresh();
			}
		}, 100);
	}

	/**
	 * 更新告警列表
     */
	public void updateAlarmMsgList() {
		// The response is a JSON array parsed into AlarmMsgBean items. Both callbacks end with
		// refreshComplete so the pull header closes.
		mJni.getAlarmList(mCloudNo, 0, -1, new ResponseExtendListener(){

			@Override
			public void onStart() {}

			public String processOriginData(String response, boolean isCache){
				return response;
			}

			@Override
			public void onSuccess(String response, boolean isCache) {
				List<AlarmMsgBean> alarmList = JSON.parseArray(response, AlarmMsgBean.class);
				// A null or empty array shows the no-data layout and leaves the adapter's list
				// untouched.
				if (alarmList != null && alarmList.size() != 0) {
					hideErrorLayout();
					mAdapter.setAlarmList(alarmList);
					// Runs at most once, because the flag is cleared before channel 0 is connected
					// as window 0.
					if(isTryConnectDevice){//单通道设备,尝试连接信令通道
						isTryConnectDevice = false;
						Channel channel = mChannelList.getWithIndex(0);
						channel.setIndex(0);
						startConnect(0, channel);
					}
				} else {
					showNoDataLayout();
				}

				mPtrFrame.refreshComplete();
			}

			@Override
			public void onError(int errCode, String msg) {
				ToastUtil.show(JVDevAlarmListActivity.this, msg);
				MyLog.e(TAG, "alarmList error:[" + errCode + "]" + msg);
				// The error layout replaces the view only when nothing is listed yet; an existing
				// list stays with just the toast.
				if (mAdapter.getAlarmList() == null
						|| mAdapter.getAlarmList().size() == 0) {
					showHasErrorLayout();
				}
				mPtrFrame.refreshComplete();
			}
		});

	}

	/**
	 * 退出删除状态
     */
	private void switchEditMode() {
		// Restores the back icon, then picks the layout by whether any alarms remain.
		mAdapter.setDeleteMode(false);
		mTopBarView.setLeftButtonRes(R.drawable.selector_back_icon);
		if (mAdapter.getAlarmList() != null
				&& mAdapter.getAlarmList().size() > 0) {
			hideErrorLayout();
		} else {
			showNoDataLayout();
		}
		mDelete.setVisibility(View.GONE);
	}

	/**
	 * 切换到删除状态
     */
	private void switchDeleteMode() {
		// Delete mode always starts with no item checked.
		mAdapter.setDeleteMode(true);
		mDelete.setVisibility(View.VISIBLE);
		mTopBarView.setLeftTextRes(R.string.cancel);
		mTopBarView.setRightTextRes(R.string.check_all);
		mAdapter.doCheckAll(false);
	}

	/**
	 * 全选/取消全选
     */
	private void toggleCheckAll() {
		// The right label names the next action: after checking all it offers check-none, and the
		// reverse.
		if (isCheckAll) {
			mTopBarView.setRightTextRes(R.string.check_all);
			mAdapter.doCheckAll(false);
		} else {
			mTopBarView.setRightTextRes(R.string.check_none);
			mAdapter.doCheckAll(true);
		}
		isCheckAll = !isCheckAll;
	}

	/**
	 * 显示暂无数据提示
     */
	private void showNoDataLayout() {
		mErrorContent.setText(mNoDataStr);
		mErrorLayout.setVisibility(View.VISIBLE);
		// -1 is the value initUi also passes for the right button; only hideErrorLayout sets the
		// edit icon.
		mTopBarView.setRightButtonRes(-1);
	}

	/**
	 * 显示请求错误提示
     */
	private void showHasErrorLayout() {
		mErrorContent.setText(mErrorStr);
		mErrorLayout.setVisibility(View.VISIBLE);
		mTopBarView.setRightButtonRes(-1);
	}

	/**
	 * 隐藏错误提示
     */
	private void hideErrorLayout() {
		mErrorLayout.setVisibility(View.GONE);
		mTopBarView.setRightButtonRes(R.drawable.ic_function_edit);
	}

	/**
	 * 删除
     */
	private void doDelete() {

		// 数据集合
		List<AlarmMsgBean> mAlarmList = mAdapter.getAlarmList();
		// With nothing listed, show a toast and stop before any request is built.
		if (mAlarmList == null || mAlarmList.size() < 1) {
			ToastUtil.show(this, R.string.alarm_del_no_data);
			return;
		}

		List<String> aguidList = new ArrayList<String>();
		List<String> fileNameList = new ArrayList<String>();

		AlarmMsgBean alarmMsgBean;
		String aguid;
		String picName;
		int length = mAlarmList.size();
		for (int i = 0; i < length; i++) {// 遍历取到guid
			alarmMsgBean = mAlarmList.get(i);
			// Each checked item adds its guid. Its picture name, when present, is reduced to a
			// file name, so fileNames can be shorter than aguids.
			if (alarmMsgBean.isChecked()) {// 获取选中item的guid
				aguid = alarmMsgBean.getGuid();
				aguidList.add(aguid);

				picName = alarmMsgBean.getPicName();
				if (!TextUtils.isEmpty(picName)) {
					fileNameList.add(FileUtil.getFileName(picName));
				}
			}

		}

		int checkedLen = aguidList.size();
		// Items exist but none is checked.
		if (checkedLen == 0) {
			ToastUtil.show(this, R.string.alarm_del_no_data_selected);
			return;
		}

		String[] aguids = new String[checkedLen];
		for (int j = 0; j < checkedLen; j++) {
			aguids[j] = aguidList.get(j);
		}

		int filesLen = fileNameList.size();
		String[] fileNames = new String[filesLen];
		for (int j = 0; j < filesLen; j++) {
			fileNames[j] = fileNameList.get(j);
		}

		// When every item is checked, the whole list is cleared instead. Example: 5 alarms with 5
		// checked go to deleteAll; with 2 checked, delAlarms gets those 2 guids.
		showDeleteDialog(aguids, fileNames, length == checkedLen);

	}

	/**
	 * 删除选中guid
	 */
	private void delAlarms(String[] aguids, final String[] fileNames) {
		// Deletes the given alarms on the server. processOriginData removes the local pictures
		// named in fileNames and passes the response on unchanged. On success, delete mode ends if
		// the list is left empty.
		JacJni.getInstance().delAlarm(mCloudNo, aguids, new ResponseExtendListener(){

			@Override
			public void onStart() {
				createDialog("", false);
			}

			@Override
			public String processOriginData(String response, boolean isCache) {
				// 删除选中告警的本地图片
				FileUtil.deleteFile(new File(AppConsts.ALARM_IMG_PATH), fileNames);
				return response;
			}

			@Override
			public void onSuccess(String response, boolean isCache) {
				dismissDialog();
				ToastUtil.show(JVDevAlarmListActivity.this, R.string.common_delete_success);
				mAdapter.resetAlarmListAfterDel(false);
				if (mAdapter.getAlarmList().size() == 0) {
					switchEditMode();
				}
			}

			@Override
			public void onError(int errCode, String msg) {
				ToastUtil.show(JVDevAlarmListActivity.this, msg);
				dismissDialog();
			}
		});
	}

	/**
	 * 删除全部
     */
	public void deleteAll() {
		// Clears every alarm of the device on the server. processOriginData calls
		// FileUtil.deleteFile on the alarm picture path, and success resets the adapter and leaves
		// delete mode.
		JacJni.getInstance().clearAlarmList(mCloudNo, new ResponseExtendListener(){

			@Override
			public void onStart() {
				createDialog(R.string.dialog_deleting, false);
			}

			public String processOriginData(String response, boolean isCache){
				// 删除全部本地告警图片
				FileUtil.deleteFile(AppConsts.ALARM_IMG_PATH);
				return response;
			}

			@Override
			public void onSuccess(String response, boolean isCache) {
				ToastUtil.show(JVDevAlarmListActivity.this, R.string.common_delete_success);
				dismissDialog();
				mAdapter.resetAlarmListAfterDel(true);
				switchEditMode();
			}

			@Override
			public void onError(int errCode, String msg) {
				ToastUtil.show(JVDevAlarmListActivity.this, msg);
				dismissDialog();
			}
		});
	}

	// ========================================== EventBus使用 告警方法
	// ================================================
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(MsgEvent event) {
		// Tag 0 carries a pushed alarm as JSON and is added only when its dguid equals this page's
		// device number. Tag 3 marks the event's aguid with state 1, and other tags are ignored.
		switch (event.getEventTag()) {
			case 0:// 消息推送,新增告警消息
				AlarmMsgBean alarmMsgBean = null;
				JSONObject obj = JSON.parseObject(event.getContent());

				String stremDevGuid = obj.getString("dguid");
				if (TextUtils.equals(stremDevGuid, mCloudNo)) {// 同一设备消息
					hideErrorLayout();

					// Fields are copied from short JSON keys; fastjson's getIntValue gives 0 for a
					// missing numeric key.
					alarmMsgBean = new AlarmMsgBean();
					alarmMsgBean.setGuid(obj.getString("aguid"));
					alarmMsgBean.setDevGuid(obj.getString("dguid"));
					alarmMsgBean.setDevName(obj.getString("dname"));
					alarmMsgBean.setSolution(obj.getIntValue("asln"));
					alarmMsgBean.setChannel(obj.getIntValue("dcn"));
					alarmMsgBean.setType(obj.getIntValue("atype"));
					alarmMsgBean.setPicName(obj.getString("apic"));
					alarmMsgBean.setVideoName(obj.getString("avd"));
					alarmMsgBean.setTimeStr(obj.getString("atss"));
					alarmMsgBean.setMsg(obj.getString("amsg"));
					mAdapter.add(alarmMsgBean);
				}

				break;
			case 3:// 更新告警消息状态

				mAdapter.updateMsgState(event.getAguid(), 1);
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(AlarmInfoEvent event) {
		// The channel is found with get on the alarm's channel value, whereas other paths use
		// getWithIndex with a window position. The dialog is created once and reused, and its
		// channel is remembered for later filtering.
		Channel channel = mChannelList.get(event.getAlarmMsgBean().getChannel());
		mClickAlarmMsgChannel = channel.getChannel();
		if(mAlarmDetailsDialog ==null){
			mAlarmDetailsDialog = new AlarmDetailsDialog(this);
		}
		MyLog.e("SupportVIFrame","JVDevAlarmListActivity，pop：isSupportVIFrame=" + channel.isSupportVIFrame());
		mAlarmDetailsDialog.pop(channel, event.getAlarmMsgBean(), event.getImgSavePath());
	}

	/**
	 * Does nothing if the channel is already connecting or connected. If an old link still needs
	 * disconnecting, the window is disconnected and a background task polls every 10 ms until
	 * onHandler clears needDisconnect; onFinish then reconnects unless cancelled. Otherwise it
	 * connects right away. Setting connecting first makes a repeat call meanwhile do nothing.
	 */
	public void startConnect(final int windowIndex, final Channel channel) {
		if (!channel.isConnecting() && !channel.isConnected()) {
			if (channel.isNeedDisconnect()) {
				MyLog.v(TAG, "再次连接设备前, 需要先断开连接.");
				PlayUtil.disConnectWindow(windowIndex);

				mDisconnectTask = new SimpleTask() {

					@Override
					public void doInBackground() {

						// The finally block clears the flag on every exit path, including
						// interruption.
						isExecuteDisconnect = true;
						try {
							if (!Thread.interrupted()) {
								while (channel.isNeedDisconnect()) {
									Thread.sleep(10);
								}
								MyLog.v(TAG, "断开连接成功.");
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
							MyLog.v(TAG, "中断开连接断开任务.");
							return;
						} finally {
							isExecuteDisconnect = false;
						}
					}

					@Override
					public void onFinish(boolean canceled) {
						if (!canceled) {// 在当前页面,重新连接设备
							MyLog.v(TAG, "再次连接通道:" + channel.getChannel());

							channel.setConnecting(true);
							PlayBridgeUtil.connectDevice(JVDevAlarmListActivity.this, mDevice, channel.getChannel(), windowIndex);
						}

					}
				};

				BackgroundHandler.execute(mDisconnectTask);
			} else {// 在当前页面,连接设备
				MyLog.v(TAG, "开始连接通道:" + channel.getChannel());

				channel.setConnecting(true);
				PlayBridgeUtil.connectDevice(JVDevAlarmListActivity.this, mDevice, channel.getChannel(), windowIndex);
			}

		} else {
			MyLog.v(TAG, "通道正在连接|通道已经连接成功.");
		}
	}

	/**
	 * Cancels only a task still pending, so its onFinish sees canceled and skips the reconnect.
	 */
	public void interruptDisconnectTask() {
		if (mDisconnectTask != null && !mDisconnectTask.isCancelled() && !mDisconnectTask.isDone()) {
			mDisconnectTask.cancel();
			mDisconnectTask = null;
		}
	}

	/**
	 * Finishes only when every window recorded by backMethod is marked false; cancelling the
	 * fallback keeps it from finishing the page again.
	 */
	private synchronized void checkWindowsAllDisconnected() {
		boolean isAllDisconnected = true;

		for (int i = 0, count = mWindowsStatus.size(); i < count; i++) {
			if (mWindowsStatus.valueAt(i)) {
				isAllDisconnected = false;
			}
		}

		if (isAllDisconnected) {
			MyLog.v(TAG, "视频全部断开成功.");
			// 取消超时任务
			mWindowsDisconnectedTimeTask.cancel();
			dismissDialog();
			finish();

		}
	}

	/**
	 * Forwarded only while the details dialog is showing and the result is for the channel it was
	 * opened with.
	 */
	private void updateAlarmImg(boolean isLoadImgSuccess, int channelNo) {
		if (mAlarmDetailsDialog != null && mAlarmDetailsDialog.isShowing()
				&& channelNo == mClickAlarmMsgChannel) {
			mAlarmDetailsDialog.updateAlarmImg(isLoadImgSuccess);
		}
	}

	private void updateLookBtn(boolean isEnable, int channelNo) {
		if (mAlarmDetailsDialog != null && mAlarmDetailsDialog.isShowing()
				&& channelNo == mClickAlarmMsgChannel) {
			mAlarmDetailsDialog.updateLookBtn(isEnable);
		}
	}

	/**
	 * On confirm, isDeleteAll picks deleteAll or delAlarms; cancelling or touching outside changes
	 * nothing.
	 */
	private void showDeleteDialog(final String[] aguids, final String[] fileNames, final boolean isDeleteAll) {

		if (mDeleteDialog != null) {
			mDeleteDialog = null;
		}
		mDeleteDialog = new CustomDialog.Builder(this)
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
								if (isDeleteAll) {
									deleteAll();
								} else {
									delAlarms(aguids, fileNames);
								}
							}
						})
				.create();
		mDeleteDialog.setCanceledOnTouchOutside(true);
		mDeleteDialog.setCancelable(true);
		String tips = getResources().getString(R.string.delete_dev_alarms);
		mDeleteDialog.setCustomMessage(tips);
		mDeleteDialog.show();
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
			case 162:
				MyLog.v(TAG, "O帧:" + arg1 + ", " + arg2 + ", " + obj);
				PlayUtil.requestTextChat(arg1);
				break;
			case 169:
				MyLog.v(TAG, "I帧:" + arg1 + ", " + arg2 + ", " + obj);
				break;
			case 165:
				// 82 and 83 set whether text chat is agreed for the channel at position arg1;
				// other values are ignored.
				switch (arg2) {
					case 82:
						MyLog.v(TAG, "同意文本聊天");
						mChannelList.getWithIndex(arg1).setAgreeTextChat(true);
						break;
					case 83:
						MyLog.v(TAG, "不同意文本聊天");
						mChannelList.getWithIndex(arg1).setAgreeTextChat(false);
						break;
					default:
						break;
				}
				break;
			case 161:
				MyLog.v(TAG, "连接改变:" + arg1 + ", " + arg2 + ", " + obj);
				Channel channel = mChannelList.getWithIndex(arg1);
				// needDisconnect is false only for results 1, 2, 3 and -3. Example: arg2 4 sets it
				// true, marks the channel not connected and may show a tip; arg2 1 clears it and
				// marks the channel connected.
				channel.setNeedDisconnect(arg2 != 1 && arg2 != 2 && arg2 != -3 && arg2 != 3);

				if (isExecuteDisconnect) {// 正在执行断开连接任务
					return;
				}

				// During exit, a -3 result marks that window done; any other result is handled as
				// a normal state change.
				if (mBackPressed && arg2 == -3) {
					mWindowsStatus.put(arg1, false);
					checkWindowsAllDisconnected();

				} else {
					channel.setConnecting(false);
					// Only 1 and 3 count as connected, and the dialog's look button follows this.
					boolean isConnected = (arg2 == 1 || arg2 == 3);
					channel.setConnected(isConnected);
					updateLookBtn(isConnected, channel.getChannel());

					if (isConnected) {// 解析连接信息,判断是否支持VI帧
						try {
							// A userDataLen above 0 marks VI frame support, and 0 or less clears
							// it. org.json's getString throws when userData is absent, so the
							// catch skips the update.
							if ((obj != null)
									&& !("".equalsIgnoreCase(obj.toString()))) {
								org.json.JSONObject connectObj = new org.json.JSONObject(obj.toString());
								connectObj.getString("userData");
								int userDataLen = connectObj.getInt("userDataLen");

								if (userDataLen > 0) {
									channel.setSupportVIFrame(true);
								} else {
									channel.setSupportVIFrame(false);
								}
							}

							MyLog.e("SupportVIFrame","JVDevAlarmListActivity，connectChange：isSupportVIFrame=" + channel.isSupportVIFrame());
						} catch (Exception e) {
							e.printStackTrace();
						}


					} else {
						channel.setAgreeTextChat(false);
						showErrorTips(channel.getChannel(), arg2, obj);
					}
				}
				break;
			case 166:// 告警图片下载结果
				MyLog.v(TAG, "download image-> window:" + arg1 + ", result:" + arg2);

				// The channel number taken from the window position filters the dialog update.
				int channelNo = mChannelList.getWithIndex(arg1).getChannel();

				switch (arg2) {
					// 35, 36 and 118 mean a failed download; 34 means success and also redraws the
					// list; other codes are ignored.
					case 35:
					case 36:
					case 118:
						MyLog.d(TAG, getResources().getString(R.string.alarm_image_download_failed));
						updateAlarmImg(false, channelNo);
						break;
					case 34:
						MyLog.d(TAG, getResources().getString(R.string.alarm_image_download_success));
						updateAlarmImg(true, channelNo);
						mAdapter.notifyDataSetChanged();
						break;
					default:
						break;
				}

				break;

			default:
				break;
		}
	}

	@Override
	public void onNotify(int windowId, int command, int arg1, Object obj) {
		// windowId becomes what, command becomes arg1 and arg1 becomes arg2 of the posted message.
		handler.sendMessage(handler.obtainMessage(windowId, command, arg1, obj));
	}

	/**
	 * Toasts only while the details dialog is open for this channel. Codes 5 and 9 map to fixed
	 * strings. Code 4 looks up the JSON msg in PlayConsts.linkFailedMap, using the timeout string
	 * for a negative result and error4 on a parse failure. A result of 0 shows nothing.
	 */
	private void showErrorTips(int channelNo, int err, Object obj) {
		if (!(mAlarmDetailsDialog != null && mAlarmDetailsDialog.isShowing()
				&& channelNo == mClickAlarmMsgChannel)) {// 已经关闭了包含错误Toast的播放Dialog
			return;
		}
		int errTipResID = 0;
		switch (err) {
			case 5:
				errTipResID = R.string.error5;
				break;
			case 9:
				errTipResID = R.string.error9;
				break;
			default:
				break;
		}

		switch (err) {
			case 4:
				try {
					JSONObject obj1 = JSON.parseObject(obj.toString());
					String error = obj1.getString("msg");
					errTipResID = PlayConsts.linkFailedMap.get(error);
					if (errTipResID < 0) {
						errTipResID = R.string.connfailed_timeout;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					errTipResID = R.string.error4;
				}

				break;
			default:
				break;
		}
		if (errTipResID != 0) {
			ToastUtil.show(JVDevAlarmListActivity.this, errTipResID);
		}
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {
		// Stops EventBus delivery, cancels the exit fallback and removes all SimpleTask tasks so
		// none runs after the page is gone.
		EventBus.getDefault().unregister(this);
		if(mWindowsDisconnectedTimeTask != null){
			mWindowsDisconnectedTimeTask.cancel();
			mWindowsDisconnectedTimeTask = null;
		}
		SimpleTask.removeAllTask();
	}

}
