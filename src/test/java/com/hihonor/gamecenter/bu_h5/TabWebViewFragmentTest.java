/*
 * Resolves the H5 tab fragment through its router path, gives it a url and the fromPage flag,
 * attaches it to a plain AppCompatActivity and checks that its inflated view holds the
 * swipe-refresh layout.
 */
package com.hihonor.gamecenter.bu_h5;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game detail's H5 tab: its fragment route gives a TabWebViewFragment, which shows its web page view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class TabWebViewFragmentTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void fragmentRouteGivesTheH5TabWithItsView() {
        // navigation() returns an Object for a fragment route, so the instanceof check guards the
        // cast below.
        Object fragment = GoRouterHelper.INSTANCE.build("/bu_h5/TabWebViewFragment").navigation();
        assertTrue(fragment instanceof TabWebViewFragment);

        TabWebViewFragment tab = (TabWebViewFragment) fragment;
        Bundle args = new Bundle();
        args.putString("key_web_url", "https://example.com/");
        args.putBoolean("fromPage", true);
        // Arguments are set before the fragment is added, because a fragment's arguments cannot be
        // replaced once its state is saved.
        tab.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so onCreateView has run and getView() is
        // non-null when the assert reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        assertNotNull(tab.getView().findViewById(R.id.swipeRefreshLayout));
    }
}
