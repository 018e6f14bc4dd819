/*
 * Tests registration from the login screen through Register1Activity and Register2Activity, plus
 * the bind-phone variant of step 1. The smsType extra chooses the variant: "0" registers and "1"
 * binds a phone. The 60-second countdown runs on RxJava's computation scheduler, which setUp swaps
 * for a TestScheduler and tearDown restores. tick moves that clock and then idles the main looper,
 * so each asserted label is exact. Results travel back by hand with receiveResult: step 2 finishes
 * with 20, then step 1 and the login screen pass 20 on and finish.
 */
package com.cyvolio.mojingou.ui.page.login;

import static com.cyvolio.mojingou.ui.page.login.FoundPassword1ActivityTest.click;
import static com.cyvolio.mojingou.ui.page.login.LoginActivityTest.md5;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Register1ActivityTest {

    private static final String SEND_SMS = "gold/system/sendSMS.htm";
    private static final String VERIFY = "gold/system/verifySMSCode.htm";
    private StandInServer server;
    /** Register1's countdown ticks on the computation scheduler: this one is moved by hand. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        server = TestSupport.server();
        CrashReport.getCaughtExceptions().clear();
        CrashReport.getSceneTags().clear();
        // Set before any activity is built, so the countdown subscribes on this clock rather than
        // the real one.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so other test classes are not left on a clock nobody
        // advances.
        RxJavaPlugins.reset();
    }

    /** From the login screen: SMS code with a 60 s countdown, code checked, password twice, registered, back through login with 20. */
    @Test
    public void registerFromLoginScreen() throws Exception {
        String phone = "13800004001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btnGoToRegister);
        ShadowActivity.IntentForResult toStep1 = shadowOf(login).getNextStartedActivityForResult();
        // The login screen opens step 1 in registration mode, type "0", which is also sent with
        // the SMS request.
        assertEquals("0", toStep1.intent.getStringExtra("smsType"));
        Register1Activity step1 = Robolectric.buildActivity(Register1Activity.class, toStep1.intent).setup().get();
        assertEquals("注册", ((TextView) step1.findViewById(R.id.titleBarText)).getText().toString());

        ((EditText) step1.findViewById(R.id.editPhoneNumber)).setText(phone);
        TextView getCode = step1.findViewById(R.id.textGetVerificationCode);
        click(step1, R.id.textGetVerificationCode);
        // tick(0) runs whatever is already due without moving time. It returns true so it can sit
        // inside the polled condition until the answer has set "60s".
        TestSupport.idleUntil(() -> tick(0) && "60s".equals(getCode.getText().toString()));
        assertEquals("0", server.getLastFields(SEND_SMS).get("smsType"));
        assertFalse(getCode.isEnabled());
        tick(1);
        // One second on gives 59s: the label counts down from 60.
        assertEquals("59s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        // 59 more seconds, 60 in all, end the countdown: the original text comes back and the
        // button is enabled again.
        tick(59);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        ((EditText) step1.findViewById(R.id.editVerificationCode)).setText(server.getSmsCode(phone));
        click(step1, R.id.btnSubmitPhone);
        ShadowActivity.IntentForResult[] toStep2 = {null};
        TestSupport.idleUntil(() -> (toStep2[0] = shadowOf(step1).getNextStartedActivityForResult()) != null);
        Register2Activity step2 = Robolectric.buildActivity(Register2Activity.class, toStep2[0].intent).setup().get();
        ((EditText) step2.findViewById(R.id.editPasswrod1)).setText("newGold99");
        ((EditText) step2.findViewById(R.id.editPasswrod2)).setText("newGold99");
        click(step2, R.id.btnRegister);
        TestSupport.idleUntil(step2::isFinishing);

        // Registration also logs the user in, so the server maps the stored token to the new
        // phone.
        assertEquals(20, shadowOf(step2).getResultCode());
        assertEquals(md5("newGold99"), server.getUsers().get(phone));
        assertEquals(phone, server.getTokens().get(AppPrefs.getToken()));
        // Each step passes 20 on to its caller and finishes. Unlike the password recovery result,
        // this one makes the login screen finish too and show the login toast.
        shadowOf(step1).receiveResult(toStep2[0].intent, 20, null);
        assertEquals(20, shadowOf(step1).getResultCode());
        assertTrue(step1.isFinishing());
        shadowOf(login).receiveResult(toStep1.intent, 20, null);
        assertEquals(20, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
    }

    /** Step 1 refuses a bad phone (nothing sent), a registered phone (server's message, no countdown) and a wrong code (reported). */
    @Test
    public void step1Refusals() throws Exception {
        String phone = "13800004002";
        server.addUser("13800004003", md5("taken123"));
        Register1Activity step1 = Robolectric.buildActivity(Register1Activity.class,
                Register1Activity.newIntent(Robolectric.buildActivity(Activity.class).get(), "0")).setup().get();
        EditText editPhone = step1.findViewById(R.id.editPhoneNumber);
        TextView getCode = step1.findViewById(R.id.textGetVerificationCode);
        // Kept by reference so assertSame shows that the ten-digit phone sent no SMS request.
        Object lastSms = server.getLastFields(SEND_SMS);

        // Ten digits fails the local phone check.
        editPhone.setText("1380000400");
        click(step1, R.id.textGetVerificationCode);
        assertEquals("手机号码不正确,请重新输入", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertSame(lastSms, server.getLastFields(SEND_SMS));

        editPhone.setText("13800004003");
        click(step1, R.id.textGetVerificationCode);
        TestSupport.idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // The clock is not moved, only due work is run. The label keeping its text shows that no
        // countdown started.
        tick(0);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(CrashReport.getSceneTags().contains(44497));

        editPhone.setText(phone);
        click(step1, R.id.textGetVerificationCode);
        TestSupport.idleUntil(() -> server.getSmsCode(phone) != null);
        // Picks a six-digit code sure to differ from the one the server sent.
        String wrong = server.getSmsCode(phone).equals("000000") ? "111111" : "000000";
        ((EditText) step1.findViewById(R.id.editVerificationCode)).setText(wrong);
        click(step1, R.id.btnSubmitPhone);
        TestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(wrong, server.getLastFields(VERIFY).get("code"));
        NetWorkResponseException reported = (NetWorkResponseException) CrashReport.getCaughtExceptions()
                .get(CrashReport.getCaughtExceptions().size() - 1);
        assertEquals("403", reported.getCode());
        assertTrue(CrashReport.getSceneTags().contains(44343));
        // No step 2 is started after a refused code.
        assertNull(shadowOf(step1).getNextStartedActivityForResult());
    }

    /** smsType 1 binds a phone: its own title and button, and the SMS is asked with type 1. */
    @Test
    public void bindPhoneTitleAndSmsType() {
        String phone = "13800004004";
        Register1Activity step1 = Robolectric.buildActivity(Register1Activity.class,
                Register1Activity.newIntent(Robolectric.buildActivity(Activity.class).get(), "1")).setup().get();
        assertEquals("绑定手机号", ((TextView) step1.findViewById(R.id.titleBarText)).getText().toString());
        assertEquals("立即绑定", ((TextView) step1.findViewById(R.id.btnSubmitPhone)).getText().toString());
        ((EditText) step1.findViewById(R.id.editPhoneNumber)).setText(phone);
        click(step1, R.id.textGetVerificationCode);
        TestSupport.idleUntil(() -> server.getSmsCode(phone) != null);
        // Type 1 from the intent reaches the SMS request.
        assertEquals("1", server.getLastFields(SEND_SMS).get("smsType"));
    }

    private boolean tick(int seconds) {
        // Runs every timer task due within the added seconds, then idles the main looper so
        // anything they posted there runs before the next check.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }
}
