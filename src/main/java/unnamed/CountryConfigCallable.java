/*
 * Callable that defers a call to one of two GRSCountryConfig static format methods, each given the
 * same two strings. Kind chooses between the plain variant and the timeout variant.
 */
package unnamed;

import com.hihonor.appmarket.utils.GRSCountryConfig;

import java.util.concurrent.Callable;

public final class CountryConfigCallable implements Callable {
    public final String first;
    public final int kind;
    public final String second;

    public CountryConfigCallable(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        // The result is whatever the chosen method returns. Kind 0 picks the plain form and every
        // other value picks the timeout form.
        switch (this.kind) {
            case 0:
                return GRSCountryConfig.formatCountryCnUserMessage(this.first, this.second);
            default:
                return GRSCountryConfig.formatCountryCnUserWithTimeoutMessage(this.first, this.second);
        }
    }
}
