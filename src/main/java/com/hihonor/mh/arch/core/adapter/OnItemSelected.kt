package com.hihonor.mh.arch.core.adapter

/**
 * Item Selected click callback
 * @param T Data type
 */
public fun interface OnItemSelected<T> {
    /**
     * Item Selected click callback
     * @param position :Sequence number of the data item
     * @param item Data item
     */
    public fun onItemSelected(position: Int, item: T)
}
