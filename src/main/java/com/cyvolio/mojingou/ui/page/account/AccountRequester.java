/*
 * Fetches account and user info over the API and, when the response code is "200", stores the
 * result on the SessionManager singleton. Each request method builds a PostParaMap and subscribes
 * a ResponseSubscriber whose onNext casts the emitted value to the expected proto result, logs it
 * through CacheStore and saves it only on success. Both calls return before the response arrives,
 * so callers read the session state later.
 */
package com.cyvolio.mojingou.ui.page.account;

import com.cyvolio.mojingou.network.ApiService;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.network.ResponseSubscriber;
import com.cyvolio.mojingou.session.SessionManager;
import com.cyvolio.mojingou.util.CacheStore;
import com.evvozo.gold.vo.proto.AccountInfo;
import com.evvozo.gold.vo.proto.UserInfo;

public class AccountRequester {

    public static void requestAccountInfo() {
        PostParaMap para = new PostParaMap();
        // The account request carries the current session id, while the user-info request below
        // sends an empty parameter map.
        para.put("sessionId", SessionManager.getInstance().getSessionId());

        ApiService.getInstance().getAccountInfo(para)
                .subscribe(new ResponseSubscriber() {

                    @Override
                    public void onNext(Object value) {
                        // onNext receives Object, so this cast relies on getAccountInfo emitting
                        // AccountInfoResult; any other type throws ClassCastException.
                        handleAccountInfo((AccountInfo.AccountInfoResult) value);
                    }

                    public void handleAccountInfo(AccountInfo.AccountInfoResult result) {
                        CacheStore.logProtoMessage(result);

                        // Putting the literal first makes a null code count as failure instead of
                        // throwing; a non-200 result is logged but leaves the stored account info
                        // unchanged.
                        if ("200".equals(result.getCode())) {
                            SessionManager.getInstance().setAccountInfo(result);
                        }
                    }
                });
    }

    public static void requestUserInfo() {
        PostParaMap para = new PostParaMap();
        ApiService.getInstance().getUserInfo(para).subscribe(new ResponseSubscriber() {

            @Override
            public void onNext(Object value) {
                handleUserInfo((UserInfo.UserInfoResult) value);
            }

            public void handleUserInfo(UserInfo.UserInfoResult result) {
                CacheStore.logProtoMessage(result);
                if ("200".equals(result.getCode())) {
                    SessionManager.getInstance().setUserInfo(result);
                }
            }
        });
    }
}
