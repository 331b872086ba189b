/*
 * Logs through the imported logger-core LogUtils, not this module's utils.LogUtils. init builds a
 * file strategy and a console strategy from GCLogBuilder settings and registers both. It also
 * stores an upload strategy. printLog builds a tag and dispatches on priority, and upLoad hands
 * the log directory to the stored strategy. uploadStrategy is the only instance state, so upLoad
 * does nothing until init has run.
 */
package com.hihonor.base_logger.impl;

import static com.hihonor.base_logger.utils.LogConstants.LOGGER_CUSTOM_FORMAT_NAME;
import static com.hihonor.base_logger.utils.LogConstants.LOGGER_EXPIRED_TIME_UNIT;
import static com.hihonor.base_logger.utils.LogConstants.LOGGER_MAX_FILE_SIZE_UIIT;
import static com.hihonor.base_logger.utils.LogConstants.LOG_NAME;

import android.app.Application;
import android.text.TextUtils;

import com.hihonor.base_logger.GCLogBuilder;
import com.hihonor.base_logger.api.LogApi;
import com.hihonor.hm.logger.core.LogUtils;
import com.hihonor.hm.logger.core.config.LogConfig;
import com.hihonor.hm.logger.core.strategy.console.ConsoleStrategy;
import com.hihonor.hm.logger.core.strategy.disk.DiskStrategy;
import com.hihonor.hm.logger.core.strategy.disk.cleaner.TimeFileCleaner;
import com.hihonor.hm.logger.core.strategy.disk.creator.FixSizeFileCreator;
import com.hihonor.hm.logger.core.strategy.format.LogFormatter;
import com.hihonor.hm.logger.core.strategy.format.LogFormatterConfig;
import com.hihonor.hm.logger.upload.LogUploader;
import com.hihonor.hm.logger.upload.ocean.OceanConfig;
import com.hihonor.hm.logger.upload.ocean.OceanLogUploader;
import com.hihonor.hm.logger.upload.strategy.DefaultUploadStrategy;

import java.io.File;

public class LoggerImpl implements LogApi {
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String CHANNEL_ID = "YOUR_CHANNEL_ID";
    /**
     * Assigned only in configureLogger and null before init, which upLoad checks.
     */
    private DefaultUploadStrategy uploadStrategy;

    /**
     * Serves as the uploader supplier inside DefaultUploadStrategy; each invocation constructs a
     * new OceanLogUploader from the captured app and config.
     */
    public static LogUploader createUploader(Application app, OceanConfig config) {
        return createOceanUploader(app, config);
    }

    private static LogUploader createOceanUploader(Application app, OceanConfig config) {
        return new OceanLogUploader(app, config);
    }

    /**
     * File rollover size is the builder value times LOGGER_MAX_FILE_SIZE_UIIT (1,048,576),
     * computed in long: a value of 5 gives 5,242,880.
     */
    public void configureLogger(Application app, GCLogBuilder logBuilder) {
        // 配置文件日志记录策略
        FixSizeFileCreator fixSizeFileCreator = new FixSizeFileCreator(logBuilder.getLoggerMaxFileSize() * LOGGER_MAX_FILE_SIZE_UIIT);
        // Expiry is the builder value times 86,400,000 per day; 7 gives 604,800,000.
        TimeFileCleaner timeFileCleaner = new TimeFileCleaner(logBuilder.getLoggerExpiredTime() * LOGGER_EXPIRED_TIME_UNIT);
        // The pattern is registered under LOGGER_CUSTOM_FORMAT_NAME and that same name is selected
        // as the format mode, so both uses must stay the same constant.
        LogFormatterConfig logFormatterConfig = new LogFormatterConfig.Builder()
                .addFormat(LOGGER_CUSTOM_FORMAT_NAME, logBuilder.getLoggerFilePrintPattern())
                .setFormatMode(LOGGER_CUSTOM_FORMAT_NAME)
                .build();
        LogFormatter customLogFormatter = new LogFormatter(logFormatterConfig);
        DiskStrategy diskStrategy = new DiskStrategy.Builder()
                .setFileCreator(fixSizeFileCreator)
                .setFileCleaner(timeFileCleaner)
                .setFormatter(customLogFormatter)
                .build();

        // 配置控制台日志记录策略
        LogFormatterConfig consoleLogFormatterConfig = new LogFormatterConfig.Builder()
                .addFormat(LOGGER_CUSTOM_FORMAT_NAME, logBuilder.getLoggerLogcatPrintPattern())
                .setFormatMode(LOGGER_CUSTOM_FORMAT_NAME)
                .build();
        LogFormatter consoleFormatter = new LogFormatter(consoleLogFormatterConfig);
        ConsoleStrategy consoleStrategy = new ConsoleStrategy.Builder()
                .setFormatter(consoleFormatter)
                .build();

        // 配置全局日志策略
        LogConfig logConfig = new LogConfig.Builder()
                .addLogStrategy(diskStrategy)
                .addLogStrategy(consoleStrategy)
                .setTrackEnabled(false)
                .build();
        // Installs the disk and console strategies in one config, with tracking off.
        LogUtils.init(app, logConfig);

        // 配置上传策略
        OceanConfig oceanConfig = new OceanConfig.Builder()
                .setAppId(APP_ID)
                .setInitKey(logBuilder.getOceanInitKey())
                .setAppKey(logBuilder.getOceanAppKey())
                .setChannelId(CHANNEL_ID)
                .setChannelKey(logBuilder.getOceanChannelKey())
                .setSelfDefOrderNum(logBuilder.getSelfDefOrderNum())
                .build();
        // The lambda captures app and oceanConfig, so uploader construction waits until the
        // strategy asks for one.
        uploadStrategy = new DefaultUploadStrategy(app, () -> createUploader(app, oceanConfig));
        uploadStrategy.setEnableGRS(false);
    }

    @Override
    public void init(Application app, GCLogBuilder logBuilder) {
        // Calling init again rebuilds every strategy and replaces uploadStrategy.
        configureLogger(app, logBuilder);
    }

    @Override
    public void printLog(int priority, String tag, String message) {
        // The tag gets a "GCLog: " prefix unless it is exactly LOG_NAME. "Net" gives "GCLog: Net"
        // and "GCLog" stays "GCLog". null gives "GCLog: ", since TextUtils.equals(null, ...) is
        // false and isEmpty(null) is true.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.equals(tag, LOG_NAME)) {
            stringBuilder.append("GCLog").append(": ");
        }
        if (!TextUtils.isEmpty(tag)) {
            stringBuilder.append(tag);
        }
        String content = stringBuilder.toString();
        // Priorities outside V to E, such as 7, match no case and are dropped.
        switch (priority) {
            case D:
                LogUtils.d(content, message);
                break;
            case V:
                LogUtils.v(content, message);
                break;
            case I:
                LogUtils.i(content, message);
                break;
            case W:
                LogUtils.w(content, message);
                break;
            case E:
                LogUtils.e(content, message);
                break;
            default:
                break;
        }
    }

    public void setTrackEnabled(Application app, boolean trackEnable) {
        LogConfig logConfig = new LogConfig.Builder()
                .setTrackEnabled(trackEnable)
                .build();
        LogUtils.init(app, logConfig);
    }


    @Override
    public void upLoad(long executeInterval, long maxAge) {
        // Before init the strategy is null and the call returns without uploading.
        if (uploadStrategy != null) {
            // 上传日志
            File[] dir = {LogUtils.getLogDir()};
            LogUtils.upload(dir, uploadStrategy);
        }
    }
}
