/*
 * Reports an analytics event after a call to a method annotated with ValReportPoint. The AspectJ
 * advice hands the work to a coroutine on the IO dispatcher, so the annotated method is not held
 * up, and a mutex makes those reports run one at a time. Each report starts from the map
 * DefaultReportParamsManager returns for the annotation's eventId, merges in the annotation's
 * constantJson, and passes the result to HiAnalyticsManager. Failures are only logged.
 */
package com.hihonor.gamecenter.base_report.aop.aspect

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.HiAnalyticsManager
import com.hihonor.gamecenter.base_report.aop.annotation.ValReportPoint
import com.hihonor.gamecenter.base_report.utils.DefaultReportParamsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.annotation.After
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.reflect.MethodSignature

@Aspect
class ValReportAspect {
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private val mutex = Mutex()

    @After("@annotation(com.hihonor.gamecenter.base_report.aop.annotation.ValReportPoint)")
    fun reportPointAfter(joinPoint: JoinPoint) {
        scope.launch {
            // Leaving the block through return@launch or an exception still releases the lock.
            mutex.withLock {
                try {
                    val method = (joinPoint.signature as MethodSignature).method
                    if (method == null) {
                        GCLog.e("method == null")
                        return@launch
                    }
                    if (method.isAnnotationPresent(ValReportPoint::class.java)) {
                        val annotation = method.getAnnotation(ValReportPoint::class.java)
                        annotation?.let {
                            val params =
                                DefaultReportParamsManager.getEventMap(it.eventId)
                            // Example: constantJson {"from":"home"} adds from=home, replacing any
                            // entry already under that key.
                            if (!TextUtils.isEmpty(it.constantJson)) {
                                try {
                                    val type = object : TypeToken<LinkedHashMap<String, String>>() {}.type
                                    val constantParams: LinkedHashMap<String, String> =
                                        Gson().fromJson(
                                            it.constantJson,
                                            type
                                        )
                                    params.putAll(constantParams)
                                } catch (e: Exception) {
                                    GCLog.e(e.message)
                                }
                            }
                            HiAnalyticsManager.reportEvent(it.eventId, params)
                        }
                    } else {
                        GCLog.e("method == null")
                    }
                } catch (e: Exception) {
                    GCLog.e("ValReportAspect exception:" + e.message)
                }
            }
        }
    }
}
