/*
 * Holds one tag-download report event and passes its event id to BaseReportEntity. clone() returns
 * a copy whose fields can then be changed without touching the original.
 */
package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.base_report.aop.bean.BaseReportEntity

/**
 * Every field except eventId, click_type and ass_id may be null, and ass_id is F29 when not
 * passed.
 */
class ReportTagDownloadBean(
    eventId: String,
    var first_page_code: String?,
    var main_app_package: String?,
    var main_app_id: Int?,
    var main_app_version: Int?,
    //主应用序号（资源位推荐时顺序）
    var app_pos: Int?,
    var tag_package: String?,
    var tag_app_version: Int?,
    var tag_id: String?,
    click_type: Int,
    var button: Int?,
    var dl_id: String?,
    var dl_way: Int?,
    var from_page_code: String?,
    var from_ass_id: String?,
    var type: Int?,
    var ass_id: String = "F29",
    var ass_pos: Int?,
    var item_pos: Int?,
) : BaseReportEntity(eventId), Cloneable {
    /**
     * click_type is taken as a non-null Int but stored in a nullable property, so it can be set to
     * null later, for example on a clone.
     */
    var click_type: Int? = click_type

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): ReportTagDownloadBean {
        // The cast narrows the result of super.clone() to this class, so callers need no cast of
        // their own.
        return super.clone() as ReportTagDownloadBean
    }
}
