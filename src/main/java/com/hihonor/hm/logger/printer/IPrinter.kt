package com.hihonor.hm.logger.printer

/**
 * 提供统一的打印接口
 */
interface IPrinter
