/*
 * Shows the entry screen before login, offering login, registration and guest access over either a
 * looping background video or a static image. onCreate binds the views, registers with EventBus
 * and picks the video or the image. The lifecycle callbacks then pause, resume or stop playback
 * only while the video view is visible, and a playback error hides it, which also stops those
 * calls. Clicks lead to the login or register screens or to one of two guest paths chosen by
 * OEMConsts.BOOLEAN_HIDDEN_GUEST. A second back press within two seconds starts the exit, and
 * onDestroy then ends the whole process.
 */
package com.dratelor.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.DeviceSettingsUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.OldDataConvertUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.main.AppUpdateAdapter;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.person.consts.OEMConsts;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;

import java.io.File;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录向导界面
 *
 */
public class JVLoginGuideActivity extends Activity {

    @BindView(R.id.content)
    View mContent;
    @BindView(R.id.iv_logo)
    ImageView mLogo;
    @BindView(R.id.iv_logo_zh)
    ImageView mLogoZh;
    @BindView(R.id.videoView)
    VideoView mVideoView;
    @BindView(R.id.btn_guest)
    Button mGuestBtn;

    /**
     * Built on first need by showGuestDialog and reused afterwards.
     */
    private CustomDialog mGuestDialog;

    /**
     * Time in milliseconds of the last back press that only showed the exit hint; starting at 0
     * makes the first press always just warn.
     */
    private long exitTime = 0;
    /**
     * Set once the exit path has started; it stops a further back press from repeating it and
     * tells onDestroy to kill the process.
     */
    private boolean isKillProcess;
    /**
     * Language value read once in onCreate; only the value 1 allows the video.
     */
    private int mCurrentLan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order
        // cannot change.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_login_guide);
        // Must follow setContentView, since the bindings search the window's decor view and a
        // missing required view throws here.
        ButterKnife.bind(this);
        // Unregistered in onDestroy; until then handleEventBus can close this screen on request
        // from elsewhere.
        EventBus.getDefault().register(this);
        mCurrentLan = AppConsts.CURRENT_LAN;
        boolean isAdOpen = MySharedPreference.getBoolean("JV_AD_OPEN", true);
        // The video is used only when all four hold: the JV_AD_OPEN preference (true when never
        // stored), language 1, Sina region 0 and the OEM video flag. Otherwise the else branch
        // shows the static background.
        if (isAdOpen && mCurrentLan == 1 && ConfigUtil.getSinaRegion() == 0 && OEMConsts.BOOLEAN_AD_VIDEO) {
            mLogoZh.setVisibility(View.VISIBLE);
            //播放视频
            mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mVideoView.setVisibility(View.GONE);
                    mContent.setBackgroundResource(R.drawable.ic_login_guide);
                    mLogoZh.setVisibility(View.GONE);
                    mLogo.setVisibility(View.VISIBLE);
                    return true;
                }
            });
            // The video is read from app-private storage; if it is not there,
            // FileUtil.copyVideoFile supplies the file to play.
            File file = this.getFileStreamPath("login_guide_video.mp4");
            if (!file.exists()) {
                file = FileUtil.copyVideoFile();
            }
            playVideo(file);
        } else {
            if (OEMConsts.BOOLEAN_VIDEO_LOGO) {
                mLogo.setVisibility(View.VISIBLE);
            } else {
                mLogo.setVisibility(View.GONE);
            }
            mVideoView.setVisibility(View.GONE);
            mContent.setBackgroundResource(R.drawable.ic_login_guide);
        }

        // The guest button's text is replaced only when guest access is not hidden.
        if (!OEMConsts.BOOLEAN_HIDDEN_GUEST) {
            mGuestBtn.setText(R.string.login_visitor);
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Hands out the audio service from the application context, so the AudioManager that the
        // VideoView obtains is tied to the application instead of this activity. Every other
        // service comes from the normal base context.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    //使用默认配置，不随系统字体等设置变化
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // This runs on every call, so any configuration change is overwritten the next time
        // resources are fetched; setToDefaults puts the font scale back to 1.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a visible video view is playing; in the static branch or after an error fallback it
        // stays hidden and is left alone.
        if (mVideoView.getVisibility() == View.VISIBLE) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView.getVisibility() == View.VISIBLE) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mVideoView.getVisibility() == View.VISIBLE) {
            // stopPlayback releases the player; a later resume in onResume reopens the same video
            // path.
            mVideoView.stopPlayback();
        }
    }

    @OnClick({R.id.btn_login, R.id.btn_guest, R.id.btn_register})
    public void doClick(View v) {
        Intent intent = new Intent();
        // REORDER_TO_FRONT brings an already running instance of the chosen screen to the front
        // instead of starting another.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        int id = v.getId();
        if (id == R.id.btn_login) {
            //MTA事件统计
            Properties prop = new Properties();
            prop.put("classify", "登录索引");
            MTAManager.trackCustomKVEvent(this, "login", prop);
            intent.setClass(this, JVLoginActivity.class);
            startActivity(intent);
        } else if (id == R.id.btn_guest) {
            // With guest access hidden, a tap stays inside this module: a notice dialog when old
            // guest data exists, otherwise the guest screen in device-connection mode.
            if (OEMConsts.BOOLEAN_HIDDEN_GUEST) {
                if (OldDataConvertUtil.isExistGuestData()) {
                    showGuestDialog();
                } else {
                    intent.setClass(this, JVGuestActivity.class);
                    intent.putExtra("mode", JVGuestActivity.DEVICE_CONN);
                    startActivity(intent);
                }
            } else {
                try {
                    // Otherwise the guest module is started through the local router, provider
                    // guest, action start. A routing failure is only printed; the guest login flag
                    // is still stored and this screen still closes.
                    LocalRouter.getInstance(MaApplication.getMaApplication()).route(this,
                            RouterRequest.obtain(this).provider("guest").action("start"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MySharedPreference.putBoolean("guest_login_state", true);
                this.finish();
            }
        } else if (id == R.id.btn_register) {
            intent.setClass(this, JVRegisterActivity.class);
            startActivity(intent);
        }
    }

    @OnLongClick(R.id.btn_guest)
    public boolean doLongClick(View v) {
        // A long press takes the router path only when guest access is hidden, the case where a
        // tap does not. Returning true in every case consumes the long press, so no click follows
        // it.
        if (OEMConsts.BOOLEAN_HIDDEN_GUEST) {
            int id = v.getId();
            if (id == R.id.btn_guest) {
                try {
                    LocalRouter.getInstance(MaApplication.getMaApplication()).route(this,
                            RouterRequest.obtain(this).provider("guest").action("start"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MySharedPreference.putBoolean("guest_login_state", true);
                this.finish();
            }
        }
        return true;
    }

    private void playVideo(File file) {

        mVideoView.setVideoPath(file.getPath());
        // -1 is MATCH_PARENT for both width and height, so the video fills the parent
        // RelativeLayout.
        mVideoView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping is turned on once the player is prepared, so the background repeats
                // without a completion listener.
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(final ComponentEvent event) {
        // Only tag 0 is handled. The name is matched as a substring, so any event name that
        // contains this class's simple name closes the screen.
        switch (event.getEventTag()) {
            case 0:
                if (event.getName().contains(JVLoginGuideActivity.class.getSimpleName())) {
                    finish();
                }
                break;
        }
    }

    private void showGuestDialog() {
        // Built once: inflates the update-dialog layout, retitles it and lists the guest notice
        // strings; later calls only show the same dialog again.
        if (mGuestDialog == null) {
            View guideLayout = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
            TextView title = (TextView) guideLayout.findViewById(R.id.tv_title);
            title.setText(getResources().getString(R.string.guest_dialog_title));
            RecyclerView recyclerView = (RecyclerView) guideLayout.findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            String[] mDatas = getResources().getStringArray(R.array.array_guest_notice);
            AppUpdateAdapter adapter = new AppUpdateAdapter(mDatas);
            recyclerView.setAdapter(adapter);
            mGuestDialog = new CustomDialog.Builder(this)
                    .setContentView(guideLayout)
                    .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setClass(JVLoginGuideActivity.this, JVGuestActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            // Agree opens the guest screen in data-move mode, whereas
                            // device-connection mode is used when no old guest data exists.
                            intent.putExtra("mode", JVGuestActivity.DATA_MOVE);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            // Only the two buttons can close the dialog; back presses and outside touches do not.
            mGuestDialog.setCancelable(false);
            mGuestDialog.setCanceledOnTouchOutside(false);
        }
        // Keeps repeated taps from showing the same dialog twice.
        if (!mGuestDialog.isShowing()) {
            mGuestDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms shows the hint and stores 10000. A second press at
        // 11500 is 1500 ms later, not over 2000, so it exits; a press at 12500 would only warn
        // again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            isKillProcess = false;
            ToastUtil.show(getApplicationContext(), R.string.exit);
            exitTime = System.currentTimeMillis();
        } else {
            if (!isKillProcess) {
                isKillProcess = true;
                // Before exiting, the IPs of the whole device list are deleted and the application
                // exit logic runs; then this activity finishes.
                DeviceSettingsUtil.deleteAllIp(DeviceUtil.getDeviceList());
                MainApplicationLogic.getInstance().doAppExit();
                this.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView = null;
        EventBus.getDefault().unregister(this);
        // The process is killed only when destroy follows the double back press. Other destroys,
        // such as finishing after a guest login, leave it running.
        if (isKillProcess) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

}
