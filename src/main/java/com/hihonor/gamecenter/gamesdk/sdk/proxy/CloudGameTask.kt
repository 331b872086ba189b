/*
 * Wraps one of two deferred actions on a cloud game activity as a Runnable: delivering a result
 * bean, or restoring state from a reference holder. The public constructor that is called fixes
 * the type tag that run() switches on.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.CloudGameResultBean
import kotlin.jvm.internal.Ref

/**
 * Runnable that dispatches to the cloud game activity depending on [type].
 */
class CloudGameTask private constructor(
    private val type: Int,
    private val activity: CloudGameActivity,
    private val obj: Any?
) : Runnable {

    constructor(
        activity: CloudGameActivity,
        data: Ref.ObjectRef<*>
    ) : this(TYPE_RESTORE_CLOUDGAME_STATE, activity, data)

    constructor(
        data: CloudGameResultBean,
        activity: CloudGameActivity
    ) : this(TYPE_RESULT, activity, data)

    override fun run() {
        // Any type other than TYPE_RESULT takes the restore branch. Each cast matches what the
        // matching constructor stored in obj.
        when (type) {
            TYPE_RESULT -> {
                CloudGameRequestData.handle(obj as CloudGameResultBean, activity)
            }

            else -> {
                CloudGameActivity.restoreState(activity, obj as Ref.ObjectRef<CloudGameBean?>)
            }
        }
    }

    companion object {
        const val TYPE_RESULT: Int = 0
        const val TYPE_RESTORE_CLOUDGAME_STATE: Int = 1
    }
}
