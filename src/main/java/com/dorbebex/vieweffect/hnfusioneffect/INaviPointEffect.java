package com.dorbebex.vieweffect.hnfusioneffect;

/**
 * Ball effect contract. Mutating calls only change state, and nothing changes on screen until
 * draw() pushes it. Indices returned by createDot are what the int overloads take. Removing a ball
 * can shift the indices of the balls after it, so holding tags is more stable than holding
 * indices.
 */
public interface INaviPointEffect {
    /**
     * 设置是否是rtl布局
     * @param shouldRtlLayout 是否是rtl布局
     */
    void setShouldRTL(boolean shouldRtlLayout);

    /**
     * 新增小球
     * @param x 坐标
     * @param y 坐标
     * @param radius 半径
     * @return 成功返回index, 失败返回-1
     */
    int createDot(float x, float y, float radius, String tag);

    /**
     * 更新minor球的位置
     * @param xPos x坐标
     * @param yPos y坐标
     * @return bool
     */
    boolean updateMinorBallPosition(float xPos, float yPos, int index);

    /**
     * 更新minor球的位置
     * @param xPos x坐标
     * @param yPos y坐标
     * @param tag 标识
     * @return bool
     */
    boolean updateMinorBallPosition(float xPos, float yPos, String tag);

    /**
     * 删除minor球
     * @param index 索引
     * @return bool
     */
    boolean removeMinorBall(int index);

    /**
     * 删除minor球
     * @param tag 标识
     * @return bool
     */
    boolean removeMinorBall(String tag);

    /**
     * 删除所有球
     */
    void removeAllBall();

    /**
     * 将minor球在融合过程中的距离因子置为0，关闭融合动画
     */
    void closeMinorBallAnimation();

    /**
     * 根据球的半径恢复minor球在融合过程中的距离因子
     */
    void recoverMinorBallAnimation();

    /**
     * 恢复minor球和major球的效果绘制
     */
    void resume();

    /**
     * 取消minor球和major球的效果绘制
     */
    void cancel();

    /**
     * 设置selected球颜色
     * @param argbColor 颜色
     * @param radius 半径
     */
    void setSelectedColor(int argbColor, float radius);

    /**
     * 设置selected球颜色
     * @param argbColor 颜色
     * @param radius 半径
     * @param tag 标识
     */
    void setSelectedColorByTag(int argbColor, float radius, String tag);

    /**
     * 设置unselected球颜色
     * @param argbColor 颜色
     * @param radius 半径
     */
    void setUnselectedColor(int argbColor, float radius);

    /**
     * 绘制
     */
    void draw();
}
