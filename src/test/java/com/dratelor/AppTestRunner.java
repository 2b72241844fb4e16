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
 * sandbox load that package like the app's own classes. After each test it calls the @Resetter
 * methods of the configured shadows (the stand-ins), which Robolectric calls only for its own.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder b =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
                new ArrayList<>(b.instrumentedPackages), b.instrumentedClasses, b.classesToNotAcquire,
                b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
                b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                return name.startsWith("sun.bob.") || super.shouldAcquire(name);
            }
        };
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
