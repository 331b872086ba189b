/*
 * Shows, hides and watches the soft keyboard through InputMethodManager, swallowing or logging
 * failures. Hiding needs a view with a window token, so the Window path picks the focused view or
 * a hidden placeholder EditText before calling the View path. Showing focuses the view first and
 * falls back to toggleSoftInput when the system reports the keyboard still hidden. Visibility is
 * inferred on each layout pass from the root height and the visible window frame.
 */
package com.hihonor.appmarket.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils {
    private static final String TAG = "KeyboardUtils";

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean isVisible, int keyboardHeight);
    }

    public static void hideSoftInput(Activity activity) {
        hideSoftInput(activity.getWindow());
    }

    private static void hideSoftInput(Window window) {
        View focusView = window.getCurrentFocus();
        // With nothing focused, a zero-sized EditText tagged keyboardTagView is added to the decor
        // view once, found again by its tag on later calls, and focused so a view is there to hide
        // against.
        if (focusView == null) {
            try {
                View decorView = window.getDecorView();
                View tempView = decorView.findViewWithTag("keyboardTagView");
                if (tempView == null) {
                    EditText keyboardTagView = new EditText(window.getContext());
                    try {
                        keyboardTagView.setTag("keyboardTagView");
                        ((ViewGroup) decorView).addView(keyboardTagView, 0, 0);
                    } catch (Throwable th) {
                        // If the decor view is not a ViewGroup or refuses the child, the
                        // unattached placeholder is passed on instead and the method returns.
                        hideSoftInput(keyboardTagView);
                        return;
                    }
                    tempView = keyboardTagView;
                }
                focusView = tempView;
                focusView.requestFocus();
            } catch (Throwable th) {
            }
        }
        hideSoftInput(focusView);
    }

    public static void hideSoftInput(View focusView) {
        if (focusView != null) {
            try {
                InputMethodManager imm = (InputMethodManager) focusView.getContext().getApplicationContext().getSystemService("input_method");
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }
            } catch (Throwable th) {
            }
        }
    }

    private KeyboardUtils() {
        // Throwing here also stops instantiation by reflection, so the class is used only through
        // its static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static void toggleSoftInput(Context context) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            if (inputMethodManager != null) {
                // Flags of 0 flip the current state, so it is called only after the show request
                // reported the keyboard hidden.
                inputMethodManager.toggleSoftInput(0, 0);
            }
        } catch (Throwable th) {
        }
    }

    public static ViewTreeObserver.OnGlobalLayoutListener addKeyboardVisibilityListener(final View rootView, final OnKeyboardVisibilityListener listener) {
        if (rootView == null) {
            return null;
        }
        final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Last reported state for this listener; only changes are passed on, so repeated
            // layout passes in the same state stay silent.
            private boolean wasOpened;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int heightDiff = rootView.getHeight() - rect.bottom;
                // Open means the visible frame ends more than 15% of the root height above its
                // bottom. A 2000 px root with rect.bottom 1200 gives heightDiff 800, above 300, so
                // the listener gets (true, 800); closing reports height 0.
                boolean isOpen = heightDiff > rootView.getHeight() * 0.15;
                if (isOpen && !this.wasOpened) {
                    this.wasOpened = true;
                    listener.onVisibilityChanged(true, heightDiff);
                } else if (!isOpen && this.wasOpened) {
                    this.wasOpened = false;
                    listener.onVisibilityChanged(false, 0);
                }
            }
        };
        // A root not yet attached gets the layout listener when it attaches; the attach listener
        // removes itself on the first detach, so a later reattach adds no second copy.
        if (rootView.isAttachedToWindow()) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        } else {
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                }
            });
        }
        // Callers keep this to remove it from the view tree observer later; only a null root
        // returns null.
        return globalLayoutListener;
    }

    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v == null || !(v instanceof EditText)) {
            return false;
        }
        int[] leftTop = new int[]{0, 0};
        // The EditText's window position is compared with the event's coordinates, so the event
        // must be given relative to the window.
        v.getLocationInWindow(leftTop);
        int top = leftTop[1];
        // Bounds are exclusive: a touch exactly on an edge counts as outside and returns true.
        // Views that are not EditText return false.
        if (event.getX() > ((float) leftTop[0]) && event.getX() < ((float) (leftTop[0] + v.getWidth())) && event.getY() > ((float) top) && event.getY() < ((float) (v.getHeight() + top))) {
            return false;
        }
        return true;
    }

    public static void showSoftInput(View view) {
        if (view != null) {
            try {
                final Context context = view.getContext().getApplicationContext();
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
                if (inputMethodManager == null) {
                    return;
                }
                // Focus is forced first so the input method has a target view.
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                // Flag 1 is SHOW_IMPLICIT. The receiver runs on the main thread, and result codes
                // 1 and 3 (RESULT_UNCHANGED_HIDDEN, RESULT_HIDDEN) mean the keyboard is still
                // hidden, so it is toggled open.
                inputMethodManager.showSoftInput(view, 1, new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        if (resultCode == 1 || resultCode == 3) {
                            KeyboardUtils.toggleSoftInput(context);
                        }
                    }
                });
            } catch (Throwable throwable) {
                MarketLog.e("KeyboardUtils", "show soft input failed, " + throwable.getMessage());
            }
        }
    }
}
