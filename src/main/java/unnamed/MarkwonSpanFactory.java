/*
 * Plugs a code span into Markwon rendering as a SpanFactory: getSpans passes the configuration and
 * render properties straight to createCodeSpan, and the class holds no fields, so instances are
 * interchangeable.
 */
package unnamed;

import com.hihonor.gamecenter.bu_ai.utils.AiSearchMarkdownHelper$markwonBuilder$3;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public final class MarkwonSpanFactory implements SpanFactory {
    @Override // io.noties.markwon.SpanFactory
    public final Object getSpans(MarkwonConfiguration markwonConfiguration, RenderProps renderProps) {
        return AiSearchMarkdownHelper$markwonBuilder$3.createCodeSpan(markwonConfiguration, renderProps);
    }
}
