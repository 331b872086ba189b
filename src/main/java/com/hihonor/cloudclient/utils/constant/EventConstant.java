/*
 * Declares a constants class whose private constructor stops other classes from creating
 * instances.
 */
package com.hihonor.cloudclient.utils.constant;

public class EventConstant {

    private EventConstant() {
    }
}
