/*
 * Registers the play module's provider with the LocalRouter under the name "play" when the
 * application logic is created, and keeps the first instance created in a static field for
 * getInstance.
 */
package com.dratelor.play.modularization;

import com.spinytech.macore.MaApplication;
import com.spinytech.macore.multiprocess.BaseApplicationLogic;
import com.spinytech.macore.router.LocalRouter;

public class PlayApplicationLogic extends BaseApplicationLogic{

    private static PlayApplicationLogic mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first onCreate sets the instance; later instances still register the provider
        // but are not returned by getInstance.
        if (mInstance == null) {
            mInstance = this;
        }
        initProvider();
        initLogic();
    }

    private void initProvider() {
        LocalRouter.getInstance(mApplication).registerProvider("play", new PlayProvider());
    }

    private void initLogic() {
    }

    public MaApplication getApplication() {
        return mApplication;
    }

    public static PlayApplicationLogic getInstance() {
        return mInstance;
    }
}
