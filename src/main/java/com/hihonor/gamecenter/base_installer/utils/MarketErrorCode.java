/*
 * Declares only int constants for task states and failure reasons, plus a nested group of
 * secondary codes, so their meaning lives in whatever code compares against them. The values
 * cluster by hundreds: small values and 0/-1 for basic states, then the 100s, 200s, 300s and 400s,
 * though a name's prefix does not always match its block. Interface fields are implicitly public
 * static final, so these are compile-time constants inlined into callers, and changing a value
 * means recompiling every user.
 */
package com.hihonor.gamecenter.base_installer.utils;

public interface MarketErrorCode {
    /**
     * Fields are sorted by name, not by value, so check the whole list for an existing value
     * before adding a code.
     */
    public static final int APP_FILES_IS_EXIST = 107;
    public static final int APP_SIGN_HASH_FAIL = 108;
    public static final int BIND_ERR = 208;
    public static final int CANCELED = 400;
    public static final int CANCELED_DELETE = 401;
    public static final int CANCELED_PAUSE = 402;
    /**
     * Shares 244 with GET_URL_ERROR, so a received 244 cannot be mapped back to one name, and a
     * switch cannot list both as separate case labels.
     */
    public static final int CLONE_ADV_DOWNLOAD_ERROR = 244;
    /**
     * Shares 341 with INSTALL_EXISTING_PKG; the same reverse-lookup and switch limits apply as for
     * 244.
     */
    public static final int CLONE_ADV_INSTALL_ERROR = 341;
    public static final int CONNECT_ERR = 109;
    public static final int DL_CONNECTION_SHUTDOWN = 239;
    public static final int DL_CONN_RESET = 243;
    public static final int DL_FILE_NOT_FOUND = 237;
    public static final int DL_ILLEGAL_ARGUMENT = 235;
    public static final int DL_ILLEGAL_STATE = 236;
    public static final int DL_IO_ERR = 242;
    public static final int DL_ROUTE_ERR = 238;
    public static final int DL_SQLITE_ERR = 241;
    public static final int DL_STREAM_RESET = 240;
    public static final int DOWNLOADING = 202;
    public static final int DOWNLOAD_FINISH_FILE_NO_EXIST = 246;
    public static final int DOWNLOAD_FINISH_FILE_PATH_IS_NULL = 245;
    public static final int DOWNLOAD_FINISH_SHA256_ERROR = 247;
    public static final int DOWNLOAD_SECURITY_ERR = 219;
    public static final int DOWNLOAD_START = 200;
    public static final int FILE_BUSY = 204;
    public static final int FILE_BUSY_AFTER_RUN = 220;
    public static final int GET_URL_ERROR = 244;
    public static final int HTTP_RETRY_ERR = 215;
    public static final int INSTALLING = 300;
    public static final int INSTALL_APK_FILE_INFO_NONE = 322;
    public static final int INSTALL_APK_FILE_INFO_PACKAGE_NOT_MATCH = 323;
    public static final int INSTALL_APK_FILE_INVALID = 309;
    public static final int INSTALL_APK_FILE_IO_EXCEPTION = 324;
    public static final int INSTALL_APK_FILE_NONE = 321;
    /**
     * Equal to SUCCESS, yet declared in the outer interface rather than in SecondCode.
     */
    public static final int INSTALL_ERROR_SECOND_DEFAULT_CODE = 0;
    public static final int INSTALL_EXCEPTION = 319;
    public static final int INSTALL_EXCEPTION_TASK = 340;
    public static final int INSTALL_EXISTING_PKG = 341;
    public static final int INSTALL_EXIST_SAME_PKG_TASK = 339;
    public static final int INSTALL_FAIL = 301;
    public static final int INSTALL_FAILED_APK_NOT_EXIST = 329;
    public static final int INSTALL_FAILED_CAN_NOT_OPEN_WRITER = 330;
    public static final int INSTALL_FAILED_COMMIT_SESSION_EXCEPTION = 332;
    public static final int INSTALL_FAILED_DENY_READ_ACCESS_EXCEPTION = 333;
    public static final int INSTALL_FAILED_INSUFFICIENT_STORAGE = 325;
    public static final int INSTALL_FAILED_OPEN_SESSION_EXCEPTION = 328;
    public static final int INSTALL_FAILED_SESSION_OPEN_WRITE_EXCEPTION = 334;
    public static final int INSTALL_FAILED_SESSION_PARAMS_INVALID = 327;
    public static final int INSTALL_FAILED_SESSION_UNAVAILABLE = 326;
    public static final int INSTALL_FAILED_SHARE_DIR_RENAME_FAILED_EXCEPTION = 335;
    public static final int INSTALL_FAILED_WRITE_APK_FAILED = 331;
    public static final int INSTALL_IS_INSTALLED = 306;
    public static final int INSTALL_LOCAL_APP_CHANGE = 338;
    public static final int INSTALL_NEW_FILE_INVALID = 305;
    public static final int INSTALL_NOT_INSTALLED = 307;
    public static final int INSTALL_NOT_PERMISSION = 302;
    public static final int INSTALL_NO_RESULT = 320;
    public static final int INSTALL_PATCH_FAIL = 304;
    public static final int INSTALL_PATCH_FILE_INVALID = 303;
    public static final int INSTALL_SESSION_INVALID = 310;
    public static final int INSTALL_SYSTEM_INSTALL_ABORTED = 314;
    public static final int INSTALL_SYSTEM_INSTALL_BLOCKED = 313;
    public static final int INSTALL_SYSTEM_INSTALL_CONFLICT = 316;
    public static final int INSTALL_SYSTEM_INSTALL_FAILURE = 312;
    public static final int INSTALL_SYSTEM_INSTALL_INCOMPATIBLE = 318;
    public static final int INSTALL_SYSTEM_INSTALL_INVALID = 315;
    public static final int INSTALL_SYSTEM_INSTALL_STORAGE = 317;
    public static final int INSTALL_UN_SAME_SIGN = 336;
    public static final int INSTALL_UN_SAME_SIGN_UNINSTALL_FAILED = 337;
    public static final int INSTALL_VERSION_NOT_MATCHED = 308;
    /**
     * Despite the INSTALL prefix this sits in the 200 block, unlike the other INSTALL_WAIT_ codes.
     */
    public static final int INSTALL_WAIT = 205;
    /**
     * The INSTALL_WAIT_ codes from 405 to 411 are in the 400 block, while
     * INSTALL_WAIT_INSTALL_RESULT_TIMEOUT is 311 in the 300 block. A range test on the value
     * therefore does not group every wait-named code.
     */
    public static final int INSTALL_WAIT_APP_RUNNING = 407;
    public static final int INSTALL_WAIT_AUDIO_PLAYING = 410;
    public static final int INSTALL_WAIT_BLUETOOTH_CONNECT = 411;
    public static final int INSTALL_WAIT_INSTALL_RESULT_TIMEOUT = 311;
    public static final int INSTALL_WAIT_ON_FOREGROUND = 406;
    public static final int INSTALL_WAIT_PHONE_CALLING = 409;
    public static final int INSTALL_WAIT_SCREEN_ON = 408;
    public static final int INSTALL_WAIT_SELF_ON_FOREGROUND = 405;
    public static final int INTERRUPTED_IO = 218;
    public static final int INTERRUPT_ERR = 221;
    public static final int IO_EXCEPTION = 104;
    public static final int LATEST_VERSION = 111;
    public static final int MALFORMED_URL = 212;
    public static final int MAX_RETRY = 206;
    public static final int NETWORK_ERR = 103;
    public static final int NETWORK_POLICY_ERR = 222;
    /**
     * With WAITING, WAITING_WIFI, REALLY_WAITING, SUCCESS and UNKNOWN, this is one of the few
     * codes below 100.
     */
    public static final int NOT_EXIST = 10;
    public static final int NO_ENOUGH_SPACE = 105;
    public static final int NO_ROUTE_TO_HOST = 209;
    public static final int PARAMS_NULL = 101;
    public static final int PATH_INVALID = 112;
    public static final int PEND = 403;
    public static final int PEND_AUTO = 404;
    public static final int PORT_UNREACHABLE = 210;
    public static final int PRE_ALLOCATE_ERR = 223;
    public static final int PROTOCOL_ERR = 216;
    /**
     * Together with WAITING (1) and WAITING_WIFI (2), this forms a contiguous 1–3 run.
     */
    public static final int REALLY_WAITING = 3;
    public static final int RECOVERY_INSTALL_ERROR = 342;
    public static final int RESUME_FAILED = 224;
    public static final int RESUME_FAILED_CONTENT_LENGTH_CHANGED = 232;
    public static final int RESUME_FAILED_FILE_NOT_EXIST = 226;
    public static final int RESUME_FAILED_INFO_DIRTY = 225;
    public static final int RESUME_FAILED_OUTPUT_STREAM_NOT_SUPPORT = 227;
    public static final int RESUME_FAILED_RESPONSE_CREATED_RANGE_NOT_FROM_0 = 230;
    public static final int RESUME_FAILED_RESPONSE_ETAG_CHANGED = 228;
    public static final int RESUME_FAILED_RESPONSE_PRECONDITION_FAILED = 229;
    public static final int RESUME_FAILED_RESPONSE_RESET_RANGE_NOT_FROM_0 = 231;
    public static final int RETRY_ERR = 233;
    public static final int SAME_TASK_BUSY = 203;
    public static final int SDCARD_LOST = 106;
    public static final int SERVER_CANCELED = 234;
    public static final int SOCKET_ERR = 207;
    public static final int SOCKET_TIMEOUT = 217;
    /**
     * Zero is also the value of INSTALL_ERROR_SECOND_DEFAULT_CODE, so a bare 0 does not show which
     * of the two was meant.
     */
    public static final int SUCCESS = 0;
    public static final int TEMPERATURE_HIGH = 113;
    /**
     * This is the only negative value in the outer interface.
     */
    public static final int UNKNOWN = -1;
    public static final int UNKNOWN_HOST = 213;
    public static final int UNKNOWN_SERVICE = 214;
    public static final int URI_SYNTAX_ERR = 211;
    public static final int URL_INVALID = 110;
    public static final int WAITING = 1;
    public static final int WAITING_WIFI = 2;

    /**
     * A separate namespace for secondary values, which may repeat or go below primary codes
     * without clashing by name. The field names carry 304 and 317, matching INSTALL_PATCH_FAIL and
     * INSTALL_SYSTEM_INSTALL_STORAGE.
     */
    public interface SecondCode {
        public static final int INSTALL_STORAGE_304_SUB_ERROR = 24;
        /**
         * Unlike its sibling, this value is negative.
         */
        public static final int INSTALL_STORAGE_317_SUB_ERROR = -4;
    }
}
