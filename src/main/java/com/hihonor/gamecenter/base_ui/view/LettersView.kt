/*
 * Vertical index bar that draws a list of letters in equal-height slots and reports the touched
 * letter to a listener. onMeasure splits the view height evenly across the letters, shrinks the
 * paint's text size until a glyph fits its slot, and caches each letter's text width and height.
 * onDraw uses those caches to center each letter in its slot. onTouchEvent maps the touch y to a
 * slot index and changes the highlighted letter only when the listener accepts it. The setters
 * update state and post a redraw.
 */
package com.hihonor.gamecenter.base_ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.annotation.ColorInt

import com.hihonor.gamecenter.base_ui.R

import java.util.Locale

import kotlin.math.abs

class LettersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Defaults to '#' followed by A–Z (27 entries); setLetters replaces the contents in place.
     */
    private val mLetters = arrayListOf(
        "#",
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z"
    )
    private val mPaint = Paint()
    private val mRect = Rect()
    /**
     * Slot height in pixels, the view height divided by the letter count, set in onMeasure;
     * drawing and touch mapping both depend on it.
     */
    private var perLetterHeight = 0f
    private var mTextSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        14f,
        resources.displayMetrics
    )
    private var selectedTextColor = Color.BLUE
    private var unSelectTextColor = Color.BLACK
    private var currentLetter = mLetters[0]
    /**
     * Cached per-letter text width and bound height, keyed by the letter string and rebuilt on
     * each measure.
     */
    private val mapWidth = HashMap<String, Float>()
    private val mapHeight = HashMap<String, Float>()
    private var mWidth: Float = 0f
    private var preMoveY = 0f
    private var mOnLetterTouchListener: OnLetterTouchListener? = null

    interface OnLetterTouchListener {
        fun onLetterTouch(letter: String): Boolean
    }

    init {
        val typed = context.obtainStyledAttributes(attrs, R.styleable.LettersView)
        mTextSize = typed.getDimension(R.styleable.LettersView_textSize, mTextSize)
        selectedTextColor =
            typed.getColor(R.styleable.LettersView_selectedTextColor, selectedTextColor)
        unSelectTextColor =
            typed.getColor(R.styleable.LettersView_unSelectTextColor, unSelectTextColor)
        typed.recycle()

        mPaint.color = unSelectTextColor
        mPaint.textSize = mTextSize
    }

    /**
     * Restarts from mTextSize and lowers the paint size in steps of 2 until the first letter's
     * bound height fits the slot. mTextSize itself stays unchanged, so every measure starts from
     * the configured size, and an empty list returns at once.
     */
    private fun selfAdaptionFontSize() {
        val curLetter = mLetters.getOrNull(0) ?: return
        var curTextSize = mTextSize
        mPaint.textSize = curTextSize
        mPaint.getTextBounds(curLetter, 0, curLetter.length, mRect)
        while (perLetterHeight < mRect.height()) {
            curTextSize -= 2
            mPaint.textSize = curTextSize
            mPaint.getTextBounds(curLetter, 0, curLetter.length, mRect)
        }
    }

    override fun onDraw(canvas: Canvas) {
        for (i in mLetters.indices) {
            val perLetterWidth = mapWidth[mLetters[i]] ?: 0f
            val perLetterHeight = mapHeight[mLetters[i]] ?: 0f
            // Centers each letter horizontally and puts its baseline at the slot bottom, raised by
            // half the spare height: slot 30 and glyph 20 give y 25 for i 0 and y 55 for i 1.
            val xPos = (measuredWidth - perLetterWidth) / 2
            val yPos =
                (i + 1) * this.perLetterHeight - (this.perLetterHeight - perLetterHeight) / 2
            mPaint.color = if (currentLetter == mLetters[i]) selectedTextColor else unSelectTextColor
            canvas.drawText(mLetters[i], xPos, yPos, mPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mapWidth.clear()
        mapHeight.clear()
        //控件宽度由最长的文本宽度决定，加上左右paddingStart
        mWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val startPadding = paddingStart
        val endPadding = paddingEnd
        perLetterHeight = height / (mLetters.size).toFloat()
        selfAdaptionFontSize()
        for (i in mLetters.indices) {
            val feature = mLetters[i]
            val perLetterWidth = mPaint.measureText(feature)
            // The width is never narrowed below the spec size: spec 10, padding 4 and 4, and a
            // 12px-wide letter give 20.
            mWidth = if (mWidth < (startPadding + perLetterWidth + endPadding)) {
                startPadding + perLetterWidth + endPadding
            } else {
                mWidth
            }
            mPaint.getTextBounds(feature, 0, feature.length, mRect)
            val perLetterHeight = mRect.height().toFloat()
            mapWidth[feature] = perLetterWidth
            mapHeight[feature] = perLetterHeight
        }
        setMeasuredDimension(mWidth.toInt(), height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val currentY = event.y
                // Slot index from y: slot 30 and y 75 give 2, which is 'B' in the default list.
                // The letter becomes current only if the listener returns true, so with no
                // listener a touch changes nothing.
                val targetIndex = (currentY / perLetterHeight).toInt()
                // 触点超出字母范围时忽略
                val targetLetter = mLetters.getOrNull(targetIndex) ?: return true
                if (currentLetter != targetLetter) {
                    if (mOnLetterTouchListener?.onLetterTouch(targetLetter) == true) {
                        currentLetter = targetLetter
                        invalidate()
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val currentY = event.y
                val targetIndex = (currentY / perLetterHeight).toInt()
                // 滑出控件范围时忽略
                val targetLetter = mLetters.getOrNull(targetIndex) ?: return true
                // (1 + 1 + 1 + 1) is 4, so a move must go more than a quarter slot from preMoveY
                // and land on a new letter.
                if (abs(currentY - preMoveY) > perLetterHeight / (1 + 1 + 1 + 1) && currentLetter != targetLetter) {
                    if (mOnLetterTouchListener?.onLetterTouch(targetLetter) == true) {
                        currentLetter = targetLetter
                        invalidate()
                    }
                }
                preMoveY = currentY / (1 + 1)
            }
        }
        // Returns true for every event so the view keeps receiving the rest of the gesture.
        return true
    }
    /**
     * An empty list leaves currentLetter as it was.
     */
    fun setLetters(letters: ArrayList<String>) {
        mLetters.clear()
        mLetters.addAll(letters)
        if (letters.isNotEmpty()) {
            currentLetter = letters[0]
        }
        post {
            invalidate()
        }
    }

    fun setOnLetterSelectListener(onLetterTouchListener: OnLetterTouchListener) {
        this.mOnLetterTouchListener = onLetterTouchListener
    }

    /**
     * Uppercased with Locale.ROOT to match the letter entries; the listener is not called, and a
     * letter absent from the list leaves no letter highlighted.
     */
    fun setSelectedLetter(letter: String) {
        val uppercaseLetter = letter.uppercase(Locale.ROOT)
        if (currentLetter != uppercaseLetter) {
            currentLetter = uppercaseLetter
            post {
                invalidate()
            }
        }
    }
    fun setSelectedTextColor(@ColorInt selectedTextColor: Int) {
        this.selectedTextColor = selectedTextColor
        post {
            invalidate()
        }
    }

    /**
     * requestLayout is needed because onMeasure derives the slot fitting and the cached sizes from
     * mTextSize.
     */
    fun setTextSize(textSize: Float) {
        mTextSize = textSize
        mPaint.textSize = textSize
        requestLayout()
        post {
            invalidate()
        }
    }
    fun setUnSelectTextColor(@ColorInt normalTextColor: Int) {
        this.unSelectTextColor = normalTextColor
        post {
            invalidate()
        }
    }
}
