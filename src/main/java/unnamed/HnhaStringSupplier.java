/*
 * Holds two strings for a later call on w2 made through apply(). Kind 0 calls w, kind 1 calls C,
 * and every other kind calls i; each call passes first before second.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class HnhaStringSupplier implements Function1 {
    public final int kind;
    public final String first;
    public final String second;

    public HnhaStringSupplier(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply() {
        switch (this.kind) {
            case 0:
                return com.hihonor.hianalytics.hnha.w2.w(this.first, this.second);
            case 1:
                return com.hihonor.hianalytics.hnha.w2.C(this.first, this.second);
            default:
                return com.hihonor.hianalytics.hnha.w2.i(this.first, this.second);
        }
    }
}
