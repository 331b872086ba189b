/* Stand-in for the advertising-identifier SDK (com.hihonor.ads.identifier), which no registry
 * serves: the device's identifier service is not rebuilt, so asking for the id fails. */
package com.hihonor.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("advertising identifier service not available");
    }

    public static final class Info {
        private final String id;
        private final boolean isLimit;

        public Info(String id, boolean isLimit) {
            this.id = id;
            this.isLimit = isLimit;
        }

        public String getId() {
            return id;
        }

        public boolean isLimit() {
            return isLimit;
        }
    }
}
