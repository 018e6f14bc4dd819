/*
 * Declares the server endpoints as a Retrofit interface, where each method maps to one HTTP call
 * whose reply is decoded into a protobuf result or a bean. Most send a caller-built map as form
 * fields by POST to a path relative to the Retrofit base URL; a few take a full URL instead. Every
 * method returns an RxJava Observable, and the request is made when it is subscribed to, again for
 * each new subscription.
 */
package com.cyvolio.mojingou.network;

import com.cyvolio.mojingou.bean.FundsChoiceBean;
import com.cyvolio.mojingou.bean.Login;
import com.cyvolio.mojingou.bean.Suggest;
import com.cyvolio.mojingou.bean.SystemConfig;
import com.cyvolio.mojingou.bean.UpdateInfoBean;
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

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Relative paths have no leading slash, so they are appended to the base URL's path: a base ending
 * in api/ plus gold/homePage.htm gives api/gold/homePage.htm on the same host.
 */
public interface GoldApiService {


    @FormUrlEncoded
    @POST("game-web-findgolddog/app/upgrade/upgradeInfo.htm")
    Observable<UpgradeInfo.UpgradeInfoResult> getUpgradeInfo(@FieldMap Map<String, String> param);

    /**
     * The map's entries are the whole request body, so any field the server expects must already
     * be in it; nothing is added by this interface.
     */
    @FormUrlEncoded
    @POST("gold/user/messageCenter.htm")
    Observable<MessageCenter.MessageCenterResult> getMessageCenter(@FieldMap Map<String, String> param);

    /**
     * Actions like this one return Basic.BasicResult, the shared reply type, instead of a payload
     * type of their own.
     */
    @FormUrlEncoded
    @POST("gold/user/oauthBind.htm")
    Observable<Basic.BasicResult> bindOAuth(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/user/oauthUnBind.htm")
    Observable<Basic.BasicResult> unbindOAuth(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/system/invite.htm")
    Observable<Invite.InviteResult> getInvite(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/homePage.htm")
    Observable<HomePage.HomePageResult> getHomePage(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/trade/rechargeOrWithdraw.htm")
    Observable<Basic.BasicResult> rechargeOrWithdraw(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/account/open.htm")
    Observable<Basic.BasicResult> openAccount(@FieldMap Map<String, String> param);

    /**
     * Part of the gold/account group (open, login, logout, changePassword), which is separate from
     * the gold/user login and password calls further down.
     */
    @FormUrlEncoded
    @POST("gold/account/login.htm")
    Observable<Basic.BasicResult> loginAccount(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/account/logout.htm")
    Observable<Basic.BasicResult> logoutAccount(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/account/changePassword.htm")
    Observable<Basic.BasicResult> changeAccountPassword(@FieldMap Map<String, String> param);

    @POST("gold/system/getServerTime.htm")
    Observable<GetServerTime.GetServerTimeResult> getServerTime();

    @GET
    Observable<ResponseBody> fetchUrl(@Url String fileUrl);

    /**
     * Each map entry is sent as one multipart part named by its key, carrying that RequestBody's
     * content and media type.
     */
    @Multipart
    @POST("gold/user/editPicUrl.htm")
    Observable<Basic.BasicResult> editPicUrl(@PartMap Map<String, RequestBody> params);

    @Streaming
    @GET
    Observable<ResponseBody> downloadStream(@Url String url);

    @FormUrlEncoded
    @POST("gold/user/register.htm")
    Observable<Basic.BasicResult> register(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/trade/timeSharingPlan.htm")
    Observable<TimeSharingPlan.TimeSharingPlanResult> getTimeSharingPlan(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/trade/kline.htm")
    Observable<KLine.KLineResult> getKLine(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/trade/cancelOrder.htm")
    Observable<Basic.BasicResult> cancelOrder(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/trade/orderList.htm")
    Observable<OrderList.OrderListResult> getOrderList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/trade/holdOrderTotal.htm")
    Observable<OrderHoldList.OrderHoldListResult> getHoldOrderTotal(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/trade/trade.htm")
    Observable<Basic.BasicResult> trade(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/account/accountInfo.htm")
    Observable<AccountInfo.AccountInfoResult> getAccountInfo(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/trade/rechargeOrWithdrawRecord.htm")
    Observable<RechargewithdrawRecord.RechargewithdrawRecordResult> getRechargeWithdrawRecord(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/user/forgetPassword.htm")
    Observable<Basic.BasicResult> forgetPassword(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/user/changePassword.htm")
    Observable<Basic.BasicResult> changePassword(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/user/login.htm")
    Observable<Basic.BasicResult> login(@FieldMap Map<String, String> param);

    /**
     * An absolute URL in the annotation overrides the base URL for this call only.
     */
    @FormUrlEncoded
    @POST("https://www.fundsdesk.example/app/products/fundsChoiceList.htm")
    Observable<Login> fetchLogin(@FieldMap Map<String, String> param);

    /**
     * Posts to the same path as getUpgradeInfo but decodes the reply as UpdateInfoBean instead of
     * the protobuf result.
     */
    @FormUrlEncoded
    @POST("game-web-findgolddog/app/upgrade/upgradeInfo.htm")
    Observable<UpdateInfoBean> getUpdateInfo(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("https://www.fundsdesk.example/app/products/fundsChoiceList.htm")
    Observable<FundsChoiceBean> fetchFundsChoiceList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/trade/productQuotation.htm")
    Observable<ProductQuotation.ProductQuotationResult> getProductQuotation(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/user/userInfo.htm")
    Observable<UserInfo.UserInfoResult> getUserInfo(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/system/sendSMS.htm")
    Observable<SendSMS.SendSMSResult> sendSms(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/system/verifySMSCode.htm")
    Observable<VerifySMSCode.VerifySMSCodeResult> verifySmsCode(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/user/markXunleiCode.htm")
    Observable<Basic.BasicResult> markXunleiCode(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/user/myXunleiCode.htm")
    Observable<MyXunleiCode.MyXunleiCodeResult> getMyXunleiCode(@FieldMap Map<String, String> param);

    /**
     * Sent under the game-web-findgolddog path and decoded into the Suggest bean rather than a
     * protobuf result type.
     */
    @FormUrlEncoded
    @POST("game-web-findgolddog/app/suggest.htm")
    Observable<Suggest> getSuggest(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("game-web-findgolddog/app/system/systemConfig.htm")
    Observable<SystemConfig> getSystemConfig(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/user/editNickname.htm")
    Observable<Basic.BasicResult> editNickname(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("gold/system/customerService.htm")
    Observable<CustomerService.CustomerServiceResult> getCustomerService(@FieldMap Map<String, String> param);

}
