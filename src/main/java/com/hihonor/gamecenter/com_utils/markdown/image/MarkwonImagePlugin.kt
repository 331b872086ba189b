/*
 * Renders markdown images by putting a span from the registered image span factory over one
 * reserved character. The visitor picks a start index, reusing a trailing blank line where it can.
 * It passes the destination, title, list placement and left margin to the factory through the
 * MarkdownImageProps keys in RenderProps. Images inside table rows, and images with no factory
 * registered, produce no output. The image's children are never visited, so its alt text shows
 * only as the title prop.
 */
package com.hihonor.gamecenter.com_utils.markdown.image

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.LineHeightSpan
import com.hihonor.gamecenter.com_utils.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonVisitor
import org.commonmark.ext.gfm.tables.TableRow
import org.commonmark.node.Image
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Text
import kotlin.math.max

class MarkwonImagePlugin(typeface: Typeface) : AbstractMarkwonPlugin() {

    /**
     * Created once and reused for measuring ordered list markers; its text size is set again
     * before each measurement.
     */
    private val paint: Paint by lazy {
        val paint = Paint()
        paint.setTypeface(typeface)
        paint
    }

    /**
     * Returns the nearest ancestor of [image] that is a [T], or null if there is none.
     */
    private inline fun <reified T> findParent(image: Image?): T? {
        var node: Node? = image
        while (true) {
            val parent = node?.parent ?: return null
            if (parent is T) {
                return parent
            }
            node = parent
        }
    }


    @SuppressLint("NumberDetector")
    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        builder.on(Image::class.java, object : MarkwonVisitor.NodeVisitor<Image> {
            override fun visit(visitor: MarkwonVisitor, image: Image) {
                val factory = visitor.configuration().spansFactory().get(Image::class.java)
                // With no factory for Image, the node emits nothing, not even its alt text.
                if (factory != null) {

                    // images inside a table row are skipped
                    if (findParent<TableRow>(image) != null) {
                        return
                    }


                    visitor.ensureNewLine()

                    val length = visitor.builder().length
                    // ensureNewLine has run, so an empty builder means the image is the first
                    // content.
                    val isFirstLine = length == 0
                    if (isFirstLine) {
                        visitor.builder().append('\n')
                        // The span covers only the inserted newline, shrinking that leading line
                        // to 1 pixel high.
                        visitor.setSpans(0, LineHeightSpan.Standard(1))
                    }

                    var end = visitor.length()

                    // False only when the text ends in "\n\n" and nothing is spanned on the last
                    // character. For example, with "abc\n\n", end moves back from 5 to 4 and the
                    // image reuses the second newline. Otherwise a zero-width space is appended
                    // below. end is at least 1 here, so end - 1 is never negative.
                    val requireSpace =
                        visitor.builder().subSequence(max(0, end - 2), end).toString() != "\n\n" ||
                                visitor.builder().getSpans(end - 1, end).isNotEmpty()

                    if (!requireSpace) {
                        end--
                    }

                    val configuration = visitor.configuration()
                    // obtain destination
                    val destination = configuration.imageDestinationProcessor().process(image.destination)


                    val renderProps = visitor.renderProps()

                    renderProps.set(MarkdownImageProps.IS_FIRST_LINE, isFirstLine)
                    renderProps.set(MarkdownImageProps.DESTINATION, destination)
                    renderProps.set(MarkdownImageProps.START_LOC, end)

                    // title from the first text child, else the image's own title
                    val title = image.firstChild.let { node ->
                        if (node is Text) node.literal else null
                    } ?: image.title

                    renderProps.set(MarkdownImageProps.TITLE, title)

                    /**
                     * 设置图片在什么地方
                     */
                    val listItem = findParent<ListItem>(image)
                    val isInList = listItem != null
                    renderProps.set(MarkdownImageProps.IS_IN_LIST, isInList)

                    // Only an ordered list sets IMG_MARGIN_LEFT, so an image in a bullet list gets
                    // just IS_IN_LIST.
                    if (listItem != null) {
                        when (val itemBefore = listItem.parent) {
                            is OrderedList -> {
                                val listItemString = "${itemBefore.startNumber}.\u00a0"
                                paint.textSize =
                                    AppContext.appContext.resources.getDimension(R.dimen.magic_text_size_body2)
                                // The marker uses the list's start number, measured at the body2
                                // text size and rounded by adding 0.5. A width of 23.6 gives 24,
                                // and the margin is the larger of that and blockMargin.
                                val itemWidth = (paint.measureText(listItemString) + 0.5F).toInt()
                                val imgMarginLeft = max(configuration.theme().blockMargin, itemWidth)
                                renderProps.set(MarkdownImageProps.IMG_MARGIN_LEFT, imgMarginLeft)
                            }
                        }
                    }

                    // May return null, in which case nothing is appended.
                    val span = factory.getSpans(configuration, renderProps)

                    if (span != null) {
                        if (requireSpace) {
                            // if we have a spans we might need to add a space between paragraphs!
                            visitor.builder().append('\u200B')
                        }
                        // The span runs from end to the current length, covering either the reused
                        // newline or the appended zero-width space.
                        visitor.setSpans(end, span)
                    } else if (!requireSpace) {
                        // Drops the trailing newline that was held back for the span.
                        visitor.builder().removeFromEnd(end)
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Builds a plugin that measures list markers with the given typeface.
         */
        fun create(typeface: Typeface): MarkwonImagePlugin {
            return MarkwonImagePlugin(typeface)
        }
    }
}
