package com.hihonor.android.support.adapter.base.entity

/**
 * Section items split into headers and normal rows through isHeader alone; implementers supply
 * only that flag.
 */
interface SectionEntity : MultiItemEntity {

    /**
     * Tag to decide if the object is a header item.
     */
    val isHeader: Boolean

    /**
     * The ViewTyper of item types.
     *
     * @return if [.isHeader] is true, return [.HEADER_TYPE], other
     * return [.NORMAL_TYPE]
     */
    override val itemType: Int
        get() = if (isHeader) HEADER_TYPE else NORMAL_TYPE

    /**
     * Both types are negative, so other item types should avoid -99 and -100.
     */
    companion object {

        /**
         * Static final field of header type.
         */
        const val HEADER_TYPE = -99
        /**
         * Static final field of normal type.
         */
        const val NORMAL_TYPE = -100
    }
}
