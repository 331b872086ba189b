/*
 * An ordered list span that also exposes its label text as a public property.
 */
package com.hihonor.gamecenter.com_utils.markdown.listitem

import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.OrderedListItemSpan

class MyOrderedListItemSpan(theme: MarkwonTheme, val number: String): OrderedListItemSpan(theme, number)
