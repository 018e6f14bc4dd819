package com.cyvolio.mojingou.config;

/**
 * 事件命名
 */
public class EventNames {

    /**
     * 从WEB充值确认支付
     */
    public static final String FROM_WEB_VIEW_CONFIRM_PAY = "fromWebViewConfirmPay";

    /**
     * WEB充值成功
     */
    public static final String FROM_WEB_VIEW_PAY_SUCCESS = "fromWebViewPaySuccess";

    /**
     * fab点击充值
     */
    public static final String CLICK_FAB_TASK_RECHARGE = "clickFabTaskRecharge";

    /**
     * 从fab任务充值确认支付
     */
    public static final String FROM_FAB_TASK_CONFIRM_PAY = "fromFabTaskConfirmPay";

    /**
     * 从fab任务充值页返回
     */
    public static final String FROM_FAB_TASK_RECHARGE_PAGE = "fromFabTaskRechargePage";

    /**
     * 从fab任务充值成功
     */
    public static final String FROM_FAB_TASK_PAY_SUCCESS = "fromFabTaskPaySuccess";

    /**
     * 买涨按钮
     */
    public static final String CLICK_BUY_UP_BUY_DOWN = "clickBuyUpBuyDown";

    /**
     * 买涨/买跌/确认展开-确认开仓
     */
    public static final String CONFIRM_OPEN_A_POSITION = "confirmOpenAPosition";

    /**
     * 买涨点的提交订单
     */
    public static final String OPEN_A_POSITION_SUCCESS = "openAPositionSuccess";

    /**
     * 一个直接买入，两次点击的记录
     */
    public static final String SHOW_ONE_OR_TWO_POSITIONS = "showOneOrTwoPositions";

    /**
     * 点击继续开仓
     */
    public static final String CLICK_CONTINUE_CREATE_POSITION = "clickContinueCreatePosition";

    /**
     * 继续买入的点击买涨跌订单时的操作
     */
    public static final String CONTINUE_BUY_CLICK_BUY_UP_DOWN = "continueBuyClickBuyUpDown";

    /**
     * 继续买入下单确认买涨跌
     */
    public static final String CONTINUE_BUY_CONFIRM_OPEN_A_POSITION = "continueBuyConfirmOpenAPosition";

    /**
     * 继续买入下单成功
     */
    public static final String CONTINUE_BUY_OPEN_A_POSITION_SUCCESS = "continueBuyOpenAPositionSuccess";

    /**
     * 建仓时确认设置止盈止损按钮
     */
    public static final String CONFIRM_SETTING_FOR_POSITION_WHEN_CREATED = "confirmSettingForPositionWhenCreated";

    /**
     * 我的交易确认设置止盈止损按钮
     */
    public static final String CONFIRM_SETTING_FOR_POSITION_IN_MY_TRANSACTION = "confirmSettingForPositionInMyTransaction";

    /**
     * 在建仓时设置止盈止损成功
     */
    public static final String SETTING_POSITION_SUCCESS_WHEN_CREATE = "settingPositionSuccessWhenCreate";

    /**
     * 在我的交易设置止盈止损成功
     */
    public static final String SETTING_POSITION_SUCCESS_IN_MY_TRANSACTION = "settingPositionSuccessInMyTransaction";

    /**
     * 点击屏蔽交易按钮
     */
    public static final String CREATE_ORDER_STUCK = "createOrderStuck";

    /**
     * 点击平仓按钮
     */
    public static final String CLOSE_ORDER_STUCK = "closeOrderStuck";

    /**
     * 使用优惠券是否可用
     */
    public static final String BUY_BY_COUPON_IS_ENABLE = "buyByCouponIsEnable";

    /**
     * 使用优惠券点击具体的开仓金额
     */
    public static final String SELECT_CREATE_A_POSITION_BY_COUPON = "selectCreateAPositionByCoupon";

    /**
     * 使用优惠券 确认开仓
     */
    public static final String CONFIRM_OPEN_A_POSITION_BY_COUPON = "confirmOpenAPositionByCoupon";

    /**
     * 优惠券成功开仓
     */
    public static final String OPEN_A_POSITION_SUCCESS_BY_COUPON = "openAPositionSuccessByCoupon";

    /**
     * 加入聊天室失败
     */
    public static final String JOIN_CHAT_ROOM_FAIL = "joinChatRoomFail";
    /**
     * 加入聊天室失败的key
     */
    public static final String KEY_JOIN_CHAT_ROOM_FAIL_INFO = "keyjoinChatRoomFailInfo";

    /**
     * 弹出提示注册对话框
     */
    public static final String ENTER_REGISTER = "enterRegister";

    /**
     * 聊天室超过最大人数，你被踢出聊天室了
     */
    public static final String RONG_CHAT_ROOM_WARNING = "rongChatRoomWarning";
    /**
     * 聊天室超过最大人数，你被踢出聊天室了 key
     */
    public static final String KEY_RONG_WARNING_INFO = "keyRongWarningInfo";

    /**
     * 新用户引导一
     */
    public static final String NEW_USER_GUIDE_FIRST = "newUserGuideFirst";
    /**
     * 新用户引导二
     */
    public static final String NEW_USER_GUIDE_SECOND = "newUserGuideSencond";
    /**
     * 新用户引导三
     */
    public static final String NEW_USER_GUIDE_THIRD = "newUserGuideThird";
    /**
     * 新用户引导四
     */
    public static final String NEW_USER_GUIDE_FORTH = "newUserGuideForth";
    /**
     * 新用户引导五
     */
    public static final String NEW_USER_GUIDE_FIFTH = "newUserGuideFifth";
    /**
     * 新用户引导六
     */
    public static final String NEW_USER_GUIDE_SIXTH = "newUserGuideSixth";
    /**
     * 新用户引导七
     */
    public static final String NEW_USER_GUIDE_SEVENTH = "newUserGuideSeventh";
    /**
     * 新用户引导八
     */
    public static final String NEW_USER_GUIDE_EIGHTH = "newUserGuideEighth";

    /**
     * 验证码验证通过
     */
    public static final String VERIFY_SMS_CODE = "verifySMSCode";

    /**
     * 注册事件
     */
    public static final String REGISTER = "register";
    /**
     * 注册成功事件
     */
    public static final String REGISTER_SUCCESS = "registerSuccess";
    /**
     * 设置交易密码
     */
    public static final String SET_TRANSACTION_PASSWORD = "setTransactionPassword";

    /**
     * 登录 step0
     * 开始使用
     */
    public static final String ENTER_LOGIN = "enterLogin";

    /**
     * 登录 step1
     * 手机号/迅雷登录
     */
    public static final String XUNLEI_LOGIN = "xunleiLogin";

    /**
     * 登录 step2
     * 迅雷登录成功
     */
    public static final String XUNLEI_AUTH_LOGIN_SUCCESS = "xunleiAuthLoginSuccess";

    /**
     * 登录 step3
     * 用户授权-获取验证码
     */
    public static final String XUNLEI_AUTH_GET_VERIFY_CODE = "xunleiAuthGetVerifyCode";

    /**
     * 登录 step4
     * 用户授权-下一步：验证
     */
    public static final String XUNLEI_AUTH_LOGIN_NEXT = "xunleiAuthLoginNext";

    /**
     * 注册 step5
     * 用户注册-注册
     */
    public static final String XUNLEI_AUTH_REGISTER = "xunleiAuthRegister";

    /**
     * 充值 step0
     * 出现NSF Dialog
     */
    public static final String NOT_SUFFICIENT_FUNDS_PAGE = "notSufficientFundsPage";

    /**
     * 充值 step1
     * 立即充值
     */
    public static final String NOT_SUFFICIENT_FUNDS_CLICK_RECHARGE = "notSufficientFundsClickRecharge";

    /**
     * 充值 step2
     * 充值页返回
     */
    public static final String FROM_NSF_RECHARGE_PAGE = "fromNSFRechargePage";

    /**
     * 充值 step2
     * 确认支付
     */
    public static final String FROM_NSF_CONFIRM_PAY = "fromNSFConfirmPay";

    /**
     * 充值 step4
     * 充值成功
     */
    public static final String FROM_NSF_PAY_SUCCESS = "fromNSFPaySuccess";

    /**
     * 主页充值 step0
     * 立即充值
     */
    public static final String  HOME_RECHARGE = "homeRecharge";
    /**
     * 主页充值 step1
     * 充值页返回
     */
    public static final String  FROM_HOME_RECHARGE_PAGE = "fromHomeRechargePage";
    /**
     * 主页充值 step1
     * 确认支付
     */
    public static final String  FROM_HOME_CONFIRM_PAY = "fromHomeConfirmPay";
    /**
     * 主页充值 step3
     * 充值成功
     */
    public static final String  FROM_HOME_PAY_SUCCESS = "fromHomePaySuccess";

    /**
     * 我的页充值 step0
     * 立即充值
     */
    public static final String  ME_RECHARGE = "meRecharge";
    /**
     * 我的页充值 step1
     * 充值页返回
     */
    public static final String  FROM_ME_RECHARGE_PAGE = "fromMeRechargePage";
    /**
     * 我的页充值 step1
     * 确认支付
     */
    public static final String  FROM_ME_CONFIRM_PAY = "fromMeConfirmPay";
    /**
     * 我的页充值 step3
     * 充值成功
     */
    public static final String  FROM_ME_PAY_SUCCESS = "fromMePaySuccess";

    /**
     * WEB充值 step0
     * 进入充值页面
     */
    public static final String  WEB_VIEW_RECHARGE = "webViewRecharge";
    /**
     * WEB充值 step0
     * 充值页返回
     */
    public static final String  FROM_WEB_VIEW_RECHARGE_PAGE = "fromWebViewRechargePage";
}
