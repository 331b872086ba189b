/*
 * Gives Markwon a new CodeBlockSpan for each code block it renders, built from the configuration's
 * theme.
 */
package com.hihonor.gamecenter.com_utils.markdown.code

import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory

class CodeBlockSpanFactory : SpanFactory {
    override fun getSpans(configuration: MarkwonConfiguration, props: RenderProps): Any {
        return CodeBlockSpan(configuration.theme())
    }
}
