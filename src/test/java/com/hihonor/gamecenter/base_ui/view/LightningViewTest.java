/*
 * Creates a LightningView whose infinite attribute is true, starts its animation and hides the
 * view with GONE. It then stops the animation and reads the private valueAnimator to check that it
 * is no longer started.
 */
package com.hihonor.gamecenter.base_ui.view;

import static org.junit.Assert.assertFalse;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.hihonor.gamecenter.com_utils.utils.AppContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LightningViewTest {

    /** Stopping an endless sweep on a view hidden meanwhile still ends the animator. */
    @Test
    public void stopAnimationEndsTheSweepOfAHiddenView() {
        Context context = ApplicationProvider.getApplicationContext();
        AppContext.INSTANCE.setAppContext(context);
        // The attribute set holds only infinite=true, so every other attribute takes its default.
        LightningView view = new LightningView(context,
                Robolectric.buildAttributeSet()
                        .addAttribute(com.hihonor.gamecenter.base_ui.R.attr.infinite, "true")
                        .build());
        view.startAnimation();
        // The view is hidden after the start, so stopAnimation runs while the view is not visible.
        view.setVisibility(View.GONE);

        view.stopAnimation();

        ValueAnimator animator = ReflectionHelpers.getField(view, "valueAnimator");
        // isStarted stays true for a running animator or one waiting on its start delay, so false
        // means the endless sweep really ended.
        assertFalse(animator.isStarted());
    }
}
