/*
 * Picks the list item span from the render props. Bullet items get a bullet span driven by their
 * level. Other items get an ordered span labelled with the item number, a dot and a no-break
 * space.
 */
package com.hihonor.gamecenter.com_utils.markdown.listitem

import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import io.noties.markwon.core.CoreProps

/**
 * Creates [BulletListItemSpan] for bullet list items and [MyOrderedListItemSpan]
 * for ordered list items.
 *
 * @see CoreProps.ListItemType
 * @see BulletListItemSpan
 * @see MyOrderedListItemSpan
 */
class ListItemSpanFactory : SpanFactory {
    override fun getSpans(
        configuration: MarkwonConfiguration,
        props: RenderProps,
    ): Any =
        if (CoreProps.ListItemType.BULLET == CoreProps.LIST_ITEM_TYPE.require(props)) {
            BulletListItemSpan(
                configuration.theme(),
                (CoreProps.BULLET_LIST_ITEM_LEVEL.require(props) as Number).toInt(),
            )
        } else {
            val order = CoreProps.ORDERED_LIST_ITEM_NUMBER.require(props)

            // For example, 3 becomes "3." followed by a no-break space, so the number cannot wrap
            // apart from its text.
            val number = "${order}.\u00A0"
            MyOrderedListItemSpan(configuration.theme(), number)
        }
}
