/*
 * Renders a follow button whose icon, background, text colour, label, font and text alpha are all
 * set by one call to setButtonType. The view inflates view_follow_type_two into itself and then
 * touches both lazy child views in init, so they are resolved right after inflation.
 * initFollowTest treats the button as followed only when followCircleStatus equals statusFollow.
 * It then picks one of four styles: immersive, a colour taken from immersiveBtnColor when it is
 * non-zero, or a fixed light style with a blue text colour. The immersive and light styles each
 * come in a followed and a not-followed variant.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.widgets

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hihonor.gamecenter.bu_base.uitls.BtnBackgroundUtils
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.hwtextview.widget.HwTextView

/**
 * 关注按钮样式
 */
class FollowTypeTwoView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Lazy lookups must run only after inflation; read earlier, findViewById would return null
    // into a non-null type and throw.
    private val ivImage: HwImageView by lazy { findViewById(R.id.iv_follow) }

    private val tvText: HwTextView by lazy { findViewById(R.id.text_follow) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_follow_type_two, this, true)
        // Runs after inflate, so both lazy views resolve against the inflated children.
        initViews()
    }

    /**
     * medium text font family, falling back to the default bold typeface
     */
    private val textFontFamilyMedium: Typeface
        get() {
            // Recomputed on every read: the family name comes from a string resource, and
            // DEFAULT_BOLD is used if Typeface.create gives null.
            val fontPath =
                AppContext.appContext.resources.getString(com.hihonor.gamecenter.com_utils.R.string.magic_text_font_family_medium)
            val font = Typeface.create(fontPath, Typeface.NORMAL)
            return font ?: Typeface.DEFAULT_BOLD
        }

    var onViewClick: (() -> Unit)? = null

    /**
     * 初始化view
     */
    private fun initFollowTest(
        statusFollow: Int,
        followCircleStatus: Int?,
        isSupportImmersive: Boolean,
        immersiveBtnColor: Int,
    ) {
        val mContext = AppContext.appContext
        // The branches are checked in order. Immersive support wins whatever the colour. A
        // non-zero immersiveBtnColor is used next. Zero counts as no colour, which falls through
        // to the fixed light style.
        val (followIcon: Drawable?, followBg, textColor) =
            if (isSupportImmersive &&
                followCircleStatus != null && followCircleStatus == statusFollow
            ) {
                // 沉浸色且已关注
                Triple(
                    ContextCompat.getDrawable(mContext, R.drawable.icon_app_detail_followed_a),
                    ContextCompat.getDrawable(mContext, R.drawable.shape_follow_btn_immersive_bg),
                    AppContext.getColor(R.color.text_other_title),
                )
            } else if (isSupportImmersive) {
                // 沉浸色且未关注
                Triple(
                    ContextCompat.getDrawable(mContext, R.drawable.icon_app_detail_not_followed_a),
                    ContextCompat.getDrawable(mContext, R.drawable.shape_follow_btn_immersive_bg),
                    AppContext.getColor(R.color.text_other_title),
                )
            } else if (immersiveBtnColor != 0) {
                // 彩色且取色成功
                Triple(
                    ColorUtils.reviseBgColor(
                        if (followCircleStatus == null ||
                            followCircleStatus != statusFollow
                        ) {
                            // On the colour path the icon is tinted by ColorUtils.reviseBgColor
                            // with immersiveBtnColor. The background layer is built from that same
                            // colour, and it also becomes the text colour.
                            R.drawable.icon_app_detail_not_followed_c
                        } else {
                            R.drawable.icon_app_detail_followed_c
                        },
                        immersiveBtnColor,
                    ),
                    BtnBackgroundUtils.createLayer(immersiveBtnColor, 38, false),
                    immersiveBtnColor,
                )
            } else {
                // 彩色且取色失败
                if (followCircleStatus == null || followCircleStatus != statusFollow) {
                    // Fallback style: only the icon differs between the two states; the background
                    // and the blue text colour are shared.
                    Triple(
                        ContextCompat.getDrawable(mContext, R.drawable.icon_app_detail_not_followed_c),
                        ContextCompat.getDrawable(mContext, R.drawable.shape_follow_btn_light_bg),
                        AppContext.getColor(R.color.color_blue_00BEF0),
                    )
                } else {
                    Triple(
                        ContextCompat.getDrawable(mContext, R.drawable.icon_app_detail_followed_c),
                        ContextCompat.getDrawable(mContext, R.drawable.shape_follow_btn_light_bg),
                        AppContext.getColor(R.color.color_blue_00BEF0),
                    )
                }
            }

        tvText.setTextColor(textColor)
        tvText.text =
            mContext.getString(
                if (followCircleStatus == null || followCircleStatus != statusFollow) {
                    R.string.gc_follow
                } else {
                    R.string.gc_followed
                },
            )
        // The font is set on every call, so a typeface set elsewhere is replaced here.
        tvText.typeface = textFontFamilyMedium
        // Example: followCircleStatus = statusFollow gives 0.38 alpha (a dimmed followed label);
        // null or a different value gives full opacity 1.0.
        tvText.alpha =
            if (followCircleStatus == null || followCircleStatus != statusFollow) {
                1.0f
            } else {
                0.38f
            }
        ivImage.setImageDrawable(followIcon)
        // Sets this view's own background, unlike FollowTypeOneView, which paints the activity's
        // download button container.
        background = followBg
    }

    private fun initViews() {
        ivImage
        tvText
    }

    /**
     * 设置状态
     */
    fun setButtonType(
        statusFollow: Int,
        followCircleStatus: Int?,
        isSupportImmersive: Boolean,
        immersiveBtnColor: Int,
    ) {
        initFollowTest(statusFollow, followCircleStatus, isSupportImmersive, immersiveBtnColor)
    }
}
