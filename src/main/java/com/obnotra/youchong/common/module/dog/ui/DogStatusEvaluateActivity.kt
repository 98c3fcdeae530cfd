/*
 * Collects an evaluation for one order (a mood choice, a required remark and up to nine photos)
 * and posts it as a multipart form. The mood buttons store 1, 2 or 3 in mStatus. Each picked photo
 * becomes a tile inserted before the trailing add-image button, and the tile carries its file path
 * as its view tag. On commit the inputs are checked, the text fields go into a
 * MultipartBody.Builder and the photo files are appended on a background task. submit then sends
 * the body and, on a filtered response, sets RESULT_OK and finishes.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.databinding.DataBindingUtil
import android.os.AsyncTask
import android.os.Bundle
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.widget.DefaultPermissionSetting
import com.obnotra.youchong.common.widget.DefaultRationale
import com.obnotra.youchong.databinding.ActivityDogStatusEvaluateBinding
import com.obnotra.youchong.databinding.ItemEvaluateImageBinding
import com.elvishew.xlog.XLog
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.permission.AndPermission

import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.assist.dialog.DialogUtil
import ezy.assist.util.FileUtil
import ezy.handy.extension.click
import ezy.handy.extension.toast

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DogStatusEvaluateActivity : BaseBindingActivity<ActivityDogStatusEvaluateBinding>() {

    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    private val mOrderId by lazy {
        // A missing "orderId" extra becomes an empty string, which commit rejects before any
        // request is built.
        intent.getStringExtra("orderId") ?: ""
    }

    /**
     * 0 means no mood chosen yet, and commit refuses to send while it is 0.
     */
    private var mStatus: Int = 0
    override fun getLayoutId() = R.layout.activity_dog_status_evaluate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        // The add button starts visible because at this point the container holds only that
        // button.
        mBinding.isButtonAddImageVisible = true
        initListener()
    }

    private fun initListener() {
        mBinding.btnHappySelector.click {
            setSelect(1)
        }

        mBinding.btnDispiritedSelector.click {
            setSelect(2)
        }

        mBinding.btnCommonSelector.click {
            setSelect(3)
        }

        mBinding.btnCommit.click {
            commit()
        }

        mBinding.btnAddImage.click {
            selectPhoto()
        }
    }

    private fun selectPhoto() {
        // The album opens only after storage permission is granted. On denial, the settings prompt
        // appears only when the permission is always denied.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(DefaultRationale())
                .onGranted {
                    Album.image(this)
                            .multipleChoice()
                            .selectCount(10 - mBinding.images.childCount)
                            .columnCount(4)
                            .onResult {
                                addImages(it)
                            }
                            .start()
                }
                .onDenied {
                    XLog.d("onDenied")
                    if (AndPermission.hasAlwaysDeniedPermission(this, it)) {
                        DefaultPermissionSetting(this).showSetting(it)
                    }
                }
                .start()
    }


    fun addImages(images: List<AlbumFile>) {
        images.forEach {
            addImage(it.path)
        }
    }

    private fun addImage(path: String) {
        val binding: ItemEvaluateImageBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_evaluate_image, null, false)
        val root = binding.root
        val image = binding.image
        Glide.with(this).load(path).into(image)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // evaluate reads this tag back by casting it to String, so every tile in front of the add
        // button must carry a path.
        root.tag = path
        // Removing a tile also recomputes the add button's visibility, so the button reappears
        // once the count drops below the limit.
        binding.btnClose.click {
            mBinding.images.removeView(root)
            updateOnImageCount()
        }
        // insert before the trailing "add image" button
        mBinding.images.addView(root, mBinding.images.childCount - 1)
        updateOnImageCount()
    }

    private fun updateOnImageCount() {
        mBinding.isButtonAddImageVisible = false
        // The button stays shown while fewer than 10 children exist, that is, at most 9 photos
        // plus the button. With 9 photos it hides.
        mBinding.isButtonAddImageVisible = mBinding.images.childCount < 10
    }

    /**
     * The checks run in order: order id, then mood, then a non-blank remark. The first failure
     * shows a toast and stops.
     */
    private fun commit() {
        if (mOrderId.isEmpty()) {
            toast("订单Id错误")
            return
        }

        if (mStatus == 0) {
            toast("请选择狗狗心情")
            return
        }

        if (mBinding.fldMark.text.toString().trim().isEmpty()) {
            toast("请添加狗狗备注")
            return
        }

        evaluate()
    }

    private fun evaluate() {
        val mb = MultipartBody.Builder().setType(MultipartBody.FORM)
        // The text fields go in first, and image parts, if any, follow in picking order.
        mb.addFormDataPart("state", mStatus.toString())
        mb.addFormDataPart("mark", mBinding.fldMark.text.toString().trim())
        mb.addFormDataPart("orderId", mOrderId)

        // the last child is the "add image" button, not a picked image
        val size = mBinding.images.childCount - 1
        // With 2 photos, childCount is 3 and size is 2, so the tags at indices 0 and 1 are read.
        if (size > 0) {
            val paths = Array(size, { mBinding.images.getChildAt(it).tag as String })
            showLoading()
            @SuppressLint("StaticFieldLeak")
            val task = object : AsyncTask<String, Void, Void>() {
                // Runs off the main thread. Each path becomes a part named "image[]" with file
                // names image0.jpeg, image1.jpeg and so on, all typed image/jpeg.
                override fun doInBackground(vararg paths: String?): Void? {
                    paths.forEachIndexed { index, path ->
                        val body = RequestBody.create(MediaType.parse("image/jpeg"), File(path!!));
                        mb.addFormDataPart("image[]", "image$index.jpeg", body);
                        XLog.d("$index path ==> ${path}， ${FileUtil.size(File(path).length())}")
                    }

                    return null
                }

                override fun onPostExecute(result: Void?) {
                    // Runs on the main thread after every part has been added, so submit receives
                    // the complete builder.
                    submit(mb)

                    hideLoading()
                }
            }
            task.execute(*paths)
        } else {
            submit(mb)
            hideLoading()
        }
    }

    private fun submit(mb: MultipartBody.Builder) {
        // Only responses that pass MyFilter.filter reach subscribe, which shows the server
        // message, returns RESULT_OK and closes the screen. lifecycle ties the subscription to
        // this activity.
        API.walkDog.walkdogEvaluate(mb.build()).filter(MyFilter.filter)
                .lifecycle(this)
                .subscribe {
                    val message = it.message
                    toast(message)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
    }


    /**
     * Holds the loading dialog currently shown, or null when none is showing.
     */
    private var mLoading: Dialog? = null

    private fun showLoading() {
        // Dismissing any earlier dialog first keeps at most one on screen.
        hideLoading()
        mLoading = DialogUtil.showLoading(this, "上传中...")
        // The dialog cannot be cancelled, so it stays up until onPostExecute hides it.
        mLoading!!.setCancelable(false)
    }

    private fun hideLoading() {
        mLoading?.apply {
            dismiss()
            mLoading = null
        }
    }


    /**
     * For 1, 2 or 3, exactly one of the three mood buttons ends up selected. Any other value
     * clears all three.
     */
    private fun setSelect(state: Int) {
        mStatus = state
        if (mStatus == 1) {
            mBinding.btnHappySelector.isSelected = true
            mBinding.btnDispiritedSelector.isSelected = false
            mBinding.btnCommonSelector.isSelected = false
        } else if (state == 2) {
            mBinding.btnHappySelector.isSelected = false
            mBinding.btnDispiritedSelector.isSelected = true
            mBinding.btnCommonSelector.isSelected = false
        } else if (state == 3) {
            mBinding.btnHappySelector.isSelected = false
            mBinding.btnDispiritedSelector.isSelected = false
            mBinding.btnCommonSelector.isSelected = true
        } else {
            mBinding.btnHappySelector.isSelected = false
            mBinding.btnDispiritedSelector.isSelected = false
            mBinding.btnCommonSelector.isSelected = false
        }
    }
}
