/*
 * Follows a cold start from the launcher intent. LaunchActivity hands off to SplashActivity, which
 * waits about a second before starting MainActivity. On a first install MainActivity opens the
 * guide, starts OkHttpTcpService, and fetches the banners, the server clock offset and the upgrade
 * check from the test server. The test then checks that a banner tap opens WebViewActivity for the
 * page on screen, even after the adapter gets fewer banners, and that the login button goes to
 * LoginHelper. setUp starts logged out, and tearDown restores the server's default banners and
 * clock for later tests.
 */
package com.cyvolio.mojingou.ui.page.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.banner.BannerAdapter;
import com.cyvolio.mojingou.service.OkHttpTcpService;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.session.SessionManager;
import com.cyvolio.mojingou.standin.StandInServer;
import com.cyvolio.mojingou.ui.page.launch.GuideActivity;
import com.cyvolio.mojingou.ui.page.launch.LaunchActivity;
import com.cyvolio.mojingou.ui.page.launch.SplashActivity;
import com.cyvolio.mojingou.ui.page.login.LoginHelper;
import com.cyvolio.mojingou.ui.page.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.evvozo.gold.vo.proto.HomePage;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Endpoint key for the upgrade check; a change in the identity of its last form shows that a
     * check was sent.
     */
    private static final String UPGRADE = "game-web-findgolddog/app/upgrade/upgradeInfo.htm";

    @Before
    public void setUp() {
        TestSupport.server();
        SessionManager.getInstance().setLoggedIn(false);
    }

    @After
    public void tearDown() {
        // Puts back the server's default three banners and a zero clock offset, which this test
        // changes.
        TestSupport.server().setBanners("黄金行情", "新手指南", "邀请好友");
        TestSupport.server().setClockOffset(0);
    }

    /** Launching the launcher activity reaches MainActivity with its banners from the stand-in server. */
    @Test
    public void launcherReachesMainWithItsBanners() throws Exception {
        StandInServer server = TestSupport.server();
        // Sets the server clock one hour ahead, so the offset stored by the app should be close to
        // 3,600,000 ms.
        server.setClockOffset(3_600_000L);
        // Four banners instead of the default three, so reaching a count of 4 proves fresh data
        // arrived.
        server.setBanners("一", "二", "三", "四");
        Object upgradeBefore = server.getLastFields(UPGRADE);
        Application app = RuntimeEnvironment.getApplication();

        // Resolving the package's launch intent ties the test to the manifest's launcher entry,
        // not to a class picked by the test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        Intent splashIntent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // Nothing has started at 900 ms, but something has after 200 ms more (1,100 ms in all), so
        // the splash delay lies between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent mainIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // first install: the guide
        assertEquals(GuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The service is started through the application, so it is read from the application's
        // shadow, not the activity's.
        assertEquals(OkHttpTcpService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        ViewPager pager = main.findViewById(R.id.bannerPager);
        BannerAdapter adapter = (BannerAdapter) pager.getAdapter();
        // banners, the clock offset and the (quiet) update question all reach the server and come back
        TestSupport.idleUntil(() -> adapter.getCount() == 4
                && Math.abs(AppPrefs.getServerTimeOffset() - 3_600_000L) < 10_000L
                && server.getLastFields(UPGRADE) != upgradeBefore);

        // Item 2 is the third banner, titled 三; switching without smooth scroll moves at once, and
        // the idle lets the pager lay out.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        clickPageOnScreen(pager);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/banner2.htm", web.getStringExtra("url"));
        assertEquals("三", web.getStringExtra("title"));

        // fewer banners come in while the page stays on screen: a tap still opens that page's banner
        adapter.setBanners(Collections.singletonList(HomePage.Banner.newBuilder().setTitle("一")
                .setUrl(server.baseUrl() + "page/banner0.htm").setImage(server.baseUrl() + "img/banner0.png").build()));
        clickPageOnScreen(pager);
        assertEquals(server.baseUrl() + "page/banner2.htm", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // log-in is offered through LoginHelper
        Thread.sleep(550); // AppUtils.isRepeatedClick
        main.findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginHelper.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * ViewPager keeps neighbouring pages as children, so only the child whose left edge equals
     * scrollX is on screen. For example, with 480-pixel pages and item 2 current, scrollX is 960
     * and only the child at left 960 is clicked.
     */
    private static void clickPageOnScreen(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) { // the page on screen
                pager.getChildAt(i).performClick();
            }
        }
    }
}
