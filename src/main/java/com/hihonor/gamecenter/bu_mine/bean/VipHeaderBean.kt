/*
 * Holds the state of a VIP grade header: grade, growth values, rank and two progress bars. Each
 * bar starts with a maximum of 100, a value of 0 and a visibility of View.GONE until it is set.
 */
package com.hihonor.gamecenter.bu_mine.bean

import android.view.View
import com.hihonor.gamecenter.bu_base.vip.BaseRank

class VipHeaderBean {
    var isCurrentGrade = false

    var isHighest = false

    var rightTypes = ""
    var customerServ = ""
    var endDate = ""
    var growVal = 0

    var grade = 0

    var growMax = 0
    var growSum = 0

    var rank: BaseRank? = null

    var leftProgressMaxValue = 100

    var leftProgressValue = 0

    var leftProgressBarVisible = View.GONE

    var rightProgressMaxValue = 100

    var rightProgressValue = 0

    var rightProgressBarVisible = View.GONE
}
