/*
 * Data-binding adapters that set SuperTextView text, bold style and click routing from XML
 * attributes. Text adapters pass strings, or spans parsed from HTML, to the left, center or right
 * slot. Style adapters turn bold on or off for a slot. Click adapters register a listener that
 * hands the bound URL to Router on each click. No state is kept between calls.
 */
package com.obnotra.youchong.common.adapter

import android.databinding.BindingAdapter
import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import com.allen.library.SuperTextView
import ezy.router.Router

object SuperTextViewAdapter {
    @JvmStatic
    @BindingAdapter("sLeftTextString")
    fun adapter_lefttext(stv: SuperTextView, content: String) {
        stv.setLeftString(if (TextUtils.isEmpty(content)) "" else content)
    }

    @JvmStatic
    @BindingAdapter("sCenterTextString")
    fun adapter_centertext(stv: SuperTextView, content: String) {
        stv.setCenterString(if (TextUtils.isEmpty(content)) "" else content)
    }

    @JvmStatic
    @BindingAdapter("sRightTextString")
    fun adapter_righttext(stv: SuperTextView, content: String) {
        stv.setRightString(if (TextUtils.isEmpty(content)) "" else content)
    }

    /**
     * Takes an Int rather than a Boolean: any positive value makes the left top text bold, while 0
     * or a negative value clears it. For example, 2 gives bold.
     */
    @JvmStatic
    @BindingAdapter("sLeftTopTextIsBold")
    fun adapter_topTvBold(stv: SuperTextView, bold: Int) {
        stv.setLeftTopTextIsBold(bold > 0)
    }

    /**
     * This overload and sCenterTextStyle both call setCenterTextIsBold, so either attribute
     * controls the same center bold state.
     */
    @JvmStatic
    @BindingAdapter("sCenterTextIsBold")
    fun adapter_topTvBold(stv: SuperTextView, bold: Boolean) {
        stv.setCenterTextIsBold(bold)
    }

    /**
     * A null value clears the right text to an empty string. Otherwise the content is parsed as
     * HTML, so tags like <b> become styled spans.
     */
    @JvmStatic
    @BindingAdapter("sRightTextHtml")
    fun adapter_righttextHtml(stv: SuperTextView, content: String?) {
        if (content == null) {
            stv.setRightString("")
        } else {
            stv.setRightString(Html.fromHtml(content))
        }
    }

    @JvmStatic
    @BindingAdapter("sCenterTextHtml")
    fun adapter_centertextHtml(stv: SuperTextView, content: String?) {
        if (content == null) {
            stv.setCenterString("")
        } else {
            stv.setCenterString(Html.fromHtml(content))
        }
    }

    /**
     * The url is captured when the attribute binds, and each left-text click resolves it through
     * Router with the view's context. Rebinding installs a new listener.
     */
    @JvmStatic
    @BindingAdapter("sLeftTextClick")
    fun adapterLeftClick(stv: SuperTextView, url: String) {
        stv.setLeftTvClickListener(object : SuperTextView.OnLeftTvClickListener {
            override fun onClickListener() {
                Router.of(url).go(stv.context)
            }
        })
    }

    @JvmStatic
    @BindingAdapter("sCenterTextClick")
    fun adapterCenterClick(stv: SuperTextView, url: String) {
        stv.setCenterTvClickListener(object : SuperTextView.OnCenterTvClickListener {
            override fun onClickListener() {
                Router.of(url).go(stv.context)
            }
        })
    }

    @JvmStatic
    @BindingAdapter("sRightTextClick")
    fun adapterRightClick(stv: SuperTextView, url: String) {
        stv.setRightTvClickListener(object : SuperTextView.OnRightTvClickListener {
            override fun onClickListener() {
                Router.of(url).go(stv.context)
            }
        })
    }
    /**
     * The listener ignores the clicked ImageView it receives; only the bound url decides the
     * route.
     */
    @JvmStatic
    @BindingAdapter("sRightImageViewClickL")
    fun adapterRightIconClick(stv: SuperTextView, url: String) {

        stv.setRightImageViewClickListener(object : SuperTextView.OnRightImageViewClickListener {
            override fun onClickListener(iv: ImageView?) {
                Router.of(url).go(stv.context)
            }
        })
    }
    @JvmStatic
    @BindingAdapter("sLeftTextStyle")
    fun adapterLeftTextStyle(stv: SuperTextView, bold: Boolean) {
        stv.setLeftTextIsBold(bold)
    }

    @JvmStatic
    @BindingAdapter("sRightTextStyle")
    fun adapterRightTextStyle(stv: SuperTextView, bold: Boolean) {
        stv.setRightTextIsBold(bold)
    }

    @JvmStatic
    @BindingAdapter("sCenterTextStyle")
    fun adapterCenterTextStyle(stv: SuperTextView, bold: Boolean) {
        stv.setCenterTextIsBold(bold)
    }
}
