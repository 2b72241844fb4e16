package com.dratelor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Resetter;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import standin.MessageServer;
import standin.WebServer;

/**
 * Robolectric as the app's host. Robolectric leaves every "sun." class to the JVM, but the month
 * calendar the playback screens inflate lives in sun.bob.mcalendarview: this runner lets the
 * sandbox load that package like the app's own classes. Robolectric runs the @Resetter methods of
 * its own shadows only: before each test this runner runs those of the configured stand-ins. Each
 * test starts, as a new process does, with an event bus that holds no screens of earlier tests.
 * It also starts the vendor web server stand-in (standin.WebServer, one per JVM, shared with the
 * sandbox) and gives each test a fresh store.
 */
public class AppTestRunner extends RobolectricTestRunner {

    /**
     * Runs for each test class this runner hosts.
     */
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            WebServer.start();
        } catch (Exception e) {
            // A server that fails to start fails the test class here, before any test runs.
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder b =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        // Copies every setting of the default configuration and changes only which classes the
        // sandbox loads itself.
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
                new ArrayList<>(b.instrumentedPackages), b.instrumentedClasses, b.classesToNotAcquire,
                b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
                b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                if (name.startsWith("standin.WebServer") || name.startsWith("standin.MessageServer")) {
                    return false;
                }
                // Loading sun.bob.* in the sandbox lets the calendar's Android calls reach the
                // shadowed framework.
                return name.startsWith("sun.bob.") || super.shouldAcquire(name);
            }
        };
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The EventBus class of the sandbox, not the runner's, holds the bus the app uses; nulling
        // its default instance makes the next getDefault() build an empty one.
        Field bus = sandbox.bootstrappedClass(EventBus.class).getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        MessageServer.reset();
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // Only the shadows named in @Config are reset; the cast expects the method objects
        // Robolectric hands its runners.
        Config config = ((RobolectricFrameworkMethod) method).getConfiguration().get(Config.class);
        for (Class<?> shadow : config.shadows()) {
            // The reset methods are taken from the sandbox's copy of each shadow, whose statics
            // are the ones the tests use.
            for (Method m : sandbox.bootstrappedClass(shadow).getDeclaredMethods()) {
                if (m.isAnnotationPresent(Resetter.class)) {
                    m.setAccessible(true);
                    m.invoke(null);
                }
            }
        }
    }
}
