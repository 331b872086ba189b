/* Stand-in for the account SDK's LiteLogInterceptor: the type of the log hook handed to the lite
 * sign-in parameters; the app calls no member of it. */
package com.hihonor.honorid;

public interface LiteLogInterceptor {
}
