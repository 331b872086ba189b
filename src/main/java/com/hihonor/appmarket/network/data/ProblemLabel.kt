/*
 * Carries a problem label's title, description and flags, decides whether a pop-up may show, and
 * maps download availability to a string code.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ProblemLabel : Serializable {
    var problemLabelDesc: String? = ""
    var problemLabelTitle: String? = ""
    var popUpFlag:Int = 0
    var downloadFlag:Int = 1
    var wechatId:String = ""
    fun canShowPop(): Boolean {
        // Needs a non-empty description and a popUpFlag of exactly 1.
        return (!problemLabelDesc.isNullOrEmpty() && (popUpFlag == 1))
    }

    val isAvailable: Boolean
        get() = (downloadFlag == 1)

    companion object {
        const val AVAILABLE: Int = 1
        const val NOT_AVAILABLE: Int = 0
        const val COMPATIBLE = "0"
        const val DOWNLOADABLE = "1"
        const val NOT_DOWNLOADABLE = "2"
        const val POP_UPS: Int = 1
        // A null label yields COMPATIBLE. Otherwise downloadFlag 1 gives DOWNLOADABLE, and any
        // other value, such as 0, gives NOT_DOWNLOADABLE.
        fun getApkDiffer(problemLabel: ProblemLabel?): String {
            var apkDiffer = COMPATIBLE
            if (problemLabel != null) {
                if (problemLabel.isAvailable) {
                    apkDiffer = DOWNLOADABLE
                } else if (!problemLabel.isAvailable) {
                    apkDiffer = NOT_DOWNLOADABLE
                }
            }
            return apkDiffer
        }
    }
}
