package com.dratelor.base.utils;

import android.Manifest;
import android.content.Context;

import com.draneto.CloudSee.common.R;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Names of runtime permissions as the user knows them, for the texts that ask for a permission or
 * say that one is missing.
 */
public class CommonPermissionUtils {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    private static final CommonPermissionUtils sInstance = new CommonPermissionUtils();

    private CommonPermissionUtils() {
    }

    public static CommonPermissionUtils getInstance() {
        return sInstance;
    }

    /**
     * @param permission a permission tag such as Manifest.permission.RECORD_AUDIO
     * @return its shown name ("Microphone"); for a permission without one, the tag's last part
     */
    public String getNameByPermissionTag(Context context, String permission) {
        // A null permission gives 0 here and "" below.
        int resId = getNameResId(permission);
        if (resId != 0) {
            return context.getString(resId);
        }
        if (permission == null) {
            return "";
        }
        int dot = permission.lastIndexOf('.');
        // e.g. "android.permission.SEND_SMS" gives "SEND_SMS".
        return dot >= 0 ? permission.substring(dot + 1) : permission;
    }

    /**
     * @return the shown names of the permissions, each once, joined in order, e.g.
     * "Storage, Location, Microphone"
     */
    public String getNameByPermissionArray(Context context, String[] permissions) {
        // The set drops repeats and keeps first-seen order: READ_ and WRITE_EXTERNAL_STORAGE give
        // one "Storage".
        Set<String> names = new LinkedHashSet<>();
        if (permissions != null) {
            for (String permission : permissions) {
                names.add(getNameByPermissionTag(context, permission));
            }
        }
        // The separator comes from resources, so it follows the app's language.
        String separator = context.getString(R.string.permission_name_separator);
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(name);
        }
        return sb.toString();
    }

    private int getNameResId(String permission) {
        // Switching on a null String throws NullPointerException, hence this check.
        if (permission == null) {
            return 0;
        }
        // Permissions of one group map to the same name, which getNameByPermissionArray then shows
        // once.
        switch (permission) {
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return R.string.permission_name_storage;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return R.string.permission_name_location;
            case Manifest.permission.RECORD_AUDIO:
                return R.string.permission_name_microphone;
            case Manifest.permission.CAMERA:
                return R.string.permission_name_camera;
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
                return R.string.permission_name_phone;
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return R.string.permission_name_install;
            default:
                return 0;
        }
    }
}
