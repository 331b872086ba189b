package com.hihonor.hm.logger.printer.desensitize

/**
 * 脱敏
 */
interface IDesensitizedConverter
