/*
 * Shows the service entries of the mine page, each with an icon, a title, a click callback and an
 * optional count badge or dot. A shared companion list holds the entries, and only those with show
 * set are counted and bound, with adapter positions mapped onto that filtered order. Under a
 * Chinese system locale each item gets a computed equal width, and each title view registers this
 * adapter as a global layout listener. A pass posted to the main thread then pads shorter titles
 * with a filler view so all items end at the same height. Otherwise items get top, middle or
 * bottom card backgrounds, and listeners and any pending pass are released on detach from the
 * RecyclerView or in onDestroy.
 */
package com.hihonor.gamecenter.module.mine

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_ui.view.ExtendedHwImageView
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * The adapter itself is the one OnGlobalLayoutListener used for every title view; isPhoneColumn
 * picks a fixed four per row width, and recyclerView is read only for its horizontal padding.
 */
@NBSInstrumented
class ServicesAdapter(
    var isPhoneColumn:Boolean,
    var recyclerView: RecyclerView? = null,
    private var onClickService:((type:Int) -> Unit)? = null,
) : RecyclerView.Adapter<ServicesAdapter.ViewHolder>(),ViewTreeObserver.OnGlobalLayoutListener{
    /**
     * Entries live in the companion, so a change to count or show on one of them is seen by every
     * adapter instance.
     */
    companion object {
        const val TAG = "ServicesAdapter"
        /** 手机中文环境下每行显示的个数 **/
        const val PHONE_CHINESE_LANGUAGE_LINE_NUM = 4
        /** 服务类型 福利 **/
        const val SERVICETYPE_WALFARE = 1
        /** 服务类型 预约 **/
        const val SERVICETYPE_RESERVE = 2
        /** 服务类型 安装管理 **/
        const val SERVICETYPE_INSTALL_MANAGE = 3
        /** 服务类型 更新管理 **/
        const val SERVICETYPE_UPDATE = 4
        /** 服务类型 我的消费记录 **/
        const val SERVICETYPE_EXPENSE_RECORD = 5
        /** 服务类型 商城 **/
        const val SERVICETYPE_MALL_COMMON = 6
        /** 服务类型 帮助与客服 **/
        const val SERVICETYPE_HELP_CUSTOM_SERVICE = 7
        /** 服务类型 我的愿望单 **/
        const val SERVICETYPE_WISH = 8

        /** 服务项 **/
        val WALFARE =
            CommonService(SERVICETYPE_WALFARE, R.drawable.ic_mine_walfare, R.string.app_my_assets, 0)
        val RESERVE =
            CommonService(SERVICETYPE_RESERVE, R.drawable.ic_mine_reserve, R.string.zy_my_reservation, 0)
        val INSTALL_MANAGE =
            CommonService(
                SERVICETYPE_INSTALL_MANAGE,
                R.drawable.ic_mine_install_manage,
                R.string.zy_app_install_manage,
                0
            )
        val UPDATE =
            CommonService(SERVICETYPE_UPDATE, R.drawable.ic_mine_update, R.string.zy_update_manage, 0)
        val EXPENSE_RECORD =
            CommonService(
                SERVICETYPE_EXPENSE_RECORD,
                R.drawable.iv_expense_record,
                R.string.expenses_record,
                0
            )
        val MALL_COMMON =
            CommonService(SERVICETYPE_MALL_COMMON, R.drawable.ic_mine_mall_common, R.string.flash_sale_shop, 0)
        val WISH =
            CommonService(SERVICETYPE_WISH, R.drawable.ic_mine_wish_list, R.string.wish_list, 0)
        val HELP_CUSTOM_SERVICE =
            CommonService(
                SERVICETYPE_HELP_CUSTOM_SERVICE,
                R.drawable.ic_mine_help_custom_service,
                R.string.help,
                0
            )

        //  获取服务
        fun getCommonService(type: Int): CommonService? {
            // Returns the same instance held in servicesDataList, so a caller that updates its
            // count or show changes what the next bind displays; an unknown type gives null.
            var result = when (type) {
                SERVICETYPE_WALFARE -> WALFARE
                SERVICETYPE_RESERVE -> RESERVE
                SERVICETYPE_INSTALL_MANAGE -> INSTALL_MANAGE
                SERVICETYPE_UPDATE -> UPDATE
                SERVICETYPE_EXPENSE_RECORD -> EXPENSE_RECORD
                SERVICETYPE_MALL_COMMON -> MALL_COMMON
                SERVICETYPE_HELP_CUSTOM_SERVICE -> HELP_CUSTOM_SERVICE
                SERVICETYPE_WISH -> WISH
                else -> null
            }
            return result
        }
        /**
         * Order here is display order; findItem, isLastVisibleItem, findPosition and getItemCount
         * all walk this list and skip entries whose show is false.
         */
        var servicesDataList: List<CommonService> = listOf(
            WALFARE,
            RESERVE,
            INSTALL_MANAGE,
            UPDATE,
            EXPENSE_RECORD,
            MALL_COMMON,
            WISH,
            HELP_CUSTOM_SERVICE
        )

        /**
         * Runs from the main looper after a layout pass, when the title heights are measured.
         */
        private fun runUpdateMsgCallback(adapter:ServicesAdapter) {
            GCLog.d(TAG, "updateMsgCallback")
            var maxTextViewHeight: Int = 0
            // 获取布局内的item view，找出高度最大的
            for (entry in adapter.textListenerMap.entries) {
                if (entry.key.height > maxTextViewHeight) {
                    maxTextViewHeight = entry.key.height
                }
            }

            // 遍历计算item view的高度，把高度最高的view作为标尺，对比其他的view，如果不够高，根据需要插入假的填充视图补齐
            for (entry in adapter.textListenerMap.entries) {
                // Takes the title's direct parent as the item view group that holds v_fill_space;
                // in the example the first and third fillers get 20 and the second gets 0.
                val itemView = entry.key.parent
                val needCheckViewGroup: ViewGroup = itemView as ViewGroup

                val fillview: View? = needCheckViewGroup.findViewById(R.id.v_fill_space)
                if (fillview != null) {
                    // Height is only set when it differs, because requestLayout leads to another
                    // global layout callback; once all heights match, no further pass is posted.
                    if (fillview.layoutParams.height != maxTextViewHeight - entry.key.height) {
                        fillview.layoutParams.height = maxTextViewHeight - entry.key.height
                        fillview.requestLayout()
                    }
                }
            }
        }
    }
    /** 刷新方式 **/
    interface RefreshType {
        companion object {
            /** zh-rCN 设置item内容 **/
            const val REFRESH_ITEM_CONTENT = 1
            /** zh-rCN 设置可见状态 **/
            const val REFRESH_SHOW = 2
        }
    }
    /**
     * Both item layouts must contain all six ids, since each field is non-null and a missing view
     * makes construction throw.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ExtendedHwImageView = itemView.findViewById(R.id.img_item_pic)
        val title: HwTextView = itemView.findViewById(R.id.tv_item_title)
        val fillSpace: View = itemView.findViewById(R.id.v_fill_space)
        val markCount: HwEventBadge = itemView.findViewById(R.id.tv_red_mark)
        val ivDot: HwImageView = itemView.findViewById(R.id.iv_red_dot)
        val line: View = itemView.findViewById(R.id.bottom_line)
    }
    /** zh-rCN 中文环境当text长度不一样时尾部对齐 监听表 **/
    private val textListenerMap = HashMap<HwTextView, ViewTreeObserver.OnGlobalLayoutListener>()
    override fun onBindViewHolder(helper: ViewHolder, position: Int) {
        val commonService = findItem(position) ?: return
        // The locale read on each bind has to agree with getItemViewResource, which chose the
        // layout when the holder was created.
        val language: String = LanguageHelper.getSysPreferredLocale().language
        val isChinese: Boolean = language.startsWith("zh")
        helper.img.drawableId = commonService.picResId
        helper.img.contentDescription =AppContext.appContext.resources.getString(commonService.titleResId)
        helper.title.setText(commonService.titleResId)

        if (isChinese) {
            //文本长度不一样时，尾部对齐
            val lineCount: Int = if (isPhoneColumn) PHONE_CHINESE_LANGUAGE_LINE_NUM else itemCount
            // Usable width is the screen width minus twice the 20dp margin; for example, a 1080px
            // screen, a 60px margin, zero RecyclerView padding and four per row give (1080 - 120)
            // / 4 = 240px.
            val lineWidth: Float = SizeHelper.getScreenWidth() -
                AppContext.getDimension(R.dimen.compat_width_height_20dp) *
                2
            val paddingLeft: Int = recyclerView?.paddingLeft ?: 0
            val paddingRight: Int = recyclerView?.paddingRight ?: 0
            // Only reachable when isPhoneColumn is false and no entry is shown; returning here
            // also skips the click listener and badge binding.
            if (lineCount == 0) {
                GCLog.e(TAG, "count is 0")
                return
            }
            val itemWidth:Int = (
                (lineWidth - paddingLeft - paddingRight) / lineCount
                ).toInt()
            var layoutParams: ViewGroup.LayoutParams =
                helper.itemView.getLayoutParams()
            layoutParams.width = itemWidth
            helper.itemView.setLayoutParams(layoutParams)
            val textView:HwTextView  = helper.title
            val textViewTreeObserver: ViewTreeObserver = textView.viewTreeObserver
            // Removing before adding keeps a single registration per observer when a holder is
            // bound again.
            textViewTreeObserver.removeOnGlobalLayoutListener(this)
            textViewTreeObserver.addOnGlobalLayoutListener(this)
            textListenerMap[textView] = this
            val fillView: View = helper.fillSpace
            val fillViewlayoutParam: ViewGroup.LayoutParams = fillView.layoutParams
            // Reset so a recycled holder does not carry the previous item's filler height into the
            // next height comparison.
            fillViewlayoutParam.height = 0
        } else {
            val bottomLine: View = helper.itemView.findViewById(R.id.bottom_line)
            // The first item gets the top card without a bottom line and the last shown item gets
            // the bottom card; when only one item is shown it takes this first branch.
            if (position == 0) {
                helper.itemView.background = ContextCompat.getDrawable(
                    AppContext.appContext,
                    R.drawable.card_layout_top_background_no_margin
                )
                bottomLine.visibility = View.GONE
            } else if (isLastVisibleItem(position)) {
                helper.itemView.background = ContextCompat.getDrawable(
                    AppContext.appContext,
                    R.drawable.card_layout_bottom_background_no_margin
                )
                bottomLine.visibility = View.VISIBLE
            } else {
                helper.itemView.background = ContextCompat.getDrawable(
                    AppContext.appContext,
                    R.drawable.card_layout_middle_background_no_margin
                )
                bottomLine.visibility = View.VISIBLE
            }
        }
        // The callback receives the service type, one of the SERVICETYPE constants, not the
        // adapter position.
        val type:Int = commonService.type
        helper.itemView.setOnClickListener {
            onClickService?.invoke(type)
        }

        if (commonService.count > 0){
            // A showType of 1 shows the number badge; any other value with a positive count shows
            // the plain dot, and a count of zero or less hides both.
            if (commonService.showType == 1) {
                helper.markCount.setCount(commonService.count)
                helper.markCount.visibility = View.VISIBLE
                helper.ivDot.visibility = View.GONE
            }else{
                helper.markCount.visibility = View.GONE
                helper.ivDot.visibility = View.VISIBLE
            }
        }else{
            helper.markCount.visibility = View.GONE
            helper.ivDot.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        GCLog.d(TAG, "onCreateViewHolder viewType $viewType")
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(getItemViewResource(), parent, false)
        return ViewHolder(itemView)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // 取消注册，避免内存泄漏
        holder.title.viewTreeObserver.removeOnGlobalLayoutListener(textListenerMap[holder.title])
        textListenerMap.remove(holder.title)
    }

    override fun onGlobalLayout() {
        ajustItemHeight()
    }

    /**
     * Dropping a pending run before posting folds several layout callbacks within one loop turn
     * into a single height pass.
     */
    private fun ajustItemHeight() {
        if (handler.hasCallbacks(updateMsgCallback)) {
            handler.removeCallbacks(updateMsgCallback)
        }
        handler.post(updateMsgCallback)
    }
    private val updateMsgCallback = Runnable {
        runUpdateMsgCallback(this@ServicesAdapter)
    }
    /**
     * updateMsgCallback is posted and cancelled only through this main-looper handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * 查找数据
     */
    private fun findItem(position: Int): CommonService? {
        // Maps the position to the nth shown entry; for example, with RESERVE hidden, position 1
        // returns INSTALL_MANAGE, and a position past the last shown entry gives null.
        var mposition = position;
        for (item in servicesDataList) {
            if (item.show) {
                if (mposition == 0){
                    return item
                }
                mposition--
            }
        }
        return null

    }
    /**
     * 获取ViewHolder的布局文件
     */
    private  fun getItemViewResource(): Int {
        val language: String = LanguageHelper.getSysPreferredLocale().language
        if (language.startsWith("zh")) {
            return R.layout.item_common_services
        } else {
            return R.layout.item_common_services_not_zh
        }
    }
    /**
     * 判断是否是最后一个可见项
     */
    private fun isLastVisibleItem(position: Int): Boolean{
        var visibleCount = 0;
        for (item in servicesDataList) {
            if (item.show) {
                visibleCount++
            }
        }
        // Compares against the shown count, so hidden entries at the end of the list do not move
        // the bottom card.
        return position == visibleCount -1
    }
    private fun releaseTextListenerMap() {
        val iterable: MutableSet<MutableMap.MutableEntry<HwTextView, ViewTreeObserver.OnGlobalLayoutListener>> =
            textListenerMap.entries
        for (entry in iterable) {
            if (entry.value != null) {
                entry.key.viewTreeObserver.removeOnGlobalLayoutListener(entry.value)
            }
        }
        textListenerMap.clear()
        handler.removeCallbacks(updateMsgCallback)
    }
    /**
     * Counts the shown entries before the first one whose type matches, which is the adapter
     * position when that entry is shown; for example, WISH with all entries shown gives 6, and a
     * type with no match returns the number of shown entries.
     */
    fun findPosition(type:Int):Int {
        var position:Int = 0
        for (item in servicesDataList) {
            if (type == item.type)
                return position
            if (item.show)
                position++
        }
        return position
    }
    /**
     * Uses the same filter as findItem, so every position from 0 up to this count resolves to an
     * entry.
     */
    override fun getItemCount(): Int {
        var visibleCount = 0;
        for (item in servicesDataList) {
            if (item.show) {
                visibleCount++
            }
        }
        return visibleCount
    }

    //  释放
    fun onDestroy() {
        releaseTextListenerMap()
        onClickService = null
        recyclerView = null
    }

    /**
     * Listeners are released here as well, since the adapter can be detached without onDestroy
     * being called.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        releaseTextListenerMap()
    }
}
