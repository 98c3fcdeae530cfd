/*
 * Builds an APIDiscover from the Retrofit instance that Container holds under the Retrofit class
 * name.
 */
package com.obnotra.youchong.common.module.discover.api

import ezy.app.net.API
import ezy.container.Container
import retrofit2.Retrofit

fun API.discover(): APIDiscover = Container.make<Retrofit>(Retrofit::class.java.name).create(APIDiscover::class.java)
