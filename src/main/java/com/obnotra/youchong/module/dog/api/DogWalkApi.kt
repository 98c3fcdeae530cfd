package com.obnotra.youchong.module.dog.api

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
import com.obnotra.youchong.common.module.dog.data.NearInfo
import com.obnotra.youchong.module.dog.data.NewDogLabels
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
import com.obnotra.youchong.module.mine.data.MyMessageInfo

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 宠物/遛狗 的接口
 */
interface DogWalkApi {

    /**
     * 遛狗检查
     */
    @GET("walkdog/check")
    fun getCheck(): Observable<Result<WalkdogCheckInfo>>

    /**
     * 遛狗上传
     */
    @POST("walkdog/upload")
    fun uploadRecord(@Body body: RequestBody): Observable<Response>

    /**
     * 获取特殊日期
     */
    @GET("walkdog/specialDay")
    fun getSpecialDay(@Query("month") month: String): Observable<Result<SpecialDayListInfo>>

    /**
     * 陪伴排行榜
     */
    @GET("walkdog/rank")
    fun getRank(
        @Query("next") next: String,
        @Query("type") type: Int,
        @Query("dogId") dogId: String
    ): Observable<Result<AccompanRankInfo>>

    /**
     * 日历列表
     */
    @GET("walkdog/calendar")
    fun getCalendar(@Query("day") day: String): Observable<DataPageResult<WalkDogCalendarInfo>>

    /**
     * 消息中心获取最后一条消息
     */
    @GET("message/last")
    fun getLastMessage(): Observable<Result<MyMessageInfo>>

    /**
     * 荣誉列表
     */
    @GET("walkdog/honour")
    fun getHonour(
        @Query("type") type: Int,
        @Query("dogId") dogId: String
    ): Observable<DataPageResult<MedalInfo>>

    /**
     * 获取宝箱
     */
    @FormUrlEncoded
    @POST("walkdog/openBox")
    fun openBox(@Field("latitude") latitude: String, @Field("longitude") longitude: String): Observable<Result<TreasureBoxInfo>>

    /**
     * 获取地图上其他狗的详情
     */
    @GET("walkdog/otherDog")
    fun getOtherDog(@Query("id") id: String): Observable<Result<MapDogDetailInfo>>

    /**
     * 获取替遛记录
     */
    @GET("walkdog/replacerReplaceInfo")
    fun getReplacerReplaceInfo(): Observable<Result<List<ReplacerReplaceInfo>>>

    /**
     * 获取某人信息
     */
    @GET("user/otherInfo")
    fun getUserOtherInfo(@Query("userId") userId: String): Observable<Result<UserOtherInfo>>

    /**
     * 删除
     */
    @FormUrlEncoded
    @POST("dog/delete")
    fun delete(@Field("dogId") dogId: String): Observable<Response>

    /**
     * 获取发布替遛相关数据
     */
    @GET("walkdog/prePublish")
    fun getPrePublish(): Observable<Result<PrePublishDataInfo>>

    /**
     * 获取城市列表
     */
    @GET("walkdog/cityList")
    fun getCityList(): Observable<Result<SelectCityInfo>>

    /**
     * 获取替遛的城市对应区域列表
     * @param cityCode 城市Code
     * @param city 城市名
     */
    @GET("walkdog/cityAreaList")
    fun getCityAreaList(@Query("cityCode") cityCode: String, @Query("city") city: String): Observable<Result<List<CityBean>>>

    /**
     * 获取品种库
     */
    @GET("dog/breedList")
    fun getClassifyBreedList(): Observable<Result<SelectBreedInfo>>

    /**
     * 新建狗的时候获取标签
     */
    @GET("dog/newDogLabels")
    fun getNewDogLabels(): Observable<Result<NewDogLabels>>

    /**
     * 创建小狗标签
     */
    @GET("dog/addLabels")
    fun addLabels(@Query("label") label: String): Observable<Response>

    /**
     * 删除小狗标签
     */
    @GET("dog/deleteLabels")
    fun getDeleteLabels(@Query("label") label: String): Observable<Response>

    /**
     * 添加狗
     */
    @POST("user/addDog")
    fun addDog(@Body body: RequestBody): Observable<Response>

    /**
     * 获取狗的信息
     */
    @GET("dog/info")
    fun getDogInfo(@Query("dogId") dogId: String): Observable<Result<DogInfo>>

    /**
     * 获取我的狗列表
     */
    @GET("walkdog/mydogs")
    fun getMyDogList(): Observable<Result<List<MineDogListInfo>>>

    /**
     * 开始替遛
     */
    @POST("walkdog/replaceStart")
    fun replaceStart(@Body body: RequestBody): Observable<Response>

    /**
     * 遛狗发布订单
     */
    @POST("walkdog/publish")
    fun publish(@Body body: RequestBody): Observable<Result<PublishInfo>>

    /**
     * 替主接受订单
     */
    @FormUrlEncoded
    @POST("walkdog/receiveOrder")
    fun receiveOrder(@Field("id") id: String): Observable<Response>

    /**
     * 替主订单列表
     */
    @GET("walkdog/hostOrderList")
    fun getHostOrderList(): Observable<Result<List<HostOrderInfo>>>

    /**
     * 替主订单详情
     */
    @GET("walkdog/hostOrderDetail")
    fun getHostOrderDetail(@Query("orderId") id: String): Observable<Result<HostOrderDetailInfo>>

    /**
     * 遛狗替遛
     */
    @GET("walkdog/replaceList")
    fun getReplaceList(
        @Query("cityCode") cityCode: String,
        @Query("next") next: String,
        @Query("areaCode") areaCode: String
    ): Observable<DataPageResult<ReplaceWalkDogListInfo>>

    /**
     * 替遛完成
     */
    @POST("walkdog/replaceCompletion")
    fun replaceCompletion(@Body body: RequestBody): Observable<Response>

    /**
     * 替主遛狗评价
     */
    @POST("walkdog/evaluate")
    fun evaluate(@Body body: RequestBody): Observable<Response>

    /**
     * 开始遛狗
     * @param dogIds   狗ids
     * @param longitude 开始时候的当前位置经度
     * @param latitude  开始时候的当前位置纬度
     */
    @POST("walkdog/start")
    fun start(
        @Query("dogIds") dogIds: String,
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String
    ): Observable<Result<WalkdogTargetInfo>>

    /**
     * 结束遛狗
     */
    @POST("walkdog/end")
    fun end(@Body body: RequestBody): Observable<Result<WalkDogEndInfo>>

    /**
     * 获取附近的狗
     */
    @GET("walkdog/nearby")
    fun getNearby(
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String
    ): Observable<Result<List<NearInfo>>>

}
