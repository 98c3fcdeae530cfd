/*
 * Declares a Retrofit service with two GET calls for cat houses, each returning an RxJava
 * Observable. One fetches a paged list filtered by city code, area code and coordinates. The other
 * fetches one cat's detail by id.
 */
package com.obnotra.youchong.common.module.cathouse.api

import com.obnotra.youchong.common.model.DataPageResult
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.module.cathouse.data.CatHouseDetailInfo
import com.obnotra.youchong.module.cathouse.data.CatHouseInfo

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface APICatHouse {

    /**
     * Every filter, including latitude and longitude, is sent as a string query parameter; next is
     * passed with them to select the page.
     */
    @Headers(value = ["mock:http://apidoc.petapp.example/mock/27/cathouse/list"])
    @GET("cathouse/list")
    fun cathouseList(
        @Query("cityCode") cityCode: String,
        @Query("areaCode") areaCode: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("next") next: String
    ): Observable<DataPageResult<CatHouseInfo>>

    /**
     * The detail comes back wrapped in Result rather than the paged wrapper used by the list.
     */
    @Headers(value = ["mock:http://apidoc.petapp.example/mock/27/cathouse/catDetail"])
    @GET("cathouse/catDetail")
    fun cathouseCatDetail(
        @Query("catId") catId:String
    ):Observable<Result<CatHouseDetailInfo>>
}
