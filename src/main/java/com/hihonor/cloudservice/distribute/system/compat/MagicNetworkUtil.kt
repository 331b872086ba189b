/*
 * Reads the network policy bits for a uid and, when Wi-Fi is restricted, sends a request naming
 * this app's package to the system network assistant service over a raw Binder transaction.
 * CommonUtils.isGreaterThanOrEqualToOS6() picks the path for both steps. Newer systems use the
 * vendor network manager API and a fixed service name. Older systems use reflection and names
 * built from CommonUtils.getCompatFlag(). Failures are logged and swallowed, so checkNetworkLimit
 * does not throw.
 */
package com.hihonor.cloudservice.distribute.system.compat

import android.content.Context
import android.os.IBinder
import android.os.Parcel
import com.hihonor.android.os.ServiceManagerEx
import com.hihonor.android.systemmanager.netassistant.HwNetworkManager
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog

internal object MagicNetworkUtil {

    private const val TAG = "MagicNetworkUtil"

    private const val APPLICATION_ID = "com.hihonor.appmarket"
    /**
     * Bit flags tested against the value returned by getHwUidPolicy. A policy can combine them;
     * for example, 6 has both the Wi-Fi and roaming bits set.
     */
    const val POLICY_HW_DEFAULT = 0
    const val POLICY_HW_RESTRICT_MOBILE = 1
    const val POLICY_HW_RESTRICT_WIFI = 2
    const val POLICY_HW_RESTRICT_ROAMING_MOBILE = 4

    private fun applyNetwork(isBigOs6: Boolean) {
        val flag: String
        // The branch sets both the binder and the prefix that the interface token reuses below. On
        // older systems, ServiceManagerEx is itself reached by reflection under the vendor prefix.
        val iBinder = (if (isBigOs6) {
            flag = "hihonor"
            ServiceManagerEx.getService("com.hihonor.netassistant.service.netassistantservice")
        } else {
            flag = CommonUtils.getCompatFlag()
            val cls = Class.forName(
                    "com."
                            + flag
                            + ".android.os.ServiceManagerEx")
            val getService = cls
                    .getDeclaredMethod("getService", String::class.java)
            getService.isAccessible = true
            val binder = getService.invoke(
                    cls,
                    "com."
                            + flag
                            + ".netassistant.service.netassistantservice"
            ) as IBinder?
            binder
        }) ?: run {
            // A null binder ends the request here with only a log entry and no transaction.
            SystemCompatLog.e(TAG, "applyNetwork fail. binder is null. ")
            return
        }
        // Both parcels are recycled in finally whether or not transact throws.
        val obtain: Parcel = Parcel.obtain()
        val reply: Parcel = Parcel.obtain()
        // The interface token uses the same prefix as the service lookup, so both name one service
        // family.
        val interfaceName = "com."
                .plus(flag)
                .plus(".netassistant.service.INetAssistantService")
        try {
            obtain.writeInterfaceToken(interfaceName)
            obtain.writeString(APPLICATION_ID)
            obtain.writeInt(1)
            // Flags value 0 makes this a blocking call. The reply parcel is never read.
            iBinder.transact(60, obtain, reply, 0)
        } catch (e: Exception) {
            SystemCompatLog.e(TAG, "applyNetwork fail. error: " + e.message)
        } finally {
            reply.recycle()
            obtain.recycle()
        }
    }

    /**
     * 获取某个用户uid的limit情况
     * @param context 上下文
     * @param uid 用户uid
     * @return int limit情况
     */
    private fun reflectionGetHwUidPolicy(context: Context, uid: Int): Int {
        try {
            // On older systems HwNetworkPolicyManager is reached by name, because this path does
            // not call it directly.
            val clazz = Class.forName("android.net.HwNetworkPolicyManager")
            val from = clazz.getDeclaredMethod("from", Context::class.java)
            from.isAccessible = true
            val policyManager = from.invoke(clazz, context)

            val method = policyManager.javaClass.getDeclaredMethod(
                "getHwUidPolicy",
                Int::class.java
            )
            method.isAccessible = true
            val result = method.invoke(policyManager, uid)
            return result as Int

        } catch (er: Throwable) {
            SystemCompatLog.e(TAG, "reflectionGetHwUidPolicy, error: " + er.message)
        }
        // Any reflection failure yields 0, which equals POLICY_HW_DEFAULT, so the caller sees
        // Wi-Fi as unrestricted.
        return 0
    }

    /**
     * 判断当前应用是否限制wifi网络，若限制则进行网络申请
     * @param context 上下文
     */
    fun checkNetworkLimit(context: Context, uid: Int) {
        try {
            val policyId = getHwUidPolicy(context, uid)
            // Example: policy 6 gives 6 and 2 = 2, so Wi-Fi is restricted; policy 1 gives 1 and 2
            // = 0, so it is not.
            val isLimitWifi = (policyId and MagicNetworkUtil.POLICY_HW_RESTRICT_WIFI) != 0
            if (isLimitWifi) {
                val isBigOs6 = CommonUtils.isGreaterThanOrEqualToOS6()
                applyNetwork(isBigOs6)
            } else {
                SystemCompatLog.i(TAG, "checkNetworkLimit, The wifi network is not restricted")
            }
        } catch (e: Throwable) {
            SystemCompatLog.e(TAG, "checkNetworkLimit error: " + e.message)
        }
    }

    /**
     * 获取某个用户uid的limit情况
     * @param context 上下文
     * @param uid 用户uid
     * @return int limit情况
     */
    fun getHwUidPolicy(context: Context, uid: Int): Int {
        return if (CommonUtils.isGreaterThanOrEqualToOS6()) {
            HwNetworkManager.getHwNetworkPolicyManager(context).getHwUidPolicy(uid)
        } else {
            reflectionGetHwUidPolicy(context, uid)
        }
    }
}
