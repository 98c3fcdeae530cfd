/*
 * Acts as a tab title for a MagicIndicator navigator. It inflates a data-bound layout holding the
 * title and reports the text's bounds so an indicator can be placed against it. On selection
 * changes it swaps the background between rounded and plain drawables according to whether the tab
 * is first, last or in the middle, and it pushes the selected state into the binding. Position is
 * judged against the size passed to the constructor, not the totalCount the callbacks receive.
 */
package com.obnotra.youchong.common.module.dog.view

import android.annotation.SuppressLint
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Rect
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.ViewReplaceWalkdogTabBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

@SuppressLint("ViewConstructor")
class ReplaceWalkDogTabView constructor(
    context: Context,
    title: String,
    size: Int
) : FrameLayout(context), IMeasurablePagerTitleView {

    /**
     * Tab count used to recognise the last tab. A size of 0 makes the last-tab branches
     * unreachable.
     */
    private var mSize = 0
    /**
     * Inflated without a parent, so the root's layout_ attributes are not applied when init adds
     * it.
     */
    private val mBinding =
        DataBindingUtil.inflate<ViewReplaceWalkdogTabBinding>(
            LayoutInflater.from(context),
            R.layout.view_replace_walkdog_tab, null, false
        )

    init {
        mSize = size
        mBinding.title = title
        addView(mBinding.root)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        val textView = mBinding.txtTitle
        // Index 0 is checked first, so with a size of 1 the only tab always takes the first-tab
        // branch. With a size of 3, index 0 gets the left-rounded shape, index 2 the right-rounded
        // one, and index 1 the plain colour.
        if (index == 0) {
            mBinding.flyBg.setBackgroundResource(R.drawable.bg_round_shape_lefttop_f0f0f3_20dp)
        } else if(mSize>0&&index==mSize-1){
            mBinding.flyBg.setBackgroundResource(R.drawable.bg_round_shape_righttop_f0f0f3_20dp)
        }else{
            mBinding.flyBg.setBackgroundResource(R.color.text_f0f0f3)
        }
        textView.isSelected = false
        mBinding.isSelect = textView.isSelected
        val paint = textView.paint
        // Both selected and deselected states set fake bold, so the text weight does not change
        // between them.
        paint.isFakeBoldText =  true
        textView.invalidate()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        val textView = mBinding.txtTitle
        if (index == 0) {
            // A lone tab gets the shape rounded on both top corners; the first of several tabs
            // gets only the left corner rounded.
            if(mSize>1) {
                mBinding.flyBg.setBackgroundResource(R.drawable.bg_round_shape_lefttop_white_20dp)
            }else{
                mBinding.flyBg.setBackgroundResource(R.drawable.bg_round_shape_top_white_20dp)
            }
        } else if(mSize>0&&index==mSize-1){
            mBinding.flyBg.setBackgroundResource(R.drawable.bg_round_shape_righttop_white_20dp)
        }else{
            mBinding.flyBg.setBackgroundResource(R.color.textWhite)
        }


        textView.isSelected = true
        mBinding.isSelect = textView.isSelected
        val paint = textView.paint
        paint.isFakeBoldText = true
        textView.invalidate()
    }

    override fun getContentLeft(): Int {
        // left is this view's position in its parent, so the result is in parent coordinates. For
        // example, left 100 plus padding 12 gives 112.
        return left + mBinding.root.paddingLeft
    }

    override fun getContentTop(): Int {
        val textView = mBinding.txtTitle
        val metrics = textView.paint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top

        // Centres the font's full height within the text view. For a height of 40 and a content
        // height of 20, this returns 10, and getContentBottom returns 30.
        return (textView.height / 2 - contentHeight / 2.0f).toInt()
    }

    override fun getContentRight(): Int {
        val bound = Rect()
        val textView = mBinding.txtTitle
        textView.paint.getTextBounds(textView.text.toString(), 0, textView.text.length, bound)
        val contentWidth = bound.width()

        // Adds the measured text width to getContentLeft. For example, 112 + 48 gives 160.
        return contentLeft + contentWidth
    }

    override fun getContentBottom(): Int {
        val textView = mBinding.txtTitle
        val metrics = textView.paint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top

        return (textView.height / 2 + contentHeight / 2.0f).toInt()
    }

    /**
     * Empty, so nothing is animated while the pager scrolls between tabs.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }
}
