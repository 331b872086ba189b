/*
 * Makes Markwon use the weight-600 strong emphasis span, creating a new instance on each call.
 */
package com.hihonor.gamecenter.com_utils.markdown.strongemphasis

import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory

/**
 * Use custom [StrongEmphasisSpan]
 */
class StrongEmphasisSpanFactory : SpanFactory {
    override fun getSpans(
        configuration: MarkwonConfiguration,
        props: RenderProps,
    ): Any? = StrongEmphasisSpan()
}
