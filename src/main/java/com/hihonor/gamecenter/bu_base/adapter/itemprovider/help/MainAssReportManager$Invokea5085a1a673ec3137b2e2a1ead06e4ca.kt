/*
 * Calls reportVisitRankingList$$fb2451464354b01797e5d9ec2adc955a$$AndroidAOP on a
 * MainAssReportManager receiver with the first array element cast to Int?, then returns null.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import androidx.annotation.Keep
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

@Keep
class `MainAssReportManager$Invokea5085a1a673ec3137b2e2a1ead06e4ca` : InvokeMethod {
    /**
     * A null at index 0 is passed on, but an empty array throws.
     */
    override fun invoke(me: Any?, methodParams: Array<Any?>): Any? {
        (me as com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager).`reportVisitRankingList$$fb2451464354b01797e5d9ec2adc955a$$AndroidAOP`(
            methodParams[0] as  Int? )
        return null
    }
}
