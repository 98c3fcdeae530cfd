/*
 * Side index strip that draws its letters in equal slices of its height and maps a touch's y to a
 * slice. setSourceData hands the entries to the data helper, which fills in their tags and sorts
 * them in place. It then picks the letters: the full A to Z plus "#", or only the tags present
 * when real indexes are on, so setRealIndexEnabled must come before the data. A touch scrolls to
 * the first entry with the touched tag in that same sorted list.
 */
package com.obnotra.youchong.common.widget.indexbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * A vertical strip of index letters beside a list: touching a letter shows it in the hint view
 * and scrolls the list to the first entry under it.
 */
class IndexBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val dataHelper: IIndexBarDataHelper = IndexBarDataHelper()

    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private var indexes: MutableList<String> = letters.toMutableList()
    private var sourceData: List<BaseIndexPinyinBean> = emptyList()
    private var realIndex = false
    private var headerViewCount = 0
    private var layoutManager: LinearLayoutManager? = null
    private var hintTextView: TextView? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    /** With real indexes only the letters that entries carry are shown. */
    fun setRealIndexEnabled(enabled: Boolean): IndexBar {
        realIndex = enabled
        return this
    }

    fun setLayoutManager(manager: LinearLayoutManager): IndexBar {
        layoutManager = manager
        return this
    }

    fun setHintTextView(view: TextView): IndexBar {
        hintTextView = view
        return this
    }

    /** Rows above the entries in the list, skipped when scrolling to a letter. */
    fun setHeaderViewCount(count: Int): IndexBar {
        headerViewCount = count
        return this
    }

    fun setSourceData(data: List<BaseIndexPinyinBean>): IndexBar {
        sourceData = data
        dataHelper.sortSourceDatas(data)
        // The helper refills indexes in place with the distinct tags, "#" last; for example,
        // entries tagged B, A, B give [A, B].
        if (realIndex) dataHelper.getSortedIndexDatas(data, indexes) else indexes = letters.toMutableList()
        requestLayout()
        return this
    }

    /**
     * With no letters the height is zero, and the touch handler, which checks for a positive
     * height, then does nothing instead of dividing by zero.
     */
    private fun itemHeight() = if (indexes.isEmpty()) 0f else height.toFloat() / indexes.size

    override fun onDraw(canvas: Canvas) {
        val h = itemHeight()
        // Each letter sits at the middle of its slice; adding a third of the text size moves the
        // baseline down so the glyph looks centered.
        indexes.forEachIndexed { i, letter -> canvas.drawText(letter, width / 2f, h * i + h / 2 + paint.textSize / 3, paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val h = itemHeight()
                if (h > 0) {
                    // The slice index is clamped, so a drag above or below the bar still picks the
                    // first or last letter. With 27 letters on a 540 px bar each slice is 20 px,
                    // and y 105 gives slice 5, which is F.
                    val letter = indexes[(event.y / h).toInt().coerceIn(0, indexes.size - 1)]
                    hintTextView?.apply { text = letter; visibility = View.VISIBLE }
                    val position = sourceData.indexOfFirst { it.baseIndexTag == letter }
                    // A letter with no entries does not scroll; headerViewCount shifts the
                    // position past the rows above the entries.
                    if (position >= 0) layoutManager?.scrollToPositionWithOffset(position + headerViewCount, 0)
                }
            }
            else -> hintTextView?.visibility = View.GONE
        }
        // Returning true keeps the rest of the gesture coming to this view, so moves and the final
        // up still reach it.
        return true
    }
}
