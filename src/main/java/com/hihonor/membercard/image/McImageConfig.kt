/*
 * Builds an immutable image request description for GlideAgent. Builder mutates one Config, and
 * build() copies its four values into read-only properties, so later Builder calls leave built
 * instances unchanged.
 */
package com.hihonor.membercard.image

import androidx.annotation.DrawableRes

class McImageConfig(builder: Builder) {

    private val config = builder.config

    val roundRadius: Float = config.roundRadius

    val url: String = config.url

    @DrawableRes
    val placeHolder: Int = config.placeHolder

    @DrawableRes
    val errorBackground: Int = config.errorBackground

    /**
     * Zero resource ids mean "none"; GlideAgent skips the placeholder or error background when it
     * is 0.
     */
    data class Config(
        var roundRadius: Float = 0f,
        @DrawableRes var placeHolder: Int = 0,
        @DrawableRes var errorBackground: Int = 0,
        var url: String = ""
    )

    class Builder @JvmOverloads constructor(
        url: String? = null,
        @DrawableRes placeHolder: Int = 0
    ) {

        internal val config = Config()

        init {
            load(url)
            this.placeHolder(placeHolder)
        }

        fun placeHolder(@DrawableRes resId: Int) = this.apply {
            config.placeHolder = resId
        }

        fun roundRadius(radius: Float) = this.apply {
            config.roundRadius = radius
        }

        fun error(@DrawableRes resId: Int) = this.apply {
            config.errorBackground = resId
        }

        fun load(url: String?) = this.apply {
            // A null url is stored as "", so url is never null.
            config.url = url ?: ""
        }

        fun build() = McImageConfig(this)

    }


}
