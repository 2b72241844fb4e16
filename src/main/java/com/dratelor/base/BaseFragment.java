package com.dratelor.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.utils.MyLog;
import com.dratelor.modularization.MainApplicationLogic;

import java.lang.ref.WeakReference;

/**
 * Base of the main app's fragments, the fragment side of BaseActivity: while it is resumed and
 * shown to the user it is the current notifier, so SDK callbacks reach its onNotify; messages sent
 * through mHandler arrive in onHandler on the main thread.
 */
public abstract class BaseFragment extends Fragment implements IHandlerLikeNotify {

	/**
	 * The host activity, set when the fragment is attached.
	 */
	protected FragmentActivity mActivity;

	protected MyHandler mHandler = new MyHandler(this);

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof FragmentActivity) {
			mActivity = (FragmentActivity) context;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A resumed page that is not shown must not take the callbacks from the page that is.
		if (getUserVisibleHint()) {
			registerNotifyer();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		unregisterNotifyer();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Pages of a ViewPager are all resumed; only the one shown takes the callbacks.
		if (isResumed()) {
			if (isVisibleToUser) {
				registerNotifyer();
			} else {
				unregisterNotifyer();
			}
		}
	}

	@Override
	public void onDestroy() {
		// Queued messages are dropped first, because the weak reference alone would still deliver
		// them while the fragment object is reachable.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void registerNotifyer() {
		MainApplicationLogic logic = MainApplicationLogic.getInstance();
		if (logic != null) {
			logic.setCurrentNotifyer(this);
		}
	}

	/**
	 * Hands the callbacks back to the host activity if this fragment still has them.
	 */
	private void unregisterNotifyer() {
		MainApplicationLogic logic = MainApplicationLogic.getInstance();
		// Acts only when this fragment still holds the callbacks, so a screen that registered
		// later keeps them.
		if (logic != null && logic.getCurrentNotifyer() == this) {
			if (getActivity() instanceof IHandlerLikeNotify) {
				logic.setCurrentNotifyer((IHandlerLikeNotify) getActivity());
			} else {
				logic.setCurrentNotifyer(null);
			}
		}
	}

	/**
	 * Logs a message meant for developers; debuggable builds also show it as a toast.
	 */
	protected void showDebugMsg(String msg) {
		// String.valueOf turns a null message into "null" instead of failing.
		MyLog.d(getClass().getSimpleName(), String.valueOf(msg));
		Context context = getContext();
		if (context != null
				&& (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			Toast.makeText(context, String.valueOf(msg), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	/**
	 * Holds the fragment weakly, so queued messages do not keep a destroyed fragment alive.
	 */
	public static class MyHandler extends Handler {

		private final WeakReference<BaseFragment> mWeakReference;

		public MyHandler(BaseFragment fragment) {
			// Bound to the main looper, so messages sent from any thread run on the UI thread.
			super(Looper.getMainLooper());
			mWeakReference = new WeakReference<BaseFragment>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseFragment fragment = mWeakReference.get();
			if (fragment != null) {
				fragment.onHandler(msg.what, msg.arg1, msg.arg2, msg.obj);
			}
		}
	}
}
