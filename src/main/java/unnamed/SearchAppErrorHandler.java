package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_search.SearchAppViewModel;

import kotlin.jvm.functions.Function1;

public final class SearchAppErrorHandler implements Function1 {
    /**
     * 0 is the static search, 1 associative words, 2 the search key list; 3 and any other value go
     * to the download-recommend handler.
     */
    public final int selector;
    public final SearchAppViewModel viewModel;

    public SearchAppErrorHandler(SearchAppViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object e) {
        int selector = this.selector;
        SearchAppViewModel searchAppViewModel = this.viewModel;
        // An argument of another type throws here, before any handler runs.
        RequestErrorException requestErrorException = (RequestErrorException) e;
        switch (selector) {
            case 0:
                return SearchAppViewModel.handleStaticSearchAppError(searchAppViewModel, requestErrorException);
            case 1:
                return SearchAppViewModel.handleAssociativeWordError(searchAppViewModel, requestErrorException);
            case 2:
                return SearchAppViewModel.onSearchKeyListError(searchAppViewModel, requestErrorException);
            default:
                return SearchAppViewModel.handleSearchDownloadRecommendError(searchAppViewModel, requestErrorException);
        }
    }
}
