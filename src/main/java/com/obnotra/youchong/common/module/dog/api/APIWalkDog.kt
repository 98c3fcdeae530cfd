/*
 * Declares the Retrofit endpoints for dog records, messages, walks, walk orders, ranking and
 * rewards, and every call returns an RxJava Observable. The walkDog extension builds this service
 * by handing API.get the Retrofit instance that Container.make returns for Retrofit's class name.
 * Replies come in three shapes: Response where no payload type is given, Result<T> wrapping one
 * typed payload, and DataPageResult<T> for paged lists. Arguments travel as form fields, query
 * strings or a RequestBody built by the caller, depending on the call.
 */
package com.obnotra.youchong.common.module.dog.api

import com.obnotra.youchong.common.model.DataPageResult
import com.obnotra.youchong.common.model.Response
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.module.dog.data.AccompanRankInfo
import com.obnotra.youchong.module.dog.data.CityBean
import com.obnotra.youchong.module.dog.data.DogInfo
import com.obnotra.youchong.module.dog.data.HostOrderDetailInfo
import com.obnotra.youchong.module.dog.data.HostOrderInfo
import com.obnotra.youchong.common.module.dog.data.MapDogDetailInfo
import com.obnotra.youchong.common.module.dog.data.MedalInfo
import com.obnotra.youchong.module.dog.data.MineDogListInfo
import com.obnotra.youchong.module.mine.data.MyMessageInfo
import com.obnotra.youchong.common.module.dog.data.NearInfo
import com.obnotra.youchong.module.dog.data.PrePublishDataInfo
import com.obnotra.youchong.module.dog.data.PublishInfo
import com.obnotra.youchong.module.dog.data.ReplaceWalkDogListInfo
import com.obnotra.youchong.module.dog.data.ReplacerReplaceInfo
import com.obnotra.youchong.module.dog.data.SelectBreedInfo
import com.obnotra.youchong.module.dog.data.SelectCityInfo
import com.obnotra.youchong.module.dog.data.SpecialDayListInfo
import com.obnotra.youchong.module.dog.data.TreasureBoxInfo
import com.obnotra.youchong.module.dog.data.UserOtherInfo
import com.obnotra.youchong.module.dog.data.WalkDogCalendarInfo
import com.obnotra.youchong.module.dog.data.WalkDogEndInfo
import com.obnotra.youchong.module.dog.data.WalkdogCheckInfo
import com.obnotra.youchong.module.dog.data.WalkdogTargetInfo
import ezy.app.net.API
import ezy.container.Container
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Resolves Retrofit from Container using its class name as the key, then passes it to API.get
 * together with this interface to get the service object.
 */
fun API.walkDog(): APIWalkDog =
    API.get(Container.make(Retrofit::class.java.name, Retrofit::class.java), APIWalkDog::class.java)

interface APIWalkDog {
    // Form encoding is required here because Retrofit accepts @Field parameters only on a
    // @FormUrlEncoded method. The dogId therefore goes in the request body, not the URL.
    @POST("dog/delete")
    @FormUrlEncoded
    fun dogDelete(@Field("dogId") dogId: String): Observable<Response>

    @GET("dog/info")
    fun dogInfo(@Query("dogId") dogId: String): Observable<Result<DogInfo>>

    @GET("dog/breedList")
    fun dogBreedList(): Observable<Result<SelectBreedInfo>>

    @GET("dog/dogLabels")
    fun dogLabels(): Observable<Result<List<String>>>

    @GET("message/last")
    fun messageLast(): Observable<Result<MyMessageInfo>>

    // The next value is sent as a query string to pick the page, and the reply is a
    // DataPageResult, not a plain Result.
    @GET("message/list")
    fun userMessagelist(@Query("next") next: String): Observable<DataPageResult<MyMessageInfo>>

    @GET("user/otherInfo")
    fun userOtherInfo(@Query("userId") userId: String): Observable<Result<UserOtherInfo>>

    @GET("walkdog/calendar")
    fun walkdogCalendar(@Query("day") day: String): Observable<DataPageResult<WalkDogCalendarInfo>>

    @GET("walkdog/check")
    fun walkdogCheck(): Observable<Result<WalkdogCheckInfo>>

    // Sends a RequestBody the caller builds, so the caller sets its content type and fields; this
    // interface does not.
    @POST("user/addDog")
    fun userAddDog(@Body body: RequestBody): Observable<Response>

    @GET("walkdog/cityAreaList")
    fun walkdogCityAreaList(@Query("cityCode") cityCode: String, @Query("city") city: String): Observable<Result<List<CityBean>>>

    @GET("walkdog/cityList")
    fun walkdogCityList(): Observable<Result<SelectCityInfo>>

    @POST("walkdog/end")
    fun walkdogEnd(@Body body: RequestBody): Observable<Result<WalkDogEndInfo>>

    @POST("walkdog/evaluate")
    fun walkdogEvaluate(@Body body: RequestBody): Observable<Response>

    // The type value goes out as an Int query parameter next to dogId, and the medals come back as
    // a paged DataPageResult.
    @GET("walkdog/honour")
    fun walkdogHonour(@Query("type") type: Int, @Query("dogId") dogId: String): Observable<DataPageResult<MedalInfo>>

    @GET("walkdog/hostOrderDetail")
    fun walkdogHostOrderDetail(@Query("orderId") orderId: String): Observable<Result<HostOrderDetailInfo>>

    @GET("walkdog/hostOrderList")
    fun walkdogHostOrderList(): Observable<Result<List<HostOrderInfo>>>

    @GET("walkdog/mydogs")
    fun walkdogMydogs(): Observable<Result<List<MineDogListInfo>>>

    // Longitude is declared before latitude here, while walkdogOpenBox declares latitude first.
    // Both take plain Strings, so a call with swapped arguments still compiles and sends the
    // coordinates in the wrong fields.
    @GET("walkdog/nearby")
    fun walkdogNearby(@Query("longitude") longitude: String, @Query("latitude") latitude: String): Observable<Result<List<NearInfo>>>

    // Form-encoded like dogDelete, so both coordinates go in the body, not the URL.
    @POST("walkdog/openBox")
    @FormUrlEncoded
    fun walkdogOpenBox(@Field("latitude") latitude: String, @Field("longitude") longitude: String): Observable<Result<TreasureBoxInfo>>

    @GET("walkdog/otherDog")
    fun walkdogOtherDog(@Query("id") id: String): Observable<Result<MapDogDetailInfo>>

    @GET("walkdog/prePublish")
    fun walkdogPrePublish(): Observable<Result<PrePublishDataInfo>>

    @POST("walkdog/publish")
    fun walkdogPublish(@Body body: RequestBody): Observable<Result<PublishInfo>>

    // Takes a next value like the paged calls but returns Result<AccompanRankInfo>, not a
    // DataPageResult.
    @GET("walkdog/rank")
    fun walkdogRank(@Query("next") next: String, @Query("type") type: Int, @Query("dogId") dogId: String): Observable<Result<AccompanRankInfo>>

    // The order id travels as the form field id in the body, and only a Response comes back.
    @POST("walkdog/receiveOrder")
    @FormUrlEncoded
    fun walkdogReceiveOrder(@Field("id") id: String): Observable<Response>

    @POST("walkdog/replaceCompletion")
    fun walkdogReplaceCompletion(@Body body: RequestBody): Observable<Response>

    // All three values are Strings, so Retrofit cannot catch arguments passed in the wrong order.
    // Callers must pass cityCode, next and areaCode in exactly this order.
    @GET("walkdog/replaceList")
    fun walkdogReplaceList(
        @Query("cityCode") cityCode: String,
        @Query("next") next: String,
        @Query("areaCode") areaCode: String
    ): Observable<DataPageResult<ReplaceWalkDogListInfo>>

    @POST("walkdog/replaceStart")
    fun walkdogReplaceStart(@Body body: RequestBody): Observable<Response>

    @GET("walkdog/replacerReplaceInfo")
    fun walkdogReplacerReplaceInfo(): Observable<Result<List<ReplacerReplaceInfo>>>

    @GET("walkdog/specialDay")
    fun walkdogSpecialDay(@Query("month") month: String): Observable<Result<SpecialDayListInfo>>

    // A POST whose inputs all go in the query string, with no body. Because dogIds is one String,
    // the caller must put any set of dogs into that single value.
    @POST("walkdog/start")
    fun walkdogStart(@Query("dogIds") dogIds: String, @Query("longitude") longitude: String, @Query("latitude") latitude: String): Observable<Result<WalkdogTargetInfo>>

    // Sends a RequestBody built by the caller and gets back only a Response, with no typed
    // payload.
    @POST("walkdog/upload")
    fun walkdogUpload(@Body body: RequestBody): Observable<Response>
}
