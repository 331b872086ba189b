/*
 * Default LogParam implementation, holding the logging settings with preset defaults and filled in
 * through BuilderImpl. The builder writes straight into a single instance, and build returns that
 * same instance, so builder calls made after build still change it. The level, file count, file
 * size and prefix setters silently ignore values out of range and keep the previous value.
 * setLogDir and the two boolean setters accept any value. getLogNodeList returns the live list,
 * which LogImpl.init copies into its own list.
 */
package com.hihonor.appgallery.log.impl;

import android.text.TextUtils;

import com.hihonor.appgallery.log.LogNode;
import com.hihonor.appgallery.log.LogParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Log parameter class for initial LogImpl class quickly.
 */
public class LogParamImpl extends LogParam {
    /**
     * 4 is Android's INFO priority; setLevel accepts only 2 (verbose) through 6 (error).
     */
    private int mLevel = 4;
    private boolean mIsTraceStack = false;
    private boolean mIsBuildLogLine = true;
    private List<LogNode> mLogNodeList = new ArrayList<>();
    private String mLogDir = "/FilesDir/Log";
    private String mFilePrefix = "Log";
    /**
     * 2 MiB, that is 2,097,152 bytes.
     */
    private int mFileSize = (1 << 20) * 2;
    private int mFileCount = 10;

    LogParamImpl() {
    }

    public static final class BuilderImpl extends Builder {
        private LogParamImpl mLogParamImpl;

        public BuilderImpl() {
            mLogParamImpl = new LogParamImpl();
        }

        @Override
        public LogParamImpl build() {
            return mLogParamImpl;
        }

        @Override
        public Builder addLogNode(LogNode logNode) {
            // Nodes are appended as given, duplicates included, and their order is the order
            // LogImpl calls them in.
            mLogParamImpl.mLogNodeList.add(logNode);
            return this;
        }

        @Override
        public Builder setBuildLogLine(boolean isBuildLogLine) {
            mLogParamImpl.mIsBuildLogLine = isBuildLogLine;
            return this;
        }

        @Override
        public Builder setFileCount(int fileCount) {
            // Accepts 1 to 49; 0, negatives and 50 or more are ignored.
            if (fileCount > 0 && fileCount < 50) {
                mLogParamImpl.mFileCount = fileCount;
            }
            return this;
        }

        @Override
        public Builder setFilePrefix(String filePrefix) {
            // The isEmpty check guards the regex call against null. The pattern allows 1 to 32
            // letters, digits or underscores, so "app_log" is accepted and "app-log" is ignored.
            if (!TextUtils.isEmpty(filePrefix)
                && filePrefix.matches("[a-zA-Z0-9_]{1,32}")) {
                mLogParamImpl.mFilePrefix = filePrefix;
            }
            return this;
        }

        @Override
        public Builder setFileSize(int fileSize) {
            // Accepts 1 byte up to, but not including, 10 MiB (10,485,760 bytes).
            if (fileSize > 0 && fileSize < (1 << 20) * 10) {
                mLogParamImpl.mFileSize = fileSize;
            }
            return this;
        }

        @Override
        public Builder setLevel(int level) {
            if (level >= 2 && level <= 6) {
                mLogParamImpl.mLevel = level;
            }
            return this;
        }

        @Override
        public Builder setLogDir(String logDir) {
            // No validation here, so null or an empty string is stored as is.
            mLogParamImpl.mLogDir = logDir;
            return this;
        }

        @Override
        public Builder setTraceStack(boolean isTraceStack) {
            mLogParamImpl.mIsTraceStack = isTraceStack;
            return this;
        }
    }

    @Override
    public String dump() {
        StringBuilder sb = new StringBuilder();
        // Reports the node list's size rather than the nodes, and leaves out the build-log-line
        // flag.
        sb.append("LogParam: {")
            .append("  Level: ")
            .append(mLevel)
            .append('\n')
            .append("  IsTraceStack: ")
            .append(mIsTraceStack)
            .append('\n')
            .append("  LogNodeList(Size): ")
            .append(mLogNodeList.size())
            .append('\n')
            .append("  LogDir: ")
            .append(mLogDir)
            .append('\n')
            .append("  FilePrefix: ")
            .append(mFilePrefix)
            .append('\n')
            .append("  FileSize: ")
            .append(mFileSize)
            .append('\n')
            .append("  FileCount: ")
            .append(mFileCount)
            .append('\n')
            .append("}");
        return sb.toString();
    }

    @Override
    public int getFileCount() {
        return mFileCount;
    }

    @Override
    public String getFilePrefix() {
        return mFilePrefix;
    }

    @Override
    public int getFileSize() {
        return mFileSize;
    }

    @Override
    public int getLevel() {
        return mLevel;
    }

    @Override
    public String getLogDir() {
        return mLogDir;
    }

    @Override
    public List<LogNode> getLogNodeList() {
        return mLogNodeList;
    }

    @Override
    public boolean isBuildLogLine() {
        return mIsBuildLogLine;
    }

    @Override
    public boolean isTraceStack() {
        return mIsTraceStack;
    }
}
