/*
 * Caches one Retrofit service per interface class. It creates the service on the first request and
 * returns the cached one afterwards, whichever Retrofit is passed later.
 */
package ezy.app.session

import retrofit2.Retrofit
import java.util.HashMap

/**
 * API工厂
 */
object ApiFactory {

    private var serviceCache: MutableMap<Class<*>, Any> = HashMap()

    fun <T> getService(retrofit: Retrofit?, apiClass: Class<T>): T {
        if (serviceCache.containsKey(apiClass)) {
            return serviceCache[apiClass] as T
        }
        val service: T? = retrofit?.create(apiClass)
        serviceCache[apiClass] = service as Any
        return service
    }


}
