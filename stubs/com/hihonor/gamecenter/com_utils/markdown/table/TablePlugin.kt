// Stand-in for the markdown module's table plugin, which the sources do not hold: GFM tables are
// parsed with commonmark's tables extension and each row is rendered as one line, its cells
// separated by " | ".
package com.hihonor.gamecenter.com_utils.markdown.table

import android.content.Context
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonVisitor
import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.ext.gfm.tables.TableCell
import org.commonmark.ext.gfm.tables.TableRow
import org.commonmark.ext.gfm.tables.TablesExtension
import org.commonmark.parser.Parser

class TablePlugin private constructor() : AbstractMarkwonPlugin() {

    override fun configureParser(builder: Parser.Builder) {
        builder.extensions(setOf(TablesExtension.create()))
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        builder.on(TableBlock::class.java, MarkwonVisitor.NodeVisitor<TableBlock> { visitor, node ->
            visitor.ensureNewLine()
            visitor.visitChildren(node)
            visitor.forceNewLine()
        })
        builder.on(TableRow::class.java, MarkwonVisitor.NodeVisitor<TableRow> { visitor, node ->
            visitor.visitChildren(node)
            visitor.ensureNewLine()
        })
        builder.on(TableCell::class.java, MarkwonVisitor.NodeVisitor<TableCell> { visitor, node ->
            visitor.visitChildren(node)
            if (node.next != null) visitor.builder().append(" | ")
        })
    }

    companion object {
        @JvmStatic
        fun create(context: Context): TablePlugin = TablePlugin()
    }
}
