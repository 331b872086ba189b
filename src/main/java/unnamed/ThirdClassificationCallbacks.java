package unnamed;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hihonor.gamecenter.bu_classification.china.ThirdClassificationFragment;
import com.hihonor.uikit.hnblurbasepattern.widget.HnContainerMeasuredCallBack;

/**
 * One object serves two callbacks of the same fragment: the container measure pass and load-more
 * paging. Register it on both the blur container and the adapter.
 */
public final class ThirdClassificationCallbacks implements HnContainerMeasuredCallBack, OnLoadMoreListener {
    public final ThirdClassificationFragment fragment;

    public ThirdClassificationCallbacks(ThirdClassificationFragment thirdClassificationFragment) {
        this.fragment = thirdClassificationFragment;
    }

    @Override // com.hihonor.uikit.hnblurbasepattern.widget.HnContainerMeasuredCallBack
    public final void onFinishMeasure() {
        ThirdClassificationFragment.onContainerMeasured(this.fragment);
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        ThirdClassificationFragment.onLoadMoreRequested(this.fragment);
    }
}
