/*
 * Shows a list of three device system actions, with titles from a string resource, and acts on
 * taps. The restart and factory-reset rows open confirmation dialogs that send commands through
 * Jni.sendSuperBytes on the connection at connectIndex. For non-IPC devices those two rows are
 * disabled and their taps do nothing, and the password row opens the editor at once. For IPC
 * devices the password row first sends a request and shows a progress dialog. The reply arrives in
 * onHandler as message 165 with arg2 81, and JSON flag 20 routes it to checkPower, which finishes
 * the flow and dismisses the progress dialog on each of its branches.
 */
package com.dratelor.play.devsettings;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.bean.Device;
import com.dratelor.play.modularization.AppBridgeUtil;
import com.dratelor.play.tools.PlayUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class JVDevSettingsSystemActivity extends DevSettingsBaseActivity
        implements AdapterView.OnItemClickListener {

    public static final int SIZE_DESCRIPT = 32;
    public static final int SIZE_ID = 20;
    public static final int SIZE_PW = 20;
    private TopBarLayout topBarLayout;
    private String[] mTitles;
    private int[] itemType;
    private ListView listView;
    private DevSettingsAdapter mAdapter;
    private ArrayList<DevConfig> optionsList;
    private String mName;
    private String[] mTags;
    private int connectIndex;
    private CustomDialog.Builder builder;
    /**
     * Defaults to true, and initSettings overwrites it from the "isIPC" intent extra, whose
     * default is also true.
     */
    private boolean isIPC = true;
    private String devFullNo;
    private ArrayList<Device> deviceList;
    private int deviceIndex;
    private String mUser;
    private String mPwd;

    @Override
    protected void initSettings() {
        mName = this.getIntent().getStringExtra("name");
        // The inherited mIndex and connectIndex both hold the same connection index, which is 0
        // when the extra is absent.
        mIndex = connectIndex = this.getIntent().getIntExtra("connectIndex",
                0);
        deviceIndex = this.getIntent().getIntExtra("deviceIndex", 0);
        devFullNo = this.getIntent().getStringExtra("devFullNo");
        isIPC = this.getIntent().getBooleanExtra("isIPC", true);
        mTitles = this.getResources().getStringArray(
                R.array.array_devset_alarm_other);
        // These arrays are indexed in parallel with mTitles, so the resource array must have at
        // most three entries or itemType[i] throws ArrayIndexOutOfBoundsException.
        itemType = new int[]{2, 2, 2};
        mTags = new String[]{"system_restart", "system_reset", "system_resetpwd"};
        optionsList = new ArrayList<>();

        for (int i = 0; i < mTitles.length; i++) {
            DevConfig devConfig = new DevConfig();
            devConfig.setTitlePara(mTitles[i]);
            devConfig.setItemType(itemType[i]);
            devConfig.setEnable(true);

            // onItemClick also checks isIPC for positions 0 and 1, so these rows are inert whether
            // or not the adapter honours the enable flag.
            if (!isIPC) {
                if (i == 0 || i == 1) {
                    devConfig.setEnable(false);
                }
            }

            optionsList.add(devConfig);
        }

        mAdapter = new DevSettingsAdapter(this, optionsList);

        deviceList = (ArrayList<Device>) AppBridgeUtil.getDeviceList(this);
    }

    @Override
    protected void initUi() {
        this.setContentView(R.layout.activity_devsettings_main);
        topBarLayout = this.getTopBarView();

        // The title comes from the "name" extra and is null when the intent does not carry it.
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
        int viewId = v.getId();

        // The back button is the only view handled; every other view id is ignored.
        if (viewId == R.id.left_btn) {
            JVDevSettingsSystemActivity.this.finish();
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        // Every message is logged before filtering, including the ones this class does not handle.
        MyLog.e(JVDevSettingsSystemActivity.this.getLocalClassName(),
                "onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = "
                        + arg2 + " obj = " + obj);
        switch (what) {
            // Only what 165 with arg2 81 is parsed here. All messages, handled or not, still reach
            // super.onHandler at the end, except on the empty-JSON return below, which skips it.
            case 165:
                switch (arg2) {
                    case 81:
                        try {
                            JSONObject jsonObject = JSONObject
                                    .parseObject(obj.toString());
                            // A null obj makes toString throw, so that case goes to the catch
                            // block rather than this check. Either way the progress dialog is
                            // dismissed.
                            if (jsonObject == null || jsonObject.isEmpty()) {
                                ToastUtil
                                        .show(this, getString(R.string.devset_dev_return_error));
                                dismissDialog();
                                return;
                            }
                            // A missing "flag" key throws while unboxing and is caught below. Any
                            // flag other than 20 is ignored and leaves a progress dialog showing.
                            int flag = jsonObject.getInteger("flag");
                            switch (flag) {
                                case 20:
                                    checkPower(jsonObject);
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
        super.onHandler(what, arg1, arg2, obj);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // One builder is reused across taps, and each tap sets its title, message and buttons
        // again before create().
        if (builder == null) {
            builder = new CustomDialog.Builder(this);
        }

        switch (position) {
            case 0:// 重启
                if (isIPC) {
                    builder.setTitle(mTitles[0])
                            .setMessage(getString(R.string.devset_system_restart))
                            .setPositiveButton(getString(R.string.sure),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // Restart sends without a progress dialog. Reset opens
                                            // one first and closes it only through a later
                                            // dismissDialog call. The two commands differ only in
                                            // the 0xa0 and 0xa1 argument.
                                            Jni.sendSuperBytes(connectIndex,
                                                    (byte) 81, true,
                                                    1, 0xa0, 0, 0, 0, new byte[0], 0);
                                            dialog.dismiss();
                                        }
                                    })
                            .setNegativeButton(getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
                break;
            case 1:// 恢复出厂设置
                if (isIPC) {
                    builder.setTitle(mTitles[1])
                            .setMessage(getString(R.string.devset_system_reset))
                            .setPositiveButton(getString(R.string.sure),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // The progress dialog opens before the command is
                                            // sent, so it is visible before any reply can reach
                                            // onHandler.
                                            createDialog("", true);
                                            MyLog.e(JVDevSettingsSystemActivity.this.getLocalClassName(), "connectIndex = " + connectIndex);
                                            Jni.sendSuperBytes(connectIndex,
                                                    (byte) 81, true,
                                                    1, 0xa1, 0, 0, 0, new byte[0], 0);
                                            dialog.dismiss();
                                        }
                                    })
                            .setNegativeButton(getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
                break;
            case 2:// 设备用户密码
                // Non-IPC devices skip the permission request and open the editor with an empty
                // description string.
                if (!isIPC) {
                    setDevUserPwd(JVDevSettingsSystemActivity.this, connectIndex,
                            "", isIPC);
                    return;
                } else {
                    // The result comes back asynchronously through onHandler, which calls
                    // checkPower. Returning here also skips the switch's default path.
                    requestCheckPower();
                    return;
                }
            default:
                break;
        }
    }

    /**
     * 请求检测设备权限
     */
    private void requestCheckPower() {
        // The dialog stays open until checkPower or an error path in onHandler calls
        // dismissDialog.
        createDialog("", true);
        Jni.sendSuperBytes(connectIndex, (byte) 81, true, 4,
                3, 4, 0, 0, new byte[0], 0);
    }

    private void checkPower(JSONObject jsonObject) {
        // A missing "extend_type" key throws here, and onHandler catches it and dismisses the
        // dialog.
        int extend_type = jsonObject.getInteger("extend_type");
        // extend_type 6 is treated as a completed password change: it shows a toast, calls
        // saveEdit for deviceIndex, and records the preference flag for non-IPC devices.
        if (extend_type == 6) {
            ToastUtil.show(this, getString(R.string.devset_system_resetpwd_success));
            super.saveEdit(deviceIndex);
            dismissDialog();
            if (!isIPC) {
                MySharedPreference.putBoolean("isNVRSetPwdFinish", true);
            }
        } else if (extend_type == 3) {
            String extend_msg = jsonObject.getString("extend_msg");
            if (!TextUtils.isEmpty(extend_msg)) {
                // Each map is read for the keys "ID", "POWER" and "DESCRIPT".
                ArrayList<HashMap<String, String>> userList = PlayUtil.genExtendArray(extend_msg);
                for (int i = 0; i < userList.size(); i++) {
                    // Only entries whose ID is "admin" are checked, and the first one with bit 4
                    // set wins. An admin entry without the bit lets the loop continue.
                    if (userList.get(i).get("ID").equals("admin")) {
                        // A non-numeric POWER throws NumberFormatException, which propagates to
                        // onHandler's catch and dismisses the dialog.
                        int power = Integer.parseInt(userList.get(i)
                                .get("POWER"));
                        // For example, POWER "7" gives 7 & 4 = 4, which opens the editor. POWER
                        // "3" gives 3 & 4 = 0, which skips this entry.
                        if ((power & 4) == 4) {// 有权限
                            // The admin's DESCRIPT value is passed to the password editor.
                            setDevUserPwd(JVDevSettingsSystemActivity.this,
                                    connectIndex, userList.get(i).get("DESCRIPT"), isIPC);
                            dismissDialog();
                            return;
                        }
                    }
                }
                // Reached when the list has no admin entry with bit 4 set, including when the list
                // is empty.
                ToastUtil.show(this, getString(R.string.devset_system_resetpwd_nopower));
                dismissDialog();
            } else {
                ToastUtil.show(this, getString(R.string.devset_system_resetpwd_nopower));
                dismissDialog();
            }
        } else {
            ToastUtil.show(this, getString(R.string.devset_system_resetpwd_nopower));
            dismissDialog();
        }
    }

}
