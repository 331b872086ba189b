package unnamed;

import android.net.NetworkCapabilities;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper;
import com.hihonor.gamecenter.bu_welfare.util.WelfareHelper;
import com.hihonor.intelligent.voicesdk.adapter.PluginUtils;
import com.hihonor.uikit.hwresources.utils.HwWidgetCompat;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import okhttp3.Response;

import org.apache.commons.io.filefilter.RegexFileFilter;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public final class DispatchFunction implements Function {
    public final int selector;

    public DispatchFunction(int selector) {
        this.selector = selector;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        switch (this.selector) {
            case 0:
                return MaterialDynamicColors.O((DynamicScheme) input);
            case 1:
                return MaterialDynamicColors.F1((DynamicScheme) input);
            case 2:
                return MainAssReportHelper.toAssemblyInfoBean(input);
            case 3:
                return XMainAssReportHelper.castToAssemblyInfo(input);
            case 4:
                return WelfareHelper.castNewVipAssemblyInfo(input);
            case 5:
                return WelfareHelper.castSingleAssemblyInfo(input);
            case 6:
                // Yields the HTTP status code of the response, boxed to Integer because apply
                // returns Object.
                return ((Response) input).code();
            case 7:
                return PluginUtils.fromNetworkCapabilities((NetworkCapabilities) input);
            case 8:
                return HwWidgetCompat.fromInteger((Integer) input);
            case 9:
                // Cases 9, 10 and 11 each turn the Path into a java.io.File.
                return ((Path) input).toFile();
            case 10:
                return ((Path) input).toFile();
            case 11:
                return ((Path) input).toFile();
            case 12:
                return RegexFileFilter.a((Path) input);
            case 13:
                return Element.S((Node) input);
            default:
                // Every selector above 13, or below 0, wraps the list in a read-only view; writes
                // through the view throw UnsupportedOperationException while changes to the
                // backing list still show through.
                return Collections.unmodifiableList((List) input);
        }
    }
}
