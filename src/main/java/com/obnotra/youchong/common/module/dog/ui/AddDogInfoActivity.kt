/*
 * Collects a new dog's profile through a chain of pickers and submits it as a single multipart
 * form. Each row's click handler opens a dialog or a screen, stores the chosen value in a field,
 * mirrors display text into the binding and recolors the row's subtext to show it is filled. The
 * avatar goes through the camera or the gallery and then a square crop, whose result returns to
 * onActivityResult under request code 167. Breed returns from a separate screen under code 187.
 * addDog checks every stored field, stops at the first empty one with a toast, and otherwise
 * uploads, posts EditDogEvent and closes.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obnotra.youchong.R
import com.obnotra.youchong.common.LocalSettings
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.dog.data.DispositionBean
import com.obnotra.youchong.common.module.dog.dialog.SelectDispositionDialog
import com.obnotra.youchong.common.module.dog.dialog.TopBottomDialog
import com.obnotra.youchong.common.module.dog.event.EditDogEvent
import com.obnotra.youchong.common.module.mine.dialog.SelectAddressDialog
import com.obnotra.youchong.common.module.mine.dialog.SelectYMDDialog
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.DefaultPermissionSetting
import com.obnotra.youchong.common.widget.DefaultRationale
import com.obnotra.youchong.databinding.ActivityAddDogInfoBinding
import com.elvishew.xlog.XLog
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.yanzhenjie.album.Album
import com.yanzhenjie.durban.Durban
import com.yanzhenjie.permission.AndPermission
import ezy.app.net.API
import ezy.app.rx.RxBus
import ezy.app.rx.lifecycle
import ezy.assist.util.DateTime
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.router.Router
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 添加狗
 */
class AddDogInfoActivity : BaseBindingActivity<ActivityAddDogInfoBinding>() {

    /**
     * Lazy, so ImmersionBar.with receives the activity only when onCreate first uses it, after
     * construction has finished.
     */
    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    /**
     * Index order matters: the gender handler maps position 0 to code "1" and position 1 to code
     * "2".
     */
    val mGenderList = arrayListOf("GG", "MM")
    /**
     * Position 0 ("是") maps to sterilization code "1" and position 1 to "0".
     */
    val mSterilizationList = arrayListOf("是", "否")
    /**
     * Each selection field below starts empty, and addDog treats an empty value as not yet chosen.
     */
    var mGender = ""
    var mSterilization = ""
    var mBirthday = ""
    var mCityCode = ""
    /**
     * Display name shown in the breed row; mBreedType is the value actually sent as the "breed"
     * form part.
     */
    private var mBreed = ""
    private var mBreedType = ""
    var mDisposition = ""
    /**
     * Path of the cropped avatar file, set only by the crop result; addDog uses it both as a
     * required check and as the uploaded file.
     */
    private var mDogAvatarPath = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_add_dog_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        initListener()
    }

    private fun initListener() {
        mBinding.btnAvatar.click {
            // Position 0 takes the camera route and any other position the gallery route; both end
            // in compress.
            TopBottomDialog(this, arrayListOf("拍照", "从手机相册选择")).apply {
                show(object : TopBottomDialog.OnSelectPositionListener {
                    override fun onSelect(position: Int) {
                        if (position == 0) {
                            takePhoto()
                        } else {
                            selectPhoto()
                        }
                    }
                })
            }
        }
        mBinding.btnDogBreed.click {
            // The result comes back through onActivityResult under the same code 187, which reads
            // the breed name and type extras.
            Router.of("select/breed").requestCode(187).go(this)
        }
        mBinding.btnDogGender.click {
            TopBottomDialog(this, mGenderList).apply {
                show(object : TopBottomDialog.OnSelectPositionListener {
                    override fun onSelect(position: Int) {
                        mBinding.gender = mGenderList[position]
                        mBinding.btnDogGender.setSubTextColor(
                            resources.getColor(
                                R.color.textPrimary
                            )
                        )
                        // For example, choosing "MM" (position 1) stores "2".
                        mGender = if (position == 0) "1" else "2"
                    }
                })
            }
        }
        mBinding.btnDogBirthday.click {
            SelectYMDDialog(this).apply {
                show(object : SelectYMDDialog.OnSubmitListener {
                    override fun onSubmit(millis: Long) {
                        // The same yyyy-MM-dd string is shown in the row and later sent as
                        // "birthday".
                        mBirthday = DateTime.format("yyyy-MM-dd", millis)
                        mBinding.birthday = mBirthday
                        mBinding.btnDogBirthday.setSubTextColor(
                            resources.getColor(
                                R.color.textPrimary
                            )
                        )
                    }
                })
            }
        }

        mBinding.btnDogDisposition.click {
            // Labels are fetched on every tap and each starts unchecked, so earlier picks are not
            // preselected when the dialog reopens.
            API.walkDog().dogLabels().lifecycle(this).subscribe {
                val list = arrayListOf<DispositionBean>()
                for (item in it.data) {
                    val disposition = DispositionBean()
                    disposition.name = item
                    disposition.isCheck = false
                    list.add(disposition)
                }

                SelectDispositionDialog(this, list, object : SelectDispositionDialog.OnConfirmListener{
                    override fun onConfirm(date: String) {
                        mDisposition = date
                        // mDisposition takes the confirmed string even when it is empty, and
                        // addDog then treats it as unset; only the displayed text is left
                        // unchanged in that case.
                        if (mDisposition.isNotEmpty()){
                            mBinding.disposition = mDisposition
                            mBinding.btnDogDisposition.setSubTextColor(
                                resources.getColor(
                                    R.color.textPrimary
                                )
                            )
                        }

                    }
                }).show()
            }
        }

        mBinding.btnCity.click {
            SelectAddressDialog(this).apply {
                // Opens at the current area code; the first code in the returned array becomes
                // mCityCode, and s is the text shown in the row.
                showPCD(LocalSettings.getCurAreaCode(), 0, object : SelectAddressDialog.OnSubmitPCDListener {
                    override fun onSubmitPCD(ss: Array<String?>, s: String?) {
                        mCityCode = ss[0]!!
                        mBinding.city = s
                        mBinding.btnCity.setSubTextColor(resources.getColor(R.color.textPrimary))
                    }
                })
            }
        }
        mBinding.btnSterilization.click {
            TopBottomDialog(this, mSterilizationList).apply {
                show(object : TopBottomDialog.OnSelectPositionListener {
                    override fun onSelect(position: Int) {
                        mBinding.isSterilization = mSterilizationList[position]
                        mBinding.btnSterilization.setSubTextColor(
                            resources.getColor(
                                R.color.textPrimary
                            )
                        )
                        mSterilization = if (position == 0) "1" else "0"
                    }
                })
            }
        }
        mBinding.btnAdd.click {
            addDog()
        }
    }

    /**
     * The camera route needs the CAMERA runtime permission; once it is granted, the captured file
     * path goes straight to compress.
     */
    fun takePhoto() {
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
                // The settings prompt appears only for a permanently denied permission; an
                // ordinary denial is just logged.
                if (AndPermission.hasAlwaysDeniedPermission(this@AddDogInfoActivity, permissions)) {
                    DefaultPermissionSetting(this@AddDogInfoActivity).showSetting(permissions)
                }
            }
            .start()
    }

    /**
     * Both photo routes converge here. The crop writes into the app temp directory with a 400 by
     * 400 cap, and request code 167 routes its result back to onActivityResult.
     */
    fun compress(filePath: String) {
        val tempDir: File = Utils.getTempDir(this)
        // square crop, JPEG output at quality 75
        Durban.with(this)
            .inputImagePaths(filePath)
            .outputDirectory(tempDir.absolutePath)
            .maxWidthHeight(400, 400)
            .aspectRatio(1f, 1f)
            .compressFormat(0)
            .compressQuality(75)
            .gesture(3)
            .requestCode(167)
            .start()
    }

    /**
     * The gallery route asks for WRITE_EXTERNAL_STORAGE; because of singleChoice, result[0] is the
     * only picked image.
     */
    fun selectPhoto() {
        AndPermission.with(this)
            .runtime()
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .rationale(DefaultRationale())
            .onGranted {
                Album.image(this)
                    .singleChoice()
                    .columnCount(4)
                    .onResult { result ->
                        compress(result[0].path)
                    }
                    .start()
            }
            .onDenied { permissions ->
                XLog.d("onDenied")
                if (AndPermission.hasAlwaysDeniedPermission(this@AddDogInfoActivity, permissions)) {
                    DefaultPermissionSetting(this@AddDogInfoActivity).showSetting(permissions)
                }
            }
            .start()
    }

    private fun addDog() {

        // Checks run in a fixed order and return at the first missing value, so each tap shows
        // only one toast; the name is trimmed, so a name made only of spaces counts as empty.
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
        if (mDisposition.isEmpty()) {
            toast("请设置狗狗性格")
            return
        }

        if (mCityCode.isEmpty()) {
            toast("请设置城市")
            return
        }
        if (mSterilization.isEmpty()) {
            toast("请设置狗狗是否绝育")
            return
        }

        // FORM sets the body type to multipart/form-data, which the avatar file part needs
        // alongside the text fields.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM) //表单类型
        // The part's file name is fixed, whatever name the crop gave the output file.
        builder.addFormDataPart(
            "dogAvatar",
            "dog_avatar.jpeg",
            RequestBody.create(
                MediaType.parse("image/jpeg"),
                File(mDogAvatarPath)
            )
        )
        builder.addFormDataPart(
            "nickname",
            mBinding.fldDogName.text.toString().trim()
        )
        // Sends the breed type code from the breed screen, not the display name held in mBreed.
        builder.addFormDataPart("breed", mBreedType)
        builder.addFormDataPart("gender", mGender)
        builder.addFormDataPart("birthday", mBirthday)
        builder.addFormDataPart("disposition", mDisposition)
        builder.addFormDataPart("isSterilization", mSterilization)
        builder.addFormDataPart("dogId", "")
        builder.addFormDataPart("cityCode", mCityCode)
        // The success handler posts EditDogEvent to RxBus subscribers, shows the server message
        // and closes this screen.
        API.walkDog().userAddDog(builder.build())
            .filter(MyFilter.filter)
            .lifecycle(this)
            .subscribe {
                RxBus.post(EditDogEvent())
                toast(it.message)
                finish()
            }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result for either code returns here and leaves earlier selections
        // untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data != null) {
            when (requestCode) {
                //头像裁剪完成回调
                167 -> {
                    // Only one input path was given to Durban, so index 0 is the cropped file.
                    val resultPath = Durban.parseResult(data)
                    mDogAvatarPath = resultPath[0].toString()

                    // circleCrop affects only the preview; the uploaded file is still the square
                    // crop.
                    val options = RequestOptions().circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                    Glide.with(this)
                        .load(mDogAvatarPath)
                        .apply(options)
                        .into(mBinding.imageDogAvatar)
                }
                187 -> {
                    // The breed screen supplies both extras: the name is shown in the row, and the
                    // type is what addDog sends.
                    mBreed = data.getStringExtra("dog_breed_name")
                    mBreedType = data.getStringExtra("dog_breed_type")
                    mBinding.breed = mBreed
                    mBinding.btnDogBreed.setSubTextColor(resources.getColor(R.color.textPrimary))
                }
            }
        }
    }
}
