/*
 * Declares the Retrofit endpoints behind the user's own area: unread counts and order messages,
 * pet-coin and balance records, withdrawal settings and requests, egg hatching, walk-dog and cat
 * order lists and details, payment options, Alipay account binding and order payment. Every method
 * returns an RxJava Observable that emits the decoded body. Single objects come wrapped in Result,
 * pages in DataPageResult, and bare acknowledgements as Response. Paged calls take a string `next`
 * cursor as a query parameter, so the caller passes back the cursor from the page before. POSTs
 * marked @FormUrlEncoded send their @Field values as a form body, which Retrofit needs whenever
 * @Field is used. walletHatchEgg and walletReceiveEgg take no fields, so they need no form
 * encoding. The two walletBalanceList overloads hit the same path; one of them sends no cursor at
 * all.
 */
package com.obnotra.youchong.common.module.mine.api

import com.obnotra.youchong.common.model.DataPageResult
import com.obnotra.youchong.common.model.Response
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.common.module.dog.data.PayConfig
import com.obnotra.youchong.module.mine.data.BalanceListInfo
import com.obnotra.youchong.module.mine.data.CashConfig
import com.obnotra.youchong.module.mine.data.CatFondleOrderDetailInfo
import com.obnotra.youchong.module.mine.data.CatFosterOrderDetailInfo
import com.obnotra.youchong.module.mine.data.CatOrderInfo
import com.obnotra.youchong.module.mine.data.CatRentOrderDetailInfo
import com.obnotra.youchong.module.mine.data.EggInfo
import com.obnotra.youchong.module.mine.data.MessageCountInfo
import com.obnotra.youchong.module.mine.data.MessageOrderInfo
import com.obnotra.youchong.module.mine.data.MineWalkDogOrderDetailInfo
import com.obnotra.youchong.module.mine.data.MineWalkDogOrderInfo
import com.obnotra.youchong.module.mine.data.MineWalkDogRecordInfo
import com.obnotra.youchong.module.mine.data.MyBalanceInfo
import com.obnotra.youchong.module.mine.data.PayResultInfo
import com.obnotra.youchong.module.mine.data.PaymentData
import com.obnotra.youchong.module.mine.data.PetCoinInfo
import com.obnotra.youchong.module.mine.data.PetCoinListInfo
import com.obnotra.youchong.module.mine.data.ThirdAuthAlipayInfo

import ezy.app.net.API
import ezy.container.Container

import io.reactivex.Observable

import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 我的
 *
 */

interface APIMine {

    /** 消息未读数量 */
    @GET("message/unread")
    fun messageUnread(): Observable<Result<MessageCountInfo>>

    /** 订单消息 */
    @GET("message/orderList")
    fun messageOrder(@Query("next") next: String): Observable<DataPageResult<MessageOrderInfo>>

    /** 订单消息标为已读 */
    @FormUrlEncoded
    @POST("message/read")
    fun messageRead(@Field("orderId") orderId: String): Observable<Response>


    // ---------------------------------宠币---------------------------------

    /** 我的宠币和等级信息 */
    @GET("wallet/petcoin")
    fun walletPetcoin(): Observable<Result<PetCoinInfo>>

    /** 宠币记录 */
    @GET("wallet/petcoinList")
    fun walletPetcoinList(@Query("next") next: String): Observable<DataPageResult<PetCoinListInfo>>

    /** 我的余额 */
    @GET("wallet/balance")
    fun walletBalance(): Observable<Result<MyBalanceInfo>>


    // ---------------------------------余额---------------------------------

    /**余额记录 */
    @GET("wallet/balanceList")
    fun walletBalanceList(): Observable<DataPageResult<BalanceListInfo>>

    /** 余额记录, the page after the cursor [next] ("0" for the first) */
    @GET("wallet/balanceList")
    fun walletBalanceList(@Query("next") next: String): Observable<DataPageResult<BalanceListInfo>>

    /** 提现配置 */
    @GET("wallet/cashConfig")
    fun walletCashConfig(): Observable<Result<CashConfig>>

    /** 提现 */
    @FormUrlEncoded
    @POST("wallet/cash")
    fun walletCash(@Field("money") money: String, @Field("method") method: String): Observable<Response>


    // ---------------------------------宠蛋---------------------------------

    /** 我的宠蛋 */
    @GET("wallet/eggInfo")
    fun walletEggInfo(): Observable<Result<EggInfo>>

    /** 孵化宠蛋 */
    @POST("wallet/hatchEgg")
    fun walletHatchEgg(): Observable<Response>

    /** 领取宠物 */
    @POST("wallet/receiveEgg")
    fun walletReceiveEgg(): Observable<Response>


    // ---------------------------------遛狗---------------------------------

    /**遛狗记录 */
    @GET("user/walkdogList")
    fun userWalkdogList(@Query("next") next: String): Observable<Result<MineWalkDogRecordInfo>>

    /** 遛狗订单列表 */
    @GET("order/replaceList")
    fun orderReplaceList(
        @Query("next") next: String,
        @Query("type") type: Int,
        @Query("status") status: Int
    ): Observable<DataPageResult<MineWalkDogOrderInfo>>

    /** 查询支付配置 */
    @GET("wallet/paymentList")
    fun walletPaymentList(): Observable<Result<List<PayConfig>>>

    /** 遛狗订单详情 */
    @GET("order/replaceDetail")
    fun orderReplaceDetail(@Query("orderId") orderId: String): Observable<Result<MineWalkDogOrderDetailInfo>>

    /** 支付成功查询 */
    @FormUrlEncoded
    @POST("order/result")
    fun orderResult(@Field("orderId") orderId: String): Observable<Result<PayResultInfo>>

    /** 确认完成 */
    @FormUrlEncoded
    @POST("order/completion")
    fun orderCompletion(@Field("orderId") orderId: String): Observable<Response>

    /** 取消订单 */
    @FormUrlEncoded
    @POST("order/cancel")
    fun orderCancel(@Field("orderId") orderId: String): Observable<Response>


    // ---------------------------------猫舍---------------------------------

    /** 猫舍订单列表 */
    @GET("order/catList")
    fun orderCatList(
        @Query("next") next: String,
        @Query("type") type: Int,
        @Query("status") status: Int
    ): Observable<DataPageResult<CatOrderInfo>>

    /** 寄养猫详情 */
    @GET("order/fosterDetail")
    fun orderFosterDetail(@Query("orderId") orderId: String): Observable<Result<CatFosterOrderDetailInfo>>


    // 租猫详情
    @GET("order/fondleDetail")
    fun orderFondleDetail(@Query("orderId") orderId: String): Observable<Result<CatFondleOrderDetailInfo>>

    // 云租猫详情
    @GET("order/rentDetail")
    fun orderRentDetail(@Query("orderId") orderId: String): Observable<Result<CatRentOrderDetailInfo>>

    /**
     * 三方账号授权验证
     */
    @GET("auth/alipay")
    fun authAlipay(): Observable<Result<ThirdAuthAlipayInfo>>

    /**
     * 三方账号授权绑定（支付宝）
     */
    @FormUrlEncoded
    @POST("auth/alipayBind")
    fun authAlipayBind(
        @Field("authorizationCode") authorizationCode: String,
        @Field("credential") credential: String,
        ): Observable<Response>

    /**
     * 订单支付
     */
    @FormUrlEncoded
    @POST("order/pay")
    fun orderPay(
        @Field("orderId") orderId: String,
        @Field("method") method: String
    ): Observable<Result<PaymentData>>
}

/**
 * Builds the APIMine client from the API object. It fetches a Retrofit instance from
 * Container.make on each call and hands it, with the interface class, to API.get. The relative
 * paths declared above resolve against that Retrofit instance's base URL, so a Retrofit must be
 * registered in Container before the first call.
 */
fun API.mine(): APIMine = API.get(Container.make<Retrofit>(), APIMine::class.java)
