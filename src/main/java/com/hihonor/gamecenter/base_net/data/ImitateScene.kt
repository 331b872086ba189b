/*
 * Pairs each scene constant with a fixed pageType number; the numbers skip 4 and 5, so pageType
 * differs from the ordinal.
 */
package com.hihonor.gamecenter.base_net.data

enum class ImitateScene(
    val pageType: Int
) {
    TOPIC_PAGE(1),
    HOME_PAGE_DETAIL(2),
    ASSEMBLY_LIST_PAGE(3),
    FLOAT_BALL(6),
    SPLASH_ADVERTISEMENT(7),
    APP_RECOMMEND_DIALOG(8),
    WELFARE_LIST(9),
    ASSEMBLY_EDIT_LIST_PAGE(10),
    SALE_POINT(11),
    IMMERSIVE_PAGE(12),
    HOME_PAGE_CAPSULE(13),
    IMMERSIVE_HSCROLL_BANNER(14)
}
