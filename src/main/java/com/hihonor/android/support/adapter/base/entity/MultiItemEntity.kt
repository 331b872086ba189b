package com.hihonor.android.support.adapter.base.entity

/**
 * An item of a multi-type list: the support SDK's name for the adapter library's item entity.
 */
interface MultiItemEntity : com.chad.library.adapter.base.entity.MultiItemEntity
