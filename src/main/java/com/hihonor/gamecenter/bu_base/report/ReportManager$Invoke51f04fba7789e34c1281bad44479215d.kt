package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke51f04fba7789e34c1281bad44479215d` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportUninstallGameNotificationClick$$5f83eae4b35aacce84b6ab003b4080af$$AndroidAOP`()
        return null
    }
}
