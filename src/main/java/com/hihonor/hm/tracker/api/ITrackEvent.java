package com.hihonor.hm.tracker.api;

import java.util.List;
import java.util.Map;

/**
 * 打点信息接口，每个打点信息都必须实现该接口
 */
public interface ITrackEvent {
    /**
     * 用于标识当前打点的事件ID
     *
     * @return 事件ID
     */
    String getEventId();

    /**
     * 用于标识当前打点的事件名称
     *
     * @return 事件名称
     */
    String getEventName();

    /**
     * 事件打点数据属性
     *
     * @return 属性Map
     */
    Map<String, Object> getCustomData();

    /**
     * 在内部使用，单类型事件上报使用，一般为{@code null}
     *
     * @return {@code null}
     */
    default List<Class<? extends ITrackChannel>> getChannelClasses() {
        // Null routes the event to all channels in Tracker.onEvent. A list limits it to channels
        // of exactly those classes.
        return null;
    }
}
