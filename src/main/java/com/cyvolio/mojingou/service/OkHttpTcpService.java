/*
 * Keeps a WebSocket connection to the server open and routes what arrives into app state and
 * events. The no-argument constructor creates a WebSocketClient bound to tcpCallback, and
 * onHandleIntent opens the connection. The callback reconnects after a five-second pause whenever
 * the socket closes or fails. Incoming results update the channel id in AppPrefs or the login
 * result in SessionManager, or are posted as events through EventPoster.
 */
package com.cyvolio.mojingou.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.cyvolio.mojingou.event.EventPoster;
import com.cyvolio.mojingou.network.WebSocketClient;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.session.SessionManager;
import com.cyvolio.tool.utils.LogUtil;
import com.evvozo.gold.vo.proto.ChannelBinding;
import com.evvozo.gold.vo.proto.Quote;
import com.evvozo.gold.vo.proto.response.AccountLoginResponse;
import com.evvozo.gold.vo.proto.response.BasicResponse;

import okhttp3.Response;
import okhttp3.WebSocket;

public class OkHttpTcpService extends IntentService {

    private static final String TAG = "OkHttpTcpService";
    private Context context = this;
    /**
     * Only the no-argument constructor sets this field; connectTcp and reconnect both use it.
     */
    private WebSocketClient tcpClient;

    public OkHttpTcpService(String name) {
        super(name);
    }


    public OkHttpTcpService() {
        this(TAG);
        // tcpCallback is already initialized at this point. Field initializers run inside the
        // String constructor that this(TAG) invokes, before this line.
        tcpClient = new WebSocketClient(tcpCallback);
        LogUtil.logDebugTagged(TAG, "OkHttpTcpService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        connectTcp();
        LogUtil.logDebugTagged(TAG, "onHandleIntent");
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
        LogUtil.logDebugTagged(TAG, "onStart");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.logDebugTagged(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void connectTcp() {
        tcpClient.connect();

    }

    private void reconnect() {
        try {
            // The five-second wait runs on whichever thread delivered the close or failure
            // callback, and it blocks that thread until connect is called again.
            Thread.sleep(5*1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        tcpClient.connect();
    }

    private WebSocketClient.SocketEventListener tcpCallback = new WebSocketClient.SocketEventListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the peer's close with the same code and reason so the close can complete;
            // when onClosed arrives, reconnect runs.
            webSocket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            reconnect();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            reconnect();
        }

        @Override
        public void onChannelBinding(ChannelBinding.ChannelBindingResult result) {
            AppPrefs.setChannelId(result.getChannelId());
        }

        @Override
        public void onAccountLogin(AccountLoginResponse.AccountLoginResponseResult result) {
            SessionManager.getInstance().setLoginResult(result);
            EventPoster.postAccountLoginEvent(result);
        }

        @Override
        public void onQuote(Quote.QuoteResult result) {
            EventPoster.postQuoteEvent(result);
        }

        @Override//开户
        public void onAccountOpen(BasicResponse.BasicResponseResult result) {
            EventPoster.postBasicResponseEvent(result);
        }

        @Override//登出
        public void onAccountLogout(BasicResponse.BasicResponseResult result) {
            // Logout clears the stored login result. Unlike login, it posts no event.
            SessionManager.getInstance().setLoginResult(null);
        }

        @Override//重设密码
        public void onAccountPasswordChange(BasicResponse.BasicResponseResult result) {

        }
    };
}
