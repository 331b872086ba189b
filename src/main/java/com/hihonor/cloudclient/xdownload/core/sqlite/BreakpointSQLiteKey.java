package com.hihonor.cloudclient.xdownload.core.sqlite;

/**
 * 断点数据表的Key
 */
public interface BreakpointSQLiteKey {
    /**
     * key_id
     */
    String HOST_ID = "breakpoint_id";

    /**
     * key_block_index
     */
    String BLOCK_INDEX = "block_index";

    /**
     * key_start_offset
     */
    String START_OFFSET = "start_offset";

    /**
     * key_current_offset
     */
    String CURRENT_OFFSET = "current_offset";

    /**
     * key_etag
     */
    String ETAG = "etag";

    /**
     * key_parent_path
     */
    String PARENT_PATH = "parent_path";

    /**
     * key_OnlyParent_parent_path
     */
    String TASK_ONLY_PARENT_PATH = "task_only_parent_path";

    /**
     * key_file_name
     */
    String FILENAME = "filename";

    /**
     * key_url
     */
    String URL = "url";

    /**
     * key_chunked
     */
    String CHUNKED = "chunked";

    /**
     * key_content_len
     */
    String CONTENT_LENGTH = "content_length";

    /**
     * key_ID  id，自增长
     */
    String ID = "id";
}
