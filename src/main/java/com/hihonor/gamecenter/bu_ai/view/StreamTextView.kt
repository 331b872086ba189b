/*
 * Reveals streamed text element by element with a per-frame fade-in, and paints rounded
 * backgrounds behind code spans. Callers bracket a stream with notifyStreamStart and
 * notifyStreamEnd and feed the growing text through setText; while animating, setText only stores
 * the text in mText and starts SafeUpdateStateRunnable. That runnable re-splits new text into
 * elements via getSpannedInfo and hands off to SafeElementAdderRunnable, which raises AlphaSpan
 * values each frame, displays a prefix of spannableStr and hands control back once caught up. When
 * the stream has ended and no new text is pending, SafeInvalidateRunnable resets all state and
 * fires onAnimationEndListener. stopStreaming records the fade front so the final text is cut
 * there once the stream ends.
 */
package com.hihonor.gamecenter.bu_ai.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.DragEvent
import android.view.MotionEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatTextView

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_ai.R
import com.hihonor.gamecenter.com_utils.markdown.SpannedInfo
import com.hihonor.gamecenter.com_utils.markdown.code.CodeBlockSpan
import com.hihonor.gamecenter.com_utils.markdown.code.CodeSpan

import java.lang.ref.WeakReference

import unnamed.MiscHelperUtils
import android.text.style.ReplacementSpan
import java.util.regex.Pattern

class StreamTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "StreamTextView"
        /**
         * About 16 ms per frame, from integer division of 1000 by 60; it is the delay between
         * runnable passes.
         */
        const val FRAME_DELAY = 1000L / 60L
        /**
         * Number of elements past the last fully shown one that are laid out ahead, so text not
         * yet reached by the fade already takes its space while staying transparent.
         */
        const val FORWARD_COUNT = 12
        /**
         * Alpha added to a fading element each frame, so an element needs about ten frames to
         * become opaque.
         */
        const val ALPHA_STEP = 0.1f
    }

    var onAnimationEndListener: (() -> Unit)? = null

    var onTextLayoutChangeListener: (() -> Unit)? = null

    /**
     * Reads false while the superclass constructor runs, because Kotlin property initializers have
     * not executed yet; setText and getText then fall back to plain TextView behavior.
     */
    private var hasInit = true

    /**
     * SafeUpdateStateRunnable finishes the animation only once this is true and no unprocessed
     * text is pending.
     */
    private var isStreamEnd = true

    /**
     * False from notifyStreamStart until resetState; while false, setText defers display to the
     * runnables and getText reports mText instead of the shown prefix.
     */
    private var isAnimationEnd = true

    /**
     * Set by stopStreaming; makes setText apply text directly and makes the adder hand control
     * back to SafeUpdateStateRunnable, which cuts the text at stopIdx when the stream ends.
     */
    private var isForceStop = false

    /**
     * Once set, SafeElementAdderRunnable returns without rescheduling, so the frame loop halts;
     * only resetState clears it.
     */
    private var isPaused = false

    private var stopIdx = 0

    /**
     * End offset of the element at the fade front, updated each adder frame; after a direct
     * setText it is the full text length.
     */
    var currentIdx = 0
        private set

    /**
     * Index of the last fully opaque element, or -1 when none is; text up to its end has its
     * AlphaSpans removed.
     */
    private var shownElementIdx = -1

    /**
     * Index of the element where the last adder pass stopped because its alpha was below 0.2.
     */
    private var alphaElementIdx = 0

    /**
     * Latest text given to setText, which may run ahead of what is displayed.
     */
    private var mText: CharSequence = SpannableString("")

    /**
     * SafeUpdateStateRunnable compares this with mText by identity to detect new input, so an
     * equal but distinct text object still counts as new.
     */
    private var usingText: CharSequence = mText

    /**
     * The spannable that carries the AlphaSpans; the view displays subsequences of it.
     */
    private var spannableStr: Spannable = SpannableString.valueOf(usingText)

    /**
     * Display units from getSpannedInfo, each a start/end range that fades as one.
     */
    private var elements: List<SpannedInfo.IndexInfo> = emptyList()

    /**
     * setText creates this only when none exists, so repeated setText calls during a stream do not
     * post extra chains.
     */
    private var updateStateRunnable: SafeUpdateStateRunnable? = null

    private var elementAdder: SafeElementAdderRunnable? = null

    private var invalidateRunnable: SafeInvalidateRunnable? = null

    private var codeBgRadius: Float

    @ColorInt
    private var codeBgColor: Int = 0

    private val rectF = RectF()

    /**
     * Starts at -1 so the first draw during an animation always reports a layout change.
     */
    private var lastLayoutWidth = -1
    private var lastLayoutHeight = -1

    init {
        // A missing radius attribute falls back to a corner radius dimension; a missing color
        // keeps 0, which is fully transparent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StreamTextView)
        codeBgRadius = typedArray.getDimension(
            R.styleable.StreamTextView_code_background_radius,
            context.resources.getDimension(R.dimen.magic_corner_radius_xsmal)
        )
        codeBgColor = typedArray.getColor(
            R.styleable.StreamTextView_code_background_color,
            codeBgColor
        )
        typedArray.recycle()
    }

    /**
     * Bypasses the overridden setText, so the runnables can change what is displayed without
     * overwriting mText or posting another update chain.
     */
    private fun superSetText(text: CharSequence?, type: BufferType?, from: String) {
        super.setText(text, type)
    }

    private fun updateTextInfo() {
        usingText = mText
        spannableStr = SpannableString.valueOf(usingText)
        elements = spannableStr.getSpannedInfo().indexes
    }

    /**
     * While a stream is animating, callers see the full received text rather than the partly
     * revealed prefix on screen.
     */
    override fun getText(): CharSequence {
        if (hasInit && !isAnimationEnd) {
            return mText
        }
        return super.getText()
    }

    @UiThread
    fun notifyStreamEnd() {
        isStreamEnd = true
        GCLog.i(TAG, "notifyStreamEnd")
        // Empty text never enters the fade loop, so the end listener is called here directly.
        if (text.isEmpty()) {
            onAnimationEndListener?.invoke()
        }
    }

    @UiThread
    fun notifyStreamStart() {
        // Must precede the setText calls of a stream; while isAnimationEnd is true, setText shows
        // text at once.
        isStreamEnd = false
        isAnimationEnd = false
        GCLog.i(TAG, "notifyStreamStart")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onDragEvent(event: DragEvent?): Boolean {
        return try {
            super.onDragEvent(event)
            // When a drag drops, ends or leaves the view, a synthetic ACTION_UP at the vertical
            // center of the visible area is passed to onTouchEvent, so touch handling sees the
            // gesture close.
            if (event?.action == DragEvent.ACTION_DROP
                || event?.action == DragEvent.ACTION_DRAG_ENDED
                || event?.action == DragEvent.ACTION_DRAG_EXITED
            ) {
                val canvas = Rect()
                getLocalVisibleRect(canvas)
                val event = MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    0f,
                    canvas.exactCenterY(),
                    0
                )
                onTouchEvent(event)
                event.recycle()
            }
            // Reports the event as consumed whatever super returned; any exception goes to GCLog.e
            // and reports it as not consumed.
            true
        } catch (e: Throwable) {
            GCLog.e(TAG, e)
            false
        }
    }

    override fun onDraw(canvas: Canvas) {
        val spannableText = text as? Spanned
        val layout = layout
        val layoutText = layout?.text as? Spanned
        // The shared text paint is borrowed for the backgrounds and its color restored afterwards,
        // and super.onDraw runs later so text is drawn over them.
        val oldColor = paint.color
        paint.color = codeBgColor
        // Each code block gets one rounded rectangle over every line it touches, across the full
        // layout width shifted by the start padding.
        layoutText?.getSpans(0, layoutText.length, CodeBlockSpan::class.java)?.forEach { span ->
            val start = layoutText.getSpanStart(span)
            val end = layoutText.getSpanEnd(span)
            val startLine = layout.getLineForOffset(start)
            val endLine = layout.getLineForOffset(end)
            val top = layout.getLineTop(startLine)
            val bottom = layout.getLineBottom(endLine)
            rectF.top = top.toFloat()
            rectF.bottom = bottom.toFloat()
            rectF.left = totalPaddingStart.toFloat()
            rectF.right = layout.width.toFloat() + totalPaddingStart
            canvas.drawRoundRect(rectF, codeBgRadius, codeBgRadius, paint)
        }
        // Inline code is drawn inset by one character at each end of its span range, 2 pixels in
        // from line top and bottom, and widened by the corner radius on both sides.
        layoutText?.getSpans(0, layoutText.length, CodeSpan::class.java)?.forEach { span ->
            val start = layoutText.getSpanStart(span) + 1
            val end = layoutText.getSpanEnd(span) - 1
            val startLine = layout.getLineForOffset(start)
            val endLine = layout.getLineForOffset(end)
            if (startLine == endLine) {
                val top = layout.getLineTop(startLine)
                val bottom = layout.getLineBottom(endLine)
                val startHorizontalOffset = layout.getPrimaryHorizontal(start)
                val endHorizontalOffset = layout.getPrimaryHorizontal(end)
                rectF.top = top + 2f
                rectF.bottom = bottom - 2f
                rectF.left = startHorizontalOffset - codeBgRadius + totalPaddingStart
                rectF.right = endHorizontalOffset + codeBgRadius + totalPaddingStart
                canvas.drawRoundRect(rectF, codeBgRadius, codeBgRadius, paint)
            } else if (startLine <= endLine) {
                for (line in startLine..endLine) {
                    val top = layout.getLineTop(line)
                    val bottom = layout.getLineBottom(line)
                    rectF.top = top + 2f
                    rectF.bottom = bottom - 2f
                    if (line == startLine) {
                        val startHorizontalOffset = layout.getPrimaryHorizontal(start)
                        rectF.left = startHorizontalOffset - codeBgRadius + totalPaddingStart
                        rectF.right = layout.width + codeBgRadius + totalPaddingStart
                        canvas.drawRoundRect(rectF, codeBgRadius, codeBgRadius, paint)
                    } else if (line == endLine) {
                        val endHorizontalOffset = layout.getPrimaryHorizontal(end)
                        rectF.left = -codeBgRadius + totalPaddingStart
                        rectF.right = endHorizontalOffset + codeBgRadius + totalPaddingStart
                        canvas.drawRoundRect(rectF, codeBgRadius, codeBgRadius, paint)
                    } else {
                        rectF.left = -codeBgRadius + totalPaddingStart
                        rectF.right = layout.width + codeBgRadius + totalPaddingStart
                        canvas.drawRoundRect(rectF, codeBgRadius, codeBgRadius, paint)
                    }
                }
            }
        }
        paint.color = oldColor
        if (!isAnimationEnd && spannableText != null && layout != null) {
            super.onDraw(canvas)
            // Only while animating, a change in layout size since the last draw notifies
            // onTextLayoutChangeListener, such as when a revealed element wraps onto a new line.
            if (lastLayoutWidth != layout.width || lastLayoutHeight != layout.height) {
                onTextLayoutChangeListener?.invoke()
            }
            lastLayoutWidth = layout.width
            lastLayoutHeight = layout.height
        } else {
            super.onDraw(canvas)
        }
    }

    /**
     * Exceptions from the superclass are swallowed, leaving the node as filled so far.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        try {
            super.onInitializeAccessibilityNodeInfo(info)
        } catch (e: Throwable) {
        }
    }

    /**
     * Any exception from touch handling is swallowed and reported as not handled.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (e: Throwable) {
            false
        }
    }

    fun pauseShow() {
        isPaused = true
    }

    /**
     * Returns to the idle state: animation ended, no pending text, indexes reset and runnable
     * references dropped; runnables already posted still run and read this state.
     */
    fun resetState() {
        GCLog.i(TAG, "resetState")
        isAnimationEnd = true
        isStreamEnd = true
        isForceStop = false
        isPaused = false
        hasInit = true
        stopIdx = 0
        currentIdx = 0
        shownElementIdx = -1
        alphaElementIdx = 0
        mText = SpannableString("")
        usingText = ""
        spannableStr = SpannableString.valueOf(usingText)
        elements = emptyList()
        updateStateRunnable = null
        elementAdder = null
        invalidateRunnable = null
    }

    /**
     * Kept empty, so calls to scrollTo leave the content where it is.
     */
    override fun scrollTo(x: Int, y: Int) {
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        mText = text ?: ""
        // Text is shown at once when there is nothing to animate, no stream is active, a stop was
        // requested or construction is still running; otherwise it is only stored in mText for the
        // runnables.
        if (text == null || !hasInit || text.isEmpty() || isAnimationEnd || isForceStop) {
            if (hasInit) {
                superSetText(text, type, "after init setText")
                // Marks everything as revealed, so a later stream continues from the end of this
                // text.
                currentIdx = mText.length
                updateTextInfo()
            } else {
                superSetText(text, type, "before init setText")
            }
        } else {
            // Only the first deferred setText posts the chain; later calls just replace mText,
            // which the chain notices by its identity check.
            if (updateStateRunnable == null) {
                updateStateRunnable = SafeUpdateStateRunnable(WeakReference(this)).also {
                    post(it)
                }
            }
        }
    }

    @UiThread
    fun stopStreaming(): Int {
        // Only the first call records the fade front; later calls return the same index.
        if (!isForceStop) {
            isForceStop = true
            stopIdx = currentIdx
        }
        MiscHelperUtils.logInfoInteger("stopStreaming: ", stopIdx, TAG)
        return stopIdx
    }

    private class SafeUpdateStateRunnable(private val weakReference: WeakReference<StreamTextView>) :
        Runnable {
        override fun run() {
            weakReference.get()?.let { view ->
                if (view.usingText !== view.mText) {
                    view.updateTextInfo()
                    if (view.shownElementIdx >= view.elements.size) {
                        view.shownElementIdx = view.elements.size - 1
                        view.alphaElementIdx = view.elements.size - 1
                    }
                    while (true) {
                        if (view.shownElementIdx >= view.elements.size - 1) {
                            break
                        }
                        // A -1 index reads as end 0, so it advances whenever currentIdx is
                        // positive; with currentIdx 10 and element ends 4, 8, 12, the index moves
                        // from 0 to 2.
                        if ((view.elements.getOrNull(view.shownElementIdx)?.end ?: 0) < view.currentIdx) {
                            view.shownElementIdx++
                        } else {
                            break
                        }
                    }
                    if (view.elementAdder == null) {
                        view.elementAdder = SafeElementAdderRunnable(weakReference)
                    }
                    view.post(view.elementAdder)
                } else if (view.isStreamEnd) {
                    GCLog.i(TAG, "streamEnd")
                    view.invalidateRunnable = SafeInvalidateRunnable(weakReference)
                    view.post(view.invalidateRunnable)
                    if (view.isForceStop) {
                        GCLog.i(
                            TAG,
                            "stop: ${view.stopIdx}, ${view.usingText.length}"
                        )
                        // The stop index is clamped to the text length, so text shorter than
                        // stopIdx is shown whole.
                        view.superSetText(
                            SpannableString(
                                view.usingText.subSequence(
                                    0,
                                    view.stopIdx.coerceAtMost(view.usingText.length)
                                )
                            ), TextView.BufferType.SPANNABLE, "forceStop"
                        )
                    }
                } else {
                    // Stream still open with no new text: check again next frame.
                    GCLog.d(TAG, "waiting")
                    view.postDelayed(this, FRAME_DELAY)
                }
            }
        }
    }

    private class SafeElementAdderRunnable(private val weakReference: WeakReference<StreamTextView>) :
        Runnable {
        override fun run() {
            weakReference.get()?.let { view ->
                if (view.isPaused) return
                val elements = view.elements
                val spannableText = view.spannableStr
                try {
                    // Elements up to the last fully shown one are opaque, so their AlphaSpans go;
                    // if that index is past the list, the whole text is cleared.
                    if (view.shownElementIdx >= 0) {
                        val end = elements.getOrNull(view.shownElementIdx)?.end ?: spannableText.length
                        spannableText.clearAlphaSpans(0, end)
                    }
                    // Alpha given to the previous element in this pass, starting at 1 so the first
                    // fading element always advances.
                    var prevProgress = 1f
                    for (i in (view.shownElementIdx + 1) until elements.size) {
                        val elementStart = elements[i].start
                        val elementEnd = elements[i].end
                        val alphaSpans = spannableText.getSpans(
                            elementStart, elementEnd, AlphaSpan::class.java
                        )
                        if (alphaSpans.isEmpty()) {
                            // Element not shown yet: start it fully transparent
                            spannableText.setSpan(
                                AlphaSpan(0f), elementStart, elementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            val span = alphaSpans.first()
                            spannableText.clearAlphaSpans(elementStart, elementEnd)
                            val step = ALPHA_STEP
                            val progress = span.alpha + step
                            // A later element advances only while it stays below the one before
                            // it, or when that one is opaque, so fading runs as a staircase: from
                            // all zero, element 0 reaches 0.1 and the pass stops; next frame
                            // element 0 reaches 0.2 and element 1 0.1.
                            if (prevProgress >= 1f || progress < prevProgress) {
                                span.alpha = progress
                                spannableText.setSpan(
                                    span, elementStart, elementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // Reaching full alpha marks this element fully shown; its span is
                                // removed on the next pass.
                                if (progress >= 1f) {
                                    view.shownElementIdx = i
                                }
                                prevProgress = progress
                            }
                            // The pass stops at the first element still under 0.2, which becomes
                            // the fade front.
                            if (prevProgress < .2f) {
                                view.alphaElementIdx = i
                                break
                            }
                        }
                    }
                    if (view.alphaElementIdx >= 0) {
                        view.currentIdx = elements[view.alphaElementIdx].end
                    }
                    // Displays text up to FORWARD_COUNT elements past the last fully shown one,
                    // clamped to the last element; with shownElementIdx -1 and 40 elements that is
                    // the end of element 11.
                    val next = spannableText.subSequence(
                        0,
                        elements[(view.shownElementIdx + FORWARD_COUNT).coerceAtMost(elements.size - 1)].end
                    )
                    if (!view.isPaused) {
                        view.superSetText(next, TextView.BufferType.SPANNABLE, "elementAdder")
                    }
                } catch (e: Throwable) {
                    // With an empty element list the indexing above throws; marking every element
                    // shown passes control back to SafeUpdateStateRunnable.
                    view.shownElementIdx = elements.size - 1
                }
                // Caught up or stopped: the update runnable runs next to take new text or finish;
                // otherwise the next fading frame is scheduled.
                if (view.isForceStop || view.shownElementIdx >= elements.size - 1) {
                    view.postDelayed(view.updateStateRunnable, FRAME_DELAY)
                } else {
                    view.postDelayed(this, FRAME_DELAY)
                }
            }
        }
    }

    private class SafeInvalidateRunnable(private val weakReference: WeakReference<StreamTextView>) :
        Runnable {
        override fun run() {
            // Runs after SafeUpdateStateRunnable sees the stream finished; the listener is called
            // after resetState, so it sees the idle state.
            weakReference.get()?.let { view ->
                view.resetState()
                GCLog.i(TAG, "onAnimationEnd")
                view.onAnimationEndListener?.invoke()
            }
        }
    }
}

/**
 * 清除透明度渐变的Span
 *
 */
private fun Spannable.clearAlphaSpans(start: Int = 0, end: Int = this.length) {
    // Removes every AlphaSpan overlapping the range, which leaves that text fully opaque.
    getSpans(start, end, AlphaSpan::class.java).forEach {
        removeSpan(it)
    }
}

/**
 * 获取当前内容的SpannedInfo信息
 *
 */
fun Spanned.getSpannedInfo(): SpannedInfo {
    // 匹配所有emoji表情
    val emojiPattern = Pattern.compile("[\\uD83C-\\uDBFF\\uDC00-\\uDFFF]+")
    // Splits the text into fade units: a replacement, code block or inline code span at position i
    // becomes one unit over the whole span and i jumps to its end; otherwise a surrogate run
    // matched by emojiPattern is one unit; anything else is one character, so "ab" plus one
    // surrogate pair gives 0-1, 1-2 and 2-4.
    return try {
        // 初始化已处理好的所有ImageSpan、EmojiSpan、CodeBlockSpan、InlineCodeSpan
        val indexList = mutableListOf<SpannedInfo.IndexInfo>()

        var i = 0
        // 按位置生成SpannedInfo
        while (i < this.length) {
            val spans = ArrayList<Any>()
                .apply {
                    addAll(getSpans(i, i + 1, ReplacementSpan::class.java))
                    addAll(getSpans(i, i + 1, CodeBlockSpan::class.java))
                    addAll(getSpans(i, i + 1, CodeSpan::class.java))
                }

            // 找到当前位置的Span
            if (spans.isNotEmpty()) {
                // When several spans touch i, only the first found is used, replacement spans
                // coming first.
                val span = spans[0]
                val start = getSpanStart(span)
                val end = getSpanEnd(span)
                indexList.add(SpannedInfo.IndexInfo(start, end))

                // 跳过整个Span
                i = end
            } else {
                // 检查是否是Emoji
                val emojiMatcher = emojiPattern.matcher(this.subSequence(i, length))
                if (emojiMatcher.lookingAt()) {
                    // 当前位置是Emoji字符，匹配整个Emoji序列
                    val emoji = emojiMatcher.group()
                    val end = i + emoji.length

                    indexList.add(SpannedInfo.IndexInfo(i, end))

                    // 跳过整个Emoji字符序列
                    i = end
                } else {
                    // 普通字符，直接添加索引
                    indexList.add(SpannedInfo.IndexInfo(i, i + 1))

                    i++
                }
            }
        }

        SpannedInfo(indexList)
    } catch (throwable: Throwable) {
        // If anything fails, every character becomes its own unit.
        SpannedInfo(mutableListOf<SpannedInfo.IndexInfo>().apply {
            for (i in 0..<this@getSpannedInfo.length) {
                add(SpannedInfo.IndexInfo(i, i + 1))
            }
        })
    }
}
