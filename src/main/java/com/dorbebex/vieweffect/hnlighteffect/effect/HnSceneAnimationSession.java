package com.dorbebex.vieweffect.hnlighteffect.effect;

/**
 * scene animation session.
 *
 */
class HnSceneAnimationSession {


}
