/*
 * Keeps OkHttp cookies across runs. add serializes a cookie through SerializableOkHttpCookies,
 * Base64-encodes the bytes and writes them to a private preferences file under "host|name". get
 * scans every entry, decodes those whose key starts with the url's host plus "|", and drops
 * expired ones. Because of this key, a later cookie of the same name for the same host overwrites
 * the earlier one.
 */
package com.cyvolio.mojingou.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.cyvolio.tool.utils.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * CookieStoreJar's store. Each cookie is kept in SharedPreferences as a serialized
 * SerializableOkHttpCookies under "host|name", so a later cookie of the same name replaces it and
 * the cookies outlive this object.
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";

    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    public void add(HttpUrl url, Cookie cookie) {
        // Writes asynchronously with apply(). The key uses the request host, not the cookie's
        // domain attribute.
        cookiePrefs.edit().putString(url.host() + "|" + cookie.name(), encodeCookie(new SerializableOkHttpCookies(cookie))).apply();
    }

    /**
     * The stored cookies of the url's host; expired ones (a server deletes a cookie by sending it
     * expired) are left out.
     */
    public List<Cookie> get(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        // The trailing "|" makes the host match exact: for host a.com the prefix a.com| matches
        // neither b.a.com| nor a.com.cn| keys.
        String prefix = url.host() + "|";
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                Cookie cookie = decodeCookie((String) entry.getValue());
                // Expired and undecodable entries are skipped here, but they stay in the file.
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }

    private String encodeCookie(SerializableOkHttpCookies cookie) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
            outputStream.close();
        } catch (IOException e) {
            LogUtil.logError("encodeCookie: " + e);
            return null;
        }
        // NO_WRAP keeps the text on one line; decodeCookie must decode with the same flag.
        return Base64.encodeToString(os.toByteArray(), Base64.NO_WRAP);
    }

    private Cookie decodeCookie(String cookieString) {
        try {
            ObjectInputStream inputStream = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(cookieString, Base64.NO_WRAP)));
            return ((SerializableOkHttpCookies) inputStream.readObject()).getCookies();
        } catch (IOException | ClassNotFoundException e) {
            LogUtil.logError("decodeCookie: " + e);
            return null;
        }
    }
}
