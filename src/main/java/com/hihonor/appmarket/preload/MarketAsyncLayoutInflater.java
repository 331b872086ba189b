package com.hihonor.appmarket.preload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.hihonor.appmarket.utils.MarketLog;

/**
 * 参考AsyncLayoutInflater
 *
 * @FileName: MarketAsyncLayoutInflater
 * @Description: 异步填充器, 在子线程执行inflate, 完成之后回调OnInflateFinishedListener
 */
public class MarketAsyncLayoutInflater {
    private static final String TAG = "MarketAsyncLayoutInflater";

    private static class InflateRequest {
        MarketAsyncLayoutInflater inflater;

        int layoutId;

        ViewGroup parent;

        OnInflateFinishedListener callback;

        View view;
    }

    /**
     * Listener来处理inflation完成之后的逻辑.
     */
    public interface OnInflateFinishedListener {

        /**
         * inflate完成后的回调
         *
         * @param view Inflate生成的view
         * @param resid 布局资源id
         * @param parent ViewGroup的父容器
         */
        void onInflateFinished(View view, @LayoutRes int resid, ViewGroup parent);
    }

    private LayoutInflater mInflater;

    /**
     * The pool keeps at most 10 idle requests. Requests released beyond that are dropped, and
     * obtainRequest allocates a new one whenever the pool is empty.
     */
    private final Pools.SynchronizedPool<InflateRequest> mRequestPool
            = new Pools.SynchronizedPool<>(10);

    public MarketAsyncLayoutInflater(@NonNull Context context) {
        mInflater = new PreloadInflater(context);
    }

    private static class PreloadInflater extends LayoutInflater {
        PreloadInflater(Context context) {
            super(context);
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            return new PreloadInflater(newContext);
        }

        private static final String[] CLASS_PREFIX_LIST = {
            "android.widget.",
            "android.webkit.",
            "android.app."
        };

        @Override
        protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            try {
                // Prefixes are tried in list order. Any exception leaves the loop and falls
                // through to the platform default, which tries the android.view. package.
                for (String prefix : CLASS_PREFIX_LIST) {
                    View view = createView(name, prefix, attrs);
                    if (view != null) {
                        return view;
                    }
                }
            } catch (Exception e) {
                MarketLog.w(TAG, "onCreateView error" + e.getMessage());
            }
            return super.onCreateView(name, attrs);
        }
    }

    private void inflateView(InflateRequest request) {
        try {
            // attachToRoot is false, so parent only supplies LayoutParams for the top view.
            // Attaching the view is left to the caller.
            request.view = request.inflater.mInflater.inflate(request.layoutId,
                    request.parent, false);
        } catch (Exception e) {
            MarketLog.w(TAG, "Failed to inflate resource in the background"
                    + e.getMessage());
        }
        // If inflate threw, view is still null and the callback is never called, so the caller
        // gets no signal for a failed inflation.
        if (request.view != null) {
            request.callback.onInflateFinished(request.view, request.layoutId,
                    request.parent);
        }
        // This runs after the callback because it clears the fields the callback reads. Clearing
        // them also stops pooled requests from holding on to views, parents or listeners.
        releaseRequest(request);
    }

    private InflateRequest obtainRequest() {
        InflateRequest request = mRequestPool.acquire();
        if (request == null) {
            request = new InflateRequest();
        }
        return request;
    }

    private void releaseRequest(InflateRequest request) {
        request.callback = null;
        request.inflater = null;
        request.parent = null;
        request.layoutId = 0;
        request.view = null;
        mRequestPool.release(request);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Occurs on
     * a separate thread and calls back with the inflated view hierarchy.
     *
     * @param resid The resource ID to inflate
     * @param root The root of the inflated hierarchy. This root is provided as a convenience to
     *             specify LayoutParams for the top view. The view will not be attached to the root.
     * @param callback The callback to invoke when inflation is complete
     */
    public void inflate(@LayoutRes int resid, ViewGroup root,
            @NonNull OnInflateFinishedListener callback) {
        // A pooled request may come back here. Every field is set before dispatch, so no earlier
        // values carry over.
        InflateRequest request = obtainRequest();
        request.inflater = this;
        request.layoutId = resid;
        request.parent = root;
        request.callback = callback;

        // The callback is invoked from inflateView, on whatever thread the dispatcher runs this
        // task.
        AsyncInflateDispatch.INSTANCE.dispatch(() -> inflateView(request));
    }
}
