/*
 * Tests of IntentUtils.updateIntent. String entries of a Bundle become Intent extras. For a
 * hierarchical data URI they are also appended as query parameters after any existing ones.
 */
package com.hihonor.appmarket.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentUtilsTest {

    @Test
    public void bundleGoesIntoExtrasAndHierarchicalQuery() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "push");

        Intent intent = IntentUtils.updateIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://host/p?a=1")), bundle);

        assertEquals("push", intent.getStringExtra("from"));
        // The bundle entry follows the existing a=1 parameter.
        assertEquals("https://host/p?a=1&from=push", intent.getDataString());
    }

    @Test
    public void dataWithoutHostIsKept() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "push");

        // tel:12345 is an opaque URI without a host; its data must come back unchanged.
        Intent intent = IntentUtils.updateIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:12345")), bundle);

        assertEquals("tel:12345", intent.getDataString());
    }
}
