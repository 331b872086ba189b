/*
 * Subclasses OtherMethods to record the data passed to each callback. It then reports a
 * check-permissions result with empty permission and grant arrays and expects one answer whose
 * result is false.
 */
package com.hihonor.hm.h5.container.js.method;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OtherMethodsTest {
    /** The request code checkPermissions asks with. */
    private static final int CHECK_PERMISSION_REQUEST_CODE = 251662097;

    @Test
    public void anInterruptedPermissionRequestIsNotReportedAsGranted() {
        List<Object> answers = new ArrayList<>();
        OtherMethods methods = new OtherMethods() {
            // Only the data is recorded; ret and err are ignored.
            @Override
            public void callback(int ret, Object data, String err) {
                answers.add(data);
            }
        };

        // the system answers an interrupted request with empty arrays
        methods.onPermissionResult(CHECK_PERMISSION_REQUEST_CODE, new String[0], new int[0]);

        // Exactly one callback was made, with the map {"result": false}.
        assertEquals(Collections.singletonList(Collections.singletonMap("result", false)), answers);
    }
}
