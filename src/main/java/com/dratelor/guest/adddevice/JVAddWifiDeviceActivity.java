/*
 * Hosts a five-step Wi-Fi device setup wizard as fragments in R.id.container, each pushed onto the
 * back stack. Fragments move the wizard on by posting EventBus events with tag 1, whose name is
 * the step number and whose attachment carries step data; the title comes from mTitles[step - 1].
 * Tag 2 means the fourth fragment has switched its own layout, so back first switches it back
 * instead of popping. Step audio runs through the AudioUtil singleton: started on resume, paused
 * in saveSettings, stopped and released in freeMe, with volume keys routed to it.
 */
package com.dratelor.guest.adddevice;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.guest.R;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.base.BaseFragment;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.guest.commons.AudioUtil;
import com.dratelor.guest.commons.ConfigUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVAddWifiDeviceActivity extends BaseActivity {

    private TopBarLayout mTopBarView;
    /**
     * Cleared when the success step is shown; from then on hardware back does nothing.
     */
    private boolean isEnableBack = true;

    private JVAddWifiDeviceFourFragment mFourFragment;
    private BaseFragment mFragmentOne;

    /**
     * Indexed by step minus one: index 0 is step one and index 4 is the success title.
     */
    private int[] mTitles = new int[]{
            R.string.add_dev_first_step, R.string.add_dev_second_step,
            R.string.add_dev_third_step, R.string.add_dev_fourth_step, R.string.wave_config_success
    };

    private String waveDir = "waveconfig" + File.separator;
    /**
     * The two sound lists are parallel, with one file per step; getAudioFilePath picks the list by
     * language.
     */
    private String stepSoundZH[] = {
            "voice_device_reset_step1.mp3",
            "voice_device_inputpwd_step2.mp3",
            "voice_device_wave_step3.mp3",
            "searching.mp3",
            "search_end.mp3",
    };

    private String stepSoundEN[] = {
            "voice_info_en.mp3",
            "voice_next_en.mp3",
            "voice_send_en.mp3",
            "searching.mp3",
            "search_end.mp3",
    };

    @Override
    protected void initSettings() {
        // 注册EventBus
        EventBus.getDefault().register(this);
        // Initialised with the application context before any fragment asks it to play.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                doBack();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AudioUtil.getInstance().start();
    }

    @Override
    public void onBackPressed() {
        if (isEnableBack) {
            doBack();
        }
    }

    // 设置默认的Fragment
    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        mFragmentOne = JVAddWifiDeviceOneFragment.newInstance("", "");
        transaction.replace(R.id.container, mFragmentOne);
        // Step one goes on the back stack too, so while it is showing the back-stack count is 1.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Language 1 or 3 selects the first list, and any other language selects the English list. For
     * example, index 3 with language 1 gives "waveconfig" + separator + "searching.mp3". An index
     * outside 0..4 throws.
     */
    String getAudioFilePath(int index) {
        String file;
        int localLan = ConfigUtil.getLanguage();
        if (1 == localLan) {
            file = waveDir + stepSoundZH[index];
        } else if (3 == localLan) {
            file = waveDir + stepSoundZH[index];
        } else {
            file = waveDir + stepSoundEN[index];
        }
        return file;
    }


    private void doBack() {
        if (isFourFragmentSelfSwitch) {
            isFourFragmentSelfSwitch = false;
            mFourFragment.switchLayout();
            mTopBarView.setLeftButtonRes(R.drawable.selector_close_icon);
        } else {
            // On step three the count is 3, so the stack pops and the title becomes mTitles[1],
            // the second step. On step four (count 4) the activity finishes instead of going back.
            // With one entry it also finishes.
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count == 4) {
                finish();
            } else if (count > 1) {
                getSupportFragmentManager().popBackStack();
                mTopBarView.setTitle(mTitles[count - 2]);
            } else {
                finish();
            }
        }
    }

    /**
     * Set by an event with tag 2 and cleared by the next doBack, which switches the fourth
     * fragment's layout back.
     */
    private boolean isFourFragmentSelfSwitch;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(final ComponentEvent event) {
        switch (event.getEventTag()) {
            case 1:
                // The name must be numeric and between 1 and 5, or parsing or the title lookup
                // throws; "1" only sets the title and adds no fragment.
                int index = Integer.parseInt(event.getName());
                mTopBarView.setTitle(mTitles[index - 1]);
                BaseFragment fragment = null;
                switch (event.getName()) {
                    case "2":
                        fragment = JVAddWifiDeviceTwoFragment.newInstance();
                        break;
                    case "3":
                        // The step-three attachment is a JSON object carrying "ssid" and "pwd".
                        JSONObject item = JSON.parseObject(event.getAttachment());
                        fragment = JVAddWifiDeviceThreeFragment.newInstance(
                                item.getString("ssid"), item.getString("pwd"));
                        break;
                    case "4":
                        // Step four shows a close icon in place of back.
                        mTopBarView.setLeftButtonRes(R.drawable.selector_close_icon);
                        mFourFragment = JVAddWifiDeviceFourFragment.newInstance();
                        fragment = mFourFragment;
                        break;
                    case "5":
                        mTopBarView.setLeftButtonRes(-1);
                        // The success step removes the left button and disables hardware back.
                        isEnableBack = false;
                        fragment = JVAddWifiDeviceSuccessFragment.newInstance(event.getAttachment());// 配网成功
                        break;
                    default:
                        break;
                }
                if (fragment != null) {
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.replace(R.id.container, fragment);
                    transaction.addToBackStack(null);
                    transaction.commitAllowingStateLoss();
                }
                break;
            case 2:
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
        }
        // Volume keys still reach super, so the system's default handling runs too.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

}
