/*
 * Shows the end-of-walk summary for a WalkDogEndInfo taken from the launching intent, lists its
 * dogs horizontally, and offers finish, share and expand actions. onCreate fills the on-screen
 * binding and also a separately inflated share card that is never attached to the window. Both
 * lists use the same EndlessAdapter, so one data load fills them together. Sharing renders the
 * visible shareDrawable layout and the detached card into drawing-cache bitmaps and hands both to
 * WalkdogShareDialog.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.dog.data.WalkDogEndInfo
import com.obnotra.youchong.common.module.dog.dialog.WalkdogShareDialog
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.common.widget.RxQRCode
import com.obnotra.youchong.databinding.ActivityShareWalkdogBinding
import com.obnotra.youchong.databinding.ViewShareWalkdogBinding
import com.gyf.barlibrary.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import ezy.app.rx.RxBus
import ezy.handy.extension.click
import ezy.ui.veiw.SubTextView
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

class ShareWalkDogActivity : BaseBindingActivity<ActivityShareWalkdogBinding>() {

    override fun getLayoutId() = R.layout.activity_share_walkdog

    private lateinit var mAdapter: EndlessAdapter

    /**
     * Read lazily from the "walkdogEndInfo" extra, first touched in onCreate when the screen
     * binding receives it.
     */
    private val mWalkDogEndInfo: WalkDogEndInfo by lazy {
        (intent.getParcelableExtra<WalkDogEndInfo>("walkdogEndInfo"))
    }
    private var binding: ViewShareWalkdogBinding? = null

    /**
     * Flipped by btnMoreSkill; it drives mBinding.show, the arrow drawable and the status bar font
     * colour.
     */
    private var show = false
    /**
     * Share card with no parent, so it is only measured and laid out on demand when the share
     * button is pressed.
     */
    private var view: View? = null

    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.title)
        Utils.initWebSettings(mBinding.web)
        mBinding.web.loadUrl("http://test.pet-walk.example/pages/walkDogTip.html?id=223")
        // This single adapter is attached to the share card list and to mBinding.list, so the
        // later setDataList call populates both.
        mAdapter = EndlessAdapter(ItemTypes.ITEM_SHARE_DOG, ItemTypes.EMPTY)
        mBinding.drawable = this@ShareWalkDogActivity.resources.getDrawable(R.drawable.ic_triangle_down)
        mBinding.info = mWalkDogEndInfo

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_share_walkdog, null, false)
        // Off-screen share card, rendered to a bitmap when sharing
        view = View.inflate(this, R.layout.view_share_walkdog, null)
        view?.apply {
            val txt_name = this.findViewById<TextView>(R.id.txt_name)
            val txt_start_time = this.findViewById<TextView>(R.id.txt_start_time)
            val avatar = this.findViewById<ImageView>(R.id.avatar)
            val txt_distance = this.findViewById<SubTextView>(R.id.txt_distance)
            val txt_duration = this.findViewById<SubTextView>(R.id.txt_duration)

            val txt_petCoin = this.findViewById<TextView>(R.id.txt_petCoin)
            val txt_energy = this.findViewById<TextView>(R.id.txt_energy)
            val qrcode = this.findViewById<ImageView>(R.id.qrcode)
            val list = this.findViewById<RecyclerView>(R.id.list_share)
            // Same horizontal layout and 20dp vertical divider as the on-screen list, so the
            // shared image matches what the user sees.
            list.layoutManager = LinearLayoutManager(this@ShareWalkDogActivity, LinearLayoutManager.HORIZONTAL, false)
            list.addItemDecoration(VerticalDividerItemDecoration.Builder(this@ShareWalkDogActivity).drawable(R.drawable.divider_vertical_20dp).build())
            list.adapter = mAdapter

            txt_name.text = mWalkDogEndInfo.userName
            txt_start_time.text = mWalkDogEndInfo.startTime
            txt_distance.text = mWalkDogEndInfo.distance
            txt_duration.text = mWalkDogEndInfo.duration
            // Rewards are shown with a leading plus sign, e.g. a petCoin of 5 becomes "+5".
            txt_petCoin.text = "+${mWalkDogEndInfo.petCoin}"
            txt_energy.text = "+${mWalkDogEndInfo.energy}"
            val options = RequestOptions()
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(this@ShareWalkDogActivity).load(mWalkDogEndInfo.userImage).apply(options).into(avatar)
            // The QRCode field is encoded into a 600 by 600 bitmap, which Glide then sets on the
            // card's image view.
            val qrBitmap = RxQRCode.creatQRCode(mWalkDogEndInfo.QRCode, 600, 600, Color.WHITE, Color.BLACK)
            Glide.with(this@ShareWalkDogActivity).load(qrBitmap).into(qrcode)
        }

        mBinding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.list.addItemDecoration(VerticalDividerItemDecoration.Builder(this@ShareWalkDogActivity).drawable(R.drawable.divider_vertical_20dp).build())
        mBinding.list.adapter = mAdapter
        Utils.setDataList(mAdapter, mWalkDogEndInfo.dogs, null)

        // The dog list arrives complete from the intent, so the adapter's load-more footer is
        // hidden.
        mAdapter.setLoadMoreVisible(false)
        initListener()
    }

    private fun initListener() {
        mBinding.btnFinish.click {
            // MainActivity is launched first, then the info is posted on RxBus for any
            // subscribers.
            MainActivity.launchActivity(this@ShareWalkDogActivity)
            RxBus.post(mWalkDogEndInfo)
        }
        mBinding.btnShare.click {
            val layout = mBinding.shareDrawable
            layout.isDrawingCacheEnabled = true
            layout.buildDrawingCache()
            // Snapshot of the visible layout, taken before the detached card is rendered; both go
            // to the dialog.
            val currentImage = layout.getDrawingCache(true)
            view?.apply {
                this.isDrawingCacheEnabled = true
                // UNSPECIFIED specs let the detached card take its own preferred size, and laying
                // it out at the origin gives it bounds; without both steps its drawing cache would
                // have nothing to draw.
                this.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED))
                this.layout(0, 0, this.measuredWidth, this.measuredHeight)
                this.buildDrawingCache()
                val bitmap = this.getDrawingCache(true)
                val dialog = WalkdogShareDialog(this@ShareWalkDogActivity, currentImage)
                dialog.show(bitmap)
            }
        }
        mBinding.btnMoreSkill.click {
            // The flag is flipped before branching, so the first tap shows the section with the up
            // arrow and dark status bar text, and the next tap restores the down arrow and light
            // text.
            show = !show
            if (show) {
                mBinding.drawable = this@ShareWalkDogActivity.resources.getDrawable(R.drawable.ic_triangle_up)
                mImmersionBar.statusBarDarkFont(true)
                        .init()
            } else {
                mImmersionBar.statusBarDarkFont(false)
                        .init()
                mBinding.drawable = this@ShareWalkDogActivity.resources.getDrawable(R.drawable.ic_triangle_down)
            }
            // Pushing the flag into the binding is what shows or hides the extra section.
            mBinding.show = show

        }
    }
}
