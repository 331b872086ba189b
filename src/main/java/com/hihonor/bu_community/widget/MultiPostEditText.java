/*
 * Post editor that inserts @-mentions as marked spans and deletes a mention whole when one
 * character of it is removed. addAtSpan inserts the mention at the caret, colors it and covers it
 * with a MyTextSpan holding the inserted text and user id. onTextChanged watches single-character
 * deletions, and when one ends at a MyTextSpan whose text no longer ends with its stored text, it
 * removes the rest of the span and reports the span's index to the UpdateDataLister.
 */
package com.hihonor.bu_community.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;

import com.hihonor.bu_community.R;

import unnamed.CodeHelpers;

public class MultiPostEditText extends IsEmojiEditText {
    private static final String TAG = "MultiPostEditText";
    private StringBuilder builder;

    /**
     * Marker span with no effect on drawing or measuring; it only carries the inserted mention
     * text and the user id.
     */
    public static class MyTextSpan extends MetricAffectingSpan {
        private final String showText;
        private final int userId;

        public MyTextSpan(String msg, int userId) {
            showText = msg;
            this.userId = userId;
        }

        public String getShowText() {
            return showText;
        }

        public int getUserId() {
            return userId;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
        }
    }

    public MultiPostEditText(Context context) {
        super(context);
        this.mContext = context;
    }

    public MultiPostEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MultiPostEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }



    private void makeSpan(Spannable spannable, UnSpanText unSpanText, int userId) {
        spannable.setSpan(new MyTextSpan(unSpanText.returnText, userId), unSpanText.start, unSpanText.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Inserts htmlextra + userName + " " at the caret, or userName + " " when htmlextra is empty,
     * then rebuilds the whole text with a color span and a MyTextSpan over the mention.
     */
    public void addAtSpan(String htmlextra, String userName, int userId) {
        builder = new StringBuilder();
        if (!TextUtils.isEmpty(htmlextra)) {
            CodeHelpers.appendThree(builder, htmlextra, userName, " ");
        } else {
            builder.append(userName).append(" ");
        }
        getText().insert(getSelectionStart(), builder.toString());
        SpannableString spannableString = new SpannableString(getText());
        // Offsets are counted back from the caret, which sits right after the inserted text.
        // Example: "hi @bob " (caret 8) with "bob" colors 3 to 7, "@bob".
        spannableString.setSpan(
                new ForegroundColorSpan(mContext.getColor(R.color.color_blue_00b)),
                getSelectionEnd() - userName.length() - 2, getSelectionEnd() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without htmlextra the start steps back one more character to take in the '@' before the
        // name. Example: "hi @bob " with caret 8 and builder "bob " (length 4) gives start 8 - 4 -
        // 1 = 3, so the span covers "@bob ".
        int start =
                getSelectionEnd() - builder.toString().length() - (TextUtils.isEmpty(htmlextra) ? 1 : 0);
        int end = getSelectionEnd();
        makeSpan(spannableString, new UnSpanText(start, end, builder.toString()), userId);
        // setText replaces the content and moves the caret, so the selection is set back to the
        // end of the mention.
        setText(spannableString);
        setSelection(end);
    }

    /**
     * Range and text of a mention, passed to makeSpan.
     */
    public static class UnSpanText {
        public int start;
        public int end;
        public String returnText;

        public UnSpanText(int start, int end, String returnText) {
            this.start = start;
            this.end = end;
            this.returnText = returnText;
        }

    }

    public UpdateDataLister dataLister;

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The nested delete below reports lengthBefore greater than 1, so it does not trigger this
        // branch again.
        if (lengthBefore == 1 && lengthAfter == 0) {  //减字
            try {
                MyTextSpan[] textSpans =
                        getText().getSpans(0, getText().length(), MyTextSpan.class);
                for (int i = 0; i < textSpans.length; i++) {
                    MyTextSpan span = textSpans[i];
                    // Example: with span 3–8 over "@bob " and stored text "bob ", a backspace at 8
                    // removes the space, the span shrinks to 3–7 and start is 7. "@bob" no longer
                    // ends with "bob ", so 3–7 is deleted.
                    if (getText().getSpanEnd(span) == start && !getText().subSequence(
                            getText().getSpanStart(span), getText().getSpanEnd(span)).toString()
                            .endsWith(span.getShowText())) {
                        getText().delete(
                                getText().getSpanStart(span),
                                getText().getSpanEnd(span));
                        if (dataLister != null) {
                            // i is the span's position in the array getSpans returned, not an
                            // offset in the text.
                            dataLister.onDeleteUserIds(i);
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                CodeHelpers.logExceptionToGc(e, new StringBuilder("onTextChanged e"), TAG);
            }
        }
    }

    public interface UpdateDataLister {
        void onInsertUserIds(String userId, int start, String content);

        void onDeleteUserIds(int index);
    }

    public UpdateDataLister getDataLister() {
        return dataLister;
    }

    public void setDataLister(UpdateDataLister dataLister) {
        this.dataLister = dataLister;
    }
}
