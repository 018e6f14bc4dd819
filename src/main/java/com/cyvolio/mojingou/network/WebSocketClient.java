/*
 * Opens an OkHttp WebSocket to ApiUrls.wsUrl and turns its binary frames into typed callbacks on a
 * SocketEventListener. connect builds the query string from PostParaMap.encryption, after which
 * OkHttp calls back into this class. Each frame is parsed as a BasicResponseResult to read its
 * type, then parsed again as the matching message. Open, closing, closed and failure events go
 * straight to the listener.
 */
package com.cyvolio.mojingou.network;

import android.util.Log;

import com.cyvolio.mojingou.config.ApiUrls;
import com.cyvolio.mojingou.util.CacheStore;
import com.cyvolio.tool.utils.LogUtil;
import com.evvozo.gold.vo.proto.ChannelBinding;
import com.evvozo.gold.vo.proto.Quote;
import com.evvozo.gold.vo.proto.response.AccountLoginResponse;
import com.evvozo.gold.vo.proto.response.BasicResponse;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketClient extends WebSocketListener {

    private static final String TAG = "OkHttpWebSocket";
    private SocketEventListener listener;
    /**
     * Created on the first connect and reused afterwards, so later connections share its thread
     * pool and settings.
     */
    private OkHttpClient client;
    /**
     * Holds the socket from the most recent connect.
     */
    private WebSocket webSocket;

    public WebSocketClient(@android.support.annotation.NonNull SocketEventListener listener) {
        this.listener = listener;
    }

    public interface SocketEventListener {
        void onOpen(WebSocket webSocket, Response response);

        void onClosing(WebSocket webSocket, int code, String reason);

        void onClosed(WebSocket webSocket, int code, String reason);

        void onFailure(WebSocket webSocket, Throwable t, Response response);

        void onChannelBinding(ChannelBinding.ChannelBindingResult result);

        void onQuote(Quote.QuoteResult result);

        void onAccountOpen(BasicResponse.BasicResponseResult result);

        void onAccountLogin(AccountLoginResponse.AccountLoginResponseResult result);

        void onAccountLogout(BasicResponse.BasicResponseResult result);

        void onAccountPasswordChange(BasicResponse.BasicResponseResult result);
    }

    /**
     * Each call opens a new socket; OkHttp connects in the background and reports through the
     * callbacks below, not through a return value.
     */
    public void connect() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .build();
        }

        PostParaMap para = new PostParaMap();
        // Fills the common fields, the token and the st timestamp that form the connection's query
        // string.
        para.encryption("ws", "ws/join");

        Request request = new Request.Builder()
                .url(ApiUrls.wsUrl + para.toGetParamTypeString())
                .build();
        webSocket = client.newWebSocket(request, this);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Log.d(TAG, "onOpen: responce: ");
        super.onOpen(webSocket, response);
        listener.onOpen(webSocket, response);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        LogUtil.logDebugTagged(TAG, "onMessage: text: " + text);
        super.onMessage(webSocket, text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        LogUtil.logDebugTagged(TAG, "onMessage: ByteString");
        super.onMessage(webSocket, bytes);
        try {
            byte[] frame = bytes.toByteArray();
            // Each frame is first parsed as BasicResponseResult only to read its type; the same
            // bytes are parsed again below as the message that type names.
            BasicResponse.BasicResponseResult basicResult = BasicResponse.BasicResponseResult.parseFrom(frame);
            String type = basicResult.getType();
            LogUtil.logDebugTagged(TAG, "received: type= " + type);

            // Checked after parsing, so the type is still logged; the other callbacks rely on the
            // listener passed to the constructor.
            if (listener == null) {
                return;
            }

            // Unknown types fall to default and are dropped; accountOpen, accountLogout and
            // changeAccountPassword need no second parse and reuse basicResult.
            switch (type) {
                case "channelId":
                    final ChannelBinding.ChannelBindingResult bindingResult = ChannelBinding.ChannelBindingResult.parseFrom(frame);
                    CacheStore.logProtoMessage(bindingResult);
                    listener.onChannelBinding(bindingResult);
                    break;
                case "goldQuote":
                    final Quote.QuoteResult quoteResult = Quote.QuoteResult.parseFrom(frame);
                    CacheStore.logProtoMessage(quoteResult);
                    listener.onQuote(quoteResult);
                    break;
                case "accountLogin":
                    final AccountLoginResponse.AccountLoginResponseResult loginResult = AccountLoginResponse.AccountLoginResponseResult.parseFrom(frame);
                    CacheStore.logProtoMessage(loginResult);
                    listener.onAccountLogin(loginResult);
                    break;
                case "accountOpen":
                    CacheStore.logProtoMessage(basicResult);
                    listener.onAccountOpen(basicResult);
                    break;
                case "accountLogout":
                    CacheStore.logProtoMessage(basicResult);
                    listener.onAccountLogout(basicResult);
                    break;
                case "changeAccountPassword":
                    CacheStore.logProtoMessage(basicResult);
                    listener.onAccountPasswordChange(basicResult);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            // Any parse or listener exception is printed and swallowed here, so it does not reach
            // OkHttp's frame reader.
            e.printStackTrace();
        }
    }

    // Closing callback of the socket
    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        // Fires when the peer starts closing; onClosed follows once both sides are done.
        listener.onClosing(webSocket, code, reason);
    }

    // Closed callback of the socket
    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        listener.onClosed(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        // OkHttp does not call onClosed after a failure, so the listener must treat this as the
        // end of the socket too.
        listener.onFailure(webSocket, t, response);
    }

}
