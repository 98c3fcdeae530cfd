/*
 * Declares the account, login, profile, welfare, app config and phone-binding HTTP endpoints as a
 * Retrofit interface; an instance is obtained through ApiFactory.provideAccountService. Each
 * method maps to a relative path resolved against that Retrofit instance's base URL, and its
 * request runs when the returned Observable is subscribed. Endpoints that return data are typed
 * Result<T> with the payload type, and the rest yield a bare Response. No call order is enforced
 * here, so sequences such as requesting an SMS code before submitting it are kept by callers.
 */
package com.obnotra.youchong.module.main.api

import com.obnotra.youchong.common.model.AccountInfo
import com.obnotra.youchong.common.model.LaunchConfig
import com.obnotra.youchong.common.model.Response
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.module.main.data.ClockOutActionInfo
import com.obnotra.youchong.module.main.data.CredentialInfo
import com.obnotra.youchong.module.main.data.NewGiftBagInfo

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountService {
    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("login/index")
    fun loginIndex(@Field("m") m: String,
                   @Field("p") p: String): Observable<Result<AccountInfo>>

    /**
     * 微信登陆
     */
    @FormUrlEncoded
    @POST("login/weixin")
    fun loginWeixin(@Field("credential") credential: String,
                    @Field("cid") cid: String): Observable<Result<AccountInfo>>

    /**
     * 退出登陆
     */
    @POST("login/out")
    fun logout(): Observable<Response>

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("user/sendSmsCode")
    fun sendSmsCode(@Field("phone") phone: String,
                    @Field("type") type: String): Observable<Response>

    /**
     * 编辑昵称
     */
    @FormUrlEncoded
    @POST("user/editNickname")
    fun editNickname(@Field("nickname") nickname: String): Observable<Response>

    /**
     * 编辑头像
     */
    @POST("user/editAvatar")
    fun editAvatar(@Body body: RequestBody): Observable<Response>

    /**
     * 编辑性别
     */
    @FormUrlEncoded
    @POST("user/editSex")
    fun editSex(@Field("sex") sex: String): Observable<Response>

    /**
     * 编辑生日
     */
    @FormUrlEncoded
    @POST("user/editBirthday")
    fun editBirthday(@Field("birthday") birthday: String): Observable<Response>

    /**
     * 编辑用户城市
     */
    @FormUrlEncoded
    @POST("user/editCity")
    fun editCity(@Field("province") province: String,
                 @Field("city") city: String,
                 @Field("area") area: String): Observable<Response>

    /**
     * 用手机号码登录
     */
    @FormUrlEncoded
    @POST("login/phoneLogin")
    fun loginByPhone(@Field("phone") phone: String,
                     @Field("code") code: String) : Observable<Result<AccountInfo>>

    /**
     * 发送登陆验证码
     */
    @FormUrlEncoded
    @POST("user/sendLoginSmsCode")
    fun sendLoginSmsCode(@Field("phone") phone: String): Observable<Response>

    /**
     * 获取用户信息
     */
    @GET("user/info")
    fun getUserInfo(): Observable<Result<AccountInfo>>

    /**
     * 获取福利内容
     */
    @GET("user/welfare")
    fun getWelfare(@Query("type") type: Int): Observable<Result<NewGiftBagInfo>>

    /**
     * 重新获取福利内容
     */
    @GET("user/reWelfare")
    fun getReWelfare(@Query("type") type: Int): Observable<Result<NewGiftBagInfo>>

    /**
     * 保存手机号码
     */
    @FormUrlEncoded
    @POST("user/savePhone")
    fun savePhone(@Field("credential") credential: String,
                  @Field("phone") phone: String,
                  @Field("code") code: String): Observable<Response>

    /**
     * 获取应用配置
     */
    @GET("app/config")
    fun getConfig(): Observable<Result<LaunchConfig>>

    /**
     * 提交狗达人资质审核
     */
    @POST("user/authdoger")
    fun submitDogerAuth(@Body body: RequestBody): Observable<Response>

    /**
     * 发送修改绑定手机号码短信验证码
     */
    @FormUrlEncoded
    @POST("user/sendSmsCodeToBindPhone")
    fun sendBindPhoneSmsCode(@Field("type") type: String): Observable<Response>

    /**
     * 验证原绑定手机号码
     */
    @FormUrlEncoded
    @POST("user/checkOriginPhone")
    fun checkOriginPhone(@Field("code") code: String, @Field("type") type: String): Observable<Result<CredentialInfo>>

    /**
     * 绑定新的手机号码
     */
    @FormUrlEncoded
    @POST("user/bindPhone")
    fun bindPhone(@Field("phone") phone: String,
                  @Field("code") code: String): Observable<Response>

    /**
     * 退卡的动作
     */
    @GET("clockout/action")
    fun getClockOutAction(): Observable<Result<ClockOutActionInfo>>

}
