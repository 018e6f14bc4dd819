/*
 * Checks that CookieStoreJar keeps cookies through the application Context. Each step uses a new
 * jar, so what the last jar returns can only come from what earlier jars stored. The second
 * response replaces JSESSIONID and expires promo. A later load from another path on the same host
 * should then hold only the newer session and uid, with HttpOnly kept, and another host gets
 * nothing.
 */
package com.cyvolio.mojingou.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class CookieStoreJarTest {

    /**
     * Maps name to value in a TreeMap, so the comparison ignores cookie order.
     */
    private static Map<String, String> byName(List<Cookie> cookies) {
        Map<String, String> map = new TreeMap<>();
        for (Cookie cookie : cookies) {
            map.put(cookie.name(), cookie.value());
        }
        return map;
    }

    /** Cookies a response sets are sent again by a new jar (they outlive the store); expired ones are dropped. */
    @Test
    public void cookiesOutliveTheStoreAndExpiredOnesAreDropped() {
        Context context = RuntimeEnvironment.getApplication();
        HttpUrl login = HttpUrl.parse("http://gold.example.test/gold/user/login.htm");
        new CookieStoreJar(context).saveFromResponse(login, Arrays.asList(
                Cookie.parse(login, "JSESSIONID=s1; Path=/; HttpOnly"),
                Cookie.parse(login, "uid=7; Path=/; Max-Age=3600"),
                Cookie.parse(login, "promo=x; Path=/; Max-Age=3600")));
        // Cookies with the same names replace the earlier ones; promo's 1970 Expires date makes it
        // already expired, so the stored promo goes away.
        new CookieStoreJar(context).saveFromResponse(login, Arrays.asList(
                Cookie.parse(login, "JSESSIONID=s2; Path=/; HttpOnly"),
                Cookie.parse(login, "promo=; Path=/; Expires=Thu, 01 Jan 1970 00:00:00 GMT")));

        // A different path on the same host; the cookies have Path=/ so they still apply.
        List<Cookie> sent = new CookieStoreJar(context).loadForRequest(HttpUrl.parse("http://gold.example.test/gold/homePage.htm"));
        Map<String, String> expected = new TreeMap<>();
        expected.put("JSESSIONID", "s2");
        expected.put("uid", "7");
        assertEquals(expected, byName(sent));
        for (Cookie cookie : sent) {
            // Only JSESSIONID was set HttpOnly, so the flag has to survive storage for it and stay
            // false for uid; the cookie name is the assert message.
            assertEquals(cookie.name(), "JSESSIONID".equals(cookie.name()), cookie.httpOnly());
        }
        // The cookies carry no Domain attribute, so they are host-only and do not go to another
        // host.
        assertTrue(new CookieStoreJar(context).loadForRequest(HttpUrl.parse("http://other.example.test/")).isEmpty());
    }
}
