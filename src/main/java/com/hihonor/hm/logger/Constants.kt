package com.hihonor.hm.logger

/**
 * @desc LogUtils常量 */
class Constants private constructor()
