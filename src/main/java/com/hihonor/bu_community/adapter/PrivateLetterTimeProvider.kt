/*
 * Binds the time-separator row, item type 2, by writing the bean's showTime into letter_time. No
 * other view is bound.
 */
package com.hihonor.bu_community.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.bean.LetterInfoBean

open class PrivateLetterTimeProvider : BaseItemProvider<LetterInfoBean>() {

    /**
     * Must equal the type value the adapter returns for time rows.
     */
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_provider_letter_time

    override fun convert(helper: BaseViewHolder, item: LetterInfoBean) {
        helper.setText(R.id.letter_time, item.showTime)
    }
}
