package com.hihonor.gamecenter.bu_base.community.adapter

/**社区竖向刷新Bean*/
class CommunityRefreshBean(var parentPos:Int,var childPos:Int)
