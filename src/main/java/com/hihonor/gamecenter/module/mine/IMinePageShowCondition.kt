/*
 * Declares the checks that decide whether each mine-page section is shown; implementers return
 * true to show it.
 */
package com.hihonor.gamecenter.module.mine

interface IMinePageShowCondition {
    fun showConditionUserInfo(): Boolean

    fun showConditionVipCard(): Boolean

    fun showConditionEnjoyCard(): Boolean

    fun showConditionHonorPoints(): Boolean

    fun showConditionGameCareerAndMyAchievement(): Boolean

    fun showConditionGameSpace(): Boolean

    /**
     * Unlike the other checks it takes a service type, so visibility can differ per service.
     */
    fun showConditionCommonService(serviceType: Int): Boolean

    fun showCommunityEntrance(): Boolean
}
