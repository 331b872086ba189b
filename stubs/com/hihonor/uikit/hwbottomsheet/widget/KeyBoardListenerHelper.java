package com.hihonor.uikit.hwbottomsheet.widget;

/**
 * Stand-in for the UI kit's KeyBoardListenerHelper: the listener type told when the soft
 * keyboard shows or hides.
 */
public final class KeyBoardListenerHelper {
    private KeyBoardListenerHelper() {
    }

    /**
     * Told when the soft keyboard shows or hides, with its height.
     */
    public interface OnKeyBoardChangeListener {
        void onKeyBoardChange(boolean isShow, int keyboardHeight);
    }
}
