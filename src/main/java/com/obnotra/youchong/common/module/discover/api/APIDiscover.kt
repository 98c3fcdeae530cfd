/*
 * Declares the Retrofit GET endpoints behind the discover screens. Each method sends its arguments
 * as query parameters, with next as the paging key, and returns an RxJava Observable of the parsed
 * response. The list responses come wrapped in DataPageResult or Result.
 */
package com.obnotra.youchong.common.module.discover.api

import com.obnotra.youchong.common.model.DataPageResult
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.module.discover.data.DiscoverActionInfo
import com.obnotra.youchong.module.discover.data.DiscoverListInfo
import com.obnotra.youchong.module.discover.data.NoviceListInfo
import com.obnotra.youchong.module.discover.data.SkillListInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The three list calls take only the next key and return DataPageResult pages; discoverNoviceList
 * also needs a dogId and returns a single Result.
 */
interface APIDiscover {

    /**
     * 发现列表
     */
    @GET("discover/list")
    fun discoverList(@Query("next") next: String): Observable<DataPageResult<DiscoverListInfo>>

    /**
     * 技能列表
     */
    @GET("discover/skillList")
    fun discoverSkillList(@Query("next") next: String): Observable<DataPageResult<SkillListInfo>>

    /**
     * 活动列表
     */
    @GET("discover/actionList")
    fun discoverActionList(@Query("next") next: String): Observable<DataPageResult<DiscoverActionInfo>>

    /**
     * 新手入门
     */
    @GET("discover/noviceList")
    fun discoverNoviceList(@Query("dogId") dogId: String, @Query("next") next: String): Observable<Result<NoviceListInfo>>
}
