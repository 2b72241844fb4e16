package com.dratelor.commons;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dratelor.acct.AcctProperty;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;

/**
 * 当前登录账号的信息
 * <p>
 * After login the app asks the account SDK for all properties (JAC_USER_GetProperty(15)) and
 * keeps the JSON under "all_account"; init() reads it back. The setters update that copy after a
 * successful change on the server.
 */
public class AccountUtils {

    private static final String TAG = "AccountUtils";

    private static final String KEY_ALL_ACCOUNT = "all_account";

    private AcctProperty mAccount;

    /**
     * The holder class is loaded on the first getInstance call, which gives lazy, thread-safe
     * creation without explicit locking.
     */
    private static class SingletonLoader {
        private static final AccountUtils INSTANCE = new AccountUtils();
    }

    public static AccountUtils getInstance() {
        return SingletonLoader.INSTANCE;
    }

    private AccountUtils() {
    }

    /**
     * 从缓存中读取账号信息
     */
    public synchronized void init() {
        // An empty or unparsable cache falls back to an empty AcctProperty, so getAccount never
        // returns null.
        AcctProperty account = null;
        String json = MySharedPreference.getString(KEY_ALL_ACCOUNT);
        if (!TextUtils.isEmpty(json)) {
            try {
                account = JSON.parseObject(json, AcctProperty.class);
            } catch (JSONException e) {
                MyLog.e(TAG, "account cache is damaged: " + e.getMessage());
            }
        }
        mAccount = account != null ? account : new AcctProperty();
    }

    public synchronized AcctProperty getAccount() {
        // Loads on first use, so callers need not call init first.
        if (mAccount == null) {
            init();
        }
        return mAccount;
    }

    /**
     * Writes the whole account object, so every setter rewrites the full cached copy.
     */
    private synchronized void save() {
        MySharedPreference.putString(KEY_ALL_ACCOUNT, JSON.toJSONString(getAccount()));
    }

    /**
     * Getters return "" instead of null, so callers can compare or concatenate without null
     * checks.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * 账号当前的用户ID
     */
    public String getNewUserId() {
        return nonNull(getAccount().user);
    }

    /**
     * 账号迁移前的用户ID，没有时为当前用户ID（头像等本地文件以此命名）
     */
    public String getMixUserId() {
        AcctProperty account = getAccount();
        // Example: old_user null and user "A" gives "A"; old_user "B" gives "B" whatever user is.
        return TextUtils.isEmpty(account.old_user) ? nonNull(account.user) : account.old_user;
    }

    public String getNickname() {
        return nonNull(getAccount().nickname);
    }

    public void setNickname(String nickname) {
        // Changes only the local copy. Call after the server change has succeeded, or the cache
        // and server disagree.
        getAccount().nickname = nickname;
        save();
    }

    public String getPhone() {
        return nonNull(getAccount().phone);
    }

    public void setPhone(String phone) {
        getAccount().phone = phone;
        save();
    }

    public String getMail() {
        return nonNull(getAccount().mail);
    }

    public void setMail(String mail) {
        getAccount().mail = mail;
        save();
    }
}
