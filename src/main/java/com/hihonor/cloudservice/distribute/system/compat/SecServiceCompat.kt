/*
 * Reaches a system security service over Binder and turns its list of flagged apps into
 * MaliInfoBeanWrapper objects. getAllMaliciousApps gets the binder through getCompatSecBinder,
 * registers a death recipient, and sends one transaction through call. It then reads four fields
 * by name from each returned element. The class names and the interface descriptor all embed
 * CommonUtils.getCompatFlag(), so they change together. Failures along this path are logged and
 * end in an empty list or null rather than an exception to the caller.
 */
package com.hihonor.cloudservice.distribute.system.compat

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import androidx.annotation.RequiresPermission
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog
import unnamed.LogRegistryHelper

object SecServiceCompat {

    private const val TAG = "SecServiceCompat"

    private const val GET_SERVICE_METHOD_NAME = "getService"

    private const val QUERY_MALI_APP_INFO_METHOD = "getAllMaliciousApps"

    private const val QUERY_MALI_APP_INFO_KEY = "data"

    /**
     * Written as the interface token in call; the receiving service checks it, so it must match
     * the descriptor the service declares.
     */
    private val DESCRIPTOR = "com.${CommonUtils.getCompatFlag()}.securitycenter.IHwSecService"

    private val SEC_SERVICE_CLASS =
        "com.${CommonUtils.getCompatFlag()}.securitycenter.mainservice.HwSecService"

    private val SERVICE_MANAGER =
        "com.${CommonUtils.getCompatFlag()}.android.os.ServiceManagerEx"

    /**
     * Calls the method named by GET_SERVICE_METHOD_NAME on the class named by SERVICE_MANAGER,
     * passing SEC_SERVICE_CLASS as its one String argument. A null result fails the cast to
     * IBinder, so this either returns a binder or throws, and a throw is logged here and rethrown
     * for getAllMaliciousApps to catch.
     */
    private fun getCompatSecBinder(): IBinder? {
        SystemCompatLog.i(TAG, "secService :$SEC_SERVICE_CLASS")
        SystemCompatLog.i(TAG, "serviceManager cls :$SERVICE_MANAGER")
        try {
            return GET_SERVICE_METHOD_NAME.invoke(
                SERVICE_MANAGER.getClazz(),
                arrayOf(String::class.java),
                SEC_SERVICE_CLASS
            ) as IBinder
        } catch (e: Throwable) {
            LogRegistryHelper.logThrowableCompat("error with getCompatSecBinder ", e, SystemCompatLog, TAG)
            throw e
        }
    }

    @Throws(RemoteException::class)
    fun call(mRemote: IBinder, ability: String?, bundle: Bundle?): Bundle? {
        SystemCompatLog.i(TAG, "call start")
        var reply: Bundle? = null
        val data = Parcel.obtain()
        val resultData = Parcel.obtain()

        try {
            data.writeInterfaceToken(DESCRIPTOR)
            data.writeString(ability)
            if (bundle != null) {
                data.writeInt(1)
                bundle.writeToParcel(data, 0)
            } else {
                data.writeInt(0)
            }
            // Flags 0 makes this a blocking two-way call, so the caller waits until the remote
            // service replies.
            val status = mRemote.transact(IBinder.FIRST_CALL_TRANSACTION, data, resultData, 0)
            SystemCompatLog.i(TAG, "status $status")
            if (!status) {
                SystemCompatLog.i(TAG, "call remote failure")
                return null
            }
            // Rethrows an exception reported by the service; the catch below turns it into a null
            // result.
            resultData.readException()
            val reg = resultData.readInt()
            if (reg != 0) {
                SystemCompatLog.i(TAG, "reply read $reg")
                reply = Bundle.CREATOR.createFromParcel(resultData)
            }

        } catch (e: Throwable) {
            SystemCompatLog.i(TAG, "call error $e")
        } finally {
            // Both parcels go back to the pool on every path, including the early return after a
            // failed transact.
            resultData.recycle()
            data.recycle()
        }

        return reply
    }

    @RequiresPermission(allOf = ["com.hihonor.systemmanager.permission.ACCESS_INTERFACE"])
    fun getAllMaliciousApps(): List<MaliInfoBeanWrapper> {
        try {
            val binder = getCompatSecBinder()
            if (binder == null) {
                SystemCompatLog.i(TAG, "binder is null")
                return emptyList()
            } else {
                // Registered before the call and unlinked after it, so a death of the service
                // process during the call is logged.
                val recipient = ClientDeathRecipient(binder)
                binder.linkToDeath(recipient, 0)
                val resultBundle = try {
                    call(binder, QUERY_MALI_APP_INFO_METHOD, null)
                } finally {
                    binder.unlinkToDeath(recipient, 0)
                }
                // A null bundle or a missing key gives an empty list, while a value that is not an
                // ArrayList throws and ends in the outer catch.
                val parcelableData: List<Any> = if (resultBundle?.get(
                        QUERY_MALI_APP_INFO_KEY
                    ) != null
                ) {
                    SystemCompatLog.i(TAG, "resultBundle get not null")
                    resultBundle.get(QUERY_MALI_APP_INFO_KEY) as ArrayList<Any>
                } else {
                    SystemCompatLog.i(TAG, "resultBundle get null")
                    emptyList()
                }
                SystemCompatLog.i(TAG, "parcelableData=${parcelableData.size}")
                val maliInfoData = ArrayList<MaliInfoBeanWrapper>()
                parcelableData.forEach {
                    val maliInfoBeanWrapper = MaliInfoBeanWrapper()
                    // Fields are read by name from each element's own runtime class, so elements
                    // of any class work as long as they carry these four fields.
                    val clazz: Class<Any> = it.javaClass
                    with(maliInfoBeanWrapper) {
                        appId = "appId".getStringField(it, clazz)
                        reportSource = "reportSource".getStringField(it, clazz)
                        riskLevel = "riskLevel".getIntField(it, clazz)
                        category = "category".getIntField(it, clazz)
                    }
                    maliInfoData.add(maliInfoBeanWrapper)
                }
                SystemCompatLog.i(TAG, "parcelableData=$maliInfoData")

                return maliInfoData
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logThrowableCompat("getAllMaliciousApps error, ", e, SystemCompatLog, TAG)
        }
        return emptyList()
    }

    /**
     * Only logs the death; a transact that is still running then fails, and call returns null.
     */
    private class ClientDeathRecipient(val service: IBinder) : IBinder.DeathRecipient {
        override fun binderDied() {
            SystemCompatLog.i(TAG, "on binder died, $service")
        }
    }
}
