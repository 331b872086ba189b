/*
 * Holds a nullable package-name list; @Keep preserves the class and its members through code
 * shrinking.
 */
package com.hihonor.marketcore.manager.config

import androidx.annotation.Keep

/**
 * 共享目录变更配置：列表中的包名使用普通下载目录
 */
@Keep
class ShareDirChangeConfig {
    var pkgListNormalPath: List<String>? = null
}
