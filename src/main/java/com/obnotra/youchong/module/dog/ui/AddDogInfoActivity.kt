package com.obnotra.youchong.module.dog.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evdavo.hive.common.net.MyFilter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obnotra.youchong.R
import com.obnotra.youchong.common.AppPrefs
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.Response
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.PermissionRationale
import com.obnotra.youchong.common.widget.PermissionSettingDialog
import com.obnotra.youchong.databinding.DogProfileBinding
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.module.dog.dialog.StringListDialog
import com.obnotra.youchong.module.dog.event.DogChangedEvent
import com.obnotra.youchong.module.mine.dialog.SelectAddressDialog
import com.obnotra.youchong.module.mine.dialog.SelectDateDialog
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.durban.Durban
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import ezy.app.rx.EventBus
import ezy.app.rx.autoDispose
import ezy.app.net.API
import ezy.assist.util.DateFormatter
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.router.Router
import io.reactivex.functions.Consumer
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Collects a dog profile through pickers, dialogs and other screens, keeps each choice in a string
 * field, then validates those fields and uploads them with the cropped avatar as one multipart
 * request. Each picker writes its field, shows the chosen label through mBinding and sets that
 * row's sub-text colour to textPrimary.
 */
class AddDogInfoActivity : BaseBindingActivity<DogProfileBinding>() {

    /**
     * Lazy, so ImmersionBar.with(this) first runs in onCreate, after the activity exists.
     */
    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * List order matters: the picked position becomes the gender code, so index 0 sends "1" and
     * index 1 sends "2".
     */
    private val genderOptions = arrayListOf("GG", "MM")
    /**
     * Position 0 becomes sterilized "1" and any other position becomes "0".
     */
    private val yesNoOptions = arrayListOf("是", "否")
    /**
     * Position 0 becomes hasDogCard "1" and any other position becomes "0".
     */
    private val dogCardOptions = arrayListOf("已办理", "未办理")
    /**
     * An empty string means not chosen yet; submitForm refuses to send while gender, sterilized,
     * birthday, cityCode, breed or disposition is empty.
     */
    private var gender = ""
    private var sterilized = ""
    private var birthday = ""
    private var cityCode = ""
    /**
     * Starts at "0", not empty, so submitForm never checks it; a user who never opens that dialog
     * still sends "0".
     */
    private var hasDogCard: String = "0"
    /**
     * breed holds the display name that submitForm checks, while breedType is the value uploaded
     * under the "breed" key.
     */
    private var breed = ""
    private var breedType = ""
    private var disposition = ""
    /**
     * Set only from the crop result in onActivityResult; while it is empty, submitForm stops at
     * the first check.
     */
    private var avatarPath: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_add_dog_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns on keyboard handling and dark status-bar text, then fits the toolbar under the
        // status bar.
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        initClickListeners()
    }

    private fun initClickListeners() {
        // The avatar dialog sends position 0 to the camera flow and every other position to the
        // gallery flow; both flows end in cropImage.
        mBinding.avatarButton.click(500) {
            val dialog = StringListDialog(this, arrayListOf("拍照", "从手机相册选择"))
            dialog.showWithListener(object : StringListDialog.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    if (position == 0) {
                        requestCameraAndPick()
                    } else {
                        requestStorageAndPick()
                    }
                }
            })
        }
        mBinding.weightText.click(500) {
            // The request code sends this screen's result to the REQUEST_SELECT_BREED branch of
            // onActivityResult, which fills both breed and breedType.
            Router.of("select/breed").requestCode(REQUEST_SELECT_BREED).go(this)
        }
        mBinding.colorText.click(500) {
            val dialog = StringListDialog(this, genderOptions)
            dialog.showWithListener(object : StringListDialog.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    mBinding.setColor(genderOptions[position])
                    mBinding.colorText.setSubTextColor(resources.getColor(R.color.textPrimary))
                    // Example: tapping the second entry gives position 1, so gender becomes "2".
                    gender = if (position == 0) "1" else "2"
                }
            })
        }
        mBinding.birthDateText.click(500) {
            val dateCallback = SelectDateDialog(this)
            dateCallback.showDatePicker(object : SelectDateDialog.DateCallback {
                override fun onDateSelected(timeMillis: Long) {
                    // Stores the date as a yyyy-MM-dd string, and that exact text is what the form
                    // uploads.
                    birthday = DateFormatter.formatMillis("yyyy-MM-dd", timeMillis)
                    mBinding.setBirthDate(birthday)
                    mBinding.birthDateText.setSubTextColor(resources.getColor(R.color.textPrimary))
                }
            })
        }
        mBinding.breedText.click(500) {
            // The result comes back to the REQUEST_SELECT_DISPOSITION branch of onActivityResult.
            Router.of("select/dog/disposition").requestCode(REQUEST_SELECT_DISPOSITION).go(this)
        }
        mBinding.nameText.click(500) {
            val dialog = SelectAddressDialog(this)
            // The picker opens from the area code saved in AppPrefs.
            dialog.showAddressPicker(AppPrefs.getCurAreaCode(), 0,
                object : SelectAddressDialog.AddressCallback {
                    override fun onAddressSelected(id: Array<String>, cityName: String) {
                        // Only the first id in the returned array is kept, and it is uploaded as
                        // cityCode.
                        cityCode = id[0]
                        mBinding.setDogName(cityName)
                        mBinding.nameText.setSubTextColor(resources.getColor(R.color.textPrimary))
                    }
                })
        }
        mBinding.genderText.click(500) {
            val dialog = StringListDialog(this, yesNoOptions)
            dialog.showWithListener(object : StringListDialog.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    mBinding.setGender(yesNoOptions[position])
                    mBinding.genderText.setSubTextColor(resources.getColor(R.color.textPrimary))
                    // Unlike gender, this choice is coded as "1" or "0".
                    sterilized = if (position == 0) "1" else "0"
                }
            })
        }
        mBinding.ageText.click(500) {
            val dialog = StringListDialog(this, dogCardOptions)
            dialog.showWithListener(object : StringListDialog.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    mBinding.setAge(dogCardOptions[position])
                    mBinding.ageText.setSubTextColor(resources.getColor(R.color.textPrimary))
                    hasDogCard = if (position == 0) "1" else "0"
                }
            })
        }
        mBinding.addButton.click(500) {
            submitForm()
        }
    }

    /**
     * Asks for the camera runtime permission. When granted, the captured image path goes to
     * cropImage. When denied, the denial is logged, and a settings dialog appears only if the
     * permission is permanently denied; otherwise nothing more happens.
     */
    private fun requestCameraAndPick() {
        AndPermission.with(this)
            .runtime()
            .permission("android.permission.CAMERA")
            .rationale(PermissionRationale())
            .onGranted(object : Action<List<String>> {
                override fun onAction(data: List<String>) {
                    Album.camera(this@AddDogInfoActivity)
                        .image()
                        .onResult(object : com.yanzhenjie.album.Action<String> {
                            override fun onAction(it: String) {
                                cropImage(it)
                            }
                        })
                        .start()
                }
            })
            .onDenied(object : Action<List<String>> {
                override fun onAction(data: List<String>) {
                    XLog.d("onDenied")
                    // A plain denial ends here, and the user can tap the avatar again to be asked
                    // once more.
                    if (AndPermission.hasAlwaysDeniedPermission(this@AddDogInfoActivity, data)) {
                        val permissionSettingDialog = PermissionSettingDialog(this@AddDogInfoActivity)
                        permissionSettingDialog.showSettingDialog(data)
                    }
                }
            })
            .start()
    }

    /**
     * Crops the image to a 1:1 square no larger than 400 by 400 at quality 75 and writes it into
     * the temp dir. The result does not come back through a callback: it arrives in
     * onActivityResult under REQUEST_CODE_CROP_IMAGE.
     */
    private fun cropImage(result: String) {
        val originalImagePath = ViewHelper.getStorageDir(this).absolutePath
        Durban.with(this)
            .inputImagePaths(result)
            .outputDirectory(originalImagePath)
            .maxWidthHeight(400, 400)
            .aspectRatio(1f, 1f)
            .compressFormat(Durban.COMPRESS_JPEG)
            .compressQuality(75)
            .gesture(Durban.GESTURE_ALL)
            .requestCode(REQUEST_CODE_CROP_IMAGE)
            .start()
    }

    /**
     * Asks for the storage permission before opening the gallery; the denial handling is the same
     * as in requestCameraAndPick.
     */
    private fun requestStorageAndPick() {
        AndPermission.with(this)
            .runtime()
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .rationale(PermissionRationale())
            .onGranted(object : Action<List<String>> {
                override fun onAction(data: List<String>) {
                    Album.image(this@AddDogInfoActivity)
                        .singleChoice()
                        .columnCount(4)
                        .onResult(object : com.yanzhenjie.album.Action<ArrayList<AlbumFile>> {
                            override fun onAction(it: ArrayList<AlbumFile>) {
                                // Only the first returned file is cropped; any others are ignored.
                                cropImage(it[0].path)
                            }
                        })
                        .start()
                }
            })
            .onDenied(object : Action<List<String>> {
                override fun onAction(data: List<String>) {
                    XLog.d("onDenied")
                    if (AndPermission.hasAlwaysDeniedPermission(this@AddDogInfoActivity, data)) {
                        val permissionSettingDialog = PermissionSettingDialog(this@AddDogInfoActivity)
                        permissionSettingDialog.showSettingDialog(data)
                    }
                }
            })
            .start()
    }

    /**
     * Checks each required field in a fixed order and returns at the first missing one with its
     * own toast, so the user sees one message at a time. Only when every check passes does it
     * build and send the request.
     */
    private fun submitForm() {
        if (avatarPath.isEmpty()) {
            toast("请设置狗狗头像")
            return
        }

        // The nickname is read straight from the text field and trimmed, so a name of only spaces
        // counts as missing.
        if (mBinding.dogNameField.text.toString().trim().isEmpty()) {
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
        if (sterilized.isEmpty()) {
            toast("请设置狗狗是否绝育")
            return
        }

        // FORM type sends the data as multipart/form-data, so the file part and the text parts
        // travel in one body.
        val mb = MultipartBody.Builder().setType(MultipartBody.FORM)

        // The part uses a fixed file name and the image/jpeg type whatever local name the cropped
        // file has.
        mb.addFormDataPart("dogAvatar", "dog_avatar.jpeg", RequestBody.create(
            MediaType.parse("image/jpeg"),
            File(avatarPath)
        ))
        mb.addFormDataPart("nickname", mBinding.dogNameField.text.toString().trim())
        // The code type from the breed screen is sent, not the name shown to the user.
        mb.addFormDataPart("breed", breedType)
        mb.addFormDataPart("gender", gender)
        mb.addFormDataPart("birthday", birthday)
        mb.addFormDataPart("disposition", disposition)
        mb.addFormDataPart("isSterilization", sterilized)
        // dogId is always sent empty from this screen.
        mb.addFormDataPart("dogId", "")
        mb.addFormDataPart("cityCode", cityCode)
        mb.addFormDataPart("hasDogCard", hasDogCard)

        // Items pass to the subscriber only if MyFilter's predicate accepts them; anything it
        // rejects never reaches the success code below.
        val result = API.walkDog().userAddDog(mb.build()).filter(
            MyFilter.filter
        )

        // autoDispose ties the subscription to this activity, so a response that arrives after the
        // activity is gone is not delivered.
        result.autoDispose(this).subscribe(object : Consumer<Response> {
            override fun accept(t: Response) {
                // The event is posted before finish() so that subscribers elsewhere hear about the
                // new dog while this screen closes.
                EventBus.post(DogChangedEvent())
                this@AddDogInfoActivity.toast(t.message)
                finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results with null data are ignored, so every earlier choice stays
        // as it was.
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                when (requestCode) {
                    REQUEST_SELECT_DISPOSITION -> {
                        disposition = it.getStringExtra("disposition")!!
                        mBinding.setBreed(disposition)
                        mBinding.breedText.setSubTextColor(resources.getColor(R.color.textPrimary))
                    }
                    REQUEST_SELECT_BREED -> {
                        // Name and type come from the same result, so breed and breedType always
                        // change together.
                        breed = it.getStringExtra("dog_breed_name")!!
                        breedType = it.getStringExtra("dog_breed_type")!!
                        mBinding.setWeight(breed)
                        mBinding.weightText.setSubTextColor(resources.getColor(R.color.textPrimary))
                    }
                    REQUEST_CODE_CROP_IMAGE -> {
                        // The first path in the crop result becomes avatarPath, which submitForm
                        // later uploads as the dogAvatar part.
                        val path: ArrayList<String> = Durban.parseResult(it)
                        avatarPath = path[0]
                        val options = RequestOptions()
                            .circleCrop()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                        // Shows the cropped file in the avatar view so the user sees the image
                        // that will be uploaded.
                        Glide.with(this).load(avatarPath).apply(options)
                            .into(mBinding.avatarImage)
                    }
                }
            }
        }
    }

    /**
     * The three codes are distinct, so each result in onActivityResult reaches only its own
     * branch.
     */
    companion object {
        private const val REQUEST_SELECT_BREED = 187
        private const val REQUEST_SELECT_DISPOSITION = 190
        private const val REQUEST_CODE_CROP_IMAGE = 167
    }

}
