/*
 * A BaseQuickAdapter click listener that stores a BaseViewHolder and a kind. Child clicks are
 * routed by kind to one of six static handlers, each given the holder, adapter, clicked view and
 * position. Whole-item clicks always go to OverseaThirdClassificationAdapter.onPointItemClick,
 * which receives kind itself as an argument instead of being switched on here.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityCatalogueScrollItemProvider;
import com.hihonor.gamecenter.bu_classification.china.adapter.ThirdClassificationExpandAdapter;
import com.hihonor.gamecenter.bu_classification.oversea.adapter.OverseaThirdClassificationAdapter;
import com.hihonor.gamecenter.bu_mine.voucher.provider.VoucherDetailListMineProvider;
import com.hihonor.gamecenter.bu_mine.voucher.provider.VoucherDetailListProvider;
import com.hihonor.gamecenter.bu_search.provider.SearchFocusGalleryItemProvider;
import com.hihonor.gamecenter.bu_search.provider.SearchWelfareShowItemProvider;

public final class ItemClickRouter implements OnItemChildClickListener, OnItemClickListener {
    public final int kind;
    /**
     * This is the holder passed in at construction, not one taken from the adapter that fires the
     * click; handlers receive it alongside that adapter and the position.
     */
    public final BaseViewHolder value;

    public ItemClickRouter(BaseViewHolder baseViewHolder, int i) {
        this.kind = i;
        this.value = baseViewHolder;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int kind = this.kind;
        BaseViewHolder baseViewHolder = this.value;
        // Kind 0 goes to the community catalogue handler, 1 to the classification download
        // handler, 2 and 3 to the two voucher providers, and 4 to the search gallery. Any other
        // kind, including values above 5, goes to the welfare banner handler.
        switch (kind) {
            case 0:
                CommunityCatalogueScrollItemProvider.dispatchCatalogueClick(baseViewHolder, baseQuickAdapter, view, i);
                return;
            case 1:
                ThirdClassificationExpandAdapter.handleDownloadClick(baseViewHolder, baseQuickAdapter, view, i);
                return;
            case 2:
                VoucherDetailListMineProvider.handleChildClick(baseViewHolder, baseQuickAdapter, view, i);
                return;
            case 3:
                VoucherDetailListProvider.handleChildClick(baseViewHolder, baseQuickAdapter, view, i);
                return;
            case 4:
                SearchFocusGalleryItemProvider.performItemViewClick(baseViewHolder, baseQuickAdapter, view, i);
                return;
            default:
                SearchWelfareShowItemProvider.onVerticalBannerItemClick(baseViewHolder, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // There is no switch here: kind is forwarded as given, so an instance built for child
        // clicks still reaches onPointItemClick if it is registered as an item listener.
        OverseaThirdClassificationAdapter.onPointItemClick(this.value, this.kind, baseQuickAdapter, view, i);
    }
}
