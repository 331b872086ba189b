/*
 * Function0 that returns what WidgetSafeInsetsLayout.createSafeInsets produces for the captured
 * layout. Each invocation calls createSafeInsets again, and no result is cached here.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.widget.WidgetSafeInsetsLayout;

import kotlin.jvm.functions.Function0;

public final class WidgetSafeInsetsLayoutSupplier implements Function0 {
    public final int kind;
    public final WidgetSafeInsetsLayout layout;

    public WidgetSafeInsetsLayoutSupplier(WidgetSafeInsetsLayout widgetSafeInsetsLayout, int kind) {
        this.kind = kind;
        this.layout = widgetSafeInsetsLayout;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        return WidgetSafeInsetsLayout.createSafeInsets(this.layout);
    }
}
