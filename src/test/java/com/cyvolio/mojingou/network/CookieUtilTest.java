/*
 * Checks that CookieUtil keeps one session value per host, set either directly or from a
 * Set-Cookie header, and returns it as JSESSIONID=value;.
 */
package com.cyvolio.mojingou.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CookieUtilTest {

    /** The session cookie is kept per host, taken from a Set-Cookie header's JSESSIONID segment only. */
    @Test
    public void sessionCookieByHostAndFromHeader() {
        // JSESSIONID is found even when it is not the header's first segment.
        CookieUtil.saveSessionFromHeader("http://a.cookieutil.test/gold/user/login.htm", "Path=/; JSESSIONID=abc; HttpOnly");
        CookieUtil.setSessionCookie("http://b.cookieutil.test/x", "def");
        // A header without JSESSIONID, the empty JSESSIONID header below and the empty direct set
        // all leave b's def in place, as the expectation for b shows.
        CookieUtil.saveSessionFromHeader("http://b.cookieutil.test/x", "uid=9; Path=/");
        CookieUtil.saveSessionFromHeader("http://b.cookieutil.test/x", "JSESSIONID=; Path=/");
        CookieUtil.setSessionCookie("http://b.cookieutil.test/x", "");

        // Lookup goes by host only, so a different path and a query still find a's value.
        assertEquals("JSESSIONID=abc;", CookieUtil.getSessionCookie("http://a.cookieutil.test/page/invite.htm?x=1"));
        assertEquals("JSESSIONID=def;", CookieUtil.getSessionCookie("http://b.cookieutil.test/"));
        // An unknown host gives an empty string, not null.
        assertEquals("", CookieUtil.getSessionCookie("http://c.cookieutil.test/"));
    }
}
