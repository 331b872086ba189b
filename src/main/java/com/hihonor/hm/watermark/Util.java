/*
 * Reads watermark text styling from an XML resource into a WatermarkTextStyle. getXmlId turns a
 * resource name into the id that loadWatermarkRefs expects. The parser walks the pull events and
 * builds a style only from tags whose names end in TextWatermark. Each attribute missing from the
 * tag falls back to the shared WatermarkManager.INFO when that is set, or else to fixed defaults.
 */
package com.hihonor.hm.watermark;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import com.hihonor.hm.watermark.bean.WatermarkTextInfo;
import com.hihonor.hm.watermark.bean.WatermarkTextStyle;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 工具类.
 *
 */
public class Util {
    /**
     * 默认换行分隔符号.
     */
    public static final String DEFAULT_SEPARATOR = "\n";

    private static final String TAG = "Util";

    /**
     * 获取Xml的ID.
     *
     * @param context 上下文
     * @param xmlFileName Xml文件名称
     * @return Xml文件ID
     */
    public static int getXmlId(Context context, String xmlFileName) {
        // Resources.getIdentifier returns 0 when no xml resource has that name in the app package,
        // so callers should check for 0 before loading.
        return context.getResources().getIdentifier(xmlFileName, "xml", context.getPackageName());
    }

    /**
     * 加载设置相关参数.
     *
     * @param xmlId 资源id
     * @param context 上下文
     * @return 水印文字样式
     */
    public static WatermarkTextStyle loadWatermarkRefs(Context context, int xmlId) {
        // Stays null when no matching tag is found, so callers must handle a null result.
        WatermarkTextStyle watermarkTextStyle = null;
        Resources resources = context.getResources();
        XmlResourceParser parser = resources.getXml(xmlId);
        try {
            int eventType = parser.getEventType();
            String name;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        Log.i(TAG, "xml解析开始");
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        // Each matching tag makes a new style object, so if the resource has
                        // several such tags, the last one in document order wins.
                        if (name.endsWith("TextWatermark")) {
                            watermarkTextStyle = new WatermarkTextStyle();
                            String watermarkText = parser.getAttributeValue(null, "watermark_text");
                            if (watermarkText != null) {
                                // Gives one array entry per line, so "A\nB" becomes ["A", "B"];
                                // with no watermark_text attribute the array stays null.
                                watermarkTextStyle.setTextArray(watermarkText.split(DEFAULT_SEPARATOR));
                            }
                            String hexColor = parser.getAttributeValue(null, "watermark_textColor");
                            // A non-empty value goes straight to Color.parseColor, so it must be a
                            // colour string that method accepts, such as #RRGGBB or #AARRGGBB.
                            if (!TextUtils.isEmpty(hexColor)) {
                                watermarkTextStyle.setTextColor(Color.parseColor(hexColor));
                            } else {
                                watermarkTextStyle.setTextColor(WatermarkManager.INFO != null
                                    ? WatermarkManager.INFO.getTextColor()
                                    : Color.parseColor("#33000000"));
                            }
                            // The default size is set before the attribute is read, so it stays in
                            // place when watermark_textSize is absent or not in sp.
                            watermarkTextStyle.setTextSize(WatermarkManager.INFO != null ? WatermarkManager.INFO.getTextSize()
                                : 42);
                            String textSize = parser.getAttributeValue(null, "watermark_textSize");
                            if (!TextUtils.isEmpty(textSize) && textSize.endsWith("sp")) {
                                // Keeps the whole-number part before the last dot, so a value of
                                // "16.0sp" becomes 16 and any fraction is dropped.
                                int textSizeInt =
                                    Integer.parseInt(textSize.substring(0, textSize.lastIndexOf(".")));
                                // Scales by the display's font density, so 16sp on a screen with
                                // scaled density 3 gives 48 px; the int cast truncates.
                                int sp2px = (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    textSizeInt,
                                    resources.getDisplayMetrics());
                                watermarkTextStyle.setTextSize(sp2px);
                            }
                            watermarkTextStyle.setTextBold(
                                parser.getAttributeBooleanValue(null,
                                    "watermark_textBold",
                                    WatermarkManager.INFO != null && WatermarkManager.INFO.isTextBold()));
                            // The mapping is 0 to LEFT, 2 to RIGHT and any other number to CENTER;
                            // the default comes from INFO.getAlignInt(), or 1 (center) when INFO
                            // is null.
                            int align = parser.getAttributeIntValue(null, "watermark_align",
                                WatermarkManager.INFO != null ? WatermarkManager.INFO.getAlignInt() : 1);
                            watermarkTextStyle.setAlign(align == 0 ? Paint.Align.LEFT
                                : align == 2 ? Paint.Align.RIGHT : Paint.Align.CENTER);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        Log.d(TAG, "END_TAG");
                        break;
                    case XmlPullParser.TEXT:
                        String text = parser.getText();
                        Log.d(TAG, "Text:" + text);
                        break;
                    default:
                        break;
                }
                //取下一个事件
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse or IO error ends the loop, and whatever style was built so far, possibly
            // null or only partly filled, is still returned.
            e.printStackTrace();
        } finally {
            // Runs on every path, so the parser obtained from getXml is released even after an
            // error.
            parser.close();
        }
        return watermarkTextStyle;
    }
}
