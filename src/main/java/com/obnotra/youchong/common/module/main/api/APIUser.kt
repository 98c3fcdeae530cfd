/*
 * Declares Retrofit endpoints for login, SMS codes, phone binding, announcements, welfare and
 * profile edits, each returned as an RxJava Observable that issues its request on subscription.
 * Calls that carry data wrap it in Result<T>, and the rest yield a bare Response. Form-encoded
 * methods send @Field pairs, userEditAvatar and userAuthdoger send a caller-built RequestBody, and
 * the GET calls send nothing or one query parameter.
 */
package com.obnotra.youchong.common.module.main.api

import com.obnotra.youchong.common.model.LaunchConfig
import com.obnotra.youchong.common.model.Response
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.common.model.AccountInfo
import com.obnotra.youchong.module.main.data.AnnounceItem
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

interface APIUser {

    @GET("user/info")
    fun info(): Observable<Result<AccountInfo>>

    /**
     * The form keys are m and p, not the parameter names.
     */
    @FormUrlEncoded
    @POST("login/index")
    fun loginIndex(@Field("m") mobile: String, @Field("p") password: String): Observable<Result<AccountInfo>>

    // APP应用初始化配置
    @GET("app/config")
    fun config(): Observable<Result<LaunchConfig>>

    /**
     * Sends a phone and a code; compare userSendLoginSmsCode, which takes only the phone.
     */
    @FormUrlEncoded
    @POST("login/phoneLogin")
    fun phoneLogin(@Field("phone") phone: String, @Field("code") code: String): Observable<Result<AccountInfo>>

    /**
     * Posts to login/weixin even though the method is named login3rd, sending credential and cid
     * as form fields.
     */
    @FormUrlEncoded
    @POST("login/weixin")
    fun login3rd(@Field("credential") credential: String, @Field("cid") cid: String): Observable<Result<AccountInfo>>

    // 验证手机号
    @FormUrlEncoded
    @POST("user/checkOriginPhone")
    fun userCheckOriginPhone(@Field("code") code:String, @Field("type")type: String): Observable<Result<CredentialInfo>>

    // 发送手机验证码
    @FormUrlEncoded
    @POST("user/sendSmsCodeToBindPhone")
    fun userSendSmsCodeToBindPhone(@Field("type")type: String): Observable<Response>

    // 退出登录
    @POST("login/out")
    fun loginOut (): Observable<Response>

    // 获取公告
    @GET("app/announce")
    fun fetchAnnounce(): Observable<Result<AnnounceItem>>

    // 发送短信验证码
    @FormUrlEncoded
    @POST("user/sendSmsCode")
    fun userSendSmsCode(@Field("phone") phone:String, @Field("type") type:String) : Observable<Response>

    /**
     * Unlike userSendSmsCode, this sends no type field, only phone.
     */
    @FormUrlEncoded
    @POST("user/sendLoginSmsCode")
    fun userSendLoginSmsCode(@Field("phone") phone:String) : Observable<Response>

    /**
     * Takes a credential string, the same field userCheckOriginPhone returns inside
     * CredentialInfo, along with phone and code.
     */
    @FormUrlEncoded
    @POST("user/savePhone")
    fun userSavePhone(@Field("credential") credential: String, @Field("phone") phone: String, @Field("code") code: String): Observable<Response>

    // 用户认证
    @POST("user/authdoger")
    fun userAuthdoger(@Body data: RequestBody): Observable<Response>

    // 绑定手机号码
    @FormUrlEncoded
    @POST("user/bindPhone")
    fun userBindPhone(@Field("phone") phone: String, @Field("code") code: String ): Observable<Response>

    // 用户福利
    @GET("user/welfare")
    fun userWelfare(@Query("type") type: Int): Observable<Result<NewGiftBagInfo>>

    /**
     * There is no FormUrlEncoded here, so the RequestBody is sent as is and its media type comes
     * from the caller.
     */
    @POST("user/editAvatar")
    fun userEditAvatar(@Body image: RequestBody): Observable<Response>

    @FormUrlEncoded
    @POST("user/editNickname")
    fun userEditNickname( @Field("nickname") nickname: String): Observable<Response>

    @FormUrlEncoded
    @POST("user/editSex")
    fun userEditSex(@Field("sex") sex: String): Observable<Response>

    @FormUrlEncoded
    @POST("user/editBirthday")
    fun userEditBirthday(@Field("birthday") birthday: String): Observable<Response>

    /**
     * The province, city and area fields always go together in one request, and none of them is
     * optional.
     */
    @FormUrlEncoded
    @POST("user/editCity")
    fun userEditCity(@Field("province") province: String,
                     @Field("city") city: String,
                     @Field("area") area: String): Observable<Response>

    /**
     * Gives back only a Response, with no payload in a Result.
     */
    @FormUrlEncoded
    @POST("user/checkUserMobileBind")
    fun userCheckUserMobileBind(@Field("phone") phone:String) : Observable<Response>
}
