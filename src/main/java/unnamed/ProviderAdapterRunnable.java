/*
 * Runnable that carries an adapter and an item position and, when run, hands both unchanged to one
 * of nine static item-provider methods picked by the kind. Kinds 0 and 1 target
 * NewGameZoneHChildItemProvider, 2 to 4 target VideoHScrollChildItemProvider, and 5 onward target
 * XImgVideoHScrollChildItemProvider. The position is a final int captured at construction, so
 * later list changes do not update it.
 */
package unnamed;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewGameZoneHChildItemProvider;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.VideoHScrollChildItemProvider;
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.child.XImgVideoHScrollChildItemProvider;

public final class ProviderAdapterRunnable implements Runnable {
    public final int kind;
    public final BaseProviderMultiAdapter second;
    public final int third;

    public ProviderAdapterRunnable(BaseProviderMultiAdapter baseProviderMultiAdapter, int position, int kind) {
        this.kind = kind;
        this.second = baseProviderMultiAdapter;
        this.third = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        int position = this.third;
        BaseProviderMultiAdapter baseProviderMultiAdapter = this.second;
        // The three providers repeat similar operations under different kind numbers. For example,
        // refreshItemAt is kind 0, 2 or 5 depending on the provider, so the kind must be chosen
        // for the provider that owns the item.
        switch (i) {
            case 0:
                NewGameZoneHChildItemProvider.refreshItemAt(baseProviderMultiAdapter, position);
                return;
            case 1:
                NewGameZoneHChildItemProvider.refreshPlayState(baseProviderMultiAdapter, position);
                return;
            case 2:
                VideoHScrollChildItemProvider.refreshItemAt(baseProviderMultiAdapter, position);
                return;
            case 3:
                VideoHScrollChildItemProvider.playItemAt(baseProviderMultiAdapter, position);
                return;
            case 4:
                VideoHScrollChildItemProvider.stopItemAt(baseProviderMultiAdapter, position);
                return;
            case 5:
                XImgVideoHScrollChildItemProvider.refreshItemAt(baseProviderMultiAdapter, position);
                return;
            case 6:
                XImgVideoHScrollChildItemProvider.playItemAt(baseProviderMultiAdapter, position);
                return;
            case 7:
                XImgVideoHScrollChildItemProvider.stopItemAt(baseProviderMultiAdapter, position);
                return;
            // Kind 8 and every other unlisted value, including negative ones, end here.
            default:
                XImgVideoHScrollChildItemProvider.updateItemAt(baseProviderMultiAdapter, position);
                return;
        }
    }
}
