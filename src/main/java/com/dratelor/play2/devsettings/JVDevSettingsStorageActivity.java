/*
 * Shows a device's storage card details and recording mode in a four-row list and lets the user
 * format the card or change the mode. Requests go out through Jni on the connection index taken
 * from the intent. Replies come back in onHandler as JSON, and their flag decides whether
 * refreshSDState or refreshRecState fills the rows or a fresh query is sent. The rows are
 * addressed by fixed positions 0 to 3 throughout. The fields hasCard, isHomeUse and
 * mCurrentRecMode, set from those replies and from the main settings screen, decide which actions
 * the format button and the mode row allow.
 */
package com.dratelor.play2.devsettings;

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
import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.devsettings.DevConfig;
import com.dratelor.play.devsettings.DevSettingsAdapter;
import com.dratelor.play2.tools.PlayUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the hooks overridden from DevSettingsBaseActivity. The DevConfig rows in optionsList
 * are built once and then changed in place by the reply handlers, which redraw them with
 * notifyDataSetChanged.
 */
public class JVDevSettingsStorageActivity extends DevSettingsBaseActivity
        implements AdapterView.OnItemClickListener {

    private TopBarLayout topBarLayout;
    private ListView listView;
    private DevSettingsAdapter mAdapter;
    private ArrayList<DevConfig> optionsList;
    private String mName;
    /**
     * Connection index passed to every Jni call; it defaults to 0 when the intent does not carry
     * it.
     */
    private int connectIndex;
    private String[] mTitles;
    private int[] itemType;

    /**
     * Copied from static flags of JVDevSettingsMainActivity in initSettings. Together with isMixed
     * it picks the branch in refreshSDState and the labels in the mode dialog.
     */
    private boolean isHomeUse;
    private boolean isMixed;

    /**
     * Three labels used when the device is mixed; recModeUnmix holds the two used otherwise, both
     * indexed by mCurrentRecMode.
     */
    private String[] recMode;
    private String[] recModeUnmix;
    private String[] cardState;

    private Button posBtn;
    /**
     * Set true only by refreshSDState on a home-use device that reports a card. Formatting and the
     * mode row both require it together with isHomeUse.
     */
    private boolean hasCard;

    /**
     * Active mode index, matching the stop, allday and alarm rows of the mode dialog as 0, 1 and
     * 2. Any value other than 0 blocks formatting.
     */
    private int mCurrentRecMode;
    /**
     * Choice held while the mode dialog is open. It is compared with mCurrentRecMode on confirm,
     * so an unchanged choice sends nothing.
     */
    private int mCurrentRecModeTemp;

    private String[] mTags;

    @Override
    protected void initSettings() {
        mName = getIntent().getStringExtra("name");
        // The inherited mIndex gets the same connection index.
        mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);

        mTitles = getResources().getStringArray(R.array.array_devset_storage);
        isMixed = JVDevSettingsMainActivity.isMixed;
        isHomeUse = JVDevSettingsMainActivity.isHomeUse;
        // One type per row. The loop reads itemType[i] for each title, so more than four titles
        // would overflow this array, and other methods reach rows up to index 3, so fewer than
        // four would fail there.
        itemType = new int[]{0, 0, 0, 2};
        mTags = new String[]{"storage_devlist", "storage_devstate", "storage_useage",
                "storage_recmode"};

        recMode = getResources().getStringArray(R.array.array_record_mode);
        recModeUnmix = getResources().getStringArray(R.array.array_record_mode_unmixed);
        cardState = getResources().getStringArray(R.array.array_devset_card_status);

        optionsList = new ArrayList<DevConfig>();
        for (int i = 0; i < mTitles.length; i++) {
            DevConfig config = new DevConfig();
            config.setTitlePara(mTitles[i]);
            config.setItemType(itemType[i]);
            config.setEnable(true);
            optionsList.add(config);
        }

        mAdapter = new DevSettingsAdapter(this, optionsList);
    }


    @Override
    protected void initUi() {
        setContentView(R.layout.activity_devsettings_main);

        topBarLayout = getTopBarView();

        topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName,
                JVDevSettingsStorageActivity.this);

        listView = (ListView) findViewById(R.id.devsettings_main_listview);
        posBtn = (Button) findViewById(R.id.deset_btn_pos);
        posBtn.setText(getString(R.string.devset_sd_format));
        posBtn.setVisibility(View.VISIBLE);
        posBtn.setOnClickListener(this);

        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);

        // The progress dialog stays up until a reply handler calls dismissDialog; both queries are
        // sent straight after it.
        createDialog("", true);
        requestSDState();
        requestRecState();
    }

    private void requestSDState() {
        for (int i = 0; i < optionsList.size(); i++) {
            // Clears only the right-hand text of each row, not its right value; the mode shown on
            // row 3 is cleared separately by requestRecState.
            optionsList.get(i).setRightPara("");
        }
        Jni.sendString(connectIndex, (byte) 81, true, 3, 1, null);
    }

    private void requestRecState() {
        optionsList.get(3).setRightValue("");
        Jni.sendTextData(connectIndex, (byte) 81, 8, 3);// 查询录像模式
    }

    private void formatSDCard() {
        // Both text fields of every row are blanked before the request, so old sizes are not shown
        // while the card is being formatted.
        resetDevConfig();
        Jni.sendString(connectIndex, (byte) 81, true, 3, 6, null);
    }

    private void resetDevConfig() {  //把右侧文字清空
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
        if (id == R.id.left_btn) {// 返回
            finish();
        } else if (id == R.id.deset_btn_pos) {// 格式化
            // The button does nothing unless a card was reported on a home-use device. While the
            // mode is not 0, the user is told to stop recording first instead of being offered the
            // format prompt.
            if (hasCard && isHomeUse) {
                if (mCurrentRecMode == 0) {
                    createFormatDialog();  // 创建格式化窗口
                } else {
                    checkRecordStopDialog();
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Rows 0 to 2 only display values. Only row 3 opens a dialog, under the same card and
        // home-use condition as formatting.
        switch (pos) {
            case 0:// 设备列表
                break;
            case 1:// 设备状态
                break;
            case 2:// 容量使用
                break;
            case 3:// 录像模式
                if (hasCard && isHomeUse) {
                    changeRecMode();
                }
                break;
        }
    }


    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        MyLog.e(getLocalClassName() ,"onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
        switch (what) {
            case 165:
                switch (arg2) { // nType
                    case 81:
                        try {
                            // obj must hold JSON text. A null obj or text that does not parse
                            // throws and lands in the catch below, which only dismisses the
                            // progress dialog.
                            JSONObject json = JSONObject.parseObject(obj.toString());
                            if (json == null || json.isEmpty()) {
                                ToastUtil.show(this, getString(R.string.devset_dev_return_error));
                                dismissDialog();
                                // This break leaves the arg2 switch and skips the flag dispatch.
                                break;
                            }
                            // getInteger returns an Integer, so a reply without a flag unboxes
                            // null, throws and also ends in the catch.
                            int flag = json.getInteger("flag");
                            switch (flag) {
                                case 100: // 重新查询SD卡与录像状态
                                    requestSDState();
                                    requestRecState();
                                    break;
                                case 7: // 返回SD卡信息
                                    refreshSDState(json);
                                    break;
                                case 6: // 返回格式化信息
                                    // Re-querying clears the rows; the replies that follow fill
                                    // them again.
                                    requestSDState();
                                    requestRecState();
                                    ToastUtil.show(JVDevSettingsStorageActivity.this, getString(R.string.devset_sd_format_success));
                                    break;
                                case 3: // 返回录像状态状态信息
                                    refreshRecState(json);
                                    break;
                                default:
                                    break;
                            }

                        } catch (Exception e) {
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

        // Runs for every message, handled here or not.
        super.onHandler(what, arg1, arg2, obj);
    }

    private void refreshSDState(JSONObject json) {
        // For a home-use mixed box the progress dialog is left open here, so refreshRecState can
        // close it once the mode is known. Every other kind of device closes it now.
        if (!isHomeUse || !isMixed) {
            dismissDialog();
        }
        String msg = json.getString("msg");
        if (TextUtils.isEmpty(msg)) {
            optionsList.get(0).setRightPara(getString(R.string.devset_sd_nocard));
            hasCard = false;
            mAdapter.notifyDataSetChanged();
            return;
        }
        HashMap<String, String> infosMap = PlayUtil.genMsgMap(msg);

        // HashMap.get returns null for a missing key, so a reply without nStorage throws here;
        // onHandler catches it.
        if (infosMap.get("nStorage").equals("0")) {// 无SD卡
            optionsList.get(0).setRightPara(getString(R.string.devset_sd_nocard));
            hasCard = false;
            mAdapter.notifyDataSetChanged();
        } else {// 有SD卡
            if (isHomeUse && isMixed) {// 家用机混合盒
                // Sizes are in MB, as parseMB expects. For example, an nTotalSize of 30000 shows
                // as 29.30GB followed by the card label.
                optionsList.get(0).setRightPara(
                        parseMB(Integer.parseInt(infosMap.get("nTotalSize"))) + getString(R.string.devset_sd_card));

                // nStatus is used directly as an index into cardState, so it must lie within that
                // resource array.
                optionsList.get(1).setRightPara(
                        cardState[Integer.parseInt(infosMap.get("nStatus"))]);

                optionsList.get(2).setRightPara(
                        parseUsed(infosMap.get("nTotalSize"), infosMap.get("nUsedSize")));

                hasCard = true;
            } else if (isHomeUse) {// 家用机
                // Without mixing, the mode is taken from the card status rather than from the
                // recording query: status 3 gives mode 1 and status 4 gives mode 0. Any other
                // status marks a card as present and leaves the rows as requestSDState blanked
                // them.
                if (infosMap.containsKey("nStatus")) {
                    int nStatus = Integer.parseInt(infosMap.get("nStatus"));

                    if (nStatus == 3) {
                        // A missing or non-numeric total falls back to 0MB instead of stopping the
                        // update.
                        try {
                            optionsList.get(0).setRightPara(
                                    parseMB(Integer.parseInt(infosMap.get("nTotalSize")))
                                            + getString(R.string.devset_sd_card));
                        } catch (Exception e) {
                            optionsList.get(0).setRightPara(
                                    parseMB(0)
                                            + getString(R.string.devset_sd_card));
                        }
                        optionsList.get(1).setRightPara(cardState[3]);

                        optionsList.get(2).setRightPara(
                                parseUsed(infosMap.get("nTotalSize"), infosMap.get("nUsedSize")));

                        optionsList.get(3).setRightValue(recModeUnmix[1]);
                        mCurrentRecMode = 1;
                    } else if (nStatus == 4) {
                        try {
                            optionsList.get(0).setRightPara(
                                    parseMB(Integer.parseInt(infosMap.get("nTotalSize")))
                                            + getString(R.string.devset_sd_card));
                        } catch (Exception e) {
                            optionsList.get(0).setRightPara(
                                    parseMB(0)
                                            + getString(R.string.devset_sd_card));
                        }
                        optionsList.get(1).setRightPara(cardState[4]);
                        try {
                            optionsList.get(2).setRightPara(
                                    parseUsed(infosMap.get("nTotalSize"), infosMap.get("nUsedSize")));
                        } catch (Exception e) {
                            optionsList.get(2).setRightPara(parseUsed(0, 0));
                        }
                        optionsList.get(3).setRightValue(recModeUnmix[0]);
                        mCurrentRecMode = 0;
                    }
                    hasCard = true;
                } else {
                    hasCard = false;
                    optionsList.get(0).setRightPara(getString(R.string.devset_sd_nocard));
                }
            } else if (!isHomeUse && isMixed) {// 厂商混合盒
                // Vendor devices never set hasCard, so the format button and the mode row stay
                // inactive for them, and the rows keep the blank text set by requestSDState.
                hasCard = false;
            } else if (!isHomeUse && !isMixed) {// 厂商非混合盒
                hasCard = false;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    // xxMB
    private String parseMB(int total) {
        // Values under 1000 stay in MB. Otherwise the value is divided by 1024 for GB, or by 1024
        // twice for TB once the whole GB part reaches 1000. Examples: 512 gives 512MB, 1000 gives
        // 0.98GB, 2048 gives 2.00GB and 1048576 gives 1.00TB.
        if (total < 1000) {
            return total + "MB";
        } else {
            if (total / 1024 < 1000) {
                return (new DecimalFormat("#0.00")).format(total / 1024.0F) + "GB";
            } else {
                return (new DecimalFormat("#0.00")).format(total / 1024.0F / 1024.0F) + "TB";
            }
        }
    }

    // used/total used%
    private String parseUsed(Object t, Object u) {
        // Both arguments go through toString, so String map values and ints both work. A null
        // argument or non-numeric text throws, and the exception goes back to the caller.
        int total = Integer.parseInt(t.toString());
        int used = Integer.parseInt(u.toString());

        String totalStr = parseMB(total);
        String usedStr = parseMB(used);
        // The percentage is computed in float, so a zero total does not throw. For example, total
        // 30000 and used 15000 give 14.65GB/29.30GB, two spaces, the used label, then 50.00%.
        String percent = (new DecimalFormat("#0.00")).format(used * 100.0F / total) + "%";
        return usedStr + File.separator + totalStr + "  " + getString(R.string.devset_sd_used) + percent;
    }

    private void refreshRecState(JSONObject json) {
        String msg = json.getString("msg");
        // An empty msg shows no card on row 0 and closes the progress dialog, including the mixed
        // home-use case where refreshSDState left it open.
        if (TextUtils.isEmpty(msg)) {
            optionsList.get(0).setRightPara(getString(R.string.devset_sd_nocard));
            mAdapter.notifyDataSetChanged();
            dismissDialog();
            return;
        }
        HashMap<String, String> infosMap = PlayUtil.genMsgMap(msg);

        int storageMode = 0;
        int bRecEnable = 0;
        int bRecAlarmEnable = 0;
        // If any of the three fields is missing or non-numeric, the method returns without
        // touching the rows or the dialog.
        try {
            storageMode = Integer.parseInt(infosMap.get("storageMode"));
            bRecEnable = Integer.parseInt(infosMap.get("bRecEnable"));
            bRecAlarmEnable = Integer.parseInt(infosMap.get("bRecAlarmEnable"));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Recording counts as off only when both enable flags are 0; otherwise storageMode 1 or 2
        // picks the mode. For example, bRecEnable 1, bRecAlarmEnable 0 and storageMode 2 show
        // recMode[2] and set the mode to 2. Any other storageMode leaves row 3 and mCurrentRecMode
        // as they were.
        if (bRecEnable + bRecAlarmEnable == 0) {
            optionsList.get(3).setRightValue(recMode[0]);
            mAdapter.notifyDataSetChanged();
            mCurrentRecMode = 0;
            dismissDialog();
        } else {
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

    private void refreshUnmixedStatus(HashMap<String, String> infosMap) {
        // nStatus is read only when the map has a storageMode key; otherwise it stays 0, matches
        // neither branch, and nothing changes. This method reads the static home-use flag rather
        // than the copied field.
        int nStatus = 0;
        if (infosMap.containsKey("storageMode")) {
            nStatus = Integer.parseInt(infosMap.get("nStatus"));
        }

        if (nStatus == 3 && JVDevSettingsMainActivity.isHomeUse) {// 录像中
            optionsList.get(1).setRightPara(cardState[3]);
            optionsList.get(3).setRightValue(getString(R.string.devset_sd_rec_start));
            mAdapter.notifyDataSetChanged();
            dismissDialog();
        } else if (nStatus == 4 && JVDevSettingsMainActivity.isHomeUse) {// 已停止
            optionsList.get(1).setRightPara(cardState[4]);
            optionsList.get(3).setRightValue(getString(R.string.devset_sd_rec_stop));
            mAdapter.notifyDataSetChanged();
            dismissDialog();
        }
    }

    /**
     * Binds the three option rows of an inflated mode-dialog view and makes their checkboxes
     * behave as a single choice, storing the pick in mCurrentRecModeTemp. The instance is
     * reachable only through the listeners it registers on the rows.
     */
    private class RecOnClickListener implements View.OnClickListener {
        TextView tvStop;
        TextView tvAllDay;
        TextView tvAlarm;
        CheckBox cbStop;
        CheckBox cbAllDay;
        CheckBox cbAlarm;

        public RecOnClickListener(View view) {
            LinearLayout llStop = (LinearLayout) view.findViewById(R.id.devset_rec_stop);
            LinearLayout llAllDay = (LinearLayout) view.findViewById(R.id.devset_rec_allday);
            LinearLayout llAlarm = (LinearLayout) view.findViewById(R.id.devset_rec_alarm);
            llStop.setOnClickListener(this);
            llAllDay.setOnClickListener(this);
            llAlarm.setOnClickListener(this);

            tvStop = (TextView) view.findViewById(R.id.devset_rec_stop_tv);
            tvAllDay = (TextView) view.findViewById(R.id.devset_rec_allday_tv);
            tvAlarm = (TextView) view.findViewById(R.id.devset_rec_alarm_tv);
            cbStop = (CheckBox) view.findViewById(R.id.devset_rec_stop_check);
            cbAllDay = (CheckBox) view.findViewById(R.id.devset_rec_allday_check);
            cbAlarm = (CheckBox) view.findViewById(R.id.devset_rec_alarm_check);

            // Unmixed devices offer only two options, so the alarm label and checkbox are hidden;
            // INVISIBLE keeps their space in the layout.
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

            // Simulates a click on the row for the current mode so that its checkbox starts
            // checked. This also sets mCurrentRecModeTemp, which changeRecMode has already primed.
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
            int id = v.getId();
            if (id == R.id.devset_rec_stop) {
                // Tapping the row that is already checked changes no checkbox but still stores the
                // choice.
                if (!cbStop.isChecked()) {
                    cbStop.setChecked(true);
                    cbAllDay.setChecked(false);
                    cbAlarm.setChecked(false);
                }
                mCurrentRecModeTemp = 0;
            } else if (id == R.id.devset_rec_allday) {
                if (!cbAllDay.isChecked()) {
                    cbStop.setChecked(false);
                    cbAllDay.setChecked(true);
                    cbAlarm.setChecked(false);
                }
                mCurrentRecModeTemp = 1;
            } else if (id == R.id.devset_rec_alarm) {
                if (!cbAlarm.isChecked()) {
                    cbStop.setChecked(false);
                    cbAllDay.setChecked(false);
                    cbAlarm.setChecked(true);
                }
                mCurrentRecModeTemp = 2;
            }
        }
    }

    private void changeRecMode() {
        // The pending choice is reset to the active mode, so confirming without a change only
        // dismisses the dialog.
        mCurrentRecModeTemp = mCurrentRecMode;
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_devset_sd_format, null);
        new RecOnClickListener(view);
        builder.setTitle(mTitles[3])
                .setPositiveButton(getString(R.string.sure),
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                if (mCurrentRecMode == mCurrentRecModeTemp) {
                                    dialog.dismiss();
                                } else {
                                    // The progress dialog opened here is closed by the reply
                                    // handlers after the queries below.
                                    createDialog("", true);
                                    switch (mCurrentRecModeTemp) {
                                        case 0:// 停用
                                            // Mixed devices get a full configuration string that
                                            // turns every recording flag off; unmixed ones get a
                                            // bare request with no payload.
                                            if (isMixed) {
                                                String str = "bRecEnable=0;"
                                                        + "RecFileLength=600;"
                                                        + "bRecDisconEnable=0;"
                                                        + "bRecTimingEnable=0;"
                                                        + "RecTimingStart=0;"
                                                        + "RecTimingStop=0;"
                                                        + "bRecAlarmEnable=0;";
                                                Jni.sendString(connectIndex,
                                                        (byte) 81, true, 3,
                                                        2, str);
                                            } else {
                                                Jni.sendString(connectIndex,
                                                        (byte) 81, true, 3,
                                                        3, null);
                                            }
                                            break;
                                        case 1:// 全天录像
                                            // All-day and alarm modes use the same call and differ
                                            // only in the storageMode value, which is the field
                                            // refreshRecState reads back.
                                            Jni.sendString(connectIndex,
                                                    (byte) 81, true, 3,
                                                    7,
                                                    String.format("storageMode=%d;", 1));
                                            break;
                                        case 2:// 报警录像
                                            Jni.sendString(connectIndex,
                                                    (byte) 81, true, 3,
                                                    7,
                                                    String.format("storageMode=%d;", 2));
                                            break;
                                    }

                                    // The queries go out right after the change without waiting
                                    // for a reply. mCurrentRecMode is updated only when their
                                    // replies arrive, not here.
                                    requestSDState();
                                    requestRecState();

                                    dialog.dismiss();
                                }
                            }
                        })
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setContentView(view).create().show();
    }

    private void checkRecordStopDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // Shown instead of the format prompt while the mode is not 0; it only explains and offers
        // OK.
        builder.setMessage(R.string.stop_video_first)
                .setPositiveButton(getString(R.string.sure),
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
    }

    private void createFormatDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(R.string.devset_sd_format_sure)
                .setPositiveButton(getString(R.string.sure),
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the format request first, then replaces the confirmation
                                // with a progress dialog showing the formatting message, which a
                                // later reply handler or the error path closes.
                                formatSDCard();
                                dialog.dismiss();
                                createDialog(getString(R.string.devset_sd_formating), true);
                            }
                        })
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
    }
}
