package com.dratelor.secret;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseExtendListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 代理商管理界面
public class JVAgentActivity extends BaseActivity {

    private final String TAG = "JVAgentActivity";

    @BindView(2131493776) RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    private AgentDeviceListAdapter mAdapter;

    private TopBarLayout mTopBarView;

    // 是否全选
    private boolean isCheckAll;
    // 设备列表
    private List<Device> mList;
    // 删除设备列表提示框
    private CustomDialog mDeleteDialog;
    private JacJni mJni;

    @Override
    protected void initSettings() {
        this.mJni = JacJni.getInstance();
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_agent);

        ButterKnife.bind(this);

        mTopBarView = getTopBarView();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, "代理商", this);
        mTopBarView.setRightTextRes(R.string.check_all);

        this.mList = DeviceUtil.getDeviceList();

        this.mRecyclerView.setHasFixedSize(false);

        this.mLayoutManager = new LinearLayoutManager(this);
        this.mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        this.mRecyclerView.setLayoutManager(mLayoutManager);

        this.mAdapter = new AgentDeviceListAdapter();
        // The adapter keeps this same list object. Removals in doDelete therefore show up on
        // notifyDataSetChanged without passing the list again.
        this.mAdapter.setDeviceList(this.mList);
        this.mRecyclerView.setAdapter(this.mAdapter);
        // The stored limit starts at 100 when no value is saved. Opening this screen raises it to
        // 1000 just once; later visits see 1000 and skip this block.
        int number = MySharedPreference.getInt("JV_DEVICE_MAX_COUNT", 100);
        if(number == 100) {
            MySharedPreference.putInt("JV_DEVICE_MAX_COUNT", 1000);
            // The toast is posted with a short delay so it appears after the screen has been set
            // up.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(JVAgentActivity.this, "解锁设备限制成功");
                }
            }, 100);
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        }else if(id == R.id.right_btn) {
            toggleCheckAll();
        }
    }

    @OnClick({R.id.btn_del})
    public void doClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_del) {
            checkDelete();
        }
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    private void toggleCheckAll() {
        if (this.isCheckAll) {
            mTopBarView.setRightTextRes(R.string.check_all);
            this.mAdapter.doCheckAll(false);
        } else {
            mTopBarView.setRightTextRes(R.string.check_none);
            this.mAdapter.doCheckAll(true);
        }
        // The flag is flipped after the adapter call, so it always records the state just applied.
        // Checking boxes one by one does not update it.
        this.isCheckAll = !this.isCheckAll;
    }

    private void checkDelete() {
        if(this.mList == null || this.mList.size() == 0){
            ToastUtil.show(this, "没有要删除的设备");
            return;
        }
        Device device;
        List<String> guidList = new ArrayList<>();
        int len = this.mList.size();
        for (int i = 0; i < len; i++) {
            device = this.mList.get(i);
            if(device.isChecked()) {
                guidList.add(device.getGuid());
            }
        }
        int sLen = guidList.size();
        if(sLen == 0) {
            ToastUtil.show(this, "请勾选要删除的设备");
        }else {
            String[] guids = new String[sLen];
            for (int i = 0; i < sLen; i++) {
                guids[i] = guidList.get(i);
            }
            // The delete counts as deleting everything only when every device is checked, for
            // example 3 of 3. Otherwise, with 2 of 3 checked, only the chosen guids and their
            // scene folders go.
            showDeleteDialog(len == sLen, guids);
        }
    }

    private void doDelete(final boolean isAllDel, final String[] guids){
        JacJni.getInstance().delDevices(guids, new ResponseExtendListener() {
            @Override
            public void onStart() {
                createDialog(R.string.dialog_deleting, false);
            }

            @Override
            public String processOriginData(String originData, boolean isFromCache) {

                // For a full delete, the whole scene directory is removed along with the device
                // list. This runs before onSuccess.
                if(isAllDel) {
                    // 清空设备列表
                    DeviceUtil.clearDeviceList();
                    File file = new File(AppConsts.SCENE_PATH);
                    if (file.exists() && file.isDirectory()) {
                        FileUtil.deleteFile(file);
                    }
                }else {
                    List<Integer> deleteList = new ArrayList<>();
                    int len = mList.size();
                    for (int i = 0; i < len; i++) {
                        // Indexes are collected in ascending order, so the removal loop below can
                        // shift each index by the number already removed.
                        if(CommonUtil.contains(guids, mList.get(i).getGuid())){
                            deleteList.add(i);
                        }
                    }
                    // 每删除一项，后面的下标前移一位
                    for (int i = 0; i < deleteList.size(); i++) {
                        int pos = deleteList.get(i);
                        // pos - i adjusts for earlier removals. Deleting indexes 1 and 3 removes
                        // 1, then 3 - 1 = 2. The int overload remove(int) is used, not
                        // remove(Object).
                        mList.remove(pos - i);
                    }
                    // 删除情景模式缓存的文件夹
                    for (String guid : guids) {
                        // The path is SCENE_PATH followed by the guid and a separator, so
                        // SCENE_PATH is expected to end with its own separator.
                        String guidPath = TextUtils.concat(AppConsts.SCENE_PATH, guid, File.separator).toString();
                        File guidFile = new File(guidPath);
                        if (guidFile.exists() && guidFile.isDirectory()) {
                            FileUtil.deleteFile(guidFile);
                        }
                    }
                }
                return originData;
            }

            @Override
            public void onSuccess(String responseInfo, boolean isCache) {
                dismissDialog();
                ToastUtil.show(JVAgentActivity.this, R.string.common_delete_success);
                // This runs after processOriginData has already changed mList, so the refresh
                // shows the devices that remain. On error the list is left unchanged.
                mAdapter.notifyDataSetChanged();

                DeviceEvent event = new DeviceEvent();
                // Tag 5 is the event posted after devices are deleted here. Receivers depend on
                // this exact value.
                event.setEventTag(5);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(int error, String msg) {
                dismissDialog();
                ToastUtil.show(JVAgentActivity.this, msg);
            }
        });
    }

    private void showDeleteDialog(final boolean isAllDel, final String[] selectedGuids) {
        if(this.mDeleteDialog!=null) {
            // The old dialog is only dropped, not dismissed. Any instance still showing stays
            // until the user closes it.
            mDeleteDialog = null;
        }
        this.mDeleteDialog = new CustomDialog.Builder(this)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.delete,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                // The guids array captured when the dialog was built is used, even
                                // if boxes change while the dialog is open.
                                doDelete(isAllDel, selectedGuids);
                            }
                        }).create();
        this.mDeleteDialog.setCanceledOnTouchOutside(true);
        this.mDeleteDialog.setCancelable(true);

        String tips;
        if(isAllDel){
            tips = "确定删除全部的设备(" + selectedGuids.length + ")?";
        }else {
            tips = "确定删除设备(" + selectedGuids.length + ")？";
        }
        this.mDeleteDialog.setCustomMessage(tips);
        this.mDeleteDialog.show();
    }
}
