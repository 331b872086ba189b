/*
 * Declares the log settings as abstract getters, paired with an abstract Builder whose setters
 * each return a Builder, so settings can be chained and finished with build. addLogNode, unlike
 * the set methods, takes one destination per call, and getLogNodeList gives the destinations as a
 * list, while the file settings cover directory, name prefix, size and count.
 */
package com.hihonor.appgallery.log;

import java.util.List;

/**
 * Settings of the log: level, nodes and the files of the file node.
 */
public abstract class LogParam {
    public abstract String dump();

    public abstract int getFileCount();

    public abstract String getFilePrefix();

    public abstract int getFileSize();

    public abstract int getLevel();

    public abstract String getLogDir();

    public abstract List<LogNode> getLogNodeList();

    public abstract boolean isBuildLogLine();

    public abstract boolean isTraceStack();

    public abstract static class Builder {
        public abstract LogParam build();

        public abstract Builder addLogNode(LogNode logNode);

        public abstract Builder setBuildLogLine(boolean isBuildLogLine);

        public abstract Builder setFileCount(int fileCount);

        public abstract Builder setFilePrefix(String filePrefix);

        public abstract Builder setFileSize(int fileSize);

        public abstract Builder setLevel(int level);

        public abstract Builder setLogDir(String logDir);

        public abstract Builder setTraceStack(boolean isTraceStack);
    }
}
