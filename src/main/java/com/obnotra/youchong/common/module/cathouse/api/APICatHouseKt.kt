/*
 * Adds catHouse() to API, building APICatHouse from the Retrofit instance registered in Container
 * under Retrofit's class name.
 */
@file:JvmName("APICatHouseKt")

package com.obnotra.youchong.common.module.cathouse.api

import ezy.app.net.API
import ezy.container.Container

import retrofit2.Retrofit

fun API.catHouse(): APICatHouse =
    get(Container.make(Retrofit::class.java.name, Retrofit::class.java), APICatHouse::class.java)
