/*
 * Runs a three-step identity check in which the binding's step value switches the screen. Step 0
 * takes a name and ID number, step 1 takes three ID photos, and step 2 follows a successful
 * upload. Each photo slot records its index in mSelectType, offers camera or gallery, asks for the
 * needed permission, then hands the image to Durban for compression. Durban's output returns
 * through onActivityResult and is stored in that slot's path. auth() sends the three files and
 * both text fields as one multipart form, so mSelectType must be set before any picker opens.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.dog.dialog.TopBottomDialog
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.DefaultPermissionSetting
import com.obnotra.youchong.common.widget.DefaultRationale
import com.obnotra.youchong.databinding.ActivityBecomeWalkDogPersonBinding
import com.elvishew.xlog.XLog
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.yanzhenjie.album.Album
import com.yanzhenjie.durban.Durban
import com.yanzhenjie.permission.AndPermission
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.assist.device.SoftInputUtil
import ezy.handy.extension.click
import ezy.handy.extension.toast
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 带狗人认证
 * */
class UserBecomeWalkDogPersonActivity : BaseBindingActivity<ActivityBecomeWalkDogPersonBinding>() {

    /**
     * Lazy, so ImmersionBar.with(this) first runs inside onCreate, once the activity exists.
     */
    private val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar);
        initListener()
    }

    /**
     * Set to true only in the upload's success callback.
     */
    private var mIsSuccess = false

    private fun initListener() {
        mBinding.btnNext.click {

            // Both values are trimmed, so input made only of spaces counts as empty.
            val mName = mBinding.fldName.text.toString().trim()
            val mIdCartNum = mBinding.fldIdCartNum.text.toString().trim()
            if (mName.isNotEmpty() && mIdCartNum.isNotEmpty()) {
                this.mName = mName
                this.mCardNum = mIdCartNum
                // The name and number are stored only when both are non-empty, and the form then
                // moves to the photo step.
                mBinding.step = 1
            } else {
                toast("请输入姓名和身份证号")
            }
        }
        mBinding.btnAuth.click {

            // Slots are checked in the order front, back, handheld, and the first empty one shows
            // a toast and stops.
            if (mPreCartPath.isEmpty()) {
                toast("请设置身份证正面照")
                return@click
            }
            if (mBackCartPath.isEmpty()) {
                toast("请设置身份证背面照")
                return@click
            }
            if (mHandCartPath.isEmpty()) {
                toast("请设置身份证手持照")
                return@click
            }

            auth()
        }
        mBinding.btnFinish.click {
            // -1 has the same value as Activity.RESULT_OK.
            setResult(-1)
            finish()
        }

        mBinding.imageCartPre.click {
            // 0, 1 and 2 match the branches in onActivityResult that store the front, back and
            // handheld paths.
            mSelectType = 0
            dialog()
        }
        mBinding.imageCartBack.click {
            mSelectType = 1
            dialog()
        }
        mBinding.imageHand.click {
            mSelectType = 2
            dialog()
        }

    }

    /**
     * Sends the files at the paths stored by onActivityResult, with the fixed part names and file
     * names below.
     */
    private fun auth() {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val rb1 = RequestBody.create(MediaType.parse("image/jpeg"), File(mPreCartPath))
        val rb2 = RequestBody.create(MediaType.parse("image/jpeg"), File(mBackCartPath))
        val rb3 = RequestBody.create(MediaType.parse("image/jpeg"), File(mHandCartPath))
        builder.addFormDataPart("frontImage", "frontImage.jpeg", rb1)
        builder.addFormDataPart("reverseImage", "reverseImage.jpeg", rb2)
        builder.addFormDataPart("peopleImage", "peopleImage.jpeg", rb3)
        builder.addFormDataPart("truename", mName)
        builder.addFormDataPart("idcard", mCardNum)

        // Only a success handler is given, and the subscription is tied to this activity's
        // lifecycle. On success the keyboard is hidden and step becomes 2.
        API.user().userAuthdoger(builder.build()).filter(MyFilter.filter).lifecycle(this).subscribe {
            mIsSuccess = true
            //收起键盘
            SoftInputUtil.hide(this)
            mBinding.step = 2
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_become_walk_dog_person
    }

    /**
     * Index 0 opens the camera and index 1 opens the gallery, matching the index the dialog
     * returns.
     */
    private val mPhotoList = arrayListOf("拍照", "从手机相册选择")

    /**
     * Stays -1 until a photo slot is tapped, and -1 matches no branch in onActivityResult.
     */
    private var mSelectType = -1
    /**
     * An empty string means no photo is chosen yet, which btnAuth checks.
     */
    private var mPreCartPath = ""
    private var mBackCartPath = ""
    private var mHandCartPath = ""
    private var mName = ""
    private var mCardNum = ""

    /**
     * 显示选择对话框
     */
    private fun dialog() {
        // Any index other than 0 opens the gallery.
        TopBottomDialog(this, mPhotoList).show {
            if (it == 0) {
                takePhoto()
            } else {
                selectPhoto()
            }
        }
    }

    /**
     * 拍照
     */
    private fun takePhoto() {
        // The camera opens only after CAMERA is granted, and the captured path goes straight to
        // compress().
        AndPermission.with(this).runtime().permission("android.permission.CAMERA").rationale(DefaultRationale()).onGranted {
            Album.camera(this@UserBecomeWalkDogPersonActivity)
                .image()
                .onResult({ compress(it) })
                .start();
        }.onDenied { permissions ->
            XLog.d("onDenied")
            // A settings prompt appears only when the permission is permanently denied; otherwise
            // the denial is just logged.
            if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                val setting = DefaultPermissionSetting(this)
                setting.showSetting(permissions)
            }
        }.start()
    }

    /**
     * Durban图片压缩
     * */
    fun compress(path: String) {
        // Compressed output goes to the app's temp directory.
        val dir = Utils.getTempDir(this).absolutePath

        // The image is limited to 400 by 400 at quality 75. Durban's result comes back through
        // onActivityResult, which checks only resultCode, not request code 167.
        Durban.with(this)
            .inputImagePaths(path)
            .outputDirectory(dir)
            .maxWidthHeight(400, 400)
            .compressFormat(0)
            .compressQuality(75)
            .gesture(3)
            .aspectRatioWithSourceImage()
            .requestCode(167)
            .start()
    }

    /**
     * 选择本地图片
     * */
    private fun selectPhoto() {
        AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .rationale(DefaultRationale()).onGranted {
                // With single choice, only the first selected item's path is passed on.
                Album.image(this)
                    .singleChoice()
                    .columnCount(4)
                    .onResult {
                        compress(it[0].path)
                    }
                    .start()
            }.onDenied { permissions ->
                XLog.d("onDenied")
                if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                    val setting = DefaultPermissionSetting(this)
                    setting.showSetting(permissions)
                }
            }.start()
    }

    /**
     * Every OK result that carries data is read as Durban output. The slot it fills is whatever
     * mSelectType holds when the result arrives.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                when (mSelectType) {
                    0 -> {
                        // Only the first output path is kept, and Glide shows it in the tapped
                        // image view.
                        mPreCartPath = Durban.parseResult(data)[0]
                        RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
                        //Glide 加载图片简单用法
                        Glide.with(this).load(mPreCartPath).into(mBinding.imageCartPre)
                    }
                    1 -> {
                        mBackCartPath = Durban.parseResult(data)[0]
                        RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
                        //Glide 加载图片简单用法
                        Glide.with(this).load(mBackCartPath).into(mBinding.imageCartBack)
                    }
                    2 -> {
                        mHandCartPath = Durban.parseResult(data)[0]
                        RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
                        //Glide 加载图片简单用法
                        Glide.with(this).load(mHandCartPath).into(mBinding.imageHand)
                    }
                }
            }
        }
    }
}
