/*
 * Runs an authorization flow through a web view and reports the outcome to a callback. launch
 * stores the callback in a static field and starts this activity, whose onCreate at once opens
 * XunLeiWebViewActivity for a result. onActivityResult turns the returned result code and "data"
 * extra into one callback call, then finishes and drops the callback.
 */
package com.cyvolio.mojingou.ui.page.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyvolio.mojingou.MoJinGouApplication;
import com.cyvolio.mojingou.ui.page.webview.XunLeiWebViewActivity;

/**
 * 授权绑定迅雷账号
 */

public class XunLeiLoginHelper extends Activity {
    public static String TAG = XunLeiLoginHelper.class.getSimpleName();
    private static XunLeiLoginHelper instance = new XunLeiLoginHelper();
    /**
     * Static so the callback passed to launch reaches the activity instance the system creates; a
     * second launch before the first returns replaces it.
     */
    private static AuthCallback callback;
    private int requestCode = 1;

    public static XunLeiLoginHelper getInstance() {
        return instance;
    }

    private static Application getAppContext() {
        return MoJinGouApplication.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(XunLeiWebViewActivity.newIntent(this, "迅雷授权"), requestCode);
    }

    public static void launch(Context context, final AuthCallback callback) {
        XunLeiLoginHelper.callback = callback;
        Intent intent = new Intent(context, XunLeiLoginHelper.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != callback) {
            // A null intent or a missing or empty "data" extra counts as failure whatever the
            // result code.
            String authData = null == data ? null : data.getStringExtra("data");

            if (TextUtils.isEmpty(authData)) {
                callback.onAuthFailed(13, "迅雷授权登录失败");
            } else {

                // Example: result 15 with data "x" calls onAuthorized(15, "x"); result 14 calls
                // onAuthFallback; any other code reports failure with 13.
                if (resultCode == 15) {
                    callback.onAuthorized(15, authData);
                } else if (resultCode == 14) {
                    callback.onAuthFallback(14, authData);
                } else {
                    callback.onAuthFailed(13, "迅雷授权登录失败");
                }
            }
        }

        // The callback is cleared after each result so a later result cannot reach a callback from
        // an earlier launch.
        finish();
        callback = null;
    }

    /**
     * 结果码：授权成功 15，回退 14，失败 13
     */
    public interface AuthCallback {

        void onAuthorized(int result, String msg);

        void onAuthFallback(int result, String msg);

        void onAuthFailed(int result, String msg);
    }

}
