/*
 * Supplies age level, country and kids-mode flag; the last two are nullable.
 */
package com.hihonor.gamecenter.base_report

interface IReportProvider {
    fun ageLevel():Int

    fun country(): String?

    fun isKidsMode(): Boolean?
}
