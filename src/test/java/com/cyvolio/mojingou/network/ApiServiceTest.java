/*
 * Tests ApiService calls end to end against the server from TestSupport. Each call's Observable is
 * subscribed with a ResponseSubscriber, and the main looper is idled until a value or an error
 * arrives. The test then checks the request fields the server recorded. Before each test the
 * stored token is cleared and the server time offset reset, so a test sees only the token and
 * offset it sets itself.
 */
package com.cyvolio.mojingou.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.bean.Suggest;
import com.cyvolio.mojingou.bean.SystemConfig;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.standin.StandInServer;
import com.evvozo.gold.vo.proto.ProductQuotation;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import io.reactivex.Observable;
import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // An empty token counts as no token, which noTokenWhenNoneIsStored relies on.
        AppPrefs.setToken("");
        AppPrefs.setServerTimeOffset(0);
    }

    /**
     * Waits at most TestSupport's 10 s for onNext or onError and returns the value, or null when
     * only an error came. Any error is handed back through error so the caller can inspect it.
     */
    private static <T> T await(Observable<T> call, AtomicReference<Throwable> error) {
        AtomicReference<Object> got = new AtomicReference<>();
        call.subscribe(new ResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                got.set(o);
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }
        });
        TestSupport.idleUntil(() -> got.get() != null || error.get() != null);
        // Unchecked because ResponseSubscriber receives Object.
        @SuppressWarnings("unchecked") T t = (T) got.get();
        return t;
    }

    private static <T> T await(Observable<T> call) {
        AtomicReference<Throwable> error = new AtomicReference<>();
        T t = await(call, error);
        // Fails with the error's text as message; String.valueOf keeps a null error printable.
        assertNull(String.valueOf(error.get()), error.get());
        return t;
    }

    /** A quotation call carries the app's fields, the stored token and st shifted by the server offset. */
    @Test
    public void quotationCarriesAppFieldsTokenAndServerTime() {
        // addUser returns a token that the server accepts for that user.
        String token = server.addUser("13700000012", "x");
        AppPrefs.setToken(token);
        // One hour behind the device clock.
        AppPrefs.setServerTimeOffset(-3600000L);
        PostParaMap para = PostParaMap.getInitPostParaMap();
        para.put("prodCode", "Au(T+D)");
        long before = System.currentTimeMillis();
        ProductQuotation.ProductQuotationResult r = await(ApiService.getInstance().getProductQuotation(para));

        assertEquals("200", r.getCode());
        assertEquals("Au(T+D)", r.getProdCode());
        // The quote only has to be plausible: last is positive and lies between low and high.
        assertTrue(r.getLast() > 0 && r.getLow() <= r.getLast() && r.getLast() <= r.getHigh());
        Map<String, String> f = server.getLastFields("gold/trade/productQuotation.htm");
        assertEquals("1.0", f.get("appVersion"));
        assertEquals("1", f.get("appType"));
        assertFalse(f.get("deviceID").isEmpty());
        assertEquals(token, f.get("token"));
        long st = Long.parseLong(f.get("st"));
        // st must lie between the time before the call and the time after it, each shifted by the
        // offset. For example, before=1,000,000,000,000 needs st of at least 999,996,400,000.
        assertTrue(st >= before - 3600000L && st <= System.currentTimeMillis() - 3600000L);
    }

    /** Without a stored token none is sent, while the other common fields still are. */
    @Test
    public void noTokenWhenNoneIsStored() {
        // A bare PostParaMap still sends appType, so the common fields do not depend on
        // getInitPostParaMap.
        await(ApiService.getInstance().getProductQuotation(new PostParaMap()));
        Map<String, String> f = server.getLastFields("gold/trade/productQuotation.htm");
        assertFalse(f.containsKey("token"));
        assertEquals("1", f.get("appType"));
    }

    /** JSON beans (system config, suggestion) are read by the Gson converter next to the protobuf one. */
    @Test
    public void jsonBeansAreParsed() {
        SystemConfig config = await(ApiService.getInstance().getSystemConfig(PostParaMap.getInitPostParaMap()));
        assertEquals("1", config.getResult());
        // The help center URL is expected under the server's own base URL.
        assertEquals(server.baseUrl() + "page/helpCenter.htm", config.getHelpCenterUrl());

        PostParaMap para = PostParaMap.getInitPostParaMap();
        para.put("content", "行情刷新慢");
        Suggest suggest = await(ApiService.getInstance().getSuggest(para));
        assertEquals("200", suggest.getCode());
        assertEquals("已收到4项反馈", suggest.getMsg());
    }

    /** Offline the request is put to the cache only (FORCE_CACHE): the server is not reached. */
    @Test
    public void offlineAsksTheCacheNotTheServer() {
        await(ApiService.getInstance().getServerTime());
        // The request count after one online call is the baseline.
        int served = server.getMockWebServer().getRequestCount();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow now reports a disconnected Wi-Fi network as the active one, so the app sees
        // no connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        AtomicReference<Throwable> error = new AtomicReference<>();
        Object r = await(ApiService.getInstance().getServerTime(), error);
        assertNull(r);
        assertNotNull(error.get());
        // OkHttp answers an only-if-cached request with 504 when nothing usable is cached.
        assertEquals(504, ((HttpException) error.get()).code());
        // An unchanged count shows that no request reached the server.
        assertEquals(served, server.getMockWebServer().getRequestCount());
    }
}
