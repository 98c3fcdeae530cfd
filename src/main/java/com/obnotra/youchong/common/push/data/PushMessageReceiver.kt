/*
 * Receives push events from the JPush SDK and logs each one, but only two callbacks do more.
 * Tapping a notification parses its extras JSON into a MessageBean and routes to that bean's url.
 * Registration stores the registration id with AppPrefs.setPushCid. The tag, alias, check-tag and
 * mobile-number result callbacks only pass through to the base class. Several callbacks apply !!
 * to their nullable argument, so a null there throws NullPointerException while the log string is
 * built.
 */
package com.obnotra.youchong.common.push.data

import android.content.Context
import android.content.Intent
import android.util.Log
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.obnotra.youchong.common.AppPrefs
import com.google.gson.Gson
import ezy.router.Router

class PushMessageReceiver : JPushMessageReceiver() {

    companion object {
        private const val TAG = "PushMessageReceiver"
    }
    override fun onMessage(context: Context?, message: CustomMessage?) {
        Log.e(TAG, "[onMessage] ${message!!}")
    }


    //当用户点击消息时需要实现的工作
    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        // The !! runs before the try block, so a null message throws here and is not caught by the
        // handler below.
        Log.e(TAG, "[onNotifyMessageOpened] ${message!!}")
        try {
            // Gson returns null for null extras, which the check below handles. Malformed JSON
            // throws and is only logged by the catch.
            val messageBean = Gson().fromJson(message.notificationExtras, MessageBean::class.java)
            if (messageBean != null) {
                // A receiver's context is not an Activity, and starting an activity from a
                // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                Router.of(messageBean.url).flags(Intent.FLAG_ACTIVITY_NEW_TASK).go(context!!)
            }
        } catch (e: Throwable) {
            Log.e(TAG, e.message.toString())
        }
    }

    override fun onMultiActionClicked(context: Context, intent: Intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮")
        // Reads the action extra from the intent's extras bundle. It yields null when that key is
        // absent, but a missing bundle throws through !!.
        val nActionExtra = intent.extras!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null")
            return
        }
        // Each of the three known values, like an unknown one, only writes a log line.
        if (nActionExtra == "my_extra1") {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一")
        } else if (nActionExtra == "my_extra2") {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二")
        } else if (nActionExtra == "my_extra3") {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三")
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义")
        }
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        Log.e(TAG, "[onNotifyMessageArrived] ${message!!}")
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage?) {
        Log.e(TAG, "[onNotifyMessageDismiss] ${message!!}")
    }

    override fun onRegister(context: Context?, registrationId: String?) {
        Log.e(TAG, "[onRegister] ${registrationId!!}")
        // The !! above guarantees that a non-null id is what gets stored.
        AppPrefs.setPushCid(registrationId)
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        Log.e(TAG, "[onConnected] $isConnected")
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        Log.e(TAG, "[onCommandResult] ${cmdMessage!!}")
    }

    /**
     * These four overrides add nothing and only delegate to the JPush base class.
     */
    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }
}
