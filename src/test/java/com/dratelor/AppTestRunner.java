package com.dratelor;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Resetter;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric as the app's host. Robolectric leaves every "sun." class to the JVM, but the month
 * calendar the playback screens inflate lives in sun.bob.mcalendarview: this runner lets the
 * sandbox load that package like the app's own classes. Each test class runs in a sandbox of its
 * own. After each test it calls the @Resetter methods of the configured shadows (the stand-ins),
 * which Robolectric calls only for its own.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new AppConfiguration(new InstrumentationConfiguration.Builder(
                super.createClassLoaderConfig(method)), method.getDeclaringClass());
    }

    /**
     * Also keyed by the test class: each test class gets a sandbox of its own, as each start of
     * the app gets a process of its own, so that the app's statics (first Application, first
     * preferences) do not carry over from other classes' tests.
     */
    private static final class AppConfiguration extends InstrumentationConfiguration {
        private final Class<?> testClass;

        AppConfiguration(InstrumentationConfiguration.Builder b, Class<?> testClass) {
            super(b.classNameTranslations, b.interceptedMethods, new ArrayList<>(b.instrumentedPackages),
                    b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire,
                    b.classesToNotInstrument, b.packagesToNotInstrument, b.classesToNotInstrumentRegex);
            this.testClass = testClass;
        }

        @Override
        public boolean shouldAcquire(String name) {
            return name.startsWith("sun.bob.") || super.shouldAcquire(name);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof AppConfiguration && ((AppConfiguration) o).testClass == testClass && super.equals(o);
        }

        @Override
        public int hashCode() {
            return 31 * super.hashCode() + testClass.hashCode();
        }
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        ClassLoader sandbox = bootstrappedMethod.getDeclaringClass().getClassLoader();
        Config config = ((RobolectricFrameworkMethod) method).getConfiguration().get(Config.class);
        try {
            for (Class<?> shadow : config.shadows()) {
                for (Method m : sandbox.loadClass(shadow.getName()).getMethods()) {
                    if (m.isAnnotationPresent(Resetter.class)) {
                        m.invoke(null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
