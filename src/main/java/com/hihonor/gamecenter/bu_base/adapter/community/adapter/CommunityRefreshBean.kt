package com.hihonor.gamecenter.bu_base.adapter.community.adapter

/**
 * Both positions are read-only properties (getters only), so they are fixed once constructed.
 */
class CommunityRefreshBean(val parentPos:Int,val childPos:Int)
