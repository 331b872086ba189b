/*
 * Presents the shared reporting context as read-only properties that fetch their value from
 * singletons on every read, mostly ReportArgsHelper, with assembly ids partly from
 * XReportParams.AssParams. Nothing is stored in the instance, so any two objects of this class or
 * of a subclass see the same values. Whatever a helper holds at the moment of reading is what gets
 * returned. The class is open so that other argument types can inherit the whole field set.
 */
package com.hihonor.gamecenter.base_report.utils

open class BaseReportArgs {

    /**
     * Each getter runs on every access, so reading a property twice can give two different values
     * if the helper changed in between.
     */
    val count: Int get() = ReportArgsHelper.count
    /**
     * Unlike its neighbours, this one is read from XReportParams.AssParams rather than
     * ReportArgsHelper.
     */
    val ass_id: String get() = XReportParams.AssParams.ass_id
    val ass_type: Int get() = ReportArgsHelper.ass_type
    val app_id: Long get() = ReportArgsHelper.app_id
    val app_version: Int get() = ReportArgsHelper.app_version
    val app_package: String get() = ReportArgsHelper.app_package

    val from_ass_id: String
        get() {
            // Prefers XReportParams.AssParams and falls back to ReportArgsHelper.from_ass_id only
            // when the first is empty; e.g. "" and "B7" gives "B7", while "A3" and "B7" gives
            // "A3".
            return XReportParams.AssParams.from_ass_id.ifEmpty {
                ReportArgsHelper.from_ass_id
            }
        }

    val channel: String get() = ReportArgsHelper.channel
    val entrance: Int get() = ReportArgsHelper.entrance
    val enter_type: Int get() = ReportArgsHelper.enter_type
    val first_page_id: Int get() = ReportArgsHelper.first_page_id
    val second_page_pos: Int get() = ReportArgsHelper.second_page_pos
    val second_page_code: String get() = ReportArgsHelper.second_page_code
    val from_page_id: Int get() = ReportArgsHelper.from_page_id
    val from_page_code: String get() = ReportArgsHelper.from_page_code
    val current_page_id: Int get() = ReportArgsHelper.current_page_id
    val is_cache_ass: Int get() = ReportArgsHelper.is_cache_ass
    val current_page_code: String get() = ReportArgsHelper.current_page_code
    val first_page_code: String get() = ReportArgsHelper.first_page_code
    val third_page_code: String get() = ReportArgsHelper.third_page_code
    val launch_type: String get() = ReportArgsHelper.launch_type
    val entrance_to_associate: Int get() = ReportArgsHelper.entrance_to_associate
    val type: String get() = ReportArgsHelper.type
    val first_cate_id: Int get() = ReportArgsHelper.first_cate_id
    /**
     * second_cate_id is a Long while first_cate_id is an Int; Kotlin does not widen implicitly, so
     * each type must match its helper field exactly.
     */
    val second_cate_id: Long get() = ReportArgsHelper.second_cate_id
    val item_pos: Int get() = ReportArgsHelper.item_pos
    val ass_pos: Int get() = ReportArgsHelper.ass_pos
    val coupon_id: String get() = ReportArgsHelper.coupon_id
    val coupon_name: String get() = ReportArgsHelper.coupon_name
    val coupon_type: Int get() = ReportArgsHelper.coupon_type
    val tag_id: String get() = ReportArgsHelper.tag_id
    val gift_id: String get() = ReportArgsHelper.gift_id
    val rank_id: String get() = ReportArgsHelper.rank_id
    val in_word: String get() = ReportArgsHelper.in_word
    val label_id: Long get() = ReportArgsHelper.label_id
    val label_id_sub: Long get() = ReportArgsHelper.label_id_sub
    val topic_id: String get() = ReportArgsHelper.topic_id
    val activity_evenId: String get() = ReportArgsHelper.activity_evenId
    val is_cold: Int get() = ReportArgsHelper.is_cold
    val fill_id: String? get() = ReportArgsHelper.reservation_type
    val inner_style: String? get() = ReportArgsHelper.inner_style
    val grade: Int get() = ReportArgsHelper.grade
    val launch_package: String get() = ReportArgsHelper.launch_package
    val page_type: Int get() = ReportArgsHelper.page_type
    /**
     * Nullable strings keep null as it is rather than turning it into an empty string.
     */
    val forum_id: String? get() = ReportArgsHelper.forum_id
    val post_owner_id: String? get() = ReportArgsHelper.post_owner_id
    val updateAll: Boolean get() = ReportArgsHelper.updateAll
    val isAttItem: Boolean get() = ReportArgsHelper.isAttItem
    val from_item_pos: String? get() = ReportArgsHelper.from_item_pos
    val itemViewType: Int get() = ReportArgsHelper.itemViewType
    val recommendClickType: Int get() = ReportArgsHelper.recommendClickType
    /**
     * Nullable flags pass null through unchanged, so an unset flag stays distinct from false.
     */
    val order_show: Boolean? get() = ReportArgsHelper.order_show
    val install_show: Boolean? get() = ReportArgsHelper.install_show
    val package_distinct: Boolean? get() = ReportArgsHelper.package_distinct
    val caller: String get() = ReportArgsHelper.caller
    val activity_code: String get() = ReportArgsHelper.activity_code
    val customized_params: String? get() = ReportArgsHelper.customized_params
    val searchRequestId: String get() = ReportArgsHelper.searchRequestId
    val searchAlgoId: String get() = ReportArgsHelper.searchAlgoId
    val searchAlgoTraceId: String get() = ReportArgsHelper.searchAlgoTraceId
    val startUpDialogType: Int get() = ReportArgsHelper.startUpDialogType
    val immersiveBannerConfigId: String get() = ReportArgsHelper.immersiveBannerConfigId
    val expand: Int get() = ReportArgsHelper.expand
    val install_manage_page_pos: String? get() = ReportArgsHelper.install_manage_page_pos
    val isSelfBackgroundUpdate: Boolean? get() = ReportArgsHelper.isSelfBackgroundUpdate
}
