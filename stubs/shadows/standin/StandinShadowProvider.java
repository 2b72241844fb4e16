package standin;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.annotation.Resetter;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Has Robolectric call the stand-ins' @Resetter methods after each test, as the provider its
 * annotation processor generates does for built-in shadows (robolectric.properties only installs
 * the shadows). Registered in stubs/data/META-INF/services.
 */
public class StandinShadowProvider implements ShadowProvider {

    /** The stand-ins whose @Resetter methods bring them back to their settings files. */
    private static final Class<?>[] STANDINS = {ShadowClientSDK.class, ShadowJni.class};

    @Override
    public void reset(ClassTracker classTracker) {
        for (Class<?> standin : STANDINS) {
            for (Method m : standin.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Resetter.class)) {
                    try {
                        m.invoke(null);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /**
     * Unlike Robolectric's generated providers, this one names no packages and maps no shadows.
     */
    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
