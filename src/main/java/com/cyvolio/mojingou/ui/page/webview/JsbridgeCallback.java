/*
 * Carries out actions that a web page routes through UrlRouter as a UrlActionHandler: sharing,
 * dialing, copying text, logging in, opening an app store page, and several entries that sit
 * behind a login check. The Activity given to the constructor is kept and used for every
 * LoginHelper.ensureLogin call and for starting the market intent. call and copy use the Context
 * that the router passes in instead. Sharing without a URL first requires login, then requests
 * invite data from ApiService and writes the result to CacheStore's proto log.
 */
package com.cyvolio.mojingou.ui.page.webview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cyvolio.mojingou.network.ApiService;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.network.ResponseSubscriber;
import com.cyvolio.mojingou.ui.page.login.LoginHelper;
import com.cyvolio.mojingou.util.AnalyticsHelper;
import com.cyvolio.mojingou.util.CacheStore;
import com.cyvolio.mojingou.util.UrlRouter;
import com.cyvolio.tool.utils.AppUtils;
import com.cyvolio.tool.utils.ClipboardUtils;
import com.evvozo.gold.vo.proto.Invite;

public class JsbridgeCallback implements UrlRouter.UrlActionHandler {
    private static final String TAG = "JsbridgeCallback";
    /**
     * Kept for the object's lifetime and used as the context for login checks and for launching
     * the market intent.
     */
    private Activity mContext;

    public JsbridgeCallback(Activity context) {
        mContext = context;
    }


    @Override
    public void share(Activity activity, String url) {
        // The login check wraps the whole share flow, so the invite request can only start from
        // onResult, and it runs for whatever resultCode arrives.
        LoginHelper.ensureLogin(mContext, new LoginHelper.LoginCallback() {
            @Override
            public void onResult(int resultCode) {
                // Only a null or empty url starts the invite request, because TextUtils.isEmpty
                // treats both cases the same.
                if(TextUtils.isEmpty(url)) {
                    //没有URL则是拉取邀请的URL
                    PostParaMap postMap = new PostParaMap();
                    postMap.put("type", "1");

                    ApiService.getInstance().getInvite(postMap).subscribe(new ResponseSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            // Assumes getInvite emits an Invite.InviteResult; any other object
                            // type would throw ClassCastException at this cast.
                            handleInviteResult((Invite.InviteResult) o);
                        }

                        public void handleInviteResult(Invite.InviteResult result) {
                            CacheStore.logProtoMessage(result);
                        }
                    });
                }

            }
        });
    }

    @Override
    public void call(Context context, String number) {
        // Dials with the context supplied by the router, not the stored Activity.
        AppUtils.dial(context, number);
    }

    @Override
    public void copy(Context context, String text) {
        ClipboardUtils.copyToClipboard(context, text);
    }

    @Override
    public void login(String param) {
        LoginHelper.ensureLogin(mContext, new LoginHelper.LoginCallback() {
            @Override
            public void onResult(int resultCode) {
                // Hands the result to LoginCallback's own onResult, so the page gets nothing
                // beyond the login check itself.
                super.onResult(resultCode);
            }
        });
    }

    @Override
    public void recharge() {
        // The event is recorded before the login check, so it is counted whether or not login then
        // succeeds.
        AnalyticsHelper.recordEvent(mContext,"webViewRecharge");
        LoginHelper.ensureLogin(mContext, new LoginHelper.LoginCallback() {
            @Override
            public void onResult(int resultCode) {
            }
        });
    }

    @Override
    public void homepage() {

    }

    @Override
    public void couponlist() {
        LoginHelper.ensureLogin(mContext, new LoginHelper.LoginCallback() {
            @Override
            public void onResult(int resultCode) {
            }
        });
    }

    @Override
    public void membercodelist() {
        LoginHelper.ensureLogin(mContext, new LoginHelper.LoginCallback() {
            @Override
            public void onResult(int resultCode) {
            }
        });
    }

    @Override
    public void market(String packageName) {
        // Started from the stored Activity, using the intent that AppUtils.getMarketIntentFor
        // builds for the package name.
        mContext.startActivity(AppUtils.getMarketIntentFor(packageName));
    }

    @Override
    public void live() {
    }

    @Override
    public void simulation() {
    }


}
