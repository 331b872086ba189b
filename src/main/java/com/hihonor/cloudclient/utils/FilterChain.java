/*
 * Declares the generic FilterChain and its nested IFilter, both parameterized by IN and OUT.
 */
package com.hihonor.cloudclient.utils;

public class FilterChain<IN, OUT> {

    public interface IFilter<IN, OUT> {

    }

}
