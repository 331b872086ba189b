/*
 * Settings object for the attribution SDK, filled through its Builder: the Builder owns one
 * AttributionConfig, each setter writes one field and returns the Builder for chaining, and build
 * hands back that same object. Because build returns the Builder's own instance rather than a
 * copy, setter calls made after build still change the config already returned, and calling build
 * twice yields the same object. No getters appear here, and any string left unset stays null while
 * both flags stay false.
 */
package com.hihonor.gamecenter.attributionsdk.attribution.bean;

import androidx.annotation.Keep;

/**
 * Settings for one SDK instance, made with Builder.
 */
@Keep
public class AttributionConfig {
    /**
     * False unless setOpenAttributionReport(true) is called.
     */
    private boolean openAttributionReport;
    private boolean debug;
    private String secret;
    private String mediaType;
    private String mediaVersion;
    private String hType;
    private String terminalType;
    private String udid;
    private String pName;
    private String uid;
    private String oaidRy;

    @Keep
    public static class Builder {
        /**
         * Created together with the Builder, so one Builder fills exactly one config.
         */
        private final AttributionConfig config = new AttributionConfig();

        public Builder setOpenAttributionReport(boolean openAttributionReport) {
            config.openAttributionReport = openAttributionReport;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setSecret(String secret) {
            config.secret = secret;
            return this;
        }

        public Builder setMediaType(String mediaType) {
            config.mediaType = mediaType;
            return this;
        }

        public Builder setMediaVersion(String mediaVersion) {
            config.mediaVersion = mediaVersion;
            return this;
        }

        public Builder sethType(String hType) {
            config.hType = hType;
            return this;
        }

        public Builder setTerminalType(String terminalType) {
            config.terminalType = terminalType;
            return this;
        }

        public Builder setUdid(String udid) {
            config.udid = udid;
            return this;
        }

        public Builder setpName(String pName) {
            config.pName = pName;
            return this;
        }

        public Builder setUid(String uid) {
            config.uid = uid;
            return this;
        }

        public Builder setOaidRy(String oaidRy) {
            config.oaidRy = oaidRy;
            return this;
        }

        public AttributionConfig build() {
            return config;
        }
    }
}
