/*
 * Holds one theme entry for the theme page: its id, name, description, background color, count,
 * image, rank and the second-level tag it belongs to, plus the fields inherited from
 * BaseCommunityAssBean. Every field is mutable and nullable.
 */
package com.hihonor.gamecenter.base_net.bean

import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import java.io.Serializable

//主题页面数据
class ThreeTagRespBean : BaseCommunityAssBean(), Serializable {//主题页面

    /**
     * 主题id
     */
    var threeTagId: String? = null

    /**
     * 主题名称
     */
    var threeTagName: String? = null

    /**
     * 主题描述
     */
    var threeTagDes: String? = null

    /**
     * 颜色背景色
     */
    var bgColor: String? = null

    /**
     * 主题的阅读量
     */
    var threadNum: Int? = 0

    /**
     * 主题图片
     */
    var threeTagImageUrl: String? = null

    /**
     * 属于哪一个等级
     */
    var rankId: String? = null

    /**
     * 那一个等级名称
     */
    var rankName: String? = null

    /**
     * 当前三级标签属于哪个二级标签
     */
    var assId: String? = null

    /**
     * Name of the parent tag that assId points to.
     */
    var assName: String? = null

    /**
     * The position is kept as a String, so callers must parse it before treating it as a number.
     */
    var assPos: String? = null

    /**
     * This flag is a String, not a Boolean.
     */
    var isMore: String? = null
}
