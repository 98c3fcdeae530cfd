/*
 * Builds a CatHouseApi through the shared ApiFactory, using the Retrofit instance registered in
 * Container under the Retrofit class name.
 */
package com.obnotra.youchong.module.cathouse.api

import ezy.app.session.ApiFactory
import ezy.container.Container
import retrofit2.Retrofit

fun ApiFactory.createCatHouseApi() : CatHouseApi{
    return ApiFactory.getService(Container.resolve(Retrofit::class.java.name, Retrofit::class.java), CatHouseApi::class.java)
}
