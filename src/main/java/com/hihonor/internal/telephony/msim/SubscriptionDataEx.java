/*
 * Empty class with an implicit default constructor, so it can be instantiated and holds nothing.
 */
package com.hihonor.internal.telephony.msim;

public class SubscriptionDataEx {

}
