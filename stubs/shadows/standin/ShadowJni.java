package standin;

import android.content.Context;

import com.dratelor.Jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native camera SDK (com.dratelor.Jni) under Robolectric: the simulated cameras
 * of {@link CameraNet}, reached on this machine. Replies come back as the native library's
 * callbacks would, through base.play.PlayLibCallback.onJniNotify(what, arg1, arg2, obj).
 */
@Implements(Jni.class)
public class ShadowJni {

    @Implementation
    protected static boolean init(Context context, String logPath, String cachePath, int region) {
        return true;
    }

    /** The library version the app expects (ConfigUtil.CLOUD_VERSION). */
    @Implementation
    protected static String getVersion() {
        return "1.0.0";
    }

    /** The library takes a packet size that fits an Ethernet frame. */
    @Implementation
    protected static boolean setMTU(int mtu) {
        if (mtu <= 0 || mtu > 1500) {
            return false;
        }
        CameraNet.get().mtu = mtu;
        return true;
    }

    @Implementation
    protected static void octSetMtu(int mtu) {
        if (mtu > 0 && mtu <= 1500) {
            CameraNet.get().octMtu = mtu;
        }
    }
}
