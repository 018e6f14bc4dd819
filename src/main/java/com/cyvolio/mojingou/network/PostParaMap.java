/*
 * Builds request parameter maps that carry the app version, app type and device ID, plus the saved
 * token when one exists. init must run first to fill the static version and device ID. Finished
 * maps are turned into key=value&key=value strings.
 */
package com.cyvolio.mojingou.network;

import android.content.Context;
import android.text.TextUtils;

import com.cyvolio.account.info.AccountInfo2;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.tool.utils.AppUtils;
import com.cyvolio.tool.utils.DateUtil;

import java.util.HashMap;

public class PostParaMap extends HashMap<String, String> {

    private static final String appType = "1";
    private static String appVersion;//app版本
    private static String deviceID;

    public static void init(Context context) {
        appVersion =AppUtils.getVersionNameOrDefault(context)+"";
        deviceID = AccountInfo2.getDeviceId(context);
    }

    public static String getDeviceID() {
        return deviceID;
    }

    public static String getAppType() {
        return appType;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    /**
     * An empty appVersion means init has not run, so this throws rather than send blank common
     * fields.
     */
    public static PostParaMap getInitPostParaMap() {
        if (TextUtils.isEmpty(appVersion)) {
            throw new IllegalStateException("PostParaMap Not initialized");
        }
        PostParaMap postParaMap = new PostParaMap();
        postParaMap.put("appVersion", appVersion);
        postParaMap.put("appType", appType);
        postParaMap.put("deviceID", deviceID);
        return postParaMap;
    }

    /**
     * Adds the common fields, the token if one is set, and st, the local clock shifted by the
     * stored server offset: 1000 ms local with offset 250 gives st=1250.
     */
    public void encryption(String method, String action) {
        String timestamp = (DateUtil.currentTimeMillis() + AppPrefs.getServerTimeOffset()) + "";
        put("appVersion", appVersion);
        put("appType", appType);
        put("deviceID", deviceID);
        String token = AppPrefs.getToken();
        if (!TextUtils.isEmpty(token)) {
            put("token", token);
        }
        put("st", timestamp);
    }

    public String toWebParamString() {
        put("appVersion", appVersion);
        put("appType", appType);
        put("deviceID", deviceID);
        String token = AppPrefs.getToken();
        if (!TextUtils.isEmpty(token)) {
            put("token", token);
        }
        return toGetParamTypeString();
    }

    /**
     * Joins entries in HashMap iteration order, not insertion order, without encoding: {a=1, b=2}
     * builds a=1&b=2& and the substring drops the final &. The map must hold at least one entry,
     * since an empty one calls substring(0, -1), which throws.
     */
    public String toGetParamTypeString() {
        String query = "";
        for (Entry<String, String> pair : entrySet()) {
            query += pair.getKey() + "=" + pair.getValue() + "&";
        }
        return query.substring(0, query.length() - 1);
    }

}
