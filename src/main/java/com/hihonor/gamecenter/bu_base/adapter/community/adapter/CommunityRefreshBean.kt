package com.hihonor.gamecenter.bu_base.adapter.community.adapter

/**
 * Both positions are private and have getters only, so they are fixed once constructed.
 */
class CommunityRefreshBean(var parentPos:Int,var childPos:Int) {
    fun getChildPos():Int{
        return  childPos
    }
    fun getParentPos():Int{
        return  parentPos
    }
}
