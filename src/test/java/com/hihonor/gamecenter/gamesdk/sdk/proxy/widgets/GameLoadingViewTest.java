/*
 * Sets three tips on a loading view and starts them cycling, then lets main-looper time pass. It
 * then swaps in a one-tip list and checks the tip text after more time passes.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.hihonor.gamecenter.gamesdk.sdk.proxy.aar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameLoadingViewTest {

    /** Tips replaced by a shorter list while they cycle: the next tick shows a tip of the new list. */
    @Test
    public void shorterTipsWhileCyclingShowTheNewTip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameLoadingView view = new GameLoadingView(activity);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        view.setTips(Arrays.asList("first", "second", "third"));
        // resetTips begins the cycle over the three tips just set.
        view.resetTips();
        // Five seconds lets the cycle move on from the first tip while the longer list is still in
        // place.
        main.idleFor(Duration.ofSeconds(5));
        view.setTips(Collections.singletonList("only"));
        // The tick after the swap must pick its tip from the one-item list, whatever position the
        // three-tip cycle had reached.
        main.idleFor(Duration.ofSeconds(5));
        TextView tips = view.findViewById(R.id.tv_game_tips);
        assertEquals("only", tips.getText().toString());
    }
}
