/*
 * Extension on ApiFactory that obtains AccountService from the Retrofit instance Container
 * resolves under Retrofit's class name.
 */
package com.obnotra.youchong.module.main.api

import ezy.app.session.ApiFactory
import ezy.container.Container
import retrofit2.Retrofit

fun ApiFactory.provideAccountService(): AccountService {
    val retrofit = Container.resolve(Retrofit::class.java.name, Retrofit::class.java)
    return ApiFactory.getService(retrofit, AccountService::class.java)
}
