/*
 * Reads only the local blacklist cache: a null or empty id counts as valid, and any other id is
 * valid unless it is stored as black.
 */
package com.hihonor.config.inspector;

import android.text.TextUtils;

import com.hihonor.config.util.ConfigPreference;

/**
 * @ClassName BuryingPointInspector
 */
public class BuryingPointInspector implements IInspector {
  @Override
  public boolean isValid(String id) {
    boolean empty = TextUtils.isEmpty(id);
    boolean valid = true;
    if (!empty) {
      valid = true ^ ConfigPreference.isBlack(id);
    }

    return valid;
  }
}
