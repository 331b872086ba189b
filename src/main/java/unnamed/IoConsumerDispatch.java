/*
 * Adapts two stored objects into an Apache Commons IO IOConsumer, passing each accepted value to
 * one of three static composition helpers on IOConsumer or IOFunction. The two-argument
 * constructor fixes kind 2 and stores the function under third and the consumer under second,
 * which matches the casts in the default branch.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;

public final class IoConsumerDispatch implements IOConsumer {
    public final int kind;
    public final Object second;
    public final Object third;

    public IoConsumerDispatch(int kind, Object first, Object other) {
        this.kind = kind;
        this.second = first;
        this.third = other;
    }

    public IoConsumerDispatch(IOFunction function, IOConsumer consumer) {
        this.kind = 2;
        this.third = function;
        this.second = consumer;
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public final void accept(Object obj) {
        int kind = this.kind;
        Object first = this.second;
        Object other = this.third;
        // The casts depend on the kind: 0 needs two IOConsumers, 1 needs an IOFunction and then a
        // java.util.function.Consumer, and the default needs an IOFunction in third with an
        // IOConsumer in second.
        switch (kind) {
            case 0:
                IOConsumer.b((IOConsumer) first, (IOConsumer) other, obj);
                return;
            case 1:
                IOFunction.k((IOFunction) first, (Consumer) other, obj);
                return;
            default:
                IOFunction.e((IOFunction) other, (IOConsumer) first, obj);
                return;
        }
    }
}
