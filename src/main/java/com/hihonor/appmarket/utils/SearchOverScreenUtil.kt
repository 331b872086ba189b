/*
 * Holds a shared mutable over-screen flag with a JVM-static getter, and three creative template id
 * constants.
 */
package com.hihonor.appmarket.utils

import kotlin.jvm.JvmStatic

object SearchOverScreenUtil{
    var isOverScreen: Boolean = false
        @JvmStatic get
    const val CREATIVETEMPLATEID_17 = 17
    const val CREATIVETEMPLATEID_2 =2

    const val CREATIVETEMPLATEID_5 = 5
}
