/*
 * Collects four imported module values into one shared top-level list.
 */
package com.hihonor.gamecenter.app

import com.hihonor.gamecenter.boot.export.accountModule
import com.hihonor.gamecenter.boot.export.bootModule
import com.hihonor.gamecenter.bu_base.buBaseModule
import com.hihonor.gamecenter.push.export.pushModule

/**
 * The list is read-only and keeps its entries in this order.
 */
val allModules = listOf(
    accountModule,
    bootModule,
    pushModule,
    buBaseModule
)
