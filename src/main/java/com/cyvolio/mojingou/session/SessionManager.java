/*
 * Keeps the in-memory login state in an eagerly created singleton: a logged-in flag, user info,
 * account info and the login response. Setting user info or the login result posts events through
 * EventPoster. The session id from the login result is copied to AppPrefs, so getSessionId and
 * isSessionValid can fall back to the stored value when no login result is held in memory.
 */
package com.cyvolio.mojingou.session;

import android.text.TextUtils;

import com.cyvolio.mojingou.event.EventPoster;
import com.evvozo.gold.vo.proto.AccountInfo.AccountInfoResult;
import com.evvozo.gold.vo.proto.UserInfo.UserInfoResult;
import com.evvozo.gold.vo.proto.response.AccountLoginResponse.AccountLoginResponseResult;

public class SessionManager {
    public static final int DEFAULT_VERSION = 1;
    private static SessionManager INSTANCE = new SessionManager();
    private boolean loggedIn;
    private AccountInfoResult accountInfo;
    private UserInfoResult userInfo;
    private AccountLoginResponseResult loginResult;

    private SessionManager() {
        loggedIn = false;
        userInfo = null;
        loginResult = null;
        accountInfo = null;
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * 是否已经登录
     *
     * @return true or false
     */
    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public UserInfoResult getUserInfo() {
        return userInfo;
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo(UserInfoResult userInfo) {
        // A null value forces the flag to logged out and posts a resume event. A non-null value
        // posts a reload event but leaves loggedIn unchanged, so callers must also call
        // setLoggedIn(true).
        this.userInfo = userInfo;
        if (null == userInfo) {
            loggedIn = false;
            EventPoster.postAppResumeEvent();
        } else {
            EventPoster.postReloadEvent();
        }

    }

    public AccountInfoResult getAccountInfo() {
        return accountInfo;
    }

    /**
     * 设置账户信息
     */
    public void setAccountInfo(AccountInfoResult accountInfo) {
        this.accountInfo = accountInfo;
    }

    public AccountLoginResponseResult getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(AccountLoginResponseResult loginResult) {
        this.loginResult = loginResult;
        if (loginResult != null) {
            // Saved so the session id survives when loginResult is null in memory.
            AppPrefs.setSessionId(loginResult.getSessionId());
        } else {
            //清空sessionid
            AppPrefs.setSessionId("");
        }
        // Posted for both null and non-null results.
        EventPoster.postRefreshEvent();
    }

    /**
     * 登录后得到的sessionId是否有效
     */
    public boolean isSessionValid() {
        // For example, loggedIn is true, accountStatus is 1, loginResult is null and the stored id
        // is "abc", which gives true; with accountStatus 0 the result is false whatever ids exist.
        return isAccountEnabled() && (
                (getLoginResult() != null && !TextUtils.isEmpty(getLoginResult().getSessionId()))
                        || !TextUtils.isEmpty(AppPrefs.getSessionId()));
    }

    /**
     * 账户是否有效
     */
    public boolean isAccountEnabled() {
        // Only accountStatus 1 counts as enabled; null user info gives false.
        return loggedIn && (userInfo != null && userInfo.getAccountStatus() == 1);
    }

    public String getSessionId(){
        String sessionId = null;
        // A held loginResult wins even when its id is empty; the stored value is used only when
        // loginResult is null, and it is "" when nothing was saved.
        if(loginResult != null)
            sessionId = loginResult.getSessionId();
        else
            sessionId = AppPrefs.getSessionId();
        return sessionId;
    }
}
