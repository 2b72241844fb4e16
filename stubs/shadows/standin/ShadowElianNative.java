package standin;

import com.mediatek.elian.ElianNative;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The air between the smart-link sender (com.mediatek.elian.ElianNative, a plain stand-in in
 * stubs/java) and the simulated cameras of {@link CameraNet}: once the sender starts, the cameras
 * waiting for their Wi-Fi hear the network's name and password and join it.
 */
@Implements(ElianNative.class)
public class ShadowElianNative {

    @RealObject
    private ElianNative mReal;

    @Implementation
    protected int StartSmartConnection(String ssid, String password, String custom, byte authMode) {
        int result = reflector(ElianReflector.class, mReal).StartSmartConnection(ssid, password, custom, authMode);
        if (result == 0) {
            CameraNet.get().joinWifi(ssid, password);
        }
        return result;
    }

    @ForType(ElianNative.class)
    interface ElianReflector {
        @Direct
        int StartSmartConnection(String ssid, String password, String custom, byte authMode);
    }
}
