package com.hihonor.gamecenter.bu_classification.oversea;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The overseas classification's third level: a label's game list, opened with the intent the classification tab builds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class OverseaClassificationThirdActivityTest {

    @Test
    public void labelPageOpensWithItsGameList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OverseaClassificationThirdActivity.class)
                .putExtra("activity_title", "Puzzle")
                .putExtra("pageId", 3)
                .putExtra("labelId", 12L);

        OverseaClassificationThirdActivity page =
                Robolectric.buildActivity(OverseaClassificationThirdActivity.class, intent).setup().get();
        assertFalse(page.isFinishing());
        RecyclerView list = page.getBinding().recyclerView;
        assertNotNull(list.getAdapter());
    }
}
