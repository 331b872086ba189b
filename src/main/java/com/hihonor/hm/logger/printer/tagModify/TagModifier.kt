package com.hihonor.hm.logger.printer.tagModify

/**
 * Implementations receive the original tag and return the tag to use in its place.
 */
public interface TagModifier {

    /**
     * 对日志标签名进行修改
     * @param tag：原日志标签
     * @return：修改后的日志标签
     */
    fun modifyTag(tag: String): String
}
