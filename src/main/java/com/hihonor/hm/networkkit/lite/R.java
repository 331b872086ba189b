package com.hihonor.hm.networkkit.lite;

/**
 * 包引用R类
 */
public final class R {
    private R() {
    }

    /**
     * string id
     */
    public static final class string {

        public static int base_url = 2131951859;

        public static int ha_track_url = 2131952448;

        private string() {
        }
    }
}
