/*
 * Exercises the WebViewClient that WebViewActivity installs on its WebView. Each test feeds a link
 * to shouldOverrideUrlLoading and reads the activity the click started, if any. setUp logs out and
 * clears the token before opening a test-server page, so every test starts logged out.
 */
package com.cyvolio.mojingou.widget.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.session.SessionManager;
import com.cyvolio.mojingou.standin.StandInServer;
import com.cyvolio.mojingou.ui.page.login.LoginHelper;
import com.cyvolio.mojingou.ui.page.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseWebViewClientTest {

    private StandInServer server;
    private WebViewActivity activity;
    private WebView view;
    private WebViewClient client;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // SessionManager is a singleton and the token is stored state, so both are reset here to
        // keep one test's log-in out of the next.
        SessionManager.getInstance().setLoggedIn(false);
        AppPrefs.setToken(null);
        activity = Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.newIntent(
                RuntimeEnvironment.getApplication(), "活动", server.baseUrl() + "page/event.htm")).setup().get();
        view = activity.findViewById(R.id.webView);
        // The client comes from the WebView's shadow, so tests call it directly instead of loading
        // pages.
        client = shadowOf(view).getWebViewClient();
    }

    private Intent click(String url) {
        // Requires that the client took the link. Returns the intent it started, or null when it
        // started none.
        assertTrue(url, client.shouldOverrideUrlLoading(view, url));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A tel: link on a page opens the dialer with its number. */
    @Test
    public void telLinkDials() {
        Intent dial = click("tel:4006001234");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4006001234", dial.getDataString());
    }

    /** copy, market and the unhandled schemes; the log-in links start LoginHelper while logged out. */
    @Test
    public void appLinksCopyOpenStoreAndAskForLogin() {
        // copy puts the rest of the path on the clipboard and starts nothing.
        assertNull(click("xunlei://copy/INVITE-77"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INVITE-77", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A market search link is expected to open as a details link for the same id.
        assertEquals("market://details?id=com.example.gold", click("market://search?q=com.example.gold").getDataString());
        // Other schemes and unknown paths are still taken but start nothing.
        assertNull(click("mqqapi://card/show"));
        assertNull(click("xunlei://unknown/path"));

        // While logged out, each of these is expected to start LoginHelper instead of its own
        // action.
        for (String link : new String[]{"xunlei://opennative/login", "xunlei://opennative/recharge",
                "xunlei://opennative/couponlist", "xunlei://opennative/membercodelist", "xunlei://share"}) {
            Intent login = click(link);
            assertEquals(link, LoginHelper.class.getName(), login.getComponent().getClassName());
        }
    }

    /** Logged in, share fetches the invite with the stored token and log-in links start nothing. */
    @Test
    public void shareFetchesInviteWhenLoggedIn() {
        // addUser returns the token that the share request below must carry.
        String token = server.addUser("13700008801", "e14fcd72fc01736928c70c08a0328de5");
        AppPrefs.setToken(token);
        SessionManager.getInstance().setLoggedIn(true);
        assertNull(click("xunlei://opennative/login"));
        assertNull(click("xunlei://opennative/recharge"));
        assertNull(click("xunlei://share"));
        // The invite request runs in the background, so the test idles until the server has it
        // with the stored token.
        TestSupport.idleUntil(() -> server.getLastFields("gold/system/invite.htm") != null
                && token.equals(server.getLastFields("gold/system/invite.htm").get("token")));
        assertEquals("1", server.getLastFields("gold/system/invite.htm").get("type"));
        // An ordinary https link is not taken, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.org/x.htm"));
    }
}
