/*
 * Turns push events into system notifications for the service-side client. OnEvent acts only on
 * JPUSHCLI_EVENTTYPE_PUSHMSG and passes the message to parsePushMsg, which splits the messages by
 * their meth field. An AdPush.PushText message becomes a link notification through parseAdPush and
 * the four-argument sendNotification. Any other message is handled as an alarm: its text is built
 * from the parm fields, formatted by appendAlarmTitle, posted through the three-argument
 * sendNotification, and then the bell set under songurl is played. Both notification paths open
 * JVWelcomeActivity as a launcher entry.
 */
package com.dratelor.request;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.String2TimeUtil;
import com.dratelor.welcome.JVWelcomeActivity;

public class JPushCliService extends JPushCli {
	private final String TAG = "JPushCliService";
	private Resources mResources;

	public JPushCliService(Context context) {
		super(context);
		//初始化默认参数
		mResources = context.getResources();
	}

	@Override
	public void OnEvent(int type, String msg, int olinfo) {
		MyLog.e(TAG, "OnEvent:type=" + type + ";msg=" + msg + ";badge=" + olinfo);
		// The two offline event types and any unknown type are ignored.
		switch (type) {
			case JPUSHCLI_EVENTTYPE_PUSHMSG: {
				parsePushMsg(msg);
			}
			break;
			case JPUSH_CLIOL_OFFLINE_SYSTEM_APPLE:
			case JPUSH_CLIOL_OFFLINE_SYSTEM_OLDJPUSH:
			default:
				break;
		}
	}

	public void parsePushMsg(String msg) {
		// Preferences are initialised here so that the songurl read at the end of the alarm path
		// can succeed.
		MySharedPreference.init(mContext);

		JSONObject obj = JSON.parseObject(msg);
		JSONObject para = obj.getJSONObject("parm");

		// The message must contain meth and parm, or the lookups throw; unlike the app client,
		// nothing here catches the exception.
		if (obj.getString("meth").equals("AdPush.PushText")) {
			parseAdPush(msg);
		} else {
			final String guid = para.getString("dguid");
			final String time = para.getString("atss");
			final int type = para.getIntValue("atype");
			String text = para.getString("dname");
			final int chnCount = para.getIntValue("dcn");
			// The alarm text becomes dname, a hyphen, then the channel string formatted with dcn;
			// for atype 11 a hyphen and amsg are also appended.
			text += "-" + mContext.getResources().getString(R.string.alarm_channel, chnCount);
			if (type == 11) {
				text += "-" + (para.getString("amsg"));
			}

			String alarmTitle = mContext.getResources().getString(R.string.offline_alarm_msg);
			String body = appendAlarmTitle(time, text, type);

			sendNotification(alarmTitle, body, guid);

			/**
			 * 通知使用App设置项的铃声
			 */
			String songurl = MySharedPreference.getString("songurl");
			BellMusicUtils.songplay(songurl);
		}
	}

	private void parseAdPush(String msg) {
		JSONObject obj = JSONObject.parseObject(msg);
		JSONObject para = obj.getJSONObject("parm");
		if (obj.getString("meth").equals("AdPush.PushText")) {
			String title = para.getString("title_noti");
			String content = para.getString("content_noti");
			String url = para.getString("url");
			// getIntValue returns 0 when "login" is absent, which is treated as false.
			boolean isStart = para.getIntValue("login") == 1;
			sendNotification(title, content, url, isStart);
		}
	}

	// Creates an Intent for the JVWelcomeActivity
	public void sendNotification(String title, String body, String guid) {
		Intent intent = new Intent(mContext, JVWelcomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addCategory("android.intent.category.LAUNCHER");
		intent.setAction("android.intent.action.MAIN");
		// Request code 0 with FLAG_UPDATE_CURRENT makes every alarm reuse one PendingIntent and
		// update its contents.
		PendingIntent contentIntent = PendingIntent.getActivity(
				mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
		bigTextStyle.bigText(body);
		String appName = mResources.getString(R.string.app_name);
		bigTextStyle.setSummaryText(appName);
		NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationCompat.Builder nBuilder;

		nBuilder = new NotificationCompat.Builder(mContext);

		nBuilder.setAutoCancel(true);

		/**
		 * 使用系统默认通知铃声
		 */
		nBuilder.setDefaults(Notification.DEFAULT_SOUND);

		nBuilder.setSmallIcon(R.drawable.ic_notification);

		nBuilder.setContentTitle(title);
		nBuilder.setContentText(body);
		nBuilder.setStyle(bigTextStyle);
		nBuilder.setContentIntent(contentIntent);

		final Notification notification = nBuilder.build();

		// Using the fixed id R.string.app_name means each new alarm notification replaces the one
		// still shown.
		mNotificationManager.notify(
				R.string.app_name, notification);
	}

	public void sendNotification(String title, String body, String url, boolean isStart) {
		// Ad pushes without a url produce no notification.
		if (TextUtils.isEmpty(url)) {
			return;
		}

		// 配置跳转链接
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}

		Intent intent = new Intent(mContext, JVWelcomeActivity.class);// 跳转
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putBoolean("login", isStart);
		// JVWelcomeActivity receives the link and the login flag inside a Bundle stored under the
		// extra key "extra".
		intent.putExtra("extra", bundle);
		intent.addCategory("android.intent.category.LAUNCHER");
		intent.setAction("android.intent.action.MAIN");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP);

		PendingIntent contentIntent = PendingIntent.getActivity(mContext,
				(int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
		bigTextStyle.bigText(body);
		String appName = mResources.getString(R.string.app_name);
		bigTextStyle.setSummaryText(appName);
		NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(
				Context.NOTIFICATION_SERVICE);

		NotificationCompat.Builder nBuilder;

		nBuilder = new NotificationCompat.Builder(mContext);

		nBuilder.setAutoCancel(true);

		/**
		 * 使用系统默认通知铃声
		 */
		nBuilder.setDefaults(Notification.DEFAULT_SOUND);

		nBuilder.setSmallIcon(R.drawable.ic_notification);

		nBuilder.setContentTitle(title);
		nBuilder.setContentText(body);
		nBuilder.setStyle(bigTextStyle);
		nBuilder.setContentIntent(contentIntent);

		Notification notification = nBuilder.build();

		// The time-based id keeps ad notifications from replacing each other, except when two are
		// posted within the same millisecond.
		mNotificationManager.notify((int) System.currentTimeMillis(), notification);

	}

	private String appendAlarmTitle(String time, String nickName, int type) {
		String alarmType;
		// Types 7, 11, 4, 9, 10 and 18 each select their own resource string, and only type 7 also
		// adds alarm_suffix; any other value uses alarm_type_unknown.
		if (type == 7) {
			alarmType = mResources.getString(
					R.string.alarm_type_move) + mResources.getString(
					R.string.alarm_suffix);
		} else if (type == 11) {
			alarmType = mResources.getString(R.string.alarm_type_third);
		} else if (type == 4) {
			alarmType = mResources.getString(R.string.alarm_type_external);
		} else if (type == 9) {
			alarmType = mContext.getResources().getString(
					R.string.alarm_type_intelligent);
		} else if (type == 10) {
			alarmType = mContext.getResources().getString(
					R.string.alarm_type_lost_video);
		} else if (type == 18) {
			alarmType = mContext.getResources().getString(
					R.string.alarm_type_person_detect);
		} else {
			alarmType = mResources.getString(
					R.string.alarm_type_unknown);
		}

		// 拼接前面时间
		String post;
		// atss must be in yyyyMMddHHmmss form; it is shown as MM-dd HH:mm:ss, followed by the
		// alarm_title string built from the name text and the alarm type.
		post = String2TimeUtil.dateString2Time(
				time, "yyyyMMddHHmmss", "MM-dd HH:mm:ss") + " " + mResources.getString(R.string.alarm_title, nickName, alarmType);
		return post;
	}
}
