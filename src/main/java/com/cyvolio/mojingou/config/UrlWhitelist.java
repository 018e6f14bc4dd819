/*
 * Keeps an in-memory list of allowed URLs, seeded with four page addresses from ApiUrls, and
 * reports whether a URL matches one of them once query strings are ignored. The single instance is
 * created through a holder class on the first getInstance call. Additions and removals last only
 * for the life of the process.
 */
package com.cyvolio.mojingou.config;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * URL白名单
 */
public class UrlWhitelist {

    public static UrlWhitelist getInstance() {
        return WhitelistHolder.instance;
    }

    private static class WhitelistHolder {
        static UrlWhitelist instance = new UrlWhitelist();
    }

    private List<String> whitelist = new ArrayList<>();

    private UrlWhitelist() {
        whitelist.add(ApiUrls.BASIC_INFO_URL); // 基础主页url
        whitelist.add(ApiUrls.COMIC_LESSON_URL);// 漫画课程
        whitelist.add(ApiUrls.VIDEO_LESSON_URL);// 视频课程
        whitelist.add(ApiUrls.SIMULATION_HOME_URL);// 模拟大赛
    }

    /**
     * 添加网址至白名单
     */
    public void addUrl(String url) {
        // Null or empty URLs are ignored, and the contains check keeps each entry unique.
        if (!TextUtils.isEmpty(url)) {
            // 若url不存在则加入白名单
            if (!whitelist.contains(url)) {
                whitelist.add(url);
            }
        }
    }

    /**
     * 删除白名单中的网址
     */
    public void removeUrl(String url) {
        // Because addUrl never stores duplicates, removing one occurrence clears the URL
        // completely.
        if (whitelist.contains(url)) {
            whitelist.remove(url);
        }
    }

    /**
     * 是否是白名单内的url
     */
    public boolean isUrlAllowed(String inputUrl) {
        return matchesWhitelist(inputUrl);
    }

    /**
     * 输入URL是否在预设白名单内
     *
     * @return true : url在白名单内, false : 不在白名单内
     */
    private boolean matchesWhitelist(String inputUrl) {
        boolean result = false;
        // Linear scan that stops at the first entry that matches.
        for (String url : whitelist) {
            if (urlMatches(url, inputUrl)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 忽略"?"之后的参数，比较url是否相同
     */
    public boolean urlMatches(String urla, String urlb) {
        if (urla.contains("?")) {
            urla = urla.substring(0, urla.indexOf('?'));
        }
        if (urlb.contains("?")) {
            urlb = urlb.substring(0, urlb.indexOf('?'));
        }
        return urla.equals(urlb);
    }

    /**
     * 是否是收银台url
     */
    public boolean isCashierUrl(String inputUrl) {
        // A case-sensitive prefix test; it does not consult the list.
        return inputUrl.startsWith(ApiUrls.MCASHIER_BASE_URL);
    }

}
