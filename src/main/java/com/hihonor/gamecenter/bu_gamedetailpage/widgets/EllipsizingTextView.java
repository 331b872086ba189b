/*
 * Text view that keeps the full text a caller sets and shows a shortened version when it needs
 * more lines than a limit. The shortened text ends with a blue R.string.unfold label. When the
 * view is expanded past its initial line count, the full text is shown with a blue
 * R.string.pu_away label appended instead. setText stores the full text and marks the view stale.
 * The next onDraw then runs resetText, which measures the text with StaticLayouts at the content
 * width, builds the shown text and sets it back under the programmaticChange guard so the full
 * text is kept. Listeners hear only changes of the shortened state.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.com_utils.utils.AppContext;
import com.hihonor.gamecenter.com_utils.utils.TypeFaceUtil;

import java.util.ArrayList;
import java.util.List;

public class EllipsizingTextView extends TypefaceTextView {

    /**
     * Both labels are static and are rebuilt by every constructor through setELLIPSISStyle, so all
     * instances share the labels built most recently.
     */
    private static Spanned ELLIPSIS;
    private static Spanned EXPANSION;
    private final Context mContext;
    private final List<EllipsizeListener> ellipsizeListeners = new ArrayList<>();
    private boolean isEllipsized;
    /**
     * Set whenever the text, line limit, padding or size changes; cleared when resetText finishes,
     * which is then skipped on later draws.
     */
    private boolean isStale;
    /**
     * True only while resetText calls setText, so that setText does not overwrite fullText with
     * the shortened text.
     */
    private boolean programmaticChange;
    private Spanned fullText;
    /**
     * Line limit from the android:maxLines attribute, or Integer.MAX_VALUE when it is absent.
     * resetText compares against it to decide whether to add the EXPANSION label.
     */
    private int initLineNumber;
    private int maxLines;
    private float lineSpacingMultiplier;
    private float lineAdditionalVerticalPadding;

    public EllipsizingTextView(final Context context) {
        this(context, null);
    }

    public EllipsizingTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizingTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        lineSpacingMultiplier = 1.0f;
        lineAdditionalVerticalPadding = 0.0f;
        // Turns off the platform ellipsizing; the setEllipsize override is empty so it stays off.
        super.setEllipsize(null);
        mContext = AppContext.appContext;
        setELLIPSISStyle();
        int[] ints = new int[]{android.R.attr.maxLines};
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ints);
        initLineNumber = typedArray.getInt(0, Integer.MAX_VALUE);
        typedArray.recycle();
        setMaxLines(initLineNumber);

        Typeface typeface = TypeFaceUtil.INSTANCE.getType55ST();
        this.setTypeface(typeface);
    }

    public void addEllipsizeListener(final EllipsizeListener listener) {
        if (listener == null) {
            throw new NullPointerException();
        }

        ellipsizeListeners.add(listener);
    }

    /**
     * A limit of Integer.MAX_VALUE means no explicit limit, so the line count comes from the view
     * height instead.
     */
    public boolean ellipsizingLastFullyVisibleLine() {
        return maxLines == Integer.MAX_VALUE;
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public CharSequence getText() {
        // While shortened, this returns the full text as a plain String without its spans, not
        // what is on screen.
        if (isEllipsized) {
            return fullText.toString();
        }
        return super.getText();
    }

    public boolean isEllipsized() {
        return isEllipsized;
    }

    private Layout createWorkingLayout(final Spanned workingText) {
        // Measures with the same paint, content width and line spacing as the view, so line breaks
        // match what will be drawn.
        return new StaticLayout(workingText, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineAdditionalVerticalPadding, false);
    }

    private int getFullyVisibleLinesCount() {
        final Layout layout = createWorkingLayout(new SpannedString(""));
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The line bottom of an empty one-line layout is the height of one line. For example, a
        // content height of 100 with 24 per line gives 4 lines.
        return height / layout.getLineBottom(0);
    }

    private int getLinesCount() {
        if (ellipsizingLastFullyVisibleLine()) {
            final int fullyVisibleLinesCount = getFullyVisibleLinesCount();
            // Never fewer than one line, even when the view is shorter than a line.
            return fullyVisibleLinesCount < 1 ? 1 : fullyVisibleLinesCount;
        }

        return maxLines;
    }

    /**
     * Walks backward from the last character and adds up each character's bounds width until the
     * sum reaches the ellipsis width. It returns how many characters that took. For example, an
     * ellipsis 40 px wide and characters 12 px wide give 4, because 48 is at least 40.
     */
    private int getSubLength(Spanned source) {
        float textWidth = 0;
        int index = source.length() - 1;
        int subLength = 0;
        Rect boundsRect = new Rect();
        getPaint().getTextBounds(ELLIPSIS, 0, ELLIPSIS.length(), boundsRect);
        float ellipsisWidth = boundsRect.width();
        while (index >= 0 && !(textWidth >= ellipsisWidth)) {
            Rect charBounds = new Rect();
            getPaint().getTextBounds(source.charAt(index) + "", 0, 1, charBounds);
            textWidth = textWidth + charBounds.width();
            subLength++;
            index--;
        }
        return subLength;
    }

    /**
     * Strips only trailing newlines, so "ab\n\n" becomes "ab" and inner breaks stay.
     */
    private CharSequence removeLastLineBreaks(final CharSequence text) {
        int removeNumber = 0;
        for (int index = text.length() - 1; index >= 0; index--) {
            if ('\n' == text.charAt(index)) {
                removeNumber++;
            } else {
                break;
            }
        }
        return text.subSequence(0, text.length() - removeNumber);
    }

    private void resetText() {
        try {
            // The local maxLines hides the field and is the effective limit, possibly derived from
            // the height.
            int maxLines = getLinesCount();
            CharSequence workingText = fullText;
            boolean ellipsized = false;
            final Layout layout = createWorkingLayout((Spanned) workingText);
            if (layout.getLineCount() > maxLines) {
                // Keeps the text up to the end of the last allowed line.
                workingText = fullText.subSequence(0, layout.getLineEnd(maxLines - 1));
                // First try: drop as many characters as the label has and check whether text plus
                // label still fits within the limit.
                final CharSequence text = ((Spanned) workingText)
                        .subSequence(0, ((Spanned) workingText).length() - ELLIPSIS.length());
                final Layout ellipsizeLayout = createWorkingLayout((Spanned) TextUtils.concat(text, ELLIPSIS));
                ellipsized = true;
                int subLength = ELLIPSIS.length();
                // If the label still wraps onto an extra line, drop enough trailing characters to
                // cover the label's width instead.
                if (ellipsizeLayout.getLineCount() > maxLines) {
                    subLength = getSubLength((Spanned) workingText);
                }
                workingText = TextUtils.concat(
                        ((Spanned) workingText).subSequence(0, ((Spanned) workingText).length() - subLength),
                        ELLIPSIS);
            } else if (layout.getLineCount() < maxLines) {
                // All text fits; when expanded beyond the initial line count, append the collapse label.
                if (isEllipsized && layout.getLineCount() > initLineNumber) {
                    workingText = TextUtils.concat(fullText.subSequence(0, fullText.length()), EXPANSION);
                } else {
                    // When the text uses exactly the limit, neither branch runs and the full text
                    // is shown unchanged.
                    workingText = TextUtils.concat(fullText.subSequence(0, fullText.length()), "");
                }
            }

            // Skipping an identical setText avoids another relayout and redraw.
            if (!workingText.equals(getText())) {
                programmaticChange = true;
                try {
                    setText(workingText);
                } finally {
                    programmaticChange = false;
                }
            }
            isStale = false;

            // Listeners fire only on a transition. An expanded view that fits is set back to not
            // shortened here, after the EXPANSION check above has used the old flag.
            if (ellipsized != isEllipsized) {
                isEllipsized = ellipsized;
                for (final EllipsizeListener listener : ellipsizeListeners) {
                    listener.ellipsizeStateChanged(ellipsized);
                }
            }
        } catch (Exception e) {
        }
    }

    public void removeEllipsizeListener(final EllipsizeListener listener) {
        ellipsizeListeners.remove(listener);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Recomputed lazily before drawing, when width and height are known. Exceptions inside
        // resetText are swallowed, leaving the current text shown.
        if (isStale) {
            resetText();
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the height-based mode depends on size; a fixed limit needs no recompute.
        if (ellipsizingLastFullyVisibleLine()) {
            isStale = true;
        }
    }

    /**
     * Empty on purpose so the platform ellipsizing stays off.
     */
    @Override
    public void setEllipsize(final TextUtils.TruncateAt where) {

    }

    /**
     * Changes the limit for expanding or collapsing. The flag becomes true when the new limit is
     * at least the old one. For example, going from 3 to 10 lines with a 5-line text makes
     * resetText show the full text plus the EXPANSION label.
     */
    public void setEllipsized(int line) {
        isEllipsized = maxLines <= line;
        maxLines = line;
        isStale = true;
        // Calls super directly, because this class's setMaxLines would reset isEllipsized.
        super.setMaxLines(line);
    }

    @Override
    public void setLineSpacing(final float add, final float mult) {
        // Stored so the working layouts use the same spacing as the drawn text.
        lineAdditionalVerticalPadding = add;
        lineSpacingMultiplier = mult;

        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(final int maxLines) {
        // Any explicit limit clears the shortened state and forces a recompute.
        super.setMaxLines(maxLines);

        this.maxLines = maxLines;
        isEllipsized = false;
        isStale = true;
    }

    @Override
    public void setPadding(final int left, final int top, final int right, final int bottom) {
        super.setPadding(left, top, right, bottom);

        // Padding changes the height available for lines only in the height-based mode.
        if (ellipsizingLastFullyVisibleLine()) {
            isStale = true;
        }
    }

    @Override
    public void setText(CharSequence text, final TextView.BufferType type) {
        if (text != null) {
            text = removeLastLineBreaks(text);
        } else {
            text = "";
        }
        // Only outside calls update fullText. Plain text is wrapped in a SpannableStringBuilder so
        // the Spanned casts in resetText hold.
        if (!programmaticChange) {
            fullText = text instanceof Spanned ? (Spanned) text : new SpannableStringBuilder(text);
            isStale = true;
        }
        super.setText(text, type);
    }

    private void setELLIPSISStyle() {
        // Each label starts with a space and is coloured over its whole length.
        ELLIPSIS = new SpannableString(" " + mContext.getResources().getString(R.string.unfold));
        EXPANSION = new SpannableString(" " + mContext.getResources().getString(R.string.pu_away));
        ((SpannableString) ELLIPSIS).setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.color_blue_256)),
                0, ELLIPSIS.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((SpannableString) EXPANSION).setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.color_blue_256)),
                0, EXPANSION.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface EllipsizeListener {

        void ellipsizeStateChanged(boolean ellipsized);
    }
}
