/*
 * Reads a platform string through LanguageUtils for a chosen language and country, then checks
 * that the lookup did not switch the application's resource configuration.
 */
package com.hihonor.membercard.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LanguageUtilsTest {

    /** Reading one string in another language leaves the application's own language as it was. */
    @Test
    public void aStringInAnotherLanguageLeavesTheAppLanguage() {
        Context app = RuntimeEnvironment.getApplication();
        // The app's first locale is saved before the lookup to compare against afterwards.
        Locale before = app.getResources().getConfiguration().getLocales().get(0);
        String text = LanguageUtils.getStringByLocale(app, android.R.string.cancel, "fr", "FR");
        // "Annuler" is the platform's French text for cancel, which shows the fr-FR resources were
        // used.
        assertEquals("Annuler", text);
        // A lookup that switched the application's own configuration would leave French in place
        // here and fail this check.
        assertEquals(before, app.getResources().getConfiguration().getLocales().get(0));
    }
}
