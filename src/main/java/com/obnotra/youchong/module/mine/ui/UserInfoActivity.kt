/*
 * Shows and edits the user's profile. It fetches the account info, binds it to the layout, and
 * lets each row open a dialog, a routed screen or an upload that changes one field. Every
 * successful edit ends in loadUserInfo, whether it comes from a server call made here, a result
 * returning to onActivityResult, or a UserInfoChangedEvent on the bus. That makes the bound
 * accountInfo the one source the screen shows and the value each row checks for null. The avatar
 * change runs permission, picker, crop, then multipart upload, with the crop result coming back
 * under request code 167.
 */
package com.obnotra.youchong.module.mine.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.AppPrefs
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.Response
import com.obnotra.youchong.common.util.AccountBinder
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.PermissionRationale
import com.obnotra.youchong.common.widget.PermissionSettingDialog
import com.obnotra.youchong.databinding.UserProfileBinding
import com.obnotra.youchong.module.dog.dialog.StringListDialog
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.module.mine.dialog.SelectAddressDialog
import com.obnotra.youchong.module.mine.dialog.SelectDateDialog
import com.obnotra.youchong.module.mine.dialog.SelectGenderDialog
import com.obnotra.youchong.module.mine.support.UserInfoChangedEvent
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.evdavo.hive.common.net.MyFilter
import com.yanzhenjie.album.Action
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.durban.Durban
import com.yanzhenjie.permission.AndPermission
import ezy.app.net.API
import ezy.app.rx.EventBus
import ezy.app.rx.autoDispose
import ezy.assist.util.DateFormatter
import ezy.handy.extension.click
import ezy.handy.extension.put
import ezy.handy.extension.toast
import ezy.router.Router
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserInfoActivity : BaseBindingActivity<UserProfileBinding>() {

    /**
     * Lazy, so ImmersionBar.with is bound to this activity once, on first use in onCreate.
     */
    private val mImmersionBar by lazy { ImmersionBar.with(this) }

    override fun getLayoutId() = R.layout.activity_user_info


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.titleBar)

        // Fetches the account once at creation; later refreshes come only from edits, activity
        // results and bus events.
        loadUserInfo()

        initClickListeners()

    }

    private fun initClickListeners() {
        // A UserInfoChangedEvent posted anywhere triggers a refetch; autoDispose ties the
        // subscription to this activity.
        EventBus.eventsOf(UserInfoChangedEvent::class.java)
            .autoDispose(this)
            .subscribe {
                loadUserInfo()
            }

        //修改头像
        mBinding.avatarRow.click {
            // Position 0 takes the camera path and any other position takes the album path; both
            // end in cropAvatar.
            StringListDialog(this, listOf("拍照", "从手机相册选择"))
                .showWithListener(object : StringListDialog.ItemSelectListener {
                    override fun onItemSelected(position: Int) {
                        if (position == 0) {
                            (this@UserInfoActivity).openCamera()
                        } else {
                            (this@UserInfoActivity).openAlbum()
                        }
                    }
                })
        }

        //修改昵称
        mBinding.nicknameView.click {
            // When this screen returns RESULT_OK with code 177, onActivityResult only refetches.
            Router.of("edit/nickname").requestCode(177).go(this)
        }

        //修改手机号
        mBinding.mobileView.click {
            // Until the first loadUserInfo result arrives, accountInfo is null and a tap does
            // nothing; the same holds for the Alipay and walk-dog rows.
            val info = mBinding.accountInfo
            if (info != null) {
                // With no mobile on record the bind screen opens (code 179); otherwise the current
                // number is passed to the change screen (code 186). Both only refetch when they
                // return RESULT_OK.
                if (info.mobile == null) Router.of("user/binding/mobile").requestCode(179).go(this)
                else Router.of("user/change/mobile").extras {
                    put("mobile", info.mobile)
                }.requestCode(186).go(this)
            }
        }

        //管理支付宝账号
        mBinding.alipayView.click {
            val info = mBinding.accountInfo
            if (info != null) {
                if (info.alipay == null) {
                    openPage()
                } else {
                    // No request code is given here, so the return from this page never reaches
                    // onActivityResult and does not refresh the screen.
                    Router.of("user/alipay").extras {
                        put("apilay_name", info.alipay)
                            .put("apilay_address", info.address)
                            .put("apilay_phone", info.mobile)
                    }.go(this)
                }
            }
        }
        //修改性别
        mBinding.genderView.click {
            SelectGenderDialog(this, object : SelectGenderDialog.OnConfirmListener {
                override fun onConfirm(data: String) {
                    // Maps the dialog's label to the value sent to the server: "男" to "1", "女" to
                    // "2", anything else to "0".
                    when (data) {
                        "男" -> updateSex("1")
                        "女" -> updateSex("2")
                        else -> updateSex("0")
                    }
                }
            }).show()
        }

        //修改出生年月
        mBinding.birthdayView.click {
            SelectDateDialog(this).showDatePicker(object : SelectDateDialog.DateCallback {
                override fun onDateSelected(timeMillis: Long) {
                    // The picked millis are turned into zero-padded year-month-day text, which is
                    // the form updateBirthday sends.
                    val string = DateFormatter.formatMillis(
                            "yyyy-MM-dd",
                            timeMillis
                    )
                    updateBirthday(string)
                }
            })
        }

        //区域 修改
        mBinding.addressView.click {
            // The picker opens at the stored current area code; the 1 is passed through as is.
            SelectAddressDialog(this).showAddressPicker(AppPrefs.getCurAreaCode(),1,object :SelectAddressDialog.AddressCallback{
                override fun onAddressSelected(
                    splitAreaCode: Array<out String>,
                    curAddress: String
                ) {
                    // Needs at least three codes, in the order province, city, area; a shorter
                    // array throws ArrayIndexOutOfBoundsException here.
                    val provinceId = splitAreaCode[0]
                    val cityId = splitAreaCode[1]
                    val areaId = splitAreaCode[2]
                    updateCity(provinceId,cityId,areaId)
                }

            })
        }
        //我要遛狗
        mBinding.dogerBadge.click {
            val info = mBinding.accountInfo
            if (info != null) {
                // Only users who are not already authenticated are routed on; code 185 refetches
                // on return.
                if (!info.isAuthDoger) Router.of("become/walkdog/person").requestCode(185).go(this)
            }

        }
    }

    private fun openPage() {
        AccountBinder.authAlipay(this,"")
    }

    private fun openCamera() {
        // The camera opens only after the CAMERA permission is granted, and its result string goes
        // straight to cropAvatar.
        AndPermission.with(this)
            .runtime()
            .permission(Manifest.permission.CAMERA)
            .rationale(PermissionRationale())
            .onGranted { permissions ->
                Album.camera(this@UserInfoActivity)
                    .image()
                    .onResult(Action<String> { result ->
                        cropAvatar(result)
                    }).start()
            }
            .onDenied { permissions ->
                XLog.d("onDenied")
                // The settings dialog appears only for a permission that is always denied; after a
                // plain denial the user stays on this screen.
                if (AndPermission.hasAlwaysDeniedPermission(
                        this@UserInfoActivity,
                        permissions
                    )
                ) {
                    PermissionSettingDialog(this@UserInfoActivity).showSettingDialog(
                        permissions
                    )
                }
            }
            .start()
    }

    private fun cropAvatar(avatarUri: String) {
        // The cropped image is written to the app's temp directory. The 167 in this chain is the
        // code onActivityResult treats as a cropped avatar.
        val avatarPath = ViewHelper.getStorageDir(this).absolutePath
        Durban.with(this)
            .inputImagePaths(*arrayOf<String>(avatarUri))
            .outputDirectory(avatarPath)
            .maxWidthHeight(400, 400)
            .aspectRatio(1.0F, 1.0F)
            .compressFormat(Durban.COMPRESS_JPEG)
            .compressQuality(75)
            .gesture(Durban.GESTURE_ALL)
            .requestCode(167)
            .start()
    }

    private fun openAlbum() {
        // The album opens only after storage permission is granted.
        AndPermission.with(this)
            .runtime()
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .rationale(PermissionRationale())
            .onGranted { permissions ->
                Album.image(this@UserInfoActivity)
                    .singleChoice()
                    .columnCount(4)
                    .onResult(Action<ArrayList<AlbumFile>> { result ->
                        val ablum = result[0]
                        // Only the first picked file is cropped; an empty result list would throw
                        // at result[0].
                        cropAvatar(ablum.path)
                    }).start()

            }
            .onDenied { permissions ->
                XLog.d("onDenied")
                if (AndPermission.hasAlwaysDeniedPermission(
                        this@UserInfoActivity,
                        permissions
                    )
                ) {
                    PermissionSettingDialog(this@UserInfoActivity).showSettingDialog(
                        permissions
                    )
                }
            }
            .start()
    }

    /**
     * Each result replaces accountInfo as a whole, so every bound field rebinds. When refreshes
     * overlap, the one that arrives last wins.
     */
    private fun loadUserInfo() {
        API.user()
            .info()
            .filter(MyFilter.filter)
            .autoDispose(this)
            .subscribe { result ->
                ///将用户数据绑定到视图
                mBinding.accountInfo = result.data
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel or any other non-OK result is dropped before the code is checked, so nothing is
        // uploaded or refreshed.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            167 -> {
                //修改头像
                if (data != null) {
                    // Only the first path parsed from the crop result is uploaded; a null intent
                    // skips the upload.
                    val path = Durban.parseResult(data)[0]
                    uploadAvatar(path)
                }
            }
            // Codes 177, 179, 185 and 186 all just refetch; codes not listed are ignored.
            177 -> {
                loadUserInfo()
            }
            179 -> {
                //修改手机号码
                loadUserInfo()
            }

            185 -> {
                loadUserInfo()
            }
            186 -> {
                loadUserInfo()
            }
        }

    }

    private fun uploadAvatar(path: String) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).run {
            val file = File(path)
            // The file is always sent as image/jpeg in the form field "avatar", under the fixed
            // name avatar.jpeg.
            val imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file)
            addFormDataPart("avatar", "avatar.jpeg", imageBody)
            build()
        }
        API.user()
            .run {
                // Inside run the call resolves on the API object's receiver and takes a
                // MultipartBody, so it does not recurse into this String method.
                userEditAvatar(body)
            }
            .filter(MyFilter.filter)
            .autoDispose(this)
            .subscribe { body: Response ->
                toast(body.message)
                //刷新用户信息
                loadUserInfo()
            }

    }


    private fun updateSex(sex: String) {
        API.user()
            .userEditSex(sex)
            .filter(MyFilter.filter)
            .autoDispose(this)
            .subscribe { rsp: Response ->
                toast(rsp.message)
                // The toast shows the server's message, and the refetch then displays the stored
                // sex instead of the local choice.
                loadUserInfo()
            }
    }


    private fun updateBirthday(birthday: String) {
        API.user()
            .userEditBirthday(birthday)
            .filter(MyFilter.filter)
            .autoDispose(this)
            .subscribe { rsp: Response ->
                toast(rsp.message)
                // As with sex, the refetch shows the birthday as the server now holds it.
                loadUserInfo()
            }
    }

    private fun updateCity(province: String, city: String, area: String) {
        API.user()
            .userEditCity(province,city,area)
            .filter(MyFilter.filter)
            .autoDispose(this)
            .subscribe { rsp: Response ->
                toast(rsp.message)
                // After the server accepts the three codes, the refetch updates the displayed area
                // from the server's data.
                loadUserInfo()
            }
    }
}
