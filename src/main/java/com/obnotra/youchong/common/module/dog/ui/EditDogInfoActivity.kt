/*
 * Lets the user edit a dog's profile: it loads the dog from the walkDog API, shows the values in
 * the data-bound layout and lets each row be changed through a dialog, picker or sub-screen. Each
 * change goes into a field that holds the server code (gender "1"/"2", sterilization "1"/"0", city
 * code, breed type), while the binding shows the readable label. Avatar photos are taken or
 * picked, then cropped and compressed by Durban, and come back through onActivityResult along with
 * the chosen breed. addDog checks that every field is set, sends them all as a multipart form,
 * posts EditDogEvent on RxBus and closes the screen.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.dog.data.DispositionBean
import com.obnotra.youchong.common.module.dog.data.DogInfo
import com.obnotra.youchong.common.module.dog.dialog.SelectDispositionDialog
import com.obnotra.youchong.common.module.dog.dialog.TopBottomDialog
import com.obnotra.youchong.common.module.dog.event.EditDogEvent
import com.obnotra.youchong.common.module.mine.dialog.SelectAddressDialog
import com.obnotra.youchong.common.module.mine.dialog.SelectYMDDialog
import com.obnotra.youchong.common.LocalSettings
import com.obnotra.youchong.common.util.DialogTool
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.DefaultPermissionSetting
import com.obnotra.youchong.common.widget.DefaultRationale
import com.obnotra.youchong.databinding.ActivityEditDogInfoBinding
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.durban.Durban
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import ezy.app.net.API
import ezy.app.rx.RxBus
import ezy.app.rx.lifecycle
import ezy.assist.util.DateTime
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.router.Router
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class EditDogInfoActivity : BaseBindingActivity<ActivityEditDogInfoBinding>() {

    private val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Empty when the intent has no "dogId" extra; the same value is used to load, delete and save
     * the dog.
     */
    private val mDogId: String by lazy { intent.getStringExtra("dogId") ?: "" }

    /**
     * The order matters: index 0 opens the camera and any other index opens the album.
     */
    val mPhotoList: ArrayList<String> = arrayListOf("拍照", "从手机相册选择")
    /**
     * The index is turned into a code when chosen: position 0 stores "1" and position 1 stores "2"
     * in mGender.
     */
    val mGenderList: ArrayList<String> = arrayListOf("GG", "MM")
    val mSterilizationList: ArrayList<String> = arrayListOf("是", "否")

    /**
     * These hold the codes sent to the server, not the shown text; addDog refuses to save while
     * any of them is empty.
     */
    var mGender: String = ""
    var mSterilization: String = ""
    var mBirthday: String = ""
    var mCityCode: String = ""

    /**
     * mBreedName is only shown and checked, while mBreedType is what goes out as the "breed" form
     * part.
     */
    private var mBreedName: String = ""
    private var mBreedType: String = ""
    var mDisposition: String = ""
    /**
     * Set only after a compressed crop comes back; when set, it replaces the server avatar in the
     * upload.
     */
    private var mDogAvatarPath: String = ""

    /**
     * The server avatar, kept so an unchanged avatar still passes the first check in addDog.
     */
    private var mNetAvatar: String = ""

    override fun getLayoutId(): Int = R.layout.activity_edit_dog_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)


        // Listeners are set before the load, so rows can be tapped before the server data arrives.
        initListener()

        getData()
    }

    private fun getData() {

        // lifecycle(this) ties the request to this activity; the callback only runs on success.
        API.walkDog.dogInfo(mDogId).lifecycle(this).subscribe { result ->
            val options = RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(this).load(result.data.dogAvatar).apply(options)
                .into(mBinding.imageDogAvatar)

            // Every field is copied from the loaded dog, so values the user doesn't touch are sent
            // back unchanged by addDog.
            mNetAvatar = result.data.dogAvatar
            mBreedName = result.data.breedName
            mGender = result.data.gender
            mBreedType = result.data.breed
            mBirthday = result.data.birthday
            mDisposition = result.data.disposition
            mCityCode = result.data.cityCode
            mSterilization = result.data.isSterilization

            mBinding.fldDogName.setText(result.data.nickname)
            mBinding.breedName = mBreedName
            mBinding.gender = if (mGender == "1") "GG" else if (mGender == "2") "MM" else ""
            mBinding.birthday = mBirthday
            mBinding.disposition = mDisposition
            mBinding.city = result.data.city
            mBinding.isSterilization = if (mSterilization == "1") "是" else if (mSterilization == "0") "否" else ""

            setTextColor(result.data)
        }
    }

    /**
     * Switches each row's sub-text to textPrimary when the loaded value is non-empty, so rows with
     * no value keep the layout's default colour. The pickers below make the same change when the
     * user sets a row.
     */
    private fun setTextColor(dogInfo: DogInfo) {
        if (dogInfo.breed.isNotEmpty()) {
            mBinding.btnDogBreed.subTextColor = resources.getColor(R.color.textPrimary)
            XLog.d("aaaaaaaaaa=isNotEmpty")

        }
        if (dogInfo.gender.isNotEmpty()) {
            mBinding.btnDogGender.subTextColor = resources.getColor(R.color.textPrimary)
        }
        if (dogInfo.birthday.isNotEmpty()) {
            mBinding.btnDogBirthday.subTextColor = resources.getColor(R.color.textPrimary)
        }
        if (dogInfo.disposition.isNotEmpty()) {
            mBinding.btnDogDisposition.subTextColor = resources.getColor(R.color.textPrimary)
        }
        if (dogInfo.city.isNotEmpty()) {
            mBinding.btnCity.subTextColor = resources.getColor(R.color.textPrimary)
        }
        if (dogInfo.isSterilization.isNotEmpty()) {
            mBinding.btnSterilization.subTextColor = resources.getColor(R.color.textPrimary)
        }
    }

    private fun initListener() {
        mBinding.btnAvatar.click {
            TopBottomDialog(this, mPhotoList).show { position ->
                if (position == 0) {
                    takePhoto()
                } else {
                    selectPhoto()
                }
            }
        }
        mBinding.btnDogBreed.click {
            // The breed screen returns its choice to onActivityResult under REQUESTCODE_BREED.
            Router.of("select/breed").requestCode(REQUESTCODE_BREED).go(this)
        }

        mBinding.btnDogGender.click {
            TopBottomDialog(this, mGenderList).show { position ->
                mBinding.gender = mGenderList[position]
                mBinding.btnDogGender.subTextColor = resources.getColor(R.color.textPrimary)
                mGender = if (position == 0) "1" else "2"
            }
        }
        mBinding.btnDogBirthday.click {

            // The picked time is stored as "yyyy-MM-dd" text, and that text is what gets
            // submitted.
            SelectYMDDialog(this).show { timeInMillis ->
                mBirthday = DateTime.format("yyyy-MM-dd", timeInMillis)
                mBinding.birthday = mBirthday
                mBinding.btnDogBirthday.subTextColor = resources.getColor(R.color.textPrimary)
            }
        }

        mBinding.btnDogDisposition.click {
            // The labels are fetched again on every tap and all start unchecked, so an earlier
            // choice isn't pre-selected.
            API.walkDog.dogLabels().lifecycle(this).subscribe { result ->
                val list = ArrayList<DispositionBean>()
                for (label in result.data) {
                    val bean = DispositionBean()
                    bean.name = label
                    bean.isCheck = false
                    list.add(bean)
                }
                SelectDispositionDialog(this, list, object : SelectDispositionDialog.OnConfirmListener {
                    override fun onConfirm(date: String) {
                        // mDisposition takes the confirmed text even when it is empty, but the
                        // label and colour only update for non-empty text.
                        mDisposition = date
                        if (mDisposition.isNotEmpty()) {
                            mBinding.disposition = mDisposition
                            mBinding.btnDogDisposition.subTextColor = resources.getColor(R.color.textPrimary)
                        }
                    }
                }).show()
            }
        }

        mBinding.btnCity.click {
            // The picker starts at the app's current area code; only the first entry of the
            // returned codes is kept as the city code.
            SelectAddressDialog(this).showPCD(LocalSettings.curAreaCode, 0) { areaCode, addressAreaName ->
                mCityCode = areaCode[0]
                mBinding.city = addressAreaName
                mBinding.btnCity.subTextColor = resources.getColor(R.color.textPrimary)
            }
        }


        mBinding.btnSterilization.click {
            TopBottomDialog(this, mSterilizationList).show { position ->
                toast(mSterilizationList[position])
                mBinding.isSterilization = mSterilizationList[position]
                mBinding.btnSterilization.subTextColor = resources.getColor(R.color.textPrimary)
                // Position 0 stores "1" and position 1 stores "0".
                mSterilization = if (position == 0) "1" else "0"
            }
        }

        mBinding.btnDeleteDog.click {
            // deleteDog runs only from the confirm button's listener; the cancel button just
            // closes the dialog.
            DialogTool.noTitle(this, false, "是否删除宠物信息?", "确认删除", "我再想想", View.OnClickListener { deleteDog() })
        }

        mBinding.btnEdit.click {
            addDog()
        }
    }

    fun deleteDog(){
        // On success it only shows the server's message and leaves the screen open.
        API.walkDog.dogDelete(mDogId).lifecycle(this).subscribe {
            toast(it.message)

        }
    }

    fun takePhoto() {
        // Path: camera permission, then the camera, then compress with the new image's path; the
        // result arrives later in onActivityResult.
        AndPermission.with(this)
            .runtime()
            .permission("android.permission.CAMERA")
            .rationale(DefaultRationale())
            .onGranted(Action {
                Album.camera(this)
                    .image()
                    .onResult(com.yanzhenjie.album.Action {
                        compress(it)
                    })
                    .start()
            })
            .onDenied(Action { permissions ->
                XLog.d("onDenied")
                // Settings are offered only when a permission is denied for good; a plain denial
                // does nothing more.
                if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                    DefaultPermissionSetting(this).showSetting(permissions);
                }
            })
            .start()
    }

    /**
     * Starts Durban on the image, writing a square crop of at most 400×400 into the app's temp
     * dir. The output path comes back in onActivityResult under REQUESTCODE_COMPRESS.
     */
    fun compress(path: String) {
        val tempDir = Utils.getTempDir(this)
        val outputDirectory = tempDir.absolutePath
        Durban.with(this)// Activity或者Fragment.
            .inputImagePaths(path)// 要压缩的图片集合。
            .outputDirectory(outputDirectory)// 指定输出目录。
            .maxWidthHeight(400, 400)// 指定最大宽高。
            .aspectRatio(1.0f, 1.0f)// 宽高比。
            .compressFormat(0)// 压缩后格式。
            .compressQuality(75)// 压缩质量。
            .gesture(3)
            .requestCode(REQUESTCODE_COMPRESS)
            .start()
    }

    fun selectPhoto() {
        AndPermission.with(this)
            .runtime()
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .rationale(DefaultRationale())
            .onGranted(Action {
                Album.image(this) // Image selection.
                    .singleChoice()
                    .columnCount(4)
                    .onResult(com.yanzhenjie.album.Action<ArrayList<AlbumFile>> { result ->

                        val path: String = result[0].path

                        compress(path)

                    })
                    .start()
            })
            .onDenied(Action { permissions ->
                XLog.d("onDenied")
                if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                    DefaultPermissionSetting(this).showSetting(permissions);
                }
            })
            .start()
    }


    /**
     * The checks run in screen order, and the first missing value shows its toast and stops the
     * save. For example, with a name but no breed, the breed toast shows and nothing is sent.
     */
    private fun addDog() {

        if (mNetAvatar.isEmpty() && mDogAvatarPath.isEmpty()) {
            toast("请设置狗狗头像")
            return
        }

        if (mBinding.fldDogName.text.toString().trim().isEmpty()) {
            toast("请设置狗狗昵称")
            return
        }

        if (mBreedName.isEmpty()) {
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

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // A new local photo is uploaded as a JPEG file part; otherwise "dogAvatar" is sent as an
        // empty text part.
        if (mDogAvatarPath.isNotEmpty())
            builder.addFormDataPart(
                "dogAvatar",
                "dog_avatar.jpeg",
                RequestBody.create(MediaType.parse("image/jpeg"), File(mDogAvatarPath))
            )
        else
            builder.addFormDataPart("dogAvatar", "")

        builder.addFormDataPart("nickname", mBinding.fldDogName.text.toString().trim())
        builder.addFormDataPart("breed", mBreedType)
        builder.addFormDataPart("gender", mGender)
        builder.addFormDataPart("birthday", mBirthday)
        builder.addFormDataPart("disposition", mDisposition)
        builder.addFormDataPart("isSterilization", mSterilization)
        // dogId tells the server which dog this form updates.
        builder.addFormDataPart("dogId", mDogId)
        builder.addFormDataPart("cityCode", mCityCode)
        // On success it shows the server's message, posts EditDogEvent so RxBus subscribers can
        // refresh, then closes the screen.
        API.walkDog.userAddDog(builder.build()).lifecycle(this).subscribe {
            toast(it.message)
            RxBus.post(EditDogEvent())
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or data-less results are ignored, so the current avatar and breed stay as they
        // are.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            REQUESTCODE_COMPRESS -> {
                val pathlist = Durban.parseResult(data)
                // Only one image was sent to Durban, so the first output path is the cropped
                // avatar.
                mDogAvatarPath = pathlist[0]
                val options = RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
                Glide.with(this).load(mDogAvatarPath).apply(options).into(mBinding.imageDogAvatar)
            }
            REQUESTCODE_BREED -> {
                mBreedName = data.getStringExtra("dog_breed_name")
                mBreedType = data.getStringExtra("dog_breed_type")

                mBinding.breedName = mBreedName
                mBinding.btnDogBreed.subTextColor = resources.getColor(R.color.textPrimary)
            }
        }
    }

    companion object {
        /**
         * Each request code sends its result to its own branch in onActivityResult, so the two
         * values must differ.
         */
        private const val REQUESTCODE_COMPRESS = 167
        private const val REQUESTCODE_BREED = 187
    }
}
