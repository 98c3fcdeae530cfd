package ezy.app.ui

import android.support.v7.app.AppCompatActivity

/**
 * Base activity of the app: an AppCompatActivity, hence also the LifecycleOwner that
 * `lifecycle(activity)` and `autoDispose(activity)` tie subscriptions to.
 */
open class ArchActivity : AppCompatActivity()
