/*
 * Plain holder of picker appearance settings with public fields. Resource ids default to 0 and
 * strings to null unless set, and getDefault returns a new instance each call, so edits to one
 * config never reach another.
 */
package com.hihonor.hm.imagepicker.theme;

import android.graphics.Color;

/**
 * Description: 皮肤配置; 三个尺寸默认为 dp, 由 MediaBaseActivity 转换为 px
 */
public class ThemeConfig {
    public int columnCount = 4;
    public int cameraIconRes;
    public int backIconRes;
    public int clipFrameWidth = 280;
    public int clipFrameHeight = 280;
    public int actionBarHeight = 48;
    public int statusBarColor = Color.WHITE;
    public int folderSelectorRes;
    public int checkBoxRes;
    public int completeButtonRes;
    public int actionBarColor = Color.WHITE;
    public int actionBarTextColor = Color.BLACK;
    public int dropDownIconRes;
    public String okString;
    public String selectString;

    public static ThemeConfig getDefault() {
        return new ThemeConfig();
    }
}
