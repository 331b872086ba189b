/*
 * Shows an achievements summary line, a badge image and an arrow, all inflated from
 * view_mine_achievemants into this ConstraintLayout. The shorter constructors pass defaults on to
 * the three-argument one, which inflates the layout and caches the three child views. Callers then
 * call setData to fill them. The text is chosen by checking login state first, then new medals,
 * then total medals. The badge and the arrow are adjusted for right-to-left layouts.
 */
package com.hihonor.gamecenter.bu_mine.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.hwtextview.widget.HwTextView

class MineAchievementsView : ConstraintLayout {

    companion object {
        const val TAG = "MineAchievementsView"
    }

    private var htvAchievements: HwTextView? = null
    private var hivAchievements: HwImageView? = null
    private var imgArrow: HwImageView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the inflated children become children of this view and
        // findViewById on this view can find them straight after.
        LayoutInflater.from(AppContext.appContext)
            .inflate(R.layout.view_mine_achievemants, this, true)
        htvAchievements = findViewById(R.id.tv_achievements_content)
        hivAchievements = findViewById(R.id.iv_achievements)
        imgArrow = findViewById(R.id.img_arrow)
    }

    @SuppressLint("ResourceType")
    fun setData(lastNum: Int, sum: Int, level: String) {
        // Branch order matters: the logged-out text wins over any counts, and a nonzero lastNum
        // shows the new-medal plural even when sum is 0. For example, lastNum 0 and sum 5 reach
        // the last branch, which picks the plural form for 5 and formats it with "5".
        htvAchievements?.text = when {
            !GcAccountManager.isUserLogin() -> {
                context.getString(R.string.career_unlogin_medals)
            }
            lastNum != 0 -> {
                resources.getQuantityString(
                    R.plurals.career_new_medals,
                    lastNum,
                    lastNum.toString()
                )
            }
            sum == 0 -> {
                context.getString(R.string.career_no_medals_owned_yet)
            }
            else -> {
                resources.getQuantityString(
                    R.plurals.career_has_medals,
                    sum,
                    sum.toString()
                )
            }
        }
        // The flip applies only in RTL with an empty level. Otherwise scaleX is reset to 1, so a
        // view that is filled again does not keep an earlier flip.
        hivAchievements?.scaleX = if (LayoutHelper.isRtl() && level.isEmpty()) {
            -1F
        } else {
            1F
        }
        // An empty or failed level source leaves loading to GlideHelper with the not-worn badge
        // drawable given as the fallback resource.
        GlideHelper.loadImage(
            context,
            hivAchievements,
            level,
            R.drawable.icon_user_achievement_badge_no_worn
        )
        if (LayoutHelper.isRtl()) {
            LayoutHelper.rotationLayoutFromIsRtl(imgArrow)
        }
    }
}
