/*
 * Shared helpers for community assemblies. They route a tap to a web page, a deep link or a post
 * detail screen, choose a grid span count from the current column layout, save bubble records in a
 * shared-preference file, and cap a count at five. bubbleKeys is one mutable list that every
 * caller of getBubbleKeys shares.
 */
package com.hihonor.gamecenter.bu_base.adapter.community.help

import android.text.TextUtils
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.router.ARouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap

object CommunityAssHelper {

    private var bubbleKeys = mutableListOf<String>()

    fun navigateToLink(link: String?, postId: String?) {
        // Branches are checked in order. An http or https link opens in the web view, and any
        // other non-empty link goes to DeepLinkUtils. Only a null or empty link with a non-null
        // postId opens post detail; otherwise nothing happens.
        when {
            link?.startsWith("https://") == true || link?.startsWith("http://") == true -> {
                ARouterHelper.build("/bu_h5/WebViewCommonActivity")
                    .withString("key_web_url", link).navigation()
            }

            !link.isNullOrEmpty() -> {
                DeepLinkUtils.open(link, false)
            }

            postId != null -> {
                ARouterHelper.build("/community/PostDetailActivity")
                    .withString(
                        "key_previous_page_code",
                        ReportArgsHelper.getPageCode()
                    )
                    .withString(
                        "key_previous_ass_code",
                        ReportArgsHelper.getAssCode()
                    )
                    .withString(
                        "key_previous_ass_id",
                        ReportArgsHelper.getAssCode()
                    )
                    .withString(
                        "key_post_id", postId
                    )
                    .navigation()
            }
        }
    }

    fun getColumnSpanCount(spanSize: Int): Int {
        var spanCount = UIColumnHelper.getColumnCount()
        // Only rows with more than one item override the default column count; for example, 3
        // items on column type 2 give 4 columns.
        if (spanSize > 1) {
            // 列类型为0或1时展示两列，其余展示四列
            spanCount = when (UIColumnHelper.getColumnType()) {
                0,
                1 -> {
                    2
                }

                else -> {
                    4
                }
            }
        }

        return spanCount
    }

    fun setBubbleRecord(key: String?, value: String) {
        if (!key.isNullOrEmpty() && !TextUtils.isEmpty(key)) {
            // Assigning the delegated property stores value under key in the bubble record file; a
            // null or empty key writes nothing.
            var valueSp by SPreferenceWrap("sp_file_name_circle_bubble_record", key, "")
            valueSp = value
        }
    }

    fun getBubbleRecord(key: String): String {
        val value by SPreferenceWrap("sp_file_name_circle_bubble_record", key, "")
        return value
    }

    fun getBubbleKeys(): MutableList<String> {
        return bubbleKeys
    }

    /**
     * 限制最大为5
     */
    fun limitToMaxFive(activityBeanSize: Int): Int {
        if (activityBeanSize >= 5) {
            return 5
        }
        return activityBeanSize
    }
}
