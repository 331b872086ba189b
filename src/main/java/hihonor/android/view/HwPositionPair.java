/*
 * Extends android.util.Pair of two Integers and implements raw Comparable, ordering by a position
 * value from getPosition, which throws.
 */
package hihonor.android.view;

import android.util.Pair;

public class HwPositionPair extends Pair<Integer, Integer> implements Comparable {
    protected HwPositionPair() {
        // Both pair elements start as null.
        super(null, null);
    }

    @Override
    public int compareTo(Object arg) {
        // The cast throws ClassCastException for a non-HwPositionPair argument; a null argument
        // passes the cast and then reaches getPosition.
        HwPositionPair another = (HwPositionPair) arg;
        return getPosition();
    }

    public int getPosition() {
        throw new RuntimeException("Stub!");
    }
}
