/*
 * Holds the fields of one community report event as nullable properties on top of the eventId kept
 * by BaseReportEntity. Several secondary constructors each delegate to the primary one and fill a
 * different subset of page-context fields, so the caller picks whichever matches the context it
 * already has and assigns any other fields directly afterwards. The nested enums carry integer
 * codes in type, matching the Int-typed properties. clone duplicates a bean so its page context
 * can be reused, falling back to a partial copy when the superclass copy is not a CommReportBean.
 */
package com.hihonor.bu_community.report

import com.hihonor.gamecenter.base_report.aop.bean.BaseReportEntity
import com.hihonor.gamecenter.base_report.utils.XReportParams

/**
 * @Desc: 上报数据实体类
 */
class CommReportBean (eventId: String) : BaseReportEntity(eventId), Cloneable {

    /**
     * The number carried by each constant is its type value, not its ordinal, so reordering or
     * inserting constants leaves the existing codes unchanged.
     */
    enum class PostClick(val type: Int) {
        OWNER_HEAD_IMAGE(1),
        COMMENT_HEAD_IMAGE(2),
        COMMENT_COUNT(3),
        COMMENT_EDIT(4),
        JUMP_APP_DETAILS(5),
        LATEST_REPLY(4),
        LATEST_POST(5),
        REPORT_POST(6),
        REPORT_COMMENT(7)
    }

    /**
    tab_pos	二级页签位置	整型	0-表示用户没有切换过二级页签，使用默认值；1—表示帖子；2—表示评论
     */
    enum class TabPos(val type: Int) {
        /**
         * Only 1 and 2 have constants here; the default 0 described above has no constant in this
         * enum.
         */
        POST(1),
        POST_COMMENT(2)
    }

    enum class UserPostVisit(val type: Int) {
        POST(1),
        COMMENT(2)
    }

    enum class UserHomeClick(val type: Int) {
        HEAD_IMAGE(1),
        EDIT_SIGNATURE(2),
        FANS(3),
        FOLLOW(4)
    }

    enum class ButtonType(val type: Int) {
        POSITIVE(1),
        NEGATIVE(2)
    }

    enum class ButtonResult(val type: Int) {
        /**
         * Codes combine which button was pressed with its outcome: 1 and 2 belong to the positive
         * button, 3 and 4 to the negative one.
         */
        POSITIVE_SUCCESS(1),
        POSITIVE_FALL(2),
        NEGATIVE_SUCCESS(3),
        NEGATIVE_FALL(4),

    }

    enum class AccountType(val type: Int) {
        PERSONAL_ACCOUNT(1),//个人账号登陆成功
        OTHER_ACCOUNT(2),//其他账号登陆成功
    }

    enum class ClubHomeClick(val type: Int) {
        POST(1),
        MORE(2),
        USR_INFO(3)
    }

    enum class PostCardClick(val type: Int) {
        CONTENT (1),
        COMMENT(2),
        LIKE(3),
        DISLIKE(4),
        SHARE(5),
        DELETE(6),
        POST_COMMENT(7),
        USER(8),
        MEDAL(9)
    }

    /**
     * Every property starts as null and is filled only by the constructors below or by direct
     * assignment after construction.
     */
    var is_video: Int? = null

    var time: Long? = null

    /**
     * 真实type(按钮文字)
     */
    var word: String? = null

    /**
     * 帖子的主类型id
     */
    var category_id: String? = null

    /**
    first_page_code	当前程序首个页面标识	String	程序启动时第一个页面的page_code。
    from_page_code	当前程序前一个页面标识	String	点击进入当前页面的上一个页面的page_code。
    from_page_id	当前程序前一个页面id	Int	点击进入当前页面的上一个页面的page_id。
     */
    var first_page_code: String? = null
    var from_page_code: String? = null
    /**
     * Int here, while first_page_id and current_page_id are String; the constructor taking page
     * types converts its string argument before storing it.
     */
    var from_page_id: Int? = null
    var from_page_type: String? = null
    var from_ass_id: String? = null
    /**
     * Each secondary constructor first runs the primary one so that BaseReportEntity receives
     * eventId, then sets only its own subset of fields; every other field stays null.
     */
    constructor (eventId: String, from_page_code: String, from_ass_id: String,
                 first_page_code: String): this(eventId) {
        this.from_page_code = from_page_code
        this.from_ass_id = from_ass_id
        this.first_page_code = first_page_code
    }

    /**
     * Same three page fields as the previous form, plus the event time.
     */
    constructor (eventId: String, from_page_code: String, from_ass_id: String,
                 first_page_code: String, time: Long): this(eventId) {
        this.from_page_code = from_page_code
        this.from_ass_id = from_ass_id
        this.first_page_code = first_page_code
        this.time = time
    }

    constructor (eventId: String, first_page_code: String): this(eventId) {
        this.first_page_code = first_page_code
    }

    constructor (eventId: String, first_page_code: String, time: Long): this(eventId) {
        this.first_page_code = first_page_code
        this.time = time
    }

    /**
     * 前一页面标识，与page_code取值一致，
     * 又叫来源页面标识，用于计算首页及内流的列表曝光（充当常量）
     */
    constructor(eventId: String, from_page_code: String,
                current_page_code: String,
                from_ass_id: String,
                first_page_code: String
    ): this(eventId) {
        this.from_page_code = from_page_code
        // current_page_code is declared further down but is already usable here, because member
        // properties are initialised before any secondary constructor body runs.
        this.current_page_code = current_page_code
        this.from_ass_id = from_ass_id
        this.first_page_code = first_page_code
    }

    /**
     * 页面及埋点合并后的字段
     * 18	current_page_code	当前页面标识	对应原始page_code
     * 19	first_page_type	 发热应用当前程序首个页面标识	page_code_page_type对应表中页面
     * 20	current_page_type	当前页面标识	page_code_page_type对应表中页面
     * 21	from_page_type	来源页面标识	page_code_page_type对应表中页面
     * 22	first_page_id	首个页面id	发热程序第一次开启后访问的第一个page_id。
     * 23	current_page_id	当前页面id	当前页面的page_id。
     * 24	from_page_id	前一页面id
     */
    var current_page_code: String? = null
    var from_category_id: String? = null
    var first_page_type: String? = null
    var current_page_type: String? = null
    var first_page_id: String? = null
    var current_page_id: String? = null

    /**
     * 用户当前账号登录状态	Account_type	整型	1-个人账号登陆成功2-其他账号登陆成功
     */
    var account_type: Int? = null
    var dialog_type: Int? = null
    var button_type: Int? = null
    var click_type: Int? = null
    var vote_result: Int? = null

    /**
     * 执行按钮后返回状态
     */
    var follow_result: Int? = null

    /**
     * All page
     */
    var item_id: String? = null
    var item_pos: Int? = null
    var has_red_dot: Int? = null

    /**
     * 版块id str
     */
    var forum_id: String? = null

    /**
     * 评论id str
     */
    var comment_id: String? = null

    /**
     * 评论用户id str
     */
    var comment_owner_id: String? = null
    var post_owner_id: String? = null
    var pic_num: Int? = null
    var video_num: Int? = null
    var topic_type: String? = null
    var post_pos: Int? = null

    /**
     * 具体错误码
     */
    var error_code: Int? = null

    /**
     * 帖子id
     */
    var post_id: String? = null

    /**
     * 落地页作品id
     */
    var ass_id: String? = null
    var ass_pos: Int? = null
    var device_info: String? = null
    var exposure: String? = null
    var browse_task: String? = null

    /**
     * 进入或返回URL
     */
    var url: String? = null

    /**
     * 投票活动id
     */
    var vote_id: String? = null

    var page_pos: Int? = null
    var tab: Int? = null // 一级页签标识
    var tab_pos: Int? = null // 当前一级页签是否有二级页签 0-表示用户没有切换过二级页签，使用默认值；1—表示帖子；2—表示评论

    var unique_key:String? = null

    var post_trace_id:String? = null

    /**
     * Default arguments are evaluated at each call, so a bean built without explicit ids takes
     * whatever XReportParams.PagesParams holds at that moment.
     */
    constructor(eventId:String, first_page_type:String, current_page_type:String,
                from_page_type:String = XReportParams.PagesParams.from_page_type,
                first_page_id:String = XReportParams.PagesParams.first_page_id,
                current_page_id:String = XReportParams.PagesParams.current_page_id,
                from_page_id:String = XReportParams.PagesParams.from_page_id):this(eventId){
        this.first_page_type = first_page_type
        this.current_page_type = current_page_type
        this.from_page_type = from_page_type
        this.first_page_id = first_page_id
        this.current_page_id = current_page_id
        // An empty string becomes 0; otherwise toInt parses it, so "12" gives 12, while a
        // non-numeric value such as "a1" throws NumberFormatException out of the constructor.
        this.from_page_id = if (from_page_id.isEmpty()) 0 else {
            from_page_id.toInt()
        }

    }

    /**
     * When super.clone yields a CommReportBean, that field-by-field copy is returned; otherwise a
     * partial copy is built from eventId.
     */
    public override fun clone(): CommReportBean {
        return super.clone() as? CommReportBean ?: getCommReportBean(eventId)
    }

    /**
     * Copies ten fields: the five from_ fields, first_page_code, the three current_page fields and
     * ass_id. first_page_type, first_page_id and event fields such as post_id stay null in the
     * copy.
     */
    private fun getCommReportBean(eventId: String) = CommReportBean(eventId).also{
        it.from_page_code = this.from_page_code
        it.from_page_id = this.from_page_id
        it.from_ass_id = this.from_ass_id
        it.from_page_type = this.from_page_type
        it.from_category_id = this.from_category_id
        it.first_page_code = this.first_page_code
        it.current_page_code = this.current_page_code
        it.current_page_id = this.current_page_id
        it.current_page_type = this.current_page_type
        it.ass_id = this.ass_id
    }
}
