package com.obnotra.youchong.common.widget.indexbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Draws a title bar (the item's suspension tag, e.g. the pinyin initial) above the first item of
 * each group of a list, and keeps the current group's title pinned at the top.
 */
class SuspensionDecoration(context: Context, private var datas: List<ISuspensionInterface>) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = Rect()
    private var titleHeight = (30 * context.resources.displayMetrics.density).toInt()
    private var titleBackground = Color.LTGRAY
    private var titleFontColor = Color.DKGRAY

    init {
        paint.textSize = 16 * context.resources.displayMetrics.scaledDensity
    }

    fun setTitleHeight(height: Int) = apply { titleHeight = height }

    fun setTitleBackgroundColor(color: Int) = apply { titleBackground = color }

    fun setTitleFontSize(size: Int) = apply { paint.textSize = size.toFloat() }

    fun setTitleFontColor(color: Int) = apply { titleFontColor = color }

    fun setData(datas: List<ISuspensionInterface>) = apply { this.datas = datas }

    private fun tagAt(position: Int): String? = datas.getOrNull(position)?.takeIf { it.isShowSuspension }?.suspensionTag

    /** A title goes above the first item and above each item whose tag differs from the previous one. */
    private fun startsGroup(position: Int): Boolean {
        val tag = tagAt(position) ?: return false
        return position == 0 || tag != tagAt(position - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        outRect.set(0, if (startsGroup(position)) titleHeight else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = (child.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            if (startsGroup(position)) drawTitle(c, parent, child.top - titleHeight, tagAt(position)!!)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAt(0) ?: return
        val tag = tagAt((first.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition) ?: return
        drawTitle(c, parent, parent.paddingTop, tag)
    }

    private fun drawTitle(c: Canvas, parent: RecyclerView, top: Int, tag: String) {
        paint.color = titleBackground
        c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(), (top + titleHeight).toFloat(), paint)
        paint.color = titleFontColor
        paint.getTextBounds(tag, 0, tag.length, bounds)
        c.drawText(tag, parent.paddingLeft + titleHeight / 2f, top + titleHeight / 2f + bounds.height() / 2f, paint)
    }
}
