/*
 * Collects a dog's avatar, nickname, breed, gender and birthday, then uploads them as one
 * multipart form. The gender and birthday dialogs, the breed picker screen, and a camera or album
 * pick followed by a crop each write their result into the private fields and the binding. The
 * avatar is set only when the crop screen returns with request code 167, and the breed only when
 * the picker returns with 187. addDog reads all of these fields later, so each must be filled
 * before the submit tap passes its checks. A successful upload calls UserModel.refresh and closes
 * the screen.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.UserModel
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.dog.dialog.TopBottomDialog
import com.obnotra.youchong.common.module.mine.dialog.SelectYMDDialog
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.DefaultPermissionSetting
import com.obnotra.youchong.common.widget.DefaultRationale
import com.obnotra.youchong.databinding.ActivityEditDogInformationBinding
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.yanzhenjie.album.Album
import com.yanzhenjie.durban.Durban
import com.yanzhenjie.permission.AndPermission
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.assist.util.DateTime
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.router.Router
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EditDogInformationActivity : BaseBindingActivity<ActivityEditDogInformationBinding>() {

    /**
     * Lazy, so ImmersionBar.with gets the activity on first use in onCreate rather than during
     * construction.
     */
    private val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }

    /**
     * Labels for the avatar dialog: index 0 runs takePhoto and any other index runs selectPhoto.
     */
    private val mPhotoList = arrayListOf("拍照", "从手机相册选择")
    /**
     * Labels for the gender dialog: index 0 is stored as the code "1" and index 1 as "2".
     */
    private val mGenderList = arrayListOf("GG", "MM")

    /**
     * An empty string means "not chosen yet"; addDog refuses to submit while any value it checks
     * is still empty.
     */
    private var mDogAvatarPath = ""
    private var mGender = ""
    private var mBirthday = ""
    private var mBreed = ""
    /**
     * Sent as the breed form field, while mBreed holds the shown name and is the value addDog
     * checks.
     */
    private var mBreedType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        initListener()
    }

    private fun initListener() {

        mBinding.btnSetAvatar.click {
            TopBottomDialog(this, mPhotoList).show { position ->
                if (position == 0) {
                    takePhoto()
                } else {
                    selectPhoto()
                }
            }
        }

        mBinding.btnDogBreed.click {
            // The code 187 must match the onActivityResult branch that reads the chosen breed.
            Router.of("select/breed").requestCode(187).go(this@EditDogInformationActivity)
        }

        mBinding.btnDogGender.click {
            TopBottomDialog(this, mGenderList).show { position ->
                toast(mGenderList[position])

                mBinding.gender = mGenderList[position]
                mBinding.btnDogGender.setSubTextColor(resources.getColor(R.color.textPrimary))
                // The label is only for display; the numeric code set here is what gets uploaded.
                mGender = if (position == 0) "1" else "2"
            }
        }

        mBinding.btnDogBirthday.click {
            SelectYMDDialog(this@EditDogInformationActivity).show { date ->
                val bir = DateTime.format("yyyy-MM-dd", date)
                toast(bir)

                mBirthday = bir
                mBinding.birthday = mBirthday
                mBinding.btnDogBirthday.setSubTextColor(resources.getColor(R.color.textPrimary))
            }
        }

        mBinding.btnAddDog.click {
            addDog()
        }
    }

    private fun addDog() {
        // The checks run in form order and stop at the first missing value, so each tap shows at
        // most one toast.
        if (mDogAvatarPath.isEmpty()) {
            toast("请设置狗狗头像")
            return
        }

        if (mBinding.fldDogName.text.toString().trim().isEmpty()) {
            toast("请设置狗狗昵称")
            return
        }

        if (mBreed.isEmpty()) {
            toast("请设置狗狗品种")
            return
        }

        if (mGender.isEmpty()) {
            toast("请设置狗狗性别")
            return
        }

        if (mBirthday.isEmpty()) {
            toast("请设置狗狗生日")
            return
        }


        // The FORM type makes the body multipart/form-data, so the text fields and the image share
        // one request.
        val request = MultipartBody.Builder().setType(MultipartBody.FORM)

        // The file is read from the cropped path when the request is sent, and it always goes
        // under the same file name.
        request.addFormDataPart(
            "dogAvatar",
            "dog_avatar.jpeg",
            RequestBody.create(MediaType.parse("image/jpeg"), File(mDogAvatarPath))
        )
        request.addFormDataPart("nickname", mBinding.fldDogName.text.toString().trim())
        request.addFormDataPart("breed", mBreedType)
        request.addFormDataPart("gender", mGender)
        request.addFormDataPart("birthday", mBirthday)
        // These four fields are always sent as empty strings.
        request.addFormDataPart("disposition", "")
        request.addFormDataPart("isSterilization", "")
        request.addFormDataPart("dogId", "")
        request.addFormDataPart("cityCode", "")

        // lifecycle(this) ties the subscription to this activity; on a response the handler shows
        // the server message, calls UserModel.refresh and finishes.
        API.walkDog().userAddDog(request.build())
            .lifecycle(this)
            .subscribe { response ->
                val message = response.message
                toast(message)

                UserModel.refresh()

                this@EditDogInformationActivity.finish()
            }
    }

    /**
     * Asks for the camera permission at runtime and opens the camera only once it is granted; the
     * captured path then goes to compress.
     */
    private fun takePhoto() {
        AndPermission.with(this)
            .runtime()
            .permission("android.permission.CAMERA")
            .rationale(DefaultRationale())
            .onGranted {
                Album.camera(this)
                    .image()
                    .onResult { result ->
                        compress(result)
                    }
                    .start()
            }
            .onDenied { permissions ->
                XLog.d("onDenied")
                // The settings dialog appears only after a permanent denial; an ordinary denial is
                // only logged.
                if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                    val defaultDialog = DefaultPermissionSetting(this)
                    defaultDialog.showSetting(permissions)
                }
            }
            .start()
    }

    /**
     * Both capture paths end here. Durban crops to a 1:1 square of at most 400 by 400 pixels at
     * quality 75 in the app temp folder, and its result comes back through onActivityResult with
     * code 167, not through a callback.
     */
    private fun compress(result: String) {
        val outputDir = Utils.getTempDir(this).absolutePath
        Durban.with(this)
            // Image path list.
            .inputImagePaths(result)
            // Output folder.
            .outputDirectory(outputDir)
            // Maximum pixel of picture output.
            .maxWidthHeight(400, 400)
            // Crop aspect ratio.
            .aspectRatio(1f, 1f)
            // Output format.
            .compressFormat(0)
            // Compression quality, 0-100.
            .compressQuality(75)
            // Gesture mode.
            .gesture(3)
            // Request code for the crop result.
            .requestCode(167)
            .start()
    }


    /**
     * Select photos.
     */
    private fun selectPhoto() {
        // Same permission flow as takePhoto but for storage; the album allows a single choice, so
        // the first result is the picked image.
        AndPermission.with(this)
            .runtime()
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .rationale(DefaultRationale())
            .onGranted {
                Album.image(this)
                    .singleChoice()
                    .columnCount(4)
                    .onResult { result ->
                        val path = result[0].path
                        compress(path)
                    }
                    .start()
            }
            .onDenied { permissions ->
                XLog.d("onDenied")
                if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                    val defaultDialog = DefaultPermissionSetting(this)
                    defaultDialog.showSetting(permissions)
                }
            }
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result returns early, so earlier choices stay as they were.
        if (resultCode != Activity.RESULT_OK) return
        if (data == null) {
            return
        }

        when (requestCode) {

            167 -> {
                val resultList: ArrayList<String> = Durban.parseResult(data)
                // Only one input path was given to the crop, so the first output is the avatar.
                val path = resultList[0]
                mDogAvatarPath = path

                // circleCrop gives a round preview, and DATA caching keeps the decoded file data
                // on disk.
                val options = RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
                Glide.with(this).load(mDogAvatarPath).apply(options).into(mBinding.btnSetAvatar)

            }

            187 -> {
                // These extra keys must match the ones the breed picker puts into its result
                // intent.
                mBreed = data.getStringExtra("dog_breed_name")
                mBreedType = data.getStringExtra("dog_breed_type")

                mBinding.breed = mBreed
                mBinding.btnDogBreed.setSubTextColor(resources.getColor(R.color.textPrimary))
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_edit_dog_information
}
