/*
 * Runs the login screen on behalf of code that has no activity result of its own. ensureLogin
 * calls back at once with 10 when SessionManager already reports a login. Otherwise, as forceLogin
 * always does, it stores the callback in a static field and starts this activity, whose onCreate
 * launches LoginActivity with request code 1. onActivityResult turns results 10, 20 and 11 into
 * callback calls, then finishes and clears the callback.
 */
package com.cyvolio.mojingou.ui.page.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyvolio.mojingou.MoJinGouApplication;
import com.cyvolio.mojingou.session.SessionManager;

public class LoginHelper extends Activity {

    public static String TAG = LoginHelper.class.getSimpleName();
    /**
     * Only one callback is held, so a second call before the first login ends replaces it.
     */
    private static LoginCallback callback;
    private static LoginHelper INSTANCE = new LoginHelper();
    private int requestCode = 1;

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    private static Application getApp() {
        return MoJinGouApplication.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, requestCode);
    }
    public static void ensureLogin(Context context, LoginCallback callback) {
        if (SessionManager.getInstance().isLoggedIn()) {
            callback.onResult(10);
        } else {
            LoginHelper.callback = callback;
            Intent intent = new Intent(context, LoginHelper.class);
            context.startActivity(intent);
        }
    }
    public static void forceLogin(Context context, LoginCallback callback) {
        LoginHelper.callback = callback;
        Intent intent = new Intent(context, LoginHelper.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == 10) {
            if (callback != null)
                callback.onResult(10);
        } else if (requestCode == this.requestCode && resultCode == 20) {
            if (callback != null)
                callback.onResult(20);
        } else if (requestCode == this.requestCode && resultCode == 11) {
            if (callback != null)
                callback.onResultMessage(11, null);
        }
        // Finishes on any result, including a cancelled login where no callback method runs;
        // clearing the field lets a later call start fresh.
        finish();
        callback = null;
    }

    /**
     * Both methods do nothing by default, so callers override only the one they need.
     */
    public static class LoginCallback {
        public void onResult(int resultCode) {
        }

        public void onResultMessage(int resultCode, String message) {
        }
    }
}
