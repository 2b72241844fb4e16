/*
 * Shows and changes one device option on the connection named by the "window" extra: either the
 * wide dynamic setting (bEnableWdr) or, when started with AP_STA_MODE, a switch to AP or STA mode.
 * initSettings reads the extras, then initUi sets the titles and, for wide dynamic, sends a query
 * whose reply sets the first switch state. A click flips the icon at once and sends a command,
 * then starts a 10-second timer. onNotify forwards device callbacks as Messages on handler, and
 * onHandler parses the JSON replies; a matching reply cancels the timer, and if none comes,
 * MyTimerTask still reports success. valueOperate is shared by all three paths to tell the first
 * read apart from a confirmation.
 */
package com.dratelor.play2.devsettings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play2.base.BaseActivity;
import com.dratelor.play2.tools.PlayUtil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宽动态
 */
public class JVWideDynamicActivity extends BaseActivity {

    /**
     * Connection index taken from the "window" extra and passed as the first argument of every Jni
     * call.
     */
    private int window;
    private TopBarLayout topBarLayout;
    private ImageView mOnOff;
    private TextView tv_item;
    private boolean isOpen = false;
    /**
     * Stays -1 until the user toggles; after that it holds the requested value, 1 or 0. onHandler
     * tests it for below zero to tell the first query reply from a confirmation, and MyTimerTask
     * uses it to set isOpen.
     */
    private int valueOperate = -1;
    /**
     * Set from the AP_STA_MODE extra; it picks the AP/STA branch in initUi, onClick, onHandler and
     * MyTimerTask.
     */
    private boolean   mApStaMode   = false;
    /**
     * Written on the worker thread in switchWideDynamic and on the UI thread in switchAPmode and
     * switchSTAmode.
     */
    private boolean   mSendCmdSuccess = false;
    /**
     * true means the STA request (extend value 13) is sent and isStaSetFinish is recorded; false
     * means the AP request (12) and isApSetFinish.
     */
    private boolean   mPLAY_AP = false;

    /**AP,STA模式切换定时器*/
    private Timer mTimer = new Timer();
    /**
     * Runs on the Timer thread 10 seconds after startTimer and posts its work to the UI thread,
     * because it touches the dialog and views. It only runs if no matching reply cancelled the
     * timer first, yet it still shows the saved message.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                JVWideDynamicActivity.this.runOnUiThread(new Runnable() {  
                    public void run() {
                        
                        if(mApStaMode)
                        {
                            //更新完成提示设置成功，更新UI状态
                            dismissDialog();
                            ToastUtil.show(JVWideDynamicActivity.this, getString(R.string.str_save_succ));
                            if(mPLAY_AP)
                            {
                                MySharedPreference.putBoolean("isStaSetFinish", true);
                            }else
                            {
                                MySharedPreference.putBoolean("isApSetFinish", true);
                            }
                            finish();
                        }else
                        {
                            dismissDialog();
                            ToastUtil.show(JVWideDynamicActivity.this, getString(R.string.str_save_succ));
                            // Example: the user turned the option on (valueOperate 1) and no reply
                            // came, so isOpen becomes true and the switch stays on.
                            if (valueOperate == 1) {
                                isOpen = true;
                            } else {
                                isOpen = false;
                            }
                            initCheck();
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
        // Only what 165 with arg2 81 is handled, and obj's string must be JSON; any other event is
        // ignored.
        case 165:
            switch (arg2) {
                case 81:
                    String allStr = obj.toString();
                    Log.i("TAG",allStr);
                    try {
                        JSONObject dataObj = new JSONObject(allStr);
                        if (mApStaMode) {
                            // In AP/STA mode only packet_type 6 counts. extend_type must match the
                            // request sent: 13 when mPLAY_AP, 12 otherwise. Any other value is
                            // ignored, so the timer keeps running.
                            if (6 == dataObj.getInt("packet_type")){
                                int result = dataObj.getInt("extend_type");
                                if (13 == result && mPLAY_AP) {
                                    if (mTimer != null) {
                                        mTimer.cancel();
                                    }
                                    dismissDialog();
                                    ToastUtil.show(JVWideDynamicActivity.this, R.string.str_save_succ);
                                    MySharedPreference.putBoolean("isStaSetFinish", true);
                                    finish();
                                } else if (12 == result && !mPLAY_AP) {
                                    if (mTimer != null) {
                                        mTimer.cancel();
                                    }
                                    dismissDialog();
                                    ToastUtil.show(JVWideDynamicActivity.this, R.string.str_save_succ);
                                    MySharedPreference.putBoolean("isApSetFinish", true);
                                    finish();
                                }
                            }
                        } else {
                            // Only flag 3 is handled; its msg holds key/value pairs parsed by
                            // PlayUtil.genMsgMap, and a missing bEnableWdr key makes parseInt
                            // throw, which is caught below.
                            switch (dataObj.getInt("flag")) {
                            case 3:

                                String pnJSON = dataObj.getString("msg");
                                Map<String, String> map = PlayUtil.genMsgMap(pnJSON);
                                int value = Integer.parseInt(map.get("bEnableWdr"));
                                // 没有初始化，表示是第一次获取
                                if (valueOperate < 0) {
                                    if (value == 0) {
                                        isOpen = false;
                                    } else {
                                        isOpen = true;
                                    }
                                    initCheck();
                                } else {// 操作过后
                                    // Cancelling first stops the timeout task from showing success
                                    // later and overwriting isOpen with the requested value.
                                    if (mTimer != null) {
                                        mTimer.cancel();
                                    }
                                    // The switch always follows what the device reports. Example:
                                    // requested 1, device reports 0, so str_save_fail is shown and
                                    // isOpen becomes false.
                                    if (value == valueOperate) {
                                        ToastUtil.show(JVWideDynamicActivity.this, R.string.str_save_succ);
                                        if (value == 1) {
                                            isOpen = true;
                                        } else {
                                            isOpen = false;
                                        }
                                        initCheck();
                                    } else {
                                        ToastUtil.show(JVWideDynamicActivity.this, R.string.str_save_fail);
                                        if (value == 1) {
                                            isOpen = true;
                                        } else {
                                            isOpen = false;
                                        }
                                        initCheck();
                                    }
                                }
                                // Runs for every flag 3 reply, closing the dialog from the first
                                // query as well as from a write.
                                dismissDialog();
                                //交互结束
                                break;
                            default:                            
                                break;
                            }
                        }

                    } catch ( JSONException e ) {
                        e.printStackTrace();
                    } catch ( NumberFormatException e ) {
                        e.printStackTrace();
                    }
                break;

            default:
                break;
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Packs the four arguments into a Message on handler, so the reply is processed on
        // handler's thread and not on the caller's.
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));

    }

    @Override
    protected void initSettings() {
        Bundle bundle = getIntent().getExtras();
        // With no extras there is nothing to configure, so the activity closes.
        if (bundle == null) {
            finish();
        } else {
            window = bundle.getInt("window");
            mApStaMode = bundle.getBoolean("AP_STA_MODE", false);
            mPLAY_AP = bundle.getBoolean("PLAY_AP", false);
        }
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_wide_dynamic);
        //切换开启/关闭
        mOnOff = (ImageView) findViewById(R.id.iv_on_off);
        tv_item = (TextView) findViewById(R.id.tv_item);
        mOnOff.setOnClickListener(this);

        topBarLayout = getTopBarView();
        topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, "", this);

        // AP/STA mode sends no query; the switch is drawn from the initial isOpen, which is false.
        if (mApStaMode) {

            if (mPLAY_AP) {
                topBarLayout.setTitle(R.string.open_sta_model);
                tv_item.setText(R.string.open_sta_model);
            } else {
                topBarLayout.setTitle(R.string.open_ap_model);
                tv_item.setText(R.string.open_ap_model);
            }
            initCheck();
        } else {
            topBarLayout.setTitle(R.string.Widedynamictset);
            tv_item.setText(R.string.Widedynamictset);
            createDialog(R.string.waiting, true);
            // Same query (8, 3) that switchWideDynamic resends after each write; its flag 3 reply
            // fills the first state.
            Jni.sendTextData(window, (byte) 81, 8, 3);
        }
    }

    /**
     * Draws isOpen as the selected or normal icon; it is called after each change made from a
     * reply or a timeout.
     */
    private void initCheck() {
        if (isOpen) {
            mOnOff.setBackgroundResource(R.drawable.morefragment_selector_icon);
        } else {
            mOnOff.setBackgroundResource(R.drawable.morefragment_normal_icon);
        }

    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    /**
     * Uses a background thread because of the sleeps. It writes "bEnableWdr=1" or "bEnableWdr=0"
     * with 200 ms pauses before and after, then re-queries so the flag 3 reply can confirm. The
     * timer starts only if the write reports success. Otherwise a failure toast is posted to the
     * UI thread, and the switch stays as onClick flipped it.
     */
    private void switchWideDynamic(final int value) {
        valueOperate = value;
        createDialog(R.string.waiting, true);
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(200);
                    mSendCmdSuccess = Jni.sendString(window, (byte) 81, true, 8, 4,
                            "bEnableWdr=" + valueOperate);
                    sleep(200);
                    Jni.sendTextData(window, (byte) 81, 8, 3);
                    if (mSendCmdSuccess) {
                        //启动定时器等待结果
                        startTimer();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                ToastUtil.show(JVWideDynamicActivity.this, R.string.str_save_fail);
                            }
                        });
                    }
                } catch ( Exception e ) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void switchAPmode() {
        // Sent on the UI thread with extend value 12; onHandler waits for this same 12 in
        // extend_type.
        mSendCmdSuccess = Jni.sendSuperBytes(window, (byte) 81, true, 2, 12, 1, 0, 0, null, 0);
        if (mSendCmdSuccess) {
            //启动定时器等待结果
            createDialog(R.string.waiting, false);
            startTimer();
        } else {
            // On a failed send, the finish flag is cleared and the switch is forced off, whatever
            // state onClick just drew.
            MySharedPreference.putBoolean("isApSetFinish", false);
            ToastUtil.show(this, getString(R.string.str_save_fail));
            isOpen = false;
            mOnOff.setBackgroundResource(R.drawable.morefragment_normal_icon);
        }
    }

    private void switchSTAmode() {
        // Same as switchAPmode but with extend value 13 and the isStaSetFinish flag.
        mSendCmdSuccess = Jni.sendSuperBytes(window, (byte) 81, true, 2, 13, 1, 0, 0, null, 0);
        if (mSendCmdSuccess) {
            //启动定时器等待结果
            createDialog(R.string.waiting, false);
            startTimer();
        } else {
            MySharedPreference.putBoolean("isStaSetFinish", false);
            ToastUtil.show(this, getString(R.string.str_save_fail));
            isOpen = false;
            mOnOff.setBackgroundResource(R.drawable.morefragment_normal_icon);
        }
    }

    public void startTimer() {
        // mTimer is created again only when null; cancelling does not set it to null.
        if(mTimer == null) {
            mTimer =new Timer();
        }            
        // One-shot task after 10*1000 = 10000 ms.
        mTimer.schedule(new MyTimerTask(),10*1000);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.iv_on_off) {
            // The icon flips, but the request depends only on mPLAY_AP and not on the new isOpen
            // value, so turning it on and turning it off send the same mode switch.
            if (mApStaMode) {
                if (!isOpen) {
                    isOpen = true;
                    mOnOff.setBackgroundResource(R.drawable.morefragment_selector_icon);
                } else {
                    isOpen = false;
                    mOnOff.setBackgroundResource(R.drawable.morefragment_normal_icon);
                }
                if (mPLAY_AP) {
                    switchSTAmode();
                } else {
                    switchAPmode();
                }
            } else {
                // Turning on sends 1 and turning off sends 0. The icon changes at once, and the
                // reply or timeout sets the final state.
                if (!isOpen) {
                    isOpen = true;
                    mOnOff.setBackgroundResource(R.drawable.morefragment_selector_icon);
                    switchWideDynamic(1);// 1开启
                } else {
                    isOpen = false;
                    mOnOff.setBackgroundResource(R.drawable.morefragment_normal_icon);
                    switchWideDynamic(0);// 0关闭
                }
            }
            
        }
    }
}
