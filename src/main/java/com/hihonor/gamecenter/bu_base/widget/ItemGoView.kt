/*
 * A forum card that inflates a layout with an icon, a title, post and follower counts and a go
 * button. setData fills it from a Forum, and setImmersive restyles it for a light or immersive
 * background. setData hides the card for a null forum; otherwise it runs the setters in a fixed
 * order inside one try block, so a failing parse is logged and the later fields stay unset. In
 * non-immersive mode, a nonzero button color is applied through the two-layer drawable built by
 * createLayer.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.uikit.hwbutton.widget.HwButton
import com.hihonor.uikit.hwimageview.widget.HwImageView

import unnamed.LogRegistryHelper

public class ItemGoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val TAG = "ItemGoView"

    private var ivIcon: HwImageView? = null

    private var tvTitle: TextView? = null
    private var tvPostsName: TextView? = null
    private var tvFollowingsName: TextView? = null
    /**
     * The left and right slots show the post count and the follower count (ids tvPosts and
     * tvFollowings).
     */
    private var tvContentLeft: TextView? = null
    private var tvContentRight: TextView? = null

    private var btnGo: HwButton? = null
    /**
     * Carries the spoken summary built by setContentDescription.
     */
    private var followingsView: View? = null

    /**
     * A StateListDrawable takes the first entry whose states all match. Enabled views get the
     * reviseBgColor result, disabled ones get the disable drawable unless also pressed, and the
     * empty set at the end matches anything else.
     */
    private fun createFirstDrawable(immersiveBtnColor: Int): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        val colorStateList = ColorUtils.reviseBgColor(R.drawable.shape_common_blue_default, immersiveBtnColor)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), colorStateList)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), colorStateList)
        stateListDrawable.addState(
            intArrayOf(-android.R.attr.state_enabled),
            AppContext.appContext.resources.getDrawable(R.drawable.button_default_big_style_disable_drawable)
        )
        stateListDrawable.addState(intArrayOf(), colorStateList)
        return stateListDrawable
    }
    /**
     * Layers draw in array order, so the pressed overlay from createSecondDrawable sits on top of
     * the tinted base.
     */
    private fun createLayer(immersiveBtnColor: Int): LayerDrawable {
        val firstDrawable = createFirstDrawable(immersiveBtnColor)
        val secondDrawable = createSecondDrawable()
        // 使用LayerDrawable将StateListDrawable包裹起来
        return LayerDrawable(arrayOf(firstDrawable, secondDrawable))
    }

    /**
     * Every entry but the pressed one is transparent, and the not-window-focused entry is added
     * first, so the pressed overlay shows only while the window has focus.
     */
    private fun createSecondDrawable(): StateListDrawable {
        val secondStateListDrawable = StateListDrawable()
        val secondNoinputBackground = GradientDrawable()
        secondNoinputBackground.setColor(AppContext.getColor(android.R.color.transparent))
        secondStateListDrawable.addState(
            intArrayOf(-android.R.attr.state_window_focused), secondNoinputBackground
        )
        secondStateListDrawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            AppContext.appContext.resources.getDrawable(R.drawable.button_default_big_style_pressed_layer)
        )
        secondStateListDrawable.addState(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused), secondNoinputBackground
        )
        secondStateListDrawable.addState(
            intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_focused), secondNoinputBackground
        )
        secondStateListDrawable.addState(
            intArrayOf(android.R.attr.state_focused), secondNoinputBackground
        )
        secondStateListDrawable.addState(
            intArrayOf(android.R.attr.state_enabled), secondNoinputBackground
        )
        secondStateListDrawable.addState(intArrayOf(), secondNoinputBackground)
        return secondStateListDrawable
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the view fields
     * above are already null when initView assigns them. Moving this block above them would reset
     * the found views to null.
     */
    init {
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the layout's children become direct children of this
        // ConstraintLayout and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.item_enter_the_circle, this, true)

        ivIcon = findViewById(R.id.ivIcon)

        tvTitle = findViewById(R.id.tvTitle)
        tvPostsName = findViewById(R.id.tvPostsName)

        tvFollowingsName = findViewById(R.id.tvFollowingsName)
        tvContentLeft = findViewById(R.id.tvPosts)
        tvContentRight = findViewById(R.id.tvFollowings)
        btnGo = findViewById(R.id.btnGo)
        followingsView = findViewById(R.id.followingsView)


        setBackgroundResource(R.drawable.card_layout_single_background)
        // The label follows the system's preferred locale: language zh picks zy_forum and any
        // other picks community_title, both passed through lowercaseWithFirstCaps.
        val language = LanguageHelper.getSysPreferredLocale().language
        if (TextUtils.equals(language, "zh")) {
            btnGo?.text = LanguageHelper.lowercaseWithFirstCaps(context.getString(R.string.zy_forum))
        } else {
            btnGo?.text = LanguageHelper.lowercaseWithFirstCaps(context.getString(R.string.community_title))
        }
    }

    public fun setBtnCallback(listener: View.OnClickListener) {
        btnGo?.setOnClickListener(listener)
    }

    /**
     * Plural forms follow the counts. totalPost goes through Integer.parseInt, so a non-numeric or
     * out-of-Int-range string throws NumberFormatException, and followers is narrowed with toInt,
     * which wraps above Int.MAX_VALUE. For totalPost "3" and followers 12, forum_info_1 gets
     * quantity 3 and arg "3", forum_info_2 gets quantity 12 and arg 12, and forum_info joins the
     * two.
     */
    public fun setContentDescription(totalPost: String?, followers: Long?) {
        val postsValue =
            resources.getQuantityString(R.plurals.forum_info_1, Integer.parseInt(totalPost ?: "0"), totalPost ?: "0")
        val followersValue =
            resources.getQuantityString(R.plurals.forum_info_2, (followers ?: 0L).toInt(), followers ?: 0L)
        val contentDescText = AppContext.appContext.getString(R.string.forum_info, postsValue, followersValue)
        followingsView?.contentDescription = contentDescText
    }

    /**
     * A null argument keeps the text set earlier, which matters when the card is rebound.
     */
    public fun setContentLeft(contentLeft: String?) {
        if (contentLeft == null) return
        tvContentLeft?.text = contentLeft
    }

    public fun setContentRight(contentRight: String?) {
        if (contentRight == null) return
        tvContentRight?.text = contentRight
    }

    /**
     * A null forum makes the card GONE and sets no listener. If totalPost is "abc", the icon and
     * title are set, toLong throws at the first count, and the catch logs it, so the counts,
     * description and listener stay as before.
     */
    public fun setData(forum: Forum?, listener: View.OnClickListener) {
        if (forum == null) {
            visibility = View.GONE
            return
        }
        val iconUrl = forum.imageUrl
        val title = forum.forumName
        val contentLeft = forum.totalPost
        val contentRight = forum.followers
        // Set before binding, so a card hidden by an earlier null forum reappears.
        visibility = View.VISIBLE
        try {
            setIcon(iconUrl)
            setTitle(title)
            setContentLeft(DiffLanguageMatchNumUtils.formatNumberToWan(contentLeft?.toLong() ?: 0L))
            setContentRight(DiffLanguageMatchNumUtils.formatNumberToWan(contentRight?.toLong() ?: 0L))
            setContentDescription(contentLeft, contentRight?.toLong() ?: 0L)
            setBtnCallback(listener)
        } catch (e: Throwable) {
            LogRegistryHelper.logError(
                "setCommunityView fail, ",
                e.message,
                TAG
            )
        }
    }

    /**
     * A null url loads nothing and leaves the previous image in place.
     */
    public fun setIcon(url: String?) {
        ivIcon?.let { itemIv ->
            url?.let { GlideHelper.loadImage(context, itemIv, it, 8, 0) }
        }
    }

    /**
     * immersiveBtnColor is read only when isImmersive is false; the immersive branch always uses
     * the translucent button background.
     */
    public fun setImmersive(isImmersive: Boolean, immersiveBtnColor: Int) {
        if (isImmersive) {
            setBackgroundResource((R.drawable.card_layout_single_background_immersive))
            tvTitle?.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
            tvPostsName?.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))

            tvContentLeft?.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
            tvFollowingsName?.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            tvContentRight?.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
            btnGo?.setBackgroundResource(R.drawable.shape_button_translucent_bg)
        } else {
            setBackgroundResource((R.drawable.card_layout_single_background))
            tvTitle?.setTextColor(AppContext.getColor(R.color.magic_primary))
            tvPostsName?.setTextColor(AppContext.getColor(R.color.magic_color_text_secondary))

            tvContentLeft?.setTextColor(AppContext.getColor(R.color.magic_color_text_primary))
            tvFollowingsName?.setTextColor(AppContext.getColor(R.color.magic_color_text_secondary))
            tvContentRight?.setTextColor(AppContext.getColor(R.color.magic_color_text_primary))

            // Zero means no custom color and falls back to the stock blue shape.
            if (immersiveBtnColor != 0) {
                btnGo?.background = createLayer(immersiveBtnColor)
            } else {
                btnGo?.setBackgroundResource(R.drawable.shape_common_blue)
            }
        }
    }

    public fun setTitle(title: String?) {
        if (title == null) return
        tvTitle?.text = title
    }
}
