/*
 * Takes push events from the SDK callback, filters them, and delivers them on the main thread to
 * the activity currently in front. parseMsg is synchronized, so concurrent callbacks read and
 * update mLastTime one at a time. A message that arrives less than five seconds after the last one
 * that was dispatched is dropped. A Push.PushAlarm message is also dropped when its device guid is
 * not known locally. The Handler is built on the main Looper in the constructor, so construction
 * can happen on any thread, while handleMessage always runs on the UI thread.
 */
package com.dratelor.request;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.base.ui.RootActivity;
import com.dratelor.base.utils.ActivityManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.commons.DeviceUtil;

public class JPushCliApp extends JPushCli {
	private final String TAG = "JPushCliApp";

	private InternalHandler mHandler = null;
	private long mLastTime;//Save the last alarm time.

	public JPushCliApp(Context context) {
		super(context);
		//初始化默认参数
		setDefaultValue();
	}

	@Override
	public void OnEvent(int type, String msg, int olinfo) {
		MyLog.e(TAG, "OnEvent:type=" + type + ";msg=" + msg + ";badge=" + olinfo);
		parseMsg(type, msg, olinfo);
	}

	private synchronized void parseMsg(int type, String msg, int olinfo) {
		if (!TextUtils.isEmpty(msg)) {
			try {
				JSONObject obj = JSON.parseObject(msg);
				String devFullNo = obj.getJSONObject("parm").getString("dguid");
				long time = System.currentTimeMillis();
				// Integer division rounds down, so a gap of 4999 ms gives 4 and the message is
				// dropped, while 5000 ms gives 5 and it passes; mLastTime starts at 0, so the
				// first message always passes.
				if ((time - mLastTime) / 1000 < 5) {
					MyLog.e(TAG, "ignoring this one.");
					return;
				} else if (obj.getString("meth").equals("Push.PushAlarm")) {
					if (DeviceUtil.getDeviceByFullNo(devFullNo) == null) {
						MyLog.e(TAG, "Device[" + devFullNo + "] is not exist, not dispatch msg.");
						return;
					}
				}
				// The timestamp is updated only for messages that are dispatched, so dropped
				// messages do not extend the five-second window.
				mLastTime = time;

				Message message = mHandler.obtainMessage();
				message.obj = msg;
				message.arg1 = type;
				message.arg2 = olinfo;
				// Deliver ahead of any messages already queued.
				mHandler.sendMessageAtFrontOfQueue(message);
			} catch (Exception e) {
				// A missing parm or meth field, or JSON that fails to parse, lands here and the
				// message is dropped.
				e.printStackTrace();
			}
		} else {
			MyLog.e(TAG, "Msg is empty.");
		}
	}

	/**
	 * 设置默认值
	 */
	private void setDefaultValue() {
		//实例化handler
		mHandler = new InternalHandler(Looper.getMainLooper());
	}

	// 自定义Handler，在主线程把推送消息交给当前Activity
	private class InternalHandler extends Handler {

		InternalHandler(Looper loop) {
			super(loop);
		}

		@Override
		public void handleMessage(Message msg) {
			Activity activity = ActivityManager.getInstance().currentActivity();
			if (null != activity && !activity.isFinishing()) {
				// The cast requires the current activity to be a RootActivity; any other type
				// throws ClassCastException.
				RootActivity rootActivity = (RootActivity) activity;
				rootActivity.handlePushMsg(msg.arg1, (String) msg.obj, msg.arg2);
			} else {
				MyLog.e(TAG, "no activity in stack.");
			}
		}
	}
}
