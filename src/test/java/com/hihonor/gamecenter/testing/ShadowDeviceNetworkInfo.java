package com.hihonor.gamecenter.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Test helper (for every test, robolectric.properties): a device always names the kind of a mobile network
 * (its subtype name, "UNKNOWN" at the least), but the mobile network that Robolectric connects by default
 * has no name, which the app's network check (NetworkHelper.getNetType) can't hold.
 */
@Implements(NetworkInfo.class)
public class ShadowDeviceNetworkInfo extends ShadowNetworkInfo {
    @RealObject
    private NetworkInfo info;

    @Implementation
    protected String getSubtypeName() {
        String name = reflector(NetworkInfoReflector.class, info).getSubtypeName();
        return name == null && getType() == ConnectivityManager.TYPE_MOBILE ? "UNKNOWN" : name;
    }

    @ForType(NetworkInfo.class)
    interface NetworkInfoReflector {
        @Direct
        String getSubtypeName();
    }
}
