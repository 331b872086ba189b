package com.hihonor.android.support.adapter.base.viewholder

import android.view.View

/**
 * The support SDK's name for the adapter library's view holder.
 */
open class BaseViewHolder(view: View) : com.chad.library.adapter.base.viewholder.BaseViewHolder(view)
