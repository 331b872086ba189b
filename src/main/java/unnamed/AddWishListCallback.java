/*
 * Routes one callback value to one of four static handlers on AddMyWishListActivity, chosen by the
 * kind fixed at construction, so a single Function1 class can serve as the image-upload, add-wish,
 * error and image-failure callbacks.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo;
import com.hihonor.gamecenter.base_net.data.UploadImageBean;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_mine.wishlist.AddMyWishListActivity;

import kotlin.jvm.functions.Function1;

public final class AddWishListCallback implements Function1 {

    // selects which activity handler receives the value
    public final int kind;
    public final AddMyWishListActivity activity;

    public AddWishListCallback(AddMyWishListActivity addMyWishListActivity, int kind) {
        this.kind = kind;
        this.activity = addMyWishListActivity;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        AddMyWishListActivity addMyWishListActivity = this.activity;
        // Kind 0 expects an UploadImageBean, 1 a BaseResponseInfo and 2 a RequestErrorException.
        // Any other kind, including negative ones, falls to the default and casts the value to
        // String, so a value of the wrong type throws ClassCastException before any handler runs.
        switch (kind) {
            case 0:
                return AddMyWishListActivity.handleUploadImageResult(addMyWishListActivity, (UploadImageBean) value);
            case 1:
                return AddMyWishListActivity.handleAddWishResult(addMyWishListActivity, (BaseResponseInfo) value);
            case 2:
                return AddMyWishListActivity.handleAddWishError(addMyWishListActivity, (RequestErrorException) value);
            default:
                return AddMyWishListActivity.handleImageFailMessage(addMyWishListActivity, (String) value);
        }
    }
}
