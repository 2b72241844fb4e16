/*
 * Runs a step-by-step Wi-Fi device setup in which each step is a fragment that replaces the
 * previous one in a single container and is pushed onto the back stack. Fragments move the flow
 * forward by posting ComponentEvent messages, and handleEventBus turns each one into the next
 * fragment and top-bar title. doBack undoes steps by popping the back stack, except when step four
 * shows its result layout, which it switches back in place. One shared AudioUtil instance is set
 * up, paused, resumed and released with the activity lifecycle, and the volume keys change its
 * volume.
 */
package com.dratelor.adddevice;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.AudioUtil;
import com.dratelor.commons.ConfigUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVAddWifiDeviceActivity extends BaseActivity {

	private TopBarLayout mTopBarView;
	private BaseFragment mFragmentOne;
	private JVAddWifiDeviceFourFragment mFourFragment;

	/**
	 * Cleared only when the success step is shown, after which the hardware back key does nothing.
	 */
	private boolean isEnableBack = true;

	/**
	 * 步骤四是否已切换到搜索结果布局，返回键使用
	 */
	private boolean isFourFragmentSelfSwitch;
	/**
	 * Indexed by step number minus one, so step five maps to the success title.
	 */
	private int[] mTitles = { R.string.add_dev_first_step,
			R.string.add_dev_second_step, R.string.add_dev_third_step,
			R.string.add_dev_fourth_step, R.string.wave_config_success };

	private String waveDir = "waveconfig" + File.separator;
	/**
	 * Parallel to stepSoundEN: both are indexed by the same step index from 0 to 4.
	 */
	private String[] stepSoundZH = { "voice_device_reset_step1.mp3",
			"voice_device_inputpwd_step2.mp3",
			"voice_device_wave_step3.mp3", "searching.mp3", "search_end.mp3" };
	private String[] stepSoundEN = { "voice_info_en.mp3",
			"voice_next_en.mp3", "voice_send_en.mp3", "searching.mp3",
			"search_end.mp3" };

	@Override
	protected void initSettings() {
		// Paired with the unregister in freeMe, so events stop arriving once the activity is torn
		// down.
		EventBus.getDefault().register(this);
		AudioUtil.getInstance().init(getApplicationContext());
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_add_wifi_device);

		mTopBarView = getTopBarView();
		mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
				R.string.add_dev_first_step, this);

		setDefaultFragment();
	}

	@Override
	protected void saveSettings() {
		AudioUtil.getInstance().pause();
	}

	@Override
	protected void freeMe() {
		EventBus.getDefault().unregister(this);
		AudioUtil.getInstance().stop();
		AudioUtil.getInstance().resetVolume();
		AudioUtil.getInstance().release();
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_btn:
			doBack();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Counterpart to the pause in saveSettings, so the prompt resumes when the screen returns.
		AudioUtil.getInstance().start();
	}

	@Override
	public void onBackPressed() {
		if (isEnableBack) {
			// 为了避免返回之后，造成fragment重叠
			doBack();
		}
	}

	/**
	 * 返回逻辑:
	 * 【1】步骤4在搜索时，执行isFourFragmentSelfSwitch = false; Layout切换为"搜索"布局:
	 * 【2】步骤4搜索布局时，返回步骤3;
	 * 【3】步骤3回退至步骤2；
	 * 【4】步骤4配置成功之后，不能返回，因为FragmentManager的回退栈中步骤不是连续的；
	 * 【5】步骤2回退至步骤1；
	 */
	private void doBack() {
		if (isFourFragmentSelfSwitch) {
			// 步骤4在搜索时，Layout切换为"搜索"布局
			isFourFragmentSelfSwitch = false;
			mFourFragment.switchLayout();
			mTopBarView.setLeftButtonRes(R.drawable.selector_close_icon);
		} else {
			FragmentManager fm = getSupportFragmentManager();
			int count = fm.getBackStackEntryCount();
			// 不可返回
			if (count == 4) {
				finish();
			} else {
				// 可返回
				if (fm.getBackStackEntryCount() > 1) {
					fm.popBackStack();
					// The title of the step being returned to: with count 3, popping leaves step
					// two, and mTitles[1] is the second-step title.
					mTopBarView.setTitle(mTitles[count - 2]);
				} else {
					// Only step one remains, so the activity closes rather than leaving the
					// container empty.
					finish();
				}
			}
		}
	}

	private void setDefaultFragment() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		mFragmentOne = JVAddWifiDeviceOneFragment.newInstance("", "");
		transaction.replace(R.id.container, mFragmentOne);
		// Step one is also pushed, so the back stack count equals the number of the current step.
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 通过语言获取语音文件路径
	 * 
	 * @param which 步骤对应的语音序号
	 * @return 语音文件路径
	 */
	String getAudioFilePath(int which) {
		String path = null;
		// 当前系统语言，1：中文，2：英文，3：繁体
		int localLan = ConfigUtil.getLanguage();
		// For example, which 2 with language 2 gives "waveconfig" plus a separator plus
		// "voice_send_en.mp3". Any unlisted language code falls back to English.
		if (1 == localLan) {
			// 如果是中文
			path = waveDir + stepSoundZH[which];
		} else if (3 == localLan) {
            // 如果是繁体，同样使用中文语音
            path = waveDir + stepSoundZH[which];
        } else {
			// 如果非中文，选择默认英文
			path = waveDir + stepSoundEN[which];
		}
		return path;
	}

	/**
	 * 处理EventBus分发的消息
	 * 
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(ComponentEvent event) {
		switch (event.getEventTag()) {
		case 1:
			BaseFragment fragment = null;
			// The event name carries the target step as digits and throws on anything else. For
			// example, "4" gives nextNum 4 and the title mTitles[3].
			int nextNum = Integer.parseInt(event.getName());
			mTopBarView.setTitle(mTitles[nextNum - 1]);

			switch (event.getName()) {
			// 步骤二
			case "2":
				fragment = JVAddWifiDeviceTwoFragment.newInstance();
				break;
			// 步骤三
			case "3":
				// The attachment must be a JSON object with "ssid" and "pwd" keys, which are
				// passed on to step three.
				JSONObject object = JSON.parseObject(event.getAttachment());
				fragment = JVAddWifiDeviceThreeFragment.newInstance(
						object.getString("ssid"), object.getString("pwd"));
				break;
			// 步骤四
			case "4":
				// 左上X键，退出
				mTopBarView.setLeftButtonRes(R.drawable.selector_close_icon);
				// Kept in a field so that doBack can call switchLayout on it.
				mFourFragment = JVAddWifiDeviceFourFragment.newInstance();
				fragment = mFourFragment;

				break;
			// 配置成功
			case "5":
				// 左上"返回|无"键，不可退
				mTopBarView.setLeftButtonRes(-1);
				isEnableBack = false;
                fragment = JVAddWifiDeviceSuccessFragment
                        .newInstance(event.getAttachment());
				break;
			default:
				break;
			}
			if (fragment != null) {
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction transaction = fm.beginTransaction();
				transaction.replace(R.id.container, fragment);
				transaction.addToBackStack(null);
				// Allows the commit after the state has been saved, but the transaction can then
				// be lost if the activity is restored.
				transaction.commitAllowingStateLoss();
			}
			break;
		case 2:
			// 四号Fragment切换到搜索结果布局
			isFourFragmentSelfSwitch = true;
			mTopBarView.setLeftButtonRes(R.drawable.selector_back_icon);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			AudioUtil.getInstance().changeVolume(true);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			AudioUtil.getInstance().changeVolume(false);
			break;
		default:
			break;
		}
		// The volume keys are still passed to the superclass, so its default handling also runs.
		return super.onKeyDown(keyCode, event);
	}
}
