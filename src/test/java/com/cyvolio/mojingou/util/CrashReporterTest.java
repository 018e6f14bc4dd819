/*
 * Checks what CrashReporter passes to the crash reporting library, read back from the library's
 * recorded scene tags, user data, caught exceptions and log lines. setUp starts the test server
 * and clears those recordings. The test checks that start-up set the user id to the device id. It
 * then reports exceptions before and after a phone number is saved, logs an error and finally
 * reports a network error. The asserts compare cumulative lists, so their order follows the order
 * of the calls.
 */
package com.cyvolio.mojingou.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyvolio.account.info.AccountInfo2;
import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.network.error.NetWorkResponseException;
import com.cyvolio.mojingou.session.AppPrefs;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    @Before
    public void setUp() {
        TestSupport.server();
        CrashReport.getSceneTags().clear();
        CrashReport.getUserData().clear();
        CrashReport.getCaughtExceptions().clear();
    }

    /**
     * Start-up keys reports by device id; exceptions keep their scene, the phone only when known,
     * network errors their code and message; errors reach the log.
     */
    @Test
    public void initScenesNetworkErrorsAndExceptions() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(AccountInfo2.getDeviceId(app), CrashReport.getUserId());

        IllegalStateException first = new IllegalStateException("offline");
        // No phone is stored yet, so this report must add no user data.
        CrashReporter.reportExceptionWithScene(first, 44046);
        assertTrue(CrashReport.getUserData().isEmpty());
        // Once a phone is saved, later reports attach it under the key phone.
        AppPrefs.setUserPhone("13900018402");
        RuntimeException second = new RuntimeException("parse");
        CrashReporter.reportExceptionWithScene(second, 44497);
        // reportException adds the exception but no scene tag, so the tag list keeps two entries
        // while the exception list gets a third.
        CrashReporter.reportException(first);
        CrashReporter.logError("socket closed");

        assertEquals(Arrays.asList(44046, 44497), CrashReport.getSceneTags());
        assertEquals(Collections.singletonMap("phone", "13900018402"), CrashReport.getUserData());
        assertEquals(Arrays.asList(first, second, first), CrashReport.getCaughtExceptions());
        // Only the end of the last log line is checked, so any prefix that logError adds is
        // accepted.
        assertTrue(BuglyLog.getLines().get(BuglyLog.getLines().size() - 1).endsWith("socket closed"));

        // A network error adds its scene tag and adds code and msg to the user data after phone,
        // in the order the expected string shows. It is recorded as a NetWorkResponseException at
        // index 3 that carries the scene as pid and the code.
        CrashReporter.reportNetworkError(44348, "402", "手机号或密码错误");
        assertEquals(Arrays.asList(44046, 44497, 44348), CrashReport.getSceneTags());
        assertEquals("{phone=13900018402, code=402, msg=手机号或密码错误}", CrashReport.getUserData().toString());
        NetWorkResponseException reported = (NetWorkResponseException) CrashReport.getCaughtExceptions().get(3);
        assertEquals(Arrays.asList(44348, "402"), Arrays.asList(reported.getPid(), reported.getCode()));
    }
}
