/*
 * Tests WebViewActivity and related screens on Robolectric's WebView shadow, which records loaded
 * URLs and history but renders nothing. It covers the title taken from the intent and set by the
 * page, jsReload going back to the first URL, and back press walking the history or finishing at
 * once on a whitelisted page. It also covers the offline load of the fail page and its reload
 * link, the open-account screen's extra query parameters and its close page sending ReloadEvent,
 * and WebViewDialog. setOnline and visit set the shadow's network state and history directly.
 */
package com.cyvolio.mojingou.ui.page.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.config.LoadFailPage;
import com.cyvolio.mojingou.config.UrlWhitelist;
import com.cyvolio.mojingou.event.RxBus;
import com.cyvolio.mojingou.event.holder.ReloadEvent;
import com.cyvolio.mojingou.widget.webview.BaseWebViewClient;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Base URL of the test server, read fresh for each test.
     */
    private String base;

    @Before
    public void setUp() {
        base = TestSupport.server().baseUrl();
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.titleBarText)).getText().toString();
    }

    /**
     * Makes the active network a Wi-Fi network whose state and connected flag both follow the
     * argument; the state lasts until changed again.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, online));
    }

    /** The pages as the WebView would load them and keep them in its history. */
    private static void visit(Activity activity, String loaded, String next) {
        shadowOf(webView(activity)).pushEntryToHistory(loaded);
        webView(activity).loadUrl(next);
        shadowOf(webView(activity)).pushEntryToHistory(next);
    }

    private WebViewActivity open(String title, String url) {
        return Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), title, url)).setup().get();
    }

    /** A titled page from its intent; the page renames it and reloads itself. */
    @Test
    public void showsTitledPageThatRetitlesAndReloads() {
        WebViewActivity activity = open("关于我们", base + "page/about.htm");
        assertEquals("关于我们", title(activity));
        assertEquals(base + "page/about.htm", shadowOf(webView(activity)).getLastLoadedUrl());

        activity.setTitleText("帮助中心");
        assertEquals("帮助中心", title(activity));
        webView(activity).loadUrl(base + "page/other.htm");
        // jsReload loads the intent's URL again, not the last one loaded: other.htm is replaced by
        // about.htm.
        activity.jsReload();
        assertEquals(base + "page/about.htm", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    /** Back goes through the history, a whitelisted page closes at once, offline shows the retry page. */
    @Test
    public void backWhitelistAndLoadFailRules() throws Exception {
        WebViewActivity activity = open("a", base + "page/first.htm");
        visit(activity, base + "page/first.htm", base + "page/second.htm");
        // With two history entries, the first back calls goBack and keeps the screen open; the
        // second back finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // The current page carries ?tab=2 and still counts as whitelisted, so the test expects the
        // query to be ignored when matching.
        UrlWhitelist.getInstance().addUrl(base + "page/home.htm");
        activity = open("b", base + "page/start.htm");
        visit(activity, base + "page/start.htm", base + "page/home.htm?tab=2");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // A whitelisted page finishes without calling goBack, even though there is history to go
        // back through.
        assertEquals(0, shadowOf(webView(activity)).getGoBackInvocations());

        // Going offline before the screen is built makes its very first load the fail page instead
        // of news.htm.
        setOnline(false);
        activity = open("c", base + "page/news.htm");
        WebView view = webView(activity);
        assertEquals(LoadFailPage.loadFailUrl, shadowOf(view).getLastLoadedUrl());
        // The bundled fail page must link to RELOAD_URL, because that link is what the web client
        // intercepts.
        try (InputStream in = activity.getAssets().open("html/loadfail.html")) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("href=\"" + BaseWebViewClient.RELOAD_URL));
        }
        setOnline(true);
        // Once back online, intercepting the reload link returns true and loads the original news
        // URL again.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, BaseWebViewClient.RELOAD_URL));
        assertEquals(base + "page/news.htm", shadowOf(view).getLastLoadedUrl());
    }

    /** The open-account screen adds the app's parameters to the server's pages only, and the close page ends it with a reload. */
    @Test
    public void openAccountAddsParametersAndClosesOnClosePage() {
        Context app = RuntimeEnvironment.getApplication();
        WebViewOpenAccountActivity activity = Robolectric.buildActivity(WebViewOpenAccountActivity.class,
                WebViewOpenAccountActivity.newIntent(app, "开户", base + "page/open.htm?step=1")).setup().get();
        String loaded = shadowOf(webView(activity)).getLastLoadedUrl();
        // The page URL already has a query, so the app's parameters are joined with an ampersand
        // after step=1.
        assertTrue(loaded, loaded.startsWith(base + "page/open.htm?step=1&"));
        assertTrue(loaded, loaded.contains("appVersion=") && loaded.contains("appType=") && loaded.contains("deviceID="));

        // Collects every ReloadEvent so the test can count them.
        List<ReloadEvent> reloads = new ArrayList<>();
        RxBus.getInstance().toObservable(ReloadEvent.class).subscribe(reloads::add);
        WebView view = webView(activity);
        // A page that is not the close page leaves the screen open and sends no event.
        shadowOf(view).getWebViewClient().onPageStarted(view, base + "page/open.htm?step=2", null);
        TestSupport.idleUntil(() -> true);
        assertFalse(activity.isFinishing());
        assertTrue(reloads.isEmpty());
        // The close page ends the screen and sends exactly one ReloadEvent.
        shadowOf(view).getWebViewClient().onPageStarted(view, base + "gold/virtualexchange/account/close.htm?r=1", null);
        TestSupport.idleUntil(() -> reloads.size() == 1);
        assertTrue(activity.isFinishing());
    }

    /** WebViewDialog loads its page in a dialog that its close button dismisses. */
    @Test
    public void dialogShowsPageAndClosesWithButton() {
        Activity activity = open("d", base + "page/d.htm");
        // The dialog is built on an open WebViewActivity, which serves as its context.
        WebViewDialog dialog = new WebViewDialog.Builder(activity).setUrl(base + "page/notice.htm").create();
        dialog.show();
        assertEquals(base + "page/notice.htm", shadowOf((WebView) dialog.findViewById(R.id.webView)).getLastLoadedUrl());
        dialog.findViewById(R.id.imageClose).performClick();
        assertFalse(dialog.isShowing());
    }
}
