package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.acct.AcctProperty;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.EventHandler;
import com.dratelor.acct.ExtsDevInfo;
import com.dratelor.acct.ExtsDevOnlineInfo;
import com.dratelor.acct.ExtsDevUpdateInfo;
import com.dratelor.acct.PushAlarmInfo;
import com.dratelor.acct.UDevAddDev;
import com.dratelor.acct.UDevAddDevResult;
import com.dratelor.acct.UDevDevChannel;
import com.dratelor.acct.UDevDevConfig;
import com.dratelor.acct.UDevDevProperty;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Stand-in for the account cloud behind the native account SDK (acct.ClientSDK): accounts (a few
 * seeded from stubs/data/standin/accounts.json, more by registering), their devices and channels,
 * alarms, feedback and verification codes, kept in memory; a device's info (firmware version,
 * model) is what its camera (CameraNet) reports, and the firmware it publishes per model is that of
 * stubs/data/standin/firmware.json. Answers with ConstValue codes; the
 * SDK's last error is kept per call as the native library does. A verification code is "sent" by
 * appending it to the outbox file target/standin/outbox.txt (and kept in {@link #lastCode}).
 * When the session's account logs in on another phone ({@link #loginElsewhere}), the cloud ends
 * this session (a "combat kick"): calls answer "not logged in" while the SDK here still counts
 * itself logged in, until it logs out or logs in again. An alarm a camera raises
 * ({@link #raiseAlarm}) is recorded and pushed (ShadowJPushClient) to the accounts holding the
 * camera whose alarm switch (JAC_UDev_SetAlarmFlag) is on.
 */
public final class AccountServer {

    public static final class Device {
        public String guid;
        public UDevDevConfig config = new UDevDevConfig();
        public final TreeMap<Integer, String> channels = new TreeMap<>();
        public int alarmFlag = 1;
    }

    public static final class Account {
        public String user;
        public String pwd;
        public String nickname = "";
        public String phone = "";
        public String mail = "";
        public boolean old;
        public int alarmFlag = 1;
        public final LinkedHashMap<String, Device> devices = new LinkedHashMap<>();
    }

    public static final File OUTBOX = new File("target/standin/outbox.txt");

    private static AccountServer sInstance;

    private final Map<String, Account> mAccounts = new LinkedHashMap<>();
    /** Alarms by device number, newest last. */
    private final Map<String, List<PushAlarmInfo>> mAlarms = new LinkedHashMap<>();
    /** Verification codes by phone number or mail address. */
    private final Map<String, String> mCodes = new LinkedHashMap<>();
    public final List<String> feedback = new ArrayList<>();
    public String lastCode;
    private final Random mRandom = new Random();

    private EventHandler mHandler;
    private Account mSession;
    /** The session ended by a login elsewhere; the SDK has not noticed yet. */
    private boolean mKicked;
    private int mLastError;

    public static synchronized AccountServer get() {
        if (sInstance == null) {
            sInstance = new AccountServer();
        }
        return sInstance;
    }

    /** Back to the seeded accounts (between tests). */
    public static synchronized void reset() {
        sInstance = null;
    }

    private AccountServer() {
        JSONArray list = JSON.parseObject(CameraNet.read("/standin/accounts.json")).getJSONArray("accounts");
        for (int i = 0; i < list.size(); i++) {
            JSONObject o = list.getJSONObject(i);
            Account a = new Account();
            a.user = o.getString("user");
            a.pwd = o.getString("pwd");
            a.nickname = o.getString("nickname");
            a.phone = o.getString("phone");
            a.mail = o.getString("mail");
            a.old = o.getBooleanValue("old");
            JSONArray devs = o.getJSONArray("devices");
            for (int j = 0; j < devs.size(); j++) {
                JSONObject d = devs.getJSONObject(j);
                addDevice(a, d.getString("guid"), d.getString("user"), d.getString("pwd"),
                        d.getIntValue("chns"), d.getString("nickname"));
            }
            mAccounts.put(a.user, a);
        }
    }

    // ---------------------------------------------------------------- session

    public synchronized int init(String cache, EventHandler handler) {
        // Initialized already (no release since): the SDK keeps the session it has.
        if (mHandler != null) {
            mHandler = handler;
            return ok();
        }
        mHandler = handler;
        mSession = null;
        mKicked = false;
        if (cache != null && !cache.isEmpty()) {
            try {
                JSONObject o = JSON.parseObject(cache);
                Account a = mAccounts.get(o.getString("user"));
                // The cache holds the session of the last login: it is void once the password changed.
                if (a != null && String.valueOf(a.pwd.hashCode()).equals(o.getString("token"))) {
                    mSession = a;
                }
            } catch (RuntimeException ignored) {
                // not a cache this server wrote
            }
        }
        return ok();
    }

    public synchronized int lastError() {
        return mLastError;
    }

    public synchronized Account session() {
        return mSession;
    }

    /** The SDK's own view: still logged in after a combat kick. */
    public synchronized int isLoggedIn() {
        return mSession != null || mKicked ? ok() : err(ConstValue.JAC_ERRCODE_UNLOGIN);
    }

    /** The SDK is released (the app exits): its session is gone from memory, its cache stays. */
    public synchronized void release() {
        mHandler = null;
        mSession = null;
        mKicked = false;
    }

    /** Another phone logs in to the account: the session here, if it is this account's, ends. */
    public synchronized void loginElsewhere(String name) {
        if (mSession != null && mSession == find(name)) {
            mSession = null;
            mKicked = true;
        }
    }

    public synchronized int login(String name, String pwd, boolean force) {
        if (empty(name) || empty(pwd)) {
            return err(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        Account a = find(name);
        if (a == null) {
            return err(ConstValue.JAC_ERRCODE_USERNOTEXIST);
        }
        if (!a.pwd.equals(pwd)) {
            return err(ConstValue.JAC_ERRCODE_PWDERROR);
        }
        if (a.old && !force) {
            return err(ConstValue.JAC_ERRCODE_OLDACCOUNT);
        }
        mSession = a;
        mKicked = false;
        writeCache();
        return ok();
    }

    public synchronized int logout() {
        boolean loggedIn = mSession != null;
        mSession = null;
        mKicked = false;
        writeCache();
        return loggedIn ? ok() : err(ConstValue.JAC_ERRCODE_UNLOGIN);
    }

    private void writeCache() {
        if (mHandler == null) {
            return;
        }
        String cache = "";
        if (mSession != null) {
            JSONObject o = new JSONObject();
            o.put("user", mSession.user);
            o.put("token", String.valueOf(mSession.pwd.hashCode()));
            cache = o.toJSONString();
        }
        mHandler.WriteCache(cache);
    }

    // ---------------------------------------------------------------- users

    /** An account by user name, phone number or mail address. */
    public synchronized Account find(String name) {
        if (empty(name)) {
            return null;
        }
        for (Account a : mAccounts.values()) {
            if (name.equalsIgnoreCase(a.user) || name.equals(a.phone) || name.equalsIgnoreCase(a.mail)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Boolean exist(String name) {
        if (empty(name)) {
            err(ConstValue.JAC_ERRCODE_INVAILDPARAM);
            return null;
        }
        ok();
        return find(name) != null;
    }

    public synchronized int sendCode(String target, int usage) {
        if (empty(target)) {
            return err(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        boolean exists = find(target) != null;
        if (usage == ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER && exists) {
            return err(ConstValue.JAC_ERRCODE_USERISEXIST);
        }
        if (usage == ConstValue.JAC_ACCT_SECCODEUSAGE_RESETPWD && !exists) {
            return err(ConstValue.JAC_ERRCODE_USERNOTEXIST);
        }
        String code = String.format(Locale.US, "%06d", mRandom.nextInt(1000000));
        mCodes.put(target, code);
        lastCode = code;
        OUTBOX.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(OUTBOX, true)) {
            w.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())
                    + " to=" + target + " usage=" + usage + " code=" + code + "\n");
        } catch (IOException e) {
            return err(ConstValue.JAC_ERRCODE_SENDFAILED);
        }
        return ok();
    }

    private boolean takeCode(String target, String code) {
        if (empty(target) || empty(code) || !code.equals(mCodes.get(target))) {
            return false;
        }
        mCodes.remove(target);
        return true;
    }

    public synchronized int register(String mail, String phone, String pwd, String code) {
        String target = !empty(phone) ? phone : mail;
        if (empty(target) || empty(pwd)) {
            return err(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        if (find(target) != null) {
            return err(ConstValue.JAC_ERRCODE_USERISEXIST);
        }
        if (pwd.length() < 6) {
            return err(ConstValue.JAC_ERRCODE_LOWPOWERPWD);
        }
        if (!takeCode(target, code)) {
            return err(ConstValue.JAC_ERRCODE_SECCODERRR);
        }
        Account a = new Account();
        a.user = target;
        a.pwd = pwd;
        a.phone = empty(phone) ? "" : phone;
        a.mail = empty(mail) ? "" : mail;
        mAccounts.put(a.user, a);
        return ok();
    }

    public synchronized int resetPwd(String name, String newPwd, String code) {
        Account a = find(name);
        if (a == null) {
            return err(ConstValue.JAC_ERRCODE_USERNOTEXIST);
        }
        if (empty(newPwd)) {
            return err(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        if (!takeCode(name, code)) {
            return err(ConstValue.JAC_ERRCODE_SECCODERRR);
        }
        a.pwd = newPwd;
        return ok();
    }

    public synchronized int modifyPwd(String oldPwd, String newPwd) {
        if (mSession == null) {
            return err(ConstValue.JAC_ERRCODE_UNLOGIN);
        }
        if (!mSession.pwd.equals(oldPwd)) {
            return err(ConstValue.JAC_ERRCODE_PWDERROR);
        }
        if (empty(newPwd)) {
            return err(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        mSession.pwd = newPwd;
        return ok();
    }

    public synchronized int bind(boolean phone, String value, String code) {
        if (mSession == null) {
            return err(ConstValue.JAC_ERRCODE_UNLOGIN);
        }
        Account other = find(value);
        if (other != null && other != mSession) {
            return err(ConstValue.JAC_ERRCODE_REPEATBINDING);
        }
        if (!takeCode(value, code)) {
            return err(ConstValue.JAC_ERRCODE_SECCODERRR);
        }
        if (phone) {
            mSession.phone = value;
        } else {
            mSession.mail = value;
        }
        return ok();
    }

    public synchronized AcctProperty property(int flags) {
        if (mSession == null) {
            err(ConstValue.JAC_ERRCODE_UNLOGIN);
            return null;
        }
        AcctProperty p = new AcctProperty();
        if ((flags & ConstValue.JAC_ACCT_PRESFLAG_MAIL) != 0) {
            p.mail = mSession.mail;
        }
        if ((flags & ConstValue.JAC_ACCT_PRESFLAG_PHONE) != 0) {
            p.phone = mSession.phone;
        }
        if ((flags & ConstValue.JAC_ACCT_PRESFLAG_NICKNAME) != 0) {
            p.nickname = mSession.nickname;
        }
        if ((flags & ConstValue.JAC_ACCT_PRESFLAG_USERNAME) != 0) {
            p.user = mSession.user;
            p.old_user = mSession.old ? mSession.user : "";
        }
        ok();
        return p;
    }

    /** The SDK's property call: a JSON object of the properties to change, or a bare nickname. */
    public synchronized int setProperty(String json) {
        if (mSession == null) {
            return err(ConstValue.JAC_ERRCODE_UNLOGIN);
        }
        if (json == null) {
            return err(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        String nick = json;
        if (json.trim().startsWith("{")) {
            nick = JSON.parseObject(json).getString("nickname");
        }
        if (nick == null) {
            return err(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        mSession.nickname = nick;
        return ok();
    }

    // ---------------------------------------------------------------- devices

    private static Device addDevice(Account a, String guid, String user, String pwd, int chns, String nick) {
        Device d = new Device();
        d.guid = guid.toUpperCase();
        d.config.user = user;
        d.config.pwd = pwd;
        d.config.nickname = empty(nick) ? d.guid : nick;
        d.config.ip = "";
        d.config.bindTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        for (int i = 1; i <= chns; i++) {
            d.channels.put(i, chns > 1 ? d.config.nickname + "-" + i : d.config.nickname);
        }
        a.devices.put(d.guid, d);
        return d;
    }

    private Device device(String guid) {
        return mSession == null || guid == null ? null : mSession.devices.get(guid.toUpperCase());
    }

    private static UDevDevProperty property(Device d, int flags) {
        UDevDevProperty p = new UDevDevProperty();
        p.guid = d.guid;
        CameraNet.Camera camera = CameraNet.get().find(d.guid);
        if ((flags & ConstValue.JAC_UDEV_DEVFLAGS_INFO) != 0 && camera != null) {
            // What the device reported about itself: firmware version, model and product number.
            JSONObject info = new JSONObject();
            synchronized (camera.settings) {
                info.put("softVer", camera.settings.get("Version"));
                info.put("product", camera.settings.get("ProductType"));
            }
            info.put("productString", camera.data == null ? null : camera.data.getString("model"));
            p.devInfo = info.toJSONString();
        }
        if ((flags & ConstValue.JAC_UDEV_DEVFLAGS_CONFIG) != 0) {
            p.devConfig = JSON.parseObject(JSON.toJSONString(d.config), UDevDevConfig.class);
        }
        if ((flags & ConstValue.JAC_UDEV_DEVFLAGS_CHNS) != 0) {
            p.chns = channels(d);
        }
        return p;
    }

    private static UDevDevChannel[] channels(Device d) {
        UDevDevChannel[] out = new UDevDevChannel[d.channels.size()];
        int i = 0;
        for (Map.Entry<Integer, String> e : d.channels.entrySet()) {
            UDevDevChannel c = new UDevDevChannel();
            c.chnNo = e.getKey();
            c.chnName = e.getValue();
            out[i++] = c;
        }
        return out;
    }

    public synchronized UDevDevProperty[] devList(int flags) {
        if (mSession == null) {
            err(ConstValue.JAC_ERRCODE_UNLOGIN);
            return null;
        }
        List<UDevDevProperty> out = new ArrayList<>();
        for (Device d : mSession.devices.values()) {
            out.add(property(d, flags));
        }
        ok();
        return out.toArray(new UDevDevProperty[0]);
    }

    public synchronized UDevDevProperty dev(String guid, int flags) {
        Device d = device(guid);
        if (d == null) {
            err(mSession == null ? ConstValue.JAC_ERRCODE_UNLOGIN : ConstValue.JAC_ERRCODE_DEVHASNOTADD);
            return null;
        }
        ok();
        return property(d, flags);
    }

    public synchronized int addDev(String guid, String user, String pwd, int chns, String nick) {
        if (mSession == null) {
            return err(ConstValue.JAC_ERRCODE_UNLOGIN);
        }
        if (empty(guid)) {
            return err(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        if (device(guid) != null) {
            return err(ConstValue.JAC_ERRCODE_DEVHASADD);
        }
        addDevice(mSession, guid, user, pwd, chns, nick);
        return ok();
    }

    public synchronized UDevAddDevResult[] addDevs(UDevAddDev[] devs) {
        if (mSession == null) {
            err(ConstValue.JAC_ERRCODE_UNLOGIN);
            return null;
        }
        UDevAddDevResult[] out = new UDevAddDevResult[devs == null ? 0 : devs.length];
        for (int i = 0; i < out.length; i++) {
            UDevAddDevResult r = new UDevAddDevResult();
            r.guid = devs[i].szGuid;
            r.result = addDev(devs[i].szGuid, devs[i].szUser, devs[i].szPwd, devs[i].nChSum, devs[i].szDnick);
            out[i] = r;
        }
        ok();
        return out;
    }

    public synchronized int modifyDev(String guid, UDevDevConfig config) {
        Device d = device(guid);
        if (d == null) {
            return err(mSession == null ? ConstValue.JAC_ERRCODE_UNLOGIN : ConstValue.JAC_ERRCODE_DEVHASNOTADD);
        }
        if (config == null) {
            return err(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        String bindTime = d.config.bindTime;
        d.config = JSON.parseObject(JSON.toJSONString(config), UDevDevConfig.class);
        d.config.bindTime = bindTime;
        return ok();
    }

    public synchronized int delDevs(String... guids) {
        if (mSession == null) {
            return err(ConstValue.JAC_ERRCODE_UNLOGIN);
        }
        for (String g : guids) {
            if (device(g) == null) {
                return err(ConstValue.JAC_ERRCODE_DEVHASNOTADD);
            }
        }
        for (String g : guids) {
            mSession.devices.remove(g.toUpperCase());
        }
        return ok();
    }

    public synchronized UDevDevChannel[] chns(String guid) {
        Device d = device(guid);
        if (d == null) {
            err(mSession == null ? ConstValue.JAC_ERRCODE_UNLOGIN : ConstValue.JAC_ERRCODE_DEVHASNOTADD);
            return null;
        }
        ok();
        return channels(d);
    }

    public synchronized int addChn(String guid, String name, int chn) {
        Device d = device(guid);
        if (d == null) {
            return err(mSession == null ? ConstValue.JAC_ERRCODE_UNLOGIN : ConstValue.JAC_ERRCODE_DEVHASNOTADD);
        }
        if (chn < 1) {
            return err(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        if (d.channels.containsKey(chn)) {
            return err(ConstValue.JAC_ERRCODE_DEVCHNOHASEXIST);
        }
        d.channels.put(chn, name);
        return ok();
    }

    public synchronized int delChns(String guid, int... chns) {
        Device d = device(guid);
        if (d == null) {
            return err(mSession == null ? ConstValue.JAC_ERRCODE_UNLOGIN : ConstValue.JAC_ERRCODE_DEVHASNOTADD);
        }
        for (int c : chns) {
            if (!d.channels.containsKey(c)) {
                return err(ConstValue.JAC_ERRCODE_DEVCHNONOTEXIST);
            }
        }
        for (int c : chns) {
            d.channels.remove(c);
        }
        return ok();
    }

    public synchronized int modifyChn(String guid, int chn, String name) {
        Device d = device(guid);
        if (d == null) {
            return err(mSession == null ? ConstValue.JAC_ERRCODE_UNLOGIN : ConstValue.JAC_ERRCODE_DEVHASNOTADD);
        }
        if (!d.channels.containsKey(chn)) {
            return err(ConstValue.JAC_ERRCODE_DEVCHNONOTEXIST);
        }
        d.channels.put(chn, name);
        return ok();
    }

    /** Online state as the cloud sees it: the camera exists and is on line. */
    public synchronized ExtsDevOnlineInfo[] online(String[] guids) {
        ExtsDevOnlineInfo[] out = new ExtsDevOnlineInfo[guids == null ? 0 : guids.length];
        for (int i = 0; i < out.length; i++) {
            ExtsDevOnlineInfo o = new ExtsDevOnlineInfo();
            o.guid = guids[i];
            CameraNet.Camera c = CameraNet.get().find(guids[i]);
            o.isOnline = c != null && c.online ? 1 : 0;
            out[i] = o;
        }
        ok();
        return out;
    }

    // ---------------------------------------------------------------- firmware

    /** The firmware published for a model (stubs/data/standin/firmware.json), or null. */
    public JSONObject firmware(String model) {
        return published("model", model);
    }

    /** The firmware of stubs/data/standin/firmware.json whose field has the value, or null. */
    private static JSONObject published(String field, Object value) {
        JSONArray list = JSON.parseObject(CameraNet.read("/standin/firmware.json")).getJSONArray("firmware");
        for (int i = 0; i < list.size() && value != null; i++) {
            if (value.toString().equals(list.getJSONObject(i).getString(field))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * The newest firmware for the device's model, found by its product number (deviceSubType); a
     * model with none published answers the device's own version.
     */
    public synchronized ExtsDevUpdateInfo devUpdate(ExtsDevInfo device) {
        ExtsDevUpdateInfo info = new ExtsDevUpdateInfo();
        info.version = device == null ? "" : device.deviceVersion;
        info.url = "";
        info.description = "";
        info.releaseNote = "";
        JSONObject firmware = device == null ? null : published("product", device.deviceSubType);
        if (firmware != null) {
            info = firmware.toJavaObject(ExtsDevUpdateInfo.class);
        }
        ok();
        return info;
    }

    public synchronized int setAlarmFlag(int flag) {
        if (mSession == null) {
            return err(ConstValue.JAC_ERRCODE_UNLOGIN);
        }
        mSession.alarmFlag = flag;
        return ok();
    }

    public synchronized Integer alarmFlag() {
        if (mSession == null) {
            err(ConstValue.JAC_ERRCODE_UNLOGIN);
            return null;
        }
        ok();
        return mSession.alarmFlag;
    }

    // ---------------------------------------------------------------- alarms and feedback

    /**
     * A camera raised the alarm: recorded when an account holds the camera, and pushed to each
     * such account whose alarm switch is on, with the device's name there.
     */
    public synchronized void raiseAlarm(PushAlarmInfo alarm) {
        boolean held = false;
        for (Account a : mAccounts.values()) {
            Device d = a.devices.get(alarm.devGuid.toUpperCase());
            if (d != null) {
                held = true;
                if (a.alarmFlag == 1) {
                    ShadowJPushClient.push(a.user, ShadowJPushClient.alarmMessage(alarm, d.config.nickname));
                }
            }
        }
        if (held) {
            addAlarm(alarm);
        }
    }

    /** Records an alarm a camera raised, for the accounts that hold the camera. */
    public synchronized void addAlarm(PushAlarmInfo alarm) {
        List<PushAlarmInfo> list = mAlarms.get(alarm.devGuid.toUpperCase());
        if (list == null) {
            list = new ArrayList<>();
            mAlarms.put(alarm.devGuid.toUpperCase(), list);
        }
        list.add(alarm);
    }

    public synchronized PushAlarmInfo[] alarms(String guid) {
        if (device(guid) == null) {
            err(mSession == null ? ConstValue.JAC_ERRCODE_UNLOGIN : ConstValue.JAC_ERRCODE_DEVHASNOTADD);
            return null;
        }
        List<PushAlarmInfo> list = mAlarms.get(guid.toUpperCase());
        List<PushAlarmInfo> out = new ArrayList<>();
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                out.add(list.get(i));
            }
        }
        ok();
        return out.toArray(new PushAlarmInfo[0]);
    }

    public synchronized int alarmOp(String guid, String[] ids, boolean delete) {
        if (device(guid) == null) {
            return err(mSession == null ? ConstValue.JAC_ERRCODE_UNLOGIN : ConstValue.JAC_ERRCODE_DEVHASNOTADD);
        }
        List<PushAlarmInfo> list = mAlarms.get(guid.toUpperCase());
        if (list != null && ids != null) {
            for (Iterator<PushAlarmInfo> it = list.iterator(); it.hasNext(); ) {
                PushAlarmInfo a = it.next();
                for (String id : ids) {
                    if (id != null && id.equals(a.guid)) {
                        if (delete) {
                            it.remove();
                        } else {
                            a.isRead = 1;
                        }
                        break;
                    }
                }
            }
        }
        return ok();
    }

    public synchronized int clearAlarms(String guid) {
        if (device(guid) == null) {
            return err(mSession == null ? ConstValue.JAC_ERRCODE_UNLOGIN : ConstValue.JAC_ERRCODE_DEVHASNOTADD);
        }
        mAlarms.remove(guid.toUpperCase());
        return ok();
    }

    public synchronized int addFeedback(String text) {
        if (empty(text)) {
            return err(ConstValue.JAC_ERRCODE_INVAILDPARAM);
        }
        feedback.add(text);
        return ok();
    }

    // ---------------------------------------------------------------- errors

    private int ok() {
        mLastError = ConstValue.JAC_ERRCODE_NOERROR;
        return mLastError;
    }

    private int err(int code) {
        mLastError = code;
        return code;
    }

    /** The SDK's message for an error code (English for every language). */
    public static String message(int code) {
        switch (code) {
            case ConstValue.JAC_ERRCODE_NOERROR: return "Success";
            case ConstValue.JAC_ERRCODE_INVAILDPARAM: return "Invalid parameter";
            case ConstValue.JAC_ERRCODE_CONNFAILED: return "Cannot connect to the server";
            case ConstValue.JAC_ERRCODE_UNLOGIN: return "Not logged in";
            case ConstValue.JAC_ERRCODE_OLDACCOUNT: return "This is an old account";
            case ConstValue.JAC_ERRCODE_OPTIMEOUT: return "The operation has expired";
            case ConstValue.JAC_ERRCODE_SECCODERRR: return "Wrong verification code";
            case ConstValue.JAC_ERRCODE_USERNOTEXIST: return "The account does not exist";
            case ConstValue.JAC_ERRCODE_PWDERROR: return "Wrong password";
            case ConstValue.JAC_ERRCODE_NOBOUNDPHONE: return "No phone number is bound";
            case ConstValue.JAC_ERRCODE_NOBOUNDMAIL: return "No e-mail address is bound";
            case ConstValue.JAC_ERRCODE_LOWPOWERPWD: return "The password is too weak";
            case ConstValue.JAC_ERRCODE_USERISEXIST: return "The account already exists";
            case ConstValue.JAC_ERRCODE_REPEATBINDING: return "Already bound to another account";
            case ConstValue.JAC_ERRCODE_DEVHASADD: return "The device has already been added";
            case ConstValue.JAC_ERRCODE_DEVHASNOTADD: return "The device has not been added";
            case ConstValue.JAC_ERRCODE_DEVCHNONOTEXIST: return "The channel does not exist";
            case ConstValue.JAC_ERRCODE_DEVCHNOHASEXIST: return "The channel already exists";
            default: return "Error " + code;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
