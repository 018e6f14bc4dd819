package com.cyvolio.mojingou.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.event.RxBus;
import com.cyvolio.mojingou.event.RxEvents;
import com.cyvolio.mojingou.holder.BasicResultHolder;
import com.cyvolio.mojingou.network.ApiService;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.network.ResponseSubscriber;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.session.SessionManager;
import com.cyvolio.mojingou.standin.StandInServer;
import com.evvozo.gold.vo.proto.Quote;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class OkHttpTcpServiceTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // SessionManager is a singleton shared by all tests, so a login result left from an
        // earlier test is cleared before the login frame is awaited.
        SessionManager.getInstance().setLoginResult(null);
    }

    private void startPush() {
        Robolectric.buildService(OkHttpTcpService.class, new Intent()).create().startCommand(0, 1);
        TestSupport.idleUntil(() -> server.getChannelIds().contains(AppPrefs.getChannelId()));
    }

    /** The service joins with the app's fields, stores its channel id and hands the quotes to the event bus. */
    @Test
    public void pushBindsChannelAndDeliversQuotes() {
        String token = server.addUser("13700000010", "x");
        AppPrefs.setToken(token);
        List<Quote.QuoteResult> quotes = new CopyOnWriteArrayList<>();
        // The subscription is made before startPush so quote frames sent right after the join are
        // not missed. The list is copy-on-write because the bus may deliver on another thread
        // while idleUntil reads it.
        Disposable d = RxEvents.observeQuoteEventUnbound().subscribe(h -> quotes.add(h.getQuoteResult()));
        startPush();

        Map<String, String> joined = server.getChannelParams(AppPrefs.getChannelId());
        assertEquals(token, joined.get("token"));
        assertEquals("1.0", joined.get("appVersion"));
        assertEquals(PostParaMap.getDeviceID(), joined.get("deviceID"));
        TestSupport.idleUntil(() -> quotes.stream().anyMatch(q -> q.getProdCode().equals("Au(T+D)"))
                && quotes.stream().anyMatch(q -> q.getProdCode().equals("Ag(T+D)")));
        // Disposing first stops the list from growing while allMatch walks it.
        d.dispose();
        assertTrue(quotes.stream().allMatch(q -> q.getLast() > 0));
    }

    /** Account open frames reach the bus, login and logout frames SessionManager; a socket the server closes reconnects on a new channel. */
    @Test
    public void accountFramesAndReconnect() {
        AppPrefs.setToken(server.addUser("13700000011", "x"));
        startPush();
        String channelId = AppPrefs.getChannelId();
        PostParaMap para = new PostParaMap();
        para.put("channelId", channelId);
        List<BasicResultHolder> opened = new CopyOnWriteArrayList<>();
        Disposable d = RxBus.getInstance().toObservable(BasicResultHolder.class).subscribe(opened::add);
        // The channel id in the request tells the server which socket gets the account-open frame
        // awaited below.
        ApiService.getInstance().openAccount(para).subscribe(new ResponseSubscriber());
        TestSupport.idleUntil(() -> !opened.isEmpty());
        d.dispose();
        assertEquals("accountOpen", opened.get(0).getBasicResult().getType());
        PostParaMap login = new PostParaMap();
        login.put("channelId", channelId);
        ApiService.getInstance().accountLogin(login).subscribe(new ResponseSubscriber());
        TestSupport.idleUntil(() -> SessionManager.getInstance().getLoginResult() != null);
        assertEquals(server.getSessionId("13700000011"), SessionManager.getInstance().getLoginResult().getSessionId());
        assertEquals(server.getSessionId("13700000011"), AppPrefs.getSessionId());

        PostParaMap logout = new PostParaMap();
        logout.put("channelId", channelId);
        ApiService.getInstance().logout(logout).subscribe(new ResponseSubscriber());
        // After logout the session id must be an empty string, not null, for this isEmpty check to
        // pass.
        TestSupport.idleUntil(() -> SessionManager.getInstance().getLoginResult() == null && AppPrefs.getSessionId().isEmpty());

        server.closeChannel(channelId);
        // Both parts matter: a changed id alone could be saved before the new socket has joined,
        // so the server must also list it.
        TestSupport.idleUntil(() -> !AppPrefs.getChannelId().equals(channelId) && server.getChannelIds().contains(AppPrefs.getChannelId()));
        assertNotEquals(channelId, AppPrefs.getChannelId());
    }
}
