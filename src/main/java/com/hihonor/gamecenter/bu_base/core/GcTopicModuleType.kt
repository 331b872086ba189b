package com.hihonor.gamecenter.bu_base.core

/**
 * 专题标题样式
 *  0：标题为文本样式
 *  1：标题为图片样式
 *  2：标题为横滑入口样式：预留
 *  3：标题为竖滑入口样式：预留
 *  4：有内容的没有title ：没有跳转没有展开只有视频样式
 *  5：跳转按钮：有title只有跳转按钮
 */
enum class GcTopicModuleType(val moduleType: Int) {
    /**
     * Each moduleType equals its entry's ordinal, 0 through 7, so reordering entries would break
     * that match.
     */
    MODULE_TYPE_TEXT(0),
    MODULE_TYPE_IMAGE(1),
    MODULE_TYPE_HORIZONTAL(2),
    MODULE_TYPE_VERTICAL(3),
    MODULE_TYPE_VIDEO(4),
    MODULE_TYPE_JUMP_BUTTON(5),
    MODULE_TYPE_VOTE(6),
    MODULE_TYPE_RECOMMEND(7), // 推荐
}
