/*
 * Binds one network-acceleration card in a list to a BaseViewHolder and styles it by VIP grade.
 * setData colours the texts first: when VipEx.userGrade is below VipEx.selectGrade it uses the
 * dimmed palette from setGray, otherwise the full palette from setLight. It then calls showData,
 * which writes the day count, content, validity dates, activation status and grade label. Both
 * grades come from the shared VipEx object, so they decide colours, status visibility and the
 * label for every card bound while they hold. setActivateDaysPattern builds the day count as a
 * SpannableString with size, spacing and baseline spans.
 */
package com.hihonor.gamecenter.bu_mine.vip.network

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.MetricAffectingSpan
import android.util.TypedValue
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.NetWorkAccelerateCardBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

object NetWorkAccelerateEx {

    private const val TAG = "NetWorkAccelerateEx"
    /**
     * Values of networkCardStatus that showData handles; any other value makes showData call
     * setGray.
     */
    private const val STATUS_ACTIVATED = 2
    private const val STATUS_NOT_ACTIVATED = 1

    private const val FLOAT_12 = 12.0f
    private const val FLOAT_30 = 30.0f
    private const val INT_10 = 10

    /**
     * Colouring runs before showData so that showData's unknown-status branch can replace the
     * light colours with the gray ones.
     */
    fun setData(holder: BaseViewHolder, itemData: NetWorkAccelerateCardBean) {

        setItemViewColor(holder)
        showData(holder, itemData)
    }

    private fun setItemViewColor(holder: BaseViewHolder) {
        val vipEx = VipEx

        if (vipEx.userGrade< vipEx.selectGrade){
            setGray(holder)
        }else{
            setLight(holder)
        }
    }

    private fun showData(holder: BaseViewHolder, itemData: NetWorkAccelerateCardBean) {
        setActivateDaysPattern(holder,itemData)
        holder.setText(R.id.tv_rights_statement_content,itemData.content)

        // Each timestamp goes through toLong and DateTimeUtils; a null time passes null text to
        // the view rather than a formatted date.
        holder.setText(
            R.id.tv_effective_start_date, itemData.cardStartTime?.toLong()?.let { timeMills ->
                DateTimeUtils.getTimeToShortHourAndSeconds(timeMills)
            })
        holder.setText(
            R.id.tv_effective_end_date, itemData.cardDeadTime?.toLong()?.let { timeMills ->
                DateTimeUtils.getTimeToShortHourAndSeconds(timeMills)
            })

        when (itemData.networkCardStatus) {
            STATUS_NOT_ACTIVATED -> {
                holder.setText(R.id.tv_activate_status,AppContext.appContext.getString(
                                R.string.network_acceleration_not_activated))
                // Only the not-activated branch sets a status colour; the activated branch keeps
                // whatever colour the view already has.
                holder.setTextColor(R.id.tv_activate_status,
                        AppContext.appContext.getColor(R.color.view_welfare_center_vip_info_coupon_text_40))
            }
            STATUS_ACTIVATED -> {
                holder.setText(R.id.tv_activate_status,
                    AppContext.appContext.getString(R.string.network_acceleration_activated))
            }
            else -> setGray(holder)

        }
        val tmpEx = VipEx
        // This runs after the status branch, so it has the final say on visibility. For example,
        // an unknown status with userGrade 5 and selectGrade 3 is hidden by setGray and then shown
        // again here.
        if(tmpEx.userGrade<tmpEx.selectGrade){
            holder.setVisible(R.id.tv_activate_status,false)
        }else{
            holder.setVisible(R.id.tv_activate_status,true)
        }

        // The label follows selectGrade, not the user's own grade.
        holder.setText(R.id.tv_vip_grade_text,gradeToText(tmpEx.selectGrade))

    }

    /**
     * The plural text must begin with the digits of activateDays and have at least one character
     * after them. Otherwise the spans' end indices pass the string length and setSpan throws.
     */
    private fun setActivateDaysPattern(holder: BaseViewHolder, itemData: NetWorkAccelerateCardBean) {
        //处理展示规则
        val activateNumber = AppContext.appContext.resources.getQuantityString(R.plurals.network_acceleration_activate_days,itemData.activateDays,itemData.activateDays)
        val str = SpannableString(String.format(activateNumber))
        //大字号部分
        val targetStartIndex = itemData.activateDays.toString().length - 1
        // All digits up to and including targetStartIndex get the 30sp size.
        str.setSpan(AbsoluteSizeSpan(SizeHelper.sp2px(AppContext.appContext, FLOAT_30)),0,targetStartIndex+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //小标签部分
        str.setSpan(AbsoluteSizeSpan(SizeHelper.sp2px(AppContext.appContext, FLOAT_12)),targetStartIndex+1,targetStartIndex+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Covers the last digit and the following character, so only the gap around that boundary
        // is widened.
        str.setSpan(object : MetricAffectingSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                applySpacing(textPaint)
            }
            override fun updateMeasureState(textPaint: TextPaint) {
                applySpacing(textPaint)
            }
            private fun applySpacing(textPaint: TextPaint) {
                // letterSpacing is measured in ems, so 2dp is divided by the current text size. At
                // density 3 with a 36px size this gives 6 / 36 ≈ 0.167 em, about 2dp whatever font
                // size the span lands on.
                textPaint.letterSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, AppContext.appContext.resources.displayMetrics) / textPaint.textSize
            }
        },targetStartIndex,targetStartIndex+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //"天"字位置上移
        val offset = -SizeHelper.dp2px(AppContext.appContext,1f)
        str.setSpan(object :MetricAffectingSpan() {
            override fun updateDrawState(paint: TextPaint) {
                paint.baselineShift += offset
            }
            override fun updateMeasureState(paint: TextPaint) {
                paint.baselineShift += offset
            }

        },targetStartIndex+1,targetStartIndex+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.tv_day_number_right,str)
    }


    /**
     * Grades 1 to 3 pass the grade itself to the copper string. Each later band of three passes
     * its position 1 to 3 within the band, e.g. 8 gives the gold string with "2". Anything outside
     * 1 to 15 yields an empty label.
     */
    private fun gradeToText(grade:Int):String{
        return when(grade){
            1,2,3->{
                AppContext.appContext.getString(R.string.vip_grade_text_copper,grade.toString())
            }
            4 ->{
                AppContext.appContext.getString(R.string.vip_grade_text_silver,"1")
            }
            5 ->{
                AppContext.appContext.getString(R.string.vip_grade_text_silver,"2")
            }
            6 ->{
                AppContext.appContext.getString(R.string.vip_grade_text_silver,"3")
            }
            7 ->{
                AppContext.appContext.getString(R.string.vip_grade_text_gold,"1")
            }
            8 ->{
                AppContext.appContext.getString(R.string.vip_grade_text_gold,"2")
            }
            9 ->{
                AppContext.appContext.getString(R.string.vip_grade_text_gold,"3")
            }
            10 ->{
                AppContext.appContext.getString(R.string.vip_grade_text_platinum,"1")
            }
            11 ->{
                AppContext.appContext.getString(R.string.vip_grade_text_platinum,"2")
            }
            12 ->{
                AppContext.appContext.getString(R.string.vip_grade_text_platinum,"3")
            }
            13 ->{
                AppContext.appContext.getString(R.string.vip_grade_text_black_diamond,"1")
            }
            14 ->{
                AppContext.appContext.getString(R.string.vip_grade_text_black_diamond,"2")
            }
            15 ->{
                AppContext.appContext.getString(R.string.vip_grade_text_black_diamond,"3")
            }
            else->{
                ""
            }
        }
    }
    /**
     * Hides the status and gives the six card texts the same dimmed colour. showData may still
     * show the status view again afterwards.
     */
    private fun setGray(holder: BaseViewHolder) {
        holder.setVisible(R.id.tv_activate_status,false)
        holder.setTextColor(R.id.tv_day_number_right, AppContext.appContext.getColor(
                        R.color.color_red_804_61))
        holder.setTextColor(
                        R.id.tv_card_desc, AppContext.appContext.getColor(
                        R.color.color_red_804_61))
        holder.setTextColor(
            R.id.tv_effective_start_date, AppContext.appContext.getColor(
                        R.color.color_red_804_61))
        holder.setTextColor(
            R.id.tv_effective_date_break, AppContext.appContext.getColor(
                        R.color.color_red_804_61))
        holder.setTextColor(
            R.id.tv_effective_end_date, AppContext.appContext.getColor(
                        R.color.color_red_804_61))
        holder.setTextColor(
                        R.id.tv_activate_method, AppContext.appContext.getColor(
                        R.color.color_red_804_61))
    }

    /**
     * Restores the two main texts to the full colour and the four secondary texts to the muted
     * colour. It does not touch the status view's visibility.
     */
    private fun setLight(holder: BaseViewHolder) {
        holder.setTextColor(
            R.id.tv_day_number_right, AppContext.appContext.getColor(
            com.hihonor.gamecenter.bu_base.R.color.color_red_804))
        holder.setTextColor(
            R.id.tv_card_desc, AppContext.appContext.getColor(
            com.hihonor.gamecenter.bu_base.R.color.color_red_804))
        holder.setTextColor(
                R.id.tv_effective_start_date, AppContext.appContext.getColor(R.color.view_welfare_center_vip_info_coupon_text_40))
        holder.setTextColor(
            R.id.tv_effective_date_break, AppContext.appContext.getColor(R.color.view_welfare_center_vip_info_coupon_text_40))
        holder.setTextColor(
                R.id.tv_effective_end_date, AppContext.appContext.getColor(R.color.view_welfare_center_vip_info_coupon_text_40))
        holder.setTextColor(
            R.id.tv_activate_method, AppContext.appContext.getColor(R.color.view_welfare_center_vip_info_coupon_text_40))
    }



}
