/*
 * Sends a URL to the handler action chosen by its scheme or prefix. Prefixes are tested in a fixed
 * order and only the first match runs. URLs that match none of them, including mqqapi links, do
 * nothing.
 */
package com.cyvolio.mojingou.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

public class UrlRouter {
    /**
     * These are the callbacks the caller implements, and route passes the rest of the URL wherever
     * an action takes an argument.
     */
    public interface UrlActionHandler{
        void call(Context context, String phone);
        void share(Activity activity, String shareContent);
        void copy(Context context, String copyContent);
        void login(String param);
        void recharge();
        void live();
        void simulation();
        void homepage();
        void couponlist();
        void membercodelist();
        void market(String pkg);
    }

    /**
     * An empty URL or a null handler ends the call before any prefix is tested.
     */
    public static void route(Activity activity, String url, UrlActionHandler handler){
        if (TextUtils.isEmpty(url))
            return;

        if(handler == null){
            return;
        }

        if (url.startsWith("tel:")) {// 打电话
            // replace removes the prefix wherever it occurs, so "tel:123" gives "123".
            handler.call(activity, url.replace("tel:", ""));
        } else if (url.startsWith("mqqapi://")) {// QQ 链接不做处理
        } else if (url.startsWith("market://search?q=")) {// 打开商店
            handler.market(url.replace("market://search?q=", ""));
        }else if (url.startsWith("xunlei://share")) {// 分享
            // share receives what follows "xunlei://share", so a bare link gives empty content.
            handler.share(activity, url.replace("xunlei://share", ""));
        }else if (url.startsWith("xunlei://copy/")) {// 复制
            handler.copy(activity, url.replace("xunlei://copy/", ""));
        }else if (url.startsWith("xunlei://opennative/login")) {// 跳转登录
            // Whatever follows the login prefix, such as a query string, is passed on, and it may
            // be empty.
            handler.login(url.replace("xunlei://opennative/login", ""));
        }else if (url.startsWith("xunlei://opennative/recharge")) {// 跳转充值界面
            handler.recharge();
        }else if (url.startsWith("xunlei://opennative/homepage")) {// 跳转首页
            handler.homepage();
        }else if (url.startsWith("xunlei://opennative/couponlist")) {// 跳转优惠券列表
            handler.couponlist();
        }else if (url.startsWith("xunlei://opennative/membercodelist")) {// 跳转兑换码列表
            handler.membercodelist();
        }else if (url.startsWith("xunlei://opennative/live")) {// 跳转直播
            handler.live();
        }else if (url.startsWith("xunlei://opennative/simulation")) {// 跳转模拟
            handler.simulation();
        }
    }
}
