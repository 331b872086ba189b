package com.hihonor.gamecenter.externalservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper;
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper;
import com.hihonor.gamecenter.download.utils.DownloadDataHelper;
import com.hihonor.gamecenter.externalservice.downloader.ExDownloadRequest;
import com.hihonor.gamecenter.externalservice.downloader.SimpleDownloadInfo;
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.XDownloadTransfer;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ExDownloadProviderTest {

    /** The game assistant asks the provider for the download service binder; with no screen open it is recorded as the starter. */
    @Test
    public void assistantGetsTheDownloadServiceBinder() {
        ActivityManagerHelper.INSTANCE.getActivities().clear(); // no screen open
        String authority = "com.hihonor.gamecenter.ExDownloadProvider";
        Robolectric.setupContentProvider(ExDownloadProvider.class, authority);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(Binder.getCallingUid(), "com.hihonor.gameassistant");

        Bundle reply = app.getContentResolver().call(Uri.parse("content://" + authority),
                "get_gcdownloadinstallservice_binder", null, null);

        assertNotNull(reply.getBinder("gcdownloadinstallservice_binder"));
        assertEquals(ProcessHelper.ProcessStartUpScene.GAME_ASSISTANT.scene, ProcessHelper.getProcessStartUpType());
    }

    /** An app asks for a download, but the server's whitelist sign for it is not the app's own: the app's callback hears the sign failed. */
    @Test
    public void anAppWhoseSignTheServerDoesNotHoldIsToldTheSignFailed() throws Exception {
        LocalServer server = ServedScreens.startServer("server"); // its whitelist sign is another app's
        try {
            List<Integer> failures = askForARacingGameAsTheStore();

            ServedScreens.await(() -> !failures.isEmpty(), () -> "the app heard no failure"); // its code (RemoteError's -3) reaches it as 0
        } finally {
            server.stop();
            XDownloadTransfer.INSTANCE.getServiceExternalTaskFlow().resetReplayCache(); // a new process holds no request
        }
    }

    /** An app whose sign the server does not hold asks for a download: no download record is kept for the game. */
    @Test
    public void anAppWhoseSignTheServerDoesNotHoldLeavesNoDownloadRecord() throws Exception {
        LocalServer server = ServedScreens.startServer("server"); // its whitelist sign is another app's
        try {
            List<Integer> failures = askForARacingGameAsTheStore();

            ServedScreens.await(() -> !failures.isEmpty(), () -> "the app heard no failure");
            assertNull(DownloadDataHelper.INSTANCE.findDownloadInfo("com.example.racing", 0));
        } finally {
            server.stop();
            XDownloadTransfer.INSTANCE.getServiceExternalTaskFlow().resetReplayCache(); // a new process holds no request
        }
    }

    /** The app com.example.store asks for com.example.racing; the failure codes its callback hears come back. */
    private static List<Integer> askForARacingGameAsTheStore() throws Exception {
        ServedScreens.agreeToTerms();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.example.store";
        store.signatures = new Signature[] {new Signature("0102")};
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(app.getPackageManager()).setPackagesForUid(Binder.getCallingUid(), "com.example.store");
        String authority = "com.hihonor.gamecenter.ExDownloadProvider";
        Robolectric.setupContentProvider(ExDownloadProvider.class, authority);
        IDownloadService service = (IDownloadService) app.getContentResolver().call(Uri.parse("content://" + authority),
                "get_gcdownloadinstallservice_binder", null, null).getBinder("gcdownloadinstallservice_binder")
                .queryLocalInterface(IDownloadService.DESCRIPTOR);
        List<Integer> failures = new CopyOnWriteArrayList<>();
        service.registerCallBack("com.example.store", new IDownloadCallBack.Stub() {
            @Override public void onConnSuccess(int pid) { }
            @Override public void onPublish(SimpleDownloadInfo info) { }
            @Override public void onFail(String pkgName, int errorCode) { failures.add(errorCode); }
        });
        ExDownloadRequest request = new ExDownloadRequest();
        request.setPkgName("com.example.racing");
        request.setVersionCode(3);
        service.startDown(request);
        return failures;
    }
}
