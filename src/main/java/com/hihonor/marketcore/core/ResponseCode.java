package com.hihonor.marketcore.core;

/**
 * ResponseCode
 * 下载错误码
 */
public interface ResponseCode {

    /* Status Codes */

    /**
     * Unknown.
     */
    int UNKNOWN = -1;

    /**
     * Status codes fall roughly into bands by hundreds: 1-10 waiting and lookup, 101-113 early
     * failures, 2xx download, 3xx install, 4xx cancel, pend and install-wait, 500-501 server
     * overload. The bands are not strict; INSTALL_WAIT is 205.
     */
    int SUCCESS = 0;

    /**
     * Declaration order does not follow value order. REALLY_WAITING is 3 while WAITING is 1, so
     * compare by name, not by position or magnitude.
     */
    int REALLY_WAITING = 3;

    int WAITING = 1;

    int WAITING_WIFI = 2;

    int NOT_EXIST = 10;

    /**
     * Fail : 参数为空
     */
    int PARAMS_NULL = 101;

    int NETWORK_ERR = 103;

    int IO_EXCEPTION = 104;

    /**
     * Fail : 存储空间不足错误
     */
    int NO_ENOUGH_SPACE = 105;

    /**
     * Fail : sdcard is not available
     */
    int SDCARD_LOST = 106;

    int APP_FILES_IS_EXIST = 107;

    int APP_SIGN_HASH_FAIL = 108;

    int CONNECT_ERR = 109;

    int URL_INVALID = 110;

    int LATEST_VERSION = 111;

    int PATH_INVALID = 112;

    int TEMPERATURE_HIGH = 113;

    /**
     * 与 GET_URL_ERROR 取值相同
     */
    int CLONE_ADV_DOWNLOAD_ERROR = 244;

    /**
     * Fail : 重试次数耗尽.
     */
    int MAX_RETRY = 206;

    int DOWNLOAD_SECURITY_ERR = 219;

    /**
     * FILE_BUSY (204) and FILE_BUSY_AFTER_RUN (220) are separate codes, so a check for one does
     * not match the other.
     */
    int FILE_BUSY = 204;//文件占用停止下载
    int FILE_BUSY_AFTER_RUN = 220;

    /**
     * 错误：服务器 I/O 过载
     */
    int DL_SERVER_OVERLOAD = 500;

    /**
     * 错误：服务器 I/O 过载
     */
    int DL_SERVER_OVERLOAD_ACTIVE = 501;

    /**
     * Fail : Socket 超时
     */
    int SOCKET_TIMEOUT = 217;

    int INTERRUPTED_IO = 218;
    /**
     * 网络策略异常
     */
    int NETWORK_POLICY_ERR = 222;

    /**
     * SocketException
     */
    int BIND_ERR = 208;

    /**
     * SocketException
     */
    int NO_ROUTE_TO_HOST = 209;

    /**
     * HTTP RETRY
     */
    int HTTP_RETRY_ERR = 215;

    int SOCKET_ERR = 207;

    /**
     * Fail : 正在进行下载.
     */
    int DOWNLOADING = 202;
    /**
     * Fail : 对于同类任务的策略，同一类中只允许存在一个正在运行，已经有的直接返回
     */
    int SAME_TASK_BUSY = 203;

    /**
     * Fail : 任务超限等待安装
     */
    int INSTALL_WAIT = 205;

    /**
     * Fail : URI format error.
     */
    int URI_SYNTAX_ERR = 211;

    /**
     * 未连接到服务器
     */
    int PORT_UNREACHABLE = 210;
    /**
     * Fail : Malformed URL.
     */
    int MALFORMED_URL = 212;

    /**
     * Fail : Unknown host.
     */
    int UNKNOWN_HOST = 213;

    /**
     * Fail : Unknown service.
     */
    int UNKNOWN_SERVICE = 214;

    /**
     * Throw when there is an error in the underlying protocol, such as a TCP
     * error.
     */
    int PROTOCOL_ERR = 216;

    /**
     * 文件的预分配
     */
    int PRE_ALLOCATE_ERR = 223;

    /**
     * Fail : 断点续传失败
     */
    int RESUME_FAILED = 224;

    /**
     * Codes 225 to 232 each name a more specific cause than RESUME_FAILED (224). A check that only
     * tests 224 misses all of them.
     */
    int RESUME_FAILED_INFO_DIRTY = 225;
    int RESUME_FAILED_FILE_NOT_EXIST = 226;
    int RESUME_FAILED_OUTPUT_STREAM_NOT_SUPPORT = 227;
    int RESUME_FAILED_RESPONSE_ETAG_CHANGED = 228;
    int RESUME_FAILED_RESPONSE_PRECONDITION_FAILED = 229;
    int RESUME_FAILED_RESPONSE_CREATED_RANGE_NOT_FROM_0 = 230;
    int RESUME_FAILED_RESPONSE_RESET_RANGE_NOT_FROM_0 = 231;
    int RESUME_FAILED_CONTENT_LENGTH_CHANGED = 232;

    /**
     * Fail : 需要重试
     */
    int RETRY_ERR = 233;
    /**
     * Fail : 服务器返回取消状态
     */
    int SERVER_CANCELED = 234;

    /**
     * Fail : 下载过程中的 IllegalArgumentException
     */
    int DL_ILLEGAL_ARGUMENT = 235;

    /**
     * Fail : 下载过程中的 IllegalStateException
     */
    int DL_ILLEGAL_STATE = 236;

    /**
     * Fail : 下载过程中的 FileNotFoundException
     */
    int DL_FILE_NOT_FOUND = 237;

    /**
     * Fail : 下载过程中的 ConnectException route error
     */
    int DL_ROUTE_ERR = 238;

    /**
     * Fail : 下载过程中的 ConnectionShutdownException
     */
    int DL_CONNECTION_SHUTDOWN = 239;

    /**
     * Fail : 下载过程中的 StreamResetException
     */
    int DL_STREAM_RESET = 240;

    /**
     * Fail : 下载过程中的 SQLiteException
     */
    int DL_SQLITE_ERR = 241;

    /**
     * Fail : 下载过程中的 IOException
     */
    int DL_IO_ERR = 242;

    /**
     * Fail : 下载过程中的 ConnectionResetException
     */
    int DL_CONN_RESET = 243;

    /**
     * Fail : 下载地址获取失败
     */
    int GET_URL_ERROR = 244;

    /**
     * Fail : 下载包下载完后，检测path为null
     */
    int DOWNLOAD_FINISH_FILE_PATH_IS_NULL = 245;
    /**
     * Fail : 下载包下载完后，检测要校验的文件不存在
     */
    int DOWNLOAD_FINISH_FILE_NO_EXIST = 246;

    /**
     * Fail : 下载包下载完后，SHA256校验错误
     */
    int DOWNLOAD_FINISH_SHA256_ERROR = 247;

    /**
     * Fail : 下载包中 SSLHandshakeException
     */
    int DL_SSL_HANDSHAKE_EXCEPTION = 248;

    /**
     * Fail : 下载包中 SSLProtocolException
     */
    int DL_SSL_PROTOCOL_EXCEPTION = 249;

    /**
     * Fail : 下载包中 SSLKeyException
     */
    int DL_SSL_KEY_EXCEPTION = 250;

    /**
     * Fail : 下载包中 SSLPeerUnverifiedException
     */
    int DL_SSL_PEER_UNVERIFIED_EXCEPTION = 251;

    /**
     * Fail : 下载包中 SSLException
     */
    int DL_SSL_EXCEPTION = 252;

    /**
     * cancel进行中
     */
    int CANCELED = 400;
    /**
     * cancel并删除
     */
    int CANCELED_DELETE = 401;
    /**
     * cancel通知上层立刻暂停
     */
    int CANCELED_PAUSE = 402;

    /**
     * PEND (403) and PEND_AUTO (404) are distinct values.
     */
    int PEND = 403;

    int PEND_AUTO = 404;

    /**
     * These three install-wait codes are declared in descending order: 407, 406, 405.
     */
    int INSTALL_WAIT_APP_RUNNING = 407;

    int INSTALL_WAIT_ON_FOREGROUND = 406;

    int INSTALL_WAIT_SELF_ON_FOREGROUND = 405;
    /**
     * Fail : 安装等待手机是否息屏中
     */
    int INSTALL_WAIT_SCREEN_ON = 408;
    /**
     * Fail : 安装等待手机是否在语音或蓝牙通话中
     */
    int INSTALL_WAIT_PHONE_CALLING= 409;

    /**
     * Install : 安装等待当前是否有音视频播放中
     */
    int INSTALL_WAIT_AUDIO_PLAYING = 410;

    /**
     * Install : 安装等待当前是否蓝牙连接
     */
    int INSTALL_WAIT_BLUETOOTH_CONNECT = 411;

    /**
     * Fail : 下载重试机制达到上限了
     */
    int DOWNLOAD_APP_MAX_RETRY = 412;

    /**
     * 下载已开始
     */
    int DOWNLOAD_START = 200;

    /**
     * Codes 415 to 419 are declared out of numeric order.
     */
    int SILENT_UPDATE_APP_FLAG_OFF = 419;

    int APP_FOREGROUND_WITH_SCREEN_ON = 416;

    int APP_RUNNING_WITH_SCREEN_ON = 417;
    /**
     * Fail : 静默更新任务中检测到网络类型发生变化
     */
    int SILENT_UPDATE_APP_NETWORK_CHANGE = 418;

    int SCREEN_ON = 415;

    int INSTALLING = 300;

    int INSTALL_FAIL = 301;

    int INSTALL_NOT_PERMISSION = 302;
    /**
     * 检测差分包是否合法
     */
    int INSTALL_PATCH_FILE_INVALID = 303;
    /**
     * 差分文件合成失败
     */
    int INSTALL_PATCH_FAIL = 304;
    /**
     * 安装前检测安装文件是否合法
     */
    int INSTALL_NEW_FILE_INVALID = 305;

    int INSTALL_IS_INSTALLED = 306;

    int INSTALL_NOT_INSTALLED = 307;

    int INSTALL_VERSION_NOT_MATCHED = 308;
    /**
     * 安装包文件无效
     */
    int INSTALL_APK_FILE_INVALID = 309;
    int INSTALL_SESSION_INVALID = 310;
    /**
     * 等待系统安装结果超时
     */
    int INSTALL_WAIT_INSTALL_RESULT_TIMEOUT = 311;
    /**
     * 系统级安装结果，安装失败
     */
    int INSTALL_SYSTEM_INSTALL_FAILURE = 312;
    /**
     * 系统级安装结果，安装被拦截
     */
    int INSTALL_SYSTEM_INSTALL_BLOCKED = 313;
    /**
     * 系统级安装结果，安装失败终止
     */
    int INSTALL_SYSTEM_INSTALL_ABORTED = 314;
    /**
     * 系统级安装结果，安装包无效
     */
    int INSTALL_SYSTEM_INSTALL_INVALID = 315;

    /**
     * 系统级安装结果，安装冲突
     */
    int INSTALL_SYSTEM_INSTALL_CONFLICT = 316;

    /**
     * 系统级安装结果，存储不足
     */
    int INSTALL_SYSTEM_INSTALL_STORAGE = 317;

    /**
     * 系统级安装结果，不兼容
     */
    int INSTALL_SYSTEM_INSTALL_INCOMPATIBLE = 318;

    int INSTALL_EXCEPTION = 319;
    int INSTALL_NO_RESULT = 320;
    /**
     * File not found
     */
    int INSTALL_APK_FILE_NONE = 321;
    int INSTALL_APK_FILE_INFO_NONE = 322;
    /**
     * The packageName is different
     */
    int INSTALL_APK_FILE_INFO_PACKAGE_NOT_MATCH = 323;
    /**
     * Codes 324 to 335 run consecutively with no gaps. A new code in this group must not reuse one
     * of them.
     */
    int INSTALL_APK_FILE_IO_EXCEPTION = 324;
    int INSTALL_FAILED_INSUFFICIENT_STORAGE = 325;
    int INSTALL_FAILED_SESSION_UNAVAILABLE = 326;
    int INSTALL_FAILED_SESSION_PARAMS_INVALID = 327;
    int INSTALL_FAILED_OPEN_SESSION_EXCEPTION = 328;
    int INSTALL_FAILED_APK_NOT_EXIST = 329;
    int INSTALL_FAILED_CAN_NOT_OPEN_WRITER = 330;
    int INSTALL_FAILED_WRITE_APK_FAILED = 331;
    int INSTALL_FAILED_COMMIT_SESSION_EXCEPTION = 332;
    int INSTALL_FAILED_DENY_READ_ACCESS_EXCEPTION = 333;
    int INSTALL_FAILED_SESSION_OPEN_WRITE_EXCEPTION = 334;
    int INSTALL_FAILED_SHARE_DIR_RENAME_FAILED_EXCEPTION = 335;

    int INSTALL_UN_SAME_SIGN = 336;

    int INSTALL_UN_SAME_SIGN_UNINSTALL_FAILED = 337;

    int INSTALL_LOCAL_APP_CHANGE = 338;
    /**
     * 已经存在一个和欲安装App相同包名的任务
     */
    int INSTALL_EXIST_SAME_PKG_TASK = 339;
    int INSTALL_EXCEPTION_TASK = 340;
    /**
     * 已经存在一个和欲安装App包名相同的任务
     */
    int INSTALL_EXISTING_PKG = 341;
    /**
     * 恢复安装错误
     */
    int RECOVERY_INSTALL_ERROR = 342;

    /**
     * This shares 341 with INSTALL_EXISTING_PKG. RECOVERY_INSTALL_ERROR and
     * INSTALL_FAILED_SYSTEM_INSTALL_FAILED also share 342. A switch cannot list both names of a
     * pair as case labels, and a received value cannot be mapped back to a single name.
     */
    int CLONE_ADV_INSTALL_ERROR = 341;//同INSTALL_EXISTING_PKG

    /**
     * 安装等待用户真正同意安装
     */
    int INSTALL_STATUS_PENDING_USER_ACTION = 343;

    /**
     * 系统级安装结果，系统安装失败
     */
    int INSTALL_FAILED_SYSTEM_INSTALL_FAILED = 342;

    /**
     * 系统级安装，等待用户确认
     */
    int INSTALL_STATUS_PENDING_USER_ACTION_NORMAL = 344;

    /**
     * 实际发生错误码的过程，第二个错误码的取值（分为负数和整形）
     */
    interface SecondCode {
        /* -4 space not enough */
        int INSTALL_STORAGE_317_SUB_ERROR = -4;

        /* 24 insufficient storage */
        int INSTALL_STORAGE_304_SUB_ERROR = 24;

        /**
         * Each name holds the parent code and the absolute sub-value. For example,
         * INSTALL_FAIL_315_SUB_ERROR_23 is -23 and goes with INSTALL_SYSTEM_INSTALL_INVALID (315).
         * INSTALL_STORAGE_304_SUB_ERROR is the one positive value.
         */
        int INSTALL_FAIL_318_SUB_ERROR_12 = -12;

        int INSTALL_FAIL_315_SUB_ERROR_23 = -23;

        int INSTALL_FAIL_315_SUB_ERROR_24 = -24;

        int INSTALL_FAIL_315_SUB_ERROR_25 = -25;

        int INSTALL_FAIL_315_SUB_ERROR_100 = -100;

        int INSTALL_FAIL_315_SUB_ERROR_103 = -103;

        int INSTALL_FAIL_312_SUB_ERROR_110 = -110;
    }

    /**
     * Values 1 to 5 equal some first-level codes, such as WAITING (1), WAITING_WIFI (2) and
     * REALLY_WAITING (3). They only have meaning next to a first-level code.
     */
    interface SocketTimeoutSecondCode {
        int CONNECTION_TIMEOUT = 1;
        int READ_TIMEOUT = 2;
        int SSL_HANDSHAKE_TIMEOUT = 3;
        int TIMEOUT = 4;
        int CERT_PATH_VALIDATOR_EXCEPTION = 5;
    }
}
