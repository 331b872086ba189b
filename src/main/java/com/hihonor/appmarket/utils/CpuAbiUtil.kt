/*
 * Reads the CPU ABI, the ABI list and the binary translator flag from system properties into one
 * CompatibilityVar. The read happens on first use, and the same object is returned afterwards.
 */
package com.hihonor.appmarket.utils

import kotlin.Lazy
import unnamed.MessageLogger

object CpuAbiUtil {

    private const val TAG = "CpuAbiUtil"

    private const val PROP_ABI = "ro.product.cpu.abi"

    private const val PROP_ABI_LIST = "ro.product.cpu.abilist"

    private const val PROP_ABI_COMPAT_FLAG = "ro.bintranslator.enabled"

    /**
     * The default lazy mode is synchronized, so the properties are read once even when first use
     * happens on several threads.
     */
    private val compatibilityVarLazy: Lazy<CompatibilityVar> =
        lazy { readCompatibilityVar() } // Invoke when used

    /**
     * 读取CompatibilityVar数据
     */
    private fun readCompatibilityVar(): CompatibilityVar {
        val compatibilityVar = CompatibilityVar()

        compatibilityVar.abi = SysPropUtil.getProperty(PROP_ABI)

        compatibilityVar.abiList = SysPropUtil.getProperty(PROP_ABI_LIST)

        // A missing property gives "-1". A value that is not a number is logged and also gives -1.
        val value = SysPropUtil.getProperty(PROP_ABI_COMPAT_FLAG, "-1")

        compatibilityVar.abiCompatFlag = runCatching {
            value.toInt()
        }.getOrElse {
            MessageLogger.logMessage("get abi compat flag error, prop value=", value, TAG)
            -1
        }

        return compatibilityVar
    }

    /**
     * Every caller gets the same mutable instance, so a change made through one reference is seen
     * by all callers.
     */
    fun getCompatibilityVar(): CompatibilityVar {
        return compatibilityVarLazy.value
    }
}
