package standin;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's side of Fresco's native-library loader: a phone unpacks the app's .so
 * files into ApplicationInfo.nativeLibraryDir, which the Robolectric host does not have. Nothing
 * is unpacked here; a library is loaded from the JVM's library path if it is there, and a
 * missing one fails as it would on a device without it.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    /**
     * Unlike SoLoader's, init sets up no search paths.
     */
    @Implementation
    protected static void init(Context context, int flags) {
    }

    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
    }

    @Implementation
    protected static boolean loadLibrary(String shortName) {
        System.loadLibrary(shortName);
        return true;
    }
}
