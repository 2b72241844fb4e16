/*
 * Stand-in for the ModularizationArchitecture router library (com.spinytech.macore), which no
 * registry serves: the router of this process. Modules register their providers by name; route()
 * finds the provider and its action and runs it: a synchronous action on the caller's thread, an
 * asynchronous one on a worker thread (its RouterResponse waits for it). An unknown provider or
 * action answers with code 1 (the code the callers treat as failure) and a message.
 */
package com.spinytech.macore.router;

import android.content.Context;
import android.util.Log;

import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.MaProvider;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class LocalRouter {
    private static final String TAG = "LocalRouter";
    static final int CODE_ERROR = 1;

    private static LocalRouter sInstance;

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "LocalRouter-" + mCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private final MaApplication mApplication;
    private final HashMap<String, MaProvider> mProviders = new HashMap<String, MaProvider>();

    private LocalRouter(MaApplication application) {
        mApplication = application;
    }

    /**
     * The router of this process. A new application instance (a restarted app) gets a new router,
     * so providers registered by an earlier instance are not reused.
     */
    public static synchronized LocalRouter getInstance(MaApplication application) {
        if (sInstance == null || (application != null && sInstance.mApplication != application)) {
            sInstance = new LocalRouter(application);
        }
        return sInstance;
    }

    public void registerProvider(String providerName, MaProvider provider) {
        synchronized (mProviders) {
            mProviders.put(providerName, provider);
        }
    }

    public RouterResponse route(Context context, RouterRequest request) throws Exception {
        final Context ctx = context != null ? context
                : (request.getContext() != null ? request.getContext() : mApplication);
        final String providerName = request.getProvider();
        final String actionName = request.getAction();
        MaProvider provider;
        synchronized (mProviders) {
            provider = mProviders.get(providerName);
        }
        if (provider == null) {
            return error("Provider '" + providerName + "' is not registered");
        }
        final MaAction action = provider.findAction(actionName);
        if (action == null) {
            return error("Provider '" + providerName + "' has no action '" + actionName + "'");
        }
        final HashMap<String, String> params = new HashMap<String, String>(request.getData());
        if (!action.isAsync(ctx, params)) {
            return new RouterResponse(action.invoke(ctx, params));
        }
        FutureTask<MaActionResult> task = new FutureTask<MaActionResult>(new Callable<MaActionResult>() {
            @Override
            public MaActionResult call() throws Exception {
                try {
                    return action.invoke(ctx, params);
                } catch (RuntimeException | Error e) {
                    // Also logged here: many callers never read the response.
                    Log.e(TAG, providerName + "/" + actionName + " failed", e);
                    throw e;
                }
            }
        });
        sExecutor.execute(task);
        return new RouterResponse(task);
    }

    private static RouterResponse error(String message) {
        Log.w(TAG, message);
        return new RouterResponse(new MaActionResult.Builder().code(CODE_ERROR).msg(message).build());
    }
}
