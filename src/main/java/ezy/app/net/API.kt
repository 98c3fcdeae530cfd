package ezy.app.net

import ezy.app.session.ApiFactory
import retrofit2.Retrofit

/**
 * Entry point for the app's Retrofit services; each module adds its accessor as an extension
 * (API.walkDog(), API.user(), ...). Services are made once per interface by ApiFactory.
 */
object API {

    fun <T> get(retrofit: Retrofit, service: Class<T>): T = ApiFactory.getService(retrofit, service)
}
