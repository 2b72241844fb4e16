/*
 * Shows a device settings screen with switch rows for video flip and mirror, both read from the
 * device's effect_flag bitmask. initSettings parses the intent's stream data, works out the flip
 * direction, builds the rows and adapter, shows a busy dialog and asks the device for fresh stream
 * data. initUi attaches the adapter that initSettings creates, so initSettings must run first. A
 * tap sends a rotate command or toggles the mirror bit. onHandler re-reads effect_flag from each
 * stream reply, updates both switches and closes the dialog.
 */
package com.dratelor.play.devsettings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlayUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图像：上下、左右设置
 */
public class JVDevSettingsOthersActivity extends DevSettingsBaseActivity
        implements AdapterView.OnItemClickListener {
    private TopBarLayout topBarLayout;
    private ListView listView;

    /**
     * Bit position inside effect_flag that the second row toggles through setMirror.
     */
    public static final int EFFECT_MIRROR = 1;

    // 设备名称
    private String mName;

    private int connectIndex;

    private DevSettingsAdapter mAdapter;
    private String[] mTitles;
    String[] mOptions;
    private int itemType[];
    private String[] mTags;

    private ArrayList<DevConfig> optionsList;

    private String streamData;

    private HashMap<String, String> streamMap;

    /**
     * direction, direction_mirror and effectFlag hold the device's last known state and are
     * rebuilt from effect_flag on every stream reply handled in onHandler.
     */
    private int direction;//默认方向为0
    private int direction_mirror;//默认镜像为0
    private int effectFlag;

    @Override
    protected void initSettings() {
        mName = this.getIntent().getStringExtra("name");
        streamData = this.getIntent().getStringExtra("streamData");
        connectIndex = this.getIntent().getIntExtra("connectIndex", 0);
        mIndex = connectIndex;
        // 流参数
        streamMap = PlayUtil.genMsgMap(streamData);
        // The stream data must carry a numeric effect_flag; a missing or non-numeric value makes
        // parseInt throw here.
        effectFlag = Integer.parseInt(streamMap.get("effect_flag"));
        //方向（0:默认,1:上下反转,2:左右反转,3:中心反转（180度））
        direction = PlayUtil.getVideoDirection(effectFlag);

        mOptions = this.getResources().getStringArray(R.array.array_others_option);
        mTitles = this.getResources().getStringArray(R.array.array_devset_others);
        //0：普通按钮项（显示）；1：开关按钮项；2：输入框；3：箭头
        itemType = new int[]{1, 1};
        mTags = new String[] {"others_upanddown"};

        // Must run before the adapter is created, because it fills optionsList.
        setDevDirection();

        mAdapter = new DevSettingsAdapter(this, optionsList);
        // 小菊花
        createDialog("", true);
        // The reply arrives in onHandler, which refreshes the switches and closes the dialog.
        PlayUtil.requesStreamData(connectIndex);
    }

    /**
     * Builds one enabled switch row per title. Only row 0 takes its first state from direction
     * (off when 0); row 1 keeps its default until the first stream reply.
     */
    private void setDevDirection() {
        optionsList = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            DevConfig devConfig = new DevConfig();
            devConfig.setTitlePara(mTitles[i]);
            devConfig.setItemType(itemType[i]);
            devConfig.setEnable(true);
            if (i == 0) {
                if (direction == 0) {//默认
                    devConfig.setSwitchOn(false);
                } else {
                    devConfig.setSwitchOn(true);
                }
            }
            optionsList.add(devConfig);
        }
    }

    @Override
    protected void initUi() {
        this.setContentView(R.layout.activity_devsettings_main);
        topBarLayout = this.getTopBarView();
        topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

        listView = (ListView) this.findViewById(R.id.devsettings_main_listview);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            JVDevSettingsOthersActivity.this.finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every tap shows the dialog. For row 0 it is closed by the stream reply that follows.
        createDialog("", true);
        if (position == 0) {
            //方向（0:默认,1:上下反转,2:左右反转,3:中心反转（180度））
            PlayUtil.rotateVideo(connectIndex, direction, effectFlag);
            PlayUtil.requesStreamData(connectIndex);
        } else if (position == 1) {
            setMirror(EFFECT_MIRROR);
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        MyLog.e(getLocalClassName(), "what = " + what + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
        switch (what) {
            case 165:
                switch (arg2) {//wSubCmd
                    case 81:
                        try {
                            HashMap<String, String> streamMap = PlayUtil.genMapFromMsg(obj.toString());
                            if (null == streamMap || streamMap.isEmpty()) {
                                ToastUtil.show(this, this.getString(R.string.devset_dev_return_error));
                                this.dismissDialog();
                                // This break leaves only the inner switch, so super.onHandler
                                // below still runs.
                                break;
                            }
                            effectFlag = Integer.parseInt(streamMap.get("effect_flag"));
                            direction = PlayUtil.getVideoDirection(effectFlag);
                            direction_mirror = PlayUtil.getVideoMirror(effectFlag);
                            MyLog.e(getLocalClassName(), "onHandler: direction = " + direction);
                            // Both switches come from the one flag word: the flip switch is on for
                            // any non-zero direction, the mirror switch for any non-zero mirror
                            // value.
                            if (direction == 0) {
                                optionsList.get(0).setSwitchOn(false);
                            } else {
                                optionsList.get(0).setSwitchOn(true);
                            }
                            if (direction_mirror == 0) {
                                optionsList.get(1).setSwitchOn(false);
                            } else {
                                optionsList.get(1).setSwitchOn(true);
                            }
                            mAdapter.notifyDataSetChanged();
                            this.dismissDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.dismissDialog();
                        }
                        break;
                }
        }

        // The base handler receives every message, including those handled above.
        super.onHandler(what, arg1, arg2, obj);
    }

    /**
     * Returns bit number mirror of bithex as 0 or 1; for example bithex 6 (binary 110) and mirror
     * 1 give 1.
     */
    private int JudgeBit(int bithex, int mirror) {
        return (bithex >> mirror) & 0x0001;
    }

    /**
     * Sets the bit when b is 1 and clears it otherwise; for example effect 7, bit 1, b 0 gives 7 &
     * ~2 = 5.
     */
    private int SetBit(int effect, int bit, int b) {
        int effect_flag = 0;
        if (b == 1) {
            effect_flag = effect | (1 << bit);
        } else {
            effect_flag = effect & (~(1 << bit));
        }
        return effect_flag;
    }

    /**
     * Flips one bit of the cached flags. With effectFlag 5 (binary 101) and mirror 1 the bit is 0,
     * so it is set and "effect_flag=7" is sent; with 7 it is cleared back to 5.
     */
    private void setMirror(int mirror) {
        int params = effectFlag;
        int current = JudgeBit(params, mirror);
        int effect = 1;

        if (current == 1) {
            effect = 0;
        }
        int effect_flag = SetBit(params, mirror, effect);
        String turnParam = "effect_flag=" + effect_flag;

        // optionsList is not touched here, so the mirror switch changes only when a later stream
        // reply is handled in onHandler.
        Jni.sendString(connectIndex, (byte) 81, true, 8, 4, turnParam);
        Jni.sendTextData(connectIndex, (byte) 81, 8, 3);
    }
}
