/*
 * A Commons IO IOConsumer whose kind picks the call made on each accepted object. Kind 0 casts the
 * object to ThresholdingOutputStream for IOUtils.a, and any other kind passes it unchanged to
 * IOConsumer.a.
 */
package unnamed;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.ThresholdingOutputStream;

public final class IoCloseConsumer implements IOConsumer {
    public final int kind;

    public IoCloseConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                IOUtils.a((ThresholdingOutputStream) obj);
                return;
            default:
                IOConsumer.a(obj);
                return;
        }
    }
}
