package com.hihonor.share.component;

import com.hihonor.phoenix.share.AbsShareChannel;

import java.util.List;

/**
 * 分享渠道排序拦截器。<br/>
 */
public interface ChannelSortInterceptor {
    /**
     * 获取排序后的渠道列表. <br/>
     *
     * @param shareChannels 待排序的渠道列表
     * @return 排序后的渠道列表
     */
    List<AbsShareChannel> getSortShareChannel(List<AbsShareChannel> shareChannels);
}
