/*
 * Runs a device screen for listing, enabling, recording and deleting up to three custom alarm
 * voice slots. It sends mrecordvoice get and set JSON commands through PlayUtil and receives the
 * replies in onHandler, where parseGetParam and parseSetParam update the rows and trigger
 * follow-up queries. The list rows, mDataList and the device fields cRecordIndex, cSwitchIndex,
 * cFileNum and cReserve are shared state: the get reply fills them and every set command sends
 * them back. Recording must go in order: open request, device ack, talk channel open,
 * press-and-hold audio sending, naming, then a save command.
 */
package com.dratelor.play2.devsettings;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.CustomEditDialog;
import com.dratelor.base.view.GifView;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.devsettings.DevConfig;
import com.dratelor.play.devsettings.DevSettingsAdapter;
import com.dratelor.play.view.VideoProgressBar;
import com.dratelor.play.bean.VoiceCustomizedBean;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.RegularUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the list's tap and long-press listeners, so rows 0 to 2 are enabled or deleted here
 * and row 3 starts recording.
 */
public class JVDevSettingsVoiceSetActivity extends
		DevSettingsBaseActivity implements AdapterView.OnItemClickListener
        , AdapterView.OnItemLongClickListener {
	private String[] mTitles;//title标题名
    private String[] mTags;//标示tag
    private int[] itemType;//开关按钮状态
    private int[] leftImgResID;//左边图片资源id

    private DevSettingsAdapter mAdapter;
    private ListView listView;
    private TopBarLayout topBarLayout;
    private String mName;
    private int connectIndex;
    private ArrayList<DevConfig> optionsList;
    private VideoProgressBar progressBar;
    private TextView tvInfo;
    private TextView tvTouch;
    private ImageView record_close_img;
    private GifView iv_left_gif;
    private GifView iv_right_gif;
    /**
     * Values the device last reported in a get_param reply; each set_param command built with
     * PlayUtil.assemblyVoiceStr sends them back unchanged except for the argument that command
     * changes.
     */
    private int nCmdType;
    private int nMaxAudioSize;
    private int cRecordIndex;
    private int cSwitchIndex;
    private int cFileNum;
    private int cReserve;
    /**
     * Starts from the intent extra and is replaced by the device's voiceindexmap once a successful
     * get_param reply carries one; it is parsed as a JSON array of VoiceCustomizedBean.
     */
    private String voiceindexmap;
    /**
     * Overwritten by every parsed reply, so the next command built from it carries the most recent
     * ack value.
     */
    private int cAck;
    private String dev_user;
    private String dev_pwd;

    private AudioManager mAudioManager;
    /**
     * -1 means no volume has been saved yet; item3OnClick saves the media volume only while it is
     * still negative, so freeMe can put back the value from before the first raise to maximum.
     */
    private int maxVolume, currentVolume = -1;
    private int mProgress;
    private int alarmSoundSupportStatus;
    private boolean isRequestInit = false;
    private RelativeLayout custom_alarm_layout;
    /**
     * Slot entries from the last successful query; the delete and save paths change this same list
     * in place.
     */
    private List<VoiceCustomizedBean> mDataList = new ArrayList<>();
    CustomEditDialog customEditDialog;
    /**
     * Set by parseGetParam to whether slots 0, 1 and 2 have a non-empty name; jump2SetVoiceName
     * picks the first slot whose flag is false.
     */
    private boolean hasVoiceIndex_0 = false;
    private boolean hasVoiceIndex_1 = false;
    private boolean hasVoiceIndex_2 = false;

    /**
     * True from the talk-stream callback until the channel is closed by back, the close control or
     * a saved recording, so those paths know to call octChatClose and stopRecordSendAudio.
     */
    private boolean isTalking = false;

    /**
     * Press-and-hold on tv_touch drives the recording: down starts the progress ticks, move
     * changes the hint text, and up stops and may open the naming dialog.
     */
    View.OnTouchListener btnTouch = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean ret = false;
            int action = event.getAction();
            int id = v.getId();
            if (id == R.id.tv_touch) {
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        startView();
                        ret = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        stopView(true);
                        // Returning false on release leaves the up event unconsumed, while true on
                        // down keeps the later events of the gesture coming to this listener.
                        ret = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveView();
                        break;
                    default:
                        break;
                }
            }
            return ret;
        }
    };

    /**
     * When the progress bar reports its end, the recording is finished the same way as a finger
     * release.
     */
    VideoProgressBar.OnProgressEndListener listener = new VideoProgressBar.OnProgressEndListener() {
        @Override
        public void onProgressEndListener() {
            stopView(true);
        }
    };


    @Override
    protected void initSettings() {
        // Device name, starting voice map, connection index and the credentials used to compute
        // each command's digest all come from the launching intent.
        mName = getIntent().getStringExtra("name");
        voiceindexmap = getIntent().getStringExtra("voiceindexmap");
        connectIndex = getIntent().getIntExtra("connectIndex", 0);
        mIndex = connectIndex;
        dev_user = getIntent().getStringExtra("dev_user");
        dev_pwd = getIntent().getStringExtra("dev_pwd");

        mTitles = getResources().getStringArray(R.array.array_devset_voice_set);
        // The first three rows use item type 1 and the last row ("alarm_custom") uses type 0;
        // mTitles must have exactly four entries, or the loop below overruns these arrays.
        itemType = new int[]{1, 1, 1, 0};
        mTags = new String[]{"alarm_welcome", "alarm_person", "alarm_three", "alarm_custom"};

        optionsList = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            DevConfig m = new DevConfig();
            m.setTitlePara(mTitles[i]);
            m.setItemType(itemType[i]);
            m.setEnable(true);
            m.setTag(mTags[i]);
            // Only row 3, the custom-record entry, starts visible; rows 0 to 2 stay hidden until a
            // query reply shows a named slot for them.
            if (i == 3) {//第3个不隐藏
            } else {
                m.setHide(true);
            }
            optionsList.add(m);
        }
        mAdapter = new DevSettingsAdapter(this, optionsList);

        // Shows the base-class dialog and posts message 111 after 100 ms; onHandler turns that
        // into requestAlarmStatus, and parseGetParam dismisses the dialog.
        createDialog("", true);
        // 查询报警列表
        handler.removeMessages(111);
        handler.sendEmptyMessageDelayed(111, 100);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_devsettings_main);
        topBarLayout = getTopBarView();
        topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,  mName, this);

        progressBar = findViewById(R.id.main_progress_bar);
        progressBar.setOnProgressEndListener(listener);// 录音进度条完成监听
        progressBar.setCancel(true);
        custom_alarm_layout = findViewById(R.id.custom_alarm_layout);
        tvInfo = findViewById(R.id.tv_info);
        tvTouch = findViewById(R.id.tv_touch);
        record_close_img = findViewById(R.id.record_close_img);
        iv_left_gif = findViewById(R.id.iv_left_gif);
        iv_right_gif = findViewById(R.id.iv_right_gif);

        record_close_img.setOnClickListener(this);
        // Only a touch listener is set on tv_touch, so recording works as press-and-hold, not as a
        // tap.
        tvTouch.setOnTouchListener(btnTouch);

        listView = findViewById(R.id.devsettings_main_listview);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
		// Long press leads to the delete confirmation for a named slot, through onItemLongClick.
		registerForContextMenu(listView);
        listView.setOnItemLongClickListener(this);
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
        // Gives back the media volume that item3OnClick saved before raising it, but only if a
        // value was saved and the AudioManager was obtained.
        if (currentVolume > -1 && mAudioManager != null) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            // An open talk channel and the audio sending are closed before finishing, so they do
            // not stay active after the screen is gone.
            if (isTalking) {
                isTalking = false;
                PlayUtil.octChatClose(connectIndex);
                PlayUtil.stopRecordSendAudio(connectIndex);
            }
            finish();
        } else if (id == R.id.record_close_img || id == R.id.custom_alarm_layout) {
            if (isTalking) {
                isTalking = false;
                PlayUtil.octChatClose(connectIndex);
                PlayUtil.stopRecordSendAudio(connectIndex);
            }
            // Dismissing the record panel also closes any open talk channel, and the panel is
            // hidden without saving anything.
            progressBar.setCancel(true);
            custom_alarm_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        // Every message is logged with all its arguments before dispatch.
        MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
        switch (what) {
            // Message 111 is the delayed re-query posted after init and after successful toggle,
            // save or delete replies.
            case 111: {
                requestAlarmStatus();
                break;
            }
            // Each tick moves progress by 2 below 90 and by 1 from 90, one tick every 100 ms: 0
            // reaches 90 after 45 ticks and 100 after 10 more, so a full hold lasts about 5.5
            // seconds.
            case 0: {//录制进度
                progressBar.setProgress(mProgress);
                if (mProgress < 100) {
                    if (mProgress < 90) {
                        mProgress += 2;
                    } else {
                        mProgress++;
                    }
                    iv_left_gif.setVisibility(View.VISIBLE);
                    iv_right_gif.setVisibility(View.VISIBLE);
                    // The next tick is queued before the audio call, and stopView removes any
                    // queued tick so the loop stops on release.
                    handler.sendMessageDelayed(handler.obtainMessage(0), 100);
                    // startRecordSendAudio is called again on every tick while the finger is down.
                    sendAlarmVoiceRecord();// 上传声音
                } else {
                    iv_left_gif.setVisibility(View.GONE);
                    iv_right_gif.setVisibility(View.GONE);
                    // At 100 no further tick is queued; the waiting dialog stays up until the save
                    // or failure reply dismisses it.
                    createDialog(R.string.waiting, false);
                }
                break;
            }
            case 225: {//消息传递
                try {
                    // Message 225 carries a device reply as JSON text; the "method" field chooses
                    // the parser, and any parse exception is only printed.
                    if (null != obj && !"".equalsIgnoreCase(obj.toString())) {
                        JSONObject json = JSONObject.parseObject(obj.toString());
                        if (null == json || json.isEmpty()) {
                            ToastUtil.show(this, getString(R.string.devset_dev_return_error));
                            dismissDialog();
                        } else if ("mrecordvoice_set_param".equals(json.getString("method"))) {// 设置信息后回调
                            parseSetParam(json);
                        } else if ("mrecordvoice_get_param".equals(json.getString("method"))) {// 获取报警信息
                            parseGetParam(json);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Message 232 is the talk-stream callback: arg2 equal to 2 marks the channel as
            // refused, and any other value marks it open and shows the record panel.
            case 232: {// 对讲连接成功后，会收到回调
                if (null != obj) {
                    MyLog.e(getLocalClassName(), "OCT_CHAT_STREAM_BACK_callback:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2 + ";obj=" + obj);
                }
                if (arg2 == 2) {// 设备拒绝对讲
                    isTalking = false;
                } else {
                    isTalking = true;
                    custom_alarm_layout.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
        // The base class also receives every message after this handling.
        super.onHandler(what, arg1, arg2, obj);
    }

    /**
     * The progress starts from 0 and any stale tick is removed before the first one is sent at
     * once, so only one tick chain runs.
     */
    private void startView() {
        startAnim();
        mProgress = 0;
        handler.removeMessages(0);
        handler.sendMessage(handler.obtainMessage(0));
    }

    private void moveView() {
        tvInfo.setText(R.string.dev_setting_voice_release);
    }

    /**
     * isTimeout true is passed by both the release and the bar-end paths; the hint text and
     * progress are reset in every case.
     */
    private void stopView(boolean isTimeout) {

        stopAnim();
        progressBar.setCancel(true);
        handler.removeMessages(0);
        tvInfo.setText(R.string.dev_setting_voice_record);
        if (isTimeout) {
            // The threshold of 35 needs 18 ticks of 2 (about 1.8 s of holding); a shorter hold
            // just hides the panel and nothing is saved.
            if (mProgress > 35) {
                jump2SetVoiceName();
            } else {
                custom_alarm_layout.setVisibility(View.GONE);
            }
        }
        // Progress goes back to 0 after the check, so a later tick chain starts clean.
        mProgress = 0;
    }

    /**
     * A 10 ms animation enlarges the touch label to 1.1 and the progress bar from 1.0 to 1.3 as
     * feedback for the press.
     */
    private void startAnim() {
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(tvTouch, "scaleX", 1.1f, 1.1f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(tvTouch, "scaleY", 1.1f, 1.1f);

        ObjectAnimator scaleXAnim1 = ObjectAnimator.ofFloat(progressBar, "scaleX", 1.0f, 1.3f);
        ObjectAnimator scaleYAnim1 = ObjectAnimator.ofFloat(progressBar, "scaleY", 1.0f, 1.3f);

        animSet.playTogether(scaleXAnim, scaleYAnim, scaleXAnim1, scaleYAnim1);
        animSet.setDuration(10).start();
    }

    /**
     * Brings the progress bar back from 1.3 to 1.0 and hides both gif indicators, whether or not
     * the recording is kept.
     */
    private void stopAnim() {
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(tvTouch, "scaleX", 1.0f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(tvTouch, "scaleY", 1.1f, 1.0f);

        ObjectAnimator scaleXAnim1 = ObjectAnimator.ofFloat(progressBar, "scaleX", 1.3f, 1.0f);
        ObjectAnimator scaleYAnim1 = ObjectAnimator.ofFloat(progressBar, "scaleY", 1.3f, 1.0f);

        animSet.playTogether(scaleXAnim, scaleYAnim, scaleXAnim1, scaleYAnim1);
        animSet.setDuration(10).start();

        iv_left_gif.setVisibility(View.GONE);
        iv_right_gif.setVisibility(View.GONE);
    }

    // 1、send open
    private void requestOpenAlarmVoiceRecord() {
        // The digest is RegularUtil.hashKeyForDisk of user name, method name and password joined
        // together; the same pattern is used by every command here.
        String jiamiStr = dev_user + "mrecordvoice_set_param" + dev_pwd;
        String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
        // Command type 1 asks the device to allow recording; its reply goes through parseSetParam,
        // which opens the talk channel on ack 0.
        String cmdStr = PlayUtil.assemblyVoiceStr(1, nMaxAudioSize, cAck, cRecordIndex
                , cSwitchIndex, cFileNum, cReserve, voiceindexmap, md5Str, dev_user);
        PlayUtil.octSendString(connectIndex, cmdStr);
    }

    // 2、send recorded audio
    private void sendAlarmVoiceRecord() {
        // The false flag passed here is the same on every call from the progress loop.
        PlayUtil.startRecordSendAudio(connectIndex, false);
    }

    // set_param reply
    private void parseSetParam(JSONObject json) {
        // An empty result only dismisses the dialog; a result without nCmdType or cAck is ignored
        // and the dialog stays up.
        String msg = json.getString("result");
        if (TextUtils.isEmpty(msg)) {
            dismissDialog();
        } else {
            JSONObject jsonResult = JSONObject.parseObject(msg.toString());
            if (!jsonResult.containsKey("nCmdType") || !jsonResult.containsKey("cAck")) {
                return;
            }
            nCmdType = jsonResult.getInteger("nCmdType");
            cAck = jsonResult.getInteger("cAck");// 0 成功； 非0 失败
            // Type 1 reply: ack 0 opens the talk channel, which later brings the 232 callback that
            // shows the record panel; any other ack shows a toast and closes the channel.
            if (nCmdType == 1) {// 开启
                dismissDialog();
                if (cAck == 0) {// 0成功,允许使用报警声音
                    PlayUtil.octChatOpen(connectIndex);
                } else {
                    ToastUtil.show(this, R.string.dev_setting_voice_not_open);
                    PlayUtil.octChatClose(connectIndex);
                }
            } else if (nCmdType == 2) {
                // Type 2 is the reply to stopAndSaveVoiceRecord: success closes the name dialog
                // and re-queries, so the new slot appears in the list.
                if (cAck == 0) {
                    ToastUtil.show(this, R.string.dev_setting_voice_record_success);
                    if(customEditDialog != null) {
                        customEditDialog.dismiss();
                    }
                    handler.removeMessages(111);
                    handler.sendEmptyMessageDelayed(111, 100);
                } else {
                    ToastUtil.show(this, R.string.dev_setting_voice_record_failed);
                    custom_alarm_layout.setVisibility(View.GONE);
                    dismissDialog();
                }
            } else if (nCmdType == 3) {

            } else if (nCmdType == 4) {// 修改录像是否启用
                // Type 4 is the reply to item0OnClick to item2OnClick; on success the caller
                // screen is flagged for refresh and the list is queried again.
                if (cAck == 0) {
                    // 更新上一个页面UI
                    updateLastUi();
                    handler.removeMessages(111);
                    handler.sendEmptyMessageDelayed(111, 100);
                }
            } else if (nCmdType == 5) {// 删除录音文件
                // Type 5 is the reply to deleteAlarmVoiceIndex; only success triggers a re-query.
                if (cAck == 0) {
                    ToastUtil.show(this, R.string.dev_setting_voice_del_ok);
                    handler.removeMessages(111);
                    handler.sendEmptyMessageDelayed(111, 100);
                } else {
                    ToastUtil.show(this, R.string.dev_setting_voice_del_fail);
                }
            } else if (nCmdType == 6) {

            }
        }
    }

    // 查询结果
    private void parseGetParam(JSONObject json) {
        // A successful reply copies each field only if it is present, so missing keys keep their
        // earlier values, including voiceindexmap from the intent.
        String msg = json.getString("result");
        if (TextUtils.isEmpty(msg)) {
            dismissDialog();
        } else {
            JSONObject jsonResult = JSONObject.parseObject(msg.toString());
            if (!jsonResult.containsKey("nCmdType") || !jsonResult.containsKey("cAck")) {
                return;
            }
            nCmdType = jsonResult.getInteger("nCmdType");
            cAck = jsonResult.getInteger("cAck");// 0 成功； 非0 失败
            if (cAck == 0) {// 查询成功
                if (jsonResult.containsKey("nMaxAudioSize")) {
                    nMaxAudioSize = jsonResult.getInteger("nMaxAudioSize");
                }
                if (jsonResult.containsKey("cRecordIndex")) {
                    cRecordIndex = jsonResult.getInteger("cRecordIndex");
                }
                if (jsonResult.containsKey("cSwitchIndex")) {
                    cSwitchIndex = jsonResult.getInteger("cSwitchIndex");
                }
                if (jsonResult.containsKey("cFileNum")) {
                    cFileNum = jsonResult.getInteger("cFileNum");
                }
                if (jsonResult.containsKey("cReserve")) {
                    cReserve = jsonResult.getInteger("cReserve");
                }
                if (jsonResult.containsKey("voiceindexmap")) {
                    voiceindexmap = jsonResult.getString("voiceindexmap");
                }
                // With an empty voiceindexmap the rows keep their current state and the adapter is
                // only refreshed.
                if (!TextUtils.isEmpty(voiceindexmap)) {
                    mDataList = JSON.parseArray(voiceindexmap, VoiceCustomizedBean.class);
                    if (null != mDataList) {
                        // Rows 0 to 2 and the three flags are reset first, so a slot missing from
                        // this reply ends up hidden.
                        optionsList.get(0).setHide(true);
                        optionsList.get(1).setHide(true);
                        optionsList.get(2).setHide(true);
                        hasVoiceIndex_0 = false;
                        hasVoiceIndex_1 = false;
                        hasVoiceIndex_2 = false;
                        // Entries with nVoiceIndex 0, 1 or 2 fill the row with the same number;
                        // other indexes are ignored and duplicates overwrite earlier ones.
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (0 == mDataList.get(i).getnVoiceIndex()) {
                                optionsList.get(getPositionByTag(mTags[0])).setHide(false);
                                optionsList.get(getPositionByTag(mTags[0])).setSwitchOn(mDataList.get(i).getnEnable() == 1 ? true : false);
                                optionsList.get(0).setTitlePara("" + mDataList.get(i).getcVoiceName());
                                optionsList.get(0).setIndex(mDataList.get(i).getnVoiceIndex());
                                // A row stays visible only when its name is non-empty; for example
                                // {"nVoiceIndex":1,"nEnable":1,"cVoiceName":""} hides row 1,
                                // leaves hasVoiceIndex_1 false and keeps that slot free for
                                // recording.
                                hasVoiceIndex_0 = !TextUtils.isEmpty(mDataList.get(i).getcVoiceName());

                                optionsList.get(0).setHide(!hasVoiceIndex_0);
                             } else if (1 == mDataList.get(i).getnVoiceIndex()) {
                                optionsList.get(getPositionByTag(mTags[1])).setHide(false);
                                optionsList.get(getPositionByTag(mTags[1])).setSwitchOn(mDataList.get(i).getnEnable() == 1 ? true : false);
                                optionsList.get(1).setTitlePara("" + mDataList.get(i).getcVoiceName());
                                optionsList.get(1).setIndex(mDataList.get(i).getnVoiceIndex());
                                hasVoiceIndex_1 = !TextUtils.isEmpty(mDataList.get(i).getcVoiceName());

                                optionsList.get(1).setHide(!hasVoiceIndex_1);
                            } else if (2 == mDataList.get(i).getnVoiceIndex()) {
                                optionsList.get(getPositionByTag(mTags[2])).setHide(false);
                                optionsList.get(getPositionByTag(mTags[2])).setSwitchOn(mDataList.get(i).getnEnable() == 1 ? true : false);
                                optionsList.get(2).setTitlePara("" + mDataList.get(i).getcVoiceName());
                                optionsList.get(2).setIndex(mDataList.get(i).getnVoiceIndex());
                                hasVoiceIndex_2 = !TextUtils.isEmpty(mDataList.get(i).getcVoiceName());

                                optionsList.get(2).setHide(!hasVoiceIndex_2);
                            }
                        }
                    }
                }
                // Reached for each successful reply with nCmdType and cAck present, so the list
                // and dialog update even without a voice map.
                mAdapter.notifyDataSetChanged(optionsList);
                dismissDialog();
            } else {// 查询有问题
                dismissDialog();
                ToastUtil.show(this, R.string.dev_setting_voice_get_nothing);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the adapter's list, so the position maps to the same DevConfig objects as
        // optionsList, and disabled rows ignore the tap.
        DevConfig item = mAdapter.getDevList().get(position);
        if (!item.isEnable())
            return;
        String tag = item.getTag();
        dispatchOnclick(tag, position);
    }

    // 条目点击事件
    private void dispatchOnclick(String tag, int position) {
        // Tags are mapped back to their place in mTags, which the POS_ITEM constants match; an
        // unknown tag gives -1 and no case runs.
        int index = getIdByTag(tag);
        switch (index) {
            case POS_ITEM0:
                item0OnClick();
                break;
            case POS_ITEM1:
                item1OnClick();
                break;
            case POS_ITEM2:
                item2OnClick();
                break;
            case POS_ITEM3:
                item3OnClick();
                break;
        }
    }

    private void item0OnClick() {
        // A command is sent only when the row's switch is off, so tapping an enabled slot does
        // nothing.
        if (!optionsList.get(0).isSwitchOn()) {
            // 更新上一个页面UI
            updateLastUi();
            createDialog("", true);
            String jiamiStr = dev_user + "mrecordvoice_set_param" + dev_pwd;
            String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
            // Type 4 with cSwitchIndex 0 selects slot 0; item1OnClick and item2OnClick send 1 and
            // 2 in this argument.
            String cmdStr = PlayUtil.assemblyVoiceStr(4, nMaxAudioSize, cAck, cRecordIndex
                    , 0, cFileNum, cReserve, voiceindexmap, md5Str, dev_user);
            PlayUtil.octSendString(connectIndex, cmdStr);
        }
    }

    private void item1OnClick() {
        if (!optionsList.get(1).isSwitchOn()) {
            // 更新上一个页面UI
            updateLastUi();
            createDialog("", true);
            String jiamiStr = dev_user + "mrecordvoice_set_param" + dev_pwd;
            String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
            String cmdStr = PlayUtil.assemblyVoiceStr(4, nMaxAudioSize, cAck, cRecordIndex
                    , 1, cFileNum, cReserve, voiceindexmap, md5Str, dev_user);
            PlayUtil.octSendString(connectIndex, cmdStr);
        }
    }

    private void item2OnClick() {
        if (!optionsList.get(2).isSwitchOn()) {
            // 更新上一个页面UI
            updateLastUi();
            createDialog("", true);
            String jiamiStr = dev_user + "mrecordvoice_set_param" + dev_pwd;
            String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
            String cmdStr = PlayUtil.assemblyVoiceStr(4, nMaxAudioSize, cAck, cRecordIndex
                    , 2, cFileNum, cReserve, voiceindexmap, md5Str, dev_user);
            PlayUtil.octSendString(connectIndex, cmdStr);
        }
    }

    // 转到录音界面
    private void item3OnClick() {
        // Recording is allowed only when a slot with index below 3 has no usable name; with an
        // empty or null mDataList the tips toast is shown.
        boolean canRecord = false;
        if (null != mDataList) {
            for (int i = 0; i < mDataList.size(); i++) {
                int index = mDataList.get(i).getnVoiceIndex();
                String str = mDataList.get(i).getcVoiceName();
                // For example [{0,"door"},{1,""}] allows recording because slot 1 has an empty
                // name, while [{0,"a"},{1,"b"},{2,"c"}] does not.
                if (index < 3 && (TextUtils.isEmpty(str) || str.equals("") || str.equals(" "))) {
                    canRecord = true;
                    break;
                }
            }
        }
        if (!canRecord) {
            ToastUtil.show(this, R.string.dev_setting_voice_record_tips);
        } else {
            // The media volume is raised to its maximum before opening the talk channel; the
            // original value is saved only once, in currentVolume.
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // 获取系统媒体音最大音量
            maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // 获取目前媒体音默认音量
            if (currentVolume < 0)
                currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // 将媒体音量设为最大
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);

            // The dialog stays up until the type 1 reply dismisses it.
            createDialog("", true);
            requestOpenAlarmVoiceRecord();
        }


    }

    // 更新上一个页面UI
    private void updateLastUi() {
        // The extra tells the calling screen through RESULT_OK to refresh; it is set before the
        // command is sent, not after the reply.
        Intent i = new Intent();
        i.putExtra("isRefreshLastUi", true);
        setResult(RESULT_OK, i);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The long press is always consumed, so the tap handler does not also run.
        DevConfig item = mAdapter.getDevList().get(position);
        if (!item.isEnable())
            return true;
        String tag = item.getTag();
        deleteMethod(getIdByTag(tag));
        return true;
    }

    // delete voice record
    private void deleteMethod(final int tagIndex) {
        // Only rows 0 to 2 can be deleted; the custom row (3) and unknown tags (-1) are ignored.
        if (tagIndex > 2 || tagIndex < 0) {
            return;
        }
        // The confirmation appears only when the row's switch is off, so an enabled slot cannot be
        // deleted from here.
        if (!optionsList.get(tagIndex).isSwitchOn()) {
            CustomDialog deleteDialog =
                    new CustomDialog.Builder(this)
                            .setTitle(R.string.delete_tips)
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }
                            )
                            .setPositiveButton(
                                    R.string.main_confirm,
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();

                                            // The slot's nVoiceIndex set by parseGetParam is used,
                                            // not the row position.
                                            deleteAlarmVoiceIndex(optionsList.get(tagIndex).getIndex());// 删除index
                                        }
                                    }).create();
            deleteDialog.setCustomMessage(optionsList.get(tagIndex).getTitlePara());
            deleteDialog.setCanceledOnTouchOutside(true);
            deleteDialog.setCancelable(true);
            if (!deleteDialog.isShowing()) {
                deleteDialog.show();
            }
        }
    }

    /**
     * Removes the chosen slot from the local list, then sends the remaining slots as a new
     * voiceindexmap with command type 5.
     */
    private void deleteAlarmVoiceIndex(int delIndex) {
        createDialog("", true);
        // 组合命令
        String jiamiStr = dev_user + "mrecordvoice_set_param" + dev_pwd;
        String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
        String voiceindexmapTemp = "";
        String commaStr = ""; // 加逗号
        // This is the same list object as mDataList, so the removal also changes the list used by
        // item3OnClick and stopAndSaveVoiceRecord.
        List<VoiceCustomizedBean> mDataListTemp = mDataList;
        for (int i = 0; i < mDataListTemp.size(); i++) {
            if (mDataListTemp.get(i).getnVoiceIndex() == delIndex) {
                mDataListTemp.remove(i);
            }
        }
        // Example: slots [{0,"a"},{1,"b"}] with delIndex 1 give
        // [{"nVoiceIndex":0,"nEnable":…,"cVoiceName":"a"}]; an empty result gives "[]".
        for (int j = 0; j < mDataListTemp.size(); j++) {
            voiceindexmapTemp += commaStr + "{\"nVoiceIndex\":" + mDataListTemp.get(j).getnVoiceIndex()
                    + ",\"nEnable\":" + mDataListTemp.get(j).getnEnable() + ",\"cVoiceName\":\""
                    + mDataListTemp.get(j).getcVoiceName() + "\"}";
            commaStr = ",";
        }
        voiceindexmapTemp = "[" + voiceindexmapTemp + "]";

        // delIndex is sent in the cRecordIndex position of assemblyVoiceStr, and the other device
        // fields are sent back as last queried.
        String cmdStr = PlayUtil.assemblyVoiceStr(5, nMaxAudioSize, cAck, delIndex
                , cSwitchIndex, cFileNum, cReserve, voiceindexmapTemp, md5Str, dev_user);
        PlayUtil.octSendString(connectIndex, cmdStr);
    }

    /**
     * Queries the voice slots of channel 0; the reply comes back as message 225 with method
     * mrecordvoice_get_param.
     */
    private void requestAlarmStatus() {
        // 组合命令
        String jiamiStr = dev_user + "mrecordvoice_get_param" + dev_pwd;
        String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
        String cmdStr = "{\"method\":\"mrecordvoice_get_param\",\"param\":{\"channelid\":0},\"user\":{\"digest\":\""
                + md5Str + "\",\"name\":\"" + dev_user + "\"}}";
        PlayUtil.octSendString(connectIndex, cmdStr);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Put back in the cancel state each time the screen resumes, the same call made at init,
        // on dismiss and on stop.
        progressBar.setCancel(true);
    }

    /**
     * Row ids used by dispatchOnclick; they match the order of mTags, and rows 0 to 2 also match
     * slot indexes 0 to 2.
     */
    private final int POS_ITEM0 = 0;
    private final int POS_ITEM1 = 1;
    private final int POS_ITEM2 = 2;
    private final int POS_ITEM3 = 3;

    /**
     * Returns the index in mTags, or -1 when the tag is not found.
     */
    private int getIdByTag(String tag) {
        for (int i = 0; i < mTags.length; i++) {
            if (mTags[i].equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the row position in optionsList, or -1; because optionsList was built in mTags
     * order, this equals getIdByTag's result.
     */
    private int getPositionByTag(String tag) {
        for (int i = 0; i < optionsList.size(); i++) {
            if (optionsList.get(i).getTag().equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The slot is the first one whose flag is false, else 2: for example names only in slot 0 make
     * hasVoiceIndex_0 true and _1 false, so slot 1 is used.
     */
    private void jump2SetVoiceName() {// 录音结束，回调
        custom_alarm_layout.setVisibility(View.GONE);
        // voiceIndex
        int voiceIndex = 2;
        if(!hasVoiceIndex_0){
            voiceIndex = 0;
        }else if(!hasVoiceIndex_1){
            voiceIndex =1;
        }
        final int selectedVoiceIndex = voiceIndex;
        customEditDialog = new CustomEditDialog(this);
        customEditDialog.setTitle(getResources().getString(R.string.dev_setting_input_voice_name));
        customEditDialog.setEditTextHintString(getResources().getString(R.string.dev_setting_input_voice_hint));
        customEditDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String voiceName = customEditDialog.getEditTextString();
                // Empty names, a lone space and names with a comma, semicolon or equals sign are
                // refused, and the dialog stays open for another try.
                if (TextUtils.isEmpty(voiceName) || voiceName.equals("") || voiceName.equals(" ")) {
                    ToastUtil.show(JVDevSettingsVoiceSetActivity.this, R.string.dev_setting_voice_name_valid);
                } else {
                    if (voiceName.contains(",") || voiceName.contains(";") || voiceName.contains("=")) {// 验证是否带逗号、分号或等号
                        ToastUtil.show(JVDevSettingsVoiceSetActivity.this, R.string.dev_setting_voice_name_not);
                    } else {
                        // The save command is sent before stopping the audio and closing the
                        // channel; the type 2 reply then closes the name dialog.
                        createDialog("", false);
                        isTalking = false;
                        stopAndSaveVoiceRecord(selectedVoiceIndex, voiceName);
                        PlayUtil.stopRecordSendAudio(connectIndex);
                        PlayUtil.octChatClose(connectIndex);
                    }
                }
            }
        });
        customEditDialog.show();
    }

    /**
     * Names the chosen slot in mDataList, then sends only the entries carrying that name as the
     * voiceindexmap, with their count as cFileNum.
     */
    private void stopAndSaveVoiceRecord(int voiceIndex, String voiceName) {// 录音完成并命名，保存
        // 组合命令
        String jiamiStr = dev_user + "mrecordvoice_set_param" + dev_pwd;
        String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
        String voiceindexmapTemp = "";
        String commaStr = "";

        List<VoiceCustomizedBean> mDataListTemp = mDataList;
        // Changes the shared bean in place, so mDataList also holds the new name before any reply
        // arrives.
        for (int i = 0; i < mDataListTemp.size(); i++) {
            if (mDataListTemp.get(i).getnVoiceIndex() == voiceIndex) {
                mDataListTemp.get(i).setcVoiceName("" + voiceName);
            }
        }

        // Example: [{0,"a"},{1,""},{2,""}] saved to slot 1 as "door" becomes
        // [{0,"a"},{1,"door"},{2,""}], is filtered to [{1,"door"}], and gives cFileNum 1.
        List<VoiceCustomizedBean> mDataListTempNew = new ArrayList<>();
        for (int k = 0; k < mDataListTemp.size(); k++) {
            if (!TextUtils.isEmpty(mDataListTemp.get(k).getcVoiceName()) && voiceName.equals(mDataListTemp.get(k).getcVoiceName())) {
                mDataListTempNew.add(mDataListTemp.get(k));
            }
        }
        for (int j = 0; j < mDataListTempNew.size(); j++) {
            voiceindexmapTemp += commaStr + "{\"nVoiceIndex\":" + mDataListTempNew.get(j).getnVoiceIndex()
                    + ",\"nEnable\":" + mDataListTempNew.get(j).getnEnable() + ",\"cVoiceName\":\""
                    + mDataListTempNew.get(j).getcVoiceName() + "\"}";
            commaStr = ",";
        }
        voiceindexmapTemp = "[" + voiceindexmapTemp + "]";

        // Command type 2 saves the recording; cFileNum is replaced by the filtered count, while
        // the other device fields are sent back as last queried.
        String cmdStr = PlayUtil.assemblyVoiceStr(2, nMaxAudioSize, cAck, cRecordIndex
                , cSwitchIndex, mDataListTempNew.size(), cReserve, voiceindexmapTemp, md5Str, dev_user);
        PlayUtil.octSendString(connectIndex, cmdStr);
    }

}
