/*
 * Shows and controls a device's storage card over the Jni connection: it lists card capacity,
 * status, usage and recording mode, and lets the user format the card or change the recording
 * mode. initSettings builds four list rows that the adapter shows, and initUi opens a wait dialog
 * and sends the SD-state and record-state requests. Replies come back through onHandler, which
 * sends each by its flag to refreshSDState or refreshRecState. Those fill the rows and set hasCard
 * and mCurrentRecMode, which gate the format button and the mode dialog. Each change of settings
 * sends a command, then asks for both states again so the rows show what the device now reports.
 */
package com.dratelor.play.devsettings;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlayUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * DevSettings:存储--MainActivity
 */
public class JVDevSettingsStorageActivity extends DevSettingsBaseActivity
        implements AdapterView.OnItemClickListener {
    /**
     * 连接号
     */
    private int connectIndex;
    /**
     * 控件
     */
    private Button posBtn;
    private ListView listView;
    private TopBarLayout topBarLayout;
    private DevSettingsAdapter mAdapter;

    /**
     * 总item、type、tag、title
     */
    private int[] itemType;
    private String[] mTags;
    private String[] mTitles;

    /**
     * 数据集合
     */
    private ArrayList<DevConfig> optionsList;

    /**
     * 设备名称
     */
    private String mName;
    /**
     * mixed、HomeUse
     */
    private boolean isMixed;
    private boolean isHomeUse;
    /**
     * 设备状态
     */
    private String[] cardState;
    /**
     * Set only by refreshSDState; formatting and changing the mode both need it true, so until the
     * first card reply arrives neither action does anything.
     */
    private boolean hasCard;
    /**
     * 记录模式
     */
    private String[] recMode;
    private String[] recModeUnmix;
    /**
     * Mode the device last reported (0, 1 or 2), as set by refreshSDState or refreshRecState; row
     * 3 shows its label and the format button checks it.
     */
    private int mCurrentRecMode;
    /**
     * Selection inside the mode dialog, written by RecOnClickListener and read by the positive
     * button; it only reaches the device when it differs from mCurrentRecMode.
     */
    private int mCurrentRecModeTemp;

    @Override
    protected void initSettings() {
        mName = getIntent().getStringExtra("name");
        connectIndex = getIntent().getIntExtra("connectIndex", 0);
        // mIndex is a field of the base activity; it is given the same connection index so the
        // base class works on this connection too.
        mIndex = connectIndex;
        mTitles = getResources().getStringArray(R.array.array_devset_storage);
        isMixed = JVDevSettingsMainActivity.isMixed;
        isHomeUse = JVDevSettingsMainActivity.isHomeUse;

        // Entry i is the item type of row i; the last row, the recording mode, uses type 2 and the
        // others type 0. The loop below indexes this array by title, so the storage title array
        // must have at most four entries, and later code reads row 3, so it needs exactly four.
        itemType = new int[]{0, 0, 0, 2};
        mTags = new String[]{//
                "storage_devlist",
                "storage_devstate",
                "storage_useage",
                "storage_recmode"//
        };

        recMode = getResources().getStringArray(R.array.array_record_mode);
        recModeUnmix = getResources().getStringArray(
                R.array.array_record_mode_unmixed);

        cardState = getResources().getStringArray(
                R.array.array_devset_card_status);

        optionsList = new ArrayList<DevConfig>();

        // Row order is fixed and used by index everywhere else: 0 capacity or no-card text, 1 card
        // status, 2 usage, 3 recording mode.
        for (int i = 0; i < mTitles.length; i++) {
            DevConfig objConfig = new DevConfig();
            objConfig.setTitlePara(mTitles[i]);
            objConfig.setItemType(itemType[i]);
            objConfig.setEnable(true);
            optionsList.add(objConfig);
        }

        // The adapter holds the same list object, so later setRightPara/setRightValue calls
        // followed by notifyDataSetChanged are enough to redraw the rows.
        mAdapter = new DevSettingsAdapter(this, optionsList);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_devsettings_main);

        // Uses mName and mAdapter, which initSettings must already have set up.
        topBarLayout = getTopBarView();
        topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

        listView = (ListView) findViewById(R.id.devsettings_main_listview);
        posBtn = (Button) findViewById(R.id.deset_btn_pos);
        // The single bottom button is the format action; onClick tells it apart by its id.
        posBtn.setText(getString(R.string.devset_sd_format));
        posBtn.setVisibility(View.VISIBLE);
        posBtn.setOnClickListener(this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);

        // The wait dialog stays until a reply handler calls dismissDialog, either once data has
        // been parsed or when parsing fails in onHandler.
        createDialog("", true);

        requestSDState();
        requestRecState();
    }

    /**
     * 请求SD卡信息
     */
    private void requestSDState() {
        // Clears the right-hand text of every row first, so stale figures do not remain if the
        // reply reports no card.
        for (int i = 0; i < optionsList.size(); i++) {
            optionsList.get(i).setRightPara("");
        }
        // The reply with flag 7 goes to refreshSDState.
        Jni.sendString(connectIndex, (byte) 81, true, 3, 1, null);
    }

    /**
     * 请求录像信息
     */
    private void requestRecState() {
        // Only the mode label of row 3 is cleared here; the reply with flag 3 goes to
        // refreshRecState.
        optionsList.get(3).setRightValue("");
        Jni.sendTextData(connectIndex, (byte) 81, 8, 3);
    }

    /**
     * 发送格式化SD卡命令
     */
    private void formatSDCard() {
        // Blanks every row's text and value before the format command; the flag 6 reply later asks
        // for both states again to refill them.
        resetDevConfig();
        Jni.sendString(connectIndex, (byte) 81, true, 3, 6, null);
    }

    /**
     * 清空信息
     */
    private void resetDevConfig() {
        // Unlike requestSDState this also clears setRightValue, which is where row 3 keeps the
        // mode label.
        for (int i = 0; i < optionsList.size(); i++) {
            optionsList.get(i).setRightPara("");
            optionsList.get(i).setRightValue("");
        }
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.deset_btn_pos) {
            // With no card, or outside the home-use page, a tap on the button does nothing at all.
            if (hasCard && isHomeUse) {// 在系统页面，点击格式化
                // mCurrentRecMode 0 is the stopped or empty-recording mode; any other mode shows a
                // prompt to stop recording first rather than the format confirmation.
                if (mCurrentRecMode == 0) {// 有卡&停止才能格式化
                    createFormatDialog();
                } else {// 有卡&非停止，提示先停止录像
                    checkRecordStopDialog();
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Only row 3, the recording mode, reacts to taps, and only under the same card and page
        // conditions as formatting.
        switch (position) {
            case 3:// 记录模式
                if (hasCard && isHomeUse) { // 有卡&在系统页面
                    changeRecMode();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        // Logs every message, including those this activity does not handle, before dispatching.
        MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = "
                + arg1 + " arg2 = " + arg2 + " obj = " + obj);
        // Only what 165 with arg2 81, the same byte given to every Jni send here, is handled; any
        // other message falls through to super.onHandler only.
        switch (what) {
            case 165:
                switch (arg2) {
                    case 81:
                        try {
                            // obj must be a JSON text whose integer "flag" picks the branch. A
                            // parse error, a missing flag (getInteger returns null, unboxing
                            // throws) or a failing refresh method all land in the catch below.
                            JSONObject objContent = JSONObject.parseObject(obj
                                    .toString());
                            if (objContent != null && !objContent.isEmpty()) {
                                int flag = objContent.getInteger("flag");
                                switch (flag) {
                                    case 3:// 录像信息
                                        // 刷新UI
                                        refreshRecState(objContent);
                                        break;
                                    // Sent in reply to formatSDCard; both requests refill the rows
                                    // that formatSDCard blanked.
                                    case 6:// 格式化完成
                                        requestSDState();
                                        requestRecState();
                                        // 提示
                                        ToastUtil
                                                .show(JVDevSettingsStorageActivity.this,
                                                        JVDevSettingsStorageActivity.this
                                                                .getString(R.string.devset_sd_format_success));
                                        break;
                                    case 7:// sd卡信息
                                        // 刷新UI
                                        refreshSDState(objContent);
                                        break;
                                    // Any successful settings change (for example a recording-mode
                                    // command) is followed by a fresh read of both states.
                                    case 100:// 设备信息修改成功
                                        requestSDState();
                                        requestRecState();
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // 设备返回数据为空
                                ToastUtil
                                        .show(JVDevSettingsStorageActivity.this,
                                                JVDevSettingsStorageActivity.this
                                                        .getString(R.string.devset_dev_return_error));
                                // An empty or null JSON object closes the wait dialog so the
                                // screen does not stay blocked.
                                dismissDialog();
                            }
                        } catch (Exception e) {
                            // Also covers missing keys in the refresh methods, such as
                            // Integer.parseInt on an absent value, so bad device data closes the
                            // wait dialog instead of crashing.
                            e.printStackTrace();
                            dismissDialog();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // Called for every message, handled or not, so the base class also sees it.
        super.onHandler(what, arg1, arg2, obj);
    }

    /**
     * 刷新SD卡状态
     *
     * @param objContent
     */
    private void refreshSDState(JSONObject objContent) {
        // In the home-use mixed case the dialog is left open on purpose; the record-state reply
        // that follows closes it in refreshRecState.
        if (!isHomeUse || (!isMixed)) {
            dismissDialog();
        }

        // msg is a key=value text that PlayUtil.genMsgMap turns into a map; an empty msg is
        // treated as no card.
        String msg = objContent.getString("msg");
        if (TextUtils.isEmpty(msg)) {
            optionsList.get(0).setRightPara(
                    getString(R.string.devset_sd_nocard));
            hasCard = false;
            mAdapter.notifyDataSetChanged();
        } else {
            HashMap<String, String> infosMap = PlayUtil.genMsgMap(msg);
            // nStorage "0" means no card; if the key is absent, equals throws a
            // NullPointerException and onHandler's catch handles it.
            if (infosMap.get("nStorage").equals("0")) {
                optionsList.get(0).setRightPara(
                        getString(R.string.devset_sd_nocard));
                hasCard = false;
                mAdapter.notifyDataSetChanged();
            } else {
                // Sizes are in MB as parseMB expects. The status text is picked by using nStatus
                // as an index into cardState, so a value outside that array throws and is caught
                // in onHandler.
                if (isHomeUse && isMixed) {// 系统页面&混合录像
                    optionsList.get(0).setRightPara(
                            parseMB(Integer.parseInt(infosMap.get("nTotalSize")))// 总共容量
                                    + getString(R.string.devset_sd_card));
                    optionsList.get(1).setRightPara(
                            cardState[Integer.parseInt(infosMap.get("nStatus"))]);// 状态
                    optionsList.get(2).setRightPara(
                            parseUsed(infosMap.get("nTotalSize"),
                                    infosMap.get("nUsedSize")));// 使用情况
                    hasCard = true;
                } else if (isHomeUse) {// 系统页面&非混合录像
                    if (infosMap.containsKey("nStatus")) {
                        int nStatus = Integer.parseInt(infosMap.get("nStatus"));
                        if (nStatus == 3) {// 开始录像
                            try {
                                optionsList.get(0).setRightPara(
                                        parseMB(Integer.parseInt(infosMap
                                                .get("nTotalSize")))// 总共容量
                                                + getString(R.string.devset_sd_card));
                            } catch (Exception e) {
                                // 容量无法解析时按0显示
                                optionsList.get(0).setRightPara(
                                        parseMB(0)
                                                + getString(R.string.devset_sd_card));
                            }
                            optionsList.get(1).setRightPara(cardState[3]);// 状态
                            optionsList.get(2).setRightPara(
                                    parseUsed(infosMap.get("nTotalSize"),
                                            infosMap.get("nUsedSize")));// 使用情况
                            // In this mode the recording state comes from the SD reply, not from
                            // refreshRecState, so row 3 and mCurrentRecMode are set here.
                            optionsList.get(3).setRightValue(recModeUnmix[1]);// 记录模式
                            mCurrentRecMode = 1;
                        } else if (nStatus == 4) {// 录像停止
                            try {
                                optionsList.get(0).setRightPara(
                                        parseMB(Integer.parseInt(infosMap
                                                .get("nTotalSize")))// 总共容量
                                                + getString(R.string.devset_sd_card));
                            } catch (Exception e) {
                                // 容量无法解析时按0显示
                                optionsList.get(0).setRightPara(
                                        parseMB(0)
                                                + getString(R.string.devset_sd_card));
                            }
                            optionsList.get(1).setRightPara(cardState[4]);// 状态
                            try {
                                optionsList.get(2).setRightPara(
                                        parseUsed(infosMap.get("nTotalSize"),
                                                infosMap.get("nUsedSize")));// 使用情况
                            } catch (Exception e) {
                                // If either size is missing or not a number, the usage row shows
                                // zero; parseUsed(0, 0) does not throw because the percentage uses
                                // float division.
                                optionsList.get(2).setRightPara(parseUsed(0, 0));// 使用情况
                            }
                            optionsList.get(3).setRightValue(recModeUnmix[0]);// 记录模式
                            mCurrentRecMode = 0;
                        }
                        hasCard = true;
                    } else {
                        hasCard = false;
                        optionsList.get(0).setRightPara(
                                getString(R.string.devset_sd_nocard));
                    }
                } else if (!isHomeUse && isMixed) {// 回放页面&混合录像
                    // The playback page never allows formatting or mode changes, so hasCard stays
                    // false there even though a card was reported.
                    hasCard = false;
                } else if (!isHomeUse && !isMixed) {// 回放页面&非混合录像
                    hasCard = false;
                }
                // One redraw covers every branch of the card-present case.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 解析容量：自适应使用MB、GB、TB
     *
     * @param size
     * @return
     */
    private String parseMB(int size) {
        String unit = "";
        String result = "";
        // Values under 1000 are shown whole in MB, e.g. 500 gives "500MB".
        if (size < 1000) {
            unit = "MB";
            result = size + "";
        } else {
            // Integer division decides the unit and float division gives the shown value; e.g.
            // 30000 gives 30000/1024 = 29, so "29.30GB", and 1000 gives "0.98GB".
            if (size / 1024 < 1000) {
                unit = "GB";
                result = new DecimalFormat("#0.00").format(size / 1024.0f);
            } else {
                // E.g. 2000000: 2000000/1024 = 1953 is at least 1000, so it shows 2000000/1048576
                // as "1.91TB".
                unit = "TB";
                result = new DecimalFormat("#0.00")
                        .format(size / 1024.0f / 1024.0f);
            }
        }
        return result + unit;
    }

    /**
     * 解析使用情况
     *
     * @param total
     * @param used
     * @return
     */
    private String parseUsed(Object total, Object used) {
        // Accepts any object whose toString is a decimal integer in MB; null or non-numeric input
        // throws, which callers either catch or leave to onHandler.
        int totalInt = Integer.parseInt(total.toString());
        int usedInt = Integer.parseInt(used.toString());
        String totalStr = parseMB(totalInt);
        String usedStr = parseMB(usedInt);
        // Float division, so a total of zero gives a non-finite value rather than an exception.
        String percent = new DecimalFormat("#0.00").format(usedInt * 100.0f
                / totalInt)
                + "%";
        // E.g. total 30000 and used 15000 give "14.65GB/29.30GB  " followed by the used label and
        // "50.00%"; File.separator supplies the slash.
        String result = usedStr + File.separator + totalStr + "  "
                + getString(R.string.devset_sd_used) + percent;
        return result;
    }

    /**
     * 刷新设备模式状态 bRecEnable+bRecAlarmEnable==0时就是空录
     */
    private void refreshRecState(JSONObject obj) {
        // Handles the flag 3 reply; an empty msg only marks row 0 as no card and closes the wait
        // dialog, leaving hasCard as it was.
        String msg = obj.getString("msg");

        if (TextUtils.isEmpty(msg)) {
            optionsList.get(0).setRightPara(
                    getString(R.string.devset_sd_nocard));
            mAdapter.notifyDataSetChanged();
            dismissDialog();
        } else {
            HashMap<String, String> infosMap = PlayUtil.genMsgMap(msg);
            int storageMode, bRecEnable, bRecAlarmEnable;
            try {
                storageMode = Integer.parseInt(infosMap.get("storageMode")); // 记录模式：0-停止，1-连续录像，2-报警录像
                bRecEnable = Integer.parseInt(infosMap.get("bRecEnable")); // 是否定时录像或连续录像
                bRecAlarmEnable = Integer.parseInt(infosMap
                        .get("bRecAlarmEnable")); // 是否开启报警录像
            } catch (Exception e) {
                e.printStackTrace();
                // 解析失败，直接返回
                return;
            }
            // If both enable flags are 0 the mode is 0, whatever storageMode says.
            if (bRecEnable + bRecAlarmEnable == 0) {
                optionsList.get(3).setRightValue(recMode[0]);
                mAdapter.notifyDataSetChanged();
                mCurrentRecMode = 0;
                dismissDialog();
            } else {
                // Labels come from the mixed array recMode, indexed by the mode number. A
                // storageMode other than 1 or 2 leaves row 3 and mCurrentRecMode unchanged, but
                // the dialog is still closed.
                if (storageMode == 1) {
                    optionsList.get(3).setRightValue(recMode[1]);
                    mCurrentRecMode = 1;
                } else if (storageMode == 2) {
                    optionsList.get(3).setRightValue(recMode[2]);
                    mCurrentRecMode = 2;
                }
                mAdapter.notifyDataSetChanged();
                dismissDialog();
            }
        }
    }

    /**
     * 刷新非混合录像的录像模式
     *
     * @param infosMap
     */
    private void refreshUnmixedStatus(HashMap<String, String> infosMap) {
        // Starts at 0, so when the key check fails neither branch below runs and no row changes.
        int nStatus = 0;
        if (infosMap.containsKey("storageMode")) {
            nStatus = Integer.parseInt(infosMap.get("nStatus"));
        }
        if (nStatus == 3
                && JVDevSettingsMainActivity.isHomeUse) {// 开始录像
            optionsList.get(1).setRightPara(cardState[3]);
            optionsList.get(3).setRightValue(
                    getString(R.string.devset_sd_rec_start));
            mAdapter.notifyDataSetChanged();
            dismissDialog();
        } else if (nStatus == 4
                && JVDevSettingsMainActivity.isHomeUse) {// 录像停止
            optionsList.get(1).setRightPara(cardState[4]);
            optionsList.get(3).setRightValue(
                    getString(R.string.devset_sd_rec_stop));
            mAdapter.notifyDataSetChanged();
            dismissDialog();
        }
    }

    /**
     * 改变记录模式
     */
    private void changeRecMode() {
        // Starts the selection at the device's current mode so that pressing OK without picking
        // anything sends nothing.
        mCurrentRecModeTemp = mCurrentRecMode;
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        View layout = LayoutInflater.from(this).inflate(
                R.layout.dialog_devset_sd_format, null);
        // The listener is attached to the inflated layout's rows in its constructor and needs no
        // reference; it also ticks the current mode's box at once.
        new RecOnClickListener(layout);
        builder.setTitle(mTitles[3])
                .setPositiveButton(getString(R.string.sure),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog,
                                                int which) {
                                // Selecting the mode already in use just closes the dialog with no
                                // command and no wait dialog.
                                if (mCurrentRecMode == mCurrentRecModeTemp) {
                                    dialog.dismiss();
                                    return;
                                }
                                // The wait dialog is closed by the reply handlers after the two
                                // requests sent below.
                                createDialog("", true);
                                switch (mCurrentRecModeTemp) {
                                    case 0:
                                        // 空录
                                        if (isMixed) {
                                            // Mixed devices get mode 0 by a flag 2 settings string
                                            // that turns off every recording switch, so
                                            // refreshRecState will then see
                                            // bRecEnable+bRecAlarmEnable == 0.
                                            String param = "bRecEnable=0;RecFileLength=600;bRecDisconEnable=0;"
                                                    + "bRecTimingEnable=0;RecTimingStart=0;RecTimingStop=0;bRecAlarmEnable=0;";
                                            Jni.sendString(connectIndex,
                                                    (byte) 81,
                                                    true,
                                                    3,
                                                    2,
                                                    param);
                                        } else {
                                            // Non-mixed devices take mode 0 by a flag 3 command
                                            // with no payload.
                                            Jni.sendString(
                                                    connectIndex,
                                                    (byte) 81,
                                                    true,
                                                    3,
                                                    3,
                                                    null);
                                        }
                                        break;
                                    case 1:
                                        // Modes 1 and 2 use the flag 7 command with the mode
                                        // number in a "storageMode=n;" string, e.g.
                                        // "storageMode=1;".
                                        Jni.sendString(
                                                connectIndex,
                                                (byte) 81,
                                                true,
                                                3,
                                                7,
                                                String.format(
                                                        "storageMode=%d;",
                                                        1));
                                        break;
                                    case 2:
                                        Jni.sendString(
                                                connectIndex,
                                                (byte) 81,
                                                true,
                                                3,
                                                7,
                                                String.format(
                                                        "storageMode=%d;",
                                                        2));
                                        break;
                                    default:
                                        break;
                                }
                                // Both states are asked for right after the command so the rows
                                // and mCurrentRecMode follow whatever the device applied.
                                JVDevSettingsStorageActivity.this
                                        .requestSDState();
                                JVDevSettingsStorageActivity.this
                                        .requestRecState();
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).setContentView(layout).create().show();
    }

    /**
     * 检查是否处于录像状态
     */
    private void checkRecordStopDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(R.string.stop_video_first).setPositiveButton(
                getString(R.string.sure), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * 点击对话框消息
     */
    private class RecOnClickListener implements View.OnClickListener {

        /**
         * Each of the three options has a row, a label and a check box; tapping a row makes it the
         * only ticked box.
         */
        LinearLayout llStop, llAllDay, llAlarm;
        TextView tvStop, tvAllDay, tvAlarm;
        CheckBox cbStop, cbAllDay, cbAlarm;

        public RecOnClickListener(View parent) {
            llStop = (LinearLayout) parent.findViewById(R.id.devset_rec_stop);
            llAllDay = (LinearLayout) parent
                    .findViewById(R.id.devset_rec_allday);
            llAlarm = (LinearLayout) parent.findViewById(R.id.devset_rec_alarm);
            llStop.setOnClickListener(this);
            llAllDay.setOnClickListener(this);
            llAlarm.setOnClickListener(this);

            tvStop = (TextView) parent.findViewById(R.id.devset_rec_stop_tv);
            tvAllDay = (TextView) parent
                    .findViewById(R.id.devset_rec_allday_tv);
            tvAlarm = (TextView) parent.findViewById(R.id.devset_rec_alarm_tv);

            cbStop = (CheckBox) parent.findViewById(R.id.devset_rec_stop_check);
            cbAllDay = (CheckBox) parent
                    .findViewById(R.id.devset_rec_allday_check);
            cbAlarm = (CheckBox) parent
                    .findViewById(R.id.devset_rec_alarm_check);

            // Non-mixed devices offer only two options, so the third label and box are hidden, and
            // mCurrentRecModeTemp can then only become 0 or 1 from the dialog.
            if (isMixed) {
                tvStop.setText(recMode[0]);
                tvAllDay.setText(recMode[1]);
                tvAlarm.setText(recMode[2]);
            } else {
                tvStop.setText(recModeUnmix[0]);
                tvAllDay.setText(recModeUnmix[1]);
                tvAlarm.setVisibility(View.INVISIBLE);
                cbAlarm.setVisibility(View.INVISIBLE);
            }

            // Calls onClick with the matching row to tick the current mode; a mode outside 0 to 2
            // leaves every box unticked.
            switch (mCurrentRecMode) {
                case 0:
                    onClick(llStop);
                    break;
                case 1:
                    onClick(llAllDay);
                    break;
                case 2:
                    onClick(llAlarm);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // Each branch sets mCurrentRecModeTemp even when its box is already ticked, so tapping
            // again keeps the same selection.
            int id = v.getId();
            if (id == R.id.devset_rec_stop) {// 点击“空录”
                if (!cbStop.isChecked()) {
                    cbStop.setChecked(true);
                    cbAllDay.setChecked(false);
                    cbAlarm.setChecked(false);
                }
                mCurrentRecModeTemp = 0;
            } else if (id == R.id.devset_rec_allday) {// 点击“全天录像”
                if (!cbAllDay.isChecked()) {
                    cbStop.setChecked(false);
                    cbAllDay.setChecked(true);
                    cbAlarm.setChecked(false);
                }
                mCurrentRecModeTemp = 1;
            } else if (id == R.id.devset_rec_alarm) {// 点击“报警录像”
                if (!cbAlarm.isChecked()) {
                    cbStop.setChecked(false);
                    cbAllDay.setChecked(false);
                    cbAlarm.setChecked(true);
                }
                mCurrentRecModeTemp = 2;
            }
        }
    }

    /**
     * 创建格式化对话框
     */
    private void createFormatDialog() {
        // Confirms before formatting, because the format command clears the card on the device.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(R.string.devset_sd_format_sure).setPositiveButton(
                getString(R.string.sure), new DialogInterface.OnClickListener() {
                    // formatSDCard sends the command; the wait dialog with the formatting text
                    // stays until the flag 6 reply's follow-up requests are answered.
                    public void onClick(DialogInterface dialog, int which) {
                        // 发送格式化请求并显示进度对话框
                        formatSDCard();
                        dialog.dismiss();
                        createDialog(
                                getString(R.string.devset_sd_formating), true);
                    }
                }).setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 取消对话框
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

}
