package com.cyvolio.mojingou.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.cyvolio.account.info.AccountInfo2;
import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.network.error.NetWorkResponseException;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.standin.StandInServer;
import com.cyvolio.mojingou.ui.page.login.LoginActivity;
import com.cyvolio.tool.utils.Md5Util;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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

    /** Job 18: a refused log-in is reported with the screen's scene tag, the server's code and message, and the phone. */
    @Test
    public void refusedLoginIsReportedWithCodeAndMessage() {
        StandInServer server = TestSupport.server();
        server.addUser("13900018401", Md5Util.md5("right123"));
        AppPrefs.setUserPhone("13900018401");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.editPhoneNumber)).setText("13900018401");
        ((EditText) screen.findViewById(R.id.editPassword)).setText("wrong123");
        screen.findViewById(R.id.btnLogin).performClick();
        TestSupport.idleUntil(() -> !CrashReport.getCaughtExceptions().isEmpty());

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList(44348), CrashReport.getSceneTags());
        assertEquals("{phone=13900018401, code=402, msg=手机号或密码错误}", CrashReport.getUserData().toString());
        NetWorkResponseException reported = (NetWorkResponseException) CrashReport.getCaughtExceptions().get(0);
        assertEquals(Arrays.asList(44348, "402"), Arrays.asList(reported.getPid(), reported.getCode()));
    }

    /** Start-up keys reports by device id; exceptions keep their scene, and the phone only when known. */
    @Test
    public void initScenesAndExceptions() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(AccountInfo2.getDeviceId(app), CrashReport.getUserId());
        assertFalse(CrashReport.isDevelopmentDevice());

        IllegalStateException first = new IllegalStateException("offline");
        CrashReporter.reportExceptionWithScene(first, 44046);
        assertTrue(CrashReport.getUserData().isEmpty());
        AppPrefs.setUserPhone("13900018402");
        RuntimeException second = new RuntimeException("parse");
        CrashReporter.reportExceptionWithScene(second, 44497);
        CrashReporter.reportException(first);
        CrashReporter.logError("socket closed");

        assertEquals(Arrays.asList(44046, 44497), CrashReport.getSceneTags());
        assertEquals(Collections.singletonMap("phone", "13900018402"), CrashReport.getUserData());
        assertEquals(Arrays.asList(first, second, first), CrashReport.getCaughtExceptions());
        assertEquals("E/BuglyLog: socket closed", BuglyLog.getLines().get(BuglyLog.getLines().size() - 1));
    }
}
