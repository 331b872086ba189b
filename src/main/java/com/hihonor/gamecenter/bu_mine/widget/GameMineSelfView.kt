/*
 * Shows the user's fan and follow counts when logged in, or an illustration when logged out,
 * inside an inflated layout. Construction finds the views and calls setData with its default "0"
 * counts, so the view is filled at once. It then picks the day or night illustration. Each setData
 * call reads the login state again and switches visibility and the answer text.
 */
package com.hihonor.gamecenter.bu_mine.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.hwtextview.widget.HwTextView

class GameMineSelfView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var htvFans: HwTextView? = null
    private var htvFansNum: HwTextView? = null
    private var htvFocus: HwTextView? = null
    private var htvFocusNum: HwTextView? = null
    private var htvAnswer: HwTextView? = null
    private var hivGameSelf: HwImageView? = null

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(AppContext.appContext).inflate(R.layout.view_game_mine_self, this, true)
        htvFans = findViewById(R.id.htv_fans)
        htvFocus = findViewById(R.id.htv_focus)
        htvFansNum = findViewById(R.id.htv_fans_num)
        htvFocusNum = findViewById(R.id.htv_focus_num)
        htvAnswer = findViewById(R.id.htv_answer)
        hivGameSelf = findViewById(R.id.hiv_game_self)
        // Runs with default arguments, so both counts start as "0".
        setData()
        hivGameSelf?.setImageResource(
            if (isDark()) R.drawable.gamecenter_self_img_night
            else R.drawable.gamecenter_self_img
        )
    }

    /**
     * True when the night bit is set in the application's configuration rather than the view's own
     * context.
     */
    private fun isDark(): Boolean {
        return (AppContext.appContext.resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_YES) != 0
    }

    /**
     * False uses GONE, so hidden views also give up their layout space.
     */
    private fun setVisibility(view: View?, visibility: Boolean) {
        view?.visibility = if (visibility) VISIBLE else GONE
    }

    /**
     * Null counts become empty text. Calling again after a login change updates which views are
     * visible.
     */
    fun setData(
        fansNum: String? = "0", focusNum: String? = "0"
    ) {
        GCLog.i(TAG, "fansNum=$fansNum focusNum=$focusNum")
        val isLogin = GcAccountManager.isUserLogin()
        setVisibility(htvFans, isLogin)
        setVisibility(htvFocus, isLogin)
        setVisibility(htvFansNum, isLogin)
        setVisibility(htvFocusNum, isLogin)
        // The illustration is shown exactly when the count views are hidden.
        setVisibility(hivGameSelf, !isLogin)
        htvAnswer?.text = if (isLogin) {
            AppContext.appContext.getText(R.string.career_self_content)
        } else {
            AppContext.appContext.getText(R.string.career_self_content_login)
        }
        htvFansNum?.text = fansNum ?: ""
        htvFocusNum?.text = focusNum ?: ""
    }

    companion object {
        private const val TAG = "GameMineSelfView"
    }
}
