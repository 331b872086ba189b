/*
 * Runs one of two MainNavFragment routines as a Runnable: action 0 runs the configuration-change
 * handler and any other value the tab scroll, both sharing the mutable retryCount holder.
 */
package unnamed

import com.hihonor.gamecenter.module.newmain.MainNavFragment
import kotlin.jvm.internal.Ref

class MainNavRunnable(
    val fragment: com.hihonor.gamecenter.module.newmain.MainNavFragment,
    val retryCount: Ref.IntRef,
    val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> MainNavFragment.handleConfigurationChanged(fragment, retryCount)
            else -> MainNavFragment.scrollTabAfterConfigChange(fragment, retryCount)
        }
    }
}
