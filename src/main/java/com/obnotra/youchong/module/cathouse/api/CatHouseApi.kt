/*
 * Declares the Retrofit endpoints for the cat house feature. One is a list query filtered by city,
 * area and coordinates. The other fetches one cat's detail by its id.
 */
package com.obnotra.youchong.module.cathouse.api

import com.obnotra.youchong.common.model.DataPageResult
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.module.cathouse.data.CatHouseDetailInfo
import com.obnotra.youchong.module.cathouse.data.CatHouseInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface CatHouseApi {
    /**
     * Each endpoint pairs a mock header with its relative GET path, and every query value is sent
     * as a string.
     */
    @Headers("mock:http://docs.example/mock/27/cathouse/list")
    @GET("cathouse/list")
    fun getCatHouseList(
        @Query("cityCode") cityCode:String,
        @Query("areaCode") areaCode:String,
        @Query("latitude") latitude:String,
        @Query("longitude") longitude:String
    ): Observable<DataPageResult<CatHouseInfo>>

    @Headers("mock:http://docs.example/mock/27/cathouse/catDetail")
    @GET("cathouse/catDetail")
    fun getCatDetail(
        @Query("catId") catId:String
    ): Observable<Result<CatHouseDetailInfo>>
}
