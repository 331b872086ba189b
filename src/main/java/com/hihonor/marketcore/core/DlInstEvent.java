/*
 * Contract for a download/install event: its id, response, context and install state, plus the
 * start and cancel actions it inherits. The nested chain interface moves an event through its
 * handlers: process steps forward, notifyResponse pushes the current response up, the fail
 * overloads record an error, and finish ends the chain.
 */
package com.hihonor.marketcore.core;

import com.hihonor.marketcore.bean.DlInstResponse;

/**
 * 下载安装事件接口，其中{@link DlInstChain}表示对事件的处理的驱动和每个事件处理的状况反馈
 */
public interface DlInstEvent extends BaseEventAction {

    /**
     * 下载安装内核里用来构建下载安装逻辑链，每次callback需要处理时都由{@link DlInstChain}驱动到下一步
     */
    interface DlInstChain {

        void notifyResponse();

        /**
         * 请求失败，反馈给上层，不是正常状态
         */
        void fail(int code, String msg);

        void fail(int code, String msg, int secondCode);

        void fail(int reasonCode, int errCode, String msg, String host, String realDownloadUrl);

        /**
         * 驱动下一步
         */
        void process(DlInstEvent event);

        void finish();

        boolean isInstalling();

        DlInstEvent getEvent();
    }

    DownloadEventContext getContext();

    /**
     * id
     */
    String getId();

    /**
     * 反馈
     */
    DlInstResponse getResponse();

    boolean isInstalling();

}
