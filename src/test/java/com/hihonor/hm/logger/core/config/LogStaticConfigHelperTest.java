/*
 * Checks that LogStaticConfigHelper.getDiskStrategy turns a JSON object with an eachLaunchCreator
 * key, here with an empty object as value, into a DiskStrategy whose file creator is an
 * EachLaunchCreator.
 */
package com.hihonor.hm.logger.core.config;

import static org.junit.Assert.assertTrue;

import com.hihonor.hm.logger.core.strategy.disk.DiskStrategy;
import com.hihonor.hm.logger.core.strategy.disk.creator.EachLaunchCreator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogStaticConfigHelperTest {

    /** A disk strategy configured with eachLaunchCreator starts a new folder per launch. */
    @Test
    public void eachLaunchCreatorGivesAPerLaunchCreator() throws Exception {
        DiskStrategy strategy = LogStaticConfigHelper.INSTANCE.getDiskStrategy(
                new JSONObject("{\"eachLaunchCreator\": {}}"));
        // The creator sits in the private field mFileCreator and is read by reflection, so
        // renaming that field breaks this test.
        Object creator = ReflectionHelpers.getField(strategy, "mFileCreator");
        // The actual class name is the failure message, so a wrong creator shows what was built.
        assertTrue(creator.getClass().getName(), creator instanceof EachLaunchCreator);
    }
}
