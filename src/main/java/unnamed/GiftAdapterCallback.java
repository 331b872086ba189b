/*
 * Binds a gift item and its view holder into a Kotlin Function1 that receives an Integer result
 * for that gift. Each invoke unboxes the integer and passes it, with the adapter, gift and holder
 * captured at construction, to one of four adapter handlers chosen by actionId. The handler's
 * return value becomes the function's result.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.base_net.data.GiftInfoBean;
import com.hihonor.gamecenter.bu_welfare.receive.MyReceiveGiftAdapter;

import kotlin.jvm.functions.Function1;

public final class GiftAdapterCallback implements Function1 {
    public final int actionId;
    public final MyReceiveGiftAdapter adapter;
    public final GiftInfoBean gift;
    public final BaseViewHolder holder;

    public GiftAdapterCallback(MyReceiveGiftAdapter adapter, GiftInfoBean gift, BaseViewHolder holder, int actionId) {
        this.actionId = actionId;
        this.adapter = adapter;
        this.gift = gift;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        BaseViewHolder baseViewHolder = this.holder;
        GiftInfoBean giftInfoBean = this.gift;
        MyReceiveGiftAdapter myReceiveGiftAdapter = this.adapter;
        // Unboxing before the switch means a null argument throws NullPointerException and no
        // handler runs.
        int intValue = ((Integer) obj).intValue();
        // Ids 0, 1 and 2 choose the receive, state and code handlers. Any other id, such as 3 or
        // 9, chooses the action handler.
        switch (i) {
            case 0:
                return MyReceiveGiftAdapter.onGiftReceiveResult(myReceiveGiftAdapter, giftInfoBean, baseViewHolder, intValue);
            case 1:
                return MyReceiveGiftAdapter.onGiftStateResult(myReceiveGiftAdapter, giftInfoBean, baseViewHolder, intValue);
            case 2:
                return MyReceiveGiftAdapter.onGiftCodeResult(myReceiveGiftAdapter, giftInfoBean, baseViewHolder, intValue);
            default:
                return MyReceiveGiftAdapter.onGiftActionResult(myReceiveGiftAdapter, giftInfoBean, baseViewHolder, intValue);
        }
    }
}
