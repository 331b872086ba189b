package com.hihonor.mh.arch.core.adapter

/**
 * Data update listener
 * @param T Data type
 */
public interface OnDataChanged<T> {
    /**
     * Monitor data update
     */
    public fun onDataChanged(list : List<T>)

    /**
     * Append to the monitoring data
     */
    public fun onDataAppend(list : List<T>) {}
}
