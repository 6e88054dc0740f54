/*
 * Declares, as a Retrofit interface, the HTTP endpoints the shipper client calls for login and
 * tokens, account and company verification, orders, goods, routes, contacts, coupons, wallet and
 * payments. Retrofit turns each annotated method into a request whose relative path is resolved
 * against the base URL it was built with, so no method body runs here. Most methods return an
 * RxJava Observable, which needs an RxJava call adapter on the Retrofit instance and sends nothing
 * until it is subscribed. Results mostly arrive wrapped in HttpResponse. Calls made for a
 * signed-in user take the token as a per-call user_token header, so each caller must pass the
 * current token itself.
 */
package com.alvozo.transport.api;

import com.alvozo.transport.bean.AddCommonGoodsRequestParams;
import com.alvozo.transport.bean.AddFavoriteDriverBean;
import com.alvozo.transport.bean.AddRouteBean;
import com.alvozo.transport.bean.AddTipsRequestParams;
import com.alvozo.transport.bean.AddressBean;
import com.alvozo.transport.bean.AddressLogParams;
import com.alvozo.transport.bean.AvailableCouponsResponse;
import com.alvozo.transport.bean.BillingRecordsRequestParam;
import com.alvozo.transport.bean.BillingRecordsResponse;
import com.alvozo.transport.bean.BindPhoneRequestBody;
import com.alvozo.transport.bean.BodyFavoriteDriverBean;
import com.alvozo.transport.bean.BodyVerifyInfo;
import com.alvozo.transport.bean.CancelGoodsOrderRequestParams;
import com.alvozo.transport.bean.CancelOrderRequestParams;
import com.alvozo.transport.bean.CancelOrderResponse;
import com.alvozo.transport.bean.City;
import com.alvozo.transport.bean.CommitOrderByPayResponse;
import com.alvozo.transport.bean.CommonGoodsRequestParams;
import com.alvozo.transport.bean.CommonGoodsResponse;
import com.alvozo.transport.bean.ComplainRequestParams;
import com.alvozo.transport.bean.ConfirmReceiptResponse;
import com.alvozo.transport.bean.ConfirmResponse;
import com.alvozo.transport.bean.ContactBean;
import com.alvozo.transport.bean.ContactResponseBean;
import com.alvozo.transport.bean.CreateRechargeRequestParam;
import com.alvozo.transport.bean.DataDictionaryBean;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.DiscountCouponRequestParam;
import com.alvozo.transport.bean.DiscountCouponResponse;
import com.alvozo.transport.bean.DistrictBean;
import com.alvozo.transport.bean.EvaluationDriverRequestParams;
import com.alvozo.transport.bean.ExchangeCouponsRequestParam;
import com.alvozo.transport.bean.ExtraServiceBean;
import com.alvozo.transport.bean.FavoriteDriverBean;
import com.alvozo.transport.bean.ForgetPasswordRequestBean;
import com.alvozo.transport.bean.GetCouponsRequestParams;
import com.alvozo.transport.bean.GoodsListBean;
import com.alvozo.transport.bean.GoodsListRequestBean;
import com.alvozo.transport.bean.GoodsManageRequestParams;
import com.alvozo.transport.bean.GoodsManagerResponse;
import com.alvozo.transport.bean.GoodsOrderDetailResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.InformationDetailResponse;
import com.alvozo.transport.bean.InformationRequestParam;
import com.alvozo.transport.bean.InformationResponse;
import com.alvozo.transport.bean.LoginBean;
import com.alvozo.transport.bean.LogisticsCompanyRequestParams;
import com.alvozo.transport.bean.LogisticsCompanyResponse;
import com.alvozo.transport.bean.MyWalletDetailRequestParam;
import com.alvozo.transport.bean.MyWalletDetailResponse;
import com.alvozo.transport.bean.MyWalletResponse;
import com.alvozo.transport.bean.NowOrderPriceBean;
import com.alvozo.transport.bean.OauthResponse;
import com.alvozo.transport.bean.OnlineCouponsRequestParam;
import com.alvozo.transport.bean.OnlineCouponsResponse;
import com.alvozo.transport.bean.OrderDetailBean;
import com.alvozo.transport.bean.OrderManagerResponse;
import com.alvozo.transport.bean.OrderParamsBean;
import com.alvozo.transport.bean.OrderTrackResponse;
import com.alvozo.transport.bean.PayChannel;
import com.alvozo.transport.bean.PublishGoodsInfoRequestParams;
import com.alvozo.transport.bean.RecommitOrderResponse;
import com.alvozo.transport.bean.STSTokenBean;
import com.alvozo.transport.bean.SearchLogisticsLineRequestParams;
import com.alvozo.transport.bean.SubmitGoodsClaimRequestParams;
import com.alvozo.transport.bean.SubmitVerifyInfoRequestBean;
import com.alvozo.transport.bean.SubmitVerifyRequestBean;
import com.alvozo.transport.bean.SubscribeGoodsItemBean;
import com.alvozo.transport.bean.UpdateHeavyBubbleRequestBean;
import com.alvozo.transport.bean.UpdateUserInfoRequestParam;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.bean.WeChatInfoBean;
import com.alvozo.transport.bean.WeChatOrderBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Several paths are declared twice with different result types, so choosing the method chooses how
 * the same server body is parsed. The rechargePay and appPay paths are read as String by the
 * Alipay methods and as WeChatOrderBean by the WeChat ones, tradeQuery is declared twice with
 * String results, and findAflcReward is read as LogisticsCompanyResponse or OnlineCouponsResponse.
 * getStsToken and refreshAccessToken return Call instead of Observable, so a caller can run them
 * synchronously with execute. The OAuth token methods read OauthResponse directly, without the
 * HttpResponse wrapper. forgetPassword, verifyCode and updateHeavyBubbles use the raw HttpResponse
 * type, leaving its payload untyped.
 */
public interface ShipperApi {
    /**
     * 获取数据字典
     */
    @GET("aflc-common/aflcCommonSysDistApi/distItems")
    Observable<HttpResponse<ArrayList<DataDictionaryBean>>> getDataDictionary();

    /**
     * 获取STS Token
     */
    @GET("api-common/common/oss/v1/stsToken")
    Call<HttpResponse<STSTokenBean>> getStsToken();

    /**
     * 修改用户信息
     */
    @POST("aflc-common/aflcShipperAccountApi/modifyInfo")
    Observable<HttpResponse<String>> updateUserInfo(@Header("user_token") String userToken, @Body UpdateUserInfoRequestParam requestParam);

    /**
     * 充值支付
     */
    @POST("aflc-pay/api/pay/shipper/common/v1/rechargePay/{rechargeSerial}")
    Observable<HttpResponse<String>> getAliPayOrder(@Header("user_token") String userToken, @Path("rechargeSerial") String rechargeSerial, @Body PayChannel payChannel);

    /**
     * 充值支付(微信)
     */
    @POST("aflc-pay/api/pay/shipper/common/v1/rechargePay/{rechargeSerial}")
    Observable<HttpResponse<WeChatOrderBean>> getWeChatPayOrder(@Header("user_token") String userToken, @Path("rechargeSerial") String rechargeSerial, @Body PayChannel payChannel);


    /**
     * 交易查询
     */
    @POST("aflc-pay/api/pay/shipper/common/v1/tradeQuery/{orderSerial}")
    Observable<HttpResponse<String>> confirmAlipayPay(@Header("user_token") String userToken, @Path("orderSerial") String rechargeSerial, @Body PayChannel payChannel);

    /**
     * 交易查询
     */
    @POST("aflc-pay/api/pay/shipper/common/v1/tradeQuery/{orderSerial}")
    Observable<HttpResponse<String>> confirmWechatPay(@Header("user_token") String userToken, @Path("orderSerial") String rechargeSerial, @Body PayChannel payChannel);

    /**
     * 提交物流订单
     */
    @POST("aflc-order/aflcOrderApi/createOrder")
    Observable<HttpResponse<String>> submitOrder(@Header("user_token") String userToken, @Body OrderParamsBean params);

    /**
     * 取消订单
     */
    @POST("aflc-order/aflcOrderApi/cancelOrder")
    Observable<HttpResponse<CancelOrderResponse>> cancelOrder(@Header("user_token") String userToken, @Body CancelOrderRequestParams params);

    /**
     * 获取UserToken
     */
    @FormUrlEncoded
    @POST("aflc-common/aflcLogisticsCompanyAccountApi/getUserToken")
    Observable<HttpResponse<LoginBean>> getLoginInfo(@Field("mobile") String mobile);

    /**
     * 刷新Token
     */
    @FormUrlEncoded
    @POST("uaa/oauth/token")
    Call<OauthResponse> refreshAccessToken(@Header("Authorization") String clientInfo, @Field("grant_type") String type, @Field("refresh_token") String mSrefreshToken);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("api-uaa/wechat/token")
    Observable<OauthResponse> getWeChatOauthToken(@Header("Authorization") String headerValue, @Field("grant_type") String grant_type, @Field("code") String code, @Field("type") String type);

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("api-uaa/mobile/token")
    Observable<OauthResponse> getOauthToken(@Header("Authorization") String headerValue,
                                        @Field("grant_type") String grant_type,
                                        @Field("mobile") String mobile,
                                        @Field("code") String code,
                                        @Field("areaCode") String areaCode,
                                        @Field("registerOrigin") String registerOrigin);

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("aflc-common/aflcShipperAccountApi/loginByMobile")
    Observable<HttpResponse<LoginBean>> getPlatformLoginInfo(@Field("mobile") String mobile, @Field("registerOrigin") String registerOrigin);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("aflc-common/aflcShipperAccountApi/loginByWechat")
    Observable<HttpResponse<WeChatInfoBean>> getWeChatInfo(@Field("registerOrigin") String registerOrigin);

    /**
     * 已有账号绑定微信
     */
    @FormUrlEncoded
    @POST("aflc-common/aflcShipperAccountApi/bindWeiXinHaveLogin")
    Observable<HttpResponse<String>> bindWeixinToLogin(@Field("code") String code, @Header("user_token") String userToken);

    /**
     * 绑定手机号
     */
    @POST("aflc-common/aflcShipperAccountApi/bindMobile")
    Observable<HttpResponse<LoginBean>> bindPhone(@Body BindPhoneRequestBody phoneRequestBody);

    /**
     * 找回密码
     */
    @PUT("aflc-common/aflcUserAccountApi/retrievePassword")
    Observable<HttpResponse> forgetPassword(@Body ForgetPasswordRequestBean params);


    /**
     * 身份认证
     */
    @POST("aflc-uc/aflcShipperApi/authentication")
    Observable<HttpResponse<String>> submitVerifyInfo(@Body BodyVerifyInfo mBodyVerifyInfo, @Header("user_token") String userToken);

    /**
     * 企业信息保存
     */
    @POST("aflc-uc/aflcLogisticsCompanyLDApi/companySaveInfo")
    Observable<HttpResponse<String>> submitVerifyInfo(@Header("user_token") String userToken, @Body SubmitVerifyInfoRequestBean infoRequestBean);

    /**
     * 企业信息提交审核
     */
    @POST("aflc-uc/aflcLogisticsCompanyLDApi/companySubmitAuth")
    Observable<HttpResponse<String>> submitVerify(@Header("user_token") String userToken, @Body SubmitVerifyRequestBean infoRequestBean);

    /**
     * 获取常用物品列表
     */
    @POST("aflc-uc/aflcShipperGoodsLDApi/listAflcShipperGoods")
    Observable<HttpResponse<CommonGoodsResponse>> listCommonGoods(@Header("user_token") String userToken, @Body CommonGoodsRequestParams infoRequestBean);

    /**
     * 删除常用物品
     */
    @DELETE("aflc-uc/aflcShipperGoodsLDApi/deleteAflcShipperGoods/{id}")
    Observable<HttpResponse<String>> deleteCommonGoods(@Path("id") String id, @Header("user_token") String userToken);

    /**
     * 增加常用物品
     */
    @POST("aflc-uc/aflcShipperGoodsLDApi/addAflcShipperGoods")
    Observable<HttpResponse<String>> addCommonGoods(@Body AddCommonGoodsRequestParams params, @Header("user_token") String userToken);

    /**
     * 修改常用物品
     */
    @POST("aflc-uc/aflcShipperGoodsLDApi/updateAflcShipperGoods")
    Observable<HttpResponse<String>> updateCommonGoods(@Body AddCommonGoodsRequestParams params, @Header("user_token") String userToken);

    /**
     * 增加常用路线
     */
    @POST("aflc-uc/aflcShipperLineApi/addAflcShipperLine")
    Observable<HttpResponse<String>> addRoute(@Body AddRouteBean params, @Header("user_token") String userToken);

    /**
     * 增加常用路线(LD)
     */
    @POST("aflc-uc/aflcShipperLineLDApi/addAflcShipperLine")
    Observable<HttpResponse<String>> addTypeOneRoute(@Body AddRouteBean params, @Header("user_token") String userToken);

    /**
     * 修改常用路线
     */
    @POST("aflc-uc/aflcShipperLineApi/updateAflcShipperLine/{shipperNo}")
    Observable<HttpResponse<String>> updateRoute(@Path("shipperNo") String shipperNo, @Header("user_token") String userToken, @Body AddRouteBean params);

    /**
     * 修改常用路线(LD)
     */
    @POST("aflc-uc/aflcShipperLineLDApi/updateAflcShipperLine/{shipperNo}")
    Observable<HttpResponse<String>> updateTypeOneRoute(@Path("shipperNo") String shipperNo, @Header("user_token") String userToken, @Body AddRouteBean params);

    /**
     * 获取常用路线
     */
    @GET("aflc-uc/aflcShipperLineApi/findAflcShipperLine")
    Observable<HttpResponse<List<List<AddressBean>>>> getRoutes(@Header("user_token") String userToken);

    /**
     * 获取常用路线(LD)
     */
    @GET("aflc-uc/aflcShipperLineLDApi/findAflcShipperLine")
    Observable<HttpResponse<List<List<AddressBean>>>> getTypeOneRoutes(@Header("user_token") String userToken);

    /**
     * 删除常用路线
     */
    @POST("aflc-uc/aflcShipperLineApi/deleteAflcShipperLine/{shipperNo}")
    Observable<HttpResponse<String>> deleteShipperLine(@Path("shipperNo") String shipperNo, @Header("user_token") String userToken);

    /**
     * 删除常用路线(LD)
     */
    @POST("aflc-uc/aflcShipperLineLDApi/deleteAflcShipperLine/{shipperNo}")
    Observable<HttpResponse<String>> deleteLdShipperLine(@Path("shipperNo") String shipperNo, @Header("user_token") String userToken);

    /**
     * 常用路线
     */
    @GET("aflc-uc/aflcShipperSendwordApi/findAflcShipperLineTop")
    Observable<HttpResponse<ArrayList<String>>> getCommentTags(@Header("user_token") String userToken);
    /**
     * 货到付款
     */
    @POST("aflc-order/aflcOrderApi/cashOnDelivery")
    Observable<HttpResponse<CommitOrderByPayResponse>> commitOrderByPay(@Header("user_token") String user_token,
                                                             @Query("orderSerial") String orderSerial,
                                                             @Query("type") String type);

    /**
     * 发送短信验证码
     */
    @POST("aflc-common/aflcCommonSms/sendCodeSms/{mobile}")
    Observable<HttpResponse<Boolean>> sendVerifyCode(@Path("mobile") String mobile);

    /**
     * 核对短信验证码
     */
    @POST("aflc-common/aflcCommonSms/check/{mobile}/{code}")
    Observable<HttpResponse> verifyCode(@Path("mobile") String mobile, @Path("code") String code);

    /**
     * 校验短信验证码
     */
    @POST("aflc-common/aflcShipperAccountApi/validSmsCode")
    Observable<HttpResponse<String>> validSmsCode(@Header("user_token") String userToken, @Body UpdateUserInfoRequestParam params);

    /**
     * 获取所有联系人列表
     */
    @POST("aflc-uc/aflcShipperContactsApi/getContactsList")
    Observable<HttpResponse<ContactResponseBean>> getContactList(@Header("user_token") String user_token,
                                                        @Query("currentPage") int currentPage,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("type") int type);

    /**
     * 获取城市列表
     */
    @GET("aflc-common/aflcCommonAddressApi/cityList")
    Observable<HttpResponse<ArrayList<City>>> listCities();

    /**
     * 按城市获取区域价格
     */
    @GET("aflc-sm/aflcPriceApi/getPriceByArea/{cityCode}")
    Observable<HttpResponse<ArrayList<DistrictBean>>> getDistricts(@Path("cityCode") String cityCode);

    /**
     * 添加联系人
     */
    @POST("aflc-uc/aflcShipperContactsApi/addContactsList")
    Observable<HttpResponse<String>> addContact(@Body ContactBean contactBean, @Header("user_token") String userToken);

    /**
     * 删除联系人
     */
    @POST("aflc-uc/aflcShipperContactsApi/deleteContactsList")
    Observable<HttpResponse<String>> deleteContacts(@Body String[] contactId, @Header("user_token") String userToken);

    /**
     * 修改联系人
     */
    @POST("aflc-uc/aflcShipperContactsApi/updateContactsList")
    Observable<HttpResponse<String>> updateContact(@Body ContactBean contactBean, @Header("user_token") String userToken);

    /**
     * 获取订单列表
     */
    @POST("aflc-order/aflcMyOrderApi/myOrderList")
    Observable<HttpResponse<OrderManagerResponse>> getOrderList(@Header("user_token") String user_token,
                                                       @Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("status") String status);

    /**
     * 获取订单详情
     */
    @POST("aflc-order/aflcMyOrderApi/myOrderDetail")
    Observable<HttpResponse<OrderDetailBean>> getOrderDetail(@Header("user_token") String user_token, @Query("orderSerial") String orderSerial);

    /**
     * 提交订购物品
     */
    @POST("aflc-order/order/aflcFCLOrderApi/createOrder")
    Observable<HttpResponse<String>> createOrder(@Body PublishGoodsInfoRequestParams params, @Header("user_token") String userToken);


    /**
     * 获取货源订单列表
     */
    @POST("aflc-order/aflcOrderLDApi/listLDAflcOrder")
    Observable<HttpResponse<GoodsListBean>> getGoodsList(@Header("user_token") String userToken, @Body GoodsListRequestBean params);

    /**
     * 获取运输范围列表
     */
    @POST("aflc-uc/aflcTransportRangeLDApi/listLDAflcTransportRange")
    Observable<HttpResponse<List<SubscribeGoodsItemBean>>> getSubscribeGoods(@Header("user_token") String userToken);

    /**
     * 下单时查询运输范围
     */
    @POST("aflc-uc/aflcTransportRangeLDApi/createOrderFindLDAflcTransportRange")
    Observable<HttpResponse<LogisticsCompanyResponse>> findTransportRangeForOrder(@Body SearchLogisticsLineRequestParams params);

    /**
     * 查询奖励
     */
    @POST("aflc-uc/aflcUserRewardApi/findAflcReward")
    Observable<HttpResponse<LogisticsCompanyResponse>> findReward(@Header("user_token") String userToken, @Body LogisticsCompanyRequestParams params);

    /**
     * 获取正在运力订单详情
     */
    @FormUrlEncoded
    @POST("aflc-order/aflcMyOrderApi/statusFollowing")
    Observable<HttpResponse<OrderTrackResponse>> getOrderTrack(@Header("user_token") String user_token, @Field("orderSerial") String orderSerial);

    /**
     * 收藏运力
     */
    @POST("aflc-uc/aflcShipperApi/collectionAflcDriver/{driverMobile}")
    Observable<HttpResponse<AddFavoriteDriverBean>> addFavoriteDriver(@Path("driverMobile") String driverMobile, @Header("user_token") String user_token);

    /**
     * 查询所有常用运力
     */
    @POST("aflc-uc/aflcShipperApi/listAflcDriver")
    Observable<HttpResponse<ArrayList<FavoriteDriverBean>>> getFavoriteDrivers(@Body BodyFavoriteDriverBean params, @Header("user_token") String userToken);

    /**
     * 查询用户信息
     */
    @GET("aflc-uc/aflcShipperApi/info")
    Observable<HttpResponse<UserInfoBean>> getUserInfo(@Header("user_token") String userToken);

    /**
     * 查询企业信息
     */
    @GET("aflc-uc/aflcLogisticsCompanyLDApi/companyInfo")
    Observable<HttpResponse<UserInfoBean>> getUserInfoForType(@Header("user_token") String userToken);

    /**
     * 查询可用优惠券
     */
    @POST("aflc-order/aflcOrderApi/getPreferential")
    Observable<HttpResponse<AvailableCouponsResponse>> getAvailableCoupons(@Header("user_token") String userToken, @Body GetCouponsRequestParams requestParams);

    /**
     * 评价司机
     */
    @POST("aflc-order/shipperService/evaluateShipper")
    Observable<HttpResponse<String>> evaluateDriver(@Header("user_token") String userToken, @Body EvaluationDriverRequestParams resultBean);

    /**
     * 查询钱包
     */
    @POST("aflc-uc/aflcMywalletApi/findMywallet")
    Observable<HttpResponse<MyWalletResponse>> getWallet(@Header("user_token") String userToken);

    /**
     * 查询继续等待司机接单价格
     */
    @GET("aflc-order/aflcOrderApi/getNowOrderPrice/{orderSerial}")
    Observable<HttpResponse<NowOrderPriceBean>> getNowOrderPrice(@Header("user_token") String userToken, @Path("orderSerial") String orderSerial);

    /**
     * 继续等待其他司机报价
     */
    @POST("aflc-order/aflcOrderApi/continueWaitNewDriver")
    Observable<HttpResponse<String>> waitForNewDriver(@Header("user_token") String userToken, @Body AddressLogParams params);

    /**
     * 确认收货
     */
    @POST("aflc-order/shipperService/confirmGoods")
    Observable<HttpResponse<ConfirmReceiptResponse>> confirmReceipt(@Header("user_token") String userToken, @Body AddressLogParams params);

    /**
     * 添加小费
     */
    @POST("aflc-order/aflcOrderApi/addTip")
    Observable<HttpResponse<String>> addTips(@Header("user_token") String userToken, @Body AddTipsRequestParams params);

    /**
     * 获取重新下单参数
     */
    @GET("aflc-order/aflcOrderApi/getReCommitOrderParameter/{orderSerial}")
    Observable<HttpResponse<RecommitOrderResponse>> recommitOrder(@Header("user_token") String userToken, @Path("orderSerial") String orderSerial);

    /**
     * 按编码获取数据字典
     */
    @GET("aflc-common/aflcCommonSysDistApi/getSysDictByCodesGet")
    Observable<HttpResponse<DictionaryByCodeResponse>> getDictionaryByType(@Query("codes") String codes);

    /**
     * 按编码获取数据字典
     */
    @GET("aflc-common/aflcCommonSysDistApi/findAflcCommonSysDictByCodes/{codes}")
    Observable<HttpResponse<DictionaryByCodeResponse>> getDictionaryByCode(@Path("codes") String codes);

    /**
     * 删除运输范围
     */
    @DELETE("aflc-uc/aflcTransportRangeLDApi/deleteLDAflcTransportRange/{id}")
    Observable<HttpResponse<String>> deleteTransportRange(@Header("user_token") String userToken, @Path("id") String id);

    /**
     * 投诉订单
     */
    @POST("aflc-order/aflcOrderComplain/addShipperComplain/{orderSerial}")
    Observable<HttpResponse<String>> submitComplaint(@Header("user_token") String userToken, @Path("orderSerial") String orderSerial, @Body ComplainRequestParams params);

    /**
     * Confirms the recovery list. It posts the same AddressLogParams body type used by
     * confirmReceipt, waitForNewDriver and confirmOrder, so a field added to that class for
     * one call is serialized for all of them. The result is read as ConfirmResponse, the same type
     * confirmOrder returns. As with the other token calls, a null user_token leaves the
     * header out rather than failing locally, and a null body throws before the request is sent.
     */
    @POST("aflc-order/shipperService/confirmRecoveryList")
    Observable<HttpResponse<ConfirmResponse>> confirmArrival(@Header("user_token") String userToken, @Body AddressLogParams params);

    /**
     * Confirms the recovery amount. It is the companion to confirmArrival, with the same body
     * type and the same ConfirmResponse result, differing only in path. A change to
     * AddressLogParams or ConfirmResponse therefore changes both confirmations at once.
     */
    @POST("aflc-order/shipperService/confirmRecoveryAmount")
    Observable<HttpResponse<ConfirmResponse>> confirmOrder(@Header("user_token") String userToken, @Body AddressLogParams params);

    /**
     * 声明索赔物品
     */
    @POST("aflc-order/shipperService/reportClaim")
    Observable<HttpResponse<String>> submitGoodsClaim(@Header("user_token") String userToken, @Body SubmitGoodsClaimRequestParams params);

    /**
     * 获取信息列表
     */
    @POST("aflc-common/aflcCommonNoticeApi/findShipperNoticeList")
    Observable<HttpResponse<InformationResponse>> getInformationList(@Header("user_token") String userToken, @Body InformationRequestParam params);

    /**
     * 获取信息详情
     */
    @GET("aflc-common/aflcCommonNoticeApi/findNoticeDetail/{id}")
    Observable<HttpResponse<InformationDetailResponse>> getInformationDetail(@Path("id") String id);

    /**
     * 余额支付
     */
    @POST("aflc-uc/aflcMywalletApi/mywalletPay/{rechargeSerial}")
    Observable<HttpResponse<String>> payWithBalance(@Header("user_token") String userToken, @Path("rechargeSerial") String rechargeSerial);

    /**
     * 优惠券兑换
     */
    @POST("aflc-sm/aflcCouponExchangeApiOwner/exchangeOwner")
    Observable<HttpResponse<DiscountCouponResponse>> getDiscountCoupons(@Header("user_token") String userToken, @Body DiscountCouponRequestParam params);

    /**
     * 充值
     */
    @POST("aflc-uc/aflcRechargeApi/createAflcRecharge")
    Observable<HttpResponse<String>> createRechargeOrder(@Header("user_token") String userToken, @Body CreateRechargeRequestParam params);

    /**
     * 充值查询
     */
    @POST("aflc-uc/aflcRechargeApi/findAflcRecharge")
    Observable<HttpResponse<MyWalletDetailResponse>> getWalletDetail(@Header("user_token") String userToken, @Body MyWalletDetailRequestParam params);

    /**
     * 获取重泡比列表
     */
    @POST("aflc-uc/aflcGoodsVolumeWeightLDApi/listLDAflcGoodsVolumeWeight")
    Observable<HttpResponse<List<UpdateHeavyBubbleRequestBean>>> getHeavyBubbles(@Header("user_token") String userToken);

    /**
     * 修改重泡比
     */
    @POST("aflc-uc/aflcGoodsVolumeWeightLDApi/updateLDAflcGoodsVolumeWeight")
    Observable<HttpResponse> updateHeavyBubbles(@Header("user_token") String userToken, @Body List<UpdateHeavyBubbleRequestBean> params);

    /**
     * 查询线上优惠券
     */
    @POST("aflc-uc/aflcUserRewardApi/findAflcReward")
    Observable<HttpResponse<OnlineCouponsResponse>> getOnlineCoupons(@Header("user_token") String userToken, @Body OnlineCouponsRequestParam params);

    /**
     * 订单支付
     */
    @POST("aflc-pay/api/pay/shipper/common/v1/appPay/{orderSerial}")
    Observable<HttpResponse<String>> requestAlipayPay(@Header("user_token") String userToken, @Path("orderSerial") String orderSerial, @Body PayChannel payChannel);

    /**
     * 查询货运订单详情
     */
    @GET("aflc-order/order/aflcFCLOrderApi/getAflcFCLOrderByOrderSerial/{orderSerial}")
    Observable<HttpResponse<GoodsOrderDetailResponse>> getGoodsOrderDetail(@Header("user_token") String userToken, @Path("orderSerial") String orderSerial);

    /**
     * 取消货运订单
     */
    @PUT("aflc-order/order/aflcFCLOrderApi/cancelOrder")
    Observable<HttpResponse<String>> cancelGoodsOrder(@Header("user_token") String userToken, @Body CancelGoodsOrderRequestParams params);

    /**
     * 获取额外费用的介绍
     */
    @GET("aflc-sm/aflcExtraPriceApi/findExtraPrice/{serviceCode}")
    Observable<HttpResponse<ArrayList<ExtraServiceBean>>> getExtraServices(@Path("serviceCode") String serviceCode);

    /**
     * 获取货运运费
     */
    @GET("aflc-order/order/aflcFCLOrderApi/getTransportRangeCost")
    Observable<HttpResponse<String>> getTransportRangeCost(@Query("transportRangeId") String transportRangeId, @Query("weight") String weight, @Query("volume") String volume);

    /**
     * 订单支付(微信)
     */
    @POST("aflc-pay/api/pay/shipper/common/v1/appPay/{orderSerial}")
    Observable<HttpResponse<WeChatOrderBean>> requestWechatPay(@Header("user_token") String userToken, @Path("orderSerial") String orderSerial, @Body PayChannel payChannel);

    /**
     * 货运订单列表
     */
    @POST("aflc-order/order/aflcFCLOrderApi/findFCLOrderInfoList")
    Observable<HttpResponse<GoodsManagerResponse>> findGoodsOrderList(@Header("user_token") String userToken, @Body GoodsManageRequestParams params);

    /**
     * 兑换优惠券
     */
    @POST("aflc-sm/aflcCouponExchangeApi/exchange")
    Observable<HttpResponse<String>> exchangeCoupons(@Header("user_token") String userToken, @Body ExchangeCouponsRequestParam params);

    /**
     * 计费记录
     */
    @POST("aflc-order/aflcOrderPayment/shipper/mywallet/findTradeList")
    Observable<HttpResponse<BillingRecordsResponse>> getBillingRecords(@Header("user_token") String userToken, @Body BillingRecordsRequestParam params);

    /**
     * Logs out through the uaa service, the same prefix refreshAccessToken uses, but under app/oauth and
     * wrapped in HttpResponse, unlike the OAuth token calls. It is the only call here that sends
     * both the user_token and Authorization headers. Retrofit drops either header when its value
     * is null, so a request still goes out carrying just the other header.
     */
    @POST("uaa/app/oauth/logout")
    Observable<HttpResponse<String>> logout(@Header("user_token") String token, @Header("Authorization") String header);

}
