/*
 * Base light object whose final equals accepts only the same instance. Its hashCode is always
 * zero.
 */
package com.dorbebex.vieweffect.hnlighteffect.framework;

abstract class HnAbsLightObject implements HnLightObject{
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof HnLightObject)) {
            return false;
        }

        ((HnLightObject) o).getView();

        // Any other light object is unequal, even after its getView has been called.
        return false;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final void getView() {
        // empty.
    }
}
