package com.hihonor.hm.h5.container.js;

import androidx.core.util.Consumer;

import java.util.List;

/**
 * js方法代理
 */
public interface IJsApiProxy {

    /**
     * Activity 代理接口
     */
    interface IImplByActivity {

        /**
         * 设置标题栏
         *
         * @param title 标题
         * @param bgColor 背景色
         * @param textColor 字体颜色
         * @param leftColor 标题左边按钮
         * @param rightColor 标题右边按钮
         */
        void setTitleBar(String title, int bgColor, int textColor, int leftColor, int rightColor);

        /**
         * 设置标题栏是否可见
         *
         * @param visibility 是否可见
         */
        void setTitleBarVisible(boolean visibility);

        /**
         * 拦截默认 loading 弹窗
         *
         * @param intercept 拦截
         * @return 是否拦截成功
         */
        default boolean interceptDefaultLoadingView(boolean intercept) {
            return false;
        }
    }

    /**
     * 是否显示 loading 弹窗
     *
     * @param show 是否显示
     */
    void showLoadingView(boolean show);

    /**
     * 设置标题栏
     *
     * @param title 标题
     * @param bgColor 背景色
     * @param textColor 字体颜色
     * @param leftColor 标题左边按钮
     * @param rightColor 标题右边按钮
     */
    void setTitleBar(String title, int bgColor, int textColor, int leftColor, int rightColor);

    /**
     * 设置标题栏是否可见
     *
     * @param visibility 是否可见
     */
    void setTitleBarVisible(boolean visibility);

    /**
     * 监听事件
     *
     * @param groupPathList 分组路径列表
     * @param callback 回调
     */
    void registerListener(List<String> groupPathList, INotifyJsEvent callback);

    /**
     * 解绑监听
     *
     * @param groupPathList 分组路径列表
     */
    void unregisterListener(List<String> groupPathList);

    /**
     * 调用js方法监听
     */
    interface INotifyJsEvent {

        /**
         * 通知JS事件
         *
         * @param groupPath 路径
         * @param data 返回数据
         * @param callback 回调
         */
        void notifyJsEvent(String groupPath, Object data, Consumer<String> callback);
    }
}
