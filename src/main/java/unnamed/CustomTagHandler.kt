/*
 * Html.TagHandler for the custom gcSpan and gcStrong tags. An opening tag leaves a zero-width
 * Start marker at the current end of the output. The matching closing tag replaces that marker
 * with a bold span or a colour span over the text added in between.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import org.xml.sax.XMLReader

/**
 * 专题富文本的标签处理：gcSpan 内的文字使用控件自身的文字颜色，gcStrong 内的文字加粗
 */
class CustomTagHandler(context: Context, private val textColors: ColorStateList?) :
    Html.TagHandler {

    /**
     * Zero-width marker recording which custom tag opened at its position.
     */
    private class Start(val tag: String)

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        // The HTML parser may hand the names on in lower case.
        val isStrong = tag.equals(TAG_STRONG, ignoreCase = true)
        if (!isStrong && !tag.equals(TAG_SPAN, ignoreCase = true)) {
            return
        }
        val len = output.length
        if (opening) {
            // SPAN_MARK_MARK keeps the marker before text appended after it, so it still marks
            // where the tag began.
            output.setSpan(Start(tag), len, len, Spanned.SPAN_MARK_MARK)
            return
        }
        /**
         * Tags compare case-sensitively here, so a closing tag matches only an opening tag passed
         * in the same case; without a marker the closing tag is ignored.
         */
        val start = output.getSpans(0, len, Start::class.java).lastOrNull { it.tag == tag } ?: return
        val where = output.getSpanStart(start)
        output.removeSpan(start)
        /**
         * An empty element gets no span.
         */
        if (where == len) {
            return
        }
        val span = if (isStrong) {
            StyleSpan(Typeface.BOLD)
        } else {
            // Null family, NORMAL style and size 0 keep the typeface and size, so only the colour
            // changes.
            TextAppearanceSpan(null, Typeface.NORMAL, 0, textColors, null)
        }
        output.setSpan(span, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        private const val TAG_SPAN = "gcSpan"
        private const val TAG_STRONG = "gcStrong"
    }
}
