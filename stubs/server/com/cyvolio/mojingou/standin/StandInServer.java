/*
 * Answers requests on a loopback port, where dispatch routes each path: the ws/join query opens a
 * WebSocket, banner paths get a generated PNG, the apk path gets the bytes given to the
 * constructor, page paths get a small HTML page, a multipart post is read only for the avatar
 * upload, and any other body is parsed as a form and recorded before answer() builds the protobuf
 * or JSON reply. Calls past answer's first switch need a form token from register, forgetPassword,
 * login or addUser; the account calls depend on open having run, and open, account login, logout
 * and account changePassword also push a protobuf frame to the channel named by the form's
 * channelId, or to every open socket. Each socket first receives its channel id, then a quote
 * frame every 200 ms until quoteFrames have gone. An exception thrown while dispatching becomes a
 * 500 whose body is its text.
 */
package com.cyvolio.mojingou.standin;

import com.evvozo.gold.vo.proto.AccountInfo;
import com.evvozo.gold.vo.proto.Basic;
import com.evvozo.gold.vo.proto.ChannelBinding;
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
import com.evvozo.gold.vo.proto.Quote;
import com.evvozo.gold.vo.proto.RechargewithdrawRecord;
import com.evvozo.gold.vo.proto.SendSMS;
import com.evvozo.gold.vo.proto.TimeSharingPlan;
import com.evvozo.gold.vo.proto.UserInfo;
import com.evvozo.gold.vo.proto.VerifySMSCode;
import com.evvozo.gold.vo.proto.response.AccountLoginResponse;
import com.evvozo.gold.vo.proto.response.BasicResponse;
import com.google.gson.Gson;
import com.google.protobuf.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * Stand-in for the app's own server (ApiUrls.baseUrl for the calls, ApiUrls.wsUrl for the push), which cannot be had
 * here. Built on okhttp's MockWebServer with a Dispatcher; it keeps users, tokens, SMS codes and channels in memory and
 * computes every answer from the request and what it has been told. Test class path only; sends nothing anywhere.
 * The upgradeInfo path is answered as JSON (UpdateInfoBean, what getUpdateInfo reads); getUpgradeInfo's proto reader
 * cannot parse that answer.
 */
public class StandInServer {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] QUOTED = {"Au(T+D)", "Ag(T+D)"};
    /** Kept so MockWebServer's per-request INFO lines stay quiet (a logger held only by name can be collected). */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        LOG.setLevel(Level.WARNING);
    }

    private final MockWebServer server = new MockWebServer();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "StandInServer-push");
        t.setDaemon(true);
        return t;
    });
    private final String latestVersion;
    private volatile String minVersion;
    private final byte[] apkBytes;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();     // phone -> code
    private final Map<String, String> users = new ConcurrentHashMap<>();        // phone -> MD5 password
    private final Map<String, String> tokens = new ConcurrentHashMap<>();       // token -> phone
    private final Map<String, String> webSessions = new ConcurrentHashMap<>();  // JSESSIONID -> phone
    private final Map<String, String> accounts = new ConcurrentHashMap<>();     // phone -> account id (opened)
    private final Map<String, String> sessions = new ConcurrentHashMap<>();     // phone -> account session id
    private final Map<String, WebSocket> channels = new ConcurrentHashMap<>();  // channel id -> open socket
    private final Map<String, Map<String, String>> channelParams = new ConcurrentHashMap<>(); // channel id -> ws query
    private final Map<String, Map<String, String>> lastFields = new ConcurrentHashMap<>();    // path -> form fields
    private final Map<String, String> lastCookies = new ConcurrentHashMap<>();                // path -> Cookie header
    private volatile List<String> bannerTitles = Arrays.asList("黄金行情", "新手指南", "邀请好友");
    private volatile long clockOffset;
    private volatile int quoteFrames = 10;

    public StandInServer(String latestVersion, byte[] apkBytes) {
        this(latestVersion, null, apkBytes);
    }

    /** minVersion: an appVersion below it gets needUpgrade 2 (forced); null for none. */
    public StandInServer(String latestVersion, String minVersion, byte[] apkBytes) {
        this.latestVersion = latestVersion;
        this.minVersion = minVersion;
        this.apkBytes = apkBytes;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StandInServer.this.dispatch(request);
            }
        });
    }

    public StandInServer start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/ws/join?";
    }

    public String apkUrl() {
        return baseUrl() + "apk/app-" + latestVersion + ".apk";
    }

    public void shutdown() throws IOException {
        timer.shutdownNow();
        for (WebSocket ws : channels.values()) {
            ws.close(1001, "shutdown");
        }
        server.shutdown();
    }

    public String getSmsCode(String phone) { return smsCodes.get(phone); }
    public Map<String, String> getUsers() { return Collections.unmodifiableMap(users); }
    public Map<String, String> getTokens() { return Collections.unmodifiableMap(tokens); }
    public Map<String, String> getWebSessions() { return Collections.unmodifiableMap(webSessions); }
    public Set<String> getOpenAccounts() { return Collections.unmodifiableSet(accounts.keySet()); }
    public String getSessionId(String phone) { return sessions.get(phone); }
    public Set<String> getChannelIds() { return Collections.unmodifiableSet(channels.keySet()); }
    public Map<String, String> getChannelParams(String channelId) { return channelParams.get(channelId); }
    /** The form fields (or ws query, or multipart text parts) of the last request to path, e.g. "gold/user/login.htm". */
    public Map<String, String> getLastFields(String path) { return lastFields.get(path); }
    /** The Cookie header of the last request to path, null if it sent none. */
    public String getLastCookie(String path) { return lastCookies.get(path); }
    public MockWebServer getMockWebServer() { return server; }

    /** Registers a user directly (for tests and runs) and returns a fresh token. */
    public String addUser(String phone, String md5Password) {
        users.put(phone, md5Password);
        return newToken(phone);
    }

    public void setBanners(String... titles) { bannerTitles = Arrays.asList(titles); }
    /** Shifts the clock getServerTime gives by ms. */
    public void setClockOffset(long ms) { clockOffset = ms; }
    /** An appVersion below it gets needUpgrade 2 (forced); null for none. */
    public void setMinVersion(String version) { minVersion = version; }
    /** Closes the channel from the server's side (1001, going away), as a restarting server would. */
    public void closeChannel(String channelId) {
        WebSocket ws = channels.get(channelId);
        if (ws != null) ws.close(1001, "going away");
    }

    private MockResponse dispatch(RecordedRequest request) {
        String full = request.getPath().substring(1);
        int q = full.indexOf('?');
        String path = q < 0 ? full : full.substring(0, q);
        String type = request.getHeader("Content-Type");
        try {
            if (path.equals("ws/join")) {
                Map<String, String> query = parse(q < 0 ? "" : full.substring(q + 1));
                lastFields.put(path, query);
                return new MockResponse().withWebSocketUpgrade(socket(query));
            }
            if (path.startsWith("img/banner") && path.endsWith(".png")) {
                int i = Integer.parseInt(path.substring(10, path.length() - 4));
                return bytes("image/png", png(64, 32, 0x3060C0 + i * 0x302010));
            }
            if (path.equals("apk/app-" + latestVersion + ".apk")) {
                return bytes("application/vnd.android.package-archive", apkBytes);
            }
            if (path.startsWith("page/")) {
                String name = path.substring(5).replace(".htm", "");
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                        .setBody("<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>");
            }
            if (type != null && type.startsWith("multipart/")) {
                return path.equals("gold/user/editPicUrl.htm") ? upload(path, request, type) : new MockResponse().setResponseCode(404);
            }
            Map<String, String> f = parse(request.getBody().clone().readUtf8());
            lastFields.put(path, f);
            String cookie = request.getHeader("Cookie");
            if (cookie == null) lastCookies.remove(path); else lastCookies.put(path, cookie);
            return answer(path, f);
        } catch (Throwable e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private MockResponse answer(String path, Map<String, String> f) {
        String phone = tokens.get(String.valueOf(f.get("token")));
        String mobile = f.get("mobile");
        switch (path) {
            case "gold/system/getServerTime.htm":
                return proto(GetServerTime.GetServerTimeResult.newBuilder(), "ServerTime", now());
            case "gold/homePage.htm":
                return proto(HomePage.HomePageResult.newBuilder(), "Banners", banners());
            case "gold/trade/productQuotation.htm":
                return quotation(f.containsKey("prodCode") ? f.get("prodCode") : f.get("ProdCode"));
            case "game-web-findgolddog/app/upgrade/upgradeInfo.htm":
                return json(upgradeInfo(f.get("appVersion")));
            case "game-web-findgolddog/app/suggest.htm":
                return json(map("code", "200", "msg", "已收到" + f.size() + "项反馈"));
            case "game-web-findgolddog/app/system/systemConfig.htm":
                return json(map("result", "1", "investTeachUrl", baseUrl() + "page/investTeach.htm",
                        "videoUrl", baseUrl() + "page/video.htm", "infoUrl", baseUrl() + "page/info.htm",
                        "helpCenterUrl", baseUrl() + "page/helpCenter.htm", "aboutPageUrl", baseUrl() + "page/about.htm"));
            case "gold/system/customerService.htm":
                return proto(CustomerService.CustomerServiceResult.newBuilder(), "Msg", "客服页: " + baseUrl() + "page/customerService.htm");
            case "gold/trade/kline.htm":
                return proto(KLine.KLineResult.newBuilder(), "Msg", f.get("prodCode"));
            case "gold/trade/timeSharingPlan.htm":
                return proto(TimeSharingPlan.TimeSharingPlanResult.newBuilder(), "Msg", f.get("prodCode"));
            case "gold/system/sendSMS.htm": {
                if (mobile == null || mobile.isEmpty()) return error(SendSMS.SendSMSResult.newBuilder(), "400", "请输入手机号");
                if ("0".equals(f.get("smsType")) && users.containsKey(mobile)) return error(SendSMS.SendSMSResult.newBuilder(), "409", "该手机号已注册");
                if ("2".equals(f.get("smsType")) && !users.containsKey(mobile)) return error(SendSMS.SendSMSResult.newBuilder(), "404", "该手机号未注册");
                smsCodes.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
                return proto(SendSMS.SendSMSResult.newBuilder(), "Msg", "验证码已发送至" + mobile);
            }
            case "gold/system/verifySMSCode.htm":
                return codeOk(f) ? proto(VerifySMSCode.VerifySMSCodeResult.newBuilder(), "Msg", "验证成功")
                        : error(VerifySMSCode.VerifySMSCodeResult.newBuilder(), "403", "验证码错误");
            case "gold/user/register.htm":
                if (f.get("password") == null) return error(Basic.BasicResult.newBuilder(), "400", "请输入密码");
                if (!codeOk(f)) return error(Basic.BasicResult.newBuilder(), "403", "验证码错误");
                if (users.containsKey(mobile)) return error(Basic.BasicResult.newBuilder(), "409", "该手机号已注册");
                users.put(mobile, f.get("password"));
                return proto(Basic.BasicResult.newBuilder(), "Data", newToken(mobile));
            case "gold/user/forgetPassword.htm":
                if (f.get("password") == null) return error(Basic.BasicResult.newBuilder(), "400", "请输入密码");
                if (!codeOk(f)) return error(Basic.BasicResult.newBuilder(), "403", "验证码错误");
                if (!users.containsKey(mobile)) return error(Basic.BasicResult.newBuilder(), "404", "该手机号未注册");
                users.put(mobile, f.get("password"));
                return proto(Basic.BasicResult.newBuilder(), "Data", newToken(mobile));
            case "gold/user/login.htm":
                if (mobile == null || !String.valueOf(f.get("password")).equalsIgnoreCase(users.get(mobile))) {
                    return error(Basic.BasicResult.newBuilder(), "402", "手机号或密码错误");
                }
                String jsession = hex(16);
                webSessions.put(jsession, mobile);
                return proto(Basic.BasicResult.newBuilder(), "Data", newToken(mobile))
                        .addHeader("Set-Cookie", "JSESSIONID=" + jsession + "; Path=/");
        }
        // Every call below needs a user: the form token must be one this server handed out.
        Message.Builder b = userBuilder(path);
        if (b == null) return new MockResponse().setResponseCode(404);
        if (phone == null) return error(b, "401", "请先登录");
        String account = accounts.get(phone);
        switch (path) {
            case "gold/user/userInfo.htm":
                return proto(b, "AccountStatus", account == null ? 0 : 1);
            case "gold/account/accountInfo.htm":
                if (account == null) return error(b, "405", "请先开户");
                String sid = f.get("sessionId");
                if (sid != null && !sid.isEmpty() && !sid.equals(sessions.get(phone))) return error(b, "406", "会话已失效");
                return proto(b, "Msg", account);
            case "gold/system/invite.htm":
                return proto(b, "Msg", baseUrl() + "page/invite.htm?from=" + phone + "&type=" + f.get("type"));
            case "gold/account/open.htm":
                if (account == null) accounts.put(phone, account = "A" + phone.substring(Math.max(0, phone.length() - 4)) + hex(4));
                push(f, BasicResponse.BasicResponseResult.newBuilder(), "Type", "accountOpen");
                return proto(b, "Data", account);
            case "gold/account/login.htm": {
                if (account == null) return error(b, "405", "请先开户");
                String session = hex(16);
                sessions.put(phone, session);
                push(f, AccountLoginResponse.AccountLoginResponseResult.newBuilder(), "Type", "accountLogin", "SessionId", session);
                return proto(b, "Data", session);
            }
            case "gold/account/logout.htm":
                String old = sessions.remove(phone);
                push(f, BasicResponse.BasicResponseResult.newBuilder(), "Type", "accountLogout");
                return proto(b, "Data", String.valueOf(old));
            case "gold/account/changePassword.htm":
                if (account == null) return error(b, "405", "请先开户");
                push(f, BasicResponse.BasicResponseResult.newBuilder(), "Type", "changeAccountPassword");
                return proto(b, "Data", account);
            case "gold/user/changePassword.htm": {
                String pw = f.containsKey("newPassword") ? f.get("newPassword") : f.get("password");
                if (pw == null || pw.isEmpty()) return error(b, "400", "请输入新密码");
                users.put(phone, pw);
                return proto(b, "Data", phone);
            }
            default: // the other user calls: their result type with Code 200 and what was asked, echoed
                f.remove("token");
                return proto(b, "Msg", phone + " " + new java.util.TreeMap<>(f));
        }
    }

    private static Message.Builder userBuilder(String path) {
        switch (path) {
            case "gold/user/userInfo.htm": return UserInfo.UserInfoResult.newBuilder();
            case "gold/account/accountInfo.htm": return AccountInfo.AccountInfoResult.newBuilder();
            case "gold/system/invite.htm": return Invite.InviteResult.newBuilder();
            case "gold/user/messageCenter.htm": return MessageCenter.MessageCenterResult.newBuilder();
            case "gold/user/myXunleiCode.htm": return MyXunleiCode.MyXunleiCodeResult.newBuilder();
            case "gold/trade/orderList.htm": return OrderList.OrderListResult.newBuilder();
            case "gold/trade/holdOrderTotal.htm": return OrderHoldList.OrderHoldListResult.newBuilder();
            case "gold/trade/rechargeOrWithdrawRecord.htm": return RechargewithdrawRecord.RechargewithdrawRecordResult.newBuilder();
            case "gold/account/open.htm": case "gold/account/login.htm": case "gold/account/logout.htm":
            case "gold/account/changePassword.htm": case "gold/user/changePassword.htm": case "gold/user/oauthBind.htm":
            case "gold/user/oauthUnBind.htm": case "gold/trade/rechargeOrWithdraw.htm": case "gold/trade/cancelOrder.htm":
            case "gold/trade/trade.htm": case "gold/user/markXunleiCode.htm": case "gold/user/editNickname.htm":
                return Basic.BasicResult.newBuilder();
            default: return null;
        }
    }

    private boolean codeOk(Map<String, String> f) {
        String code = f.get("code");
        return code != null && code.equals(smsCodes.get(String.valueOf(f.get("mobile"))));
    }

    private String newToken(String phone) {
        String token = hex(16);
        tokens.put(token, phone);
        return token;
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private List<HomePage.Banner> banners() {
        List<HomePage.Banner> list = new ArrayList<>();
        for (int i = 0; i < bannerTitles.size(); i++) {
            list.add(HomePage.Banner.newBuilder().setImage(baseUrl() + "img/banner" + i + ".png")
                    .setTitle(bannerTitles.get(i)).setUrl(baseUrl() + "page/banner" + i + ".htm").build());
        }
        return list;
    }

    /** A price derived from the product code and the server clock. */
    private double price(String prodCode, long time, double shift) {
        double p = 200 + Math.floorMod(prodCode.hashCode(), 300) + 5 * Math.sin(time / 60000.0 + shift);
        return Math.round(p * 100) / 100.0;
    }

    private MockResponse quotation(String prodCode) {
        if (prodCode == null || prodCode.isEmpty()) {
            return bytes("application/x-protobuf", ProductQuotation.ProductQuotationResult.newBuilder()
                    .setCode("400").setMsg("缺少prodCode").build().toByteArray());
        }
        long t = now();
        double last = price(prodCode, t, 0), open = price(prodCode, t, -1), close = price(prodCode, t, -2);
        return bytes("application/x-protobuf", ProductQuotation.ProductQuotationResult.newBuilder().setCode("200")
                .setProdCode(prodCode).setProdName(prodCode).setLast(last).setOpen(open).setLastClose(close)
                .setHigh(Math.max(last, Math.max(open, close))).setLow(Math.min(last, Math.min(open, close)))
                .build().toByteArray());
    }

    private Map<String, Object> upgradeInfo(String appVersion) {
        int need = minVersion != null && compare(appVersion, minVersion) < 0 ? 2 : compare(appVersion, latestVersion) < 0 ? 1 : 0;
        return map("result", 1, "needUpgrade", need, "latestVersion", latestVersion, "latestInstallPack", apkUrl(),
                "latestPackSize", apkBytes.length < 1024 ? apkBytes.length + "B" : String.format("%.1fKB", apkBytes.length / 1024.0), "MD5", md5(apkBytes),
                "latestReleaseTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(now())),
                "updateInfoList", Arrays.asList("新版本 " + latestVersion, "当前版本 " + appVersion));
    }

    /** Compares dotted versions number by number; parts that are not numbers count as 0. */
    static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(num(x, i), num(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static long num(String[] parts, int i) {
        String d = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }

    private MockResponse upload(String path, RecordedRequest request, String type) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = request.getBody().clone().readString(StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        int files = 0;
        long bytes = 0;
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), content = part.substring(head + 4, part.length() - 2);
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                files++;
                bytes += content.length(); // ISO-8859-1: one char per byte
            } else {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        lastFields.put(path, fields);
        if (!tokens.containsKey(String.valueOf(fields.get("token")))) return error(Basic.BasicResult.newBuilder(), "401", "请先登录");
        return proto(Basic.BasicResult.newBuilder(), "Data", "files=" + files + ";bytes=" + bytes);
    }

    private WebSocketListener socket(Map<String, String> query) {
        String channelId = hex(8);
        return new WebSocketListener() {
            private ScheduledFuture<?> quotes;

            @Override
            public void onOpen(WebSocket ws, Response response) {
                channels.put(channelId, ws);
                channelParams.put(channelId, query);
                ws.send(ByteString.of(ChannelBinding.ChannelBindingResult.newBuilder().setCode("200")
                        .setType("channelId").setChannelId(channelId).build().toByteArray()));
                AtomicInteger sent = new AtomicInteger();
                quotes = timer.scheduleAtFixedRate(() -> {
                    int n = sent.getAndIncrement();
                    if (n >= quoteFrames) throw new RuntimeException("done"); // ends the schedule
                    String code = QUOTED[n % QUOTED.length];
                    ws.send(ByteString.of(Quote.QuoteResult.newBuilder().setCode("200").setType("goldQuote")
                            .setProdCode(code).setLast(price(code, now(), 0)).build().toByteArray()));
                }, 200, 200, TimeUnit.MILLISECONDS);
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(code, reason);
                onClosed(ws, code, reason);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                channels.remove(channelId);
                if (quotes != null) quotes.cancel(false);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                onClosed(ws, 1006, String.valueOf(t));
            }
        };
    }

    /** Sends a frame to the channel named by the form's channelId, or to every open socket when there is none. */
    private void push(Map<String, String> f, Message.Builder b, Object... fields) {
        byte[] frame = build(set(b, "Code", "200"), fields).toByteArray();
        String channelId = f.get("channelId");
        for (Map.Entry<String, WebSocket> e : channels.entrySet()) {
            if (channelId == null || channelId.isEmpty() || channelId.equals(e.getKey())) {
                e.getValue().send(ByteString.of(frame));
            }
        }
    }

    private static Message build(Message.Builder b, Object... fields) {
        for (int i = 0; i < fields.length; i += 2) set(b, (String) fields[i], fields[i + 1]);
        return b.build();
    }

    private static Message.Builder set(Message.Builder b, String field, Object value) {
        return b.setField(b.getDescriptorForType().findFieldByName(field), value);
    }

    private static MockResponse proto(Message.Builder b, Object... fields) {
        return bytes("application/x-protobuf", build(set(b, "Code", "200"), fields).toByteArray());
    }

    private static MockResponse error(Message.Builder b, String code, String msg) {
        return bytes("application/x-protobuf", build(b, "Code", code, "Msg", msg).toByteArray());
    }

    private static MockResponse json(Object o) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(new Gson().toJson(o));
    }

    private static MockResponse bytes(String type, byte[] data) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(data));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return ByteString.of(b).hex();
    }

    private static String md5(byte[] data) {
        try {
            return ByteString.of(MessageDigest.getInstance("MD5").digest(data)).hex();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A solid-colour RGB PNG of w x h. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) raw.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[raw.size() + 64];
        byte[] idat = Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Manual run: java ... StandInServer [latestVersion] -- starts and prints the URLs; stop with Ctrl-C. */
    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(args.length > 0 ? args[0] : "1.0.1", "stand-in apk".getBytes(StandardCharsets.UTF_8)).start();
        System.out.println("baseUrl " + s.baseUrl() + "\nwsUrl   " + s.wsUrl());
    }
}
