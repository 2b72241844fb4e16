/*
 * Lets a ViewPager swipe between pages only while sliding is not disabled and, in landscape, only
 * when PlaySettings reports multi-screen support. onInterceptTouchEvent decides whether the pager
 * takes a gesture from its children, and onTouchEvent decides whether it handles one. Both apply
 * the same rules and refuse the gesture if the settings lookup throws, and each intercept decision
 * is logged.
 */
package com.dratelor.play.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dratelor.base.utils.MyLog;
import com.dratelor.play.tools.PlaySettings;

public class MyViewPager extends ViewPager {

	private Context mContext;
	private boolean disableSliding = false;

	private static final String TAG = "MyViewPager";

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	    mContext = context;
	}

	public MyViewPager(Context context) {
		super(context);
	    mContext = context;
	}

	public void setContext(Context context) {
		this.mContext = context;
	}

	public void setDisableSliding(boolean disableSliding) {
		this.disableSliding = disableSliding;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {

		// Stays false in landscape without multi-screen support, and when the check throws, so the
		// gesture stays with the child views.
		boolean result = false;

		Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
        int currentOri = mConfiguration.orientation; //获取屏幕方向

        if(Configuration.ORIENTATION_LANDSCAPE == currentOri){

			try {
				//横屏下仅支持多屏时允许滑动
				if (PlaySettings.getInstance().isSupportMultiScreen()) {
					// Short-circuit: while sliding is disabled, the parent intercept logic is
					// never called.
					result = !disableSliding && super.onInterceptTouchEvent(arg0);
					MyLog.e(TAG, "result1=" + result + ";disableSliding=" + disableSliding);
				} else {
					MyLog.e(TAG, "result2=" + result + ";disableSliding=" + disableSliding);
				}

			} catch (Exception e) {
				e.printStackTrace();
				MyLog.e(TAG, "result3=" + result + ";disableSliding=" + disableSliding);
			}


		}else{

			result = !disableSliding && super.onInterceptTouchEvent(arg0);

			MyLog.e(TAG, "result4=" + result + ";disableSliding=" + disableSliding);

		}

		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent arg0) {
		try {
			// Returning false declines the event so the pager does not scroll; a thrown exception
			// is treated the same way.
			if (disableSliding || (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation
					&& !PlaySettings.getInstance().isSupportMultiScreen())) {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return super.onTouchEvent(arg0);
	}

}
