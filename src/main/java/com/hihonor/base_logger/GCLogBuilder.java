package com.hihonor.base_logger;

import android.app.Application;
import android.text.TextUtils;

/**
 * 日志builder
 *
 */
public class GCLogBuilder {

    /**
     * 是否开启日志功能
     */
    boolean enableLog = true;

    /**
     * 是否开启截断功能
     */
    boolean enableCutOff = true;

    /**
     * 是否在日志文件中开启该打印输出
     */
    boolean enableFilePrint = true;

    /**
     * 日志文件显示线程信息
     */
    boolean showThreadInfo = false;

    /**
     * 是否显示代码行
     */
    boolean showCodeLine = true;

    /**
     * 是否在Monkey场景下，在日志文件中打印log
     */
    boolean enableMonkeyFilePrint = true;

    /**
     * 标识
     */
    String tag = "GCLog";

    /**
     * 可以打印日志的级别
     */
    int logLevels[] = {4, 3, 5, 6};

    /**
     * 日志文件名称
     */
    String fileName = "gc";

    /**
     * 日志文件路径
     */
    String filePath;

    /**
     * 日志输出格式，针对日志文件
     */
    String filePrintPattern;

    /**
     * Ocean平台的appkey
     */
    String oceanAppKey;

    /**
     * Ocean平台的渠道号
     */
    String oceanChannelKey;

    /**
     * Ocean平台的初始化参数
     */
    String oceanInitKey;

    /**
     * Ocean平台的自定义订单号
     */
    String selfDefOrderNum;

    /**
     * 日志输出格式，针对Logcat
     */
    String logcatPrintPattern;

    /**
     * 当前采用打印日志的类型。
     */
    int logType;


    /**
     * 日志存储的时间，默认7天。
     */
    int loggerExpiredTime;

    /**
     * 文件日志格式化pattern
     */
    String loggerFilePrintPattern;

    /**
     * LogcatLog格式化pattern
     */
    String loggerLogcatPrintPattern;

    /**
     * 每个日志文件最大限制大小，默认：5
     */
    int loggerMaxFileSize;


    /**
     * Package-private; callers get the single shared instance from GCLog.builder().
     */
    GCLogBuilder() {

    }

    /**
     * 初始化日志系统
     *
     * @param application application变量
     */
    public void buildAndInit(Application application) {
        // This builder is not passed along; GCLog.init reads the shared instance from
        // GCLog.builder(), so settings only take effect there.
        GCLog.init(application);
    }

    /**
     * 是否使用GCLOG
     *
     * @param enableLog 是否开启
     * @return GCLogBuilder
     */
    public GCLogBuilder enableLog(boolean enableLog) {
        // Read once in GCLog.init; when false, the log implementation is not initialized and no
        // crash handler is installed.
        this.enableLog = enableLog;
        return this;
    }

    /**
     * 是否开启截断功能
     *
     * @param enableCutOff 是否开启截断
     * @return GCLogBuilder
     */
    public GCLogBuilder enableCutOff(boolean enableCutOff) {
        this.enableCutOff = enableCutOff;
        return this;
    }

    /**
     * 是否将日志输出存放到文件中
     *
     * @param enableFilePrint 使用使日志输出存放到文件中
     * @return GCLogBuilder
     */
    public GCLogBuilder enableFilePrint(boolean enableFilePrint) {
        this.enableFilePrint = enableFilePrint;
        return this;
    }

    /**
     * 在Monkey场景下，是否开启日志进行日志文件打印
     *
     * @param enableMonkeyFilePrint 是否开启
     * @return GCLogBuilder
     */
    public GCLogBuilder enableMonkeyFilePrint(boolean enableMonkeyFilePrint) {
        this.enableMonkeyFilePrint = enableMonkeyFilePrint;
        return this;
    }

    /**
     * 控制日志文件存放的路径、日志名称
     *
     * @param path     日志存放的路径
     * @param fileName 日志文件名称
     * @return GCLogBuilder
     */
    public GCLogBuilder fileConfig(String path, String fileName) {
        this.filePath = path;
        this.fileName = fileName;
        return this;
    }

    /**
     * 日志文件的名称
     *
     * @param fileName 日志文件名称
     * @return GCLogBuilder
     */
    public GCLogBuilder fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * 日志文件存放的路径
     *
     * @param path 路径
     * @return GCLogBuilder
     */
    public GCLogBuilder filePath(String path) {
        this.filePath = path;
        return this;
    }

    /**
     * 日志输出文件输出格式
     *
     * @param pattern 输出格式
     * @return GCLogBuilder
     */
    public GCLogBuilder filePrintPattern(String pattern) {
        this.filePrintPattern = pattern;
        return this;
    }

    /**
     * 返回日志文件名称
     *
     * @return 日志文件名称
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * 返回日志文件路径
     *
     * @return 日志文件路径
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 返回日志文件输出格式
     *
     * @return 文件输出格式
     */
    public String getFilePrintPattern() {
        // Fills a default pattern on the first read when empty and stores it, so showThreadInfo
        // must be set before that first read.
        if (TextUtils.isEmpty(filePrintPattern)) {
            filePrintPattern = showThreadInfo ? "%d{HH:mm:ss.SSS} [%thread] %-5level %logger{36} - %msg%n" : "%d{HH:mm:ss.SSS} %-5level %logger{36} - %msg%n";
        }
        return filePrintPattern;
    }

    /**
     * 获取可以打印日志的级别
     *
     * @return 可以打印日志的级别
     */
    public int[] getLogLevels() {
        // Returns the stored array itself, so changes made by the caller change this builder. The
        // default {4, 3, 5, 6} is INFO, DEBUG, WARN and ERROR, without VERBOSE.
        return logLevels;
    }

    /**
     * 设置需要打印的日志级别
     *
     * @param logLevels 日志级别
     * @return GCLogBuilder
     */
    public GCLogBuilder logLevels(int... logLevels) {
        // Stores the varargs array as given; a call with no arguments stores an empty array.
        this.logLevels = logLevels;
        return this;
    }

    /**
     * 日志在Logcat的输出格式
     *
     * @param printPattern 输出格式
     * @return GCLogBuilder
     */
    public GCLogBuilder logcatPrintPattern(String printPattern) {
        this.logcatPrintPattern = printPattern;
        return this;
    }

    /**
     * 返回Logcat输出格式
     *
     * @return Logcat输出格式
     */
    public String getLogcatPrintPattern() {
        // Like getFilePrintPattern: a default is filled on the first read when empty. Logcat shows
        // time, level and tag itself, so the default holds the message only.
        if (TextUtils.isEmpty(logcatPrintPattern)) {
            logcatPrintPattern = showThreadInfo ? "[%thread] %msg%n" : "%msg%n";
        }
        return logcatPrintPattern;
    }

    /**
     * 是否显示代码行
     *
     * @param showCodeLine 是否显示
     * @return GCLogBuilder
     */
    public GCLogBuilder showCodeLine(boolean showCodeLine) {
        this.showCodeLine = showCodeLine;
        return this;
    }

    /**
     * 日志文件中显示线程信息
     *
     * @param showThreadInfo 是否显示
     * @return GCLogBuilder
     */
    public GCLogBuilder showThreadInfo(boolean showThreadInfo) {
        // Only changes the default patterns built after this call; patterns already filled in by a
        // getter keep their thread choice.
        this.showThreadInfo = showThreadInfo;
        return this;
    }

    /**
     * 日志标识
     *
     * @param tag 标识
     * @return GCLogBuilder
     */
    public GCLogBuilder tag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * 返回标识
     *
     * @return 标识
     */
    public String getTag() {
        return tag;
    }

    public String getOceanAppKey() {
        return oceanAppKey;
    }

    /**
     * 发给Ocean平台的appKey
     *
     * @param oceanAppKey 应用标识
     * @return GCLogBuilder
     */
    public GCLogBuilder setOceanAppKey(String oceanAppKey) {
        this.oceanAppKey = oceanAppKey;
        return this;
    }

    public String getOceanChannelKey() {
        return oceanChannelKey;
    }

    /**
     * 发给Ocean平台的ChannelKey
     *
     * @param oceanChannelKey 渠道号
     * @return GCLogBuilder
     */
    public GCLogBuilder setOceanChannelKey(String oceanChannelKey) {
        this.oceanChannelKey = oceanChannelKey;
        return this;
    }

    public String getOceanInitKey() {
        return oceanInitKey;
    }

    /**
     * 发给Ocean平台的OceanInitKey
     *
     * @param oceanInitKey 初始化参数
     * @return GCLogBuilder
     */
    public GCLogBuilder setOceanInitKey(String oceanInitKey) {
        this.oceanInitKey = oceanInitKey;
        return this;
    }

    public String getSelfDefOrderNum() {
        return selfDefOrderNum;
    }

    /**
     * 发给Ocean平台的自定义订单号
     *
     * @param selfDefOrderNum 自定义订单号
     * @return GCLogBuilder
     */
    public GCLogBuilder setSelfDefOrderNum(String selfDefOrderNum) {
        this.selfDefOrderNum = selfDefOrderNum;
        return this;
    }

    public boolean isShowThreadInfo() {
        return showThreadInfo;
    }

    public boolean isEnableFilePrint() {
        return enableFilePrint;
    }

    public boolean isEnableMonkeyFilePrint() {
        return enableMonkeyFilePrint;
    }

    public int getLogType() {
        // Read only in GCLog.init, so a change after init does not switch the implementation.
        return logType;
    }

    /**
     * 设置日志打印的类型
     *
     * @param logType logType
     * @return GCLogBuilder
     */
    public GCLogBuilder setLogType(int logType) {
        // 3 selects LoggerImpl, 2 selects TimberLogBackImpl, and any other value selects
        // NormalLogImpl.
        this.logType = logType;
        return this;
    }

    public int getLoggerExpiredTime() {
        // Zero or negative gives 7, so the unset field 0 reads as 7.
        return loggerExpiredTime <= 0 ? 7 : loggerExpiredTime;
    }

    /**
     * 日志过期时间，默认为7天
     * @param loggerExpiredTime 日志过期时间
     * @return GCLogBuilder
     */
    public GCLogBuilder setLoggerExpiredTime(int loggerExpiredTime) {
        this.loggerExpiredTime = loggerExpiredTime;
        return this;
    }

    public String getLoggerFilePrintPattern() {
        // Lazily stored default; whether {tid} is included depends on showThreadInfo at the first
        // read.
        if (TextUtils.isEmpty(loggerFilePrintPattern)) {
            loggerFilePrintPattern = showThreadInfo ? "{timestamp} {tag} [{tid}] {level} {message}" : "{timestamp} {tag} {level} {message}";
        }
        return loggerFilePrintPattern;
    }

    /**
     * 设置日志文件打印pattern
     * @param loggerFilePrintPattern loggerFilePrintPattern
     * @return GCLogBuilder
     */
    public GCLogBuilder setLoggerFilePrintPattern(String loggerFilePrintPattern) {
        this.loggerFilePrintPattern = loggerFilePrintPattern;
        return this;
    }

    public String getLoggerLogcatPrintPattern() {
        // Same lazy default as the file pattern: "[{tid}] {message}" with thread info, otherwise
        // "{message}".
        if (TextUtils.isEmpty(loggerLogcatPrintPattern)) {
            loggerLogcatPrintPattern = showThreadInfo ? "[{tid}] {message}" : "{message}";
        }
        return loggerLogcatPrintPattern;
    }

    /**
     * 设置日志LogcatPrint日志
     * @param loggerLogcatPrintPattern 设置log打印格式
     * @return GCLogBuilder
     */
    public GCLogBuilder setLoggerLogcatPrintPattern(String loggerLogcatPrintPattern) {
        this.loggerLogcatPrintPattern = loggerLogcatPrintPattern;
        return this;
    }

    public int getLoggerMaxFileSize() {
        // Zero or negative gives 5, so the unset field reads as 5.
        return loggerMaxFileSize <= 0 ? 5 : loggerMaxFileSize;
    }

    /**
     * 单个日志文件最大值
     * @param loggerMaxFileSize 单个日志文件最大值
     * @return GCLogBuilder
     */
    public GCLogBuilder setLoggerMaxFileSize(int loggerMaxFileSize) {
        this.loggerMaxFileSize = loggerMaxFileSize;
        return this;
    }

}
