/*
 * Called after an edit with the new text and a line number.
 */
package com.hihonor.bu_community.forum.viewInterface;

public interface TextWatcherCallback {
    void onEditAfterChange(CharSequence s, int lineNum);
}
