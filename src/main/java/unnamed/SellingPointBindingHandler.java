/*
 * Acts as a Boolean-taking Kotlin callback that toggles visibility inside a
 * SellingPointNewTypeLayout for one of three item providers. Each call passes the same captured
 * view holder and layout, plus the unboxed flag, to the chosen provider's static method and
 * returns its result.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewGameZoneHChildItemProvider;
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.child.XImgVideoHScrollChildItemProvider;
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;
import com.hihonor.gamecenter.bu_search.provider.child.SearchVerticalRecommendChildProvider;

import kotlin.jvm.functions.Function1;

public final class SellingPointBindingHandler implements Function1 {
    /**
     * 0 targets the new-game-zone provider, 1 the image-video horizontal scroll provider, and 2 or
     * any other value the search vertical recommend provider.
     */
    public final int selector;
    public final BaseViewHolder holder;
    public final SellingPointNewTypeLayout layout;

    public SellingPointBindingHandler(BaseViewHolder baseViewHolder, SellingPointNewTypeLayout sellingPointNewTypeLayout, int selector) {
        this.selector = selector;
        this.holder = baseViewHolder;
        this.layout = sellingPointNewTypeLayout;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int selector = this.selector;
        SellingPointNewTypeLayout sellingPointNewTypeLayout = this.layout;
        BaseViewHolder baseViewHolder = this.holder;
        // Unboxing happens before the switch, so in every branch a null value throws
        // NullPointerException and a non-Boolean value throws ClassCastException.
        boolean booleanValue = ((Boolean) value).booleanValue();
        switch (selector) {
            case 0:
                // All three providers share the same holder, layout and flag signature, which lets
                // one class serve them.
                return NewGameZoneHChildItemProvider.toggleVideoAppTypeVisibility(baseViewHolder, sellingPointNewTypeLayout, booleanValue);
            case 1:
                return XImgVideoHScrollChildItemProvider.setSellingPointVisibility(baseViewHolder, sellingPointNewTypeLayout, booleanValue);
            default:
                return SearchVerticalRecommendChildProvider.applyScoreVisibility(baseViewHolder, sellingPointNewTypeLayout, booleanValue);
        }
    }
}
