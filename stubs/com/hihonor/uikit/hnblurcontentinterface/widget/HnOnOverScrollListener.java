package com.hihonor.uikit.hnblurcontentinterface.widget;

/**
 * Stand-in for the UI kit's HnOnOverScrollListener: told when a list is pulled past its ends.
 */
public interface HnOnOverScrollListener {
    void onOverScrollStart();

    void onOverScrollEnd();

    void onOverScrolled(float distance);
}
