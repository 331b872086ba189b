/*
 * Turns page lifecycle callbacks and view clicks into TrackEvent objects and hands them to
 * Tracker.onEvent. Each event carries a map with the page's class name plus event-specific fields.
 * Click events find their page by walking the view's context chain up to an Activity.
 */
package com.hihonor.hm.tracking.kit.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.hihonor.hm.tracker.TrackEvent;
import com.hihonor.hm.tracker.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 无埋点：页面生命周期和控件点击作为事件交给Tracker上报
 */
public class CodelessTrackingUtil {
    /**
     * 页面生命周期事件，事件名即生命周期回调名；duration小于0时不上报时长
     */
    public void trackLifecycle(Activity activity, long duration, String eventName) {
        if (activity == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("page", activity.getClass().getName());
        // Zero is reported as a duration, so only negative values mean "no duration".
        if (duration >= 0) {
            data.put("duration", duration);
        }
        // The same name serves as both event id and event name, for example "onResume" for both.
        Tracker.onEvent(new TrackEvent(eventName, eventName, data));
        TrackLogger.info("LIFECYCLE ------>", eventName + " " + activity.getClass().getSimpleName());
    }

    /**
     * 控件点击事件：所在页面、控件id名和文字
     */
    public void trackViewClick(View view) {
        Map<String, Object> data = new HashMap<>();
        // The view's context is often a wrapper around the activity rather than the activity
        // itself, so the chain is walked; "page" is left out when no activity is found.
        Activity activity = findActivity(view.getContext());
        if (activity != null) {
            data.put("page", activity.getClass().getName());
        }
        try {
            data.put("viewId", view.getResources().getResourceEntryName(view.getId()));
        } catch (Resources.NotFoundException e) {
            // Views with no resource entry, such as those without an id, fall back to the numeric
            // id as text.
            data.put("viewId", String.valueOf(view.getId()));
        }
        if (view instanceof TextView) {
            // String.valueOf turns null text into the string "null" instead of throwing.
            data.put("text", String.valueOf(((TextView) view).getText()));
        }
        Tracker.onEvent(new TrackEvent("onClick", "onClick", data));
    }

    private static Activity findActivity(Context context) {
        // Unwraps through getBaseContext until an Activity turns up; a chain ending in a
        // non-wrapper context yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
