/*
 * Declares a class whose public constructor always throws RuntimeException, so no instance can be
 * made.
 */
package com.hihonor.indexsearch;

public class IndexSearchParserEx {
    public IndexSearchParserEx() {
        throw new RuntimeException("Stub!");
    }
}
