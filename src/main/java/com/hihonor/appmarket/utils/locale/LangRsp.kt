/*
 * Mirrors the JSON shape of the language mapping list; Keep on both classes stops shrinking from
 * renaming the fields that parsing relies on.
 */
package com.hihonor.appmarket.utils.locale

import androidx.annotation.Keep

/**
 * assets 中的语言映射表：src 主语言、tag 语言标签正则、lang 映射后的语言
 */
@Keep
class LangRsp {
    var data: List<LangBean>? = null

    @Keep
    class LangBean {
        var src: String? = null
        var tag: String = ""
        var lang: String = ""
    }
}
