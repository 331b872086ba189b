/*
 * Defines an abstract tag contract whose getters subclasses supply, plus a validity check built on
 * those getters.
 */
package com.hihonor.appmarket.network.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
abstract class BaseClassificTagInfo : Serializable {
    abstract fun getTagId(): Long?

    abstract fun getTagName(): String?

    abstract fun getTagType(): TagType

    abstract fun getCurrentLabelId(): Long?

    open fun isValidData(): Boolean {
        // For example, id 7 with name "" gives false, and a null name gives false through the
        // elvis operator.
        return getTagId() != null && (getTagName()?.isNotEmpty() ?: false)
    }

    @Keep
    enum class TagType(val code: Int) {
        CLASSIFY(1),
        SELLING_POINT(2),
        APP_LABEL(3)
    }
}
