/*
 * Dialog button handler that, on click, hands a stored Function0, a tag string and the clicked
 * DialogCustomFragment to MallAssemblyHelper.a; it has no kind switch.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_base.assembly.MallAssemblyHelper;

import kotlin.jvm.functions.Function0;

public final class MallDialogClickListener implements DialogBtnClick {
    public final String tag;
    public final Function0 callback;

    public MallDialogClickListener(String tag, Function0 function0) {
        this.callback = function0;
        this.tag = tag;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        // Argument order differs from the constructor: callback first, then tag, then the dialog.
        MallAssemblyHelper.a(this.callback, this.tag, dialogCustomFragment);
    }
}
