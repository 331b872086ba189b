/*
 * Single-line app item that adds a fire mark on top of the base single-line binding; its
 * constructors only forward their arguments to SingleLineItemProvider.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

internal open class SingleLineItemImplProvider<T : AssemblyInfoBean> :
    SingleLineItemProvider<T> {

    constructor() : super()

    constructor(mNeedShowSellingPointLayout: Boolean) : super(mNeedShowSellingPointLayout = mNeedShowSellingPointLayout)

    constructor(mNeedShowSellingPointLayout: Boolean, moreAssembly: Boolean) : super(
        mNeedShowSellingPointLayout = mNeedShowSellingPointLayout,
        moreAssembly = moreAssembly
    )

    constructor(layout: Int, isClassification: Boolean) : super(layout, isClassification)

    override fun convert(viewHolder: BaseViewHolder, item: T) {
        super.convert(viewHolder, item)
        // The fire mark is set after the base binding, so it is applied to views that have already
        // been filled.
        setFireMark(viewHolder, item)
    }
}
