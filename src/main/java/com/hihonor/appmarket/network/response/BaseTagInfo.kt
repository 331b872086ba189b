/*
 * Defines the same tag contract as BaseClassificTagInfo without getCurrentLabelId, and has its own
 * nested TagType enum.
 */
package com.hihonor.appmarket.network.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
abstract class BaseTagInfo : Serializable {
    abstract fun getTagId(): Long?

    abstract fun getTagName(): String?

    abstract fun getTagType(): TagType

    /**
     * Returns true only when the id is non-null and the name is both non-null and non-empty.
     */
    open fun isValidData(): Boolean {
        return getTagId() != null && (getTagName()?.isNotEmpty() ?: false)
    }

    @Keep
    enum class TagType(val code: Int) {
        CLASSIFY(1),
        SELLING_POINT(2),
        APP_LABEL(3)
    }
}
