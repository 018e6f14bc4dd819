/*
 * Keeps one session value per host in a static map and formats it as a JSESSIONID cookie string.
 * Values arrive either from OkHttp cookies or from a raw Set-Cookie style header, and every URL is
 * reduced to its host before the map is read or written.
 */
package com.cyvolio.mojingou.network;

import android.text.TextUtils;

import com.cyvolio.mojingou.config.ApiUrls;
import com.cyvolio.tool.utils.LogUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookieUtil {

    private static final String cookieHeader = "Cookie";
    private static final String setCookieHeader = "Set-Cookie";
    private static final String sessionPrefix = "JSESSIONID=";

    private static final Map<String, String> sessionCookies = new HashMap<>();

    /**
     * Returns the host part of a URL; input that java.net.URL cannot parse falls back to the host
     * of ApiUrls.baseUrl.
     */
    public static String getHost(String url) {
        String host;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            return getHost(ApiUrls.baseUrl);
        }
        return host;
    }

    /**
     * True when java.net.URL accepts the string, which needs a known protocol: a string with a
     * scheme passes, while a bare host with none fails.
     */
    public static boolean isValidUrl(String url) {
        boolean ret = false;
        try {
            new URL(url).getHost();
            ret = true;
        } catch (MalformedURLException ignored) {
        }
        return ret;

    }


    public static void saveCookies(List<Cookie> cookies, HttpUrl url) {

        if (cookies != null) {
            for (Cookie item : cookies) {
                System.out.println("cookie Name:" + item.name());
                System.out.println("cookie expiresAt:" + item.expiresAt());
                System.out.println("cookie Path:" + item.path());

                setSessionCookie(url.host(), item.value());

            }
        } else {
            LogUtil.logDebugTagged("设置Cookie前", "cookie为空");
        }

    }

    /**
     * Looks up by host, so any URL on that host gets the same value; a stored abc gives
     * JSESSIONID=abc; and nothing stored gives an empty string.
     */
    public static String getSessionCookie(String url) {
        final String sessionValue = sessionCookies.get(getHost(url));
        if (TextUtils.isEmpty(sessionValue)) {
            LogUtil.logDebugTagged("获取Cookie", "cookie值为空");
            return "";
        }
        return sessionPrefix + sessionValue + ";";
    }

    /**
     * An empty value is ignored so an existing session is not wiped; a new value for the same host
     * replaces the old one.
     */
    public static void setSessionCookie(String url, String cookie) {
        if (TextUtils.isEmpty(cookie)) {
            LogUtil.logDebugTagged("设置Cookie", "cookie值为空,取消设置");
            return;
        }
        LogUtil.logDebugTagged("设置Cookie", "url=" + url);
        final String host = getHost(url);
        sessionCookies.put(host, cookie);
    }

    public static void saveSessionFromHeader(String url, String sessionCookie) {
        if (TextUtils.isEmpty(sessionCookie)) {
            return;
        }
        final String[] split = sessionCookie.split(";");
        for (String item : split) {
            if (item.contains(sessionPrefix)) {
                // The first segment containing JSESSIONID= wins, e.g. Path=/; JSESSIONID=abc;
                // HttpOnly stores abc; only the text between the first and any second '=' is kept,
                // and later segments are not read.
                final String sessionvalue = item.split("=", -1)[1];
                setSessionCookie(url, sessionvalue);
                return;
            }

        }
    }
}
