/*
 * Takes an Intent from the request bundle and starts it from the activity passed to
 * VisibleChecker's runWhenVisible callback, after removing URI grant flags. Intents that name or
 * resolve to the game's own package are dropped. The response is returned straight away, so
 * success only means the Intent was parsed. The launch happens later in the callback, and its
 * failures are only logged.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.handler

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.Request2
import com.hihonor.gamecenter.gamesdk.common.framework.Response2
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.data.MessageStringBean
import com.hihonor.gamecenter.gamesdk.common.framework.utils.MessageFactory
import com.hihonor.gamecenter.gamesdk.sdk.proxy.VisibleChecker
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

/**
 * 通过[Intent]启动游戏外的页面。
 */
class IntentStartActivityHandler : RequestHandler{
    private  val tag="IntentStartActivityHandler"
    override fun handle(request: Request2): Response2 {
        // The class loader has to be set before getParcelable so the bundle can unmarshal the
        // stored object.
        request.message.bundle.classLoader=MessageFactory.javaClass.classLoader
        val bean = request.message.bundle.getParcelable<Parcelable>("msg_body_data")
        val intent = bean as? Intent
        if (intent == null) {
            return Response2(
                request,
                ApiException.generateApiException(ApiException.SERVICE_ERROR_PARSE_MESSAGE_BODY),
                MessageStringBean("Failed intent start activity ")
            )
        } else {
            GcpLogger.logDebug(tag,"startActivity bean ="+intent)
            VisibleChecker.instance.runWhenVisible { activity ->
                try {
                    if (targetsOwnPackage(activity, intent)) {
                        GcpLogger.logDebug(tag, "startActivity refused, target is inside the game")
                        return@runWhenVisible
                    }
                    // Clearing the read, write, persistable and prefix grant flags means the
                    // launched activity gets no URI access through this Intent. All other flags
                    // are kept.
                    intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                    activity.startActivity(intent)
                } catch (error: Throwable) {
                    GcpLogger.logDebug(tag,"startActivity Exception  ${error.message}")
                }
            }
            return Response2(
                request,
                ApiException.SUCCESS_RESULT,
                MessageStringBean("Success intent start activity")
            )
        }
    }

    /**
     * Checks the explicit component and package, then the selector's component and package, then
     * the activity the package manager resolves. Returns false when nothing resolves.
     */
    private fun targetsOwnPackage(activity: Activity, intent: Intent): Boolean {
        val own = activity.packageName
        if (intent.component?.packageName == own || intent.`package` == own) return true
        if (intent.selector?.component?.packageName == own || intent.selector?.`package` == own) return true
        val resolved = intent.resolveActivity(activity.packageManager) ?: return false
        return resolved.packageName == own
    }
}
