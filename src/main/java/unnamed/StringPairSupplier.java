/*
 * An analytics Function1 that builds a name from two strings when applied. Value 0 calls
 * buildPrefixedName and any other value calls buildSuffixedName, both with the stored
 * HnhaNameUtils and the strings in first, second order.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.HnhaNameUtils;
import com.hihonor.hianalytics.threads.Function1;

public final class StringPairSupplier implements Function1 {
    public final HnhaNameUtils descriptor;
    public final String kind;
    public final int value;
    public final String extra;

    /**
     * first is stored in kind and second in extra, and apply() passes them back in that order.
     */
    public StringPairSupplier(HnhaNameUtils hnhaNameUtils, String first, String second, int value) {
        this.value = value;
        this.descriptor = hnhaNameUtils;
        this.kind = first;
        this.extra = second;
    }

    @Override
    public final Object apply() {
        int value = this.value;
        HnhaNameUtils hnhaNameUtils = this.descriptor;
        String second = this.extra;
        String first = this.kind;
        switch (value) {
            case 0:
                return HnhaNameUtils.buildPrefixedName(hnhaNameUtils, first, second);
            default:
                return HnhaNameUtils.buildSuffixedName(hnhaNameUtils, first, second);
        }
    }
}
