package com.hihonor.cloudservice.distribute.pm.log;

/**
 * 日志打印接口
 */
public interface IInstallLog {
    /**
     * debug log
     *
     * @param tag log tag
     * @param msg log msg
     */
    void d(String tag, String msg);

    /**
     * error log
     *
     * @param tag log tag
     * @param msg log msg
     */
    void e(String tag, String msg);


    /**
     * info log
     *
     * @param tag log tag
     * @param msg log msg
     */
    void i(String tag, String msg);

    /**
     * warn log
     *
     * @param tag log tag
     * @param msg log msg
     */
    void w(String tag, String msg);
}
