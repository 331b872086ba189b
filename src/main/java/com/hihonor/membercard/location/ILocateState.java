/*
 * Integer codes for location permission outcomes: denied, granted, or denied without prompting.
 */
package com.hihonor.membercard.location;

public interface ILocateState {
    int PERMISSION_DENIED = 0;

    int PERMISSION_GRANTED = 1;

    int PERMISSION_DENIED_NOT_PROMPT = -1;
}
