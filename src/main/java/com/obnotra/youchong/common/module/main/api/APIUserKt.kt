/*
 * Adds API.user(), which passes Container's entry keyed by Retrofit's class name, together with
 * APIUser, to API.get.
 */
package com.obnotra.youchong.common.module.main.api

import ezy.app.net.API
import ezy.container.Container

import retrofit2.Retrofit

fun API.user(): APIUser = API.get(Container.make(Retrofit::class.java.name), APIUser::class.java)
