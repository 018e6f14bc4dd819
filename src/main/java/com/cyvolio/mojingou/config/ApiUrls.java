/*
 * Holds the server addresses the app uses: a base host, a websocket address and an OAuth address
 * chosen once by testEnv in the static block, plus relative endpoint paths and page URLs built
 * from baseUrl. Relative paths have no leading slash and are meant to be appended to a base ending
 * in "/", such as baseUrl or appBaseUrl. Java runs static initializers in textual order, so
 * testEnv is already set when the block reads it, and every field below the block sees baseUrl
 * filled in. UrlWhitelist reads MCASHIER_BASE_URL and four of the page URLs.
 */
package com.cyvolio.mojingou.config;

/**
 * api的URL地址
 */
public class ApiUrls {

    /**
     * Read only once, by the static block during class initialization; assigning it later rebuilds
     * none of the addresses, so switching environments means changing this initializer.
     */
    public static boolean testEnv = false;

    /**
     * Always ends in "/" in both branches, so relative paths join with plain concatenation.
     */
    public static String baseUrl; // 全局基础url, 用于在主页链接中拼接url,如视频页,商城页
    public static String appBaseUrl;
    /**
     * Ends with "?", so callers append query parameters directly without adding a separator.
     */
    public static String wsUrl; // websocket连接
    public static String oauthUrl; // oAuth地址

    /**
     * UrlWhitelist.isCashierUrl tests URLs with startsWith against this value, so any path under
     * this host counts as a cashier URL.
     */
    public static final String MCASHIER_BASE_URL = "https://mcashier.95516.com";
    public static final String PORTAL_BASE_URL = "http://g.portal.example";

    /**
     * Like the other *_PATH constants, this is relative and gets a base URL prepended by its
     * caller.
     */
    public static final String RECHARGE_WITHDRAW_PATH = "gold/trade/rechargeOrWithdraw.htm";  //资金管理
    public static final String RECHARGE_WITHDRAW_RECORD_PATH = "gold/trade/rechargeOrWithdrawRecord.htm";  //资金明细
    
    public static final String ACCOUNT_OPEN_PATH = "gold/account/open.htm";  //账户开户
    public static final String ACCOUNT_CHANGE_PASSWORD_PATH = "gold/account/changePassword.htm";  //账户修改密码
    public static final String VIRTUAL_ACCOUNT_CLOSE_PATH = "gold/virtualexchange/account/close.htm"; // 金币模拟金注销
    public static final String ACCOUNT_LOGIN_PATH = "gold/account/login.htm";  //账户登录
    public static final String ACCOUNT_LOGOUT_PATH = "gold/account/logout.htm";  //账号登出
    public static final String ACCOUNT_INFO_PATH = "gold/account/accountInfo.htm";  //账户信息
    public static final String SERVER_TIME_PATH = "gold/system/getServerTime.htm"; // 服务器时间
    public static final String HOME_PAGE_PATH = "gold/homePage.htm";  //主页信息

    public static final String WX_OPENPF_URL = "http://wx.1758.com/game/openpf/xunlei/index";

    public static final String TRANSACTION_DETAIL_PATH = "gold/user/transactionDetail.htm";
    public static final String MY_XUNLEI_CODE_PATH = "gold/user/myXunleiCode.htm";
    public static final String OAUTH_BIND_PATH = "gold/user/oauthBind.htm";
    public static final String OAUTH_UNBIND_PATH = "gold/user/oauthUnBind.htm";
    public static final String DEVICE_TOKEN_BIND_PATH = "gold/user/deviceTokenBind.htm";
    public static final String EDIT_PIC_PATH = "gold/user/editPicUrl.htm";
    public static final String TIME_SHARING_PLAN_PATH = "gold/trade/timeSharingPlan.htm";
    public static final String KLINE_PATH = "gold/trade/kline.htm";
    public static final String ORDER_LIST_PATH = "gold/trade/orderList.htm";
    public static final String CANCEL_ORDER_PATH = "gold/trade/cancelOrder.htm";
    public static final String PRODUCT_QUOTATION_PATH = "gold/trade/productQuotation.htm";
    public static final String TRADE_PATH = "gold/trade/trade.htm";
    public static final String HOLD_ORDER_TOTAL_PATH = "gold/trade/holdOrderTotal.htm";
    public static final String EDIT_NICKNAME_PATH = "gold/user/editNickname.htm";
    public static final String USER_INFO_PATH = "gold/user/userInfo.htm";
    public static final String USER_CHANNEL_BIND_PATH = "gold/user/userChannelBind.htm";
    public static final String MESSAGE_CENTER_PATH = "gold/user/messageCenter.htm";
    public static final String MARK_XUNLEI_CODE_PATH = "gold/user/markXunleiCode.htm";
    public static final String SEND_SMS_PATH = "gold/system/sendSMS.htm";
    public static final String VERIFY_SMS_CODE_PATH = "gold/system/verifySMSCode.htm";
    public static final String PAY_TYPE_PATH = "gold/system/payType.htm";
    public static final String CUSTOMER_SERVICE_PATH = "gold/system/customerService.htm";
    public static final String INVITE_PATH = "gold/system/invite.htm";
    public static final String INVITE_BUDDY_PATH = "gold/system/inviteBuddy.htm";
    public static final String INVITE_SUCC_PATH = "gold/system/inviteSucc.htm";
    public static final String USER_LOGIN_PATH = "gold/user/login.htm";
    /**
     * Absolute and fixed to the production host, so it does not follow testEnv.
     */
    public static final String WEB_LOGIN_URL = "http://www.appserver.example/app/user/login.htm";
    public static final String USER_REGISTER_PATH = "gold/user/register.htm";
    public static final String USER_CHANGE_PASSWORD_PATH = "gold/user/changePassword.htm";
    public static final String FORGET_PASSWORD_PATH = "gold/user/forgetPassword.htm";
    /**
     * Uses a different prefix from the "gold/" paths; it still joins onto a base URL the same way.
     */
    public static final String SUGGEST_PATH = "game-web-findgolddog/app/suggest.htm";
    /**
     * Absolute production URL; testEnv does not change it.
     */
    public static final String FUNDS_CHOICE_LIST_URL = "https://www.appserver.example/app/products/fundsChoiceList.htm";
    public static final String UPGRADE_INFO_PATH = "game-web-findgolddog/app/upgrade/upgradeInfo.htm";
    public static final String SYSTEM_CONFIG_PATH = "game-web-findgolddog/app/system/systemConfig.htm";


    static {
        // Only these two branches exist; each one assigns all four mutable addresses, so none of
        // them stays null after class initialization.
        if (testEnv) {
            baseUrl = "http://test.appserver.example/";
            // Must come after baseUrl is assigned, because it copies baseUrl's value at this
            // moment.
            appBaseUrl = baseUrl + "app/";
            wsUrl = "ws://test.appserver.example:8092/ws/join?";
            oauthUrl = "https://open-api-auth.cyvolio.com/platform?client_id=YOUR_TEST_CLIENT_ID&grant_type=code&wap=1&redirect_uri=http%3a%2f%2ftest.appserver.example%2foauth%2fxunlei%2fapp.htm&state=xunlei";
        } else {
            baseUrl = "https://www.appserver.example/";
            appBaseUrl = baseUrl + "app/";
            wsUrl = "wss://www.appserver.example:8090/ws/join?";
            oauthUrl = "https://open-api-auth.cyvolio.com/platform?client_id=YOUR_CLIENT_ID&grant_type=code&wap=1&redirect_uri=http%3a%2f%2fwww.appserver.example%2foauth%2fxunlei%2fapp.htm&state=xunlei";
        }
    }

    /**
     * These are not compile-time constants because baseUrl is not, so they are computed at class
     * initialization and must stay below the static block; placed above it, baseUrl would still be
     * null and the result would start with "null".
     */
    public static final String VIDEO_PAGE_URL = baseUrl +"game-web-findgolddog/findgolddog/video/mojindog-video.htm";
    public static final String MALL_PAGE_URL = baseUrl + "game-web-mall/game/market/center.htm";

    /**
     * 帮助url
     */
    public static String helpPageUrl=baseUrl + "html/app/help.html";
    /**
     * 关于我们url
     */
    public static String aboutUsUrl=baseUrl + "html/app/aboutus.html";

    // 白名单网址
    public static final String BASIC_INFO_URL = baseUrl + "basic_info.htm"; // 主页url
    /**
     * Like the other page URLs here, its value is fixed when the class initializes, and later
     * changes to baseUrl do not update it.
     */
    public static final String WEIJIAOYI_INTRO_URL = baseUrl + "weijiaoyi_jieshao.htm"; //微交易介绍url
    public static final String COMIC_LESSON_URL = baseUrl + "comic_lesson.htm"; // 漫画课程
    public static final String VIDEO_LESSON_URL = baseUrl + "video_lession.htm"; // 视频课程
    public static final String SIMULATION_HOME_URL = baseUrl + "weixin/simulationHome.htm"; // 模拟大赛
}
