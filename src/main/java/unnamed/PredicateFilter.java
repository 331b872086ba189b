/*
 * Adapts a Kotlin Function1 to a java.util.function.Predicate, so test(obj) delegates to
 * AssemblyLabelViewModel.testHomePredicate with the object and the stored function.
 */
package unnamed;

import com.hihonor.gamecenter.module.newmain.AssemblyLabelViewModel;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateFilter implements Predicate {
    public final Function1 filter;

    /**
     * The ResultFunction argument is kept as a Function1.
     */
    public PredicateFilter(ResultFunction resultFunction) {
        this.filter = resultFunction;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return AssemblyLabelViewModel.testHomePredicate(obj, this.filter);
    }
}
