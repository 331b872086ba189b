/*
 * Measures a LettersView with an unspecified width and an exact height of 2700 px, then lays it
 * out. It then sets the text size to 90 and checks that a new layout is requested. Finally it
 * measures again with the same specs and checks that the private mPaint still has size 90.
 */
package com.hihonor.gamecenter.base_ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LettersViewTest {

    /** A text size set by the caller asks for a new measure and is kept when it comes. */
    @Test
    public void setTextSizeKeepsTheSizeWhenMeasuredAgain() {
        LettersView view = new LettersView(ApplicationProvider.getApplicationContext());
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(2700, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        // Layout clears the pending layout request, so the isLayoutRequested check below can only
        // come from setTextSize.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.setTextSize(90f);
        assertTrue(view.isLayoutRequested());
        view.measure(widthSpec, heightSpec);

        // The paint is read by reflection because it is private; a delta of 0 demands exactly 90.
        Paint paint = ReflectionHelpers.getField(view, "mPaint");
        assertEquals(90f, paint.getTextSize(), 0f);
    }
}
