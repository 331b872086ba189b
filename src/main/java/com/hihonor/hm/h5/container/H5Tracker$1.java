package com.hihonor.hm.h5.container;

import com.hihonor.hm.tracker.api.ITrackEvent;

/**
 * An ITrackEvent implementation that declares no members of its own.
 */
class H5Tracker$1 implements ITrackEvent {
}
