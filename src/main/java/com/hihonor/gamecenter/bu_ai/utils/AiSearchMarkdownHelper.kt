/*
 * Builds a configured Markwon renderer for AI search answers and rewrites raw Markdown before it
 * is parsed. markwonBuilder registers image, LaTeX, table, strikethrough, task-list, link and
 * inline-parser plugins, then an anonymous plugin that installs custom span factories, theme
 * values and a processMarkdown hook that calls back into processMarkdown here. processMarkdown
 * splits the text on triple backticks, rewrites math delimiters, citation markers and numbering
 * only outside fenced code, rejoins the text and strips blocked image strings. Resource-backed
 * sizes and the typeface are lazy, so they read AppContext on first use, not when the object is
 * created.
 */
package com.hihonor.gamecenter.bu_ai.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.method.LinkMovementMethod

import com.hihonor.gamecenter.bu_ai.R
import com.hihonor.gamecenter.com_utils.markdown.code.CodeBlockSpanFactory
import com.hihonor.gamecenter.com_utils.markdown.code.CodeSpan
import com.hihonor.gamecenter.com_utils.markdown.image.MarkwonImagePlugin
import com.hihonor.gamecenter.com_utils.markdown.listitem.ListItemSpanFactory
import com.hihonor.gamecenter.com_utils.markdown.strongemphasis.StrongEmphasisSpanFactory
import com.hihonor.gamecenter.com_utils.markdown.table.TablePlugin
import com.hihonor.gamecenter.com_utils.utils.AppContext

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.RenderProps
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.ext.latex.JLatexMathPlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.inlineparser.MarkwonInlineParser
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.movement.MovementMethodPlugin

import org.commonmark.node.Code
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.ListItem
import org.commonmark.node.StrongEmphasis

/**
 * Markdown 文本解析助手
 */
object AiSearchMarkdownHelper {

    private const val TAG = "MarkdownHelper"

    /**
     * 正则表达式常量
     */
    // 行内公式替换
    private const val LATEX_REPLACEMENT = "\\$\\$$1\\$\\$"

    /**
     * Matches citation markers such as [[3]] or [[3]()] and captures the digits; processMarkdown
     * deletes the matches only when keepReferences is false.
     */
    val mRegexReferences: Regex by lazy {
        Regex("\\[\\[(\\d+)\\](\\(\\))?\\]")
    }

    /**
     * 匹配单个$包裹的公式
     * 匹配示例: $E=mc^2$
     */
    private val mRegexDollar: Regex by lazy {
        // The lookarounds make each $ stand alone, so existing $$...$$ blocks are not matched; the
        // lazy [^\n]*? keeps a formula on one line and takes the shortest span, so "$a$ and $b$"
        // yields two formulas, each rewritten to the $$...$$ form.
        Regex("(?<!\\$)\\$(?!\\$)([^\\n]*?)(?<!\\$)\\$(?!\\$)")
    }

    /**
     * 匹配\[]包裹的数学公式
     * 匹配示例: \[\int_0^1 x^2 dx\]
     */
    private val mRegexBrackets: Regex by lazy {
        // (?s) lets the dot cross newlines, so a \[...\] formula spanning several lines becomes
        // one $$...$$ formula.
        Regex("""(?s)\\\[(.*?)\\\]""")
    }

    /**
     * 匹配\(\)包裹的行内公式
     * 匹配示例: \(a^2 + b^2 \neq c^2\)
     */
    private val mRegexParentheses: Regex by lazy {
        // Unlike the bracket form, no newline is allowed inside \(...\), so a \( without a closing
        // \) on the same line stays as plain text.
        Regex("""\\\(([^\n]*?)\\\)""")
    }


    /**
     * 项目符号宽度（像素）
     */
    private val mBulletWidth: Int by lazy {
        AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_6dp)
    }

    /**
     * 块元素边距（像素）
     */
    private val mBlockMargin: Int by lazy {
        AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_14dp)
    }

    /**
     * 正文文本大小
     */
    private val mTextSize: Float by lazy {
        // Passed to the LaTeX plugin as its text size, so formulas follow the body text size.
        AppContext.appContext.resources.getDimension(R.dimen.magic_text_size_body2)
    }

    /**
     * 字体信息
     */
    private val mTypeface: Typeface by lazy {
        // Creates a regular-weight Typeface from a font family name held in string resources;
        // configureTheme derives a weight-600 variant from it for headings.
        val fontFamilyName = AppContext.appContext.resources.getString(R.string.magic_text_font_family_medium)
        Typeface.create(fontFamilyName, Typeface.NORMAL)
    }

    /**
     * 块边框宽度
     */
    private val mBlockWidth: Float by lazy {
        // configureTheme converts this to Int, so fractional pixels are truncated; for example,
        // 2.75 becomes 2.
        AppContext.appContext.resources.getDimension(R.dimen.compat_width_height_2dp)
    }

    /**
     * 代码块处理
     */
    private val codeBlockSpanFactory: CodeBlockSpanFactory by lazy {
        // One shared instance, returned by createCodeBlockSpanFactory for both fenced and indented
        // code blocks.
        CodeBlockSpanFactory()
    }

    /**
     * 表格处理
     */
    private val mTablePlugin: TablePlugin by lazy {
        createTablePlugin()
    }

    /**
     * 解析器
     */
    private val inlineParserFactoryBuilder: (MarkwonInlineParser.FactoryBuilder) -> Unit = {
        configureInlineParser(it)
    }
    /**
     * 公式配置
     */
    private val jLatexMathPluginBuilder: (JLatexMathPlugin.Builder) -> Unit = {
        configureLatexBuilder(it)
    }


    /**
     * 创建配置好的TablePlugin实例
     * @return TablePlugin实例
     */
    private fun createTablePlugin(): TablePlugin {
        return TablePlugin.create(AppContext.appContext)
    }


    /**
     * 配置JLatexMathPlugin.Builder
     * @param builder Builder实例
     */
    private fun configureLatexBuilder(builder: JLatexMathPlugin.Builder) {
        // Turns on inline formulas, so $$...$$ produced by processMarkdown in the middle of a line
        // renders as math.
        builder.inlinesEnabled(true)
    }


    /**
     * 配置解析器
     */
    private fun configureInlineParser(builder: MarkwonInlineParser.FactoryBuilder) {
        builder.build()
    }


    /**
     * 获取配置好的 CodeBlockSpanFactory实例
     * @return CodeBlockSpanFactory实例
     */
    private fun createCodeBlockSpanFactory(): CodeBlockSpanFactory {
        return codeBlockSpanFactory
    }

    /**
     * 文本样式设置
     */
    fun markwonBuilder(): Markwon.Builder {
        // Each call returns a new, unbuilt builder; the caller must still call build().
        val builder = Markwon.builder(AppContext.appContext)
        builder.usePlugin(GlideImagesPlugin.create(AppContext.appContext))
        builder.usePlugin(JLatexMathPlugin.create(mTextSize, JLatexMathPlugin.BuilderConfigure(jLatexMathPluginBuilder)))
        builder.usePlugin(MarkwonImagePlugin.create(mTypeface))
        builder.usePlugin(mTablePlugin)
        // Makes single line breaks in the source render as new lines instead of being joined into
        // one paragraph.
        builder.usePlugin(SoftBreakAddsNewLinePlugin())

        builder.usePlugin(StrikethroughPlugin())
        builder.usePlugin(TaskListPlugin.create(AppContext.appContext))
        // LinkMovementMethod makes link spans respond to taps in the TextView.
        builder.usePlugin(MovementMethodPlugin.create(LinkMovementMethod.getInstance()))

        //  注册自定义解析器插件
        val parserPlugin = MarkwonInlineParserPlugin.create(MarkwonInlineParserPlugin.BuilderConfigure(inlineParserFactoryBuilder))
        builder.usePlugin(parserPlugin)

        //  SpanFactory
        builder.usePlugin(object : AbstractMarkwonPlugin() {

            override fun configureSpansFactory(spansFactoryBuilder: MarkwonSpansFactory.Builder) {
                super.configureSpansFactory(spansFactoryBuilder)
                // These calls replace Markwon's default spans for the listed node types with the
                // custom factories.
                spansFactoryBuilder.setFactory(ListItem::class.java, ListItemSpanFactory())
                spansFactoryBuilder.setFactory(StrongEmphasis::class.java, StrongEmphasisSpanFactory())
                spansFactoryBuilder.setFactory(FencedCodeBlock::class.java, createCodeBlockSpanFactory())
                spansFactoryBuilder.setFactory(IndentedCodeBlock::class.java, createCodeBlockSpanFactory())
                // Inline code gets a CodeSpan built from the configured theme, separate from the
                // factory used for block-level code.
                spansFactoryBuilder.setFactory(Code::class.java) { configuration: MarkwonConfiguration, _: RenderProps ->
                    CodeSpan(configuration.theme())
                }
            }

            override fun configureTheme(builder: MarkwonTheme.Builder) {
                super.configureTheme(builder)
                // This resource colour is used as the block quote bar colour.
                val codeBackgroundColor: Int = AppContext.getColor(R.color.color_19000000)
                builder.headingBreakColor(Color.TRANSPARENT)
                builder.headingTypeface(Typeface.create(mTypeface, 600, false))
                // The six entries apply to heading levels 1 to 6 in order; for example, H1 is 1.5
                // times the base size and H3 (1.3) is larger than H2 (1.14).
                builder.headingTextSizeMultipliers(floatArrayOf(1.5f, 1.14f, 1.3f, 1.2f, 0.83f, 0.67f))
                builder.blockQuoteWidth(mBlockWidth.toInt())
                builder.blockQuoteColor(codeBackgroundColor)
                builder.blockMargin(mBlockMargin)
            }


            override fun processMarkdown(markdown: String): String {
                // Markwon runs this hook before parsing, so every rendered string goes through
                // processMarkdown with citations kept, no blocked images and numbering unchanged.
                return AiSearchMarkdownHelper.processMarkdown(markdown, true)
            }
        })

        return builder
    }

    /**
     * 核心方法：预处理 Markdown 文本
     * 1. 处理数学公式
     * 2. 处理特殊格式
     * 3. 删除阻止显示的图片
     */
    fun processMarkdown(
        markdown: String,
        keepReferences: Boolean = true,
        blockedImages: Set<String> = emptySet(),
        replaceOrder: Boolean = false
    ): String {
        // Any Throwable during preprocessing returns the input unchanged, so rendering continues
        // with the raw text.
        return try {
            val tripleDelimiter = "```"


            // 1. 内联处理函数
            fun processInlineContent(content: String): String {
                var processed = content

                // 处理数学公式 (只处理真正的数学公式)
                processed = mRegexDollar.replace(processed, LATEX_REPLACEMENT)
                // The order matters: the single-dollar form is converted first, so its $$ output
                // is not matched again because of that regex's lookarounds. The bracket and
                // parenthesis forms then convert to the same $$ form.
                processed = mRegexBrackets.replace(processed, LATEX_REPLACEMENT)
                processed = mRegexParentheses.replace(processed, LATEX_REPLACEMENT)

                // 处理引用 (不保留引用时删除)
                if (!keepReferences) {
                    processed = mRegexReferences.replace(processed, "")
                }

                // 处理序号格式（仅在非代码块内）
                if (replaceOrder) {
                    // Removes whitespace after a digit and a period; for example, "1. Item"
                    // becomes "1.Item", so the line is no longer read as a Markdown ordered list.
                    processed = processed.replace(Regex("(\\d)\\.\\s+"), "$1.")
                }

                return processed
            }

            // 2. 分割文本
            val parts = markdown.split(tripleDelimiter).toMutableList()
            // Splitting on ``` gives alternating segments, with even indices outside fences and
            // odd indices inside. For example, "a```b```c" gives [a, b, c], and only a and c are
            // rewritten. A fence with no closing ``` leaves the trailing text at an odd index, so
            // it is treated as code.
            for (i in parts.indices) {
                val shouldProcess = when {
                    i == 0 -> true    // 处理第一个部分
                    i % 2 == 0 -> true // 处理偶数部分
                    else -> false       // 跳过奇数部分(代码块)
                }

                if (shouldProcess) {
                    parts[i] = processInlineContent(parts[i])
                }
            }

            // 3. 重新组合文本
            var result = parts.joinToString(tripleDelimiter)

            // 4. 删除阻止显示的图片
            for (blockedImage in blockedImages) {
                // This runs on the rejoined text, so blocked strings are also removed inside code
                // fences. Each one is first removed together with a following newline, so no blank
                // line is left behind, and then any remaining occurrences are removed.
                result = result.replace(blockedImage + "\n", "").replace(blockedImage, "")
            }

            return result

        } catch (e: Throwable) {
            markdown
        }
    }
}
