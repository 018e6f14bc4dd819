/*
 * Wraps a Retrofit-generated GoldApiService behind one shared OkHttpClient and exposes one method
 * per server endpoint, each returning an RxJava Observable. Most endpoint methods call encryption
 * on their PostParaMap with "post" and the endpoint path, log the parameter names, then call the
 * matching GoldApiService method. The request runs on the IO scheduler, results arrive on the
 * Android main thread, and LoadingTransformer is composed last. Every instance shares one client
 * through a volatile static field, so its disk cache, cookie jar and two interceptors serve all
 * calls. The cache interceptor rewrites request and response Cache-Control headers by network
 * state so that cached responses can still be served offline.
 */
package com.cyvolio.mojingou.network;

import android.text.TextUtils;
import android.util.SparseArray;

import com.cyvolio.mojingou.MoJinGouApplication;
import com.cyvolio.mojingou.bean.FundsChoiceBean;
import com.cyvolio.mojingou.bean.Login;
import com.cyvolio.mojingou.bean.Suggest;
import com.cyvolio.mojingou.bean.SystemConfig;
import com.cyvolio.mojingou.bean.UpdateInfoBean;
import com.cyvolio.mojingou.config.ApiUrls;
import com.cyvolio.mojingou.util.LoadingTransformer;
import com.cyvolio.tool.utils.LogUtil;
import com.cyvolio.tool.utils.NetworkUtils;
import com.evvozo.gold.vo.proto.AccountInfo;
import com.evvozo.gold.vo.proto.Basic;
import com.evvozo.gold.vo.proto.CustomerService;
import com.evvozo.gold.vo.proto.GetServerTime;
import com.evvozo.gold.vo.proto.HomePage;
import com.evvozo.gold.vo.proto.Invite;
import com.evvozo.gold.vo.proto.KLine;
import com.evvozo.gold.vo.proto.MessageCenter;
import com.evvozo.gold.vo.proto.MyXunleiCode;
import com.evvozo.gold.vo.proto.OrderHoldList;
import com.evvozo.gold.vo.proto.OrderList;
import com.evvozo.gold.vo.proto.ProductQuotation;
import com.evvozo.gold.vo.proto.RechargewithdrawRecord;
import com.evvozo.gold.vo.proto.SendSMS;
import com.evvozo.gold.vo.proto.TimeSharingPlan;
import com.evvozo.gold.vo.proto.UpgradeInfo;
import com.evvozo.gold.vo.proto.UserInfo;
import com.evvozo.gold.vo.proto.VerifySMSCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * Retrofit工具类
 */
public class ApiService {

    /**
     * Maximum staleness accepted for cached responses while offline: 172800 s is 48 hours. It is
     * built into CACHE_CONTROL_OFFLINE and into the header the cache interceptor writes when there
     * is no network.
     */
    private static final long MAX_STALE_SECONDS = 172800L; // 两天
    //设置缓存的大小为100M
    private static final long CACHE_SIZE_BYTES = 1024 * 1024 * 100;
    /**
     * Applied separately to connect, read and write, so each phase of a call may take up to 15 s
     * on its own.
     */
    private static final int TIMEOUT_SECONDS = 15;
    /**
     * Resolves to "only-if-cached, max-stale=172800": answer only from the cache, accepting
     * entries up to two days past their freshness.
     */
    private static final String CACHE_CONTROL_OFFLINE = "only-if-cached, max-stale=" + MAX_STALE_SECONDS;
    /**
     * max-age=0 makes any cached entry stale at once, so an online request revalidates with the
     * server instead of being answered straight from the cache.
     */
    private static final String CACHE_CONTROL_NETWORK = "max-age=0";

    /**
     * Declared volatile so that the unsynchronized null test in createClient sees a fully built
     * client written by another thread. Once set, it is not replaced anywhere in this class.
     */
    private static volatile OkHttpClient sOkHttpClient;
    /**
     * getInstance only reads and writes key 1, so this holds at most one entry.
     */
    private static SparseArray<ApiService> sInstances = new SparseArray<>(1);
    /**
     * Resolves to the runtime class's simple name, so a subclass gets its own name rather than
     * "ApiService".
     */
    protected String tag = getClass().getSimpleName();
    /**
     * Retrofit proxy for the endpoint interface; every endpoint method below delegates to it.
     */
    private GoldApiService apiService;

    public ApiService(int id) {
        // The protobuf converter is registered before Gson. Retrofit asks converters in order, and
        // the protobuf factory accepts only protobuf message types, so the proto result classes
        // are parsed as protobuf and other types fall through to Gson. Reversing the order would
        // hand protobuf types to Gson, which accepts any type.
        apiService = new Retrofit.Builder()
                .baseUrl(ApiUrls.baseUrl)
                .client(createClient())
                .addConverterFactory(ProtoConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(GoldApiService.class);
    }

    /**
     * 云端响应头拦截器，用来配置缓存策略
     */
    private final Interceptor cacheInterceptor = new Interceptor() {
        // Registered both as an application and as a network interceptor. The application pass can
        // force the cache when offline. The network pass rewrites headers on the raw server
        // response before OkHttp's cache decides whether and how to store it.
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // With no connectivity, the request is rebuilt with FORCE_CACHE, which means
            // only-if-cached with unlimited staleness. OkHttp then answers from the cache, or with
            // a synthetic 504 response if nothing is cached, and does not touch the network.
            if (!NetworkUtils.isNetworkAvailable(MoJinGouApplication.getInstance())) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE) //重新设置请求
                        .build();
                LogUtil.logDebug("no network");
            }

            // Everything further down the chain runs here: loggingInterceptor (added after this
            // one), the cache, and on the network pass the real connection. All of them see the
            // possibly rebuilt request.
            Response response = chain.proceed(request); //获得服务器返回实体
            Response.Builder builder;
            // Connectivity is checked again rather than reusing the first result, so the branch
            // reflects the state at the time the response came back.
            if (NetworkUtils.isNetworkAvailable(MoJinGouApplication.getInstance())) {
                // Copies the request's own Cache-Control directives onto the response; a request
                // carrying no directives yields an empty string here.
                String cacheControl = request.cacheControl().toString();
                if (TextUtils.isEmpty(cacheControl)) {
                    // Used for requests without directives: the response may be stored but must be
                    // revalidated before reuse, so online reads still reach the server.
                    cacheControl = "no-cache";
                }
                builder = response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma"); // 清除Pragma头信息
            } else {
                // Reached when offline, typically after a forced cache lookup. The header lets the
                // response be reused from cache for up to MAX_STALE_SECONDS.
                builder = response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + MAX_STALE_SECONDS)
                        .removeHeader("Pragma");
            }
            return builder.build();
        }
    };

    /**
     * 打印请求与响应信息的拦截器
     */
    private final Interceptor loggingInterceptor = new Interceptor() {
        // Logs the URL, connection and headers before the call proceeds, then the response URL,
        // the elapsed time and the response headers.
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain
                    .request();
            // nanoTime is monotonic, so clock changes during a call cannot distort the measured
            // duration.
            long t1 = System.nanoTime();
            // Added after cacheInterceptor at application level, so the logged headers already
            // include the FORCE_CACHE rewrite made while offline.
            LogUtil.logInfo(String.format("Sending req  uest %s on %s%n%s",
                    request.url(), chain.connection(), request.headers()));

            Response response = chain.proceed(request);
            long t2 = System.nanoTime();
            // The URL comes from response.request(), which is the final request after any
            // redirects. The duration divides nanoseconds by 1e6: 12,500,000 ns prints as 12.5ms.
            LogUtil.logInfo(String.format(Locale.getDefault(),
                    "Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));
            // The body is not read here, so logging leaves it intact for the converter.
            return response;
        }
    };

    /**
     * 创建OKHttpClient
     */
    private OkHttpClient createClient() {
        // Double-checked locking: the outer test skips the lock once the client exists, and the
        // inner test stops two threads that both saw null from building two clients. The cache
        // lives in the application's cache directory with a limit of 1024*1024*100 = 104,857,600
        // bytes, which fits in an int before widening to long.
        if (sOkHttpClient == null) {
            synchronized (ApiService.class) {
                // 缓存对象，设置到客户端
                Cache cache = new Cache(MoJinGouApplication.getInstance().getCacheDir(), CACHE_SIZE_BYTES);
                if (sOkHttpClient == null) {
                    // cacheInterceptor runs before loggingInterceptor among the application
                    // interceptors, and the same object is the sole network interceptor. The
                    // cookie jar is shared as well, so cookies set by one endpoint's response
                    // accompany later calls to any endpoint.
                    sOkHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .cache(cache)
                            .cookieJar(new CookieStoreJar(MoJinGouApplication.getInstance()))
                            .addInterceptor(cacheInterceptor)
                            .addNetworkInterceptor(cacheInterceptor)
                            .addInterceptor(loggingInterceptor)
                            .build();
                }
            }
        }
        // Every instance returns this same static client.
        return sOkHttpClient;
    }

    /**
     * @return ApiService实例
     */
    public static ApiService getInstance() {
        // Creates the instance on the first call and stores it under key 1; later calls return the
        // same object and therefore the same Retrofit proxy.
        ApiService manager = sInstances.get(1);
        if (manager == null) {
            manager = new ApiService(1);
            sInstances.put(1, manager);
        }
        return manager;
    }

    @android.support.annotation.NonNull
    private String getCacheControl() {
        // Returns "max-age=0" when the network is reported available and "only-if-cached,
        // max-stale=172800" otherwise.
        return NetworkUtils.isNetworkAvailable(MoJinGouApplication.getInstance()) ? CACHE_CONTROL_NETWORK : CACHE_CONTROL_OFFLINE;
    }

    /**
     * PostParaMap arrives here through its Map<String, String> type. Callers log after encryption,
     * so the logged key set is whatever the map holds after that call.
     */
    public void logParams(String className, Map<String, String> params) {
        // 只打印参数名，避免密码、验证码等敏感值进入日志
        LogUtil.logDebugTagged("RetrofitManager", "className=" + className + "，参数:" + params.keySet());
    }

    /**
     * Takes no parameters, so there is no encryption or logging step; only the common scheduling
     * is applied.
     */
    public Observable<GetServerTime.GetServerTimeResult> getServerTime() {
        // subscribeOn(io) keeps the blocking HTTP call off the main thread, and observeOn delivers
        // results where UI code can use them. compose comes last, so the transformer's operators
        // receive emissions already on the main thread.
        return apiService.getServerTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<SendSMS.SendSMSResult> sendSms(PostParaMap paraMap) {
        // Encryption and logging run as soon as this method is called, but the HTTP request is
        // sent only when the returned Observable is subscribed. Each new subscription sends it
        // again with the same map object.
        paraMap.encryption("post", "gold/system/sendSMS.htm");
        logParams(SendSMS.SendSMSResult.class.getSimpleName(), paraMap);
        return apiService.sendSms(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Basic.BasicResult> login(PostParaMap paraMap) {
        // Follows the sendSms sequence for the user login path; the outcome comes back as the
        // generic Basic.BasicResult.
        paraMap.encryption("post", "gold/user/login.htm");
        logParams(Basic.BasicResult.class.getSimpleName(), paraMap);
        return apiService.login(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Login> fetchLogin(PostParaMap paraMap) {
        // Unlike login, this passes the map to GoldApiService without calling encryption; only the
        // parameter names are logged.
        logParams(Login.class.getSimpleName(), paraMap);
        return apiService.fetchLogin(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<UpdateInfoBean> checkUpdate(PostParaMap paraMap) {
        // Uses the same upgrade-info path as getUpgradeInfo but a different GoldApiService method
        // and the UpdateInfoBean result type.
        paraMap.encryption("post", "game-web-findgolddog/app/upgrade/upgradeInfo.htm");
        logParams(UpdateInfoBean.class.getSimpleName(), paraMap);
        return apiService.getUpdateInfo(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<FundsChoiceBean> fetchFundsChoice(PostParaMap paraMap) {
        // Passes an absolute URL to encryption, whereas the other endpoints pass a path relative
        // to ApiUrls.baseUrl.
        paraMap.encryption("post", "https://www.broker.example/app/products/fundsChoiceList.htm");
        logParams(FundsChoiceBean.class.getSimpleName(), paraMap);
        return apiService.fetchFundsChoiceList(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Basic.BasicResult> register(PostParaMap paraMap) {
        // Registration reports its outcome through Basic.BasicResult, like the other write-style
        // endpoints.
        paraMap.encryption("post", "gold/user/register.htm");
        logParams(Basic.BasicResult.class.getSimpleName(), paraMap);
        return apiService.register(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<TimeSharingPlan.TimeSharingPlanResult> getTimeSharingPlan(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/trade/timeSharingPlan.htm");
        logParams(TimeSharingPlan.TimeSharingPlanResult.class.getSimpleName(), paraMap);
        return apiService.getTimeSharingPlan(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<KLine.KLineResult> getKLine(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/trade/kline.htm");
        logParams(KLine.KLineResult.class.getSimpleName(), paraMap);
        return apiService.getKLine(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Basic.BasicResult> cancelOrder(PostParaMap paraMap) {
        // Shares the gold/trade/ prefix with the order, hold and trade endpoints; its result is
        // only the generic Basic.BasicResult.
        paraMap.encryption("post", "gold/trade/cancelOrder.htm");
        logParams(Basic.BasicResult.class.getSimpleName(), paraMap);
        return apiService.cancelOrder(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<OrderList.OrderListResult> getOrderList(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/trade/orderList.htm");
        logParams(OrderList.OrderListResult.class.getSimpleName(), paraMap);
        return apiService.getOrderList(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<OrderHoldList.OrderHoldListResult> getOrderHoldList(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/trade/holdOrderTotal.htm");
        logParams(OrderHoldList.OrderHoldListResult.class.getSimpleName(), paraMap);
        // The GoldApiService method name follows the holdOrderTotal path, not this wrapper's name.
        return apiService.getHoldOrderTotal(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<RechargewithdrawRecord.RechargewithdrawRecordResult> getRechargeWithdrawRecord(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/trade/rechargeOrWithdrawRecord.htm");
        logParams(RechargewithdrawRecord.RechargewithdrawRecordResult.class.getSimpleName(), paraMap);
        return apiService.getRechargeWithdrawRecord(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<AccountInfo.AccountInfoResult> getAccountInfo(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/account/accountInfo.htm");
        logParams(AccountInfo.AccountInfoResult.class.getSimpleName(), paraMap);
        return apiService.getAccountInfo(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Basic.BasicResult> trade(PostParaMap paraMap) {
        // Places a trade through gold/trade/trade.htm; any failure is carried in the returned
        // Basic.BasicResult or the Observable's error.
        paraMap.encryption("post", "gold/trade/trade.htm");
        logParams(Basic.BasicResult.class.getSimpleName(), paraMap);
        return apiService.trade(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<ProductQuotation.ProductQuotationResult> getProductQuotation(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/trade/productQuotation.htm");
        logParams(ProductQuotation.ProductQuotationResult.class.getSimpleName(), paraMap);
        return apiService.getProductQuotation(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<UserInfo.UserInfoResult> getUserInfo(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/user/userInfo.htm");
        logParams(UserInfo.UserInfoResult.class.getSimpleName(), paraMap);
        return apiService.getUserInfo(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Basic.BasicResult> forgetPassword(PostParaMap paraMap) {
        // forgetPassword and changePassword both return Basic.BasicResult and differ only in path
        // and GoldApiService method.
        paraMap.encryption("post", "gold/user/forgetPassword.htm");
        logParams(Basic.BasicResult.class.getSimpleName(), paraMap);
        return apiService.forgetPassword(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Basic.BasicResult> changePassword(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/user/changePassword.htm");
        logParams(Basic.BasicResult.class.getSimpleName(), paraMap);
        return apiService.changePassword(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<VerifySMSCode.VerifySMSCodeResult> verifySmsCode(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/system/verifySMSCode.htm");
        logParams(VerifySMSCode.VerifySMSCodeResult.class.getSimpleName(), paraMap);
        return apiService.verifySmsCode(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Basic.BasicResult> markCode(PostParaMap paraMap) {
        // Pairs with getMyCode: this call marks a code through one path, and getMyCode reads codes
        // back through another.
        paraMap.encryption("post", "gold/user/markXunleiCode.htm");
        logParams(Basic.BasicResult.class.getSimpleName(), paraMap);
        return apiService.markXunleiCode(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<MyXunleiCode.MyXunleiCodeResult> getMyCode(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/user/myXunleiCode.htm");
        logParams(MyXunleiCode.MyXunleiCodeResult.class.getSimpleName(), paraMap);
        return apiService.getMyXunleiCode(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Suggest> getSuggest(PostParaMap paraMap) {
        // Like fetchLogin, this calls no encryption before the request; the map goes out as the
        // caller built it.
        logParams(Suggest.class.getSimpleName(), paraMap);
        return apiService.getSuggest(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<SystemConfig> getSystemConfig(PostParaMap paraMap) {
        // Also calls no encryption; the parameter names are logged and the map is passed
        // unchanged.
        logParams(SystemConfig.class.getSimpleName(), paraMap);
        return apiService.getSystemConfig(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Basic.BasicResult> editNickname(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/user/editNickname.htm");
        logParams(Basic.BasicResult.class.getSimpleName(), paraMap);
        return apiService.editNickname(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<CustomerService.CustomerServiceResult> getCustomerService(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/system/customerService.htm");
        logParams(CustomerService.CustomerServiceResult.class.getSimpleName(), paraMap);
        return apiService.getCustomerService(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<UpgradeInfo.UpgradeInfoResult> getUpgradeInfo(PostParaMap paraMap) {
        // Same path as checkUpdate, but parsed into the protobuf UpgradeInfoResult through a
        // separate GoldApiService method.
        paraMap.encryption("post", "game-web-findgolddog/app/upgrade/upgradeInfo.htm");
        logParams(UpgradeInfo.UpgradeInfoResult.class.getSimpleName(), paraMap);
        return apiService.getUpgradeInfo(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<MessageCenter.MessageCenterResult> getMessageCenter(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/user/messageCenter.htm");
        logParams(MessageCenter.MessageCenterResult.class.getSimpleName(), paraMap);
        return apiService.getMessageCenter(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Basic.BasicResult> bindOauth(PostParaMap paraMap) {
        // bindOauth and unbindOauth differ only in path and GoldApiService method; both return
        // Basic.BasicResult.
        paraMap.encryption("post", "gold/user/oauthBind.htm");
        logParams(Basic.BasicResult.class.getSimpleName(), paraMap);
        return apiService.bindOAuth(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Basic.BasicResult> unbindOauth(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/user/oauthUnBind.htm");
        logParams(Basic.BasicResult.class.getSimpleName(), paraMap);
        return apiService.unbindOAuth(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Invite.InviteResult> getInvite(PostParaMap paraMap) {
        paraMap.encryption("post", "gold/system/invite.htm");
        logParams(Invite.InviteResult.class.getSimpleName(), paraMap);
        return apiService.getInvite(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<HomePage.HomePageResult> getHomePage(PostParaMap paraMap) {
        // Its path sits directly under gold/ rather than under a user, trade or system segment.
        paraMap.encryption("post", "gold/homePage.htm");
        logParams(HomePage.HomePageResult.class.getSimpleName(), paraMap);
        return apiService.getHomePage(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Basic.BasicResult> rechargeOrWithdraw(PostParaMap paraMap) {
        // The single endpoint for both recharge and withdrawal; the parameters the caller puts in
        // the map decide which one applies.
        paraMap.encryption("post", "gold/trade/rechargeOrWithdraw.htm");
        logParams(Basic.BasicResult.class.getSimpleName(), paraMap);
        return apiService.rechargeOrWithdraw(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }


    /*****************************************************
     *
     *            贵金属账户相关接口
     * 
     *****************************************************/


    public Observable<Basic.BasicResult> openAccount(PostParaMap paraMap) {
        // The precious-metal account endpoints below all use paths under gold/account/, separate
        // from the gold/user/ paths used for the app user.
        paraMap.encryption("post", "gold/account/open.htm");
        logParams(Basic.BasicResult.class.getSimpleName(), paraMap);
        return apiService.openAccount(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Basic.BasicResult> accountLogin(PostParaMap paraMap) {
        // Distinct from login: this signs in to the account through gold/account/login.htm via
        // loginAccount.
        paraMap.encryption("post", "gold/account/login.htm");
        logParams(Basic.BasicResult.class.getSimpleName(), paraMap);
        return apiService.loginAccount(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Basic.BasicResult> logout(PostParaMap paraMap) {
        // Logs out of the account through gold/account/logout.htm via logoutAccount.
        paraMap.encryption("post", "gold/account/logout.htm");
        logParams(Basic.BasicResult.class.getSimpleName(), paraMap);
        return apiService.logoutAccount(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }

    public Observable<Basic.BasicResult> changeAccountPassword(PostParaMap paraMap) {
        // Changes the account password through gold/account/changePassword.htm, separate from
        // changePassword, which uses gold/user/changePassword.htm.
        paraMap.encryption("post", "gold/account/changePassword.htm");
        logParams(Basic.BasicResult.class.getSimpleName(), paraMap);
        return apiService.changeAccountPassword(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create());
    }
}
