/*
 * Handles the async "settings" router action: the "operation" request value picks a handler, and
 * any other operation returns code 1. modify sets the user and password on the device found by
 * guid, updateDeviceUseRate adds one to a device's rate, and exitApp asks GuestApplicationLogic to
 * exit. The two device handlers post a DeviceEvent with tag 5 on the default EventBus, the rate
 * handler only when DeviceUtil.getOrder() returns 2.
 */
package com.dratelor.guest.modularization;

import android.content.Context;

import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.DeviceUtil;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingAction extends MaAction {

    private boolean isTaskFinish;
    private final Object mTaskLock = new Object();

    @Override
    public boolean isAsync(Context context, HashMap<String, String> requestData) {
        return true;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> requestData) {
        final String operation = requestData.get("operation");
        // operation must be present, because equalsIgnoreCase is called on it and a missing value
        // throws NullPointerException.
        if (operation.equalsIgnoreCase("modify")) {
            return modifyPwd(requestData);
        } else if (operation.equalsIgnoreCase("updateDeviceUseRate")) {
            // deviceIndex must parse as an int, or Integer.parseInt throws NumberFormatException.
            return updateDeviceUseRate(Integer.parseInt(requestData.get("deviceIndex")));
        } else if (operation.equalsIgnoreCase("exitApp")) {
            return exitApp();
        }

        return new MaActionResult.Builder().code(1).build();
    }

    /**
     * 修改用户与密码
     * @param data 数据
     * @return 错误码
     */
    private MaActionResult modifyPwd(HashMap<String, String> data) {
        isTaskFinish = false;

        final String guid = data.get("guid");
        String user = data.get("user");
        String pwd = data.get("pwd");

        MaActionResult.Builder builder = new MaActionResult.Builder();
        final Device device = DeviceUtil.getDeviceByFullNo(guid);
        // An unknown guid gives code 1 with an empty message, and no event is posted.
        if (null != device) {
            device.setUser(user);
            device.setPwd(pwd);

            //发送事件通知界面刷新
            DeviceEvent deviceEvent = new DeviceEvent();
            deviceEvent.setEventTag(5);
            EventBus.getDefault().post(deviceEvent);

            builder.code(0);
        } else {
            builder.code(1);
            builder.msg("");
        }

        return builder.build();
    }

    /**
     * 更新使用频率
     * @param pos 位置
     * @return 错误码
     */
    private MaActionResult updateDeviceUseRate(int pos) {
        // pos must be a valid index into the device list, or get throws IndexOutOfBoundsException.
        // The result is code 0 whether or not a non-null device is found.
        Device device = DeviceUtil.getDeviceList().get(pos);
        if (null != device) {
            // For example, a rate of 7 is stored as 8.
            long rate = device.getRate() + 1;
            device.setRate(rate);

            // 更新设备位置列表
            if (DeviceUtil.getOrder() == 2) {
                //发送事件通知界面刷新
                DeviceEvent deviceEvent = new DeviceEvent();
                deviceEvent.setEventTag(5);
                EventBus.getDefault().post(deviceEvent);
            }
        }

        MaActionResult.Builder builder = new MaActionResult.Builder();
        builder.code(0);
        return builder.build();
    }

    /**
     * 退出应用
     * @return 错误码
     */
    private MaActionResult exitApp(){
        // This needs GuestApplicationLogic.onCreate to have run first, so that getInstance is not
        // null.
        GuestApplicationLogic.getInstance().doAppExit();

        MaActionResult.Builder builder = new MaActionResult.Builder();
        builder.code(0);
        return builder.build();
    }

    private void notifyWaitThread() {
        synchronized (mTaskLock) {
            isTaskFinish = true;
            mTaskLock.notifyAll();
        }
    }

    private void waitTaskFinish() {
        synchronized (mTaskLock) {
            while (!isTaskFinish) {
                try {
                    mTaskLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
