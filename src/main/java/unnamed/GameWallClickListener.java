/*
 * Click listener that captures a GameWallView together with the image bean, assembly bean, item
 * list, selected-item list and report parameters available when it is built. On a click it passes
 * all of them, plus the clicked view, to GameWallView.handleAssemblyClick.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean;
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean;
import com.hihonor.gamecenter.bu_base.view.GameWallView;

import java.util.ArrayList;
import java.util.List;

public final class GameWallClickListener implements View.OnClickListener {
    public final AssemblyInfoBean assemblyBean;
    /**
     * Both lists are stored as references, not copied, so any later changes other code makes to
     * them are seen at click time.
     */
    public final List items;
    public final ImageAssInfoBean imageBean;
    public final ReportPageParamBean reportParams;
    public final ArrayList selectedItems;
    public final GameWallView view;

    public GameWallClickListener(GameWallView gameWallView, ImageAssInfoBean imageAssInfoBean, AssemblyInfoBean assemblyInfoBean, List list, ArrayList arrayList, ReportPageParamBean reportPageParamBean) {
        this.view = gameWallView;
        this.imageBean = imageAssInfoBean;
        this.assemblyBean = assemblyInfoBean;
        this.items = list;
        this.selectedItems = arrayList;
        this.reportParams = reportPageParamBean;
    }

    @Override
    public final void onClick(View view) {
        // this.view is the wall captured at construction, while the view argument is the widget
        // that was clicked. Both are passed, wall first and clicked view last.
        GameWallView.handleAssemblyClick(this.view, this.imageBean, this.assemblyBean, this.items, this.selectedItems, this.reportParams, view);
    }
}
