/*
 * Wraps plain text for sharing: only the builder's description reaches BaseShareBean, with a null
 * title and null thumb data, and each read of shareEntity yields a new ShareTextEntity holding
 * that description.
 */
package com.hihonor.gamecenter.bu_base.share.bean

import com.hihonor.phoenix.share.model.IShareEntity
import com.hihonor.phoenix.share.model.ShareTextEntity

class ShareTextBean(builder: Builder) : BaseShareBean(null, builder.description, null) {
        constructor() : this(builder())

        companion object {
        fun builder() = Builder()
    }

        class Builder : BaseShareBuilder() {
        override fun builder() = ShareTextBean(this)
    }

        override val shareEntity: IShareEntity get() = ShareTextEntity().also{
        it.text = description
    }
}
