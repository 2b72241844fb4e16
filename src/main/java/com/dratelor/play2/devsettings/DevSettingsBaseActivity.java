package com.dratelor.play2.devsettings;

import android.content.Intent;

import com.dratelor.base.utils.MyLog;
import com.dratelor.play2.base.BaseActivity;
import com.dratelor.play2.tools.PlayUtil;

/**
 * Base for the Oct settings screens on one connection; closes itself and returns the error code
 * when that connection drops.
 */
public abstract class DevSettingsBaseActivity extends BaseActivity {
	public static final int CODE_RESULT_CONNECT_FAIL = 1002;
	/**
	 * Connection window this screen watches; -1 matches no window until a subclass sets it.
	 */
	protected int mIndex = -1;

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		// Library callbacks arrive off the UI thread; onHandler runs on it.
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 161:// 连接状态变化
			// Only state 1 is ignored. Every other state on this window ends the screen.
			switch (arg2) {
			case 1:
				break;
			default:
				MyLog.e(getLocalClassName(), "CALL_CONNECT_CHANGE: " + "arg1 = " + arg1 + ";arg2 = "
						+ arg2 + ";connectIndex = " + mIndex);
				// Any state other than connected on this screen's window tears down and returns
				// errorCode to the caller.
				if (mIndex == arg1) {
					// The window is closed before finishing so no further callbacks for it reach a
					// closed screen.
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
		// Propagates a child's connection failure upward so the whole settings chain closes. A
		// child that only reports needRefresh carries no errorCode and is left to the subclass.
		if (resultCode == RESULT_OK && requestCode == CODE_RESULT_CONNECT_FAIL
				&& data != null && data.hasExtra("errorCode")) {
			Intent retIntent = new Intent();
			retIntent.putExtra("errorCode", data.getIntExtra("errorCode", 0));
			MyLog.e(getLocalClassName(), "onActivityResult: " + data.getIntExtra("errorCode", 0));
			this.setResult(RESULT_OK, retIntent);
			this.finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
