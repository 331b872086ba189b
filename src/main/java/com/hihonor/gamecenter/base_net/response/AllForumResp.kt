/*
 * Carries the forum section list response, adding category and sub-forum lists to
 * CommunityBaseResp.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.bean.Category
import com.hihonor.gamecenter.base_net.bean.SubForums
import java.util.ArrayList

/**
 * 该类为获取版块列表接口对应实体
 */
class AllForumResp : CommunityBaseResp() {

    /**
     * 版块发帖分类
     */
    var categoryList: ArrayList<Category>? = null

    /**
     * Stays null when nothing assigns it.
     */
    var subForums: ArrayList<SubForums>? = null
}
