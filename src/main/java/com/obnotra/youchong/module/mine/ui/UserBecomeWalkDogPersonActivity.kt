/*
 * Walks a user through becoming a dog walker: they enter a real name and ID number, attach three
 * ID photos, and then upload everything. The bound status value moves the screen forward. It
 * becomes 1 once the name and ID number are accepted, and 2 once the upload succeeds. Each photo
 * is taken with the camera or picked from the album, then sent to a crop screen. The cropped path
 * comes back through onActivityResult, which uses imageType to decide which slot it fills. Because
 * of that, imageType must be set before the pick dialog opens.
 */
package com.obnotra.youchong.module.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evdavo.hive.common.net.MyFilter
import com.bumptech.glide.Glide
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.Response
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.PermissionRationale
import com.obnotra.youchong.common.widget.PermissionSettingDialog
import com.obnotra.youchong.databinding.IdCardAuthBinding
import com.obnotra.youchong.module.dog.dialog.StringListDialog
import com.obnotra.youchong.common.module.main.api.user
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.yanzhenjie.album.Action
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.durban.Durban
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import ezy.app.rx.autoDispose
import ezy.app.net.API
import ezy.assist.util.sensorsTrackDogerAuth
import ezy.handy.extension.click
import ezy.handy.extension.toast
import io.reactivex.functions.Consumer
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Finishing through btnFinish returns RESULT_OK to the caller, so the caller can tell a completed
 * application from a back press.
 */
@Suppress("HasPlatformType")
class UserBecomeWalkDogPersonActivity : BaseBindingActivity<IdCardAuthBinding>() {

    // 标识状态是否设置为 遛狗人员已提交申请 了
    private var authSubmitted = false

    /**
     * Supplies the layout that the base class inflates into mBinding.
     */
    override fun getLayoutId() = R.layout.activity_become_walk_dog_person

    /**
     * Lazy, so the bar is built on its first use in onCreate, when the activity already exists.
     */
    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    /**
     * Order matters: showPickDialog treats position 0 as the camera and any other position as the
     * album.
     */
    private val pickOptions = arrayListOf("拍照", "从手机相册选择")

    // 当前选择的图片类型：0 正面，1 背面，2 手持
    private var imageType = -1
    /**
     * An empty string means no photo yet; btnAuth refuses to submit while any of the three paths
     * is empty.
     */
    private var frontImagePath = ""
    private var backImagePath = ""
    private var handImagePath = ""
    /**
     * Written only by btnNext after trimming and an emptiness check, and read only by submitAuth.
     */
    private var trueName = ""
    private var idCard = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Makes the status bar transparent with dark icons, and setTitleBar keeps the toolbar
        // clear of it.
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Input is trimmed first, so a name of only spaces counts as empty and shows the toast
        // instead of advancing.
        mBinding.btnNext.click(600) {
            val name = mBinding.nameField.text.toString().trim()
            val idNumber = mBinding.idCartNumField.text.toString().trim()
            if (name.isNotEmpty() && idNumber.isNotEmpty()) {
                trueName = name
                idCard = idNumber
                mBinding.setStatus(1)
            } else {
                toast("请输入姓名和身份证号")
            }
        }
        mBinding.btnAuth.click(600) {
            // Checks run front, back, then hand, so the toast names the first missing photo.
            if (frontImagePath.isEmpty()) {
                toast("请设置身份证正面照")
                return@click
            }
            if (backImagePath.isEmpty()) {
                toast("请设置身份证背面照")
                return@click
            }
            if (handImagePath.isEmpty()) {
                toast("请设置身份证手持照")
                return@click
            }
            submitAuth()
        }
        mBinding.btnFinish.click(600) {
            setResult(Activity.RESULT_OK)
            finish()
        }

        // imageType is recorded before the dialog opens because the cropped result arrives later
        // and carries no slot of its own.
        mBinding.cartPreImage.click(600) {
            imageType = 0
            showPickDialog()
        }
        mBinding.cartBackImage.click(600) {
            imageType = 1
            showPickDialog()
        }
        mBinding.handImage.click(600) {
            imageType = 2
            showPickDialog()
        }
    }

    private fun submitAuth() {
        // Three JPEG file parts and two text fields are sent in a single request, using the part
        // names given here.
        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val frontImageBody = RequestBody.create(MediaType.parse("image/jpeg"), File(frontImagePath))
        val backImageBody = RequestBody.create(MediaType.parse("image/jpeg"), File(backImagePath))
        val handImageBody = RequestBody.create(MediaType.parse("image/jpeg"), File(handImagePath))
        bodyBuilder.addFormDataPart("frontImage", "frontImage.jpeg", frontImageBody)
        bodyBuilder.addFormDataPart("reverseImage", "reverseImage.jpeg", backImageBody)
        bodyBuilder.addFormDataPart("peopleImage", "peopleImage.jpeg", handImageBody)
        bodyBuilder.addFormDataPart("truename", trueName)
        bodyBuilder.addFormDataPart("idcard", idCard)
        // MyFilter screens the response and autoDispose ties the call to this activity; only the
        // success path has a consumer.
        API.user()
                .userAuthdoger(bodyBuilder.build())
                .filter(MyFilter.filter)
                .autoDispose(this)
                .subscribe(Consumer<Response> {
                    // Success records the submission, sends the tracking event, and moves the view
                    // to status 2.
                    authSubmitted = true
                    this@UserBecomeWalkDogPersonActivity.sensorsTrackDogerAuth()
                    mBinding.setStatus(2)
                })
    }

    private fun showPickDialog() {
        // Position 0 opens the camera; any other index opens the album.
        StringListDialog(this, pickOptions).showWithListener(object : StringListDialog.ItemSelectListener {
            override fun onItemSelected(pos: Int) {
                if (pos == 0) {
                    takePhoto()
                } else {
                    pickFromAlbum()
                }
            }
        })
    }

    private fun takePhoto() {
        // The camera opens only after the camera permission is granted, and the captured path goes
        // straight to cropImage.
        AndPermission.with(this).runtime().permission(Permission.CAMERA)
                .rationale(PermissionRationale())
                .onGranted { permissions ->
                    Album.camera(this@UserBecomeWalkDogPersonActivity)
                            .image()
                            .onResult(object : Action<String> {
                                override fun onAction(result: String) {
                                    cropImage(result)
                                }
                            })
                            .start()
                }
                .onDenied { permissions ->
                    XLog.d("onDenied")
                    // A settings dialog appears only when the denial is permanent; an ordinary
                    // denial just logs.
                    if (AndPermission.hasAlwaysDeniedPermission(this@UserBecomeWalkDogPersonActivity, permissions)) {
                        val settingDialog = PermissionSettingDialog(this@UserBecomeWalkDogPersonActivity)
                        settingDialog.showSettingDialog(permissions)
                    }
                }.start()
    }

    private fun cropImage(path: String) {
        // Cropped output is written into the app's temp directory, and that file's path is what
        // gets uploaded later.
        val cameraStorageDir = ViewHelper.getStorageDir(this).absolutePath
        // The crop is capped at 400 by 400 pixels, which keeps the three uploaded images small.
        Durban.with(this).inputImagePaths(path)
                .outputDirectory(cameraStorageDir)
                .maxWidthHeight(400, 400)
                .compressFormat(Durban.COMPRESS_JPEG)
                .compressQuality(75)
                .gesture(Durban.GESTURE_ALL)
                .aspectRatioWithSourceImage()
                .requestCode(167)
                .start()
    }

    private fun pickFromAlbum() {
        // Album access is gated on the storage permission, with the same denial handling as the
        // camera.
        AndPermission.with(this).runtime().permission(Permission.WRITE_EXTERNAL_STORAGE)
                .rationale(PermissionRationale())
                .onGranted { permissions ->
                    Album.image(this@UserBecomeWalkDogPersonActivity)
                            .singleChoice()
                            .columnCount(4)
                            .onResult(object : Action<ArrayList<AlbumFile>> {
                                override fun onAction(result: ArrayList<AlbumFile>) {
                                    // Only the first selected file is used, and it goes through
                                    // the same crop step as a camera photo.
                                    val imagePath = result[0]
                                    cropImage(imagePath.path)
                                }
                            })
                            .start()
                }
                .onDenied { permissions ->
                    XLog.d("onDenied")
                    if (AndPermission.hasAlwaysDeniedPermission(this@UserBecomeWalkDogPersonActivity, permissions)) {
                        val settingDialog = PermissionSettingDialog(this@UserBecomeWalkDogPersonActivity)
                        settingDialog.showSettingDialog(permissions)
                    }
                }.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled crop returns early, leaving the current path and preview unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data != null) {
            // Routes the result by the slot tapped last; the initial -1 matches no branch, so
            // nothing is stored.
            when (imageType) {
                0 -> {
                    // Takes the first cropped path, stores it for upload, and shows it in the
                    // matching preview.
                    frontImagePath = Durban.parseResult(data)[0]
                    Glide.with(this).load(frontImagePath).into(mBinding.cartPreImage)
                }
                1 -> {
                    backImagePath = Durban.parseResult(data)[0]
                    Glide.with(this).load(backImagePath).into(mBinding.cartBackImage)
                }
                2 -> {
                    handImagePath = Durban.parseResult(data)[0]
                    Glide.with(this).load(handImagePath).into(mBinding.handImage)
                }
            }
        }
    }
}
