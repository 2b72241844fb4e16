/*
 * Stand-in for ShareSDK (cn.sharesdk, MobSDK's own repository), which no registry serves: one
 * sharing platform. A plain stand-in: share() sends nothing and reports the share as done to the
 * PlatformActionListener (onComplete) on the main thread. isClientValid() tells whether the
 * platform's own app is installed on the phone.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    /** The action code reported to the listener for a share. */
    private static final int ACTION_SHARE = 9;

    private final String mName;
    private final String mClientPackage;
    private volatile Context mContext;
    private PlatformActionListener mListener;
    private boolean mSsoDisabled;

    Platform(String name, String clientPackage) {
        mName = name;
        mClientPackage = clientPackage;
    }

    void setContext(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public String getName() {
        return mName;
    }

    /**
     * true when the platform's app is installed; false without it, or before the platform was
     * got with a Context.
     */
    public boolean isClientValid() {
        Context context = mContext;
        if (context == null || mClientPackage == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(mClientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * disable true: share through the web page instead of the platform's app (single sign-on).
     */
    public void SSOSetting(boolean disable) {
        // Only stored, and share() never reads it. In ShareSDK, true switches to web authorization
        // instead of the platform's app.
        mSsoDisabled = disable;
    }

    public void share(final ShareParams params) {
        final PlatformActionListener listener = mListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Platform.this, ACTION_SHARE, params.toMap());
            }
        });
    }

    public static class ShareParams {
        private final HashMap<String, Object> mParams = new HashMap<String, Object>();

        public ShareParams() {
        }

        public void setShareType(int shareType) {
            mParams.put("shareType", shareType);
        }

        public void setTitle(String title) {
            mParams.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            mParams.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            mParams.put("url", url);
        }

        public void setText(String text) {
            mParams.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            mParams.put("imageUrl", imageUrl);
        }

        HashMap<String, Object> toMap() {
            return new HashMap<String, Object>(mParams);
        }
    }
}
