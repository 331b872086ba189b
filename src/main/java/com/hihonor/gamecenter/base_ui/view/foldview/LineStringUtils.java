/*
 * Reads lines out of a laid-out TextView's text by layout line end offsets, giving either one line
 * or all text up to a line, and trims a trailing line break. Lines are numbered from 1 and a
 * number past the last line reads the last line. A number of 0 or below, a view with no lines, or
 * empty text gives an empty string.
 */
package com.hihonor.gamecenter.base_ui.view.foldview;

import android.text.TextUtils;
import android.widget.TextView;

import com.hihonor.base_logger.GCLog;

import unnamed.CommonUtilsKt;

// 辅助类：获取一行或多行的基本字符串，用以折叠文本的计算
public abstract class LineStringUtils {
    // \r\n
    public static final String LINE_SEP_1 = "\r\n";

    // \n
    public static final String LINE_SEP_2 = "\n";

    public static final String ELLIPSIS = "...";
    private static final String TAG = "LineStringUtils";

    /**
     * Strips at most one trailing "\r\n" and then one "\n", passing 2 or 1 as the length to trim,
     * so "ab\r\n" and "ab\n" both become "ab" while "ab\n\n" becomes "ab\n".
     */
    public static String formatContent(String str) {
        String foldTempText = str;
        if (foldTempText.endsWith(LINE_SEP_1)) {
            foldTempText = CommonUtilsKt.substringTrimEnd(foldTempText, 2, 0);
        }

        if (foldTempText.endsWith(LINE_SEP_2)) {
            foldTempText = CommonUtilsKt.substringTrimEnd(foldTempText, 1, 0);
        }

        return foldTempText;
    }


    /**
     * 获取TextView 中指定行的字符串.
     *
     * @param line     从 1 开始
     * @param textView TextView
     * @param tag      日志打印 tag
     * @return String text
     */
    public static String getLineString(int line, TextView textView, String tag) {
        if (line <= 0) {
            return "";
        }
        int lineCount = textView.getLineCount();
        if (lineCount <= 0) {
            return "";
        }
        String content = textView.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        int targetLine = line;
        if (line >= lineCount) {
            // 如果要获取的行数大于最大行数，取最后一行
            targetLine = lineCount;
        }
        targetLine = targetLine - 1;
        try {
            return content.substring(targetLine
                    - 1 >= 0 ? textView.getLayout().getLineEnd(targetLine - 1) : 0,
                    textView.getLayout().getLineEnd(targetLine));
        } catch (IndexOutOfBoundsException e) {
            // Offsets past the text, such as from a layout out of step with getText, end in an
            // empty string.
            GCLog.e(TAG, "getLineString catch an exception:" + e.toString());
        }
        return "";
    }

    /**
     * 获取TextView 中指定行的字符串，从第 1 行到指定行.
     *
     * @param line     从 1 开始
     * @param textView TextView
     * @return String text
     */
    public static String getString(int line, TextView textView) {
        if (line <= 0) {
            return "";
        }
        int lineCount ;
        lineCount = textView.getLineCount();
        if (lineCount <= 0) {
            return "";
        }
        String content ;
        content = textView.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        int targetLine = line;
        if (line > lineCount) {
            // 如果要获取的行数大于最大行数，取最后一行
            targetLine = lineCount;
        }

        targetLine = targetLine - 1;
        return content.substring(0, textView.getLayout().getLineEnd(targetLine));
    }

}
