/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload.core.cause;

public enum ResumeFailedCause {
    INFO_DIRTY,
    FILE_NOT_EXIST,
    OUTPUT_STREAM_NOT_SUPPORT,
    RESPONSE_ETAG_CHANGED,
    RESPONSE_PRECONDITION_FAILED,
    RESPONSE_CREATED_RANGE_NOT_FROM_0,
    RESPONSE_RESET_RANGE_NOT_FROM_0,
    CONTENT_LENGTH_CHANGED
}
