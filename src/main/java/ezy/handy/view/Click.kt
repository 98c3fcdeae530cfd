package ezy.handy.view

import android.view.View
import ezy.handy.extension.click as onEachClick

/** Runs [action] on every click; same as ezy.handy.extension.click. */
fun <T : View> T.click(action: (T) -> Unit) = onEachClick(action = action)
