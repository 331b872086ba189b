/*
 * An empty interface: implementing it adds no methods, and it cannot be the target of a lambda.
 */
package hihonor.android.widget;

public interface SwipeItemMangerInterface
{}
