/*
 * Lets the user edit an existing dog's profile, identified by the "dogId" intent extra, and then
 * save or delete it. onCreate styles the status bar, wires the click handlers and then loads the
 * dog's current data into the string fields and the binding. Each picker writes its choice back
 * into those fields and recolors its row's subtext: list dialogs, the date and address dialogs,
 * routed screens for breed and disposition, and the camera or gallery followed by a crop.
 * onActivityResult matches results from the routed screens and the cropper by request code, and
 * editDog validates the fields and posts them as a multipart form. A successful save or delete
 * posts an event on the EventBus and finishes the activity.
 */
package com.obnotra.youchong.module.dog.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obnotra.youchong.R
import com.obnotra.youchong.common.AppPrefs
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.util.DialogUtil
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.PermissionRationale
import com.obnotra.youchong.common.widget.PermissionSettingDialog
import com.obnotra.youchong.databinding.ActivityEditDogInfoBinding
import com.obnotra.youchong.module.dog.api.provideApi
import com.obnotra.youchong.module.dog.dialog.StringListDialog
import com.obnotra.youchong.module.dog.event.DogChangedEvent
import com.obnotra.youchong.module.mine.dialog.SelectAddressDialog
import com.obnotra.youchong.module.mine.dialog.SelectDateDialog
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.yanzhenjie.album.Album
import com.yanzhenjie.durban.Durban
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import ezy.app.rx.EventBus
import ezy.app.rx.autoDispose
import ezy.app.session.ApiFactory
import ezy.assist.util.DateFormatter
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.router.Router
import ezy.ui.veiw.SubTextView
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EditDogInfoActivity : BaseBindingActivity<ActivityEditDogInfoBinding>() {
    private val immersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Empty when the extra is absent, and that empty id is then passed unchanged to getDogInfo,
     * deleteDog and the saved form.
     */
    private val dogId by lazy { intent.getStringExtra("dogId") ?: "" }
    /**
     * Position 0 opens the camera and any other position opens the gallery, as the avatar click
     * handler shows.
     */
    private val selectPhotos = arrayListOf("拍照", "从手机相册选择")
    /**
     * Picking position 0 stores gender "1" and position 1 stores "2".
     */
    private val selectGender = arrayListOf("GG", "MM")
    /**
     * Position 0 stores sterilization as "1" and position 1 stores "0", and the loaded value is mapped back
     * to these same labels when the data arrives.
     */
    private val selectSt = arrayListOf("是", "否")
    /**
     * Position 0 stores hasDogCard "1" and position 1 stores "0", so the code and the list index
     * always sum to 1.
     */
    private val hasDogCardSt = arrayListOf("已办理", "未办理")
    /**
     * All of these start empty, and editDog refuses to submit while gender, sterilization, birthday,
     * cityCode, breed or disposition is empty, so each must come from the server load or a picker.
     */
    private var gender = ""
    private var sterilization = ""
    private var birthday = ""
    private var cityCode = ""
    /**
     * breed holds the display name that is validated and shown, while breedType holds the value
     * actually sent as the "breed" form field.
     */
    private var breed = ""
    private var breedType = ""
    private var disposition = ""
    /**
     * avatar is the local path of a freshly cropped image and stays empty until a crop returns,
     * while dogInfoAvatar is the avatar loaded from the server; editDog accepts either one.
     */
    private var avatar = ""
    private var dogInfoAvatar = ""
    /**
     * If never loaded or changed, "0" maps to index 1 - 0 = 1, the second card entry.
     */
    private var hasDogCard = "0"
    /**
     * The dog-card row: the binding has no field for it, so it is found by id.
     */
    private val btnHasDogCard by lazy { findViewById<SubTextView>(R.id.btn_has_dog_card)!! }

    override fun getLayoutId(): Int = R.layout.activity_edit_dog_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        // Listeners are attached before the request is sent, so a pick made before the load
        // returns is overwritten by the server value once the response arrives.
        addListeners()
        fillData()
    }

    private fun fillData() {
        ApiFactory.provideApi.getDogInfo(dogId)
                .autoDispose(this)
                .subscribe { result ->
                    Glide.with(this)
                            .load(result.data.dogAvatar)
                            .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.DATA))
                            .into(mBinding.imageDogAvatar)
                    // Server values go into the same fields the pickers write, so any field the
                    // user leaves alone is resubmitted exactly as loaded.
                    dogInfoAvatar = result.data.dogAvatar
                    breed = result.data.breedName
                    gender = result.data.gender
                    breedType = result.data.breed
                    birthday = result.data.birthday
                    disposition = result.data.disposition
                    cityCode = result.data.cityCode
                    sterilization = result.data.isSterilization
                    hasDogCard = result.data.hasDogCard
                    mBinding.fldDogName.setText(result.data.nickname)
                    mBinding.setBreedName(breed)
                    mBinding.setGender(if (gender == "1") "GG" else if (gender == "2") "MM" else "")
                    mBinding.setBirthday(birthday)
                    mBinding.setDisposition(disposition)
                    mBinding.setCity(result.data.city)
                    // "1" means the card is done, which is the first entry of the list
                    btnHasDogCard.setSubText(if (hasDogCard == "1") hasDogCardSt[0] else if (hasDogCard == "0") hasDogCardSt[1] else "")
                    mBinding.setIsSterilization(if (sterilization=="1") "是" else if( sterilization=="0") "否" else "")
                    if (result.data.breed.isNotEmpty()) mBinding.btnDogBreed.setSubTextColor(resources.getColor(R.color.textPrimary)).also {
                        XLog.d("aaaaaaaaaa=isNotEmpty")
                    }
                    // A row whose loaded value is non-empty gets the primary text color, the same
                    // recoloring each picker applies on selection.
                    if (result.data.gender.isNotEmpty()) mBinding.btnDogGender.setSubTextColor(resources.getColor(R.color.textPrimary))
                    if (result.data.birthday.isNotEmpty()) mBinding.btnDogBirthday.setSubTextColor(resources.getColor(R.color.textPrimary))
                    if (result.data.disposition.isNotEmpty()) mBinding.btnDogDisposition.setSubTextColor(resources.getColor(R.color.textPrimary))
                    if (result.data.city.isNotEmpty()) mBinding.btnCity.setSubTextColor(resources.getColor(R.color.textPrimary))
                    if (result.data.isSterilization.isNotEmpty()) mBinding.btnSterilization.setSubTextColor(resources.getColor(R.color.textPrimary))

                }
    }

    private fun addListeners() {
        // Launches the camera once CAMERA permission is granted, and the captured file path goes
        // straight into clipPhoto.
        fun openCamera() {
            AndPermission.with(this).runtime().permission(Permission.CAMERA)
                    .rationale(PermissionRationale()).onGranted(Action<List<String>> {
                        Album.camera(this@EditDogInfoActivity).image().onResult {
                            clipPhoto(it)
                        }.start()

                    }).onDenied(Action<List<String>> {
                        XLog.d("onDenied")
                        // The settings dialog appears only when the permission is denied
                        // permanently; an ordinary denial only logs.
                        if (AndPermission.hasAlwaysDeniedPermission(this@EditDogInfoActivity, it)) {
                            PermissionSettingDialog(this@EditDogInfoActivity).showSettingDialog(it)
                        }
                    }).start()
        }

        // Requests storage permission and then shows a single-choice grid of 4 columns, and only
        // the first result's path is cropped.
        fun openGallery() {
            AndPermission.with(this).runtime().permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(PermissionRationale()).onGranted(Action<List<String>> {
                        Album.image(this@EditDogInfoActivity).singleChoice().columnCount(4).onResult {
                            clipPhoto(it[0].path)
                        }.start()
                    }).onDenied(Action<List<String>> {
                        XLog.d("onDenied")
                        if (AndPermission.hasAlwaysDeniedPermission(this@EditDogInfoActivity, it)) {
                            PermissionSettingDialog(this@EditDogInfoActivity).showSettingDialog(it)
                        }
                    }).start()
        }
        mBinding.btnAvatar.click(action = {
            StringListDialog(this, selectPhotos)
                    .showWithListener(object : StringListDialog.ItemSelectListener {
                        override fun onItemSelected(position: Int) {
                            if (position == 0) openCamera() else openGallery()
                        }
                    })
        })
        // Request code 0xbb is matched in onActivityResult, which reads the breed name and type
        // extras from the returned intent.
        mBinding.btnDogBreed.click(action = {
            Router.of("select/breed").requestCode(0xbb).go(this)
        })
        mBinding.btnDogGender.click(action = {
            StringListDialog(this, selectGender)
                    .showWithListener(object : StringListDialog.ItemSelectListener {
                        override fun onItemSelected(position: Int) {
                            mBinding.setGender(selectGender[position])
                            mBinding.btnDogGender.setSubTextColor(resources.getColor(R.color.textPrimary))
                            gender = if (position == 0) "1" else "2"
                        }

                    })
        })
        mBinding.btnDogBirthday.click(action = {
            SelectDateDialog(this).showDatePicker(object : SelectDateDialog.DateCallback {
                override fun onDateSelected(millis: Long) {
                    // The picker's millis are stored as a zero-padded yyyy-MM-dd string, and that
                    // same string is both displayed and sent.
                    birthday = DateFormatter.formatMillis("yyyy-MM-dd", millis)
                    mBinding.setBirthday(birthday)
                    mBinding.btnDogBirthday.setSubTextColor(resources.getColor(R.color.textPrimary))
                }
            })
        })
        // Request code 0xbe brings the chosen disposition back through onActivityResult.
        mBinding.btnDogDisposition.click(action = {
            Router.of("select/dog/disposition").requestCode(0xbe).go(this)
        })
        mBinding.btnCity.click(action = {
            SelectAddressDialog(this).showAddressPicker(AppPrefs.getCurAreaCode(),0,object : SelectAddressDialog.AddressCallback {

                override fun onAddressSelected(ids: Array<String>?, names: String?) {
                    // Only the first id from the picker becomes cityCode, while the names string
                    // is displayed as given.
                    cityCode = ids!![0]
                    mBinding.setCity(names)
                    mBinding.btnCity.setSubTextColor(resources.getColor(R.color.textPrimary))
                }
            })
        })
        mBinding.btnSterilization.click(action = {
            StringListDialog(this, selectSt).showWithListener(object : StringListDialog.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    toast(selectSt[position])
                    mBinding.setIsSterilization(selectSt[position])
                    mBinding.btnSterilization.setSubTextColor(resources.getColor(R.color.textPrimary))
                    sterilization = if (position == 0) "1" else "0"
                }
            })
        })
        // After confirmation, deleteDog runs; on success the server message is toasted, a
        // DogChangedEvent is posted, the same as after a save, and the screen closes.
        mBinding.btnDeleteDog.click(action = {
            DialogUtil.showAgencyDialog(this, false, "是否删除宠物信息?", "确认删除", "我再想想") {
                ApiFactory.provideApi.delete(dogId)
                        .autoDispose(this@EditDogInfoActivity)
                        .subscribe {
                            toast(it.message)
                            EventBus.post(DogChangedEvent())
                            finish()
                        }
            }
        })
        btnHasDogCard.click(action = {
            StringListDialog(this, hasDogCardSt).showWithListener(object : StringListDialog.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    btnHasDogCard.setSubText(hasDogCardSt[position])
                    btnHasDogCard.setSubTextColor(resources.getColor(R.color.textPrimary))
                    hasDogCard = if (position == 0) "1" else "0"
                }
            })
        })
        mBinding.btnEdit.click(action = {
            editDog()
        })
    }

    /**
     * Crops the image to a 1:1 square of at most 400x400 pixels at quality 75 into the app's temp
     * directory. Request code 167 routes the result to onActivityResult, where the cropped path
     * becomes avatar.
     */
    private fun clipPhoto(photo: String) {
        val tempDir = ViewHelper.getStorageDir(this).absolutePath
        Durban.with(this)
                .inputImagePaths(photo)
                .outputDirectory(tempDir)
                .maxWidthHeight(400, 400)
                .aspectRatio(1.0f, 1.0f)
                .compressFormat(Durban.COMPRESS_JPEG)
                .compressQuality(75)
                .gesture(Durban.GESTURE_ALL)
                .requestCode(167)
                .start()
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a toast, so only one
     * missing field is reported at a time; with an empty nickname and an empty breed, only the
     * nickname message shows.
     */
    private fun editDog() {
        if (dogInfoAvatar.isEmpty() && avatar.isEmpty()) {
            toast("请设置狗狗头像")
            return
        }
        val nickname = mBinding.fldDogName.text.toString()
        // A name made only of spaces counts as empty, and the same trimmed text is what gets sent.
        if (nickname.trim().isEmpty()) {
            toast("请设置狗狗昵称")
            return
        }
        if (breed.isEmpty()) {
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
        if (disposition.isEmpty()) {
            toast("请设置狗狗性格")
            return
        }
        if (cityCode.isEmpty()) {
            toast("请设置城市")
            return
        }
        if (sterilization.isEmpty()) {
            toast("请设置狗狗是否绝育")
            return
        }
        // A new avatar is uploaded as a JPEG file part named dog_avatar.jpeg, and otherwise
        // dogAvatar is sent as an empty text field.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            if (avatar.isNotEmpty()) addFormDataPart("dogAvatar", "dog_avatar.jpeg",
                    RequestBody.create(MediaType.parse("image/jpeg"), File(avatar)))
            else addFormDataPart("dogAvatar", "")
            addFormDataPart("nickname", nickname.trim())
            addFormDataPart("breed", breedType)
            addFormDataPart("gender", gender)
            addFormDataPart("birthday", birthday)
            addFormDataPart("disposition", disposition)
            addFormDataPart("isSterilization", sterilization)
            // The existing dog's id goes into the addDog form along with all the edited fields.
            addFormDataPart("dogId", dogId)
            addFormDataPart("cityCode", cityCode)
            addFormDataPart("hasDogCard", hasDogCard)
        }.build()
        ApiFactory.provideApi
                .addDog(body)
                .autoDispose(this)
                .subscribe {
                    toast(it.message)
                    EventBus.post(DogChangedEvent())
                    finish()
                }
    }

    /**
     * Results are handled only for RESULT_OK with non-null data, so a cancelled picker or crop
     * leaves the earlier values and colors untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fun hideShowErrorBar() {
            mBinding.btnDogDisposition.setSubTextColor(resources.getColor(R.color.textPrimary))
        }
        if (resultCode != Activity.RESULT_OK) return
        data?.let {
            when (requestCode) {
                0xbb -> {
                    // also stores the returned name and shows it as the subtitle in one step.
                    breed = data.getStringExtra("dog_breed_name")!!.also { mBinding.setBreedName(it) }
                    breedType = data.getStringExtra("dog_breed_type")!!
                    mBinding.btnDogBreed.setSubTextColor(resources.getColor(R.color.textPrimary))
                }
                167 -> {
                    // Takes the first cropped path from the result and previews it in the avatar
                    // image.
                    avatar = Durban.parseResult(data)[0]
                    Glide.with(this)
                            .load(avatar)
                            .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.DATA))
                            .into(mBinding.imageDogAvatar)
                }
                0xbe -> {
                    // Stores and shows the returned disposition, and the local helper then
                    // recolors that row's subtext.
                    disposition = data.getStringExtra("disposition")!!.also { mBinding.setDisposition(it) }
                    hideShowErrorBar()
                }
            }
        }
    }

}
