/*
 * Holds the settings of a help request as an immutable, serializable value built through the
 * nested Builder. Callers chain Builder setters, each storing one string and returning the same
 * builder, then call build(), which copies the eleven current values into final fields of a new
 * SupportReq. The object exposes them only through getters. equals, hashCode and toString all
 * cover the same eleven fields, so two requests built from the same values behave as one key in
 * hash maps and sets.
 */
package com.hihonor.android.support.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * 帮助请求实体
 *
 */
public class SupportReq implements Serializable {
    /**
     * These fields are final and assigned only in the constructor, and the class has no setters,
     * so a request keeps its values for its whole life.
     */
    private final String appCode;
    private final String appKey;
    private final String languageCode;
    private final String defaultLanguageCode;
    private final String countryCode;
    private final String supportServerUrl;
    private final String logPath;
    private final String haSdkServer;
    private final String betaTag;
    private final String yoBotCode;
    private final String configFileName;

    /**
     * Builder模式的构造函数
     *
     * @param builder 请求方构建者
     */
    private SupportReq(Builder builder) {
        // Reads every value straight from the builder fields at this moment, so setters called on
        // the same Builder after build() change only requests built later.
        this.appCode = builder.appCode;
        this.appKey = builder.appKey;
        this.languageCode = builder.languageCode;
        this.defaultLanguageCode = builder.defaultLanguageCode;
        this.countryCode = builder.countryCode;
        this.supportServerUrl = builder.supportServerUrl;
        this.logPath = builder.logPath;
        this.haSdkServer = builder.haSdkServer;
        this.betaTag = builder.betaTag;
        this.yoBotCode = builder.yoBotCode;
        this.configFileName = builder.configFileName;
    }

    /**
     * equals compares every field null-safely with Objects.equals, so any field may be null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false without touching
        // any field.
        if (!(o instanceof SupportReq)) {
            return false;
        }
        SupportReq that = (SupportReq) o;
        // Two requests are equal only when all eleven fields match; every field is compared
        // null-safely.
        return !(!Objects.equals(this.appCode, that.appCode)
            || !Objects.equals(this.appKey, that.appKey)
            || !Objects.equals(this.countryCode, that.countryCode)
            || !Objects.equals(this.languageCode, that.languageCode)
            || !Objects.equals(this.defaultLanguageCode, that.defaultLanguageCode)
            || !Objects.equals(this.supportServerUrl, that.supportServerUrl)
            || !Objects.equals(this.logPath, that.logPath)
            || !Objects.equals(this.haSdkServer, that.haSdkServer)
            || !Objects.equals(this.betaTag, that.betaTag)
            || !Objects.equals(this.yoBotCode, that.yoBotCode)
            || !Objects.equals(this.configFileName, that.configFileName));
    }

    /**
     * Getters return the stored reference as is, so a field never set on the Builder comes back as
     * null.
     */
    public String getAppCode() {
        return appCode;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getBetaTag() {
        return betaTag;
    }

    public String getConfigFileName() {
        return configFileName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDefaultLanguageCode() {
        return defaultLanguageCode;
    }

    public String getHaSdkServer() {
        return haSdkServer;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLogPath() {
        return logPath;
    }

    public String getSupportServerUrl() {
        return supportServerUrl;
    }

    public String getYoBotCode() {
        return yoBotCode;
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal requests give equal hash
        // codes; Objects.hash accepts null entries.
        return Objects.hash(appCode,
            appKey,
            countryCode,
            languageCode,
            defaultLanguageCode,
            supportServerUrl,
            logPath,
            haSdkServer,
            betaTag,
            yoBotCode,
            configFileName);
    }

    @Override
    public String toString() {
        // Plain concatenation prints a null field as the text null inside the quotes, for example
        // appCode='null'.
        return "SupportReq{" + "appCode='" + appCode + '\''
                + ", appKey='" + appKey + '\''
                + ", countryCode='" + countryCode + '\''
                + ", languageCode='" + languageCode + '\''
                + ", defaultLanguageCode='" + defaultLanguageCode + '\''
                + ", supportServerUrl='" + supportServerUrl + '\''
                + ", logPath='" + logPath + '\''
                + ", haSdkServer='" + haSdkServer + '\''
                + ", betaTag='" + betaTag + '\''
                + ", yoBotCode='" + yoBotCode + '\''
                + ", configFileName='" + configFileName + '\''
                + '}';
    }

    /**
     * 声明Builder内部类
     */
    public static class Builder {
        /**
         * Unset fields stay null because build() does no checks; equals and hashCode accept null
         * fields.
         */
        private String appCode;
        private String appKey;
        private String languageCode;
        private String defaultLanguageCode;
        private String countryCode;
        private String supportServerUrl;
        private String logPath;
        private String haSdkServer;
        private String betaTag;
        private String yoBotCode;
        private String configFileName;

        /**
         * Returns a new SupportReq on each call without resetting the builder, so calling build()
         * twice gives two separate but equal requests.
         */
        public SupportReq build() {
            return new SupportReq(this);
        }

        /**
         * 设置应用编码
         *
         * @param appCode app编码
         * @return Builder
         */
        public Builder setAppCode(String appCode) {
            // Each setter overwrites the previous value for its field and returns this builder, so
            // calls chain in any order and the last call wins, e.g.
            // setAppCode("a").setAppCode("b") leaves appCode as b.
            this.appCode = appCode;
            return this;
        }

        /**
         * 设置应用Key值
         *
         * @param appKey Key值
         * @return Builder
         */
        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * 设置beta标记
         *
         * @param betaTag beta标记
         * @return Builder
         */
        public Builder setBetaTag(String betaTag) {
            this.betaTag = betaTag;
            return this;
        }

        /**
         * 设置配置文件名
         *
         * @param configFileName 配置文件名
         * @return Builder
         */
        public Builder setConfigFileName(String configFileName) {
            this.configFileName = configFileName;
            return this;
        }

        /**
         * 设置地区编码
         *
         * @param countryCode 地区编码
         * @return Builder
         */
        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        /**
         * 设置默认语种编码
         *
         * @param defaultLanguageCode 默认语种编码
         * @return Builder
         */
        public Builder setDefaultLanguageCode(String defaultLanguageCode) {
            this.defaultLanguageCode = defaultLanguageCode;
            return this;
        }

        /**
         * 设置HA SDK服务地址
         *
         * @param haSdkServer 服务地址
         * @return Builder
         */
        public Builder setHaSdkServer(String haSdkServer) {
            this.haSdkServer = haSdkServer;
            return this;
        }

        /**
         * 设置当前设备期望的国际化语言编码
         *
         * @param languageCode 语种编码如 zh_CN
         * @return Builder
         */
        public Builder setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        /**
         * 设置日志路径
         *
         * @param logPath 日志导出文件路径
         * @return Builder
         */
        public Builder setLogPath(String logPath) {
            this.logPath = logPath;
            return this;
        }

        /**
         * 设置SupportServer的服务地址
         *
         * @param supportServerUrl 服务地址
         * @return Builder
         */
        public Builder setSupportServerUrl(String supportServerUrl) {
            this.supportServerUrl = supportServerUrl;
            return this;
        }

        /**
         * 设置YoBot代码
         *
         * @param yoBotCode YoBot编码
         * @return Builder
         */
        public Builder setYoChannelCode(String yoBotCode) {
            // Stores its argument in yoBotCode, the value getYoBotCode() returns and that equals,
            // hashCode and toString include.
            this.yoBotCode = yoBotCode;
            return this;
        }
    }
}
