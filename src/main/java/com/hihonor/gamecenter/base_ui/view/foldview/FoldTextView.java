/*
 * Shows text folded to maxLine lines, with an ellipsis and room for an expand control, and toggles
 * between that folded text and the full content with an animated height change. onMeasure and
 * setContent call genFoldingContent. It reads the current layout's line count, builds
 * foldingContent from the first maxLine lines via LineStringUtils and appendEllipsis, and sets
 * either the full or the folded text depending on isAll. switchContent flips isAll, re-measures
 * with the width spec saved by onMeasure, and animates the layout height between the two measured
 * heights. Listener callbacks report the fold state and whether the line limit was passed; the
 * fold icon is optional and its type decides how much width is reserved for it.
 */
package com.hihonor.gamecenter.base_ui.view.foldview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hihonor.base_logger.GCLog;
import com.hihonor.gamecenter.base_ui.R;
import com.hihonor.gamecenter.com_utils.utils.AppContext;
import com.hihonor.gamecenter.com_utils.utils.SizeHelper;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

import unnamed.FoldTextAnimateListener;

/**
 * fold textview.
 *
 */
public class FoldTextView extends HwTextView {
    public static final int MSG_MAX_LINE = 3;
    private static final String TAG = "FoldTextView";
    /**
     * Line break appended to content when the collapse control will not fit after the last line;
     * falls back to "\r\n" if the system property is missing.
     */
    private static final String lineSeparator = System.getProperty("line.separator", "\r\n");
    private static final int DEFAULT_MAX_LINE = 5;

    /**
     * Width kept free on the folded last line for the expand control: the label's width plus 4dp
     * for a text icon, 16dp for an image icon, and 0 if neither icon type matches.
     */
    private float allMeasureWidth;

    /**
     * 两次测量的参数
     */
    private float shrinkMeasureWidth;
    private OnMaxLineListener onMaxLineListener;

    /**
     * Lines shown while folded; text whose layout has more lines than this gets a foldingContent.
     */
    private int maxLine = DEFAULT_MAX_LINE;

    private View foldIcon; //不需要切换图标时可以设置为null

    private OnContentChangedListener listener;

    /**
     * True while the full content is shown; flipped by switchContent and toggleAllInternal.
     */
    private boolean isAll = false;

    /**
     * 保存最近一次 onMeasure 的宽度测量参数，切换内容时重新测量使用
     */
    private int mOldWidthMeasureSpec = Integer.MIN_VALUE;

    /**
     * Used only to measure the text icon's labels, at the icon's text size.
     */
    private final TextPaint measurePaint = new TextPaint();
    /**
     * Set while a height animation runs; genFoldingContent skips onMaxLine callbacks during that
     * time.
     */
    private boolean isAnimation = false;
    private String content; //当前内容
    /**
     * Null when the text fits in maxLine lines or before genFoldingContent has produced it;
     * onMeasure uses null to decide whether to rebuild from scratch.
     */
    private String foldingContent; //折叠后的内容
    /**
     * Set when genFoldingContent saw a measured width of zero or less; switchContent then computes
     * the collapsed height with a StaticLayout.
     */
    private boolean mTextMeasuredWidthEmpty = false;

    /**
     * constructor.
     *
     * @param context view context
     */
    public FoldTextView(Context context) {
        super(context);
    }

    /**
     * constructor.
     *
     * @param context view context
     * @param attrs   argument
     */
    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * constructor.
     *
     * @param context      view context
     * @param attrs        argument
     * @param defStyleAttr style id
     */
    public FoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 动画高度变化
     *
     * @param view                  view
     * @param start                 start height
     * @param end                   end height
     * @param onAnimateStopListener animate listener
     */
    private void animateViewHeight(final View view, int start, int end,
                                   final OnAnimateStopListener onAnimateStopListener) {
        // Each frame writes the animated int into the view's layout height, and the view keeps
        // that fixed height until onMeasure resets it to WRAP_CONTENT.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(animation -> applyAnimatedHeight(animation, view));

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancel and end run the same cleanup, so the icon reappears and isAnimation
                // clears either way.
                super.onAnimationCancel(animation);
                if (onAnimateStopListener != null) {
                    onAnimateStopListener.onAnimateStop();
                }
                isAnimation = false;
                setVisibility(foldIcon, VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (onAnimateStopListener != null) {
                    onAnimateStopListener.onAnimateStop();
                }
                isAnimation = false;
                setVisibility(foldIcon, VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimation = true;
                // The icon is hidden for the length of the animation; setVisibility ignores a null
                // icon.
                setVisibility(foldIcon, INVISIBLE);
            }
        });
        animator.start();
    }



    /**
     * Removes characters from the end until text, ellipsis and allMeasureWidth fit in
     * textDisplayWidth. Each pass keeps one character fewer of the original text: a 10-char string
     * goes 9, 8, 7, ... 0. If even the empty string does not fit, the loop logs and stops, leaving ""
     * before the ellipsis.
     */
    private String appendEllipsis(String foldingContent, int textDisplayWidth, TextPaint textPaint) {
        String foldTempText = foldingContent;
        float oneLineMeasure = textPaint.measureText(foldTempText);
        // Space to keep after the text: the ellipsis plus the expand control. E.g. ellipsis 30px +
        // allMeasureWidth 120px = 150; at display width 1000 a 900px line fails (1050 > 1000) and
        // is trimmed until it measures at most 850px.
        float measureWidth =
                textPaint.measureText(LineStringUtils.ELLIPSIS) + allMeasureWidth;
        if (textDisplayWidth < oneLineMeasure + measureWidth) {
            for (int index = 1; ; index += 1) {
                int endIndex = foldingContent.length() - index;
                if (endIndex < 0) {
                    GCLog.w(TAG, "appendEllipsis endIndex is error");
                    break;
                }

                foldTempText = foldTempText.substring(0, endIndex);

                oneLineMeasure = textPaint.measureText(foldTempText);
                if (textDisplayWidth >= oneLineMeasure + measureWidth) {
                    break;
                }
            }
        }
        // Drops a trailing line break so the ellipsis sits on the same line as the text.
        String str = LineStringUtils.formatContent(foldTempText);
        return str + LineStringUtils.ELLIPSIS;
    }

    /**
     * 切换全文或折叠
     *
     * @param fv view of fold
     */
    public static void toggleAllContent(FoldTextView fv) {
        fv.toggleAllInternal();
    }

    /**
     * 执行动画的更新监听器来设定当前视图的高度。
     *
     * @param animation the animation
     * @param view      the view
     */
    public static void applyAnimatedHeight(ValueAnimator animation, View view) {
        applyHeightFromAnimator(view, animation);
    }

    /**
     * 通知监听器内容已更改。
     *
     * @param fv the target view
     */
    public static void notifyContentChanged(FoldTextView fv) {
        fv.notifyListenerOfContent();
    }

    /**
     * Package-private accessors that let code in this package read the icon, set the animation
     * flag and use the null-safe visibility setter.
     */
    static View getFoldIcon(FoldTextView foldTextView) {
        return foldTextView.foldIcon;
    }

    static void setAnimating(FoldTextView foldTextView, boolean isAnimating) {
        foldTextView.isAnimation = isAnimating;
    }

    static void setIconVisibility(FoldTextView foldTextView, View icon, int visibility) {
        foldTextView.setVisibility(icon, visibility);
    }

    // 生成折叠的内容
    private void genFoldingContent() {
        // Zero lines with non-empty content means the text has not been laid out yet, so nothing
        // can be measured and foldingContent stays as it is. Empty content goes on and is treated
        // as fully shown.
        int lineCount = getLineCount();
        if (lineCount == 0 && !TextUtils.isEmpty(content)) {
            return;
        }
        // The measured width includes padding, which is subtracted before the folded text is
        // built.
        int textDisplayWidth = getMeasuredWidth();
        if (textDisplayWidth <= 0) {
            // Remembered so that switchContent derives the collapsed height from a StaticLayout
            // instead of from measure.
            mTextMeasuredWidthEmpty = true;
            GCLog.w(TAG, "get view width error. ");
            return;
        }
        mTextMeasuredWidthEmpty = false;
        // Example: with maxLine 5 and a 7-line layout, foldingContent is built and onMaxLine(true)
        // is sent; with 5 lines or fewer it is cleared and onMaxLine(false) is sent.
        if (lineCount > maxLine) {
            if (onMaxLineListener != null && !isAnimation) {
                onMaxLineListener.onMaxLine(true, foldIcon);
            }
            foldingContent = getFoldingText(lineCount,
                    textDisplayWidth - getPaddingLeft() - getPaddingRight());
            // The content-changed callback here fires only when a fold icon was also given.
            if (listener != null && foldIcon != null) {
                listener.onContentChanged(isAll);
            }
        } else {
            foldingContent = null;
            if (onMaxLineListener != null && !isAnimation) {
                onMaxLineListener.onMaxLine(false, foldIcon);
            }
        }
        // 这里首先判断是不是在全文状态下，如果是全文状态，则不用执行下面的判断了，FullValue就是true
        boolean isFullValue = isAll || TextUtils.isEmpty(foldingContent);
        // When isBoCn holds and the icon is a TextView, the line the icon sits beside is checked.
        // That is the last full line when expanded and the truncated last folded line otherwise.
        // If containsTibetan finds none in it, the icon is lowered by a negative bottom margin.
        if (foldIcon instanceof TextView && TibetanTextUtils.INSTANCE.isBoCn(getContext())) {
            String showContent;
            if (isFullValue) {
                // 全文状态取最后一行内容
                showContent = LineStringUtils.getLineString(lineCount, FoldTextView.this, TAG);
            } else {
                // 折叠状态取折叠后的最后一行内容
                showContent = getFoldingLastText(textDisplayWidth
                        - getPaddingLeft() - getPaddingRight());
            }
            boolean isLowViewHeight = !TibetanTextUtils.INSTANCE.containsTibetan(showContent);
            offsetFoldIcon(isLowViewHeight);
        }

        // setText triggers a new layout; when foldingContent was just created, onMeasure measures
        // again after this call.
        if (isFullValue) { // 全部展开
            setText(content);
        } else {
            setText(foldingContent);
        }

    }

    private int getFoldingContentHeight() {
        int contentH = 0;
        if (foldingContent != null && !foldingContent.isEmpty()) {
            // Width fallback order is own measured width, then the parent's, then the screen
            // width, so a height can be computed before this view has been measured.
            int curFoldWidth = getMeasuredWidth();
            if (curFoldWidth <= 0) {
                View parent = (View) getParent();
                if (parent != null) {
                    curFoldWidth = parent.getMeasuredWidth();
                }
                if (curFoldWidth <= 0) {
                    curFoldWidth = getResources().getDisplayMetrics().widthPixels;
                }
            }
            StaticLayout staticLayout = StaticLayout.Builder.obtain(foldingContent, 0, foldingContent.length(),
                    getPaint(), curFoldWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0.0f, 1.0f).setIncludePad(true).build();
            // Height of every wrapped line of foldingContent at that width, padding included.
            contentH = staticLayout.getHeight();
            //断句分行保证是我们折叠状态的高度，而非完整内容高度
            if (maxLine > 0) {
                int lineCount = staticLayout.getLineCount();
                if (lineCount > maxLine) {
                    // Capped at the bottom of line maxLine (index maxLine-1): with maxLine 5 and 7
                    // wrapped lines, the height ends at the bottom of the fifth line.
                    contentH = staticLayout.getLineBottom(maxLine - 1);
                }
            }
        }
        return contentH;
    }

    // 获取折叠文案的最后一行内容
    private String getFoldingLastText(int textDisplayWidth) {
        TextPaint textPaint = getPaint();
        // Builds the same truncated last line as getFoldingText, but with the view's own paint;
        // used only for the icon offset check.
        String oneLineStr = LineStringUtils.getLineString(maxLine, FoldTextView.this, TAG);
        oneLineStr = appendEllipsis(oneLineStr, textDisplayWidth, textPaint);
        return oneLineStr;
    }

    // 获取折叠文案
    private String getFoldingText(int lineCount, int textDisplayWidth) {
        // This paint copies getPaint(), so widths are measured with the view's typeface.
        TextPaint textPaint = new TextPaint(getPaint());
        textPaint.setTextSize(getTextSize());

        // Line maxLine of the current layout is trimmed to fit with the ellipsis and expand
        // control, then prefixed with the first maxLine-1 lines unchanged.
        String oneLineStr = LineStringUtils.getLineString(maxLine, FoldTextView.this, TAG);
        oneLineStr = appendEllipsis(oneLineStr, textDisplayWidth, textPaint);
        oneLineStr = LineStringUtils.getString(maxLine - 1, FoldTextView.this)
                + oneLineStr;

        // Width of the layout's last line, the line the collapse control follows when expanded.
        float textMeasureWidth = textPaint.measureText(LineStringUtils.getLineString(
                lineCount, FoldTextView.this, TAG));
        // 最后一行放不下收起按钮时，在内容末尾追加换行
        if (textDisplayWidth < textMeasureWidth + shrinkMeasureWidth * 1.5) {
            content = content + lineSeparator;
        }
        GCLog.i(TAG, "textDisplayWidth = " + textDisplayWidth
                + "    textWidth = " + textMeasureWidth
                + "    shrinkMeasureWidth = " + shrinkMeasureWidth);
        return oneLineStr;
    }

    private void initMeasureWidth() {
        // Checked first, so a text icon takes this branch; a view of neither type leaves both
        // widths at their previous values, 0 at first.
        if (foldIcon instanceof HwTextView) { // 无图形按钮，用文本按钮
            measurePaint.setTextSize(((HwTextView) foldIcon).getTextSize());
            String unfoldText = getContext().getString(R.string.unfold);
            allMeasureWidth = measurePaint.measureText(unfoldText)
                    + AppContext.getDimension(R.dimen.compat_width_height_4dp);
            String shrinkText = getContext().getString(R.string.pu_away);
            shrinkMeasureWidth = measurePaint.measureText(shrinkText);
            GCLog.i(TAG, "initMeasureWidth allMeasureWidth = " + allMeasureWidth
                    + "    shrinkMeasureWidth = " + shrinkMeasureWidth);
        } else if (foldIcon instanceof HwImageView) {
            allMeasureWidth = getContext().getResources().getDimension(
                    R.dimen.compat_width_height_16dp);
            shrinkMeasureWidth = getContext().getResources().getDimension(
                    R.dimen.compat_width_height_16dp);
        }
    }


    /**
     * The view must have layout params; the animated value is an Integer because the animator was
     * built with ofInt.
     */
    private static void applyHeightFromAnimator(View view, ValueAnimator anim) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (Integer) anim.getAnimatedValue();
        view.setLayoutParams(layoutParams);
    }

    /**
     * Run when the expand animation stops (FoldTextAnimateListener kind 0).
     */
    public static void onExpandAnimateStop(FoldTextView view) {
        view.notifyListenerOfContent();
    }

    /**
     * Run when the collapse animation stops (FoldTextAnimateListener kind 1).
     */
    public static void onCollapseAnimateStop(FoldTextView view) {
        view.toggleAllInternal();
    }

    /**
     * Only reports the current state; the text set before the expand animation stays as it is.
     */
    private void notifyListenerOfContent() {
        if (listener != null) {
            listener.onContentChanged(isAll);
        }
    }

    private void toggleAllInternal() {
        // Flips the state and shows foldingContent whenever one exists, whichever way isAll moved;
        // the collapse-stop path calls this after the height animation.
        isAll = !isAll;
        if (foldingContent != null) {
            setText(foldingContent);
        }
        if (listener != null) {
            listener.onContentChanged(isAll);
        }
    }

    private void offsetFoldIcon(boolean isLowView) { // 藏文，收起键对于后面的文案会有错位的地方
        if (!(foldIcon instanceof TextView) || !TibetanTextUtils.INSTANCE.isBoCn(getContext())) {
            return;
        }
        ViewGroup.LayoutParams params = foldIcon.getLayoutParams();
        // The icon must sit directly in a FrameLayout for this cast to succeed.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) params;
        // 13dp converted to pixels and negated lowers the icon; 0 puts it back.
        param.bottomMargin = isLowView
                ? -SizeHelper.INSTANCE.getPxFromDp(R.dimen.compat_margin_padding_13dp) : 0;
        foldIcon.setLayoutParams(param);
    }

    private void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 是否展开状态
     *
     * @return true:all        false: other
     */
    public boolean isAll() {
        return isAll;
    }

    /**
     * on layout.
     *
     * @param changed changed
     * @param left    left
     * @param top     top
     * @param right   righ
     * @param bottom  bottom
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * on measure.
     *
     * @param widthMeasureSpec  widthMeasureSpec
     * @param heightMeasureSpec heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Saved for switchContent, which measures again with this width outside a layout pass.
        mOldWidthMeasureSpec = widthMeasureSpec;
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // First pass after new content: measure, derive the fold, and measure again only if
            // the text was swapped for the folded version.
            if (foldingContent == null) {
                initMeasureWidth();
                genFoldingContent();
                if (foldingContent != null) {
                    // reset the meature because the text has changed.
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            } else {
                // Undoes the fixed height left by a height animation and rebuilds from the full
                // content, so a changed width yields a fresh fold.
                getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setText(content);
                genFoldingContent();
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } catch (Exception e) {
            // Measure errors are logged and not rethrown from layout.
            GCLog.e(TAG, "onMeasure error", e);
        }
    }

    /**
     * 设置文字内容
     *
     * @param text  文字
     * @param isAll 是否全文状态
     */
    public void setContent(String text, boolean isAll) {
        // Reset so the next genFoldingContent or onMeasure builds the fold for this text; the
        // saved width spec stays cleared until onMeasure runs again.
        this.isAll = isAll;
        foldingContent = null;
        this.mOldWidthMeasureSpec = Integer.MIN_VALUE;
        getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.content = text;
        setText(text);
        // Before the first layout the line count is 0, so this call returns early and onMeasure
        // builds the fold instead.
        genFoldingContent();
    }

    /**
     * 设置最大行数
     *
     * @param maxLine 最大行数
     */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    /**
     * set on content changedListener
     *
     * @param listener on content changed listener
     * @param foldIcon the fold icon view
     */
    public void setOnContentChangedListener(OnContentChangedListener listener, View foldIcon) {
        this.foldIcon = foldIcon;
        this.listener = listener;
        initMeasureWidth();
    }

    /**
     * set on max line listener
     *
     * @param listener on max line listener
     * @param foldIcon the fold icon view
     */
    public void setOnMaxLineListener(OnMaxLineListener listener, View foldIcon) {
        this.foldIcon = foldIcon;
        this.onMaxLineListener = listener;
    }

    /**
     * 切换全文或折叠
     */
    public void switchContent() {
        // The fold may not exist yet if content was set before layout.
        if (foldingContent == null) {
            genFoldingContent();
        }

        // Text that fits in maxLine lines has nothing to toggle: the listener gets false and isAll
        // is left unchanged.
        if (foldingContent == null && listener != null) {
            listener.onContentChanged(false);
            return;
        }

        isAll = !isAll;

        if (isAll || TextUtils.isEmpty(foldingContent)) {// 全文展开
            setText(content);

            // Still the height from the previous measure, because setText only requests a new
            // layout.
            int startHeight = getMeasuredHeight();
            //同理 下部分代码一样 需要对其进行measure操作 不然 getMeasureHeight只会在第一次获取
            //因为前面setText的时候 onMeasure已被调用 这里不会触发
            measure(mOldWidthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.UNSPECIFIED));
            // An UNSPECIFIED height lets the full text take its natural height; e.g. going from 5
            // folded to 9 full lines animates from the 5-line height to the 9-line height.
            int endHeight = getMeasuredHeight();
            animateViewHeight(this, startHeight, endHeight,
                    new FoldTextAnimateListener(this, 0));
        } else { // 折叠
            setText(foldingContent);
            int startHeight = getMeasuredHeight();
            //此处需要对其进行measure操作 不然 getMeasureHeight只会在第一次获取
            //因为前面setText的时候 onMeasure已被调用 这里不会触发
            measure(mOldWidthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.UNSPECIFIED));
            // isAll goes back to true, so the view still reads as expanded during the collapse
            // animation; toggleAllInternal, reached through onCollapseAnimateStop, later flips it
            // to false and reports it.
            isAll = !isAll;
            int endHeight = getMeasuredHeight();
            if (mTextMeasuredWidthEmpty) {//onMeasure中获取不到控件宽度时才需要计算真实折叠高度
                // With no width known during genFoldingContent, the measured height may not match
                // the folded text, so it is recomputed from foldingContent with a StaticLayout.
                endHeight = getFoldingContentHeight();
            }
            animateViewHeight(this, startHeight, endHeight,
                    new FoldTextAnimateListener(this, 1));
        }
    }

    /**
     * 内容改变的事件监听器
     */
    public interface OnContentChangedListener {
        /**
         * 当 textview 的内容发生变化，一般在进入页面或者展开收起时通知
         *
         * @param isAll 内容展开是true，收起是false
         */
        void onContentChanged(boolean isAll);
    }

    /**
     * 是否到达最大行
     */
    public interface OnMaxLineListener {
        /**
         * 是否到达最大行
         *
         * @param isMaxLine 是否到达最大行
         * @param foldIcon  折叠按钮
         */
        void onMaxLine(boolean isMaxLine, View foldIcon);
    }

    /**
     * 动画结束回调.
     */
    public interface OnAnimateStopListener {
        /**
         * 动画结束
         */
        void onAnimateStop();
    }
}
