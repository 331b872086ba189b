/*
 * Maps each recommendation page scene to the integer sceneId it carries.
 */
package com.hihonor.gamecenter.base_net.data

/**
 * 推荐场景
 */
enum class RecommendPageScene(var sceneId: Int) {
    PAGE_SCENE_APP_OFF_SHELF(1),

    PAGE_SCENE_APP_INSTALL(2),

    PAGE_SCENE_APP_UPDATE(3),

    PAGE_SCENE_APP_UNINSTALL(4)
}
