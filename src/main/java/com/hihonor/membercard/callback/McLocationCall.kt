package com.hihonor.membercard.callback

/**
 * 定位能力回调，由接入方通过McConfig.Builder.setLocationCall提供
 */
interface McLocationCall
