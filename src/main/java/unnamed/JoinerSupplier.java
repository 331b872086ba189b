package unnamed;

import java.util.function.Supplier;

import org.jsoup.internal.StringUtil;

/**
 * Hands out a new joiner on every get(), so callers never share accumulated text.
 */
public final class JoinerSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        // value is unused; only the read of StringUtil's static field happens here
        int staticValue = StringUtil.f;
        return new StringUtil.StringJoiner(this.separator);
    }

    public JoinerSupplier(String separator) {
        this.separator = separator;
    }

    public final String separator;
}
