/*
 * Wraps an activity's or fragment's permission launchers into one request-at-a-time flow that
 * reports GRANTED, DENY or FORBIDDEN. A request first checks the current grants and launches the
 * system dialog only if something is missing. The launcher callbacks then classify the result
 * using the rationale flag. isRequesting drops new requests until onStateResult clears it, and
 * onStateResult reads the stored state and callback. The first request registers a lazy ON_DESTROY
 * observer, which releases the context, the listeners and both launchers.
 */
package com.hihonor.mh.delegate.permission

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.hihonor.mh.delegate.unleak.DestroyLifecycle
import com.hihonor.mh.delegate.unleak.lifecycle
import com.hihonor.mh.delegate.unleak.unLeakLazy

class Permissions {

    /**
     * Both launchers are registered in the constructor, so an instance must be built while the
     * owner can still register.
     */
    private val multiple: ActivityResultLauncher<Array<String>>
    private val permission: ActivityResultLauncher<String>

    private var state: State? = null
    private var callback: ((Int) -> Unit)? = null

    /**
     * Kept for the single-permission result, which carries only a Boolean, so the rationale can be
     * looked up.
     */
    private var input: String = ""
    /**
     * Nulled on destroy; after that, every check returns false.
     */
    private var context: (() -> Context?)?

    private val destroy: Lazy<DestroyLifecycle>

    /**
     * While true, request calls do nothing; it is set by requesting and cleared in onStateResult.
     */
    @Volatile
    private var isRequesting = false


    private constructor(activity: ComponentActivity) {
        multiple = activity.getMultiplePermissions {
            onActivityResult(it)
        }
        permission = activity.getPermission {
            onActivityResult(it)
        }
        val action = this::onDestroy
        destroy = unLeakLazy {
            activity.lifecycle(Lifecycle.Event.ON_DESTROY, action)
        }
        this.context = { activity }
    }

    private constructor(fragment: Fragment) {
        multiple = fragment.getMultiplePermissions {
            onActivityResult(it)
        }
        permission = fragment.getPermission {
            onActivityResult(it)
        }
        val action = this::onDestroy
        destroy = unLeakLazy {
            // Resolved on the first request. The cleanup follows the fragment's lifecycle, not
            // its view's.
            fragment.lifecycle(Lifecycle.Event.ON_DESTROY, action)
        }
        // The fragment's context is null when the fragment is detached, and then checks return
        // false.
        this.context = { fragment.context }
    }

    /**
     * If all are granted the result is GRANTED. Otherwise any denied permission without a
     * rationale gives FORBIDDEN, else DENY. For example, {CAMERA=false, MIC=true} with a rationale
     * for CAMERA yields DENY, and an empty map also yields DENY.
     */
    private fun onActivityResult(result: Map<String, Boolean>) {
        if (isPermissionGranted(result)) {
            onStateResult(State.GRANTED)
        } else {
            for (entry in result.entries) {
                if (!entry.value && !isShowRationale(entry.key)) {
                    onStateResult(State.FORBIDDEN)
                    return
                }
            }
            onStateResult(State.DENY)
        }
    }

    private fun onActivityResult(result: Boolean) {
        if (result) {
            onStateResult(State.GRANTED)
        } else {
            // A rationale after denial means the user can be asked again (DENY); no rationale is
            // treated as permanent refusal (FORBIDDEN).
            if (isShowRationale(input)) {
                onStateResult(State.DENY)
            } else {
                onStateResult(State.FORBIDDEN)
            }
        }
    }

    fun request(input: String, state: State) {
        request(input, state, null)
    }

    fun request(input: String, callback: (Int) -> Unit) {
        request(input, null, callback)
    }

    private fun request(
        input: String, state: State?, callback: ((Int) -> Unit)?
    ) {
        // A call made while another request is pending returns without a result or callback.
        if (canRequest()) {
            requesting()
            this.state = state
            this.callback = callback
            // If already granted, the result is reported synchronously without a dialog, and
            // this.input keeps its old value.
            if (checkPermission(input)) {
                onStateResult(State.GRANTED)
            } else {
                this.input = input
                this.permission.launch(input)
            }
            // Runs even when the result was already delivered synchronously, so the observer is
            // registered on the first request either way.
            observerDestroy()
        }
    }

    // Reading the lazy value registers the destroy observer.
    private fun observerDestroy() {
        destroy.value
    }

    fun request(input: Array<String>, state: State) {
        request(input, state, null)
    }

    fun request(input: Array<String>, callback: (Int) -> Unit) {
        request(input, null, callback)
    }

    private fun request(
        input: Array<String>, state: State?, callback: ((Int) -> Unit)?
    ) {
        if (canRequest()) {
            requesting()
            var isGranted = true
            // Checks every entry instead of stopping at the first missing one.
            for (i in input) {
                if (!checkPermission(i)) {
                    isGranted = false
                }
            }
            this.state = state
            this.callback = callback
            if (isGranted) {
                onStateResult(State.GRANTED)
            } else {
                // The whole array is launched, including permissions already granted.
                this.multiple.launch(input)
            }
            observerDestroy()
        }
    }

    private fun canRequest(): Boolean {
        return !isRequesting
    }

    private fun checkPermission(permission: String): Boolean {
        val context = this.context
        if (context != null) {
            val context = context()
            if (context != null) {
                return checkPermission(context, permission)
            }
        }
        return false
    }

    private fun isShowRationale(permission: String): Boolean {
        val context = this.context
        if (context != null) {
            val context = context()
            if (context != null) {
                return showPermissionRationale(context, permission)
            }
        }
        return false
    }

    /**
     * Clears the busy flag first, then calls the State method matching the code and passes the
     * same code to the callback. Any code other than DENY or FORBIDDEN maps to onGranted.
     */
    private fun onStateResult(state: Int) {
        requestDone()
        this.state?.let {
            when (state) {
                State.DENY -> it.onDeny()
                State.FORBIDDEN -> it.onForbidden()
                else -> it.onGranted()
            }
        }
        this.callback?.invoke(state)
    }

    private fun requestDone() {
        this.isRequesting = false
    }

    private fun requesting() {
        this.isRequesting = true
    }

    /**
     * Runs on ON_DESTROY; after it, results reach no listener.
     */
    private fun onDestroy() {
        this.context = null
        this.state = null
        this.callback = null
        this.permission.unregister()
        this.multiple.unregister()
    }

    /**
     * Permission request state callback
     *
     */
    interface State {
        fun onGranted()

        fun onForbidden()

        fun onDeny()

        companion object {
            // Codes passed to the callback: 0 granted, 1 forbidden, -1 denied.
            const val GRANTED = 0
            const val FORBIDDEN = 1
            const val DENY = -1
        }
    }

    companion object {

        @JvmStatic
        fun permission(activity: ComponentActivity): Permissions {
            return Permissions(activity)
        }

        @JvmStatic
        fun permission(fragment: Fragment): Permissions {
            return Permissions(fragment)
        }

        @JvmStatic
        fun isTargetSdkVersion(context: Context?, targetVersion: Int): Boolean {
            // True when the app's declared target SDK is at least targetVersion; a null context
            // gives false.
            return context != null && context.applicationInfo.targetSdkVersion >= targetVersion
        }
    }
}
