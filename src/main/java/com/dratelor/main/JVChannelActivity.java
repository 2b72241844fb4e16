/*
 * Shows a device's channels in a list and lets the user add channels, rename one, or delete the
 * checked ones. When every channel is checked, the whole device is deleted instead. initSettings
 * finds the device by the "guid" intent extra and takes its cached channel list; initUi shows that
 * list or fetches it. Add and rename requests arrive as ChannelEvent posts on EventBus. With the
 * "is_visitor" preference set, each change is applied to mChannelList and saved through DeviceUtil
 * at once; otherwise it goes through JacJni and the list is updated in the callbacks.
 */
package com.dratelor.main;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.UDevDevChannel;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.Channel;
import com.dratelor.bean.ChannelEvent;
import com.dratelor.bean.Device;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseExtendListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVChannelActivity extends BaseActivity {
    private final String TAG = "JVChannelActivity";
    /**
     * Full device number from the intent; it is the key for every DeviceUtil and JacJni call here.
     */
    private String mGuid;
    private Device mDevice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_del)
    Button mDelete;
    /**
     * Select-all state of delete mode, flipped by toggleCheckAll.
     */
    private boolean isCheckAll;
    private TopBarLayout mTopBarView;
    private CustomDialog mEditDialog, mDeleteDialog;

    private EditText mChannelNicknameEt;

    /**
     * Channels keyed by channel number (get, remove and indexOfKey take a channel number, keyAt
     * turns a position into one); saveSettings writes its size back to the device.
     */
    private MyList<Channel> mChannelList;
    private ChannelListAdapter mAdapter;

    private Resources mResources;
    private JacJni mJni;
    /**
     * Batch built by the last addChannels call, kept so the error callback can take those entries
     * out of mChannelList again.
     */
    private UDevDevChannel[] mAddChannelArray;

    @Override
    protected void initSettings() {
        // Paired with the unregister in freeMe; handleEventBus receives ChannelEvent posts only
        // between the two.
        EventBus.getDefault().register(this);

        mResources = getResources();
        mJni = JacJni.getInstance();
        mGuid = getIntent().getStringExtra("guid");
        // Can be null for an unknown guid. mChannelList then stays null, and initUi finishes the
        // activity.
        mDevice = DeviceUtil.getDeviceByFullNo(mGuid);
        if (mDevice != null) {
            mChannelList = mDevice.getChannelList();
        }
    }

    @Override
    protected void initUi() {
        // Returning before setContentView means the ButterKnife fields and mTopBarView are never
        // set on this path.
        if (mDevice == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_channel);
        ButterKnife.bind(this);

        mTopBarView = getTopBarView();
        String title;
        // The guid serves as the title when the nickname is null or empty.
        if (TextUtils.isEmpty(mDevice.getNickname())) {
            title = mDevice.getGuid();
        } else {
            title = mDevice.getNickname();
        }
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, title, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChannelListAdapter(mGuid);
        mRecyclerView.setAdapter(mAdapter);
        // A missing or empty cached list triggers a fetch; otherwise the cached list is shown
        // directly with the edit icon on the right button.
        if (mChannelList == null || mChannelList.size() == 0) {
            doGetChannelList();
        } else {
            mTopBarView.setRightButtonRes(R.drawable.selector_edit_bg);
            mAdapter.setDataList(mChannelList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void saveSettings() {
        // Keeps the device's channel count in step with the list, e.g. a device stored with 4
        // channels whose list now holds 6 is saved with 6.
        if (mChannelList != null) {
            int channels = mDevice.getChannel();
            int listSize = mChannelList.size();
            if (channels != listSize) {
                mDevice.setChannel(listSize);
            }
        }
        // Runs even when mChannelList is null, so the device list is written out on every save.
        DeviceUtil.updateDeviceListJson();
    }

    @Override
    protected void freeMe() {
        if (mAdapter != null) {
            mAdapter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            doBack();
        } else if (id == R.id.right_btn) {
            // The right button has two roles: in delete mode it toggles select-all, otherwise it
            // enters delete mode.
            if (mAdapter.isDeleteMode()) {
                toggleCheckAll();
            } else {
                switchDeleteMode();
            }
        }
    }

    @OnClick({R.id.btn_del})
    public void doClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_del) {
            doDelete();
        }
    }

    private void doGetChannelList() {
        // Visitor accounts get no server list; channels are built from the device's channel count
        // instead.
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            MyList<Channel> channels = new MyList<>();
            for (int i = 0; i < mDevice.getChannel(); i++) {
                Channel channel = new Channel();
                // With a channel count of 3 this creates names <guid>_1, <guid>_2 and <guid>_3,
                // indexes 0 to 2 and channel numbers 1 to 3.
                channel.setChannelName(mDevice.getGuid() + "_" + (i + 1));
                channel.setIndex(i);
                channel.setChannel(i + 1);
                channels.add(channel);
            }
            mChannelList = channels;
            mDevice.setChannelList(mChannelList);
            mAdapter.setDataList(mChannelList);
            mAdapter.notifyDataSetChanged();
        } else {
            JacJni.getInstance().getChannelList(mGuid, new ResponseExtendListener() {
                @Override
                public void onStart() {
                    createDialog("", false);
                }

                @Override
                public String processOriginData(String originData, boolean isCache) {
                    // Reuses any existing list; each parsed channel is added with its own channel
                    // number as key.
                    if (mChannelList == null) {
                        mChannelList = new MyList<>();
                    }

                    // A null or empty parse adds nothing, yet the list, possibly empty, is still
                    // stored on the device.
                    List<Channel> channelList = JSON.parseArray(originData, Channel.class);
                    if (channelList != null && channelList.size() > 0) {
                        int iLen = channelList.size();
                        for (int i = 0; i < iLen; i++) {
                            Channel channel = channelList.get(i);
                            int channelNum = channel.getChannel();
                            mChannelList.add(channelNum, channel);
                        }
                    }

                    mDevice.setChannelList(mChannelList);
                    return originData;
                }

                @Override
                public void onSuccess(String result, boolean isCache) {
                    MyLog.v(TAG, "channel result:" + result);
                    mTopBarView.setRightTextRes(R.string.check_all);
                    // The adapter is refreshed from mChannelList as processOriginData left it.
                    mAdapter.setDataList(mChannelList);
                    mAdapter.notifyDataSetChanged();
                    dismissDialog();
                }

                @Override
                public void onError(int code, String msg) {
                    // Shows the server message and closes the loading dialog; the adapter is not
                    // refreshed.
                    ToastUtil.show(JVChannelActivity.this, msg);
                    MyLog.e(TAG, "channel error:[" + code + "]" + msg);
                    dismissDialog();
                }
            });
        }
    }

    private void addChannels() {
        int channels = mChannelList.size();
        // Caps the total at 64 and each call at 4. With 10 channels, 54 is capped to 4. With 62
        // channels the result is 2, and with 64 it is 0, which leads to the full-list toast.
        int addSize = 64 - channels;
        if (addSize > 4) {
            addSize = 4;
        }
        if (addSize > 0) {
            mAddChannelArray = new UDevDevChannel[addSize];
            for (int index = 0; index < addSize; index++) {
                // Each new channel is added to mChannelList before the next calcKey call.
                int channel = mChannelList.calcKey();
                Channel channelObj = new Channel();
                channelObj.setChannel(channel);
                // Default name is <guid>_<channel>, e.g. channel 5 gives <guid>_5.
                String channelName = TextUtils.concat(mGuid, "_", String.valueOf(channel)).toString();
                channelObj.setChannelName(channelName);
                // Channel objects go into the UDevDevChannel array; the error callback casts them
                // back to Channel to read their numbers.
                mAddChannelArray[index] = channelObj;
                mChannelList.add(channelObj);
            }
            // The new entries are already in mChannelList, so the visitor path only updates the
            // stored device and visitor storage.
            if (MySharedPreference.getBoolean("is_visitor", false)) {
                createDialog(R.string.dialog_add, false);
                ArrayList<Device> deviceList = (ArrayList<Device>) DeviceUtil.getDeviceList();
                int index = DeviceUtil.getIndexByDevFullNo(mGuid);
                // A negative index means the guid was not found in the device list, reported as
                // failure.
                if (index < 0) {
                    dismissDialog();
                    ToastUtil.show(this, R.string.fail);
                } else {
                    Device device = deviceList.get(index);
                    device.setChannelList(mChannelList);
                    DeviceUtil.setChannelList_visitor(mGuid, mChannelList);
                    ToastUtil.show(this, R.string.common_add_success);
                    mAdapter.setDataList(mChannelList);
                    mAdapter.notifyDataSetChanged();
                    dismissDialog();
                }
            } else {
                // The entries were added before the request; success only refreshes the adapter
                // and closes the dialog.
                mJni.addChannels(mGuid, mAddChannelArray, new ResponseExtendListener() {
                    @Override
                    public void onStart() {
                        createDialog(R.string.dialog_add, false);
                    }

                    @Override
                    public String processOriginData(String originData, boolean isCache) {
                        return originData;
                    }

                    @Override
                    public void onSuccess(String result, boolean isCache) {
                        ToastUtil.show(JVChannelActivity.this, R.string.common_add_success);
                        mAdapter.notifyDataSetChanged();
                        dismissDialog();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(JVChannelActivity.this, msg);
                        int iLen = mAddChannelArray.length;
                        for (int i = 0; i < iLen; i++) {
                            Channel channel = (Channel) mAddChannelArray[i];
                            // Removes each batch entry by its channel number, undoing the
                            // additions made before the request.
                            mChannelList.remove(channel.getChannel());
                        }
                        dismissDialog();
                    }
                });
            }
        } else {
            ToastUtil.show(this, R.string.channel_error_has_full);
        }
    }

    private void modifyChannelName(final int chNo, final String chName) {
        // Visitor path renames and saves at once; server path renames only in onSuccess, and
        // notifyItemChanged gets the position from indexOfKey, since chNo is a channel number.
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            ToastUtil.show(this, R.string.common_modify_success);
            mChannelList.get(chNo).setChannelName(chName);
            DeviceUtil.setChannelList_visitor(mGuid, mChannelList);

            Channel channel = mChannelList.get(chNo);
            channel.setChannelName(chName);
            mAdapter.notifyItemChanged(mChannelList.indexOfKey(chNo));
            dismissDialog();
        } else {
            mJni.modChannelName(mGuid, chNo, chName, new ResponseExtendListener() {
                @Override
                public void onStart() {
                    createDialog(R.string.dialog_saveing, false);
                }

                @Override
                public String processOriginData(String originData, boolean isCache) {
                    return originData;
                }

                @Override
                public void onSuccess(String result, boolean isCache) {
                    ToastUtil.show(JVChannelActivity.this, R.string.common_modify_success);

                    Channel channel = mChannelList.get(chNo);
                    channel.setChannelName(chName);
                    mAdapter.notifyItemChanged(mChannelList.indexOfKey(chNo));
                    dismissDialog();
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.show(JVChannelActivity.this, msg);
                    dismissDialog();
                }
            });
        }
    }

    private void doDelete() {
        // A null or empty list leaves nothing to delete.
        if (mChannelList == null || mChannelList.size() < 1) {
            ToastUtil.show(this, R.string.channel_del_no_data);
            return;
        }
        List<Integer> checkIdxList = new ArrayList<>();
        int listSize = mChannelList.size();
        // Walks positions from 0 to size minus 1, turns each into its channel number with keyAt,
        // and collects the numbers of checked channels.
        for (int i = 0; i < listSize; i++) {
            int chNo = mChannelList.keyAt(i);
            Channel bean = mChannelList.get(chNo);
            if (bean.isChecked()) {
                checkIdxList.add(chNo);
            }
        }
        int len = checkIdxList.size();
        // Nothing checked: toast and stop before any dialog.
        if (len == 0) {
            ToastUtil.show(this, R.string.channel_del_no_data_selected);
            return;
        }
        int[] chNos = new int[len];
        for (int i = 0; i < len; i++) {
            chNos[i] = checkIdxList.get(i);
        }
        // Deleting every channel deletes the whole device
        boolean isDelDev = listSize == len;
        showDeleteDialog(isDelDev, chNos);
    }

    private void deleteChannels(final int[] chNos) {
        // Visitor path removes the channels at once and saves; server path removes them only after
        // delChannels succeeds, so an error leaves the list unchanged.
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            ToastUtil.show(this, R.string.common_delete_success);
            int iLen = chNos.length;
            for (int i = 0; i < iLen; i++) {
                mChannelList.remove(chNos[i]);
            }
            DeviceUtil.setChannelList_visitor(mGuid, mChannelList);
            mAdapter.setDataList(mChannelList);
            mAdapter.notifyDataSetChanged();
        } else {
            mJni.delChannels(mGuid, chNos, new ResponseExtendListener() {
                @Override
                public void onStart() {
                    createDialog(R.string.dialog_deleting, false);
                }

                @Override
                public String processOriginData(String originData, boolean isCache) {
                    return originData;
                }

                @Override
                public void onSuccess(String result, boolean isCache) {
                    dismissDialog();
                    ToastUtil.show(JVChannelActivity.this, R.string.common_delete_success);
                    int iLen = chNos.length;
                    for (int i = 0; i < iLen; i++) {
                        mChannelList.remove(chNos[i]);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.show(JVChannelActivity.this, msg);
                    dismissDialog();
                }
            });
        }
    }

    private void deleteDevice() {
        // Chosen when every channel is checked; on success the activity sets result 1 and
        // finishes.
        mJni.delDevice(mGuid, new ResponseExtendListener() {
            @Override
            public void onStart() {
                createDialog(R.string.dialog_deleting, false);
            }

            @Override
            public String processOriginData(String originData, boolean isCache) {
                // 删除本地设备
                DeviceUtil.removeDevice(mGuid);
                // 删除截图
                String pic_name = TextUtils.concat(AppConsts.SCENE_PATH, mGuid, File.separator).toString();
                // The screenshot folder SCENE_PATH/<guid>/ is deleted only when it exists as a
                // directory.
                File picDir = new File(pic_name);
                if (picDir.exists() && picDir.isDirectory()) {
                    FileUtil.deleteFile(picDir);
                }
                return originData;
            }

            @Override
            public void onSuccess(String result, boolean isCache) {
                dismissDialog();
                ToastUtil.show(JVChannelActivity.this, R.string.common_delete_success);
                setResult(1);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                ToastUtil.show(JVChannelActivity.this, msg);
            }
        });
    }

    /**
     * Leaves delete mode: restores the back and edit icons and hides the delete button.
     */
    private void switchEditMode() {
        mAdapter.setDeleteMode(false);
        mTopBarView.setLeftButtonRes(R.drawable.selector_back_icon);
        mTopBarView.setRightButtonRes(R.drawable.selector_edit_bg);
        mDelete.setVisibility(View.GONE);
    }

    /**
     * Enters delete mode with every check cleared, cancel on the left and select-all on the right.
     */
    private void switchDeleteMode() {
        mAdapter.setDeleteMode(true);
        mDelete.setVisibility(View.VISIBLE);
        mTopBarView.setLeftTextRes(R.string.cancel);
        mTopBarView.setRightTextRes(R.string.check_all);
        mAdapter.doCheckAll(false);
    }

    private void toggleCheckAll() {
        // The label names the action the next tap takes: after checking all it reads check_none.
        if (isCheckAll) {
            mTopBarView.setRightTextRes(R.string.check_all);
            mAdapter.doCheckAll(false);
        } else {
            mTopBarView.setRightTextRes(R.string.check_none);
            mAdapter.doCheckAll(true);
        }
        isCheckAll = !isCheckAll;
    }

    private void doBack() {
        // Back first leaves delete mode and only closes the screen from normal mode.
        if (mAdapter.isDeleteMode()) {
            switchEditMode();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // System back follows the same rule as the top-bar back button.
        doBack();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the dialogs and list updates run
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ChannelEvent event) {
        int tag = event.getEventTag();
        switch (tag) {
            case 0:
                // add channels
                addChannels();
                break;
            case 1:
                // edit channel name
                showEditDialog(event.getChNo(), event.getChName());
                break;
            // Unknown tags are ignored.
            default:
                break;
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    private void showDeleteDialog(final boolean isDelDevice, final int[] chNos) {
        // A new dialog is built each time, because the message and delete action depend on the
        // arguments.
        if (mDeleteDialog != null) {
            mDeleteDialog = null;
        }
        mDeleteDialog = new CustomDialog.Builder(JVChannelActivity.this).setNegativeButton(com.draneto.CloudSee.customer.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(com.draneto.CloudSee.customer.R.string.delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The prompt closes before the request starts, which shows its own progress
                // dialog.
                dialog.dismiss();

                if (isDelDevice) {
                    deleteDevice();
                } else {
                    deleteChannels(chNos);
                }
            }
        }).create();
        mDeleteDialog.setCanceledOnTouchOutside(true);
        mDeleteDialog.setCancelable(true);
        String tips;
        // The message differs when the whole device will be removed.
        if (isDelDevice) {
            tips = getResources().getString(R.string.delete_dev_channel_x);
        } else {
            tips = getResources().getString(R.string.delete_dev_channel);
        }
        mDeleteDialog.setCustomMessage(tips);
        mDeleteDialog.show();
    }

    private void showEditDialog(final int chNo, String chName) {
        if (mEditDialog != null) {
            mEditDialog = null;
        }
        View viewDialog = LayoutInflater.from(JVChannelActivity.this).inflate(R.layout.dialog_modify_channel, null);
        // Kept in a field so the save handler reads the current text.
        mChannelNicknameEt = (EditText) viewDialog.findViewById(com.draneto.CloudSee.customer.R.id.et_channel_nickname);
        final TextView warn = (TextView) viewDialog.findViewById(com.draneto.CloudSee.customer.R.id.tv_warn);

        mEditDialog = new CustomDialog.Builder(this).setTitle(R.string.modify_channel).setContentView(viewDialog).setNegativeButton(
                com.draneto.CloudSee.customer.R.string.cancel, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(com.draneto.CloudSee.customer.R.string.save, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The trimmed name must be non-empty and pass checkDevNickName; dismiss and
                // modifyChannelName run only when both hold, otherwise the warning view shows the
                // reason.
                String nickName = mChannelNicknameEt.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    warn.setText(R.string.channel_error_nickname_empty);
                    warn.setVisibility(View.VISIBLE);
                } else if (!RegularUtil.checkDevNickName(nickName)){
                    warn.setText(R.string.device_nickname_format_error);
                    warn.setVisibility(View.VISIBLE);
                } else {
                dialog.dismiss();
                modifyChannelName(chNo, nickName);
                }
            }
        }).create();
        // A touch outside does not cancel, but the back key does.
        mEditDialog.setCanceledOnTouchOutside(false);
        mEditDialog.setCancelable(true);

        // Prefilled with the current name carried by the event.
        mChannelNicknameEt.setText(chName);
        mEditDialog.show();
    }
}
