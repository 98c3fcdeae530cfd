/*
 * Shows the user's profile and lets them edit it. The profile is loaded from the user API into the
 * binding's info, and every edit ends by loading it again. Rows open pickers (gender, birthday,
 * city, photo source) or routed screens started with request codes, and onActivityResult reloads
 * when those screens return OK. For the avatar, the photo comes from the camera or the album after
 * a runtime permission check. Durban then crops it to a square JPEG under request code 167, and
 * the cropped file is uploaded as multipart. All subscriptions are bound to this activity's
 * lifecycle.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.LocalSettings
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.dog.dialog.TopBottomDialog
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.module.mine.dialog.SelectAddressDialog
import com.obnotra.youchong.common.module.mine.dialog.SelectGenderDialog
import com.obnotra.youchong.common.module.mine.dialog.SelectYMDDialog
import com.obnotra.youchong.common.module.mine.event.AliBindSuccessEvent
import com.obnotra.youchong.common.util.AliPayBindUtil
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.DefaultPermissionSetting
import com.obnotra.youchong.common.widget.DefaultRationale
import com.obnotra.youchong.databinding.ActivityUserInfoBinding
import com.elvishew.xlog.XLog
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.yanzhenjie.album.Album
import com.yanzhenjie.durban.Durban
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import ezy.app.net.API
import ezy.app.rx.RxBus
import ezy.app.rx.lifecycle
import ezy.assist.util.DateTime
import ezy.handy.extension.click
import ezy.handy.extension.put
import ezy.handy.extension.toast
import ezy.router.Router
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserInfoActivity : BaseBindingActivity<ActivityUserInfoBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    /**
     * Lazy so that ImmersionBar.with(this) first runs inside onCreate, after super.onCreate, when
     * the activity is ready.
     */
    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar.keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        getData()
        initListener()
    }

    private fun initListener() {
        // A successful Alipay bind announced on RxBus reloads the profile, so the Alipay row
        // updates without a request code.
        RxBus.of(AliBindSuccessEvent::class.java)
            .lifecycle(this)
            .subscribe { getData() }

        //修改头像
        mBinding.btnAvatar.click {
            TopBottomDialog(this, arrayListOf("拍照", "从手机相册选择")).show {
                // Index 0 is the first listed option (camera); any other index opens the album.
                if (it == 0) takePhoto() else selectPhoto()
            }
        }

        mBinding.btnNickname.click {
            Router.of("edit/nickname")
                .requestCode(177)
                .go(this)
        }
        mBinding.btnBindMobile.click {
            mBinding.info?.apply {
                // A null mobile means no phone is bound. Code 179 opens the bind screen; otherwise
                // code 186 opens the change screen with the current number. Both codes trigger a
                // reload in onActivityResult.
                if (mobile == null) {
                    //去绑定手机
                    Router.of("user/binding/mobile")
                        .requestCode(179)
                        .go(this@UserInfoActivity)
                } else {
                    //修改手机
                    Router.of("user/change/mobile")
                        .extras { put("mobile", mobile) }
                        .requestCode(186)
                        .go(this@UserInfoActivity)
                }
            }
        }
        mBinding.btnBindAlipay.click {
            mBinding.info?.apply {
                // This route has no request code, so coming back from it does not reload through
                // onActivityResult.
                if (this.alipay == null) {
                    //绑定支付宝
                    bindingAlipay()
                } else {
                    //修改支付宝
                    Router.of("user/alipay")
                        .extras {
                            // The receiving screen must read these exact extra keys.
                            put("apilay_name", alipay)
                                .put("apilay_address", address)
                                .put("apilay_phone", mobile)
                        }
                        .go(this@UserInfoActivity)
                }
            }
        }

        mBinding.apply {
            //性别
            btnGender.click {
                SelectGenderDialog(
                    this@UserInfoActivity
                ) {
                    // Maps the picked label to the code sent to the server: the first label gives
                    // "1", the second gives "2", anything else gives "0".
                    when (it) {
                        "男" -> {
                            editSex("1")
                        }
                        "女" -> {
                            editSex("2")
                        }
                        else -> {
                            editSex("0")
                        }
                    }
                }.show()
            }
            btnBirthday.click {
                SelectYMDDialog(this@UserInfoActivity).show {
                    // The picked value is formatted with the year-month-day pattern before it is
                    // sent.
                    val ymd = DateTime.format("yyyy-MM-dd", it)
                    editBirthday(ymd)
                }
            }
            btnCity.click {
                // Preselects from LocalSettings.curAreaCode. The callback's krr must hold at least
                // three entries, used in order as province, city and area.
                SelectAddressDialog(this@UserInfoActivity).showPCD(LocalSettings.curAreaCode, 1) { krr,vrr->
                    editCity(krr[0],krr[1],krr[2])
                }
            }
            btnAttest.click {
                mBinding.info?.apply {
                    // Users who are already authenticated get no action. Code 185 reloads the
                    // profile when the screen returns.
                    if (!isAuthDoger){
                        Router.of("become/walkdog/person")
                            .requestCode(185)
                            .go(this@UserInfoActivity)
                    }
                }
            }

        }

    }


    private fun bindingAlipay() {
        AliPayBindUtil.aliAuth(this, "")
    }

    /**
     * The camera opens only once CAMERA is granted. The settings prompt appears only when the
     * denial is permanent; a plain denial just logs.
     */
    fun takePhoto() {
        AndPermission.with(this)
            .runtime()
            .permission(Permission.CAMERA)
            .rationale(DefaultRationale())
            .onGranted { permissions ->
                Album.camera(this)
                    .image()
                    .onResult { path -> compress(path) }
                    .start()
            }
            .onDenied { permissions ->
                // open setting
                XLog.d("onDenied")
                if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                    DefaultPermissionSetting(this).showSetting(permissions)
                }
            }
            .start()
    }

    fun compress(path: String) {
        // The crop result does not come back through a callback. It arrives in onActivityResult
        // under request code 167, which must match the case there.
        Durban.with(this)
            .inputImagePaths(path)
            .outputDirectory(Utils.getTempDir(this).absolutePath)
            .maxWidthHeight(400, 400) // max output width and height in pixels
            .aspectRatio(1f, 1f)// output aspect ratio between width and height
            .compressFormat(Durban.COMPRESS_JPEG) // Durban.COMPRESS_JPEG or Durban.COMPRESS_PNG
            .compressQuality(75) // Durban.COMPRESS_JPEG only. value 0~100
            .gesture(Durban.GESTURE_ALL)
            .requestCode(167)
            .start()
    }

    /**
     * Single choice means result[0] is the only selected image.
     */
    fun selectPhoto() {
        AndPermission.with(this)
            .runtime()
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .rationale(DefaultRationale())
            .onGranted { permissions ->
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
                if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                    DefaultPermissionSetting(this).showSetting(permissions)
                }
            }
            .start()
    }

    private fun getData() {
        // Setting info rebinds the layout. The click handlers read the same info and do nothing
        // while it is still null.
        API.user().info()
            .filter(MyFilter.filter)
            .lifecycle(this)
            .subscribe {
                mBinding.info = it.data
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code, so nothing reloads.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            167 -> {
                // Here we have compressed the images in the path in Durban.parseResult
                data?.let {
                    // Only one input path was given to Durban, so the first parsed path is the
                    // cropped avatar.
                    val route = Durban.parseResult(it)[0]
                    editAvatar(route)
                }
            }
            // These are the request codes of the routed nickname, mobile-bind, authentication and
            // mobile-change screens started above.
            177, 179, 185, 186 -> {
                getData()
            }
        }
    }

    private fun editAvatar(path: String) {
        //Multipart
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Sends the cropped file as form field "avatar" with a fixed file name and the JPEG media
        // type, matching Durban's JPEG output.
        multipartBuilder.addFormDataPart(
            "avatar",
            "avatar.jpeg",
            RequestBody.create(MediaType.parse("image/jpeg"), File(path))
        )
        API.user().userEditAvatar(
            multipartBuilder.build()
        ).filter(MyFilter.filter)
            .lifecycle(this)
            .subscribe {
                // On success the server message is shown, then the profile reloads so the view
                // shows the stored avatar.
                toast(it.message!!)
                getData()
            }
    }

    fun editSex(sex: String) {
        // Sends the code chosen in the gender dialog, then shows the message and reloads.
        API.user().userEditSex(sex)
            .filter(MyFilter.filter)
            .lifecycle(this)
            .subscribe {
                toast(it.message!!)
                getData()
            }
    }

    fun editBirthday(birthday: String) {
        // Same pattern as the other edits: call the API, show the server message, reload.
        API.user().userEditBirthday(birthday)
            .filter(MyFilter.filter)
            .lifecycle(this)
            .subscribe {
                toast(it.message!!)
                getData()
            }
    }

    fun editCity(province: String,city: String,area: String){
        // The three values come from the address dialog in province, city, area order.
        API.user().userEditCity(province,city,area)
            .filter(MyFilter.filter)
            .lifecycle(this)
            .subscribe {
                toast(it.message!!)
                getData()
            }
    }
}
