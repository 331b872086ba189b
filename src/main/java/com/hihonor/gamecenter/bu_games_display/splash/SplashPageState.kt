package com.hihonor.gamecenter.bu_games_display.splash

/**
 * The order of the constants fixes ordinal(), so reordering them changes any comparison or storage
 * based on ordinals.
 */
enum class SplashPageState {
    NEGATIVE_SIGN,   // 未同意
    AGREE_NOT_NETWORK,//同意，无网络
    ENABLE_FULL_SERVICE,// 已开启完整服务
    BASIC_NOT_NETWORK,//基础服务，无网络
    ENABLE_BASIC_SERVICE,// 已开启基础服务
}
