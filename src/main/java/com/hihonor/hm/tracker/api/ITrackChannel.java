package com.hihonor.hm.tracker.api;

/**
 * 数据上报渠道
 */
public interface ITrackChannel {
    /**
     * 设置AutoTrack开关
     *
     * @param isEnable 是否开启
     */
    void autoTrackEnabled(boolean isEnable);

    /**
     * 设置CrashReport开关
     *
     * @param isEnable 是否开启
     */
    void crashReportEnabled(boolean isEnable);

    /**
     * 用于标识当前打点的名称
     *
     * @return 名称
     */
    String getName();

    /**
     * 用于单个事件点的上报
     *
     * @param event 存放事件信息对象
     */
    void onEvent(ITrackEvent event);

    /**
     * 用于页面结束的上报
     *
     * @param pageName 统计页面的名称。
     * @param type     页面类型
     */
    void onPageEnd(String pageName, String type);

    /**
     * 用于页面启动的上报
     *
     * @param pageName 统计页面的名称。
     * @param type     页面类型
     */
    void onPageStart(String pageName, String type);

    /**
     * 设置用户id属性上传
     *
     * @param uid guid
     */
    void setUserId(String uid);
}
