/*
 * A ConstraintLayout row for one vote option that shows the option name, a rounded horizontal
 * progress bar, and, once results apply, a result block with the ballot count, the percentage and
 * a checked icon. Styled attributes seed the state, the constructor inflates the layout, and every
 * view is then filled from the fields. setVoteState is the single place that picks the
 * visibilities and progress value for the current state and checked flag. It also rebuilds the bar
 * drawable, so color and radius changes from the setters only show after setVoteState or
 * refreshView runs.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.gamecenter.base_ui.R
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar
import com.hihonor.uikit.hwtextview.widget.HwTextView
import java.text.NumberFormat

class VoteProgressView : ConstraintLayout {
    private var mProgressBar: HwProgressBar? = null
    private var mTvVoteName: HwTextView? = null
    private var mClResult: ConstraintLayout? = null
    private var mTvResultName: HwTextView? = null
    private var mIvResultChecked: HwImageView? = null
    private var mTvResultContent: HwTextView? = null

    private var percentage: Float = 0f// 选项得票百分比0~1
    /**
     * Ballot count, used both as the plural quantity and as the first format argument of the
     * result text.
     */
    private var voteNub: Int = 0
    private var voteName: String = ""
    private var voteState: VoteState = VoteState.NO_VOTE
    private var isChecked: Boolean  = false
    /**
     * The three colors and the radius are read only by initProgressBar, so changing them alone
     * does not repaint the bar.
     */
    private var progressNoCheckColor: Int = 0
    private var progressCheckColor: Int = 0
    private var voteBackColor: Int = 0
    private var progressRadius: Float = 0f
    private var checkedDrawable: Drawable? =null

    /**
     * Mirrors the integer voteState XML attribute; state holds the value written in layouts.
     */
    enum class VoteState(var state: Int) {
        NO_VOTE(0),
        VOTE_SHOW_RESULT(1),
        VOTE_NOT_SHOW_RESULT(2);

        companion object{
            /**
             * Linear scan over the three entries; any integer not matching a state, such as 7,
             * falls back to NO_VOTE.
             */
            fun getState(state: Int): VoteState {
                for (voteState in values()) {
                    if (voteState.state == state) {
                        return voteState
                    }
                }
                return NO_VOTE
            }
        }

    }

    constructor(context: Context) : super(context, null)
    /**
     * These overloads drop defStyleAttr and defStyleRes and go through the two-argument
     * constructor, so they get the same setup.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : this(context, attrs)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Order matters: attributes must be read before initVote copies them into views, and
        // initView must find the child views first.
        initAttrs(context, attrs)
        initView(context)
        initVote()
    }

    /**
     * 初始化属性
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoteProgressView)
        percentage = typedArray.getFloat(R.styleable.VoteProgressView_percentage, 0f)
        voteNub = typedArray.getInt(R.styleable.VoteProgressView_voteNub, 0)
        voteName = typedArray.getString(R.styleable.VoteProgressView_voteName) ?: ""
        voteBackColor = typedArray.getColor(
            R.styleable.VoteProgressView_voteBackcolor,
            context.getColor(R.color.magic_button_default)
        )
        progressNoCheckColor = typedArray.getColor(
            R.styleable.VoteProgressView_progressBackColor,
            context.getColor(R.color.color_vote_progress_content_default_bg)
        )
        progressCheckColor = typedArray.getColor(
            R.styleable.VoteProgressView_progressCheckBackColor,
            context.getColor(R.color.color_vote_progress_content_checked_bg)
        )
        progressRadius = typedArray.getDimension(R.styleable.VoteProgressView_progressRadius, 0f)
        // Without a checkedDrawable attribute, the package confirm icon is used.
        checkedDrawable = typedArray.getDrawable(R.styleable.VoteProgressView_checkedDrawable)?:resources.getDrawable(R.drawable.icsvg_public_comfirm)
        voteState = VoteState.getState(typedArray.getInt(R.styleable.VoteProgressView_voteState, 0))
        isChecked = typedArray.getBoolean(R.styleable.VoteProgressView_option_checked, false)
        typedArray.recycle()
    }

    /**
     * 初始化进度条
     */
    private fun  initProgressBar(){
        // Rebuilt on every state change, so the fill color follows isChecked at that moment:
        // progressCheckColor when checked, otherwise progressNoCheckColor.
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.cornerRadius = progressRadius  // 设置圆角半径
        backgroundDrawable.setColor(voteBackColor)  // 设置背景颜色

        val progressDrawable =
            GradientDrawable()
        progressDrawable.cornerRadius = progressRadius  // 设置圆角半径
        progressDrawable.setColor(if(isChecked)progressCheckColor else progressNoCheckColor) // 设置进度条颜色
        // The ClipDrawable shows only a left-anchored share of the fill, sized by the drawable
        // level that ProgressBar sets from its progress.
        val layers =
            arrayOf<Drawable>(backgroundDrawable, ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL))

        val layerDrawable = LayerDrawable(layers)
        // ProgressBar finds its track and its fill layer by these standard ids; without them the
        // progress would not clip the fill.
        layerDrawable.setId(0, android.R.id.background)
        layerDrawable.setId(1, android.R.id.progress)
        mProgressBar?.progressDrawable = layerDrawable
    }

    /**
     * 初始化界面
     */
    private fun initView(context: Context) {
        val root = LayoutInflater.from(context).inflate(R.layout.view_vote_progress, this, true)
        mProgressBar = root.findViewById(R.id.progressBar)
        mTvVoteName = root.findViewById(R.id.tv_vote_item_name)
        mClResult = root.findViewById(R.id.cl_vote_result)
        mTvResultName = root.findViewById(R.id.tv_vote_result_item_name)
        mIvResultChecked = root.findViewById(R.id.iv_vote_result_item_checked)
        mTvResultContent = root.findViewById(R.id.tv_vote_result_content)
    }

    /**
     * 初始化投票信息
     */
    private fun initVote() {
        mTvVoteName?.text = voteName
        mTvResultName?.text = voteName
        mIvResultChecked?.setImageDrawable(checkedDrawable)
        // A percent formatter scales by 100 and fixes two decimals, so 0.4567 is shown as 45.67
        // percent in the locale's style.
        val percentInstance = NumberFormat.getPercentInstance()
        percentInstance.minimumFractionDigits = 2
        percentInstance.maximumFractionDigits = 2
        mTvResultContent?.text = context.resources.getQuantityString(
            R.plurals.topic_provider_vote_option_detail,
            voteNub,
            voteNub,
            percentInstance.format(percentage)
        )
        // Applies the initial visibilities and progress, and builds the bar drawable for the first
        // time.
        setVoteState(voteState)
    }

    /**
     * 重置界面
     */
    fun refreshView() {
        // Re-runs setVoteState with the current state, so it picks up changes to isChecked, the
        // colors or percentage.
        setVoteState(voteState)
    }


    /**
     * 设置得票和百分比
     */
    fun setBallotAndPercentage(ballotNum: Int = 0,percentage: Float = -1f ) {
        this.voteNub = ballotNum
        // -1 is the default meaning keep the current percentage, so a call with only a ballot
        // count leaves the stored share alone.
        if(percentage!= -1f)
            this.percentage = percentage
        val percentInstance = NumberFormat.getPercentInstance()
        percentInstance.minimumFractionDigits = 2
        percentInstance.maximumFractionDigits = 2
        // Only the text is updated here; the bar keeps its old progress until setVoteState runs.
        mTvResultContent?.text = context.resources.getQuantityString(
            R.plurals.topic_provider_vote_option_detail,
            voteNub,
            voteNub,
            percentInstance.format(this.percentage)
        )
    }

    /**
     * 设置选中时的图标
     */
    fun setCheckedDrawable(checkedDrawable: Drawable?){
        // A null drawable is ignored and the previous icon stays.
        if(checkedDrawable == null)
            return
        this.checkedDrawable = checkedDrawable
        mIvResultChecked?.setImageDrawable(checkedDrawable)
    }

    /**
     * 设置选中
     */
    fun setIsChecked(isChecked: Boolean){
        this.isChecked = isChecked
        refreshView()
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Float) {
        // Takes a 0 to 100 value: 37.5 stores percentage 0.375 and sets the bar to 37, truncating
        // the fraction; the result text is not reformatted.
        this.percentage = progress / 100
        mProgressBar?.progress = progress.toInt()
    }

    /**
     * 设置选中时进度条颜色
     */
    fun setProgressCheckColor(colorInt: Int) {
        // Stored only; visible after the next setVoteState or refreshView.
        progressCheckColor = colorInt
    }

    /**
     * 设置未选中时进度条颜色
     */
    fun setProgressNoCheckColor(colorInt: Int) {
        progressNoCheckColor = colorInt
    }

    /**
     * 设置Vote背景色
     */
    fun setVoteBackColor(colorInt: Int) {
        voteBackColor = colorInt
    }

    /**
     * 设置Vote名称
     */
    fun setVoteItemName(optionName: String) {
        this.voteName = optionName
        mTvVoteName?.text = optionName
        // Reads the field just assigned, so both labels show the same name.
        mTvResultName?.text = voteName
    }

    /**
     * 设置Vote百分比字体颜色
     */
    fun setVoteResultColor(colorInt: Int) {
        mTvResultContent?.setTextColor(colorInt)
    }

    /**
     * 设置Vote状态
     */
    fun setVoteState(state: VoteState) {
        // Stored first so refreshView can re-apply the same state later.
        voteState = state
        when (state) {
            VoteState.NO_VOTE -> {
                // Before voting the bar is either full for the chosen option or empty; the result
                // block stays hidden.
                if (isChecked) {
                    mProgressBar?.progress = 100
                    mTvVoteName?.visibility = VISIBLE
                    mClResult?.visibility = GONE
                    mIvResultChecked?.visibility = VISIBLE
                } else {
                    mProgressBar?.progress = 0
                    mTvVoteName?.visibility = VISIBLE
                    mClResult?.visibility = GONE
                    mIvResultChecked?.visibility = GONE
                }
            }
            VoteState.VOTE_SHOW_RESULT -> {
                if (isChecked) {
                    // Bar length follows the stored share: percentage 0.456 gives progress 45,
                    // since toInt truncates.
                    mProgressBar?.progress = (percentage * 100).toInt()
                    mTvVoteName?.visibility = GONE
                    mClResult?.visibility = VISIBLE
                    mTvResultContent?.visibility = VISIBLE
                    mIvResultChecked?.visibility = VISIBLE
                } else {
                    mProgressBar?.progress = (percentage * 100).toInt()
                    mTvVoteName?.visibility = GONE
                    mClResult?.visibility = VISIBLE
                    mTvResultContent?.visibility = VISIBLE
                    mIvResultChecked?.visibility = GONE
                }
            }
            VoteState.VOTE_NOT_SHOW_RESULT -> {
                if (isChecked) {
                    // Result hidden but voted: the bar is full when chosen and empty otherwise,
                    // and the count text is hidden.
                    mProgressBar?.progress = 100
                    mTvVoteName?.visibility = GONE
                    mClResult?.visibility = VISIBLE
                    mTvResultContent?.visibility = GONE
                    mIvResultChecked?.visibility = VISIBLE
                } else {
                    mProgressBar?.progress = 0
                    mTvVoteName?.visibility = GONE
                    mClResult?.visibility = VISIBLE
                    mTvResultContent?.visibility = GONE
                    mIvResultChecked?.visibility = GONE
                }
            }
        }
        // Runs after the progress is set because isChecked alone decides the fill color, whatever
        // the state.
        initProgressBar()
    }

    /**
     * 设置文案颜色
     */
    fun setVoteTitleColor(colorInt: Int){
        // Both the pre-vote name and the result name are colored alike.
        mTvVoteName?.setTextColor(colorInt)
        mTvResultName?.setTextColor(colorInt)
    }
}
