/*
 * Shows the alarm voice settings for one device: warning switch, arming-tip switch, mute, volume
 * and custom voice. Rows stay hidden until the device reports them. initSettings builds the hidden
 * rows and posts message 111 after 100 ms, and onHandler turns 111 into an mrecordvoice_get_param
 * request. The JSON reply (message 225) feeds refreshAlarmStatus, which stores the device's voice
 * parameters in fields and shows and switches rows. Switch clicks send mrecordvoice_set_param
 * built from those stored fields, and a set reply posts 111 again so the list is re-read from the
 * device. The custom-voice row opens JVDevSettingsVoiceSetActivity, whose result can turn both
 * switches off locally.
 */
package com.dratelor.play2.devsettings;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.devsettings.DevConfig;
import com.dratelor.play.devsettings.DevSettingsAdapter;
import com.dratelor.play.bean.VoiceCustomizedBean;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.RegularUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警声音定制
 *
 */
public class JVDevSettingsVoiceCustomizedActivity extends DevSettingsBaseActivity implements AdapterView.OnItemClickListener
{
    public static final int DEFAULT_ALARM_MOVE_SENSITIVE = 100;
    /**
     * Request code for JVDevSettingsVoiceSetActivity, matched in onActivityResult.
     */
    public static final int SET_ALARM_TIME = 1000;

    private int[] itemType;
    private String[] mTitles;
    private String[] mTags;
    private int[] leftImgResID;
    private int alarmSoundStatus;
    /**
     * Value shown when the volume dialog opens; moveSensitiveTemp then follows the seek bar while
     * it is dragged.
     */
    private int moveSensitive;
    private int moveSensitiveTemp;
    private TopBarLayout topBarLayout;
    private ListView listView;
    private DevSettingsAdapter mAdapter;
    private ArrayList<DevConfig> optionsList;

    private String devFullNo;
    private String mName;
    private String dev_user;
    private String dev_pwd;
    private int type;
    private List<VoiceCustomizedBean> mDataList = new ArrayList<>();
    private int connectIndex;
    /**
     * Starting value for the volume dialog.
     */
    private int volumeOfDevice = 0;
    /**
     * Voice parameters copied from the last mrecordvoice_get_param result. A key absent from a
     * reply leaves the previous value in place. The switch clicks send these values back to the
     * device.
     */
    private int nCmdType;
    private int nMaxAudioSize;
    private int cAck;
    private int cRecordIndex;
    private int cSwitchIndex;
    private int cFileNum;
    private int cReserve;
    /**
     * JSON array text of voice entries; it is parsed into mDataList and forwarded to the
     * custom-voice screen.
     */
    private String voiceindexmap;

    @Override
    protected void initSettings()
    {
        mName = getIntent().getStringExtra("name");
        // mIndex and connectIndex get the same value, which is 0 when the extra is absent.
        mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
        devFullNo = getIntent().getStringExtra("devFullNo");
        type = getIntent().getIntExtra("type", 0);
        dev_user = getIntent().getStringExtra("dev_user");
        dev_pwd = getIntent().getStringExtra("dev_pwd");

        mTitles = getResources().getStringArray(R.array.array_devset_voice_customized);
        // Five row types and five tags, taken in the same order as the titles array.
        itemType = new int[]{1, 1, 1, 2, 2};

        mTags = new String[]{"alarm_warning", "alarm_tips", "alarm_mute", "alarm_voice_adjust", "alarm_voice_customization"};

        optionsList = new ArrayList<DevConfig>();
        for (int i = 0; i < mTitles.length; i++)
        {
            DevConfig devConfig = new DevConfig();
            devConfig.setTitlePara(mTitles[i]);
            devConfig.setItemType(itemType[i]);
            devConfig.setEnable(true);
            devConfig.setTag(mTags[i]);
            // Every row starts hidden; refreshAlarmStatus reveals only what the device reports.
            devConfig.setHide(true);
            optionsList.add(devConfig);
        }
        mAdapter = new DevSettingsAdapter(this, optionsList);

        // The progress dialog covers the delayed first request. removeMessages drops any 111 still
        // pending, so only one request is queued.
        createDialog("", true);
        handler.removeMessages(111);
        handler.sendEmptyMessageDelayed(111, 100);
    }

    @Override
    protected void initUi()
    {
        setContentView(R.layout.activity_devsettings_main);
        topBarLayout = getTopBarView();
        topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);
        listView = (ListView) findViewById(R.id.devsettings_main_listview);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void saveSettings()
    {
    }

    @Override
    protected void freeMe()
    {
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.left_btn)
        {
            finish();
        }
    }

    /**
     * Handler分发函数
     */
    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj)
    {
        MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
        switch (what)
        {
            // Message 111 is the single path that asks the device for the current voice settings.
            case 111:
                //请求语音定制项
                requestAlarmStatus();
                break;
            // Message 225 carries a JSON reply string. A get reply updates the rows. A set reply
            // schedules a fresh get after 100 ms, so switch states always come from the device
            // rather than from the click.
            case 225:
                try
                {
                    if (obj != null && !"".equalsIgnoreCase(obj.toString()))
                    {
                        JSONObject json = JSONObject.parseObject(obj.toString());
                        if (json != null && !json.isEmpty())
                        {
                            if ("mrecordvoice_get_param".equals(json.getString("method")))
                            {
                                //解析返回值
                                refreshAlarmStatus(json);
                            } else if ("mrecordvoice_set_param".equals(json.getString("method")))
                            {
                                //获取项的当前开关值
                                handler.removeMessages(111);
                                handler.sendEmptyMessageDelayed(111, 100);
                            }
                        } else
                        {
                            // Only an object that parses but is empty reaches here; a null or
                            // empty string is ignored above.
                            ToastUtil.show(this, getString(R.string.devset_dev_return_error));
                            dismissDialog();
                        }
                    }
                } catch (Exception e)
                {
                    // A parse failure is only printed; the progress dialog is not closed here.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        // The base class sees every message, including those handled above.
        super.onHandler(what, arg1, arg2, obj);
    }

    /**
     * 请求报警状态
     */
    private void requestAlarmStatus()
    {
        // The digest input is user, method name and password joined, e.g. user u and password p
        // give "umrecordvoice_get_paramp".
        String jiamiStr = dev_user + "mrecordvoice_get_param" + dev_pwd;
        String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
        // Asks for the settings of channel 0 only; the reply arrives as message 225 with the same
        // method name.
        String cmdStr = "{\"method\":\"" + "mrecordvoice_get_param"
                + "\",\"param\":{\"channelid\":" + 0
                + "},\"user\":{\"digest\":\"" + md5Str + "\",\"name\":\""
                + dev_user + "\"}}";
        PlayUtil.octSendString(connectIndex,cmdStr);
    }

    /**
     * 子项点击事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        //获取点击项
        DevConfig clickDevConfig = mAdapter.getDevList().get(position);
        //分发
        if (clickDevConfig.isEnable())
        {
            // Rows that are not enabled are ignored. The tag, not the position, selects the
            // action.
            dispatchOnclick(clickDevConfig.getTag(), position);
        }
    }

    /**
     * 点击事件分发
     *
     * @param tag
     * @param index
     */
    private void dispatchOnclick(String tag, int index)
    {
        // getIdByTag gives the tag's index in mTags, or -1 if it is unknown. Only 0 (warning), 1
        // (tip) and 4 (custom voice) act; any other row does nothing.
        switch (getIdByTag(tag))
        {
            case 0:
                item0OnClick();
                break;
            case 1:
                item1OnClick();
                break;
            case 4:
                item4OnClick();
                break;
        }
    }

    /**
     * 警戒开关点击事件
     */
    private void item0OnClick()
    {
        // A request is sent only when the switch is currently off; clicking a switch that is
        // already on does nothing.
        if (!optionsList.get(0).isSwitchOn())
        {
            createDialog("", true);
            String jiamiStr = dev_user + "mrecordvoice_set_param" + dev_pwd;
            String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
            // The stored reply fields are sent back, with 4 and 3 in the positions where nCmdType
            // and cSwitchIndex sit. 3 is the voice index that refreshAlarmStatus maps to this row.
            String cmdStr = PlayUtil.assemblyVoiceStr(4, nMaxAudioSize, cAck, cRecordIndex, 3, cFileNum, cReserve, voiceindexmap, md5Str, dev_user);
            PlayUtil.octSendString(connectIndex,cmdStr);
        }
    }

    /**
     * 布防提示开关点击事件
     */
    private void item1OnClick()
    {
        // Same as the warning switch: a request is sent only when this switch is currently off.
        if (!optionsList.get(1).isSwitchOn())
        {
            createDialog("", true);
            String jiamiStr = dev_user + "mrecordvoice_set_param" + dev_pwd;
            String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
            // Uses 4 in the switch position, the voice index that refreshAlarmStatus maps to the
            // tip row.
            String cmdStr = PlayUtil.assemblyVoiceStr(4, nMaxAudioSize, cAck, cRecordIndex, 4, cFileNum, cReserve, voiceindexmap, md5Str, dev_user);
            PlayUtil.octSendString(connectIndex,cmdStr);
        }
    }

    /**
     * 消音开关点击事件
     */
    private void item2OnClick()
    {
    }

    /**
     * 报警声音调节点击事件
     */
    private void item3OnClick(int pos)
    {
        // Both the shown value and the dragged value start from volumeOfDevice.
        moveSensitiveTemp = volumeOfDevice;
        moveSensitive = volumeOfDevice;
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_devset_alarm_sensitive, null);
        final SeekBar seekBar = (SeekBar) contentView.findViewById(R.id.devset_sensity_seek);
        final TextView textView = (TextView) contentView.findViewById(R.id.devset_sensity_progress);
        seekBar.setProgress(moveSensitive);
        textView.setText("" + moveSensitive);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                moveSensitiveTemp = progress;
                textView.setText("" + progress);
            }
        });
        builder.setTitle(optionsList.get(pos).getTitlePara())
                .setContentView(contentView)
                .setPositiveButton(getString(R.string.save),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // The slider value goes into a key=value string, e.g. progress 60
                                // gives "level=60;".
                                String params = String.format("level=%d;", seekBar.getProgress());
                                Jni.sendString(connectIndex, (byte) 81, false, 0, 3, params);
                                // The voice settings are re-read right after sending, and the
                                // progress dialog stays up while that reply is pending.
                                requestAlarmStatus();
                                createDialog("", true);
                                dialog.dismiss();
                            }
                        }).setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 声音定制项点击事件
     */
    private void item4OnClick()
    {
        Intent intent = new Intent();
        // The sub-screen receives the connection, login, the row's title and the current
        // voiceindexmap. Its result comes back in onActivityResult under SET_ALARM_TIME.
        intent.setClass(JVDevSettingsVoiceCustomizedActivity.this, JVDevSettingsVoiceSetActivity.class);
        intent.putExtra("connectIndex", connectIndex);
        intent.putExtra("dev_user", dev_user);
        intent.putExtra("dev_pwd", dev_pwd);
        intent.putExtra("name", mTitles[4]);
        intent.putExtra("voiceindexmap", voiceindexmap);
        startActivityForResult(intent, SET_ALARM_TIME);
    }

    /**
     * 刷新当前设备参数图
     *
     * @param json
     */
    private void refreshAlarmStatus(JSONObject json)
    {
        // "result" holds a nested JSON string. If it is empty, only the dialog is closed and the
        // rows stay as they were.
        String msg = json.getString("result");
        if (TextUtils.isEmpty(msg))
        {
            dismissDialog();
        } else
        {
            // Each key below is optional; missing keys keep the values from the previous reply.
            JSONObject jsonResult = JSONObject.parseObject(msg.toString());
            if (jsonResult.containsKey("nCmdType"))
            {
                nCmdType = jsonResult.getInteger("nCmdType");
            }
            if (jsonResult.containsKey("nMaxAudioSize"))
            {
                nMaxAudioSize = jsonResult.getInteger("nMaxAudioSize");
            }
            if (jsonResult.containsKey("cAck"))
            {
                cAck = jsonResult.getInteger("cAck");
            }
            if (jsonResult.containsKey("cRecordIndex"))
            {
                cRecordIndex = jsonResult.getInteger("cRecordIndex");
            }
            if (jsonResult.containsKey("cSwitchIndex"))
            {
                cSwitchIndex = jsonResult.getInteger("cSwitchIndex");
            }
            if (jsonResult.containsKey("cFileNum"))
            {
                cFileNum = jsonResult.getInteger("cFileNum");
            }
            if (jsonResult.containsKey("cReserve"))
            {
                cReserve = jsonResult.getInteger("cReserve");
            }
            if (jsonResult.containsKey("voiceindexmap"))
            {
                voiceindexmap = jsonResult.getString("voiceindexmap");
            }
            // If this reply had no voiceindexmap, the text kept from an earlier reply is parsed
            // again.
            if (!(TextUtils.isEmpty(voiceindexmap)))
            {
                mDataList = JSON.parseArray(voiceindexmap, VoiceCustomizedBean.class);

                if (mDataList != null)
                {
                    for (int i = 0; i < mDataList.size(); i++)
                    {
                        // Voice index 3 drives the warning row and 4 the tip row, and either one
                        // also reveals the custom-voice row. For example, an entry with index 3
                        // and enable 1 shows the warning row switched on and reveals the custom
                        // row, while the tip row stays hidden. Only these three rows are ever
                        // revealed here.
                        if (mDataList.get(i).getnVoiceIndex() == 3)
                        {
                            optionsList.get(getPositionByTag(mTags[0])).setSwitchOn(mDataList.get(i).getnEnable() == 1);
                            optionsList.get(getPositionByTag(mTags[0])).setHide(false);
                            optionsList.get(getPositionByTag(mTags[4])).setHide(false);
                        } else if (mDataList.get(i).getnVoiceIndex() == 4)
                        {
                            optionsList.get(getPositionByTag(mTags[1])).setSwitchOn(mDataList.get(i).getnEnable() == 1);
                            optionsList.get(getPositionByTag(mTags[1])).setHide(false);
                            optionsList.get(getPositionByTag(mTags[4])).setHide(false);
                        }
                    }
                }
            }
            // The adapter is refreshed even when no entries matched, then the progress dialog is
            // closed.
            mAdapter.notifyDataSetChanged(optionsList);
            dismissDialog();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK is handled. If the sub-screen sets isRefreshLastUi, both switches are
        // turned off locally without asking the device.
        switch (resultCode)
        {
            case RESULT_OK:
                switch (requestCode)
                {
                    case SET_ALARM_TIME:
                        if (data.getBooleanExtra("isRefreshLastUi", false))
                        {
                            optionsList.get(getPositionByTag(mTags[0])).setSwitchOn(false);
                            optionsList.get(getPositionByTag(mTags[1])).setSwitchOn(false);
                            mAdapter.notifyDataSetChanged(optionsList);
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 通过Tag返回id
     *
     * @param tag
     * @return
     */
    private int getIdByTag(String tag)
    {
        // Linear search returning the tag's index in mTags, or -1 if it is absent.
        int result = -1;
        for (int i = 0; i < mTags.length; i++)
        {
            if (mTags[i].equals(tag))
            {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * 通过Tag返回列表中的位置
     *
     * @param tag
     * @return
     */
    private int getPositionByTag(String tag)
    {
        // Searches the rows instead of mTags. Rows are built in mTags order, so for these tags it
        // returns the same index as getIdByTag. It returns -1 only for a tag that no row carries.
        int result = -1;
        for (int i = 0; i < optionsList.size(); i++)
        {
            if (optionsList.get(i).getTag().equals(tag))
            {
                result = i;
                break;
            }
        }
        return result;
    }
}
