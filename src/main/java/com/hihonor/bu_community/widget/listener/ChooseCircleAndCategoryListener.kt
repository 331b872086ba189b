/*
 * Callbacks reporting a chosen circle or sub-forum id, and circle clicks.
 */
package com.hihonor.bu_community.widget.listener

interface ChooseCircleAndCategoryListener {
    fun onSelectedCircle(circleId: String)

    fun onSelectedSubForum(subForumId: String)

    fun onClickCircle()
}
