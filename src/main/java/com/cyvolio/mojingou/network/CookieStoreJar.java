/*
 * Connects OkHttp's cookie hooks to a PersistentCookieStore. Response cookies are added to the
 * store and passed on to CookieUtil's session map, and each request is sent whatever the store
 * returns for its URL.
 */
package com.cyvolio.mojingou.network;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStoreJar implements CookieJar {

    private final PersistentCookieStore cookieStore;

    public CookieStoreJar(Context context) {
        cookieStore = new PersistentCookieStore(context.getApplicationContext());
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies != null && cookies.size() > 0)
            for (Cookie item : cookies) {
                cookieStore.add(url, item);
            }
        // Runs even for a null or empty list; CookieUtil logs and skips a null one.
        CookieUtil.saveCookies(cookies, url);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {

        return cookieStore.get(url);
    }

}
