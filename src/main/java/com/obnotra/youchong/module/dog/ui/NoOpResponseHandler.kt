/*
 * Consumer that accepts a Response and ignores it, for requests whose reply needs no handling.
 */
package com.obnotra.youchong.module.dog.ui

import com.obnotra.youchong.common.model.Response

import io.reactivex.functions.Consumer

object NoOpResponseHandler : Consumer<Response> {
    override fun accept(response: Response) {}

}
