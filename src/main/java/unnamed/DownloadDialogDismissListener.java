/*
 * Dialog dismiss listener that forwards the dismissed DialogInterface, together with the stored
 * fragment, to a static handler on GameSpaceFragment or on SearchResultFragment, selected by kind.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseBuDownloadFragment;
import com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment;
import com.hihonor.gamecenter.bu_search.fragment.SearchResultFragment;

public final class DownloadDialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseBuDownloadFragment fragment;
    /**
     * 0 requires the fragment to be a GameSpaceFragment, and any other value requires a
     * SearchResultFragment. The field is declared as BaseBuDownloadFragment, so a wrong pairing
     * compiles and only fails with ClassCastException when the dialog is dismissed.
     */
    public final int kind;

    public DownloadDialogDismissListener(BaseBuDownloadFragment baseBuDownloadFragment, int kind) {
        this.kind = kind;
        this.fragment = baseBuDownloadFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                GameSpaceFragment.C((GameSpaceFragment) this.fragment, dialogInterface);
                return;
            default:
                SearchResultFragment.A((SearchResultFragment) this.fragment, dialogInterface);
                return;
        }
    }
}
