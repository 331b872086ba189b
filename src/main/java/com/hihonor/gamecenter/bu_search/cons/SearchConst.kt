/*
 * Holds constants for search: hot-word display limits and sources, grid span sizes, entry values
 * for the game space source, mixed-page types, the page size, search word source types and panel
 * item layout types. searchHistoryList is the one computed member, and it reloads stored history
 * each time it is read.
 */
package com.hihonor.gamecenter.bu_search.cons

import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.GsonUtil

object SearchConst {
    //热词框显示的最大行数
    const val HOT_WORD_SHOW_MAX_LINES = 2
    /**
     * Tell apart the two pages that hot words can come from.
     */
    const val HOT_WORD_FROM_MAIN_PAGE = 0// 热词来源于首页
    const val HOT_WORD_FROM_GAME_SPACE_PAGE = 1// 热词来源于游戏空间搜索页

    /**
     * A multi-column hot-search item takes 2 spans and the default takes 1.
     */
    const val SPAN_SIZE_SEARCH_VERTICAL_HOT_SEARCH_MULTI_COLUMN = 2
    const val SPAN_SIZE_SEARCH_VERTICAL_HOT_SEARCH_DEFAULT = 1

    //默认发送消息的延迟时间
    const val DEFAULT_POST_DELAY = 300L
    /**
     * Values that go with a search started from the game space entry; they are kept as strings.
     */
    const val SRC_PG_FROM_GAME_SPACE = "15"
    const val THIRD_SOURCE_ID_FROM_GAME_SPACE = "com.hihonor.gameassistant"
    const val SRC_SSD_FROM_GAME_SPACE = "195"

    //混合页面的页面类型
    const val PAGE_TYPE_RECOMMEND = 1
    const val PAGE_TYPE_ATTACH = 2
    const val PAGE_TYPE_RESULT = 3

    //一页请求的数据个数，用于分页显示混合页等信息
    const val PAGE_SIZE = 10

    val searchHistoryList: ArrayList<String>
        get() {
        // Recomputed on every read: the stored JSON is parsed, null entries are dropped and the
        // result is capped at PAGE_SIZE.
        val searchHistoryJsonList = GcSPHelper.searchHistory
        val searchHistoryList = GsonUtil.jsonToStringArrayList(searchHistoryJsonList).filterNotNullTo(ArrayList())
        // With 14 stored entries the first 10 are copied into a new ArrayList; with 6, the parsed
        // list is returned as is.
        return if (searchHistoryList.size > PAGE_SIZE) {
            ArrayList(searchHistoryList.subList(0, PAGE_SIZE))
        } else {
            searchHistoryList
        }
    }

    //搜索词的来源类型
    interface SearchWordType {
        /**
         * Kept in a companion object so callers can write SearchWordType.TYPE_CLICK_HOT_WORD
         * without an instance.
         */
        companion object {
            const val TYPE_INPUT_DARK_WORD = 1         //搜索框的搜索浅色文字
            const val TYPE_CLICK_HISTORICAL_WORD = 2     //点击搜索历史词
            const val TYPE_CLICK_HOT_WORD = 3     //点击搜索热词
            const val TYPE_CLICK_ACTIVE_SEARCH = 4     //活动搜索框
            const val TYPE_CLICK_ASSOCIATIVE_WORD = 5     //输入搜索文字自动联想的子项
            const val TYPE_CLICK_WORD_DEFAULT = 6     //搜索上报，缺省类型，非在上述初始化了的数据来源的搜索，比如深度链接之类的
            const val TYPE_CLICK_WORD_SUGGESTION = 7     //搜索建议点击搜索结果
            const val TYPE_CLICK_RELATED_SEARCH = 8     //相关推荐搜索点击
            const val TYPE_CLICK_LIKE_SEARCH = 9     //搜索结果预猜你喜欢，推荐搜索
            const val TYPE_COUPON_GAME_SEARCH = 10     //优惠券搜索
        }
    }

    //搜索面板上的各项ITEM运营位布局类型
    interface AssemblyTypes {
        companion object {
            //混合页面各组件横向排布的类型
            const val TRANSVERSE_TYPE_RECOMMEND = 1     //全部（推荐）
            const val TRANSVERSE_TYPE_MAYBE_YOU_LIKE = 2     //预猜你喜欢

            /**
             * The panel item types use the 4001–4006 range, apart from the transverse values 1 and
             * 2 above.
             */
            const val TYPE_ITEM_SEARCH_HOT = 4001
            const val TYPE_ITEM_SEARCH_HISTORY = 4003
            const val TYPE_ITEM_SEARCH_VERTICAL_RECOMMEND = 4004
            const val TYPE_ITEM_NORMAL = 4005
            const val TYPE_ADD_WISHLIST = 4006 //加入心愿单
        }
    }
}
