/*
 * Stores one download record through DownloadInfoDao and reads it back by its package-version
 * name. The check is that the block map, keyed by block index, comes out of the database with its
 * values intact.
 */
package com.hihonor.gamecenter.download.db;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.gamecenter.download.utils.XAppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadInfoDaoTest {

    /** A task's download blocks, keyed by block index, come back from the download database as stored. */
    @Test
    public void blockInfoMapSurvivesStore() throws InterruptedException {
        XAppContext.INSTANCE.setAppContext(ApplicationProvider.getApplicationContext());
        DownloadInfoDao dao = DownloadDatabase.Companion.get().downloadInfoDao();
        DownloadInfoEntity entity = new DownloadInfoEntity();
        entity.setPkgVerName("com.example.game_2");
        entity.getBlockInfoMap().put(1, new BlockInfoBean("com.example.game_2", 1, 100L, 199L));
        // insert is a suspend function; runBlocking from Java hands it the continuation and waits,
        // so the row exists before the find.
        BuildersKt.<Unit>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insert(entity, cont));
        DownloadInfoEntity stored = dao.findByPkgVerName("com.example.game_2");
        // Block 1 was stored as 100 to 199; reading back the end of 199 shows that the value
        // survived the round trip, not only the key.
        assertEquals(199L, stored.getBlockInfoMap().get(1).getEnd());
    }
}
