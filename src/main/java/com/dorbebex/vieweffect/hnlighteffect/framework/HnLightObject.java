/*
 * Root interface for light scenes and sources. Its only method is getView.
 */
package com.dorbebex.vieweffect.hnlighteffect.framework;

interface HnLightObject {
    void getView();
}
