/*
 * Backs four Kotlin Function1 callbacks of a MyWishListActivity with one class: invoke casts the
 * incoming value to the response, app info, error or base response type the chosen handler takes,
 * then returns that handler's result. Which cast and which handler apply depends only on kind.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo;
import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.WishListResp;
import com.hihonor.gamecenter.bu_mine.wishlist.MyWishListActivity;

import kotlin.jvm.functions.Function1;

public final class MyWishListFunction implements Function1 {
    public final int kind;
    public final MyWishListActivity activity;

    public MyWishListFunction(MyWishListActivity myWishListActivity, int kind) {
        this.kind = kind;
        this.activity = myWishListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MyWishListActivity.onWishListResp(this.activity, (WishListResp) obj);
            case 1:
                return MyWishListActivity.onAppInfoChanged(this.activity, (AppInfoBean) obj);
            // Kind 2 takes the RequestErrorException itself as the value, not a response that
            // wraps it.
            case 2:
                return MyWishListActivity.onWishListError(this.activity, (RequestErrorException) obj);
            // Any kind other than 0 to 2 falls here and must receive a BaseResponseInfo.
            default:
                return MyWishListActivity.onBaseResponse(this.activity, (BaseResponseInfo) obj);
        }
    }
}
