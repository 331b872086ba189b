/*
 * Exercises NetworkKitReporter end to end against the shared StatDatabase. A COUNT row dated
 * 2000-01-01 is inserted first, then three committers for event evt are committed. Their work runs
 * on ReportExecutor, so the test queues a latch countdown behind them and waits. It then expects
 * today's rows merged per dimension and stat object, and the earlier row gone from history.
 */
package com.hihonor.hm.networkkit.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.hm.common.report.ReportExecutor;
import com.hihonor.hm.common.report.db.StatDatabase;
import com.hihonor.hm.common.report.db.dao.StatDao;
import com.hihonor.hm.common.report.db.entity.StatInfo;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // GameCenterApplication is not built yet
public class NetworkKitReporterTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void commitsMergeIntoTodaysRowsAndEarlierDaysAreUploadedAndDropped() throws Exception {
        StatDao dao = StatDatabase.getInstance(context).statDao();
        StatInfo yesterday = new StatInfo(NetworkKitReporter.SERVICE_TAG, "evt", "2000-01-01");
        yesterday.statObj = "GET";
        yesterday.statMethod = StatInfo.StatMethod.COUNT;
        yesterday.statValue = 5L;
        dao.insertAll(Collections.singletonList(yesterday));

        NetworkKitReporter reporter = new NetworkKitReporter(context);
        // Two commits put Method=GET, giving Method/GET a count of 2. Bytes is summed over them:
        // 10 + 32 = 42.
        reporter.newCommitter("evt").putString("Method", "GET").addSumStat("Bytes", 10L).commit();
        reporter.newCommitter("evt").putString("Method", "GET").addSumStat("Bytes", 32L)
                .addStat("Rtt", StatInfo.StatMethod.MAX, 7L).commit();
        // The third commit has only Rtt 3, which is merged by MAX with the earlier 7, so the row
        // keeps 7. It has no Method, so the count stays 2.
        reporter.newCommitter("evt").addStat("Rtt", StatInfo.StatMethod.MAX, 3L).commit();
        CountDownLatch drained = new CountDownLatch(1);
        // The test relies on this task running after the commits' queued work on the same
        // executor. Ten seconds bounds the wait.
        ReportExecutor.getInstance().execute(drained::countDown);
        assertTrue(drained.await(10, TimeUnit.SECONDS));

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        Map<String, Long> values = new HashMap<>();
        for (StatInfo info : dao.getTodayDataByEventId(today, "evt")) {
            // Keys join dimension and stat object. Stats added without a string dimension show up
            // with dimension null, hence null/Bytes and null/Rtt.
            values.put(info.dimension + "/" + info.statObj, info.statValue);
        }
        assertEquals(3, values.size());
        assertEquals(Long.valueOf(2L), values.get("Method/GET"));
        assertEquals(Long.valueOf(42L), values.get("null/Bytes"));
        assertEquals(Long.valueOf(7L), values.get("null/Rtt"));
        // Querying history before today for evt must return nothing, so the 2000-01-01 row must no
        // longer be stored.
        List<StatInfo> history = dao.getHistoryDataByEventId(today, "evt");
        assertTrue(history.isEmpty());
    }
}
