/*
 * Base activity that wraps every subclass screen in a shared root layout with an optional title
 * bar, and offers a loading dialog, a login prompt and push handling. onCreate registers a weak
 * reference with ActivityManager and builds the frame that both setContentView overloads fill;
 * onDestroy stops vibration, releases sound and unregisters. Push messages flow from handlePushMsg
 * by their "meth" field. Alarms go through handleCommonAlarm, which either plays a tip and posts a
 * MsgEvent or asks the subclass to show an alarm dialog. Text pushes go to a JVPushDialog whose
 * next button calls the subclass's jumpWebPage.
 */
package com.dratelor.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.common.R;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.push.JVPushDialog;
import com.dratelor.base.push.MsgSoundUtil;
import com.dratelor.base.utils.ActivityManager;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.CommonPermissionUtils;
import com.dratelor.base.utils.ComponentUtil;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SuperCommonUtils;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class RootActivity extends FragmentActivity implements EasyPermissions.PermissionCallbacks {

    private LayoutInflater mLayoutInflater;

    /**
     * LinearLayout inside the base layout that receives the title bar first and then the page
     * content, so the title bar sits on top.
     */
    private LinearLayout mContentLayoutView;

    private View mBaseLayoutView;

    private View mTopBarView;

    /**
     * 登录对话框
     */
    private CustomDialog mLoginDialog;
    /**
     * 震动
     */
    private Vibrator mVibrator;
    private MsgSoundUtil mSoundUtil;

    /**
     * 对话框
     */
    private Dialog mProDialog;
    /**
     * The same reference object is pushed in onCreate and popped in onDestroy, so ActivityManager
     * can match the two calls.
     */
    private WeakReference<Activity> mWeakReference;
    /**
     * The pushed-message dialog currently in use; it is reused when a new push of the same type
     * arrives.
     */
    private JVPushDialog mPushDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWeakReference = new WeakReference<>(this);
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mSoundUtil = new MsgSoundUtil(this);
        ActivityManager.getInstance().push(mWeakReference);
        mLayoutInflater = LayoutInflater.from(this);
        // Must run before any setContentView call, since those add views to the container created
        // here.
        initSuperView();
    }

    @Override
    protected void onDestroy() {
        // Stops any vibration pattern still running from handleAlarmTipsByConfig.
        mVibrator.cancel();
        mSoundUtil.release();
        ActivityManager.getInstance().pop(mWeakReference);
        super.onDestroy();
    }

    /**
     * 使用默认配置，不随系统字体大小变化
     */
    @Override
    public Resources getResources() {
        // This runs on every call, so the default configuration is pushed into the resources again
        // on each lookup.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Unchecked cast: the caller's target type decides T, so a mismatched view type fails with
     * ClassCastException at the call site.
     */
    protected <T extends View> T $(int id) {
        return (T) super.findViewById(id);
    }

    private void initSuperView() {
        mBaseLayoutView = mLayoutInflater.inflate(R.layout.activity_fragment_base_view, null);
        mContentLayoutView = (LinearLayout) mBaseLayoutView.findViewById(R.id.root_view);
        // A subclass that overrides getTitleLayout to return -1 gets no title bar, and
        // getTopBarView then returns null.
        if (getTitleLayout() != -1) {
            mTopBarView = mLayoutInflater.inflate(getTitleLayout(), null);
            mContentLayoutView.addView(mTopBarView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    protected int getTitleLayout() {
        return R.layout.common_titlebar;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The page is inflated without a parent and given match-parent params so it fills the
        // space below the title bar; each call appends another child to the same container.
        View view = mLayoutInflater.inflate(layoutResID, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mContentLayoutView.addView(view);
        // The activity's window content is always the base frame, never the page view itself.
        super.setContentView(mBaseLayoutView);
    }

    @Override
    public void setContentView(View view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mContentLayoutView.addView(view);
        super.setContentView(mBaseLayoutView);
    }

    public TopBarLayout getTopBarView() {
        // Returns null both when no title bar was added and when the inflated title layout is not
        // a TopBarLayout.
        return (mTopBarView instanceof TopBarLayout) ? (TopBarLayout) mTopBarView : null;
    }


    /**
     * 创建对话框
     *
     * @param tipText
     */
    public synchronized void createDialog(int tipText, boolean cancle) {
        // Does nothing while a dialog is showing; a hidden dialog is reused as is, so its text
        // stays the one it was created with even if tipText differs.
        if (mProDialog == null || !mProDialog.isShowing()) {
            if (!isFinishing()) {
                if (mProDialog == null) {
                    mProDialog = createLoadingDialog(this, getString(tipText));
                }
                mProDialog.setCancelable(cancle);
                mProDialog.show();
            }
        }
    }

    /**
     * 创建对话框
     *
     * @param cancle
     */
    public synchronized void createDialog(String loadingMsg, boolean cancle) {
        if (mProDialog == null || !mProDialog.isShowing()) {

            // A null or empty message falls back to the default loading string.
            if (TextUtils.isEmpty(loadingMsg)) {
                loadingMsg = getResources().getString(R.string.dialog_loading);
            }
            if (!isFinishing()) {
                if (mProDialog == null) {
                    mProDialog = createLoadingDialog(this, loadingMsg);
                }
                mProDialog.setCancelable(cancle);
                mProDialog.show();
            }
        }
    }

    /**
     * Also stores the new dialog in mProDialog, replacing any earlier one; createDialog then
     * assigns the same object again.
     */
    public Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // 得到加载view
        View v = inflater.inflate(R.layout.dialog_loading, null);
        LinearLayout layout1 = (LinearLayout) v.findViewById(R.id.dialog_view);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);

        // 创建自定义样式
        mProDialog = new Dialog(context, R.style.my_loading_dialog);
        // 设置返回键无效
        mProDialog.setCancelable(false);
        // 设置布局
        mProDialog.setContentView(layout1, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return mProDialog;
    }

    /**
     * 取消对话框
     */
    public synchronized void dismissDialog() {
        if (mProDialog != null) {
            if (mProDialog.isShowing()) {
                mProDialog.dismiss();
            }
            // Clearing the field makes the next createDialog build a fresh dialog with its own
            // text.
            mProDialog = null;
        }
    }

    /**
     * 创建登录对话框
     */
    public void createLoginDialog() {
        if (!isFinishing()) {
            // Built once and reused. It cannot be cancelled, so the only way out is the login
            // button, which dismisses the dialog and then calls handleCombatKick.
            if (mLoginDialog == null) {
                mLoginDialog = new CustomDialog.Builder(this)
                        .setMessage(R.string.not_logged_in_message)
                        .setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                handleCombatKick();
                            }
                        }).create();
                mLoginDialog.setCanceledOnTouchOutside(false);
                mLoginDialog.setCancelable(false);
            }
            if (!mLoginDialog.isShowing()) {
                mLoginDialog.show();
            }
        }
    }

    /**
     * Only type 0 is handled, and badge is only logged. The msg is JSON whose "meth" string picks
     * the action. Alarm pushes are handled at once when the app is in the foreground, and
     * otherwise after bringing the task forward. Image pushes are only logged.
     */
    public void handlePushMsg(int type, String msg, int badge) {
        MyLog.e("jPushCli app", "type = " + type + "; msg = " + msg + "; badge = " + badge);
        switch (type) {
        case 0:
            JSONObject jsonObj = JSONObject.parseObject(msg);
            if (jsonObj.getString("meth").equals("Push.PushAlarm")) {
                // 处理告警消息
                if (ComponentUtil.isAppOnForeground(this)) {
                    handleCommonAlarm(msg);
                } else {
                    toForeGround(msg);
                }
            } else if (jsonObj.getString("meth").equals("AdPush.PushText")) {
                // 文字推送
                MyLog.e("jPushCli", "文字推送消息：" + msg);
                showPushMsg(msg);
            } else if (jsonObj.getString("meth").equals("AdPush.PushPic")) {
                // 图片推送
                MyLog.e("jPushCli", "图片推送消息：" + msg);
            } else {
                // 未定义的推送
                MyLog.e("jPushCli", "未定义的推送消息：" + msg);
            }

            break;

        default:
            break;
        }
    }

    private void showPushMsg(String msg) {
        // Asks the subclass to hide its alarm dialog first, so the pushed message is not stacked
        // on top of it.
        toggleAlarmDialog(false, null);
        try {
            // Only the inner "parm" object becomes dialog content; the outer "meth" wrapper is
            // dropped.
            final JSONObject jsonMsg = JSONObject.parseObject(msg).getJSONObject("parm");
            if (mPushDialog != null && mPushDialog.isShowing()) {
                // Identical content leaves the showing dialog alone. The same type updates it in
                // place, since its layout already matches. A different type needs the other
                // layout, so the old dialog is dismissed and rebuilt.
                if (jsonMsg.toString().equals(mPushDialog.getContent().toString())) {
                    return;
                }
                if (jsonMsg.getInteger("type").equals(mPushDialog.getContent().getInteger("type"))) {
                    mPushDialog.update(jsonMsg);
                    return;
                } else {
                    mPushDialog.dismiss();
                    mPushDialog = null;
                }
            }
            mPushDialog = new JVPushDialog(this, jsonMsg,
                    new JVPushDialog.OnNextClickListener() {

                        @Override
                        public void onNextClicked(View v) {
                            String url = jsonMsg.getString("url");
                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                url = "http://" + url;
                            }
                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put("url", url);
                            params.put("title", jsonMsg.getString("title"));
                            jumpWebPage(params);
                        }
                    });
            mPushDialog.show();
        } catch (Exception e) {
            // Any parse or lookup failure is printed and no dialog is shown.
            e.printStackTrace();
        }
    }

    /**
     * Receives a map holding "url", with a scheme already added, and "title", both taken from the
     * push content.
     */
    protected abstract void jumpWebPage(HashMap<String, String> params);

    /**
     * 拉起app
     * 
     * @param msg
     */
    private void toForeGround(String msg) {
        // Brings this task to the front, then starts this same activity class with
        // reorder-to-front so an existing instance is brought forward. The alarm is handled right
        // after, without waiting for the task to reach the foreground.
        android.app.ActivityManager activityManager = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.moveTaskToFront(getTaskId(), android.app.ActivityManager.MOVE_TASK_WITH_HOME);
        Intent intent = new Intent(this, getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        getApplicationContext().startActivity(intent);

        handleCommonAlarm(msg);
        if (ComponentUtil.isAppOnForeground(this)) {
            // 已处于前台，不作处理

        }
    }

    /**
     * 作用： 过滤不需要弹窗的界面
     */
    private void handleCommonAlarm(String msg) {
        // A screen is muted when its full class name contains any entry of array_no_alarm_filter
        // or its simple name equals one, e.g. an entry "Play" matches "com.x.PlayActivity" by
        // containment.
        String fullName = getClass().getName();
        String activityName = getClass().getSimpleName();
        String[] noAlarmActivity = getResources().getStringArray(R.array.array_no_alarm_filter);
        boolean isNotShowDialog = false;
        for (String str : noAlarmActivity) {
            if (fullName.contains(str) || activityName.equals(str)) {
                isNotShowDialog = true;
                break;
            }
        }
        // A showing push dialog also suppresses the alarm dialog, so the two never overlap.
        if (mPushDialog != null && mPushDialog.isShowing()) {
            isNotShowDialog = true;
        }
        if (isNotShowDialog) {
            // Muted case: plays the sound or vibration tip, then posts a MSG_EVENT_NEW event
            // carrying the "dguid" value of parm as guid and the whole parm string as content.
            handleAlarmTipsByConfig(1, 0);
            // 将告警消息发出，让主页显示告警图标
            String guid = JSON.parseObject(msg).getJSONObject("parm").getString("dguid");
            MsgEvent event = new MsgEvent(MsgEvent.MSG_EVENT_NEW);
            event.setGuid(guid);
            event.setContent(JSON.parseObject(msg).getString("parm"));
            EventBus.getDefault().post(event);
        } else {
            // 在锁屏状态下需要和信息一起显示
            if (SuperCommonUtils.isScreenLocked(this)) {
                // These window flags are added and never cleared in this class, so they stay in
                // effect for the rest of this window's life.
                Window win = getWindow();
                win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                win.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            // 弹窗提示
            toggleAlarmDialog(true, msg);
        }
    }

    /**
     * Called with true and the raw push JSON to show an alarm, and with false and null before a
     * push dialog appears.
     */
    protected abstract void toggleAlarmDialog(boolean toShow, String alarmMsg);

    /**
     * soundId and type are passed straight to MsgSoundUtil.play; a non-empty "songurl" preference
     * plays that song instead of the built-in sound.
     */
    private void handleAlarmTipsByConfig(int soundId, int type) {
        if (MySharedPreference.getBoolean("alarm_set_sound", true)) {// 声音
            String songurl = MySharedPreference.getString("songurl");
            if (TextUtils.isEmpty(songurl)) {
                mSoundUtil.play(soundId, type);
            } else {
                BellMusicUtils.songplay(songurl);
            }
        }
        if (MySharedPreference.getBoolean("alarm_set_vibrate", true)) {// 震动
            // Pattern: wait 500 ms, vibrate 2000 ms, wait 500 ms, vibrate 2000 ms; the repeat
            // index -1 plays it once.
            mVibrator.vibrate(new long[]{500, 2000, 500, 2000}, -1);
        }
        if (!MySharedPreference.getBoolean("alarm_set_sound", true) &&
                !MySharedPreference.getBoolean("alarm_set_vibrate", true)) {
            // 声音和震动都关闭，默认震动
            mVibrator.vibrate(new long[]{500, 2000, 500, 2000}, -1);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        MyLog.d("checkPermissions", "// ----onPermissionsGranted Start----");
        for (String perm : perms) {
            MyLog.d("checkPermissions", perm);
        }
        MyLog.d("checkPermissions", "// ----onPermissionsGranted End----");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        MyLog.d("checkPermissions", "// ----onPermissionsDenied Start----");
        for (String perm : perms) {
            MyLog.d("checkPermissions", perm);
        }
        MyLog.d("checkPermissions", "// ----onPermissionsDenied End----");

        // Handle denied permissions
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //返回true，表示有勾选不再询问的选项，提示用户跳转到权限界面手动开启
            StringBuffer permissionNames = new StringBuffer();
            // Joins the readable names with "、", e.g. two denied permissions give "NameA、NameB"
            // for onWorksWhenPermissionsDenied.
            for (int i = 0; i < perms.size(); i++) {
                if (i > 0) permissionNames.append("、");
                permissionNames.append(CommonPermissionUtils.getInstance()
                        .getNameByPermissionTag(this, perms.get(i)));
            }
            onWorksWhenPermissionsDenied(permissionNames.toString(), perms);
        }
    }

    /**
     * 当多个权限被点了不再询问后所要做的操作，自定义实现，比如跳转手机设置界面
     *
     * @param permissionNames
     * @param perms
     */
    public abstract void onWorksWhenPermissionsDenied(String permissionNames, List<String> perms);

    /**
     * Called from the login dialog's button after the dialog is dismissed; subclasses decide what
     * follows.
     */
    public abstract void handleCombatKick();
}
