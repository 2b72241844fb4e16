/*
 * Shows a three-row device system settings list (restart, factory reset, change user and password)
 * and sends the matching commands over the connection at connectIndex. initSettings must run
 * before initUi: it reads the device number, connection slot and login from the launching Intent
 * and builds the DevConfig rows that initUi then binds to the ListView. Clicking the restart or
 * reset row opens a confirmation dialog. Its positive button builds a JSON command carrying a
 * digest of user, method name and password and sends it with PlayUtil.octSendString. Device
 * replies come back through onHandler, which closes the progress dialog and shows a toast.
 */
package com.dratelor.play2.devsettings;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.devsettings.DevConfig;
import com.dratelor.play.devsettings.DevSettingsAdapter;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.RegularUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 系统设置
 *
 */
public class JVDevSettingsSystemActivity extends DevSettingsBaseActivity implements AdapterView.OnItemClickListener
{

    public static final int SIZE_ID = 20;
    public static final int SIZE_PW = 20;
    public static final int SIZE_DESCRIPT = 32;

    /**
     * Row type for each list entry, read in step with mTitles and handed to DevConfig.setItemType.
     */
    private int[] itemType;
    private TopBarLayout topBarLayout;
    private ListView listView;
    private DevSettingsAdapter mAdapter;
    private String[] mTitles;
    private String[] mTags;

    /**
     * Backing list for mAdapter; the adapter is built from this same list in initSettings.
     */
    private ArrayList<DevConfig> optionsList;

    private String mName;
    /**
     * Connection slot used by every command sent from this screen; initSettings also copies it
     * into the inherited mIndex.
     */
    private int connectIndex;
    private int deviceIndex;
    private String devFullNo;
    private String dev_user;
    /**
     * Device login taken from the Intent. Both values go into each command digest, and dev_user is
     * also sent as the plain user name.
     */
    private String dev_pwd;

    private ArrayList<Device> deviceList;

    private String mUser;
    private String mPwd;
    /**
     * Digest of the most recent reboot or reset command; each send overwrites it.
     */
    private String md5Str;

    @Override
    protected void initSettings()
    {
        mName = getIntent().getStringExtra("name");
        // mIndex and connectIndex get the same value, which is 0 when the extra is absent.
        mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
        deviceIndex = getIntent().getIntExtra("deviceIndex", 0);
        devFullNo = getIntent().getStringExtra("devFullNo");
        dev_user = getIntent().getStringExtra("dev_user");
        dev_pwd = getIntent().getStringExtra("dev_pwd");

        // The loop below walks mTitles and reads itemType by the same index, so itemType needs at
        // least as many entries as this array.
        mTitles = getResources().getStringArray(R.array.array_devset_alarm_other);

        itemType = new int[]{2, 2, 2};
        mTags = new String[]{"system_restart", "system_reset", "system_resetpwd"};

        optionsList = new ArrayList<DevConfig>();

        for ( int i = 0; i < mTitles.length; i++ )
        {
            DevConfig devConfig = new DevConfig();
            devConfig.setTitlePara(mTitles[i]);
            devConfig.setItemType(itemType[i]);

            // Every row starts enabled; the click handler below chooses the action by position,
            // not by any row state.
            devConfig.setEnable(true);
            optionsList.add(devConfig);
        }
        // The adapter is created here, before initUi attaches it to the list view.
        mAdapter = new DevSettingsAdapter(this, optionsList);
    }

    @Override
    protected void initUi()
    {
        setContentView(R.layout.activity_devsettings_main);
        topBarLayout = getTopBarView();
        // Top bar: back icon, no right icon (-1), the title from the Intent, and this activity as
        // the listener, so onClick below receives left_btn.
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
        // Only the back button is handled, and it simply closes the screen.
        if ( v.getId() == R.id.left_btn )
        {
            finish();
        }
    }

    // Handler分发函数
    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj)
    {
        // Every message is logged before it is dispatched.
        MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
        switch ( what )
        {
            // Message 4363 closes the progress dialog and reports a successful save.
            case 4363:
                dismissDialog();
                ToastUtil.show(this, R.string.dev_save_success);
                break;

            // Message 225 carries a JSON reply string. A null or empty string is ignored. An
            // object that parses but is empty shows the error toast. Only dev_reboot and
            // dev_factory_default replies are acted on; other methods are left to the base class.
            case 225:
                try
                {
                    if ( obj != null && !"".equalsIgnoreCase(obj.toString()) )
                    {
                        JSONObject json = JSONObject.parseObject(obj.toString());
                        if ( json != null && !json.isEmpty() )
                        {
                            if ( "dev_reboot".equals(json.getString("method"))
                                    || "dev_factory_default".equals(json.getString("method")) )
                            {
                                ToastUtil.show(this, R.string.smart_analysis_save_ok);
                                dismissDialog();
                            }
                        } else
                        {
                            ToastUtil.show(this, getString(R.string.devset_dev_return_error));
                            dismissDialog();
                        }
                    }
                } catch ( Exception e )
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

    private void parseSetStat(JSONObject json)
    {
    }

    /**
     * One builder is kept across clicks; each click sets its title, message and buttons again
     * before create().
     */
    private CustomDialog.Builder builder;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
    {
        if ( builder == null )
        {
            builder = new CustomDialog.Builder(this);
        }
        // Position picks the action: 0 restart, 1 factory reset, 2 user and password editor.
        switch ( position )
        {
            case 0:
                builder.setTitle(mTitles[0])
                        .setMessage(getString(R.string.devset_system_restart))
                        .setPositiveButton(getString(R.string.sure),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        rebootDev();
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).
                create().show();
                break;
            case 1:
                builder.setTitle(mTitles[1])
                        .setMessage(getString(R.string.devset_system_reset))
                        .setPositiveButton(getString(R.string.sure),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Reset opens a progress dialog here and again inside
                                        // resetDev; restart relies only on the one inside
                                        // rebootDev.
                                        createDialog("", true);
                                        MyLog.e(getLocalClassName(), "connectIndex = " + connectIndex);
                                        resetDev();
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).
                create().show();
                break;
            case 2:
                showEditUserAndPwd();
                break;

            default:
                break;
        }
    }

    private void requestCheckPower()
    {
        createDialog("", true);
        // Shows a progress dialog, then sends a zero-length payload through Jni.sendSuperBytes
        // with fixed arguments.
        Jni.sendSuperBytes(connectIndex, (byte) 81, true, 4, 3, 4, 0, 0, new byte[0], 0);
    }

    private void checkPower(JSONObject json)
    {
        // getInteger returns an Integer, so a reply without extend_type throws when it is unboxed
        // to int.
        int extentType = json.getInteger("extend_type");
        // Type 6 shows the reset-password success toast and saves the edit for deviceIndex. Type 3
        // carries an account list. Any other type reports no permission.
        if ( extentType == 6 )
        {
            ToastUtil.show(this, getString(R.string.devset_system_resetpwd_success));
            super.saveEdit(deviceIndex);
            dismissDialog();
        } else if ( extentType == 3 )
        { // 枚举权限
            String extendMsg = json.getString("extend_msg");
            if ( !TextUtils.isEmpty(extendMsg) )
            {
                ArrayList<HashMap<String, String>> extendArray = PlayUtil
                        .genExtendArray(extendMsg);
                for ( int i = 0; i < extendArray.size(); i++ )
                {
                    // The first entry whose ID is admin and whose POWER has bit 4 set wins. For
                    // example, POWER 7 gives 7 & 4 = 4 and matches, while POWER 3 gives 0 and does
                    // not. Its DESCRIPT is passed to setDevUserPwd.
                    if ( extendArray.get(i).get("ID").equals("admin")
                            && (4 == (Integer.parseInt(extendArray.get(i).get("POWER")) & 4)) )
                    {
                        setDevUserPwd(this, connectIndex,
                                extendArray.get(i).get("DESCRIPT"));
                        dismissDialog();
                        return;
                    }
                }
                // Reached only when no admin entry had bit 4 set.
                ToastUtil
                        .show(this, getString(R.string.devset_system_resetpwd_nopower));
                dismissDialog();
            } else
            {
                ToastUtil.show(this, getString(R.string.devset_system_resetpwd_nopower));
                dismissDialog();
            }
        } else
        {
            ToastUtil.show(this, getString(R.string.devset_system_resetpwd_nopower));
            dismissDialog();
        }
    }

    private void rebootDev()
    {
        createDialog("", true);
        // The digest input is user, method and password joined, e.g. user u and password p give
        // "udev_rebootp".
        String jiamiStr = dev_user + "dev_reboot" + dev_pwd;
        md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
        // Requests a reboot of channel 0 with delaymSec 1000. A reply whose method is dev_reboot
        // is handled in onHandler.
        String cmdStr = "{\"method\":\"dev_reboot\",\"param\":{\"channelid\":0,\"delaymSec\": 1000},\"user\":{\"digest\":\"" + md5Str + "\",\"name\":\"" + dev_user + "\"}}";
        PlayUtil.octSendString(connectIndex, cmdStr);
    }

    private void resetDev()
    {
        createDialog("", true);
        String jiamiStr = dev_user + "dev_factory_default" + dev_pwd;
        md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
        // Same digest scheme as rebootDev, with method dev_factory_default and bHard set to true.
        String cmdStr = "{\"method\":\"dev_factory_default\",\"param\":{\"channelid\":0,\"bHard\": true},\"user\":{\"digest\":\"" + md5Str + "\",\"name\":\"" + dev_user + "\"}}";
        PlayUtil.octSendString(connectIndex, cmdStr);
    }

    private void showEditUserAndPwd()
    {
        // Opens the inherited user and password editor with the device number and current login.
        setDevUserPwd1(this, devFullNo, dev_user,
                dev_pwd);
    }

}
