/*
 * A thin static wrapper over the analytics SDK. init configures the SDK once on a background
 * thread. The other methods pass events, page starts and ends, resume and pause calls, and channel
 * lookups straight to the SDK.
 */
package com.cyvolio.mojingou.util;

import android.content.Context;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.cyvolio.account.info.AccountInfo2;

import java.util.HashMap;

public class AnalyticsHelper {
    public static void init(final Context context, final boolean debug){

        // Setup runs on a new thread, so init returns at once, and calls made right after it may
        // reach the SDK before setup has finished.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.setDebugMode(debug);
                // Automatic activity timing is turned off, so page timing comes only from
                // startPage and endPage.
                MobclickAgent.openActivityDurationTrack(false);

                // 设置登录账号
                MobclickAgent.onProfileSignIn(AccountInfo2.getUserId(context));

                MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
            }
        }).start();

    }

    public static void recordEvent(Context context, String eventName){
        MobclickAgent.onEvent(context,eventName);
    }

    public static void recordEventWithParams(Context context, String eventName, HashMap params){
        MobclickAgent.onEvent(context,eventName,params);
    }

    public static void onResume(Context context){
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context){
        MobclickAgent.onPause(context);
    }

    public static void startPage(String pageName){
        MobclickAgent.onPageStart(pageName);
    }

    public static void endPage(String pageName){
        MobclickAgent.onPageEnd(pageName);
    }


    public static String getChannel(Context context){
        return AnalyticsConfig.getChannel(context);
    }
}
