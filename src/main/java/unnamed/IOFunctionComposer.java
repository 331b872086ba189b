/*
 * Combines an IOFunction with a java.util.function.Function. apply passes both, together with the
 * input, to one of two IOFunction static helpers chosen by selector.
 */
package unnamed;

import java.util.function.Function;

import org.apache.commons.io.function.IOFunction;

public final class IOFunctionComposer implements IOFunction {
    public final IOFunction ioFunction;
    public final Function mapper;
    /**
     * 0 routes to IOFunction.g. Any other value routes to IOFunction.l.
     */
    public final int selector;

    public IOFunctionComposer(IOFunction ioFunction, Function mapper, int selector) {
        this.selector = selector;
        this.ioFunction = ioFunction;
        this.mapper = mapper;
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final Object apply(Object input) {
        int selector = this.selector;
        Function mapper = this.mapper;
        IOFunction ioFunction = this.ioFunction;
        switch (selector) {
            case 0:
                // The input is passed through without a cast, so its type is checked only inside
                // the chosen helper.
                return IOFunction.g(ioFunction, mapper, input);
            default:
                return IOFunction.l(ioFunction, mapper, input);
        }
    }
}
