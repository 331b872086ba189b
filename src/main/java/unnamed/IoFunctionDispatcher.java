/*
 * IOFunction that joins two captured IOFunctions through one of two static IOFunction helpers,
 * chosen by kind, and returns that helper's result for each input.
 */
package unnamed;

import org.apache.commons.io.function.IOFunction;

public final class IoFunctionDispatcher implements IOFunction {
    public final int kind;
    public final IOFunction first;
    public final IOFunction second;

    public IoFunctionDispatcher(IOFunction first, IOFunction second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object value) {
        // Only kind 0 uses c; all other values use b.
        switch (kind) {
            case 0:
                return IOFunction.c(first, second, value);
            default:
                return IOFunction.b(first, second, value);
        }
    }
}
