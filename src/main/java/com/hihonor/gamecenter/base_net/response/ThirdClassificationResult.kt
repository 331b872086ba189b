package com.hihonor.gamecenter.base_net.response

/**
 * One loaded page of a third-level classification: the tab position it belongs to, its items,
 * the category labels and the paging state of the list it came from.
 */
class ThirdClassificationResult {
    var position: Int = 0
    var data: List<ItemThirdBean>? = null
    var labelList: MutableList<ClassificationSecondResp.LabelBean>? = null
    var start: Int = 0
    var existNextPage: Boolean = false
    var cursorId: Long? = null
}
