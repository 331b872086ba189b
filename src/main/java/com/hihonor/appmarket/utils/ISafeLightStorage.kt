package com.hihonor.appmarket.utils

/**
 * 通用存储接口定义
 */
interface ISafeLightStorage : ILightStorage
