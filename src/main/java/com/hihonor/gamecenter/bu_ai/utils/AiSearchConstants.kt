/*
 * Holds the shared integer codes, animation file names and time values for the AI search feature.
 * Because they are compile-time constants, callers compare against these names instead of the bare
 * numbers, and the entrance and button-state codes are separate groups whose values overlap.
 */
package com.hihonor.gamecenter.bu_ai.utils

/**
 * AI搜索常量
 */
object AiSearchConstants {
    // 手动触发的入口查询
    const val ENTRANCE_QUERY_MANUAL = 1
    // AI触发的入口查询
    const val ENTRANCE_QUERY_AI = 2

    //AI入口：重试
    const val AI_ENTRANCE_RETRY = 5
    //AI入口：语音
    const val AI_ENTRANCE_SOUND = 3
    //AI入口：文字
    const val AI_ENTRANCE_TEXT = 4


    //语音输入框发送消息按钮显示的默认状态
    const val SEND_DEFAULT_SOUND_STATUS = 0
    //文字输入框发送消息按钮显示的默认状态
    const val SEND_DEFAULT_TEXT_STATUS = 1
    //AI搜索内容按钮显示状态
    const val SEND_STATUS_SHOW_AI = 2
    // AI搜索输入内容输入框的显示状态
    const val SEND_STATUS_INPUT_CONTENT = 3
    // AI搜索输入语音输入框的显示状态
    const val SEND_STATUS_INPUT_SOUND = 4

    /**
     * JSON animation file names; each value is a plain string, so it must match the asset's file
     * name exactly.
     */
    const val PATH_LOTTIE_ANIMATION_JSON = "aiSearchRobotAnim.json"
    const val PATH_LOTTIE_ANIMATION_BLINK_JSON = "aiSearchBlinkAnim.json"
    const val PATH_LOTTIE_ANIMATION_SOUND_JSON = "aiSearchVoiceWaveLightAnim.json"
    const val PATH_LOTTIE_ANIMATION_SOUND_DARK_JSON = "aiSearchVoiceWaveDarkAnim.json"
    const val PATH_LOTTIE_ANIMATION_SOUND_TOP_JSON = "aiSearchSoundAnim.json"

    /**
     * These reuse the same file names as the light and dark sound-wave constants above, so both
     * pairs load identical animations.
     */
    const val PATH_LOTTIE_ANIMATION_SOUND_PALY_JSON = "aiSearchVoiceWaveLightAnim.json"
    const val PATH_LOTTIE_ANIMATION_SOUND_PALY_DARK_JSON = "aiSearchVoiceWaveDarkAnim.json"

    /**
     * Declared as Long so it can be passed straight to APIs that take a Long duration.
     */
    const val AI_BLINK_ANIM_DELAY_TIME = 500L

    const val AI_COPY_CLICK_ICON_CHANGE_TIME = 2000L
}
