/*
 * Base for device settings screens that close themselves when their device connection changes.
 * onNotify forwards events to the handler, and onHandler reacts to event 161 by disconnecting and
 * returning the error code in a RESULT_OK intent. Subclasses set mIndex to their connection index.
 */
package com.dratelor.play.devsettings;

import android.content.Intent;

import com.dratelor.base.utils.MyLog;
import com.dratelor.play.base.BaseActivity;
import com.dratelor.play.tools.PlayUtil;

public abstract class DevSettingsBaseActivity extends BaseActivity {
	public static final int CODE_RESULT_CONNECT_FAIL = 1002;
	/**
	 * -1 matches no connection until a subclass assigns it.
	 */
	protected int mIndex = -1;

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 161:// 连接状态变化
			switch (arg2) {
			// A state of 1 is ignored; every other state ends the screen.
			case 1:
				break;
			default:
				MyLog.e(getLocalClassName(), "CALL_CONNECT_CHANGE: " + "arg1 = " + arg1 + ";arg2 = "
						+ arg2 + ";connectIndex = " + mIndex);
				// Only the connection this screen uses triggers the close.
				if (mIndex == arg1) {
					PlayUtil.disConnectWindow(mIndex);
					dismissDialog();
					Intent retIntent = new Intent();
					retIntent.putExtra("errorCode", arg2);
					this.setResult(RESULT_OK, retIntent);
					this.finish();
				}
				break;
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			// Passes a child screen's connection error on up the chain in the same errorCode form.
			case CODE_RESULT_CONNECT_FAIL:
				Intent retIntent = new Intent();
				retIntent.putExtra("errorCode", data.getIntExtra("errorCode", 0));
				MyLog.e(getLocalClassName(), "onActivityResult: "
						+ data.getIntExtra("errorCode", 0));
				this.setResult(RESULT_OK, retIntent);
				this.finish();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
