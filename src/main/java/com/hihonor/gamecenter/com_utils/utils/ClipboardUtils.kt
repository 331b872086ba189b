package com.hihonor.gamecenter.com_utils.utils

/**
 * 剪切板工具类
 */
class ClipboardUtils private constructor()
