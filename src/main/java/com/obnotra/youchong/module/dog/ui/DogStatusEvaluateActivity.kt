/*
 * Builds a screen where the user grades a walk order by picking one of three moods, typing a note
 * and attaching photos, then posts everything to API.walkDog().walkdogEvaluate. Photos live as
 * child views of mBinding.imagesGrid, whose last child is always the add button, and each photo view
 * keeps its file path in its tag. Submission runs validateInput, then submitEvaluation fills a
 * builder with the fields and any image files, and sendEvaluation turns it into a request. On a
 * response the result is OK and the screen closes.
 */
package com.obnotra.youchong.module.dog.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.databinding.DataBindingUtil
import android.os.AsyncTask
import android.os.Bundle
import android.widget.ImageView

import com.evdavo.hive.common.net.MyFilter
import com.bumptech.glide.Glide
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.PopupImageBinding
import com.obnotra.youchong.databinding.ReviewPublishBinding
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.widget.PermissionRationale
import com.obnotra.youchong.common.widget.PermissionSettingDialog
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

import ezy.app.net.API
import ezy.app.rx.autoDispose
import ezy.assist.dialog.LoadingDialogs
import ezy.assist.util.FileUtils
import ezy.handy.extension.toast
import ezy.handy.extension.click

import java.io.File
import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 服务评价
 */
class DogStatusEvaluateActivity : BaseBindingActivity<ReviewPublishBinding>() {

    /**
     * A missing extra becomes the empty string, which validateInput rejects before anything is
     * sent.
     */
    private val orderId by lazy {
        intent.getStringExtra("orderId") ?: ""
    }

    /**
     * Stays 0 until a mood button is tapped, and validateInput refuses to submit while it is 0.
     */
    private var mood = 0 // 狗狗心情：1-开心,2-沮丧,3没事
    private var progressDialog: Dialog? = null
    private val immersionBar by lazy { ImmersionBar.with(this) }

    override fun getLayoutId(): Int = R.layout.activity_dog_status_evaluate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        immersionBar
                .keyboardEnable(true)
                .init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        // Starts true because only the add button is in the container at first, and
        // updateAddButton keeps it in step with the child count later.
        mBinding.setMarkVisible(true)

        bindClickListeners()
    }

    /**
     * 设置点击事件
     */
    private fun bindClickListeners() {
        // The binding names these views out of step with their ids: selectorIcon is
        // btn_happy_selector, commonIcon btn_dispirited_selector, dispiritedIcon
        // btn_common_selector, and happyIcon the add-photo icon.
        mBinding.selectorIcon.click {
            setMood(1)
        }
        mBinding.commonIcon.click {
            setMood(2)
        }
        mBinding.dispiritedIcon.click {
            setMood(3)
        }
        mBinding.publishButton.click {
            validateInput()
        }
        mBinding.happyIcon.click {
            pickImages()
        }
    }

    /**
     * 从相册中获取图片
     */
    private fun pickImages() {
        AndPermission.with(this).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).rationale(PermissionRationale()).onGranted(object : Action<List<String>> {
            override fun onAction(permissions: List<String>) {
                // Runs only once permission is granted; the result list goes to addImages.
                Album.image(this@DogStatusEvaluateActivity)
                        .multipleChoice()
                        .selectCount(10 - mBinding.imagesGrid.childCount)
                        .columnCount(4)
                        .onResult(object : com.yanzhenjie.album.Action<ArrayList<AlbumFile>> {
                            override fun onAction(result: ArrayList<AlbumFile>) {
                                addImages(result)
                            }
                        })
                        .start()
            }
        }).onDenied(object : Action<List<String>> {
            override fun onAction(permissions: List<String>) {
                // On denial, the settings dialog opens only when the check on the denied list
                // returns true; otherwise nothing more happens.
                XLog.d("onDenied")
                // 用户勾选了不再提示并且拒绝了权限
                if (AndPermission.hasAlwaysDeniedPermission(this@DogStatusEvaluateActivity, permissions)) {
                    val setting = PermissionSettingDialog(this@DogStatusEvaluateActivity)
                    setting.showSettingDialog(permissions)
                }
            }
        }).start()
    }

    /**
     * 添加图片
     */
    private fun addImages(images: List<AlbumFile>) {
        for (f in images) {
            val path = f.path
            addImage(path)
        }
    }

    /**
     * 添加图片
     * [item_evaluate_image.xml]
     */
    private fun addImage(path: String) {
        // Inflated with no parent so the view can be inserted at a chosen index below.
        val binding = DataBindingUtil.inflate<PopupImageBinding>(layoutInflater, R.layout.item_evaluate_image, null, false)

        val rootView = binding.root
        val imageView = binding.imageView
        Glide.with(this)
                .load(path)
                .into(imageView)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // submitEvaluation reads the path back from this tag, so every child except the add button
        // must carry a String tag.
        rootView.tag = path

        binding.closeButton.click {
            // Removes only this photo's view, so the paths of the remaining photos stay in the
            // same order.
            mBinding.imagesGrid.removeView(rootView)
            updateAddButton()
        }

        // 插在最后的添加按钮之前
        mBinding.imagesGrid.addView(rootView, mBinding.imagesGrid.childCount - 1)
        updateAddButton()
    }

    /**
     * 更新添加按钮
     */
    private fun updateAddButton() {
        // Setting false first guarantees the value changes before the final assignment, even when
        // it ends up true again.
        mBinding.setMarkVisible(false)
        // True while there are fewer than 10 children, which means at most 8 photos.
        mBinding.setMarkVisible(mBinding.imagesGrid.childCount < 10)
    }

    /**
     * 校验输入
     */
    private fun validateInput() {
        // Checks run in this order and stop at the first failure, so only one message is shown at
        // a time.
        if (orderId.isEmpty()) {
            toast("订单Id错误")
            return
        }

        if (mood == 0) {
            toast("请选择狗狗心情")
            return
        }

        val mark = mBinding.markEditText.text.toString()
        if (mark.trim().isEmpty()) {
            toast("请添加狗狗备注")
            return
        }

        submitEvaluation()
    }

    /**
     * 提交内容
     */
    private fun submitEvaluation() {
        val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        builder.addFormDataPart("state", mood.toString())
        builder.addFormDataPart("mark", mBinding.markEditText.text.toString().trim())
        builder.addFormDataPart("orderId", orderId)

        // 添加图片（最后一个子视图是添加按钮）
        val fileCount = mBinding.imagesGrid.childCount - 1
        if (fileCount > 0) {
            val files = Array(fileCount) { i ->
                val fileView = mBinding.imagesGrid.getChildAt(i)
                fileView.tag as String
            }
            // 需要上传图片
            showProgress()
            // File entries are added to the builder off the main thread, and the request is sent
            // only from onPostExecute after every file has been added.
            object : AsyncTask<String, Any?, Any?>() {
                private fun uploadFiles(files: Array<out String>): Any? {
                    for ((index, f) in files.withIndex()) {
                        val body = RequestBody.create(MediaType.parse("image/jpeg"), File(f))
                        // Every file uses the same key "image[]", and the index keeps the names
                        // apart, as in image0.jpeg and image1.jpeg.
                        builder.addFormDataPart("image[]", "image$index.jpeg", body)
                        XLog.d("$index path ==> " + f + "， " + FileUtils.formatFileSize(File(f).length()))
                    }
                    return null
                }

                override fun doInBackground(vararg files: String): Any? {
                    return uploadFiles(files)
                }

                override fun onPostExecute(o: Any?) {
                    sendEvaluation(builder)
                    dismissProgress()
                }
            }.execute(*files)

        } else {
            sendEvaluation(builder)
            // No dialog was created on this path, and dismissProgress does nothing when none
            // exists.
            dismissProgress()
        }
    }

    /**
     * 发送评价
     */
    private fun sendEvaluation(builder: MultipartBody.Builder) {
        // Only a response handler is given, so the screen stays open unless a response reaches it;
        // autoDispose ties the subscription to this activity.
        API.walkDog()
                .walkdogEvaluate(
                        builder.build()
                ).filter(MyFilter.filter)
                .autoDispose(this)
                .subscribe { response ->
                    val message = response.message
                    toast(message)
                    // Marks success for the caller before closing.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
    }

    /**
     * 显示对话框
     */
    private fun showProgress() {
        // Any earlier dialog is closed first so that only one is ever referenced.
        dismissProgress()

        // setCancelable(false) is applied to the new dialog so the user cannot dismiss it while
        // images are being added.
        progressDialog = LoadingDialogs.createLoadingDialog(this, "上传中...")
        progressDialog!!.setCancelable(false)
    }

    /**
     * 取消
     */
    private fun dismissProgress() {
        // Clearing the field makes repeated calls harmless.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    /**
     * 设置状态
     */
    private fun setMood(mood: Int) {
        this.mood = mood
        // Values 1 to 3 select exactly one button, and any other value clears all three.
        if (mood == 1) {
            mBinding.selectorIcon.isSelected = true
            mBinding.commonIcon.isSelected = false
            mBinding.dispiritedIcon.isSelected = false
        } else if (mood == 2) {
            mBinding.selectorIcon.isSelected = false
            mBinding.commonIcon.isSelected = true
            mBinding.dispiritedIcon.isSelected = false
        } else if (mood == 3) {
            mBinding.selectorIcon.isSelected = false
            mBinding.commonIcon.isSelected = false
            mBinding.dispiritedIcon.isSelected = true
        } else {
            mBinding.selectorIcon.isSelected = false
            mBinding.commonIcon.isSelected = false
            mBinding.dispiritedIcon.isSelected = false
        }
    }

}
