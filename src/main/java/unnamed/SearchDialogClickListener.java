/*
 * Handles a button click in a custom dialog on the search result screen. It passes the stored
 * assembly info, the result fragment and the dialog to one of two static handlers. The id chosen
 * at construction decides which button this instance stands for.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean;
import com.hihonor.gamecenter.bu_search.fragment.SearchResultFragment;

public final class SearchDialogClickListener implements DialogBtnClick {
    public final int id;
    public final SearchAssemblyInfoBean assemblyInfo;
    public final SearchResultFragment fragment;

    public SearchDialogClickListener(SearchAssemblyInfoBean searchAssemblyInfoBean, SearchResultFragment searchResultFragment, int id) {
        this.id = id;
        this.assemblyInfo = searchAssemblyInfoBean;
        this.fragment = searchResultFragment;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        int id = this.id;
        SearchResultFragment searchResultFragment = this.fragment;
        SearchAssemblyInfoBean searchAssemblyInfoBean = this.assemblyInfo;
        // Only id 0 reaches onDialogConfirmClick. Every other id, not just 1, runs
        // onDialogCancelClick.
        switch (id) {
            case 0:
                SearchResultFragment.onDialogConfirmClick(searchAssemblyInfoBean, searchResultFragment, dialogCustomFragment);
                return;
            default:
                SearchResultFragment.onDialogCancelClick(searchAssemblyInfoBean, searchResultFragment, dialogCustomFragment);
                return;
        }
    }
}
