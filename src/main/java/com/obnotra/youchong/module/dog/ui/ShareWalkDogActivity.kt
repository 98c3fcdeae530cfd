/*
 * Shows the end-of-walk summary from the WalkDogEndInfo passed in the "walkdogEndInfo" extra: a
 * tips page in a WebView, the walked dogs in a horizontal list, and an off-screen share card with
 * the user's name, start time, distance, duration, coin and energy gains, avatar and QR code. One
 * EndlessAdapter backs both the on-screen list and the card's list. The share button renders the
 * visible detail layout and the card to two bitmaps and hands both to ShareDialog. On creation, at
 * most one of two reward dialogs opens, depending on action and repay. On destroy, each honour is
 * posted on EventBus.
 */
package com.obnotra.youchong.module.dog.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.common.widget.QrCodeGenerator
import com.obnotra.youchong.databinding.ShareListBinding
import com.obnotra.youchong.databinding.WalkDogEndBinding
import com.obnotra.youchong.module.dog.data.WalkDogEndInfo
import com.obnotra.youchong.module.dog.dialog.ShareDialog
import com.obnotra.youchong.module.main.dialog.JoinClockCardSuccessDialog
import com.obnotra.youchong.module.main.dialog.WalkDogReWelfareDialog
import com.gyf.barlibrary.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import ezy.app.rx.EventBus
import ezy.handy.extension.click
import ezy.ui.veiw.SubTextView
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

class ShareWalkDogActivity : BaseBindingActivity<WalkDogEndBinding>() {

    private val initToolbar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    /**
     * Read on its first access in onCreate; every member below reads its fields directly from it.
     */
    private val walkDogEndInfo by lazy {
        intent.getParcelableExtra<WalkDogEndInfo>("walkdogEndInfo")!!
    }

    private lateinit var adapter: EndlessAdapter
    /**
     * Inflated from view_share_walkdog but never attached to a window, so the share button must
     * measure and lay it out by hand before capturing it.
     */
    private var shareView : View? = null
    /**
     * Toggled by btnMoreSkill; it picks the arrow drawable and status-bar font and is mirrored
     * into the binding's isEmpty.
     */
    private var tipsExpanded: Boolean = false

    private lateinit var shareBinding: ShareListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.mapImage)

        ViewHelper.configureWebSettings(mBinding.webView)
        mBinding.webView.loadUrl(walkDogEndInfo.tips)

        // A single adapter is attached to both RecyclerViews, so the dog list set below appears on
        // screen and in the share card.
        adapter = EndlessAdapter(BindingTypes.shareDogBinding, BindingTypes.emptyListBinding)
        mBinding.setDrawable(resources.getDrawable(R.drawable.ic_triangle_down))
        mBinding.setEndInfo(walkDogEndInfo)
        shareBinding = DataBindingUtil.inflate<ShareListBinding>(layoutInflater, R.layout.view_share_walkdog, null, false)
        shareView = View.inflate(this, R.layout.view_share_walkdog, null)

        shareView?.let {
            val txtName: TextView = it.findViewById<TextView>(R.id.txt_name)!!
            val txtStartTime: TextView = it.findViewById<TextView>(R.id.txt_start_time)!!
            val imgAvatar: ImageView = it.findViewById<ImageView>(R.id.avatar)!!
            val txtDistance: SubTextView = it.findViewById<SubTextView>(R.id.txt_distance)!!
            val txtDuration: SubTextView = it.findViewById<SubTextView>(R.id.txt_duration)!!
            val txtPetCoin: TextView = it.findViewById<TextView>(R.id.txt_petCoin)!!
            val txtEnergy: TextView = it.findViewById<TextView>(R.id.txt_energy)!!
            val imgQrCode: ImageView = it.findViewById<ImageView>(R.id.qrcode)!!
            val shareList: RecyclerView = it.findViewById<RecyclerView>(R.id.list_share)!!

            // The card's list uses the same horizontal layout and 20dp vertical divider as the
            // on-screen list, so the captured image matches it.
            shareList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            shareList.addItemDecoration(VerticalDividerItemDecoration.Builder(this).drawable(R.drawable.divider_vertical_20dp).build())
            shareList.adapter = adapter

            txtName.setText(walkDogEndInfo.userName)
            txtStartTime.setText(walkDogEndInfo.startTime)
            txtDistance.setText(walkDogEndInfo.distance.toString())
            txtDuration.setText(walkDogEndInfo.duration)
            // Coin and energy are shown as gains, with a "+" prefix.
            txtPetCoin.setText("+" + walkDogEndInfo.petCoin)
            txtEnergy.setText("+" + walkDogEndInfo.energy)

            val options = RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(this).load(walkDogEndInfo.userImage).apply(options).into(imgAvatar)

            // white background, black modules
            val bitmap = QrCodeGenerator.createQrBitmap(walkDogEndInfo.QRCode, 600, 600, 0xFFFFFFFF.toInt(), 0xFF000000.toInt())
            Glide.with(this).load(bitmap).into(imgQrCode)
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerView.addItemDecoration(VerticalDividerItemDecoration.Builder(this).drawable(R.drawable.divider_vertical_20dp).build())
        mBinding.recyclerView.adapter = adapter
        ViewHelper.setItemsData(adapter, walkDogEndInfo.dogs, null)
        // The whole dog list arrives in one go, so the load-more footer is hidden.
        adapter.setLoadMoreVisible(false)

        setupButtons()

        // The clock-card dialog opens only when action is non-null, and it also receives repay.
        // showRepayDialog requires action to be null, so the two dialogs never both open.
        showClockCardDialog()

        showRepayDialog()
    }

    override fun getLayoutId() = R.layout.activity_share_walkdog

    private fun showClockCardDialog() {
        walkDogEndInfo.action?.let {
            val joinClockCardSuccessDialog = JoinClockCardSuccessDialog(this, it, walkDogEndInfo.repay)
            joinClockCardSuccessDialog.show()
        }
    }

    private fun showRepayDialog() {
        val repay = walkDogEndInfo.repay
        // Example: action and repay both set opens only the clock-card dialog; action null with
        // repay set opens this one; both null opens neither.
        if (repay != null && walkDogEndInfo.action == null) {
            val walkDogAgainDialog = WalkDogReWelfareDialog(this, repay)
            walkDogAgainDialog.show()
        }
    }

    private fun setupButtons() {
        mBinding.finishButton.click {
            finish()
        }

        mBinding.shareButton.click {
            // The visible detail layout is captured through its drawing cache; this gives the
            // first bitmap passed to ShareDialog.
            mBinding.detailLayout.isDrawingCacheEnabled = true
            mBinding.detailLayout.buildDrawingCache()
            val bitmap = mBinding.detailLayout.getDrawingCache(true)

            shareView?.let {
                it.isDrawingCacheEnabled = true

                // 整个View的大小 参数是左上角 和右下角的 坐标
                var measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                var measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                it.measure(measuredWidth, measuredHeight)
                it.layout(0, 0, it.measuredWidth, it.measuredHeight)

                it.buildDrawingCache()
                val bitmap1 = it.getDrawingCache(true)

                // ShareDialog takes the detail bitmap in its constructor and the card bitmap
                // through showShare.
                val shareDialog = ShareDialog(this, bitmap)
                shareDialog.showShare(bitmap1)
            }
        }

        mBinding.titleText.click {
            // Expanded shows the up arrow with dark status-bar text; collapsed shows the down
            // arrow with light text.
            tipsExpanded = !tipsExpanded
            if (tipsExpanded) {
                mBinding.setDrawable(resources.getDrawable(R.drawable.ic_triangle_up))
                initToolbar.statusBarDarkFont(true).init()
            } else {
                initToolbar.statusBarDarkFont(false).init()
                mBinding.setDrawable(resources.getDrawable(R.drawable.ic_triangle_down))
            }
            mBinding.setIsEmpty(tipsExpanded)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        releaseMedals()
    }

    /**
     * Each honour is posted as its own event, in list order, only when the activity is destroyed;
     * a null honours list posts nothing.
     */
    private fun releaseMedals() {
        if (walkDogEndInfo != null) {
            walkDogEndInfo.honours?.let {
                for (walkdogMedalInfo in it) {
                    EventBus.post(walkdogMedalInfo)
                }
            }
        }
    }
}
