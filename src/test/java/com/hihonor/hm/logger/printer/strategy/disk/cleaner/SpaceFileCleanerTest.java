package com.hihonor.hm.logger.printer.strategy.disk.cleaner;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpaceFileCleanerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Free space below the minimum with no log file left to delete: clean returns instead of recursing forever. */
    @Test
    public void stopsWhenNothingIsLeftToDelete() throws Exception {
        File dir = folder.newFolder("logs");
        File other = new File(dir, "other.txt");
        assertTrue(other.createNewFile());
        new SpaceFileCleaner().clean(dir);
        assertTrue(other.exists());
    }
}
