/*
 * Builds the DogWalkApi service from the Retrofit instance that Container resolves by class name.
 */
package com.obnotra.youchong.module.dog.api

import ezy.app.session.ApiFactory
import ezy.container.Container

import retrofit2.Retrofit

val ApiFactory.provideApi: DogWalkApi get() = ApiFactory.getService(Container.resolve(Retrofit::class.java.name, Retrofit::class.java), DogWalkApi::class.java)
