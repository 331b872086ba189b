package com.hihonor.hm.logger.core.print.tagModify

/**
 * 标签修改器
 * 继承使用修改标签
 */
interface TagModifier {

    /**
     * 修改
     * 修改标签
     *
     * @param tag 标签
     * @return 修改后的标签
     */
    fun modify(tag: String): String {
        // The default returns the tag unchanged, so implementers override only what they need.
        return tag
    }
}
