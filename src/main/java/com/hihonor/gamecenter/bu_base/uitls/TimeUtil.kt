/*
 * Turns millisecond durations and second-based comment timestamps into display strings read from
 * app resources. formatTimeDuration picks a minute, hour or capped message by size, and
 * getCommentTimeString chooses between a time-of-day and a date format through DateTimeUtils.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.annotation.SuppressLint

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext

import java.util.Calendar

import kotlin.math.floor

object TimeUtil {

    private const val MILLIS_PER_MINUTE : Long = 60 * 1000
    private const val MILLIS_PER_HOUR : Long = 60 * 60 * 1000
    private const val MAX_HOURS_DISPLAY : Int = 99
    private const val DECIMAL_PLACES_FACTOR=10
    /**
     * 格式化时长
     * 最小:1分钟 最大99+小时 单位小时保留1位
     */
    fun formatTimeDuration(duration: Long): String {
        // Anything up to and including one minute, zero and negative values too, shows the
        // one-minute text.
        if(duration<= MILLIS_PER_MINUTE){
            return  AppContext.getString(R.string.recent_game_relax_1_min)
        }else if( duration < MILLIS_PER_HOUR ){
            // Minutes are floored, so 3,599,000 ms (59.98 min) shows 59.
            return String.format(
                AppContext.getString(R.string.recent_game_relax_minutes),
                floor(duration/(MILLIS_PER_MINUTE.toDouble())).toLong()
            )
        }else{
            val hours = duration/(MILLIS_PER_HOUR.toDouble())
            // At 99 hours or more the capped text is used instead of a number.
            if(hours>=MAX_HOURS_DISPLAY){
                return AppContext.getString(R.string.recent_game_relax_99_plus_hours)
            }else{
                // Hours are floored to one decimal: 5,400,000 ms gives 1.5 and 5,700,000 ms (1.583
                // h) gives 1.5.
                return String.format(AppContext.getString(R.string.recent_game_relax_hours),floor(hours*DECIMAL_PLACES_FACTOR)/DECIMAL_PLACES_FACTOR)
            }
        }
    }

    /**
     * 获取评论时间
     */
    @SuppressLint("SimpleDateFormat")
    fun getCommentTimeString(nowTime : Long,
        commentTime: Long) : String {
        try {
            if (nowTime <= 0 || commentTime <= 0) {
                return ""
            }
            val nowCal = Calendar.getInstance()
            // Both inputs are in seconds and are scaled to milliseconds here and again before
            // formatting.
            nowCal.timeInMillis = nowTime * 1000
            val commentCal = Calendar.getInstance()
            commentCal.timeInMillis = commentTime * 1000
            // Same calendar year and day in the default time zone shows a short time; any other
            // day shows a medium date.
            return if (nowCal[Calendar.YEAR] == commentCal[Calendar.YEAR]
                && nowCal[Calendar.DAY_OF_YEAR] == commentCal[Calendar.DAY_OF_YEAR]
            ) {
                DateTimeUtils.getTimeToShortHourAndSeconds(commentTime * 1000)
            } else {
                DateTimeUtils.getTimeToMediumDate(commentTime * 1000)
            }
        } catch (e: Exception) {
        }
        // Reached only when formatting throws, so callers get an empty string for failures as well
        // as for non-positive inputs.
        return ""
    }
}
