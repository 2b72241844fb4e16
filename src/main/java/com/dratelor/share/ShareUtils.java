/*
 * Shares a ShareData as a web page through ShareSDK. show opens a ShareDialog, and on a tap it may
 * first check that the needed client app is installed, then builds ShareParams, picks the platform
 * from the grid position, attaches a listener that reports the result as a toast, and starts the
 * share. Each call to show creates a new dialog. Every toast goes through UIHandler, so it is
 * shown on the UI thread even when a share callback comes from another thread.
 */
package com.dratelor.share;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.draneto.CloudSee.share.R;
import com.dratelor.share.bean.ShareData;
import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

public class ShareUtils {
	private ShareDialog mShareDialog;
	private Context mContext;

	public ShareUtils(Context context) {
		mContext = context;
	}

	public void show(final ShareData data) {
		mShareDialog = new ShareDialog(mContext);
		mShareDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions 0 and 1 check the Wechat client and position 2 checks the QZone
				// client; if the client is missing, a toast is shown and the method returns with
				// the dialog still open. Positions 3 and 4 skip the check.
				switch (position) {
				case 0:
				case 1:// 判断微信是否安装
				{
					Platform wechat = ShareSDK.getPlatform(mContext,
							Wechat.NAME);
					if (!wechat.isClientValid()) {
						toast(R.string.ssdk_wechat_client_inavailable);
						return;
					}
				}
					break;
				case 2:// 判断QQ是否安装
				{
					Platform qq = ShareSDK.getPlatform(mContext, QZone.NAME);
					if (!qq.isClientValid()) {
						toast(R.string.ssdk_qq_client_inavailable);
						return;
					}
				}
					break;
				default:
					break;
				}

				// Title, link, description and image are set the same way for every platform
				// before the platform is picked.
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setShareType(Platform.SHARE_WEBPAGE);
				sp.setTitle(data.getTitle());
				sp.setTitleUrl(data.getLink()); // 标题的超链接
				sp.setUrl(data.getLink());
				String content = data.getDesc();
				sp.setText(content);
				sp.setImageUrl(data.getImageUrl());

				Platform platform = null;
				switch (position) {
				case 0:
					platform = ShareSDK.getPlatform(Wechat.NAME);
					break;
				case 1:
					platform = ShareSDK.getPlatform(WechatMoments.NAME);
					break;
				case 2:
					platform = ShareSDK.getPlatform(QZone.NAME);// qzone
					break;
				case 3:
					platform = ShareSDK.getPlatform(QQ.NAME);// qq
					break;
				case 4:
					// For position 4, the text is replaced with the title instead of the
					// description.
					sp.setText(data.getTitle());// 分享微博
					platform = ShareSDK.getPlatform(SinaWeibo.NAME);// sina
					break;
				}

				platform
						.setPlatformActionListener(new PlatformActionListener() {
							@Override
							public void onError(Platform platform, int action,
									Throwable t) { // 操作失败的处理代码
								handleError(t);
							}

							@Override
							public void onComplete(Platform plat, int action,
									HashMap res) {
								toast(R.string.ssdk_oks_share_completed);
							}

							@Override
							public void onCancel(Platform platform, int action) { // 操作取消的处理代码
								toast(R.string.ssdk_oks_share_canceled);
							}
						});
				platform.SSOSetting(true);
				platform.share(sp);

				// The dialog is closed as soon as the share starts, not when it finishes; the
				// result comes back later through the listener.
				mShareDialog.dismiss();
				mShareDialog = null;
			}

		});
	}

	// 处理分享失败
	private void handleError(Throwable t) {
		// Matches the exception by its simple class name, so the exception classes need not be
		// imported. For example, a QQClientNotExistException shows the QQ message, and any
		// unlisted name falls through to "ssdk_oks_share_failed".
		String expName = t.getClass().getSimpleName();
		if ("WechatClientNotExistException".equals(expName)
				|| "WechatTimelineNotSupportedException".equals(expName)
				|| "WechatFavoriteNotSupportedException".equals(expName)) {
			toast("ssdk_wechat_client_inavailable");
		} else if ("GooglePlusClientNotExistException".equals(expName)) {
			toast("ssdk_google_plus_client_inavailable");
		} else if ("QQClientNotExistException".equals(expName)) {
			toast("ssdk_qq_client_inavailable");
		} else if ("YixinClientNotExistException".equals(expName)
				|| "YixinTimelineNotSupportedException".equals(expName)) {
			toast("ssdk_yixin_client_inavailable");
		} else if ("KakaoTalkClientNotExistException".equals(expName)) {
			toast("ssdk_kakaotalk_client_inavailable");
		} else if ("KakaoStoryClientNotExistException".equals(expName)) {
			toast("ssdk_kakaostory_client_inavailable");
		} else if ("WhatsAppClientNotExistException".equals(expName)) {
			toast("ssdk_whatsapp_client_inavailable");
		} else if ("FacebookMessengerClientNotExistException".equals(expName)) {
			toast("ssdk_facebookmessenger_client_inavailable");
		} else {
			toast("ssdk_oks_share_failed");
		}
	}

	// 子线程中Toast
	private void toast(final String resOrName) {
		UIHandler.sendEmptyMessage(0, new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				int resId = ResHelper.getStringRes(mContext, resOrName);
				if (resId > 0) {
					Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(mContext, resOrName, Toast.LENGTH_SHORT)
							.show();
				}
				return false;
			}
		});
	}

	/**
	 * Used when the resource id is already known, and posted the same way so it runs on the UI
	 * thread.
	 */
	private void toast(final int resId) {
		UIHandler.sendEmptyMessage(0, new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
				return false;
			}
		});
	}
}
