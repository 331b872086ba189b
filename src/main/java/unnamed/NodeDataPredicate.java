package unnamed;

import com.hihonor.gamecenter.bu_base.uitls.NodeDataHelper;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class NodeDataPredicate implements Predicate {
    public final int selector;
    public final Function1 filter;

    public NodeDataPredicate(int selector, Function1 filter) {
        this.selector = selector;
        this.filter = filter;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int selector = this.selector;
        Function1 function1 = this.filter;
        switch (selector) {
            case 0:
                // Selector 0 uses the reversed helper; every other value uses the plain one.
                return NodeDataHelper.invokePredicateReversed(obj, function1);
            default:
                return NodeDataHelper.invokePredicate(obj, function1);
        }
    }
}
