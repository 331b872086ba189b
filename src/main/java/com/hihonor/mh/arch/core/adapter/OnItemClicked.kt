package com.hihonor.mh.arch.core.adapter

/**
 * Declared as fun interface so a lambda can be passed to setOnItemClicked.
 */
public fun interface OnItemClicked<T> {
    /**
     * Data item click callback
     * @param position :Sequence number of the data item
     * @param item Data item
     */
    public fun onItemClicked(position: Int, item: T)
}
