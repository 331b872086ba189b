/*
 * Two checks on the China-layout classification tab. The first adds the fragment from
 * ClassificationFragment.newInstance to an AppCompatActivity and looks for the menu container and
 * the content layout in its view. The second gives a ClassificationHeaderView two category answers
 * in turn, the first with no labels and the second with one label. It then checks that the spinner
 * shows the newer list and that choosing that entry passes the label's id to the header's category
 * callback.
 */
package com.hihonor.gamecenter.bu_classification.china;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.hihonor.gamecenter.base_net.response.ClassificationSecondResp;
import com.hihonor.gamecenter.base_net.response.ThirdClassificationResult;
import com.hihonor.gamecenter.bu_classification.R;
import com.hihonor.gamecenter.bu_classification.china.view.ClassificationHeaderView;
import com.hihonor.gamecenter.bu_classification.china.viewmodel.ClassificationViewModel;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The main screen's classification tab (China layout), built as the tab helper builds it and shown in a screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ClassificationFragmentTest {

    @Test
    public void classificationTabShowsItsMenuAndContent() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = ClassificationFragment.Companion.newInstance(0, 3, null);
        // commitNow runs the transaction synchronously, so the resumed state and the view lookups
        // below need no looper idle first.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        assertTrue(tab.isResumed());
        assertNotNull(tab.requireView().findViewById(R.id.menu_container));
        assertNotNull(tab.requireView().findViewById(R.id.layout_content));
    }

    @Test
    public void categoryChosenAfterTheHeaderIsRefreshedAgainOpensThatCategory() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The model is scoped to the host activity. Its select position is set to 0 before either
        // refresh, so both answers apply to the same tab.
        ClassificationViewModel model = new ViewModelProvider(host).get(ClassificationViewModel.class);
        model.setSelectPosition(0);
        List<Long> chosen = new ArrayList<>();
        ClassificationHeaderView header = new ClassificationHeaderView(host);
        header.setClassificationCategoryInterface(chosen::add);

        // The tab's first answer has no categories; the next one for the same tab has one.
        ThirdClassificationResult first = new ThirdClassificationResult();
        first.setLabelList(new ArrayList<>());
        header.refreshCategorySpinner(host, model, first);
        ClassificationSecondResp.LabelBean racing = new ClassificationSecondResp.LabelBean();
        racing.setLabelId(7);
        racing.setLabelName("Racing");
        ThirdClassificationResult next = new ThirdClassificationResult();
        next.setLabelList(new ArrayList<>(List.of(racing)));
        header.refreshCategorySpinner(host, model, next);

        Spinner spinner = header.findViewById(R.id.spinner_filter_classification);
        // One label gives two entries: index 0 is not a label, and Racing sits at index 1. The
        // earlier empty answer leaves nothing behind.
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("Racing", spinner.getAdapter().getItem(1));
        // Calling the listener directly with position 1 stands in for a selection without a touch
        // event. The header maps position 1 to Racing's label id, so the callback receives 7 as a
        // Long.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        assertEquals(List.of(7L), chosen);
    }
}
