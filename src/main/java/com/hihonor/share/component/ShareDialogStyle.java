package com.hihonor.share.component;

/**
 * 弹出对话框的风格
 *  
 */
public interface ShareDialogStyle {
    //单行多个按钮
    final static byte STYLE_SINGLE = 1;

    //网格排列多个按钮
    final static byte STYLE_GRID = 2;
}
