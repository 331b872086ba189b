/*
 * Renders a game's overall rating panel: a title row with an optional "more" link, a developer
 * announcement that folds to three lines, the average score with the commenter count, five
 * per-star rows, and a quick star picker that posts a comment. Construction inflates the layout
 * and caches the child views in nullable fields, and all content arrives later through setData.
 * setData applies the immersive or normal palette first, then fills each section from
 * CommentOverallScoreData and routes clicks to OnCommentClickListener. The fold state lives in
 * isAll and is shared by the click handlers, the layout callback and the FoldTextView listener
 * callbacks at the end.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.uitls.setOnSingleClickListener
import com.hihonor.gamecenter.bu_base.view.QuickStarsScoreView
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentOverallScoreData
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.uikit.hwtextview.widget.HwTextView

/**
 * Extends ConstraintLayout and acts as its own FoldTextView listener, so the announcement text
 * reports overflow and expand or collapse changes back to this view. JvmOverloads lets XML
 * inflation call it with only a context and attributes.
 */
class AppCommentScoreItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs,defStyleAttr), FoldTextView.OnMaxLineListener, FoldTextView.OnContentChangedListener {

    private var quickStartScoreView:QuickStarsScoreView?=null
    private var overallItem: LinearLayout? = null
    private var averageScoreView: TextView? = null
    private var commentUserNum: TextView? = null
    private var layoutRatingStar1: RatingStarItem? = null
    private var layoutRatingStar2: RatingStarItem? = null
    private var layoutRatingStar3: RatingStarItem? = null
    private var layoutRatingStar4: RatingStarItem? = null
    private var layoutRatingStar5: RatingStarItem? = null
    private var quickStarsScoreTip: TextView? = null
    private var tvDeveloperSayLabel: TextView? = null
    private var layoutAnnounceContent: View? = null
    private var viewDivideLine: View? = null
    private var commentInfo:FoldTextView?=null
    private var tvExpandView:HwTextView?=null
    /**
     * Whether the announcement shows in full. Starts false, meaning collapsed. Taps flip it, and
     * it is passed back into setContent whenever setExpandView runs again, so a re-render keeps
     * the current choice.
     */
    private var isAll: Boolean = false

    private var tvUserCommentTitle: TextView? = null
    private var tvUserCommentMore: TextView? = null
    private var ivUserCommentArrow: ImageView? = null
    private var llQuickScore:View?=null
    /**
     * Kotlin runs property initializers and init blocks in declaration order. Every field above is
     * declared before this block, so their null initializers run before findViewById fills them
     * and never overwrite the lookups.
     */
    init {
        initView()
    }

    /**
     * Caches each child view from the layout that initView inflates, so it must run after
     * inflation. An id missing from the layout leaves its field null, and the safe calls used
     * elsewhere then do nothing.
     */
    private fun findViewById() {
        tvUserCommentTitle = findViewById(R.id.tvUserCommentTitle)
        tvUserCommentMore = findViewById(R.id.tvUserCommentMore)
        ivUserCommentArrow = findViewById(R.id.ivUserCommentArrow)
        averageScoreView = findViewById(R.id.zy_app_average_score_num)
        commentUserNum = findViewById(R.id.zy_app_comment_user_num)
        overallItem = findViewById(R.id.ll_overall)
        quickStarsScoreTip = findViewById(R.id.quick_start_score_tip)
        llQuickScore=findViewById(R.id.ll_quick_score)
        quickStartScoreView = findViewById(R.id.quick_start_score_view)
        layoutRatingStar1 = findViewById(R.id.layoutRatingStar1)
        layoutRatingStar2 = findViewById(R.id.layoutRatingStar2)
        layoutRatingStar3 = findViewById(R.id.layoutRatingStar3)
        layoutRatingStar4 = findViewById(R.id.layoutRatingStar4)
        layoutRatingStar5 = findViewById(R.id.layoutRatingStar5)
        tvDeveloperSayLabel = findViewById(R.id.tvDeveloperSayLabel)
        layoutAnnounceContent = findViewById(R.id.hcal_arrow)
        viewDivideLine = findViewById(R.id.viewDivideLine)
        commentInfo = findViewById(R.id.tvCommentContentInfo)
        tvExpandView = findViewById(R.id.tvExpandView)
    }

    private fun initView() {
        // Passing attachToRoot as true adds the layout's views as children of this
        // ConstraintLayout, which is why the plain findViewById calls on this view can reach them.
        LayoutInflater.from(context).inflate(R.layout.zy_app_comment_overall_item, this, true)
        findViewById()
        setView()
    }

    /**
     * Hides the announcement body when the content is empty. Otherwise the toggle label gets the
     * collapse text when showing everything and the expand text when folded, and FoldTextView
     * receives both the content and the state.
     */
    private fun setCommentInfoText(contentText: String, isAll:Boolean){
        if (TextUtils.isEmpty(contentText)) {
            commentInfo?.visibility = GONE
        } else {
            commentInfo?.visibility = VISIBLE
            if (isAll) {
                tvExpandView?.text = AppContext.appContext.resources.getString(R.string.pu_away)
            } else {
                tvExpandView?.text = AppContext.appContext.resources.getString(R.string.unfold)
            }
            commentInfo?.setContent(contentText, isAll)
        }
    }

    /**
     * Does nothing for a null label. Otherwise it renders the text with the current isAll state,
     * limits folded text to three lines and registers this view as listener, with tvExpandView as
     * the companion view. When called again, setOnClickListener replaces the two click handlers
     * instead of adding more.
     */
    private fun setExpandView(expandLabel: String?){
        expandLabel?.let {
            setCommentInfoText(it, isAll)
            commentInfo?.setMaxLine(3)
            commentInfo?.setOnMaxLineListener(this, tvExpandView)
            commentInfo?.setOnContentChangedListener(this, tvExpandView)
            commentInfo?.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // A tap on the text toggles only when the text spans at least three lines,
                // matching the limit set above. For shorter text the tap leaves isAll unchanged.
                // Rapid repeat taps are dropped by the check before this one.
                if ((commentInfo?.lineCount ?: 0) >= 3) {
                    isAll = !isAll
                    commentInfo?.switchContent()
                }
            }
            tvExpandView?.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // The label toggles without a line check. isAll has to flip together with
                // switchContent so that later re-renders through setExpandView match what is on
                // screen.
                isAll = !isAll
                commentInfo?.switchContent()
            }
        }
    }

    /**
     * Picks one of two palettes, applies it to the header, score, announcement and divider views,
     * and passes the flag and button color on to the quick star picker. Here immersiveBtnColor
     * colors the expand label only in the normal palette, and a null or 0 value falls back to
     * game_accent.
     */
    private fun setImmersiveStyle(isImmersive: Boolean,immersiveBtnColor:Int?) {
        val averageScoreColor: Int
        val commentUserNumColor: Int
        var arrowBackgroundRes = R.drawable.list_item_right
        val tvUserCommentTitleColor: Int
        val tvDeveloperSayLabelColor: Int
        val tvUserCommentMoreColor: Int
        val viewDivideLineColor:Int
        val quickStarsScoreTipColor:Int
        val arrowBg:Drawable?
        if (isImmersive) {
            tvUserCommentTitleColor =
                ContextCompat.getColor(AppContext.appContext, R.color.magic_primary_inverse)
            averageScoreColor =
                ContextCompat.getColor(AppContext.appContext, R.color.magic_primary_inverse)
            commentUserNumColor = ContextCompat.getColor(
                AppContext.appContext,
                R.color.magic_text_tertiary_inverse
            )

            tvDeveloperSayLabelColor =
                ContextCompat.getColor(AppContext.appContext, R.color.magic_primary_inverse)
            tvUserCommentMoreColor =
                ContextCompat.getColor(AppContext.appContext, R.color.magic_text_secondary_inverse)

            viewDivideLineColor= ContextCompat.getColor(
                AppContext.appContext,
                R.color.color_white_p_85
            )
            quickStarsScoreTipColor=ContextCompat.getColor(
                AppContext.appContext,
                R.color.magic_text_primary_inverse
            )
            arrowBackgroundRes = R.drawable.list_item_right_immersive
            // mutate gives this drawable its own state, so the color filter below tints only this
            // instance and not other users of the shape resource. SRC_IN keeps the shape's outline
            // and replaces its color.
            arrowBg = ContextCompat.getDrawable(
                AppContext.appContext,
                R.drawable.shape_grey_bg_small_radius
            )?.mutate()
            arrowBg?.setColorFilter(AppContext.getColor(R.color.hovered_color_emphasize_dark), PorterDuff.Mode.SRC_IN)
        } else {
            tvUserCommentTitleColor =
                ContextCompat.getColor(AppContext.appContext, R.color.magic_color_primary)
            tvDeveloperSayLabelColor =
                ContextCompat.getColor(AppContext.appContext, R.color.common_color_e6000000)
            averageScoreColor =
                ContextCompat.getColor(AppContext.appContext, R.color.common_color_e6000000)
            commentUserNumColor =
                ContextCompat.getColor(AppContext.appContext, R.color.magic_color_tertiary)
            tvUserCommentMoreColor =
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.magic_color_text_secondary
                )
            viewDivideLineColor= ContextCompat.getColor(
                AppContext.appContext,
                R.color.divider_line_color
            )
            quickStarsScoreTipColor=ContextCompat.getColor(AppContext.appContext,R.color.common_color_e6000000)
            arrowBg = ContextCompat.getDrawable(
                AppContext.appContext,
                R.drawable.shape_grey_bg_small_radius
            )?.mutate()
            // Example: a button color of 0 counts as unset, so the label takes game_accent. Any
            // other nonzero value is used as given.
            tvExpandView?.setTextColor(immersiveBtnColor.takeIf { it != null && it != 0 } ?: AppContext.getColor(R.color.game_accent))
        }
        tvUserCommentTitle?.setTextColor(tvUserCommentTitleColor)
        tvUserCommentMore?.setTextColor(tvUserCommentMoreColor)
        ivUserCommentArrow?.setImageResource(arrowBackgroundRes)
        averageScoreView?.setTextColor(averageScoreColor)
        commentUserNum?.setTextColor(commentUserNumColor)
        tvDeveloperSayLabel?.setTextColor(tvDeveloperSayLabelColor)
        // The announcement body reuses the title color, so it follows the same palette switch.
        commentInfo?.setTextColor(tvUserCommentTitleColor)
        viewDivideLine?.setBackgroundColor(viewDivideLineColor)
        quickStarsScoreTip?.setTextColor(quickStarsScoreTipColor)
        quickStartScoreView?.updateImmersiveState(isImmersive,immersiveBtnColor)
        // If the shape cannot be loaded, the quick score container keeps its current background.
        arrowBg?.let {
            llQuickScore?.background=it
        }
    }

    private fun setView() {
    }

    /**
     * Returns early on null data and leaves the views as they were. needMore defaults to false,
     * which hides the "more" text and arrow and attaches no new jump listener for this call.
     */
    fun setData(title: String, isImmersive:Boolean, data: CommentOverallScoreData?, onCommentClickListener: OnCommentClickListener, immersiveBtnColor:Int?, needMore:Boolean=false) {
        if (data == null) {
            return
        }
        setImmersiveStyle(isImmersive,immersiveBtnColor)
        tvUserCommentTitle?.text = title
        if(needMore){
            tvUserCommentMore?.visibility=View.VISIBLE
            ivUserCommentArrow?.visibility=View.VISIBLE
            tvUserCommentMore?.setOnSingleClickListener{onCommentClickListener.jumpMore(data.appBriefInfoBean)}
            ivUserCommentArrow?.setOnSingleClickListener{onCommentClickListener.jumpMore(data.appBriefInfoBean)}
        }else{
            tvUserCommentMore?.visibility=View.GONE
            ivUserCommentArrow?.visibility=View.GONE
        }
        // A null tips object and a null announcement both count as empty. Either one hides the
        // label and its content block.
        val labelInfo = data.developerTips?.announcement ?: ""
       if (labelInfo.isEmpty()) {
            tvDeveloperSayLabel?.visibility = View.GONE
            layoutAnnounceContent?.visibility = View.GONE
        } else {
            tvDeveloperSayLabel?.visibility = View.VISIBLE
            layoutAnnounceContent?.visibility = View.VISIBLE
            setExpandView(labelInfo)
            // The first setExpandView runs before the text is laid out, so line counts are not yet
            // reliable. This listener runs it again after the next layout pass and then removes
            // itself, so it fires once per setData.
            commentInfo?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    setExpandView(labelInfo)
                    commentInfo?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
        // True when averageScore is negative, which hides the overall block, the score and the
        // commenter count. A score of 0 stays visible.
        val isScoreAvailable = data.averageScore < 0
        overallItem?.visibility = if (isScoreAvailable) GONE else VISIBLE
        averageScoreView?.visibility = if (isScoreAvailable) GONE else VISIBLE
        commentUserNum?.visibility = if (isScoreAvailable) GONE else VISIBLE

        averageScoreView?.apply {
            var scoreTextSize = 18f
            // This branch also sets the quick-score prompt. With commenters it invites a score and
            // shows the number. Without any, it asks for the first comment and shows a no-score
            // string instead. If the dimension lookup throws, runCatching keeps the 18f default,
            // which setTextSize applies in sp.
            text = if (data.allCommenterNum > 0) {
                quickStarsScoreTip?.text =
                    AppContext.appContext.getString(R.string.let_s_score_now)
                runCatching {
                    val tv = TypedValue()
                    resources.getValue(R.dimen.compat_text_50f, tv, true)
                    scoreTextSize = tv.float
                }
                setTextSize(scoreTextSize)
                data.averageScore.toString()
            } else {
                quickStarsScoreTip?.text =
                    AppContext.appContext.getString(R.string.post_first_comment)
                runCatching {
                    val tv = TypedValue()
                    resources.getValue(R.dimen.compat_text_18f, tv, true)
                    scoreTextSize = tv.float
                }
                setTextSize(scoreTextSize)
                AppContext.appContext.getString(R.string.appCommentNoScore)

            }
        }
        // Shrink the score text when it takes half the screen width or more
        averageScoreView?.apply {
            // measureText returns the pixel width of the current text at its current size. On a
            // 1080-pixel-wide screen, for example, any width of 540 or more switches to the
            // smaller size.
            val averageScoreWidth = getPaint()?.measureText(text.toString())?.toInt()
            if (averageScoreWidth!! >= HonorDeviceUtils.getScreenWidth() / 2) {
                val tv = TypedValue()
                resources.getValue(R.dimen.compat_text_9f, tv, true)
                setTextSize(tv.float)
            }
        }
        val allCommentNumber = data.allCommenterNum
        if (allCommentNumber == 0) {
            // With zero commenters, the plural is chosen for 0 and the count is inserted
            // unformatted.
            commentUserNum?.text = AppContext.appContext.resources.getQuantityString(R.plurals.comment_over_all_item_score_num,allCommentNumber,allCommentNumber)
        } else {
            // For any nonzero count, the plural form for the real count is fetched and its digits
            // are swapped for the formatted count. Every match of those digits gets replaced.
            val normalNum = allCommentNumber
            // Example: for 12345 commenters, the plural form for 12345 is filled in, then each
            // "12345" in the result is replaced by what formatNumberToWan returns for 12345.
            var normalNumStr =
                AppContext.appContext.resources.getQuantityString(R.plurals.comment_over_all_item_score_num,normalNum,normalNum)
            normalNumStr = normalNumStr.replace(
                normalNum.toString(),
                DiffLanguageMatchNumUtils.formatNumberToWan(allCommentNumber.toLong())
            )
            commentUserNum?.text = normalNumStr
        }

        // A null list counts as empty. Item i gets star count i + 1, the i-th entry as its count
        // and allCommentNumber as the total. For example, starsList [7, 3] gives the one- and
        // two-star rows 7 and 3, and the other three rows 0. Entries past the fifth are ignored.
        val starsList = data.starsList ?: listOf<Int>()
        val startItems = arrayOf(layoutRatingStar1, layoutRatingStar2, layoutRatingStar3, layoutRatingStar4, layoutRatingStar5)
        for(i in 0..4) {
            startItems.getOrNull(i)?.setData(isImmersive, currentStarCount = i + 1, num = starsList.getOrNull(i) ?: 0, totalNum = allCommentNumber)
        }
        // Each tap posts the chosen score with the app info from this setData call. The picker
        // resets to zero stars 500 ms later, so the tapped stars stay visible for half a second
        // first.
        quickStartScoreView?.setStarScoreClickListener(object :QuickStarsScoreView.OnStarScoreClickListener{
            override fun onClick(score: Int) {
                onCommentClickListener.postComment(score,data.appBriefInfoBean)
                quickStartScoreView?.postDelayed({
                    quickStartScoreView?.starScore = 0
                },500)
            }
        })
    }

    /**
     * arrowImageView is the view FoldTextView hands back. It is shown when above is true and
     * hidden otherwise.
     */
    override fun onMaxLine(above: Boolean, arrowImageView: View?) {
        arrowImageView?.visibility = if(above) VISIBLE else GONE
    }
    /**
     * Keeps the label text in step with the fold state reported by FoldTextView, using the same
     * two strings as setCommentInfoText.
     */
    override fun onContentChanged(isShowAll: Boolean) {
        if (isShowAll) {
            tvExpandView?.text = AppContext.appContext.resources.getString(R.string.pu_away)
        } else {
            tvExpandView?.text = AppContext.appContext.resources.getString(R.string.unfold)
        }
    }
}
