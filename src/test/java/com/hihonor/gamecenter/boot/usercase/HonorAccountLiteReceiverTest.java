/*
 * Drives the lite receiver directly with a profile-change intent, then reads the result back from
 * the account repository that Koin provides. Koin is started inside the test with the account
 * module and the application as Android context. It is stopped after each test so that a later
 * startKoin does not meet a context that is already running.
 */
package com.hihonor.gamecenter.boot.usercase;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.gamecenter.boot.account.repositry.IAccountInfoRepository;
import com.hihonor.gamecenter.boot.export.BootModuleKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HonorAccountLiteReceiverTest {
    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    /** The account app's profile-change broadcast puts the new nickname and avatar into the account info. */
    @Test
    public void profileChangeUpdatesAccountInfo() {
        Application app = ApplicationProvider.getApplicationContext();
        DefaultContextExtKt.startKoin(koin -> {
            KoinExtKt.androidContext(koin, app);
            koin.modules(BootModuleKt.getAccountModule());
            // Koin's Java-facing start takes a Kotlin lambda, which has to return Unit.
            return Unit.INSTANCE;
        });
        Intent intent = new Intent("com.hihonor.id.ACTION_HEAD_PIC_CHANGE")
                .putExtra("nickName", "Ann")
                .putExtra("avatarUrl", "http://127.0.0.1/a.png");
        // onReceive is called directly rather than through sendBroadcast, so no registration is
        // needed. The assertions follow with no waiting, so the test relies on the values being
        // written before onReceive returns.
        new HonorAccountLiteReceiver().onReceive(app, intent);
        // The repository is looked up after the call, from the Koin context started above.
        IAccountInfoRepository repository = KoinJavaComponent.get(IAccountInfoRepository.class);
        assertEquals("Ann", repository.getNickname());
        assertEquals("http://127.0.0.1/a.png", repository.getAvatarUrl());
    }
}
