/*
 * Shows the device settings menu as a list of options and opens a settings screen or sends a
 * device request when one is tapped. initSettings reads the launch extras and builds one DevConfig
 * per title, hiding rows by feature flags. initUi binds those configs to the list and, when the
 * screen was not opened from playback, starts a background connection to the device. Connection
 * replies arrive in onHandler: 161 reports the connection state, 162 marks the device connected,
 * and a 165/81 reply with flag 3 feeds refreshAlarmStatus, which unhides rows and refreshes the
 * adapter. The static sInitialized flag and the class monitor make getEnableConnect block until
 * notifyWaitThread has run once.
 */
package com.dratelor.play.devsettings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.bean.Device;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.tools.PlayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主选项
 */
public class JVDevSettingsMainActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener
{
	/** log标志 */
	public static final String TAG = "devSettingsMainActivity";

	/**
	 * Raw device parameter text: taken from the launch extra, replaced by the msg of a 165/81
	 * flag-3 reply in refreshAlarmStatus, and passed on to every screen opened from here.
	 */
	protected String streamData;

	private String devFullNo;
	private int type;
	/** 设备类型 */
	private int product;
	private int cloudVersion;
	private String deviceVersion;
	/** 混合设备 */
	public static boolean isMixed = true;
	/** 云视通设备 */
	public static boolean isHomeUse = true;
	private String softVersion;
	private boolean isApEnable;
	/**
	 * Person-alarm support flags start from the launch extras and are recomputed from the device's
	 * parameter map in refreshAlarmStatus.
	 */
	private boolean isSupportPerson = false;
	private boolean isSupportPersonMV = false;
	private boolean isSupportVoiceCustom = false;
	/** 动环信息 */
	private int homeIPCFlag = -1;
	/**
	 * homeIPCFlag and mobileCH stay -1 until the device reports HomeIPCFlag or MobileCH; a value
	 * of -1 makes checkHomeUse skip it.
	 */
	private int mobileCH = -1;
	/** 是否IPC */
	private boolean isIPC = true;

	/** 控件 */
	private TopBarLayout topBarLayout;
	private ListView mOptions;

	private DevSettingsAdapter mAdapter;

	/** 标记 */
	private String[] mTag;
	/** 标题 */
	private String[] mTitle;
	/** 图片资源 */
	private int[] mImgIDs;
	/** Activity */
	private Class[] mNextActivity;
	/** 选项数据结构 */
	private ArrayList<DevConfig> mConfigs;
	/** 设备 */
	private Device device;
	/** 设备列表 */
	private ArrayList<Device> deviceList;
	/** 设备索引 */
	private int deviceIndex;
	/** 连接索引 */
	protected int lastClickIndex;
	/** 是否从直连播放 */
	private boolean isPlayAP = false;
	/** 是否访客播放 */
	private boolean isVisitor = false;
	/** 是否AP配置跳转过来 */
	private boolean isFromLanApConnect;
	/** 是否是AP直连通 */
	private boolean isApDirectConnect;
	/** 是否从播放界面进入 */
	private boolean isFromJVPlayActivity = false;
	/** 正在连接 */
	private boolean isConnecting = false;
	/** 是否已连接 */
	private boolean isConnected = false;
	/** 是否按下返回键 */
	private boolean backPressed = false;

	/** 是否初始化 */
	private static boolean sInitialized = false;

	/**
	 * 初始化资源
	 * */
	@Override
	protected void initSettings()
	{
		// Defaults to true, so a launch without this extra counts as coming from playback, where
		// the connection already exists and no reconnect is made.
		this.isFromJVPlayActivity = getIntent().getBooleanExtra("isJVPlayActivity",
				true);
		if (!isFromJVPlayActivity)
		{// 设置
			// Only a screen opened outside playback needs the Device object, because startConnect
			// connects with it.
			device = JSON.parseObject(getIntent().getStringExtra("deviceJson"),
					Device.class);
			if (null == device)
			{
				ToastUtil.show(this, R.string.connect_failed);
				// finish() does not leave this method, so the remaining extras are still read and
				// the rows still built.
				finish();
			}
		}
		// mIndex from the base class and lastClickIndex hold the same connection index; mIndex
		// goes to Jni.sendTextData, lastClickIndex to the PlayUtil calls and the extras.
		mIndex = lastClickIndex = getIntent().getIntExtra("connectIndex", 0);
		this.deviceIndex = getIntent().getIntExtra("deviceIndex", 0);

		this.streamData = getIntent().getStringExtra("streamData");
		this.devFullNo = getIntent().getStringExtra("devFullNo");
		this.type = getIntent().getIntExtra("type", 0);
		this.product = getIntent().getIntExtra("product", 0);
		this.softVersion = getIntent().getStringExtra("softVersion");
		this.cloudVersion = getIntent().getIntExtra("cloudVersion", 0);
		isMixed = getIntent().getBooleanExtra("isMixed", true);
		isHomeUse = getIntent().getBooleanExtra("isHomeUse", true);
		isIPC = getIntent().getBooleanExtra("isIPC", true);
		isSupportPerson = getIntent().getBooleanExtra("isSupportPerson", false);
		isSupportPersonMV = getIntent().getBooleanExtra("isSupportPersonMV", false);
		isSupportVoiceCustom = getIntent().getBooleanExtra("isSupportVoiceCustom",
				false);
		int playFlag = getIntent().getIntExtra("playFlag", 0);
		// Only playFlag 3 counts as AP playback; it makes row 12 visible and is passed on as
		// AP_modify and PLAY_AP.
		isPlayAP = playFlag == 3;
		isVisitor = getIntent().getBooleanExtra("isVisitor", false);
		isFromLanApConnect = getIntent().getBooleanExtra("isFromLanApConnect",
				false);
		isApDirectConnect = getIntent().getBooleanExtra("isApDirectConnect",
				false);
		// Unlike the other flags, AP support comes from the PlaySettings singleton, not from the
		// intent.
		isApEnable = PlaySettings.getInstance().isApEnable();
		MyLog.e(TAG, " connectIndex = " + lastClickIndex + " streamData = " + streamData);

		/*********************
		 * 显示左侧列表
		 ********************/
		this.mTag = new String[] { "main_alarm", // 报警
				"main_human_alarm", // 人形报警
				"main_voice_customized", // 语音定制
				"main_zone", // 布防
				"main_system", // 系统
				"main_sdcard", // SD卡
				"main_version", // 版本信息
				"main_ap", // AP配置,直连
				"main_other", // 其他设置
				"main_net_setting", // 网络设置
				"main_smartAnalysis",// 智能分析
				"main_ModifiedOSD", // 修改OSD名称
				"main_ModifiedAP", // 修改AP名称
				"main_WideDynamic", // 宽动态
				"main_AP_STA", // 一体机 连接云路由
		};

		/*********************
		 * 显示图片
		 ********************/
		this.mImgIDs = new int[] { R.drawable.ic_devset_alarm, // 报警
				R.drawable.ic_devset_ap, // 人形报警
				R.drawable.ic_devset_system, // 语音定制
				R.drawable.ic_devset_time, // 布防
				R.drawable.ic_devset_system, // 系统
				R.drawable.ic_devset_storage, // SD卡
				R.drawable.ic_devset_version, // 版本信息
				R.drawable.ic_devset_ap, // AP配置
				R.drawable.ic_devset_others, // 其他设置
				R.drawable.ic_devset_system, // 网络设置
				R.drawable.ic_devset_alarm, // 智能分析
				R.drawable.ic_devset_version, // 修改OSD名称
				R.drawable.ic_devset_system, // 修改AP名称
				R.drawable.ic_devset_time, // 宽动态
				R.drawable.ic_devset_ap, // 一体机 连接云路由
		};

		/*********************
		 * 显示标题
		 ********************/
		this.mTitle = getResources().getStringArray(R.array.array_devset_main);

		/*********************
		 * 对应表
		 ********************/
		this.mNextActivity = new Class[] { JVDevSettingsAlarmActivity.class, // 报警
				JVDevSettingsAlarmHumanActivity.class, // 人形报警
				JVDevSettingsVoiceCustomizedActivity.class, // 语音定制
				JVDevSettingsZoneActivity.class, // 布防
				JVDevSettingsSystemActivity.class, // 系统
				JVDevSettingsStorageActivity.class, // SD卡
				JVDevSettingsVersionActivity.class, // 版本信息
				null, // AP配置
				JVDevSettingsOthersActivity.class, // 其他设置
				JVRemoteSettingActivity.class, // 网络设置
				JVSmartAnalysisActivity.class, // 智能分析
				JVModifiedOSDActivity.class, // 修改OSD名称
				JVModifiedOSDActivity.class, //注意第13行 若修改修改AP名称 项排序需要修改这个
				JVWideDynamicActivity.class, // 宽动态
				JVWideDynamicActivity.class, //一体机 连接云路由，同为宽动态界面
		};
		/*********************
		 * 配置信息
		 ********************/
		this.mConfigs = new ArrayList<DevConfig>();
		// The length of mTitle drives the loop while mTag and mNextActivity are read with the same
		// i, so the title array must not be longer than those 15-entry arrays; each row's index in
		// mConfigs therefore equals its index in them.
		for (int i = 0; i < mTitle.length; i++)
		{
			DevConfig config = new DevConfig();
			config.setTag(mTag[i]);
			config.setTitlePara(mTitle[i]);
			config.setItemType(2);
			config.setEnable(true);
			// Later checks can override earlier ones: outside playback every row ends hidden, and
			// for a non-IPC device from playback rows 4 and 6 are forced visible even if a rule
			// above hid row 6.
			if (i == 1 && !isSupportPerson)
			{
				config.setHide(true);
			}
			if (i == 2 && !isSupportVoiceCustom)
			{
				config.setHide(true);
			}
			// Row 6 stays visible when AP is enabled or type is 2; for example isApEnable false
			// with type 0 hides it.
			if (i == 6 && !isApEnable
					&& type != 2)
			{
				config.setHide(true);
			}
			if (!isApEnable && i == 7)
			{
				config.setHide(true);
			}
			// APMODE修改访客
			if (i == 12 && !isPlayAP)
			{
				config.setHide(true);
			}

			// 非IPC只显示系统和版本信息
			if (!isIPC && isFromJVPlayActivity)
			{
				if (i != 6 && i != 4)
				{
					config.setHide(true);
				}
				else
				{
					config.setHide(false);
				}
			}
			// Outside playback the device type is not known yet, so all rows start hidden and
			// refreshAlarmStatus reveals them once the device sends its parameters.
			if (!isFromJVPlayActivity)
			{
				config.setHide(true);
			}
			mConfigs.add(config);
		}
	}

	/**
	 * 初始化UI
	 * */
	@Override
	protected void initUi()
	{
		setContentView(R.layout.activity_devsettings_main);
		// 绑定选项
		mOptions = (ListView) findViewById(R.id.devsettings_main_listview);

		mAdapter = new DevSettingsAdapter(JVDevSettingsMainActivity.this, mConfigs);
		topBarLayout = getTopBarView();
		if (null != topBarLayout)
		{
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					getString(R.string.devset_main_title), JVDevSettingsMainActivity.this);
		}

		// 设置适配器
		mOptions.setAdapter(mAdapter);

		// 增加监听器
		mOptions.setOnItemClickListener(this);

		/** 不是从播放界面进入时，先连接设备 */
		if (!isFromJVPlayActivity)
		{
			// The connecting dialog stays up until a connection reply or refreshAlarmStatus
			// dismisses it.
			createDialog(R.string.connecting1, true);
			startConnect();
		}
	}

	@Override
	protected void saveSettings()
	{
	}

	@Override
	protected void freeMe()
	{
		if (!isFromJVPlayActivity)
		{
			// Only a connection this screen opened itself is closed; a connection handed over from
			// playback is left open.
			PlayUtil.disConnectWindow(lastClickIndex);
		}
	}

	/**
	 * 列表响应,界面跳转
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The tapped item is mapped back by tag to its mConfigs index, and that index, not the
		// list position, selects the mNextActivity and mTitle entries.
		int real_Position = getRealPosition(mAdapter.getItem(position));

		// 判断是否从播放界面来，如果是，则直接跳转
		if (!this.isFromJVPlayActivity)
		{// 不是从直播页面来，则需重新连接
			// Outside playback no screen opens while a connection is still being made or has
			// failed.
			if (isConnecting)
			{
				ToastUtil.show(this, R.string.wait_connect);
				return;
			}
			else if (!isConnected)
			{
				// checkDeviceConnectState blocks in requireInitialization until notifyWaitThread
				// has run at least once, then starts a reconnect if the device is still not
				// connected.
				if (!checkDeviceConnectState())
				{
					ToastUtil.show(this, R.string.alarm_connect_failed);
					return;
				}
			}
		}

		// 访客模式不允许访问报警设置
		if (mNextActivity[real_Position] == JVDevSettingsAlarmActivity.class
				&& PlaySettings.getInstance().isFromGuestModule())
		{
			ToastUtil.show(JVDevSettingsMainActivity.this,
					R.string.guest_not_support_func);
			return;
		}
		// A null target marks the AP configuration row: it opens no screen but asks the device
		// whether AP switching is supported, and the answer arrives as a 165/81 reply with flag
		// 12.
		if (mNextActivity[real_Position] == null)
		{// AP配置需要判断是否支持
			// 直连通信退出
			if (isApDirectConnect)
			{
				ToastUtil.show(JVDevSettingsMainActivity.this,
						R.string.ap_ap_direct_ing);
			}
			else
			{
				createDialog("", true);
				PlayUtil.checkIsSupportApSwitch(lastClickIndex);
			}
			return;
		}
		else if (mNextActivity[real_Position] == JVRemoteSettingActivity.class)
		{
			// 获取远程连接状态
			createDialog("", false);
			// Asks for the remote connection settings; the 165/81 reply with flag 1 then opens
			// JVRemoteSettingActivity with the returned msg.
			Jni.sendTextData(mIndex, (byte) 81, 8, 1);
			return;
		}

		// 如果是直连，跳转修改AP相关界面
		if (isApEnable)
		{
			if (mNextActivity[real_Position] == JVDevSettingsStorageActivity.class)
			{
				// The array entry itself is replaced, so every later tap on this row opens the AP
				// storage screen directly.
				mNextActivity[real_Position] = JVDevSettingsApStorageActivity.class;
			}
		}

		Intent i = new Intent();
		i.setClass(this, mNextActivity[real_Position]);
		i.putExtra("name", mTitle[real_Position]);
		i.putExtra("streamData", streamData);
		i.putExtra("connectIndex", lastClickIndex);
		i.putExtra("deviceIndex", deviceIndex);
		i.putExtra("devFullNo", devFullNo);
		i.putExtra("type", type);
		i.putExtra("product", product);
		i.putExtra("softVersion", softVersion);
		i.putExtra("cloudVersion", cloudVersion);
		i.putExtra("cloudVersion", cloudVersion);
		i.putExtra("isFromLanApConnect", isFromLanApConnect);
		i.putExtra("isVisitor", isVisitor);
		i.putExtra("window", 0);
		i.putExtra("AP_modify", isPlayAP);
		i.putExtra("PLAY_AP", isPlayAP);
		// Row 12 is only visible in AP playback, where it also carries the password-change flag.
		if (isPlayAP && real_Position == 12)// 访客模式 修改访客密码需要
		{
			i.putExtra("AP_modify_pwd", true);
		}
		i.putExtra("isIPC", isIPC);
		// Row 14 opens the same wide dynamic screen as row 13 and is told apart only by this
		// extra.
		if (real_Position == 14)
		{
			i.putExtra("AP_STA_MODE", true);
		}

		startActivityForResult(i, 1002);
	}

	/**
	 * 获取对应的按钮实际位置
	 */
	private int getRealPosition(DevConfig config)
	{
		// Returns -1 when no config has the item's tag; if tags repeat, the first match wins.
		int real_Position = -1;

		for (int i = 0; i < mConfigs.size(); i++)
		{
			if (config.getTag().equals(mConfigs.get(i).getTag()))
			{
				/** 找到实际应该在的位置 */
				real_Position = i;
				break;
			}
		}
		return real_Position;
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj)
	{
		// Apart from the 81 replies with flag 1 or 12, each case acts only for a connection this
		// screen made itself, and the base handler still runs afterwards for every message.
		switch (what)
		{
			// 超时
			case 104:
			{
				if (!isFromJVPlayActivity)
				{
					dismissDialog();
					ToastUtil.show(this, getString(R.string.connfailed_timeout));
				}
			}
				break;

			case 161:
			{
				if (!isFromJVPlayActivity)
				{
					isConnecting = false;
					// After a back press, a -3 state is taken as the end of the disconnect and
					// closes the exiting dialog.
					if (backPressed && -3 == arg2)
					{
						dismissDialog();
						finish();
						break;
					}
					// Only arg2 1 counts as connected. For example arg2 4 closes the screen with a
					// toast, while any other failure value wakes threads blocked in
					// requireInitialization so they read isConnected as false.
					isConnected = arg2 == 1;
					if (!isConnected)
					{
						// 连接失败
						if (4 == arg2)
						{// 前端已断，直接退出
							dismissDialog();
							ToastUtil.show(JVDevSettingsMainActivity.this,
									R.string.connect_failed1);
							finish();
						}
						else
						{
							notifyWaitThread();
						}
					}
				}
			}
				break;
			case 162:
			{
				if (null != obj && !isFromJVPlayActivity)
				{
					isConnecting = false;
					isConnected = true;
					try
					{
						// 获取设备类型，4为IPC
						JSONObject json = new JSONObject(obj.toString());
						// optInt gives 0 when device_type is missing; only 4 switches isIPC on,
						// and the type kept here also decides IPC in refreshAlarmStatus.
						type = json.optInt("device_type");
						if (4 == type)
						{
							isIPC = true;
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					PlayUtil.requestTextChat(lastClickIndex);
				}
			}
				break;
			case 165:
			{
				switch (arg2)
				{
					case 82:// 配置AP
					{
						if (!isFromJVPlayActivity)
						{
							// After reply 82 the stream data is requested and threads waiting in
							// requireInitialization are released.
							PlayUtil.requesStreamData(lastClickIndex);
							notifyWaitThread();
						}
					}
						break;
					case 83:// 状态恢复
					{
						if (!isFromJVPlayActivity)
						{
							notifyWaitThread();
						}
					}
						break;
					case 81:
					{
						JSONObject json;
						try
						{
							json = new JSONObject(obj.toString());
							// getInt throws when flag is missing, so such a reply falls into the
							// catch and is ignored.
							switch (json.getInt("flag"))
							{
								case 1:
								{
									// 获取远程连接信息
									String settingJSON = json.getString("msg");
									dismissDialog();
									// Clears any pending timeout so a late 104 cannot show a
									// timeout toast after the reply.
									stopTimer();
									Intent intent = new Intent(this,
											JVRemoteSettingActivity.class);
									intent.putExtra("SettingJSON", settingJSON);
									intent.putExtra("devFullNo", devFullNo);
									intent.putExtra("DeviceIndex", deviceIndex);
									intent.putExtra("lastClickIndex", lastClickIndex);
									startActivity(intent);
								}
									break;
								case 12:// 是否支持AP切换
								{
									dismissDialog();
									int result = json.getInt("result");
									// Result 0 means supported: the device is told to start AP
									// mode and RESULT_OK (-1) is set for the caller; any other
									// result only shows a toast.
									if (0 == result)
									{// 进入直连
										PlayUtil.sendStartAp(lastClickIndex);
										setResult(-1);
									}
									else
									{// 不支持,提示不支持后，不处理
										ToastUtil.show(JVDevSettingsMainActivity.this,
												R.string.ap_dev_not_support_ap);
									}
								}
									break;

								case 3:
									if (!isFromJVPlayActivity)
									{
										refreshAlarmStatus(json);
									}
									break;
							}
						}
						catch (JSONException e)
						{
							e.printStackTrace();
						}
					}
						break;

				}
			}
				break;
		}
		super.onHandler(what, arg1, arg2, obj);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The flag is cleared before finishing, so a finished AP setup closes this screen once
		// when it becomes visible again.
		if (MySharedPreference.getBoolean("isApSetFinish", false))
		{
			MySharedPreference.putBoolean("isApSetFinish", false);
			finish();
		}
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		// 返回按钮
		if (id == R.id.left_btn)
		{
			if (!isFromJVPlayActivity)
			{
				backPressed = true;
				if (isConnected || isConnecting)
				{
					createDialog(R.string.dialog_exiting, true);
					PlayUtil.disConnectWindow(lastClickIndex);
				}
			}
			finish();
		}
	}

	/**
	 * 获取位置根据某个tag
	 * @param tag
	 * @return
	 */
	private int getPositionByTag(String tag)
	{
		int position = -1;
		for (int i = 0; i < mConfigs.size(); i++)
		{
			if (mConfigs.get(i).getTag().equals(tag))
			{
				position = i;
				break;
			}
		}
		return position;
	}

	/**
	 * 根据设备返回的信息刷新选项
	 * @param ipcObjectJson
	 */
	private void refreshAlarmStatus(JSONObject ipcObjectJson)
	{
		try
		{
			// A missing msg leaves streamData as it was and shows an error toast; only an empty
			// value ends the refresh early.
			streamData = ipcObjectJson.getString("msg");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ToastUtil.show(JVDevSettingsMainActivity.this,
					getString(R.string.devset_dev_return_error));
		}
		if (TextUtils.isEmpty(streamData))
		{
			dismissDialog();
			return;
		}

		// Person-alarm and voice rows are unhidden when their keys show support; when support is
		// missing the flags turn false but the rows keep their current hidden state.
		HashMap<String, String> infosMap = PlayUtil.genMsgMap(streamData);
		// 人型报警
		if (infosMap.containsKey("bSupportPerson"))
		{
			isSupportPerson = true;
			if (infosMap.containsKey("bSupportPersonMV"))
			{
				isSupportPersonMV = true;
			}
			else
			{
				isSupportPersonMV = false;
			}
			// 显示人形报警
			mConfigs.get(getPositionByTag(mTag[1])).setHide(false);
		}
		else
		{
			isSupportPerson = false;
			isSupportPersonMV = false;
		}
		// 语音定制
		if (infosMap.containsKey("bVoiceRecordSupport"))
		{
			// Voice customisation needs bVoiceRecordSupport equal to 1, not just present; a value
			// of 0 leaves the row as it was.
			if (1 == Integer.parseInt(infosMap.get("bVoiceRecordSupport")))
			{
				isSupportVoiceCustom = true;
				// 显示语音定制
				mConfigs.get(getPositionByTag(mTag[2])).setHide(false);
			}
			else
			{
				isSupportVoiceCustom = false;
			}
		}
		else
		{
			isSupportVoiceCustom = false;
		}
		// A missing key keeps the earlier value, which starts at -1.
		if (infosMap.containsKey("HomeIPCFlag"))
		{
			homeIPCFlag = Integer.parseInt(infosMap.get("HomeIPCFlag"));
		}
		if (infosMap.containsKey("MobileCH"))
		{
			mobileCH = Integer.parseInt(infosMap.get("MobileCH"));
		}
		// 判断是否是IPC
		if (4 == this.type || checkHomeUse(homeIPCFlag, mobileCH))
		{
			// Rows 1, 2, 7 and 12 are skipped here, so they keep the state set by their own
			// support checks or by initSettings; every other row is shown.
			isIPC = true;
			for (int i = 0; i < mConfigs.size(); i++)
			{
				if (i == 1 || i == 2 || i == 7 || i == 12) // 按支持情况显示的项
				{
					continue;
				}
				else
				{
					mConfigs.get(getPositionByTag(mTag[i])).setHide(false);
				}
			}
		}
		else
		// 不是IPC，显示哪些项目
		{
			// Unlike the IPC branch, this one also hides rows 1 and 2 even if the checks above
			// just revealed them.
			for (int i = 0; i < mConfigs.size(); i++)
			{
				if ((i == 4) || (i == 6)) // 系统设置和版本信息
				{
					mConfigs.get(getPositionByTag(mTag[i])).setHide(false);
				}
				else
				{
					mConfigs.get(getPositionByTag(mTag[i])).setHide(true);
				}
			}
		}
		dismissDialog();
		// The configs were changed in place, so the adapter has to be told to redraw.
		mAdapter.notifyDataSetChanged(this.mConfigs);
	}

	/**
	 * 根据HomeIPCFlag和MobileCH判断是否是动环
	 */
	private boolean checkHomeUse(int flagHome, int flagMobileCH)
	{
		// A non-negative HomeIPCFlag decides alone: 1 gives true and 0 gives false whatever
		// MobileCH says; only when it is -1 does MobileCH 2 give true.
		boolean isMobile = false;
		if (flagHome >= 0)
		{
			isMobile = 1 == flagHome;
		}
		else if (flagMobileCH >= 0 && 2 == flagMobileCH)
		{
			isMobile = true;
		}
		return isMobile;
	}

	/**
	 * 启用定时器
	 */
	private void startTimer()
	{
		// Cancels any running timer first, so at most one timeout is pending.
		if (timeOutTimer != null)
		{
			stopTimer();
		}
		timeOutTimer = new Timer();
		timeOutTimer.schedule(new TimerOutTask(), 30 * 1000);
	}

	private Timer timeOutTimer = null;

	/**
	 * 定时器取消
	 */
	private void stopTimer()
	{
		// Also removes a 104 that was already queued but not yet handled.
		handler.removeMessages(104);
		if (timeOutTimer != null)
		{
			timeOutTimer.cancel();
			timeOutTimer = null;
		}
	}

	/**
	 * 定时器,延时任务
	 */
	class TimerOutTask extends TimerTask
	{
		@Override
		public void run()
		{
			// Runs on the Timer thread, so the timeout is posted to handler and dealt with in
			// onHandler case 104.
			handler.sendMessage(handler.obtainMessage(104));
		}
	}

	/**
	 * 后台执行连接操作
	 */
	private void startConnect()
	{
		SimpleTask connectTask = new SimpleTask()
		{

			@Override
			public void onFinish(boolean hasError)
			{
			}

			@Override
			public void doInBackground()
			{
				// The flag is set inside the task, so it is only true once the task has started on
				// the background thread.
				isConnecting = true;
				PlayUtil.connectDevice(0, 1, device);
			}
		};

		BackgroundHandler.execute(connectTask);
	}

	/**
	 * 验证连接状态
	 * @return
	 */
	public boolean getEnableConnect()
	{
		// sInitialized is static and never cleared in this class, so once notifyWaitThread has
		// run, later calls return at once.
		requireInitialization();
		return this.isConnected;
	}

	/**
	 * 重新获取连接状态
	 * @return
	 */
	public boolean _getEnableConnect()
	{
		requireInitialization();
		// Keeps isConnected as it is but clears isConnecting.
		resetConnectState(isConnected);
		return this.isConnected;
	}

	private static void requireInitialization()
	{
		synchronized (JVDevSettingsMainActivity.class)
		{
			while (!sInitialized)
			{
				try
				{
					// wait releases the class monitor so notifyWaitThread can enter; the loop
					// checks the flag again after each wakeup, and an interrupt is only printed
					// before waiting again.
					JVDevSettingsMainActivity.class.wait();
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	private void notifyWaitThread()
	{
		synchronized (JVDevSettingsMainActivity.class)
		{
			sInitialized = true;
			// notifyAll wakes every thread waiting in requireInitialization, not just one.
			JVDevSettingsMainActivity.class.notifyAll();
		}
	}

	/**
	 * 重置连接状态
	 * @param isConnected
	 */
	public void resetConnectState(boolean isConnected)
	{
		this.isConnecting = false;
		this.isConnected = isConnected;
	}
	/**
	 * 检测设备的连接状态
	 * 
	 * @return
	 */
	private boolean checkDeviceConnectState()
	{
		boolean isConnected = getEnableConnect();
		MyLog.v(TAG, "device first connect result:" + isConnected);
		if (!isConnected)
		{// 未连接则重新连接
			// This runs on the UI thread, which also delivers the 161/162 replies, so it must not
			// wait for them. The reconnect runs in the background; isConnecting makes further
			// clicks show the wait message until a reply sets isConnected.
			isConnecting = true;
			startConnect();
		}
		return isConnected;
	}
}
