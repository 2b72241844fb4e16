package com.dratelor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.modularization.MainApplicationLogic;

import org.greenrobot.eventbus.EventBus;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Resetter;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host. Robolectric leaves every "sun." class to the JVM, but the month
 * calendar the playback screens inflate lives in sun.bob.mcalendarview: this runner lets the
 * sandbox load that package like the app's own classes. Robolectric runs the @Resetter methods of
 * its own shadows only: before each test this runner runs those of the configured stand-ins. Each
 * test starts like a fresh install in a new process: the app's logic (MainApplicationLogic) and
 * settings store (MySharedPreference) are made anew on the test's application, and the event bus
 * holds no screens of earlier tests.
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
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        clear(sandbox.bootstrappedClass(EventBus.class).getDeclaredField("defaultInstance"));
        clear(sandbox.bootstrappedClass(MySharedPreference.class).getDeclaredField("sPreferences"));
        clear(sandbox.bootstrappedClass(MainApplicationLogic.class).getDeclaredField("mInstance"));
        super.beforeTest(sandbox, method, bootstrappedMethod);
        Config config = ((RobolectricFrameworkMethod) method).getConfiguration().get(Config.class);
        for (Class<?> shadow : config.shadows()) {
            for (Method m : sandbox.bootstrappedClass(shadow).getDeclaredMethods()) {
                if (m.isAnnotationPresent(Resetter.class)) {
                    m.setAccessible(true);
                    m.invoke(null);
                }
            }
        }
    }

    private static void clear(Field staticField) throws IllegalAccessException {
        staticField.setAccessible(true);
        staticField.set(null, null);
    }
}
