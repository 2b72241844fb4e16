package com.dratelor.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.consts.AppConsts;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class CrashTest {

    /** Lets everything but the exit the crash handler asks for, which it records. */
    static class NoExit extends SecurityManager {
        volatile Integer status;

        /**
         * Allows everything else, including setting the manager back to null in the finally block.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        /**
         * Throwing stops the exit, so the JVM running the tests keeps going.
         */
        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit");
        }
    }

    /**
     * SecurityManager is deprecated for removal; newer JDKs refuse setSecurityManager unless
     * started with java.security.manager=allow.
     */
    @SuppressWarnings("removal")
    @Test
    public void crashIsLoggedAndTheAppEnds() throws Exception {
        Screens.start();
        File log = new File(AppConsts.LOG_PATH, Crash.CRASH_LOG_NAME);
        // Removes any old log so the report read below is from this run.
        log.delete();
        NoExit noExit = new NoExit();
        System.setSecurityManager(noExit);
        try {
            // The exception is thrown on its own thread, so it is uncaught there and reaches the
            // crash handler rather than JUnit.
            Thread t = new Thread(() -> {
                throw new IllegalStateException("camera list broke");
            });
            t.start();
            t.join();
        } finally {
            // Puts back normal exits for the tests that follow.
            System.setSecurityManager(null);
        }
        String report = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(report, report.contains("[CrashHandler]") && report.contains("IllegalStateException: camera list broke"));
        assertEquals(Integer.valueOf(0), noExit.status);
    }
}
