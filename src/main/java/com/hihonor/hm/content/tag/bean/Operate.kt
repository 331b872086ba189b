/*
 * Selects whether tag rows offer adding or removing; fromString maps "add" and "remove", and any
 * other text falls back to ADD.
 */
package com.hihonor.hm.content.tag.bean

enum class Operate(private var operate: String) {

    ADD("add"),
    REMOVE("remove");

    companion object {
        fun fromString(operate: String): Operate {
            return when (operate) {
                "add" -> ADD
                "remove" -> REMOVE
                else -> ADD
            }
        }
    }


}
