/*
 * Collects a new dog's avatar, name, breed, gender and birthday, then posts them to the dog API's
 * addDog as one multipart body. Handlers set on the binding's views open pickers. The avatar goes
 * through a permission request, camera or album selection and a Durban crop, and the breed comes
 * from another screen; both come back through onActivityResult under request codes 167 and 187.
 * Gender and birthday are set directly in dialog callbacks. The private string fields hold these
 * choices between callbacks, and submitForm builds the request only when every required one is
 * non-empty.
 */
package com.obnotra.youchong.module.dog.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.UserModel
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.PermissionRationale
import com.obnotra.youchong.common.widget.PermissionSettingDialog
import com.obnotra.youchong.databinding.DogAddBinding
import com.obnotra.youchong.module.dog.api.provideApi
import com.obnotra.youchong.module.dog.dialog.StringListDialog
import com.obnotra.youchong.module.mine.dialog.SelectDateDialog
import com.gyf.barlibrary.ImmersionBar
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.durban.Durban
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import ezy.app.rx.autoDispose
import ezy.app.session.ApiFactory
import ezy.assist.util.DateFormatter
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.router.Router
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class EditDogInformationActivity : BaseBindingActivity<DogAddBinding>() {

    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    /**
     * Position 0 leads to takePhotoWithPermission and any other position to
     * pickAlbumWithPermission, so the order of these entries must match that branch.
     */
    private val photoOptions = arrayListOf("拍照", "从手机相册选择")
    /**
     * The gender dialog maps position 0 to the code "1" and every other position to "2", so
     * reordering this list changes the value that is posted.
     */
    private val mGenderList = arrayListOf("GG", "MM")

    /**
     * An empty string means not chosen yet. avatarPath is set only from the 167 crop result, and
     * breedName and breedType only from the 187 result.
     */
    private var avatarPath = ""
    private var gender = ""
    private var birthday = ""
    private var breedName = ""
    /**
     * breedType is the value posted as "breed". breedName is only displayed and checked for
     * emptiness.
     */
    private var breedType = ""

    override fun getLayoutId(): Int = R.layout.activity_edit_dog_information

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        bindClickListeners()
    }

    private fun bindClickListeners() {
        mBinding.hintView.click {

            MainActivity.start(this)
        }
        mBinding.avatarButton.click {
            StringListDialog(this, photoOptions)
                .showWithListener(object : StringListDialog.ItemSelectListener {
                    override fun onItemSelected(optionIndex: Int) {
                        if (optionIndex == 0) {
                            takePhotoWithPermission()
                        } else {
                            pickAlbumWithPermission()
                        }
                    }
                })
        }
        mBinding.titleView.click {
            // 187 must equal the onActivityResult case that reads the breed extras, or the chosen
            // breed is never stored.
            Router.of("select/breed")
                .requestCode(187)
                .go(this)
        }
        mBinding.subtitleView.click {
            StringListDialog(this, mGenderList)
                .showWithListener(object : StringListDialog.ItemSelectListener {
                    override fun onItemSelected(position: Int) {
                        // The screen shows the list text, while gender keeps the posted code. For
                        // example, picking "MM" at position 1 stores "2".
                        this@EditDogInformationActivity.toast(mGenderList[position])
                        mBinding.setHint(mGenderList[position])

                        mBinding.subtitleView.setSubTextColor(resources.getColor(R.color.textPrimary))

                        gender = if (position == 0) "1" else "2"
                    }
                })
        }
        mBinding.jumpButton.click {
            SelectDateDialog(this)
                .showDatePicker(object : SelectDateDialog.DateCallback {
                    override fun onDateSelected(millis: Long) {
                        val timeString = DateFormatter.formatMillis("yyyy-MM-dd", millis)
                        // The same string is stored, bound for display and later posted unchanged
                        // as "birthday".
                        this@EditDogInformationActivity.toast(timeString)

                        birthday = timeString
                        mBinding.setTitle(birthday)

                        mBinding.jumpButton.setSubTextColor(resources.getColor(R.color.textPrimary))
                    }
                })
        }
        mBinding.addDogButton.click {
            submitForm()
        }

        mBinding.toolbar.setNavigationOnClickListener {
            MainActivity.start(this)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        MainActivity.start(this)
    }

    private fun submitForm() {
        // Checks run in form order and return at the first empty value, so each tap reports only
        // one missing field. For example, with no avatar set, an empty name is not reported yet.
        if (avatarPath.isEmpty()) {
            toast("请设置狗狗头像")
            return
        }

        if (mBinding.nameInput.text.toString().trim().isEmpty()) {
            toast("请设置狗狗昵称")
            return
        }

        if (breedName.isEmpty()) {
            toast("请设置狗狗品种")
            return
        }

        if (gender.isEmpty()) {
            toast("请设置狗狗性别")
            return
        }

        if (birthday.isEmpty()) {
            toast("请设置狗狗生日")
            return
        }

        // The avatar part is always named "dogAvatar" with file name dog_avatar.jpeg and type
        // image/jpeg, whatever the cropped file is called on disk. The other parts are plain
        // strings.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val icon = File(avatarPath)
        builder.addFormDataPart("dogAvatar", "dog_avatar.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), icon))
        builder.addFormDataPart("nickname", mBinding.nameInput.text.toString().trim())
        builder.addFormDataPart("breed", breedType)
        builder.addFormDataPart("gender", gender)
        builder.addFormDataPart("birthday", birthday)
        // These four fields are sent as empty strings every time, since this screen collects none
        // of them.
        builder.addFormDataPart("disposition", "")
        builder.addFormDataPart("isSterilization", "")
        builder.addFormDataPart("dogId", "")
        builder.addFormDataPart("cityCode", "")

        val body = builder.build()

        // The response's message is passed to a, and UserModel is refreshed before the screen
        // finishes, so other screens read the updated user data.
        ApiFactory.provideApi
            .addDog(body)
            .autoDispose(this)
            .subscribe {
                toast(it.message)
                UserModel.refresh()

                finish()
            }
    }

    private fun takePhotoWithPermission() {

        // Asks for CAMERA with PermissionRationale. The first callback hands the captured image
        // path to cropAvatar. The second logs "onDenied" and shows PermissionSettingDialog only
        // when b_2.a returns true for the denied permissions.
        AndPermission.with(this)
            .runtime()
            .permission(Manifest.permission.CAMERA)
            .rationale(PermissionRationale())
            .onGranted(object : Action<List<String>> {
                override fun onAction(permissions: List<String>) {

                    // 1. 启动相机拍照

                    Album.camera(this@EditDogInformationActivity)
                        .image()
                        .onResult(object : com.yanzhenjie.album.Action<String> {
                            override fun onAction(result: String) {

                                cropAvatar(result)
                            }
                        }).start()
                }

            })
            .onDenied(object : Action<List<String>> {
                override fun onAction(permissions: List<String>) {
                    com.elvishew.xlog.XLog.d("onDenied")

                    if (AndPermission.hasAlwaysDeniedPermission(this@EditDogInformationActivity, permissions)) {
                        val dialog = PermissionSettingDialog(this@EditDogInformationActivity)
                        dialog.showSettingDialog(permissions)
                    }
                }
            })
            .start()
    }

    /**
     * Both the camera and album routes end here, so avatarPath always points to the cropped copy
     * saved in Utils.getTempDir, never to the original image.
     */
    private fun cropAvatar(result: String) {

        // 2. 启动裁剪头像

        val saveDir = ViewHelper.getStorageDir(this).absolutePath
        Durban.with(this@EditDogInformationActivity)
            .inputImagePaths(*arrayOf(result))                              // 原图
            .outputDirectory(saveDir)                              // 裁剪后的图片保存文件夹
            .maxWidthHeight(400, 400)
            .aspectRatio(1f, 1f)
            .compressFormat(Durban.COMPRESS_JPEG)
            .compressQuality(75)
            .gesture(Durban.GESTURE_ALL)
            .requestCode(167)   // 结果回调onActivityResult的requestCode
            .start()
    }

    /**
     * Follows the same flow as takePhotoWithPermission, but asks for WRITE_EXTERNAL_STORAGE. Only
     * the path of the first AlbumFile in the result goes on to cropping.
     */
    private fun pickAlbumWithPermission() {

        AndPermission.with(this)
            .runtime()
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .rationale(PermissionRationale())
            .onGranted(object : Action<List<String>> {
                override fun onAction(permissions: List<String>) {
                    Album.image(this@EditDogInformationActivity)
                        .singleChoice()
                        .columnCount(4)
                        .onResult(object : com.yanzhenjie.album.Action<ArrayList<AlbumFile>> {
                            override fun onAction(result: ArrayList<AlbumFile>) {

                                val ret = result[0]
                                val path = ret.path

                                cropAvatar(path)
                            }
                        })
                        .start()
                }

            })
            .onDenied(object : Action<List<String>> {
                override fun onAction(permissions: List<String>) {
                    com.elvishew.xlog.XLog.d("onDenied")

                    if (AndPermission.hasAlwaysDeniedPermission(this@EditDogInformationActivity, permissions)) {
                        val dialog = PermissionSettingDialog(this@EditDogInformationActivity)
                        dialog.showSettingDialog(permissions)
                    }
                }
            })
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result other than RESULT_OK, or a null Intent, is ignored. Cancelling a picker
        // therefore keeps the previous avatar and breed unchanged.
        when (resultCode) {
            RESULT_OK -> {
                if (data != null) {
                    when (requestCode) {
                        167 -> {
                            // Only the first parsed path is used, because cropAvatar always passes
                            // a single source image. The cropped file is then loaded into
                            // btnSetAvatar with the options built below.
                            val list = Durban.parseResult(data)
                            avatarPath = list[0]

                            val options =
                                RequestOptions()
                                    .circleCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                            Glide.with(this)
                                .load(avatarPath)
                                .apply(options)
                                .into(mBinding.avatarButton)
                        }
                        187 -> {
                            // Both extras come from the screen opened with code 187. The name is
                            // shown on btnDogBreed and the type is what submitForm posts.
                            breedName = data.getStringExtra("dog_breed_name")!!
                            breedType = data.getStringExtra("dog_breed_type")!!
                            mBinding.setSubtitle(breedName)

                            // The sub-text colour switches to textPrimary once a value is set, the
                            // same as on the gender and birthday rows.
                            mBinding.titleView.setSubTextColor(resources.getColor(R.color.textPrimary))
                        }
                    }
                }
            }
        }
    }
}
