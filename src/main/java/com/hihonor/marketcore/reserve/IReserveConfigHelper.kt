/*
 * Declares two Boolean checks for implementations to answer; it holds no logic.
 */
package com.hihonor.marketcore.reserve

interface IReserveConfigHelper {

    fun canAllChanelDownload(): Boolean
    fun canShowALlChannelDialog(): Boolean
}
