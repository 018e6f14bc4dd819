/*
 * Tests the second registration step, which is built from an intent that carries the SMS code
 * typed in step one and the phone. A password that fails the format rule, or two passwords that
 * differ, must be refused on the device, and the register endpoint's last form must stay the same
 * object. A valid, matching pair is posted with the MD5 of the password and the code from the
 * intent. The server's code error then leaves no user for the phone, no token, and the step still
 * open.
 */
package com.cyvolio.mojingou.ui.page.login;

import static com.cyvolio.mojingou.ui.page.login.FoundPassword1ActivityTest.click;
import static com.cyvolio.mojingou.ui.page.login.LoginActivityTest.md5;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.EditText;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Register2ActivityTest {

    /**
     * Endpoint key for getLastFields, which returns the last form the test server received on the
     * register call.
     */
    private static final String REGISTER = "gold/user/register.htm";

    /** A bad password and two passwords that differ are refused with their messages and nothing is sent; the server's refusal is shown. */
    @Test
    public void refusals() throws Exception {
        StandInServer server = TestSupport.server();
        String phone = "13800004101";
        Register2Activity step2 = Robolectric.buildActivity(Register2Activity.class,
                Register2Activity.newIntent(Robolectric.buildActivity(Activity.class).get(), "123456", phone)).setup().get();
        EditText password1 = step2.findViewById(R.id.editPasswrod1);
        EditText password2 = step2.findViewById(R.id.editPasswrod2);
        // Snapshot taken before any tap, so the later assertSame can prove by identity that no
        // register request replaced it.
        Object lastRegister = server.getLastFields(REGISTER);

        // "12345678" is all digits, so it fails the digit-and-letter rule before the two fields
        // are ever compared.
        password1.setText("12345678");
        password2.setText("12345678");
        click(step2, R.id.btnRegister);
        assertEquals("请输入6到15位数字和字母组合密码！", ShadowToast.getTextOfLatestToast());
        // Both values pass the format rule on their own but differ by one trailing digit, so only
        // the match check can refuse them.
        password1.setText("gold1234");
        password2.setText("gold12345");
        click(step2, R.id.btnRegister);
        assertEquals("密码1和密码2不相同！", ShadowToast.getTextOfLatestToast());
        // Gives a request, had one been sent asynchronously, time to reach the server before the
        // identity check.
        Thread.sleep(300);
        assertSame(lastRegister, server.getLastFields(REGISTER));

        // no code was sent to this phone: the server refuses 123456
        password2.setText("gold1234");
        click(step2, R.id.btnRegister);
        TestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The password travels as its MD5 hash, and the code is the one passed to newIntent, not
        // anything typed on this screen.
        assertEquals(md5("gold1234"), server.getLastFields(REGISTER).get("password"));
        assertEquals("123456", server.getLastFields(REGISTER).get("code"));
        // A refused code must create nothing: no user for the phone and no stored token.
        assertNull(server.getUsers().get(phone));
        assertNull(AppPrefs.getToken());
        assertFalse(step2.isFinishing());
    }
}
