package com.hihonor.marketcore.bean

/**
 *  @param spaceTimes 存储空间必须要大于应用包大小倍数的大小
 *  @param result 是否校验成功
 */
data class CheckSdcardBean(val spaceTimes: Long?, val result: Boolean)
