/*
 * Fluent builder base holding the three shared fields. Each setter stores its value and returns
 * this, and a subclass's builder() turns the collected values into a bean.
 */
package com.hihonor.gamecenter.bu_base.share.bean

/**
 * base builder
 */
abstract class BaseShareBuilder {

    internal var title: String? = null
    internal var description: String? = null
    internal var thumbData: String? = null

    abstract fun builder(): BaseShareBean

    /**
     * These setters return the base type, so subclass setters must come first in a chain, or a
     * cast is needed.
     */
    fun title(title: String?): BaseShareBuilder {
        this.title = title
        return this
    }

    fun description(description: String?): BaseShareBuilder {
        this.description = description
        return this
    }

    fun thumbData(thumbData: String?): BaseShareBuilder {
        this.thumbData = thumbData
        return this
    }
}
