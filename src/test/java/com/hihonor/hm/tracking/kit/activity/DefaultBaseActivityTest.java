/*
 * Checks that DefaultBaseActivity wraps view click listeners after a layout pass and reports each
 * click through Tracker. A recording ITrackChannel is installed with Tracker.init before the
 * activity is built. Each test sets a button as content view and fires onGlobalLayout by hand so
 * the activity's layout hook runs before the click. A click must still reach the app's own
 * listener and add exactly one onClick event. The second test uses a listener that gets
 * OnClickListener only through its superclass.
 */
package com.hihonor.hm.tracking.kit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.hihonor.hm.tracker.Tracker;
import com.hihonor.hm.tracker.api.ITrackChannel;
import com.hihonor.hm.tracker.api.ITrackEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefaultBaseActivityTest {
    /**
     * Filled by the channel's onEvent. JUnit builds a new test instance per method, so each test
     * starts with an empty list.
     */
    private final List<ITrackEvent> events = new ArrayList<>();

    /**
     * Only onEvent records anything. The other callbacks are left empty so page and setting calls
     * are ignored.
     */
    private final ITrackChannel channel = new ITrackChannel() {
        @Override
        public void autoTrackEnabled(boolean isEnable) {
        }

        @Override
        public void crashReportEnabled(boolean isEnable) {
        }

        @Override
        public String getName() {
            return "test";
        }

        @Override
        public void onEvent(ITrackEvent event) {
            events.add(event);
        }

        @Override
        public void onPageEnd(String pageName, String type) {
        }

        @Override
        public void onPageStart(String pageName, String type) {
        }

        @Override
        public void setUserId(String uid) {
        }
    };

    @After
    public void tearDown() {
        // sChannels is static and outlives the test, so clearing it keeps one test's channel from
        // receiving the next test's events.
        Tracker.sChannels = null;
    }

    @Test
    public void layoutPassProxiesClicksAndReportsThem() {
        Tracker.init(channel);
        DefaultBaseActivity activity = Robolectric.buildActivity(DefaultBaseActivity.class).setup().get();
        boolean[] clicked = {false};
        Button button = new Button(activity);
        button.setId(View.generateViewId());
        button.setText("ok");
        button.setOnClickListener(v -> clicked[0] = true);
        activity.setContentView(button);
        // Runs any global-layout listener the activity registered. The assertions need the click
        // reported, so the wrapping is expected to happen during this pass.
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();

        button.performClick();

        assertTrue(clicked[0]);
        // Exactly one event: a single click must be reported once.
        assertEquals(1, events.size());
        assertEquals("onClick", events.get(0).getEventId());
        // The custom data names the page by the activity's full class name and, under text,
        // carries the button's label.
        assertEquals(DefaultBaseActivity.class.getName(), events.get(0).getCustomData().get("page"));
        assertEquals("ok", events.get(0).getCustomData().get("text"));
    }

    @Test
    public void clickOnListenerInheritingTheInterfaceIsReported() {
        Tracker.init(channel);
        DefaultBaseActivity activity = Robolectric.buildActivity(DefaultBaseActivity.class).setup().get();
        Button button = new Button(activity);
        button.setId(View.generateViewId());
        SaveClickListener listener = new SaveClickListener();
        button.setOnClickListener(listener);
        activity.setContentView(button);
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();

        button.performClick();

        assertTrue(listener.clicked);
        assertEquals(1, events.size());
        assertEquals("onClick", events.get(0).getEventId());
    }

    private static class BaseClickListener implements View.OnClickListener {
        boolean clicked;

        @Override
        public void onClick(View v) {
            clicked = true;
        }
    }

    /**
     * Declares nothing itself, so getInterfaces on this class is empty. Recognising it as a click
     * listener means looking up to BaseClickListener.
     */
    private static class SaveClickListener extends BaseClickListener {
    }
}
