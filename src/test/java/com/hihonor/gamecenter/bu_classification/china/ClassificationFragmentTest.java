package com.hihonor.gamecenter.bu_classification.china;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hihonor.gamecenter.bu_classification.R;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen's classification tab (China layout), built as the tab helper builds it and shown in a screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ClassificationFragmentTest {

    @Test
    public void classificationTabShowsItsMenuAndContent() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = ClassificationFragment.Companion.newInstance(0, 3, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        assertTrue(tab.isResumed());
        assertNotNull(tab.requireView().findViewById(R.id.menu_container));
        assertNotNull(tab.requireView().findViewById(R.id.layout_content));
    }
}
