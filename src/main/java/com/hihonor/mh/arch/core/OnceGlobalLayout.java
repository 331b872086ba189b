/*
 * Registers itself with the view's tree observer when created; on the first global layout it
 * unregisters before running the runnable, so layouts the runnable causes do not call it again,
 * prints rather than rethrows any exception, and drops both references so later callbacks do
 * nothing.
 */
package com.hihonor.mh.arch.core;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs the runnable once on the next global layout, then unregisters itself.
 */
public class OnceGlobalLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    private View   view;

    private Runnable runnable;

    private OnceGlobalLayout(View view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static OnceGlobalLayout onceRunnable(View view, Runnable runnable) {
        return new OnceGlobalLayout(view, runnable);
    }

    @Override
    public void onGlobalLayout() {
        if (this.view != null) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        if (this.runnable != null) {
            try {
                this.runnable.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.view = null;
        this.runnable = null;
    }

}
