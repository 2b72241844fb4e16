/*
 * Runs one named server call as a Runnable and delivers its outcome to a ResponseListener through
 * a Handler on the main looper. run starts a timeout task and may post a start message and an
 * early cache result. It then checks SDK initialization and the network, calls
 * OnRequestListener.onWork, and turns the returned value into JSON or an error code. Errors pass
 * through interceptError, which may answer from the cache instead, and results pass through
 * handleRequestResult, which lets a ResponseExtendListener rewrite the JSON first. After a closing
 * message the handler removes the request from RequestHandler and drops both listeners, so any
 * later message is ignored.
 */
package com.dratelor.request;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dratelor.acct.ClientSDK;
import com.dratelor.alarm.ResponseExtendListener;
import com.dratelor.alarm.ResponseListener;
import com.dratelor.base.ui.RootActivity;
import com.dratelor.base.utils.ActivityManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.commons.String2TimeUtil;
import com.dratelor.main.JVMainActivity;
import com.dratelor.request.cache.CacheManager;

/**
 * <p>网络请求创建类
 * <p>每次网络请求就是一个任务，该类会调用{@link OnRequestListener}给出的网络请求方法执行。
 * <p>该类实例根据请求完成情况会通过{@link ResponseListener}方式返回执行结果，分别为：
 * <p>1. 成功，响应服务器返回结果
 * <p>2. 失败，无网络、调用其他执行失败等
 * <p>该类内部为默认有超时机制，超时时间为：40秒。执行请求后，超时没有响应会强制停止该任务。
 */

public class RequestBuilder implements Runnable {

    /**
     * The same tag is used by RequestHandler's log lines, so both classes' output can be filtered
     * together.
     */
    private static final String TAG = "JacJni";

    /**
     * Created in the constructor on the main looper, so every listener callback runs on the main
     * thread while run itself runs on the pool thread.
     */
    private InternalHandler mHandler = null;
    private String mRequestName;                    // 网络请求接口名称
    private OnRequestListener mRequestListener;     // 网络请求接口执行监听器
    /**
     * releaseListener sets this to null once the request ends, and InternalHandler reads null as
     * "request already finished".
     */
    private ResponseListener mResponseListener;     // 结果返回监听器
    /**
     * 使用缓存，默认不使用
     */
    private boolean isUseCache;
    /**
     * 该变量是当isUseCache为true时有效。
     * 当为{@link RequestBuilder#USE_CACHE_ANYWAY}时，使用缓存后，不执行网络请求，直接返回缓存数据。
     * 当为{@link RequestBuilder#USE_CACHE_FIRST}时，使用缓存后，不影响执行正常网络请求流程。
     * 当为{@link RequestBuilder#USE_CACHE_ON_FAIL}时，网络请求失败，使用缓存，缓存需要提前已存在
     */
    private int mUseCacheType = USE_CACHE_ON_FAIL;
    /**
     * 当获取到网络数据时，是否保存数据
     */
    private boolean isSaveData;
    /**
     * 是否超时
     */
    private boolean isTimeout;
    /**
     * 超时时长，默认超时时长为 40秒，该时间为内部超时时间，强制结束本次请求。
     */
    private int mTimeout = 40000;
    /**
     * 外部设置该请求是否是debug模式
     * <p>若设置成debug模式，则会在OnError中返回详细的信息，而非只返回[错误码+字符串],而是返回[方法名+消息+错误码]
     */
    private boolean isDebugMode;
    /**
     * Request request start time.
     */
    private long mRequestStartTime;
    /**
     * Request request end time.
     */
    private long mRequestEndTime;
    /**
     * 底层request返回的真实错误码，-10表示未登录
     */
    private int mServerErrorCode;
    /**
     * Sub tag
     */
    private String mSubTag;

    /**
     * 请求方式：网络请求失败时使用缓存
     */
    public static final int USE_CACHE_ON_FAIL = 0;
    /**
     * 请求方式：缓存存在时直接返回缓存，不执行网络请求
     */
    public static final int USE_CACHE_ANYWAY = 1;
    /**
     * 请求方式：返回数据两次，第一次返回缓存，然后是服务器
     */
    public static final int USE_CACHE_FIRST = 2;


    /**
     * 网络请求完成，并返回结果
     */
    private static final int MSG_REQUEST_DONE = 2;
    /**
     * 使用缓存数据返回结果，不访问网络数据
     */
    private static final int MSG_REQUEST_DONE_USE_CACHE_ANYWAY = 3;
    /**
     * 使用前置缓存数据返回，后面会访问网络数据并返回
     */
    private static final int MSG_REQUEST_DONE_USE_CACHE_FIRST = 5;
    /**
     * 网络请求失败，使用缓存数据返回结果
     */
    private static final int MSG_REQUEST_DONE_USE_CACHE_ON_FAIL = 4;
    /**
     * 网络请求即将开始，此时刷新UI，进度条或者其他请求
     */
    private static final int MSG_REQUEST_START = 1;


    /**
     * 超时时间，默认超时时间为：{@code mTimeout}
     */
    private SimpleTask mTimeoutTask = new SimpleTask() {
        // The background step only sleeps 10 ms; the timeout itself happens in onFinish, once the
        // delayed task completes.
        @Override
        public void doInBackground() {
            try {
                if (Thread.interrupted() == false) {
                    Thread.sleep(10);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish(boolean canceled) {
            // A task cancelled through cancelTimeout must not report a timeout; otherwise
            // doTimeout marks the request as timed out and reports error 1100.
            if (canceled == false) {
                doTimeout();
            }
        }
    };

    /**
     * @param taskName         请求任务名称，名称可自定义，也可使用JacJni.xxx_xxx接口名称
     * @param rListener        网络请求结果监听器，请求完成后，通过该监听器返回
     * @param tListener        请求需要调用的实际方法监听器，请求完成后，通过{@code ResponseListener}返回结果
     * @see ResponseListener
     */
    public RequestBuilder(String taskName, ResponseListener rListener, OnRequestListener tListener) {
        // Debug mode comes from the shared preference "LITTLE"; when it or CommonUtil.isDebug() is
        // set, 1002 errors carry the request name in their message.
        this.isDebugMode = MySharedPreference.getBoolean("LITTLE");
        // The creation time is added to the request name in every log line, so separate runs of
        // the same request can be told apart.
        this.mSubTag = String2TimeUtil.getCurrentTime();
        this.mRequestName = taskName;
        this.mRequestListener = tListener;
        this.mResponseListener = rListener;
        // Bound to the main looper whatever thread builds the request, so callbacks can touch the
        // UI.
        this.mHandler = new InternalHandler(Looper.getMainLooper());
    }

    /**
     * 执行请求方法。
     * <p>1. 检查，是否有必要执行该请求，若符合条件，向下执行，若不符合，拦截并返回错误
     * <p>2. 判断是否有必要使用缓存
     * <p>3. 网络请求，返回结果，并保存，可选
     *
     * @see RequestBuilder#doCheck()
     */
    @Override
    public void run() {

        // Order matters: the timer starts before any cache lookup or check, so the timeout covers
        // the whole request, including a slow onWork call.
        printLog("Request start.", null);

        //此处开始计时，超时无响应，将会强制结束本次请求
        this.beginTimeout();

        //发送消息：通知请求开始
        if (this.mResponseListener instanceof ResponseExtendListener) {
            // Only a ResponseExtendListener has onStart, so the start message is posted only for
            // that type; InternalHandler casts to it without checking.
            this.startRequest();
        }

        // 判断是否先使用缓存（USE_CACHE_ANYWAY 或 USE_CACHE_FIRST）
        if (this.isUseCache) {
            // Early cache use applies only to ANYWAY and FIRST; ON_FAIL is handled later, in
            // interceptError.
            if (this.mUseCacheType == RequestBuilder.USE_CACHE_ANYWAY
                    || this.mUseCacheType == RequestBuilder.USE_CACHE_FIRST) {
                printLog("use cache.", null);
                String cacheData = CacheManager.getInstance().
                        getCacheData(this.mRequestName);
                if (cacheData != null) {
                    printLog("cache is exist.", null);
                    if (this.mUseCacheType == RequestBuilder.USE_CACHE_ANYWAY) {
                        printLog("use cache anyway, return result.", null);
                        // An ANYWAY cache hit ends here without calling onWork, so the timer is
                        // cancelled first; otherwise it would post 1100 after the result.
                        this.cancelTimeout();
                        this.handleRequestResult(
                                RequestBuilder.MSG_REQUEST_DONE_USE_CACHE_ANYWAY,
                                cacheData);
                        return;
                    } else {
                        printLog("use cache first, execute server request.", null);
                        // FIRST posts the cached copy and carries on, and InternalHandler keeps
                        // the listeners alive for this message, so the caller gets
                        // onSuccess(cache, true) and then onSuccess(server, false).
                        this.handleRequestResult(
                                RequestBuilder.MSG_REQUEST_DONE_USE_CACHE_FIRST,
                                cacheData);
                    }
                } else {
                    printLog("cache is not exist. execute server request.", null);
                }
            }
        }

        //执行检测操作
        int checkResult = this.doCheck();
        // A nonzero code from doCheck (1000 or 1001) skips onWork entirely; interceptError may
        // still answer from an ON_FAIL cache.
        if (checkResult != 0) {
            this.interceptError(checkResult, null);
            return;
        }

        long realRequestStartTime = System.currentTimeMillis();

        printLog("Server request, Jni method called start.", null);

        //执行请求接口方法
        Object data = this.mRequestListener.onWork();

        long realRequestEndTime = System.currentTimeMillis();

        printLog("Server request, Jni method called finish, Time:" +
                this.calcTime(realRequestStartTime, realRequestEndTime), null);

        // If the timer already fired, doTimeout has already reported 1100 or an ON_FAIL cache
        // result, so this late result is dropped rather than delivered twice.
        if (this.isTimeout == true) {
            //该请求已经超时，直接返回
            return;
        }

        // A null return counts as an SDK failure; interceptError then reads the real code from
        // ClientSDK.JAC_GetLastError.
        if (data == null) {
            this.interceptError(1002, null);
        } else {

            // An Integer below zero is an error code from the call, for example -10, which later
            // triggers the login prompt; an Integer of zero or more counts as ordinary data.
            if (data instanceof Integer) {
                int number = Integer.parseInt(data.toString());
                if (number < 0) {
                    //拦截错误，返回错误码和错误消息
                    this.interceptError(1002, data);
                    //由于前面有判断缓存使用，此处返回数据不用再设置缓存
                    return;
                }
            }

            //取消超时监听
            this.cancelTimeout();

            //更新缓存
            String dataJson = JSON.toJSONString(data);
            // The JSON is stored in its raw form, before processOriginData runs, so cached data
            // and fresh data go through the same processing when they are delivered.
            if (isSaveData == true) {
                CacheManager.getInstance().setCacheData(this.mRequestName, dataJson);
            }
            this.handleRequestResult(RequestBuilder.MSG_REQUEST_DONE, dataJson);
        }
    }

    public String getRequestName() {
        return mRequestName;
    }

    /**
     * 设置本次请求使用缓存，默认使用USE_CACHE_ON_FAIL，调用后总会保存网络数据
     *
     * @param flag 是否使用缓存
     */
    public void setUseCache(boolean flag) {
        // isSaveData is set on every call, even with false, so any caller of this method has its
        // server results written to the cache.
        this.isUseCache = flag;
        this.isSaveData = true;

    }

    /**
     * 设置本次请求使用缓存方式
     *
     * @param useCacheType (必须值)    {@link RequestBuilder#USE_CACHE_ANYWAY}
     *                     USE_CACHE_ANYWAY    {@link RequestBuilder#USE_CACHE_FIRST}
     *                     USE_CACHE_FIRST   {@link RequestBuilder#USE_CACHE_ON_FAIL}
     *                     USE_CACHE_ON_FAIL
     */
    public void setUseCacheType(int useCacheType) {
        // The type is read only while isUseCache is true; without setUseCache(true) it has no
        // effect.
        this.mUseCacheType = useCacheType;
    }


    /**
     * 设置超时时间
     *
     * @param time 单位是：秒，最多精确到毫秒
     */
    public void setTimeout(float time) {
        // Seconds become milliseconds, cut to a whole number: 2.5 gives 2500 ms and 0.0015 gives 1
        // ms. A result of 0 or less makes beginTimeout skip the timer.
        this.mTimeout = (int) (time * 1000);
    }

    /**
     * 请求检测方法
     *
     * @return 若为0，表示检测正常，反之表示不正常
     */
    private int doCheck() {
        //通用检测，检测是否有网络，网络是否可用等
        //检测SDK是否初始化，若未初始化则继续调用初始化方法，尝试初始化
        if (JacJni.getInstance().isInitSdk() == false) {
            // One re-initialization is tried before the check gives up with 1000.
            printLog("General error:1000, retry init.", "E");
            JacJni.getInstance().initSdk();
            //若初始化还未成功，则报错
            if (JacJni.getInstance().isInitSdk() == false) {
                return 1000;
            }
        }

        //检测手机是否连接网络
        if (NetWorkUtil.isNetworkConnected() == false) {
            // This runs after the SDK check, so an uninitialized SDK reports 1000 even when there
            // is also no network.
            return 1001;
        }

        return 0;
    }

    /**
     * 通知UI界面准备开始
     */
    private void startRequest() {
        this.mHandler.obtainMessage(RequestBuilder.MSG_REQUEST_START)
                .sendToTarget();
    }

    /**
     * 请求结果处理
     *
     * @param resultMsg 请求类型 {@link RequestBuilder#MSG_REQUEST_DONE},
     *                  {@link RequestBuilder#MSG_REQUEST_DONE_USE_CACHE_ANYWAY},
     *                  {@link RequestBuilder#MSG_REQUEST_DONE_USE_CACHE_FIRST},
     *                  {@link RequestBuilder#MSG_REQUEST_DONE_USE_CACHE_ON_FAIL}
     * @param dataJson  数据转换成JSON
     */
    private void handleRequestResult(int resultMsg, String dataJson) {
        // Only an extended listener may transform the JSON; a plain ResponseListener gets the
        // string unchanged.
        if (this.mResponseListener instanceof ResponseExtendListener) {
            //转换数据
            try {
                long startTime = System.currentTimeMillis();
                // Every code other than MSG_REQUEST_DONE carries cached data, and the flag tells
                // processOriginData which source it is handling.
                boolean isCacheData =
                        resultMsg != RequestBuilder.MSG_REQUEST_DONE ? true : false;
                if (isCacheData == true) {
                    printLog("[Cache] processOriginData execute start.", null);
                } else {
                    printLog("[Server] processOriginData execute start", null);
                }
                dataJson = ((ResponseExtendListener) this.mResponseListener).processOriginData(
                        dataJson, isCacheData);
                if (isCacheData == true) {
                    printLog("[Cache] processOriginData execute finish, Time:" +
                            this.calcTime(startTime, System.currentTimeMillis()), null);
                } else {
                    printLog("[Server] processOriginData execute finish, Time:" +
                            this.calcTime(startTime, System.currentTimeMillis()), null);
                }
            } catch (Exception e) {
                printLog("Method processOriginData exception.", "E");
                // On failure the listener first gets error 1003, then the IllegalArgumentException
                // goes up to the caller, so no result message is posted for this data.
                this.mHandler.obtainMessage(1003,
                        null).sendToTarget();
                e.printStackTrace();
                throw new IllegalArgumentException("**Method processOriginData() Exception**");
            }
        }
        // The code becomes Message.what; InternalHandler maps codes 2 to 5 to onSuccess, with
        // msg.obj as the JSON string.
        mHandler.obtainMessage(resultMsg, dataJson).sendToTarget();
    }

    /**
     * 网络请求失败时的拦截错误
     * <p>当发生错误时，若设置使用缓存，则会使用缓存返回数据
     *
     * @param errorCode 错误码
     * @param object    jac结果返回对象
     */
    private void interceptError(int errorCode, Object object) {
        // isUnlogin blocks the ON_FAIL cache fallback, so a -10 (not logged in) error always
        // reaches the listener and can bring up the login dialog.
        boolean isUnlogin = false;
        switch (errorCode) {
            case 1000:
            case 1001:
                //拦截错误，SDK未初始化，网络不可用，不做处理，统一走mHandler
                printLog("General error:" + errorCode, "E");
                break;
            case 1002:
                //调用JNI方法错误，底层接口执行失败
                if (object == null) {
                    // With no return value, the real error comes from JAC_GetLastError. It is kept
                    // in mServerErrorCode because the handler reports this code for a 1002, not
                    // 1002 itself.
                    this.mServerErrorCode = ClientSDK.JAC_GetLastError();
                    if (this.mServerErrorCode == -10) {
                        isUnlogin = true;
                    }
                    printLog("Object is NULL, Error is:" + this.mServerErrorCode, "E");
                } else {
                    // Here object is the negative Integer from run; for example, -10 sets
                    // isUnlogin.
                    this.mServerErrorCode = Integer.parseInt(object.toString());
                    if (this.mServerErrorCode < 0) {
                        if (this.mServerErrorCode == -10) {
                            isUnlogin = true;
                        }
                        printLog("Result value < 0, Error is:" + this.mServerErrorCode, "E");
                    }
                }
                break;
            case 1100:
                //超时错误
                printLog("Request execute timeout(> 1 minute).", "E");
                break;
            default:
                printLog("##run switch default case.##", "E");
                break;
        }

        //设置缓存，且是默认缓存，则先命中缓存返回数据
        if (isUnlogin == false) {
            // The fallback covers every code, including 1000, 1001 and 1100, except a 1002 caused
            // by -10. It needs the cache enabled, the type set to ON_FAIL and a stored entry.
            if (this.isUseCache == true &&
                    this.mUseCacheType == RequestBuilder.USE_CACHE_ON_FAIL) {
                String cacheData = CacheManager.getInstance().getCacheData(this.mRequestName);
                if (cacheData != null) {
                    printLog("use cache on fail, cache is exist.", null);
                    this.handleRequestResult(
                            RequestBuilder.MSG_REQUEST_DONE_USE_CACHE_ON_FAIL, cacheData);
                    //使用缓存数据返回结果
                    return;
                }
            }
        }

        // The error code itself becomes Message.what, and object travels with it as msg.obj.
        this.mHandler.obtainMessage(errorCode, object).sendToTarget();
    }

    /**
     * 开始计时
     */
    private void beginTimeout() {
        // A timeout of zero or less posts no timer, so the request can wait indefinitely; the
        // start time is recorded either way for the closing log line.
        if (mTimeout > 0) {
            SimpleTask.postDelay(mTimeoutTask, mTimeout);
        }
        this.mRequestStartTime = System.currentTimeMillis();
    }

    /**
     * 停止计时
     */
    private void endTimeout() {
        this.mRequestEndTime = System.currentTimeMillis();
        printLog("Request finish, Time:" +
                this.calcTime(this.mRequestStartTime, this.mRequestEndTime), null);
    }

    /**
     * 超时执行
     */
    private void doTimeout() {
        // isTimeout is set before the error is reported, so run discards onWork's result if it
        // returns later.
        isTimeout = true;
        //清除消息队列，关闭任务
        this.cancelTimeout();
        this.interceptError(1100, null);
    }

    /**
     * 取消计时
     */
    private void cancelTimeout() {
        // The field is cleared after cancelling, so a second call skips the cancel step.
        SimpleTask.removeCallbacks(mTimeoutTask);
        if (mTimeoutTask != null) {
            mTimeoutTask.cancel();
            mTimeoutTask = null;
        }
    }

    /**
     * 请求完毕
     * <p>1. 请求结束回调
     * <p>2. 移除当前任务
     * <p>3. 移除执行回调
     */
    private void doRequestFinish() {
        // The handler calls this for closing messages. It logs the total time, removes the name so
        // RequestHandler accepts the request again, and drops the listeners.
        this.endTimeout();
        RequestHandler.removeRequest(this.mRequestName);
        this.releaseListener();
    }

    /**
     * 取消请求
     */
    private void doCancelRequest() {
        this.endTimeout();
        // Called only for the 1100 timeout message: RequestHandler cancels the stored Future with
        // interruption before removing the name.
        RequestHandler.cancelRequest(this.mRequestName);
        this.releaseListener();
    }

    /**
     * 计算方法执行时间
     */
    private String calcTime(long start, long end) {

        // The elapsed milliseconds are split into units, and only minutes, seconds and
        // milliseconds are printed; for example, 65,250 ms gives "1m5s250ss".
        long diff = end - start;//这样得到的差值是毫秒级别
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff / (1000 * 60 * 60) - days * 24);
        long minutes = (diff / (1000 * 60) - days * 24 * 60 - hours * 60);
        long seconds = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60
                - minutes * 60);
        long millis = (diff - days * 24 * 60 * 60 * 1000 - hours * 60 * 60
                * 1000 - minutes * 60 * 1000 - seconds * 1000);

        String time = minutes + "m" + seconds + "s" + millis + "ss";

        return time;
    }

    /**
     * 打印日志
     */
    private void printLog(String log, String level) {
        // Level "E" logs through MyLog.e with an [Error] prefix; any other value, including null,
        // logs as verbose.
        if (TextUtils.equals(level, "E")) {
            MyLog.e(TAG, "[Error][" + this.mRequestName + "_" + this.mSubTag + "] " + log);
        } else {
            MyLog.v(TAG, "[" + this.mRequestName + "_" + this.mSubTag + "] " + log);
        }
    }

    /**
     * 释放监听器
     */
    private void releaseListener() {
        // After this, InternalHandler returns early for any queued message of this request.
        this.mResponseListener = null;
        this.mRequestListener = null;
    }

    /**
     * 回调接口[网络请求，并返回结果]
     *
     * @param <T>
     */

    public interface OnRequestListener<T> {
        /**
         * Runs on the pool thread. Returning null or a negative Integer signals failure; any other
         * value is turned into JSON with fastjson.
         */
        T onWork();
    }


    /**
     * Runs on the main looper. It drops callbacks for screens that are closed, dispatches by
     * Message.what, and then ends the request unless more messages are due.
     */
    private class InternalHandler extends Handler {
        InternalHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            //监听器已释放，说明本次请求已结束
            if (mResponseListener == null || mResponseListener.getClass() == null) {
                // The listeners are null after doRequestFinish or doCancelRequest, so stale
                // messages are dropped here.
                return;
            }

            // 若请求的响应类所在的Activity已关闭，那么这里响应回调不要再执行
            //每次执行前都需要确认上次请求的Activity是否finish，若处于finish状态则不执行回调
            boolean isExecuteCallback = true;

            Activity activity = null;
            Class clz = mResponseListener.getClass();
            // The liveness check uses the class that encloses the listener's class. A top-level
            // listener class has no enclosing class, so its callbacks always run.
            Class outerClass = clz.getEnclosingClass();
            if (outerClass != null) {
                //外部类是DeviceFragment时，以JVMainActivity的状态为准
                final String enclosingClassName = outerClass.getSimpleName();
                // Listeners declared inside a DeviceFragment depend on the state of
                // JVMainActivity.
                if (enclosingClassName.contains("DeviceFragment")) {
                    activity = ActivityManager.getInstance().getActivityByClass(JVMainActivity.class);
                    // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check
                    // isFinishing alone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            isExecuteCallback = false;
                        }
                    } else {
                        if (activity == null || activity.isFinishing()) {
                            isExecuteCallback = false;
                        }
                    }

                }
                // An enclosing Activity whose name does not start with Base or Root is looked up
                // by its class, and the instance found is also used by the login dialog check
                // below.
                if (!enclosingClassName.startsWith("Base") && !enclosingClassName.startsWith("Root") && enclosingClassName.endsWith("Activity")) {
                    activity = ActivityManager.getInstance().getActivityByClass(outerClass);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            isExecuteCallback = false;
                        }
                    } else {
                        if (activity == null || activity.isFinishing()) {
                            isExecuteCallback = false;
                        }
                    }
                }
            }

            if (isExecuteCallback == true) {
                switch (msg.what) {
                    case RequestBuilder.MSG_REQUEST_START:
                        //使用扩展监听器
                        ((ResponseExtendListener) mResponseListener).onStart();
                        break;
                    case RequestBuilder.MSG_REQUEST_DONE:
                    case RequestBuilder.MSG_REQUEST_DONE_USE_CACHE_ANYWAY:
                    case RequestBuilder.MSG_REQUEST_DONE_USE_CACHE_FIRST:
                    case RequestBuilder.MSG_REQUEST_DONE_USE_CACHE_ON_FAIL:
                        boolean isDataCache;
                        // Every success code other than MSG_REQUEST_DONE carries cached data.
                        if (msg.what != RequestBuilder.MSG_REQUEST_DONE) {
                            isDataCache = true;
                        } else {
                            isDataCache = false;
                        }
                        mResponseListener.onSuccess((String) msg.obj, isDataCache);
                        break;
                    case 1000:
                    case 1001:
                    case 1003:
                    case 1100:
                        // These fixed codes get their message from Error.getErrorMsg, keyed by the
                        // code itself.
                        mResponseListener.onError(msg.what, Error.getErrorMsg(msg.what));
                        break;
                    case 1002:
                        // For a 1002 the listener gets mServerErrorCode rather than 1002. In debug
                        // mode the text reads "C_[name]  -10_" followed by the message for -10.
                        if (isDebugMode == true || CommonUtil.isDebug() == true) {
                            StringBuffer errorMsg = new StringBuffer();
                            errorMsg.append("C_[");
                            errorMsg.append(mRequestName);
                            errorMsg.append("]  ");
                            errorMsg.append(mServerErrorCode);
                            errorMsg.append("_");
                            errorMsg.append(Error.getErrorMsg(mServerErrorCode));
                            mResponseListener.onError(mServerErrorCode, errorMsg.toString());
                        } else {
                            mResponseListener.onError(mServerErrorCode, Error.getErrorMsg(mServerErrorCode));
                        }
                        //此处为检测用户登录情况，若登录失效，弹出重新登录提示
                        if (mServerErrorCode == -10) {
                            // The dialog appears only if the user is logged in, the current
                            // Activity is not finishing, and it is the same Activity found from
                            // the listener's enclosing class; it is then cast to RootActivity.
                            boolean isLogin = JacJni.getInstance().isLogin();
                            Activity currentActivity = ActivityManager.getInstance().currentActivity();
                            if (isLogin == true && currentActivity != null && currentActivity.isFinishing() == false && activity != null) {
                                if (activity == currentActivity) {
                                    ((RootActivity) currentActivity).createLoginDialog();
                                }
                            }
                        }

                        break;
                    default:
                        break;
                }
            } else {
                // This branch runs only when an enclosing class was found, so outerClass is not
                // null here.
                printLog("outer class[" + outerClass.getSimpleName() + "]isFinishing, not execute callback.", "E");
            }

            // The start message never ends the request.
            if (msg.what == RequestBuilder.MSG_REQUEST_START) {
                //准备开始该请求，此时不释放本次请求的内存
                return;
            } else {
                //释放本次请求所占内存
                if (msg.what == 1100) {
                    // A 1100 message cancels the running Future. A timeout answered from the
                    // ON_FAIL cache arrives as code 4 instead, and the request finishes normally.
                    doCancelRequest();
                } else if (msg.what != RequestBuilder.MSG_REQUEST_DONE_USE_CACHE_FIRST) {
                    // MSG_REQUEST_DONE_USE_CACHE_FIRST leaves the request open for the server
                    // result; every other message finishes it, even when the callback was skipped.
                    doRequestFinish();
                }
            }
        }
    }
}
