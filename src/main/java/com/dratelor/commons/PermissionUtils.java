package com.dratelor.commons;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.dratelor.base.utils.MyLog;

/**
 * 运行时权限工具类
 */
public class PermissionUtils {

    private static final String TAG = "PermissionUtils";

    /**
     * 相机权限的请求码，结果在Activity.onRequestPermissionsResult中返回
     */
    public static final int REQUEST_CODE_CAMERA = 6;

    /**
     * 检查相机权限：已授权且相机可用时返回true；未授权时向用户申请（请求码
     * {@link #REQUEST_CODE_CAMERA}）并返回false
     */
    public static boolean checkCameraPermission(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE_CAMERA);
            return false;
        }
        return isCameraCanUse();
    }

    /**
     * 相机能否打开（权限被安全软件拦截或相机被占用时不能）
     */
    @SuppressWarnings("deprecation")
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            // Some systems return a camera without permission and only fail here.
            camera.getParameters();
            return true;
        } catch (RuntimeException e) {
            MyLog.e(TAG, "camera can not be used: " + e.getMessage());
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }

    /**
     * 打开本应用的系统设置页面，让用户手动授权
     */
    public static void getAppDetailSettingIntent(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
