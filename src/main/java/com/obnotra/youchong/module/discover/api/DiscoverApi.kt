/*
 * Declares the Retrofit GET endpoints for the discover screens. Each one takes a next query value
 * for paging and returns an RxJava Observable of the parsed response.
 */
package com.obnotra.youchong.module.discover.api

import com.obnotra.youchong.common.model.DataPageResult
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.module.discover.data.DiscoverActionInfo
import com.obnotra.youchong.module.discover.data.DiscoverListInfo
import com.obnotra.youchong.module.discover.data.NoviceListInfo
import com.obnotra.youchong.module.discover.data.SkillListInfo

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface DiscoverApi {
    @GET("discover/list")
    fun getDiscoverList(@Query("next") next: String): Observable<DataPageResult<DiscoverListInfo>>

    /**
     * Unlike the other three endpoints, this one also takes a dogId and wraps a single
     * NoviceListInfo in Result. Paging state then comes from that object's own next and hasMore
     * fields.
     */
    @GET("discover/noviceList")
    fun getNoviceList(@Query("dogId") dogId: String, @Query("next") next: String): Observable<Result<NoviceListInfo>>

    @GET("discover/actionList")
    fun getActionList(@Query("next") next: String): Observable<DataPageResult<DiscoverActionInfo>>

    @GET("discover/skillList")
    fun getSkillList(@Query("next") next: String): Observable<DataPageResult<SkillListInfo>>
}
