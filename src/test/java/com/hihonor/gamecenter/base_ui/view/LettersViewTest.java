package com.hihonor.gamecenter.base_ui.view;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LettersViewTest {

    /** A larger text size set by the caller widens the bar when it is measured again. */
    @Test
    public void setTextSizeKeepsTheSizeWhenMeasuredAgain() {
        LettersView view = new LettersView(ApplicationProvider.getApplicationContext());
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(2700, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int before = view.getMeasuredWidth();

        view.setTextSize(90f);
        view.measure(widthSpec, heightSpec);

        assertTrue(view.getMeasuredWidth() > before);
    }
}
