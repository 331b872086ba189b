/*
 * A Kotlin Function1 that forwards a request outcome to one of five static MyWishListViewModel
 * handlers, chosen by the index given at construction, and returns that handler's result.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.UploadImageBean;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_mine.wishlist.MyWishListViewModel;

import kotlin.jvm.functions.Function1;

public final class WishListErrorMapper implements Function1 {
    public final MyWishListViewModel descriptor;
    public final int value;

    public WishListErrorMapper(MyWishListViewModel myWishListViewModel, int i) {
        this.value = i;
        this.descriptor = myWishListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.value;
        MyWishListViewModel myWishListViewModel = this.descriptor;
        // Indexes 0 to 2 expect a RequestErrorException for the list, delete and add errors, and 3
        // takes any Throwable for image uploads. Every other index treats the value as an
        // UploadImageBean and calls the success handler.
        switch (i) {
            case 0:
                return MyWishListViewModel.onWishListError(myWishListViewModel, (RequestErrorException) obj);
            case 1:
                return MyWishListViewModel.onDeleteWishListError(myWishListViewModel, (RequestErrorException) obj);
            case 2:
                return MyWishListViewModel.onAddWishListError(myWishListViewModel, (RequestErrorException) obj);
            case 3:
                return MyWishListViewModel.onUploadImageError(myWishListViewModel, (Throwable) obj);
            default:
                return MyWishListViewModel.onUploadImageSuccess(myWishListViewModel, (UploadImageBean) obj);
        }
    }
}
