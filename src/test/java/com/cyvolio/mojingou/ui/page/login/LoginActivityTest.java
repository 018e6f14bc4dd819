package com.cyvolio.mojingou.ui.page.login;

import static com.cyvolio.mojingou.ui.page.login.FoundPassword1ActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;
import android.widget.EditText;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.network.ApiService;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.network.ResponseSubscriber;
import com.cyvolio.mojingou.network.error.NetWorkResponseException;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.session.SessionManager;
import com.cyvolio.mojingou.standin.StandInServer;
import com.cyvolio.mojingou.ui.page.webview.WebViewActivity;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String LOGIN = "gold/user/login.htm";
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // SessionManager is a singleton, so the logged-in flag is reset here; what ensureLogin
        // does depends on it.
        SessionManager.getInstance().setLoggedIn(false);
        CrashReport.getCaughtExceptions().clear();
        CrashReport.getSceneTags().clear();
    }

    static String md5(String s) throws Exception {
        // Signum 1 makes the digest a non-negative number, and %032x zero-pads it. So a digest
        // starting with byte 0x0f prints as "0f…" with all 32 hex digits instead of losing the
        // leading zero.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }

    /** The caller's LoginHelper.ensureLogin opens the login screen; good credentials log in and call back with 10. */
    @Test
    public void ensureLoginLogsInAndCallsBack() throws Exception {
        String phone = "13800003001";
        server.addUser(phone, md5("gold2024"));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        int[] result = {0};
        // Not logged in, so ensureLogin starts LoginHelper instead of calling back at once.
        LoginHelper.ensureLogin(caller, new LoginHelper.LoginCallback() {
            @Override
            public void onResult(int resultCode) {
                result[0] = resultCode;
            }
        });
        // The helper is built from the intent the caller started, and it in turn starts
        // LoginActivity for a result.
        LoginHelper helper = Robolectric.buildActivity(LoginHelper.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult forResult = shadowOf(helper).getNextStartedActivityForResult();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, forResult.intent).setup().get();

        ((EditText) login.findViewById(R.id.editPhoneNumber)).setText(phone);
        ((EditText) login.findViewById(R.id.editPassword)).setText("gold2024");
        login.findViewById(R.id.btnLogin).performClick();
        // The request runs asynchronously; the activity finishing is the sign it succeeded.
        TestSupport.idleUntil(login::isFinishing);

        assertEquals(10, shadowOf(login).getResultCode());
        assertEquals(phone, server.getLastFields(LOGIN).get("mobile"));
        assertEquals(md5("gold2024"), server.getLastFields(LOGIN).get("password"));
        String token = AppPrefs.getToken();
        assertEquals(phone, server.getTokens().get(token));
        String stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("token", "");
        // The raw preference must be non-empty and must not contain the token, so it is stored in
        // an encoded form that getToken reverses.
        assertFalse(stored.isEmpty() || stored.contains(token));
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());

        // Robolectric does not return results by itself; delivering 10 to the helper is what
        // triggers the callback.
        shadowOf(helper).receiveResult(forResult.intent, 10, null);
        assertEquals(10, result[0]);
        assertTrue(helper.isFinishing());
    }

    /** The session cookie that login sets goes back with the next call and reaches the web pages. */
    @Test
    public void loginSessionCookieReachesNextCallAndWebPages() throws Exception {
        String phone = "13800003003";
        server.addUser(phone, md5("gold2025"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editPhoneNumber)).setText(phone);
        ((EditText) login.findViewById(R.id.editPassword)).setText("gold2025");
        login.findViewById(R.id.btnLogin).performClick();
        TestSupport.idleUntil(login::isFinishing);

        Object[] got = {null};
        // getUserInfo is used only to see which cookie the client sends after login.
        ApiService.getInstance().getUserInfo(PostParaMap.getInitPostParaMap()).subscribe(new ResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                got[0] = o;
            }
        });
        TestSupport.idleUntil(() -> got[0] != null);
        String cookie = server.getLastCookie("gold/user/userInfo.htm");
        // The cookie is passed as the failure message so a missing or odd cookie shows up in the
        // report.
        assertTrue(String.valueOf(cookie), cookie != null && cookie.startsWith("JSESSIONID="));
        String session = cookie.substring("JSESSIONID=".length());
        // The server maps each web session id to a phone, so this ties the cookie to the user who
        // logged in.
        assertEquals(phone, server.getWebSessions().get(session));

        String page = server.baseUrl() + "page/account.htm";
        Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), "账户", page)).setup();
        // Setting up the web view activity must copy the session into CookieManager for the page's
        // URL.
        assertTrue(String.valueOf(CookieManager.getInstance().getCookie(page)).contains("JSESSIONID=" + session));
    }

    /** Bad phone and bad password are refused with their messages and nothing is sent; the server's refusal is shown and reported. */
    @Test
    public void refusals() throws Exception {
        String phone = "13800003002";
        server.addUser(phone, md5("right123"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText editPhone = login.findViewById(R.id.editPhoneNumber);
        EditText editPassword = login.findViewById(R.id.editPassword);
        // Kept by reference: assertSame below shows that the two local refusals sent no login
        // request.
        Object lastLogin = server.getLastFields(LOGIN);

        // Ten digits starting with 2 fails the local phone check.
        editPhone.setText("2380000300");
        editPassword.setText("right123");
        click(login, R.id.btnLogin);
        assertEquals("手机号码不正确，请重新输入！", ShadowToast.getTextOfLatestToast());
        editPhone.setText(phone);
        // Seven letters with no digit fails the rule of 6 to 15 characters with both digits and
        // letters.
        editPassword.setText("abcdefg");
        click(login, R.id.btnLogin);
        assertEquals("请输入6~15位包含数字和字母的密码！", ShadowToast.getTextOfLatestToast());
        // Gives a wrongly sent request time to reach the server before the assertSame check.
        Thread.sleep(300);
        assertSame(lastLogin, server.getLastFields(LOGIN));

        editPassword.setText("wrong123");
        click(login, R.id.btnLogin);
        // The server's 402 refusal is awaited through CrashReport. It is then checked for code,
        // message and scene tag, and the screen must stay open with no token stored.
        TestSupport.idleUntil(() -> !CrashReport.getCaughtExceptions().isEmpty());
        assertEquals(md5("wrong123"), server.getLastFields(LOGIN).get("password"));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        List<Throwable> reported = CrashReport.getCaughtExceptions();
        assertEquals("402", ((NetWorkResponseException) reported.get(0)).getCode());
        assertEquals("手机号或密码错误", ((NetWorkResponseException) reported.get(0)).getMsg());
        assertTrue(CrashReport.getSceneTags().contains(44348));
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
        assertNull(AppPrefs.getToken());
    }

    /** ensureLogin answers at once when logged in; forceLogin asks anyway; a login left without result calls nothing back. */
    @Test
    public void loginHelperBranches() {
        SessionManager.getInstance().setLoggedIn(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        int[] result = {0};
        LoginHelper.LoginCallback callback = new LoginHelper.LoginCallback() {
            @Override
            public void onResult(int resultCode) {
                result[0] = resultCode;
            }
        };
        LoginHelper.ensureLogin(caller, callback);
        // Already logged in: the callback gets 10 at once and no activity starts.
        assertEquals(10, result[0]);
        assertNull(shadowOf(caller).getNextStartedActivity());

        result[0] = 0;
        // forceLogin ignores the logged-in flag and goes through LoginHelper and LoginActivity
        // anyway.
        LoginHelper.forceLogin(caller, callback);
        LoginHelper helper = Robolectric.buildActivity(LoginHelper.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult forResult = shadowOf(helper).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // A cancelled login leaves the callback uncalled, so result stays 0, yet the helper still
        // finishes.
        shadowOf(helper).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, result[0]);
        assertTrue(helper.isFinishing());
    }
}
