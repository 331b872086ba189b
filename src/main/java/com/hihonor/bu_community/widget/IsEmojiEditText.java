/*
 * Edit text that filters its input and hands '@' entry to a user picker. The single filter
 * installed in Init drops any chunk containing emoji or control characters while emoji checking is
 * on, and when '@' or '＠' is typed and a tag is set it notifies the AtListener and starts
 * QueryUserListsActivity with the tag as an int. Touch handling asks the parent not to intercept
 * on down and releases that on move and up.
 */
package com.hihonor.bu_community.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hihonor.bu_community.forum.activity.QueryUserListsActivity;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;

public class IsEmojiEditText extends HwEditText {

    private AtListener mListener;
    private InputFilter inputFilter;
    private boolean isVerifyEmoji = true;
    private static final String TAG = "isEmojiEditText";
    protected Context mContext;

    public IsEmojiEditText(Context context) {
        super(context);
        this.mContext = context;
        Init();
    }

    public IsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        Init();
    }

    public IsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        Init();
    }

    private void Init() {
        // Called for every text change; an empty source is a deletion and is returned as is.
        inputFilter = (source, start, end, dest, dstart, dend) -> {
            if (TextUtils.isEmpty(source) || source.toString().length() <= 0) {
                return "";
            } else if (isVerifyEmoji && containsEmoji(source, start, end)) {
                return "";
            } else if ((source.toString().equalsIgnoreCase("@")
                    || source.toString().equalsIgnoreCase("＠")) && getTag() != null) {
                // The '@' itself is still kept, since the branch falls through to return source.
                if (mListener != null) {
                    mListener.start();
                }
                QueryUserListsActivity.startActivityForResult(mContext, ((int)getTag()));
            }
            return source;
        };
        // Replaces any filters set before, such as ones from XML attributes.
        setFilters(new InputFilter[] {inputFilter});
        setOnTouchListener(IsEmojiEditText::interceptParentTouch);
    }

    /**
     * Returns false so the event still reaches the view; only the parent's interception is
     * toggled.
     */
    public static boolean interceptParentTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (MotionEvent.ACTION_UP == event.getAction()) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * A char counts as emoji when it lies outside tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD.
     * Characters outside the Basic Multilingual Plane arrive as UTF-16 surrogates in
     * 0xD800–0xDFFF, so they always fail this check.
     */
    private boolean isEmojiCharacter(char codePoint) {
        return !(codePoint == 0x0 || codePoint == 0x9 || codePoint == 0xA || codePoint == 0xD
                || (codePoint >= 0x20 && codePoint <= 0xD7FF)
                || (codePoint >= 0xE000 && codePoint <= 0xFFFD));
    }

    private boolean containsEmoji(CharSequence source, int start, int end) {
        for (int i = start; i < end; i++) {
            if (isEmojiCharacter(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Once the finger moves, the parent may intercept again, which undoes the down-time
        // request made in interceptParentTouch.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setInputFilter(InputFilter mInputFilter) {
        // The caller's filter runs first and its output goes through the emoji filter; a null
        // argument changes nothing.
        if (inputFilter != null && mInputFilter != null) {
            InputFilter[] filters = {mInputFilter, inputFilter};
            setFilters(filters);
        }
    }

    public void setListener(AtListener listener) {
        mListener = listener;
    }

    public void setVerifyEmoji(boolean verifyEmoji) {
        isVerifyEmoji = verifyEmoji;
    }

    public interface AtListener {
        void start();
    }
}
