/*
 * Runs a countdown on its own thread: run() posts one tick message every step milliseconds until
 * the elapsed time passes duration, then posts one timeout message. Both messages go through a
 * Handler bound to the looper of the thread that built the object, so the two listeners are called
 * on that thread, not on the countdown thread. Each listener is read only when its message is
 * delivered, so one set late misses the earlier ticks.
 */
package com.dratelor.usercenter;

import android.os.Handler;
import android.os.Message;

import com.dratelor.base.utils.MyLog;

public class CountDown extends Thread {

	private static final int COUNTDOWN_CONTINUE = 0;
	private static final int COUNTDOWN_TIMEOUT = 1;

	private OnTimeoutListener out;
	private onTimeContinueListener cont;

	private int step = 1000;
	private int duration;
	private int currentMillis;

	public boolean isRunning;

	public void setOnTimeOutListener(OnTimeoutListener out) {
		this.out = out;
	}

	public void setOnTimeContinueListener(onTimeContinueListener cont) {
		this.cont = cont;
	}

	public interface OnTimeoutListener {
		public void onTimeout();
	}

	public interface onTimeContinueListener {
		public void onTime(int cd);
	}

	public CountDown(final int duration) {
		this.duration = duration;
	}

	public CountDown(final int duration, final int step, String name) {
		this.duration = duration;
		this.name = name;
		// Steps under 10 ms are raised to 10; setstep stores its value without this floor.
		if (step < 10)
			this.step = 10;
		else
			this.step = step;
		this.setName(name);
	}

	public CountDown(final int duration, String name) {
		this.duration = duration;
		this.name = name;
		this.setName(name);
	}

	private String name;

	public void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	 * 获取当前的倒计时时长
	 * 
	 * @return duration
	 */
	public long getDuration() {
		return this.duration;
	}

	public void setstep(int step) {
		this.step = step;
	}

	/**
	 * 获取当前显示频率
	 * 
	 * @return step
	 */
	public int getstep() {
		return this.step;
	}

	@Override
	public void run() {
		isRunning = true;
		// The bound is inclusive: duration 3000 and step 1000 send ticks with cd 0, 1, 2 and 3
		// before the timeout. An interrupted sleep skips the increment, so that tick is sent
		// again.
		while (this.currentMillis <= this.duration) {
			Message msg = Message.obtain();
			msg.what = COUNTDOWN_CONTINUE;
			msg.getData().putInt("cd", this.currentMillis / this.step);
			handler.sendMessage(msg);
			try {
				sleep(this.step);
				this.currentMillis += this.step;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Resets the elapsed count to zero before the timeout is posted.
		this.currentMillis = 0;
		handler.sendEmptyMessage(COUNTDOWN_TIMEOUT);
		super.run();
		isRunning = false;
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case COUNTDOWN_CONTINUE:
				if (cont != null) {
					// Passes the number of steps left: with duration 3000 and step 1000, cd 0 to 3
					// become 3, 2, 1 and 0.
					cont.onTime(duration/step - msg.getData().getInt("cd"));
				}
				break;
			case COUNTDOWN_TIMEOUT:
				if (out != null) {
					out.onTimeout();
					CountDown.interrupted();
					MyLog.e("test", " count over ");
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

}
