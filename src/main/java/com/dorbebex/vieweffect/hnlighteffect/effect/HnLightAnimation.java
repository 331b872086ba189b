/*
 * Package-private class that declares no fields or methods.
 */
package com.dorbebex.vieweffect.hnlighteffect.effect;

class HnLightAnimation {



}
