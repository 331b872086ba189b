package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter$OnItemClickListener;

public final class ItemClickListenerStub implements BaseQuickAdapter$OnItemClickListener {
}
