package com.hihonor.android.widget;

import android.widget.TextCopyFinishedListener;
import android.widget.TextView;

/**
 * Wrapper of TextView API
 *
 */
public class TextViewEx {
    /**
     * Public, yet it always throws. The helpers are static and need no instance.
     */
    public TextViewEx() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Set editor hidden flag of TextView
     *
     * @param textView specified TextView
     * @param flag flag for TextView
     */
    public static void setEditorHideFlag(TextView textView, int flag) {
        // Like the other static helpers, always throws RuntimeException regardless of its
        // arguments, even null.
        throw new RuntimeException("Stub!");
    }

    /**
     * Try to select all text and show editor
     *
     * @param textView specified TextView
     */
    public static void trySelectAllAndShowEditor(TextView textView) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Add text copy finished listener for specified TextView
     *
     * @param textView specified TextView
     * @param listener TextCopyFinishedListener
     *
     */
    public static void addTextCopyFinishedListener(TextView textView, TextCopyFinishedListener listener) {
        throw new RuntimeException("Stub!");
    }
}
