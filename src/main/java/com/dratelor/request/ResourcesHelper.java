/*
 * Finds a string resource's id from its name by reflecting on the generated R.string class, and
 * getString then reads the text through the application's Resources.
 */
package com.dratelor.request;

import com.draneto.CloudSee.customer.R;
import com.dratelor.modularization.MainApplicationLogic;

import java.lang.reflect.Field;

public class ResourcesHelper {
    public static String getString(String strName) {
        int strId = getStringID(strName);
        return MainApplicationLogic.getInstance().getApplication().getResources().getString(strId);
    }

    /**
     * 获取string资源标识
     */
    public static int getStringID(String strName) {
        return getResId(strName, R.string.class);
    }

    private static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            // Resource id fields are static, so the instance argument is ignored; any lookup
            // failure returns -1, which getString passes on unchanged.
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
