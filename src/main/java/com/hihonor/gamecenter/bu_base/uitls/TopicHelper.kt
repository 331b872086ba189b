/*
 * Holds four nullable topic views in a process-wide singleton, so any caller may set, read or
 * replace them.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

object TopicHelper {
    var nameView: HwTextView? = null        // 标题
    var tagView: HwTextView? = null         // 小tag
    var descView: HwTextView? = null        // 描述
    var listView: HwRecyclerView? = null    // 热门应用列表
}
