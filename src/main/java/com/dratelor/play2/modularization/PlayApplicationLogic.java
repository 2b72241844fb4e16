/*
 * Application logic for the play module: onCreate registers a PlayProvider under the name "play2"
 * with the LocalRouter and records the first instance in a static field for getInstance.
 */
package com.dratelor.play2.modularization;

import com.dratelor.base.play.IHandlerLikeNotify;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.multiprocess.BaseApplicationLogic;
import com.spinytech.macore.router.LocalRouter;

import java.lang.ref.WeakReference;

public class PlayApplicationLogic extends BaseApplicationLogic {

    private WeakReference<IHandlerLikeNotify> mNotifyWeakReference;
    private static PlayApplicationLogic mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first created instance is kept; getInstance returns null until onCreate has
        // run.
        if(mInstance == null) {
            mInstance = this;
        }
        initProvider();
        initLogic();
    }

    private void initProvider() {
        LocalRouter.getInstance(mApplication).registerProvider("play2", new PlayProvider());
    }

    private void initLogic() {
    }

    public static PlayApplicationLogic getInstance() {
        return mInstance;
    }

    public MaApplication getApplication() {
        return mApplication;
    }
}
