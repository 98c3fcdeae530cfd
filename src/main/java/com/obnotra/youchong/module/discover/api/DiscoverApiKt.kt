package com.obnotra.youchong.module.discover.api

import ezy.app.session.ApiFactory
import ezy.container.Container

import retrofit2.Retrofit

/**
 * Builds the service on the Retrofit instance registered in Container under the class name of Retrofit,
 * so discover calls share that instance's base URL and converters.
 */
fun ApiFactory.createDiscoverApi(): DiscoverApi
        = ApiFactory.getService(Container.resolve(Retrofit::class.java.name, Retrofit::class.java), DiscoverApi::class.java)
