package com.obnotra.youchong.module.discover.api

import ezy.app.session.ApiFactory
import ezy.container.Container

import retrofit2.m

/**
 * Builds the service on the Retrofit instance registered in Container under the class name of m,
 * so discover calls share that instance's base URL and converters.
 */
fun ApiFactory.createDiscoverApi(): DiscoverApi
        = ApiFactory.instance.getService(Container.resolve(m::class.java.name, m::class.java), DiscoverApi::class.java)
