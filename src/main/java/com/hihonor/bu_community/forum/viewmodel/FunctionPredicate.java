/*
 * Adapts an ErrorHandlerFunction to java.util.function.Predicate; each test passes the element and
 * the wrapped function to a static helper that returns the boolean.
 */
package com.hihonor.bu_community.forum.viewmodel;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    public FunctionPredicate(ErrorHandlerFunction errorHandlerFunction) {
        this.function = errorHandlerFunction;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return SearchDataViewModel$searchForumPost$2.testFilter(obj, this.function);
    }
}
