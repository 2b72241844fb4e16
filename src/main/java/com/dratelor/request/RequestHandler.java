/*
 * Stops any two RequestBuilders with the same name from running at once, and submits each request
 * to the inherited thread pool. On submission the name goes into mRequestNameList and its Future
 * into mRequestFutureMap. RequestBuilder calls removeRequest when it finishes and cancelRequest on
 * a timeout; both free the name for the next call. cancelAllRequest cancels every Future still
 * tracked.
 */
package com.dratelor.request;

import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SuperCommonUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class RequestHandler extends BackgroundHandler {
    /**
     * 请求列表
     * <p>防止同一请求重复访问，可出现并行请求，但是不允许出现同一请求并行，出现则忽略。
     */
    static List<String> mRequestNameList = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Holds one Future per request name, which cancelRequest uses to stop a running task.
     */
    static ConcurrentHashMap<String, Future> mRequestFutureMap = new ConcurrentHashMap<>();

    public static boolean checkRequestTaskIsExecuting(String taskName) {
        return mRequestNameList.contains(taskName);
    }

    public static Future execute(RequestBuilder request) {
        Future future = null;
        String requestName = request.getRequestName();
        boolean isNew;
        // contains and add run together under the list's own lock, so two threads submitting the
        // same name cannot both get through.
        synchronized (mRequestNameList) {
            isNew = mRequestNameList.contains(requestName) == false && mRequestNameList.add(requestName);
        }
        if (isNew) {
            try {
                future = mThreadPool.submit(request);
                mRequestFutureMap.put(requestName, future);
            } catch (RejectedExecutionException e) {
                SuperCommonUtils.printError("JV_THREAD", e);
            }
        } else {
            MyLog.e("JacJni", "[" + requestName + "] same task is executing, ignore.");
        }
        // Returns null when a request with this name is already running or the pool rejected the
        // task.
        return future;
    }

    public static void removeRequest(String name) {
        RequestHandler.mRequestNameList.remove(name);
        RequestHandler.mRequestFutureMap.remove(name);
    }

    public static boolean cancelRequest(String name) {
        boolean result = false;
        Future future = RequestHandler.mRequestFutureMap.get(name);
        if (future != null) {
            // cancel(true) interrupts the worker thread; a Future that is already finished or
            // cancelled is only logged.
            if (future.isCancelled() == false && future.isDone() == false) {
                result = future.cancel(true);
                MyLog.v("JacJni", "request name:" + name + ", try cancel, result:" + result);
            } else {
                MyLog.v("JacJni", "request name:" + name + ", has done or cancelled.");
            }
        }
        // The name is removed even when no Future exists or the cancel failed.
        RequestHandler.removeRequest(name);
        return result;
    }

    public static void cancelAllRequest() {
        if (RequestHandler.mRequestFutureMap == null || RequestHandler.mRequestFutureMap.size() == 0) {
            MyLog.v("JacJni", "##cancel tasks, no tasks are executing.##");
        } else {
            // keySet is a live view of the map; the iterator of a ConcurrentHashMap tolerates the
            // removals that cancelRequest makes during the loop.
            Set<String> mRequestTaskNames = ((AbstractMap) RequestHandler.mRequestFutureMap).keySet();
            MyLog.v("JacJni", "//----cancel tasks start----");
            for (String name : mRequestTaskNames) {
                RequestHandler.cancelRequest(name);
            }
            MyLog.v("JacJni", "//----cancel tasks end------");
        }
    }
}
