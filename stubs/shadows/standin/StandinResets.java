package standin;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import org.robolectric.annotation.Resetter;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Puts the stand-ins back between tests: Robolectric resets its own shadows after each test, but
 * calls the @Resetter methods of shadows named in robolectric.properties ("shadows=") only through
 * a ShadowProvider. This one (registered in META-INF/services) runs them; it adds no shadow.
 */
public class StandinResets implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        Properties config = new Properties();
        try (InputStream in = StandinResets.class.getResourceAsStream("/robolectric.properties")) {
            config.load(in);
            for (String name : config.getProperty("shadows", "").split(",")) {
                if (name.trim().isEmpty()) {
                    continue;
                }
                for (Method m : Class.forName(name.trim()).getDeclaredMethods()) {
                    if (m.isAnnotationPresent(Resetter.class)) {
                        m.invoke(null);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in reset failed", e);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
