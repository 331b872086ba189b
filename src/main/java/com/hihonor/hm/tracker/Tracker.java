/*
 * Fans analytics calls out to a static, shared list of ITrackChannel instances. init creates or
 * replaces the list, and every later report, switch or user-id call loops over it and forwards to
 * each channel or to channels of an exact class. The forwarding methods do nothing until init has
 * run. addTrackChannel and removeTrackChannel use the list directly, so init must come first.
 * Because the list is a CopyOnWriteArrayList, adding or removing channels while a report is
 * looping does not disturb that loop.
 */
package com.hihonor.hm.tracker;

import com.hihonor.hm.tracker.api.ITrackChannel;
import com.hihonor.hm.tracker.api.ITrackEvent;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 数据上报给自己的SDK
 */
public final class Tracker {
    /**
     * Null until init is called. Every forwarding method checks for null first, but add and remove
     * do not.
     */
    public static List<ITrackChannel> sChannels;

    /**
     * 设置AutoTrack开关
     */
    public static void setAutoTrackEnabled(boolean isEnable) {
        if (sChannels != null) {
            for (ITrackChannel channel : sChannels) {
                channel.autoTrackEnabled(isEnable);
            }
        }
    }


    /**
     * 设置CrashReport开关
     */
    public static void setCrashReportEnabled(boolean isEnable) {
        if (sChannels != null) {
            for (ITrackChannel channel : sChannels) {
                channel.crashReportEnabled(isEnable);
            }
        }
    }

    /**
     * 设置指定的某一个Channel的AutoTrack开关
     */
    public static void setAutoTrackEnabled(Class<? extends ITrackChannel> channelClass, boolean isOpen) {
        if (sChannels != null) {
            for (ITrackChannel channel : sChannels) {
                // The match is on the exact runtime class, so a subclass of channelClass is not
                // switched.
                if (channel.getClass() == channelClass) {
                    channel.autoTrackEnabled(isOpen);
                }
            }
        }
    }


    /**
     * 设置指定的某一个Channel的CrashReport开关
     */
    public static void setCrashReportEnabled(Class<? extends ITrackChannel> channelClass, boolean isOpen) {
        if (sChannels != null) {
            for (ITrackChannel channel : sChannels) {
                if (channel.getClass() == channelClass) {
                    channel.crashReportEnabled(isOpen);
                }
            }
        }
    }

    /**
     * Calls sChannels without a null check, so a NullPointerException follows if init has not run.
     * The same rule holds for removeTrackChannel.
     */
    public synchronized static void addTrackChannel(ITrackChannel channel) {
        sChannels.add(channel);
    }

    /**
     * 根据ITrackChannel的Class获取对应的实例对象
     *
     * @param channelClass ITrackChannel的子类
     * @param <T>          实际ITrackChannel的子类类型
     * @return T
     */
    @SuppressWarnings("unchecked")
    public static <T extends ITrackChannel> T getTrackChannel(Class<T> channelClass) {
        if (sChannels != null && channelClass != null) {
            for (ITrackChannel it : sChannels) {
                // Returns the first channel whose exact class equals channelClass. It returns null
                // when nothing matches, when init has not run, or when channelClass is null.
                if (it.getClass() == channelClass) {
                    return (T) it;
                }
            }
        }
        return null;
    }

    /**
     * 初始化Tracker及其管理的Channel列表
     *
     * @param channels ITrackChannel通道
     */
    public static void init(ITrackChannel... channels) {
        if (channels != null) {
            // The varargs array is copied into a new list, so each call discards any channels
            // added before. A null array gives an empty list.
            sChannels = new CopyOnWriteArrayList<>(Arrays.asList(channels));
        } else {
            sChannels = new CopyOnWriteArrayList<>();
        }
    }

    /**
     * 用于单个事件点的上报
     *
     * @param event 存放事件信息对象
     */
    public static void onEvent(ITrackEvent event) {
        if (sChannels != null) {
            List<Class<? extends ITrackChannel>> classList = event.getChannelClasses();
            for (ITrackChannel channel : sChannels) {
                // A null class list means every channel receives the event. Otherwise only
                // channels whose exact class appears in the list receive it. For example, a list
                // holding only DapTrackChannel.class skips all other channels.
                if (classList == null || classList.contains(channel.getClass())) {
                    channel.onEvent(event);
                }
            }
        }
    }

    /**
     * 用于页面结束的上报
     *
     * @param pageName 统计页面的名称。
     * @param type     页面类型
     */
    public static void onPageEnd(String pageName, String type) {
        if (sChannels != null) {
            for (ITrackChannel channel : sChannels) {
                channel.onPageEnd(pageName, type);
            }
        }
    }

    /**
     * 用于页面启动的上报
     *
     * @param pageName 统计页面的名称。
     * @param type     页面类型
     */
    public static void onPageStart(String pageName, String type) {
        if (sChannels != null) {
            for (ITrackChannel channel : sChannels) {
                channel.onPageStart(pageName, type);
            }
        }
    }


    public synchronized static void removeTrackChannel(ITrackChannel channel) {
        sChannels.remove(channel);
    }

    /**
     * 设置用户id属性上传
     *
     * @param uid guid
     */
    public static void setUserId(String uid) {
        if (sChannels != null) {
            for (ITrackChannel channel : sChannels) {
                channel.setUserId(uid);
            }
        }
    }
}
