/*
 * Supplies one tab title for a MagicIndicator CommonNavigator by inflating a data-bound layout
 * that holds the title text. On select and deselect it swaps the layout's background and
 * highlighted state. The first and last tabs get shapes with a rounded top-left or top-right
 * corner, and the last tab is found from the size passed to the constructor, not from totalCount.
 * The getContent methods report where the text sits, so the navigator can measure against the text
 * instead of the whole view.
 */
package com.obnotra.youchong.module.dog.view

import android.annotation.SuppressLint
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.TextColorBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

@SuppressLint("ViewConstructor")
 class ReplaceWalkDogTabView(context: Context, title:String, size:Int):FrameLayout(context), IMeasurablePagerTitleView {
    private val binding: TextColorBinding
    /**
     * Taken from the constructor's size argument and used to detect the last tab; when it is 0 the
     * last-tab check never matches.
     */
    private var tabCount: Int =0// 标签数量

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.view_replace_walkdog_tab,null,false)
        binding.setText(title)
        tabCount = size
        addView(binding.root)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        val textview =binding.textView
        // Index 0 is tested first, so with a single tab the deselected background is the left-top
        // shape.
        if (index == 0) {
            binding.root.setBackgroundResource(R.drawable.bg_round_shape_lefttop_f0f0f3_20dp);
        } else if (tabCount > 0 && index == tabCount - 1) {
            binding.root.setBackgroundResource(R.drawable.bg_round_shape_righttop_f0f0f3_20dp);
        } else {
            binding.root.setBackgroundResource(R.color.text_f0f0f3)
        }
        textview.isSelected = false
        binding.setHighlighted(textview.isSelected)
        val textPaint: TextPaint = textview.paint
        // Bold is set on both deselect and select, so the text weight does not change between
        // states.
        textPaint.isFakeBoldText = true
        textview.invalidate()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        val textview =binding.textView
        if (index == 0) {
            // With only one tab the first tab is also the last, so both top corners are rounded.
            if (tabCount > 1) {
                binding.root.setBackgroundResource(R.drawable.bg_round_shape_lefttop_white_20dp);
            } else {
                binding.root.setBackgroundResource(R.drawable.bg_round_shape_top_white_20dp);
            }
        } else if (tabCount > 0 && index == tabCount - 1) {
            binding.root.setBackgroundResource(R.drawable.bg_round_shape_righttop_white_20dp);
        } else {
            binding.root.setBackgroundResource(R.color.textWhite);
        }
        textview.isSelected = true
        binding.setHighlighted(textview.isSelected)

        val textPaint: TextPaint = textview.paint
        textPaint.isFakeBoldText = true
        textview.invalidate()
    }

    /**
     * Scroll-progress callbacks do nothing; the look changes only on select and deselect.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun getContentLeft(): Int {
        // The horizontal bounds include the view's left, while top and bottom are measured
        // relative to the text view.
        return left + binding.root.paddingLeft
    }

    override fun getContentTop(): Int {
        val textview =binding.textView
        val textPaint: TextPaint = textview.paint
        val metrics: Paint.FontMetrics = textPaint.fontMetrics
        val textH = metrics.bottom - metrics.top
        // Centres the font's full height (bottom minus top metrics) in the text view; a 40px view
        // with 20px text gives 10 here and 30 in getContentBottom.
        return (textview.height / 2 - textH / 2.0f).toInt()
    }

    override fun getContentRight(): Int {
        val bounds = Rect()
        val textview =binding.textView
        val textPaint: TextPaint = textview.paint
        val text = binding.textView.text.toString()
        // getTextBounds measures the drawn glyph box, which can be narrower than the text's
        // advance width.
        textPaint.getTextBounds(text, 0, binding.textView.text.length, bounds)
        val textW = bounds.width()
        return contentLeft + textW
    }

    override fun getContentBottom(): Int {
        val textview =binding.textView
        val textPaint: TextPaint = textview.paint
        val metrics: Paint.FontMetrics = textPaint.fontMetrics
        val textH: Float = metrics.bottom - metrics.top
        return (textview.height / 2 + textH / 2.0f).toInt()
    }
}
