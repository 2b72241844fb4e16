package com.dratelor.commons;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录过的账号列表，最近登录的在最前面（保存在 LOCAL_USER_LIST）
 */
public class UserUtil {

    private static final String TAG = "UserUtil";

    private static final String KEY_USER_LIST = "LOCAL_USER_LIST";

    /**
     * @return 账号列表，没有时为空列表
     */
    public static synchronized List<User> getUserList() {
        List<User> list = null;
        String json = MySharedPreference.getString(KEY_USER_LIST);
        if (!TextUtils.isEmpty(json)) {
            try {
                list = JSON.parseArray(json, User.class);
            } catch (JSONException e) {
                MyLog.e(TAG, "user list is damaged: " + e.getMessage());
            }
        }
        return list != null ? list : new ArrayList<User>();
    }

    private static void saveUserList(List<User> list) {
        MySharedPreference.putString(KEY_USER_LIST, JSON.toJSONString(list));
    }

    /**
     * @return 最近登录的账号，没有时返回null
     */
    public static synchronized User getLastUser() {
        List<User> list = getUserList();
        for (User user : list) {
            if (user.getLastLogin() == 1) {
                return user;
            }
        }
        // The list keeps the latest login first.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 记录一次登录：同名账号被替换，该账号放到最前面并标为最近登录
     */
    public static synchronized void addUser(User user) {
        if (user == null || TextUtils.isEmpty(user.getUserName())) {
            return;
        }
        List<User> list = getUserList();
        for (int i = list.size() - 1; i >= 0; i--) {
            User item = list.get(i);
            if (TextUtils.equals(item.getUserName(), user.getUserName())) {
                list.remove(i);
            } else {
                item.setLastLogin(0);
            }
        }
        user.setLastLogin(1);
        list.add(0, user);
        saveUserList(list);
    }

    /**
     * 删除第index个账号
     *
     * @return 删除后的账号列表
     */
    public static synchronized List<User> deleteUser(int index) {
        List<User> list = getUserList();
        if (index >= 0 && index < list.size()) {
            list.remove(index);
            // 删除的是最近登录的账号时，下一个账号成为最近登录
            if (index == 0 && !list.isEmpty()) {
                list.get(0).setLastLogin(1);
            }
            saveUserList(list);
        }
        return list;
    }
}
