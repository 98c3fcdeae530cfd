/*
 * Describes a clickable link resource and wires it to views: bind stores the Link in the view's
 * tag and installs one shared click listener, which reads the tag back on click and routes to the
 * link's url.
 */
package com.obnotra.youchong.common.model

import android.view.View
import com.obnotra.youchong.R
import ezy.router.Router

/**
 * Link resource data model
 */
open class Link {
    var lcm: String = ""
    var title: String = ""
    var desc: String = ""
    var image: String = ""
    var stamp: String = ""
    var url: String = ""

    companion object {
        fun create(lcm: String, title: String, url: String, image: String): Link {
            return Link().apply {
                this.lcm = lcm
                this.title = title
                this.image = image
                this.url = url
            }
        }

        /**
         * This three-argument form leaves lcm empty.
         */
        fun create(title: String, link: String, image: String): Link {
            return create("", title, link, image)
        }

        /**
         * Clears only the tag; the click listener stays attached.
         */
        fun unbind(view: View) {
            view.setTag(R.id.tag_link, null)
        }
    }

    /**
     * bind self to a view
     */
    fun bind(view: View) {
        view.setTag(R.id.tag_link, this)
        view.setOnClickListener(OnLinkClick.instance)
    }

    class OnLinkClick : View.OnClickListener {

        companion object {
            var instance = OnLinkClick()
        }

        override fun onClick(v: View) {
            val link = v.getTag(R.id.tag_link)
            // Views that were never bound, or were unbound, fail this check and do nothing on
            // click.
            if (link is Link) {
                Router.of(link.url).go(v.context)
            }
        }
    }
}
