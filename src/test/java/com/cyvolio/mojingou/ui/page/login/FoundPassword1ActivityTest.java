package com.cyvolio.mojingou.ui.page.login;

import static com.cyvolio.mojingou.ui.page.login.LoginActivityTest.md5;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.network.error.NetWorkResponseException;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.standin.StandInServer;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FoundPassword1ActivityTest {

    private static final String SEND_SMS = "gold/system/sendSMS.htm";
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // These lists are static and outlive a test, so they are cleared to make the size and
        // index checks below count only this test's reports.
        CrashReport.getCaughtExceptions().clear();
        CrashReport.getSceneTags().clear();
    }

    /** From the login screen: SMS code (type 2), code checked, new password twice (forgetPassword); the login screen says so. */
    @Test
    public void recoverFromLoginScreen() throws Exception {
        String phone = "13800005001";
        server.addUser(phone, md5("oldGold1"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btnFindPassword);
        ShadowActivity.IntentForResult toStep1 = shadowOf(login).getNextStartedActivityForResult();
        FoundPassword1Activity step1 = Robolectric.buildActivity(FoundPassword1Activity.class, toStep1.intent).setup().get();
        assertEquals("找回密码", ((TextView) step1.findViewById(R.id.titleBarText)).getText().toString());

        ((EditText) step1.findViewById(R.id.editPhoneNumber)).setText(phone);
        click(step1, R.id.textGetVerificationCode);
        TextView getCode = step1.findViewById(R.id.textGetVerificationCode);
        // Waiting for "60s" also gives the SMS request time to reach the server before its fields
        // are read.
        TestSupport.idleUntil(() -> "60s".equals(getCode.getText().toString()));
        assertEquals("2", server.getLastFields(SEND_SMS).get("smsType"));
        assertFalse(getCode.isEnabled());
        ((EditText) step1.findViewById(R.id.editVerificationCode)).setText(server.getSmsCode(phone));
        click(step1, R.id.btnSubmitPhone);
        ShadowActivity.IntentForResult[] toStep2 = {null};
        TestSupport.idleUntil(() -> (toStep2[0] = shadowOf(step1).getNextStartedActivityForResult()) != null);
        // The verified phone is saved in AppPrefs before step 2 starts.
        assertEquals(phone, AppPrefs.getUserPhone());

        FoundPassword2Activity step2 = Robolectric.buildActivity(FoundPassword2Activity.class, toStep2[0].intent).setup().get();
        ((EditText) step2.findViewById(R.id.editPasswrod1)).setText("newGold2");
        ((EditText) step2.findViewById(R.id.editPasswrod2)).setText("newGold2");
        // Without the wait, the click could fall inside the repeated-click window opened by
        // earlier clicks and be ignored.
        Thread.sleep(550); // AppUtils.isRepeatedClick
        click(step2, R.id.btnRegister);
        TestSupport.idleUntil(step2::isFinishing);
        // Step 2 finishes with 21 once forgetPassword succeeds, and the server now holds the MD5
        // of the new password for this phone.
        assertEquals(21, shadowOf(step2).getResultCode());
        assertEquals(md5("newGold2"), server.getUsers().get(phone));

        // Step 1 passes 21 on to its own caller and finishes. The login screen then only toasts
        // and stays open, whereas after registration it closes.
        shadowOf(step1).receiveResult(toStep2[0].intent, 21, null);
        assertEquals(21, shadowOf(step1).getResultCode());
        assertTrue(step1.isFinishing());
        shadowOf(login).receiveResult(toStep1.intent, 21, null);
        assertEquals("找回密码成功，请登录！", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /** An unregistered phone gets no code and no countdown, a wrong code goes no further; both are reported with their scenes. */
    @Test
    public void refusalsAreReported() throws Exception {
        FoundPassword1Activity step1 = Robolectric.buildActivity(FoundPassword1Activity.class).setup().get();
        EditText editPhone = step1.findViewById(R.id.editPhoneNumber);
        editPhone.setText("13800005002");
        click(step1, R.id.textGetVerificationCode);
        // The server refuses the unregistered phone with code 404. The button keeps its text, so
        // no countdown started.
        TestSupport.idleUntil(() -> CrashReport.getCaughtExceptions().size() == 1);
        assertEquals("404", ((NetWorkResponseException) CrashReport.getCaughtExceptions().get(0)).getCode());
        assertTrue(CrashReport.getSceneTags().contains(44497));
        assertEquals("获取验证码", ((TextView) step1.findViewById(R.id.textGetVerificationCode)).getText().toString());

        String phone = "13800005003";
        server.addUser(phone, md5("oldGold3"));
        editPhone.setText(phone);
        click(step1, R.id.textGetVerificationCode);
        TestSupport.idleUntil(() -> server.getSmsCode(phone) != null);
        ((EditText) step1.findViewById(R.id.editVerificationCode)).setText("0000");
        click(step1, R.id.btnSubmitPhone);
        TestSupport.idleUntil(() -> CrashReport.getCaughtExceptions().size() == 2);
        assertEquals("403", ((NetWorkResponseException) CrashReport.getCaughtExceptions().get(1)).getCode());
        assertTrue(CrashReport.getSceneTags().contains(44046));
        assertNull(shadowOf(step1).getNextStartedActivityForResult());
    }

    /**
     * Package-private and static so LoginActivityTest and Register1ActivityTest can import it for
     * their clicks.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debouncing re-enables clicks on the next loop
    }
}
