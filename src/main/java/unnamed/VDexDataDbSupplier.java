/*
 * Defers one VDexFileDataDBManager call on a stored name and int until invoke runs, then returns
 * its result. Kind 0 chooses queryFileData and any other kind updateFileData.
 */
package unnamed;

import com.hihonor.marketcore.vdex.db.VDexFileDataDBManager;

import kotlin.jvm.functions.Function0;

public final class VDexDataDbSupplier implements Function0 {
    public final int kind;
    public final VDexFileDataDBManager manager;
    public final String name;
    /**
     * Both calls take manager, name and this value in that order.
     */
    public final int value;

    public VDexDataDbSupplier(VDexFileDataDBManager manager, String name, int value, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.name = name;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        String name = this.name;
        int value = this.value;
        VDexFileDataDBManager manager = this.manager;
        switch (kind) {
            case 0:
                return VDexFileDataDBManager.queryFileData(manager, name, value);
            default:
                return VDexFileDataDBManager.updateFileData(manager, name, value);
        }
    }
}
