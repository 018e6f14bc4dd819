/*
 * Tests Xunlei sign-in started from LoginActivity, which runs through three activities. The login
 * screen starts XunLeiLoginHelper for a result, and the helper starts XunLeiWebViewActivity with
 * the sign-in page. The JSON the page passes to jsMethod decides the outcome, which becomes final
 * once the page moves on. Robolectric does not launch started activities, so signIn builds each
 * one from the recorded intent and hands results back by hand. Each test then reads what the app
 * did: store the phone, open Register1 for phone binding, or show the failure toast.
 */
package com.cyvolio.mojingou.ui.page.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.ui.page.webview.XunLeiWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XunLeiLoginHelperTest {

    /**
     * Rebuilt before every test, so activities started by one test are never seen by another.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        // Called only to set up the test server; its return value is not needed here.
        TestSupport.server();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Xunlei sign-in from the login screen: the page says the account has a bound phone (15); the phone is stored. */
    @Test
    public void boundPhoneIsStored() {
        // isBindPhone 1 with status 1 puts the phone number in data, and that value is what must
        // end up in AppPrefs.
        signIn("{\"status\":1,\"message\":\"授权成功\",\"isBindPhone\":1,\"data\":\"13800006001\"}");
        assertEquals("13800006001", AppPrefs.getUserPhone());
    }

    /** Unbound (14) opens phone binding (Register1 with smsType 1); failure (13) shows its message. */
    @Test
    public void unboundOpensBindingAndFailureSaysSo() {
        // With isBindPhone 0 the data field holds an OAuth code instead of a phone, and the login
        // screen starts Register1 for a result instead of storing anything.
        signIn("{\"status\":1,\"message\":\"未绑定手机\",\"isBindPhone\":0,\"data\":\"oauth-code-7\"}");
        ShadowActivity.IntentForResult binding = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(Register1Activity.class.getName(), binding.intent.getComponent().getClassName());
        assertEquals("1", binding.intent.getStringExtra("smsType"));
        // An empty string, not null, is what AppPrefs returns when no phone has been stored.
        assertEquals("", AppPrefs.getUserPhone());

        // Status 0 fails whatever its message says; the toast shows the app's own failure text,
        // not the page's message.
        signIn("{\"status\":0,\"message\":\"用户取消授权\",\"isBindPhone\":0,\"data\":\"\"}");
        assertEquals("迅雷授权登录失败", ShadowToast.getTextOfLatestToast());
        // A failure starts no further activity, so the queue of started-for-result intents is
        // empty.
        assertEquals(null, shadowOf(login).getNextStartedActivityForResult());

        // backing out of the sign-in page (no result data) fails too
        ShadowToast.reset();
        login.findViewById(R.id.btnXunLeiLogin).performClick();
        XunLeiLoginHelper helper = Robolectric.buildActivity(XunLeiLoginHelper.class,
                shadowOf(login).getNextStartedActivityForResult().intent).setup().get();
        // RESULT_CANCELED with null data is what the helper gets when the user leaves the sign-in
        // page without a result.
        shadowOf(helper).receiveResult(shadowOf(helper).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("迅雷授权登录失败", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the login screen's Xunlei button, plays the sign-in page's part (jsMethod, then its next page starts), hands the result back. */
    private void signIn(String pageJson) {
        login.findViewById(R.id.btnXunLeiLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debouncing re-enables clicks on the next loop
        XunLeiLoginHelper helper = Robolectric.buildActivity(XunLeiLoginHelper.class,
                shadowOf(login).getNextStartedActivityForResult().intent).setup().get();
        // Setting up the helper starts the sign-in page for a result straight away, so the intent
        // is already queued.
        ShadowActivity.IntentForResult page = shadowOf(helper).getNextStartedActivityForResult();
        XunLeiWebViewActivity web = Robolectric.buildActivity(XunLeiWebViewActivity.class, page.intent).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        // The title extra proves the helper opened the Xunlei sign-in page and not some other web
        // page.
        assertEquals("迅雷授权", web.getIntent().getStringExtra("title"));

        // Delivers the page's JSON as the page's own call to jsMethod would; nothing is final yet.
        web.jsMethod(pageJson);
        // Starting the next page is what makes the web activity finish, carrying the result set by
        // jsMethod.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://127.0.0.1/oauth/xunlei/app.htm", null);
        assertTrue(web.isFinishing());
        // Forwards the web activity's own result code and intent to the helper, which acts on them
        // and finishes.
        shadowOf(helper).receiveResult(page.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        assertTrue(helper.isFinishing());
    }
}
