package com.hihonor.uikit.hnblurbasepattern.widget;

/**
 * 容器测量完成回调: told when the pattern has measured its top and bottom containers.
 */
public interface HnContainerMeasuredCallBack {
    void onFinishMeasure();
}
