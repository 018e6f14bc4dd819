package com.cyvolio.mojingou.ui.page.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.network.ApiService;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.network.ResponseSubscriber;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.session.SessionManager;
import com.cyvolio.mojingou.standin.StandInServer;
import com.evvozo.gold.vo.proto.UserInfo;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountRequesterTest {
    private static final String USER_INFO = "gold/user/userInfo.htm";
    private static final String ACCOUNT_INFO = "gold/account/accountInfo.htm";
    private StandInServer server;
    private final SessionManager session = SessionManager.getInstance();

    @Before
    public void setUp() {
        server = TestSupport.server();
        session.setLoggedIn(false);
        session.setUserInfo(null);
        session.setAccountInfo(null);
        session.setLoginResult(null);
    }

    /** Waits until path has been asked again, then lets its answer arrive. */
    private void awaitAnswer(String path, Runnable call) {
        // The server keeps the fields of the latest request per path. Comparing by reference
        // detects a new request even if its fields are equal, which relies on each request being
        // stored as a new map.
        Map<String, String> before = server.getLastFields(path);
        call.run();
        TestSupport.idleUntil(() -> server.getLastFields(path) != before);
        long end = System.currentTimeMillis() + 500;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > end);
    }

    private void openAccount() {
        ApiService.getInstance().openAccount(new PostParaMap()).subscribe(new ResponseSubscriber());
        // Done once the server lists the phone that the current token maps to as having an open
        // account.
        TestSupport.idleUntil(() -> server.getOpenAccounts().contains(server.getTokens().get(AppPrefs.getToken())));
    }

    /** A logged-in user with an open account gets user and account info into SessionManager. */
    @Test
    public void fetchesUserAndAccountInfo() {
        AppPrefs.setToken(server.addUser("13700000111", "x"));
        openAccount();
        session.setLoggedIn(true);
        AccountRequester.requestUserInfo();
        TestSupport.idleUntil(() -> session.getUserInfo() != null);
        assertTrue(session.isAccountEnabled());

        AccountRequester.requestAccountInfo();
        TestSupport.idleUntil(() -> session.getAccountInfo() != null);
        // Account info alone does not make the session valid; the session id in AppPrefs must also
        // be set, as the next two lines show.
        assertFalse(session.isSessionValid());
        AppPrefs.setSessionId("s1");
        assertTrue(session.isSessionValid());
    }

    /** Error codes leave the session as it was (user info without a token, account info before an account); status 0 is not enabled. */
    @Test
    public void errorCodesLeaveSessionUnchanged() {
        // Before this test sets a token, the answer is an error code and user info stays null.
        awaitAnswer(USER_INFO, AccountRequester::requestUserInfo);
        assertNull(session.getUserInfo());

        AppPrefs.setToken(server.addUser("13700000112", "x"));
        session.setLoggedIn(true);
        awaitAnswer(USER_INFO, AccountRequester::requestUserInfo);
        UserInfo.UserInfoResult info = session.getUserInfo();
        assertEquals(0, info.getAccountStatus());
        assertFalse(session.isAccountEnabled());
        awaitAnswer(ACCOUNT_INFO, AccountRequester::requestAccountInfo);
        assertNull(session.getAccountInfo());
    }
}
