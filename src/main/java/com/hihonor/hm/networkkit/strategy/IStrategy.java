package com.hihonor.hm.networkkit.strategy;

import android.content.Context;

import org.json.JSONObject;

/**
 * A named piece of client behaviour. build creates one configured from JSON data.
 */
public interface IStrategy {

    String getName();

    IStrategy build(Context context, JSONObject data);
}
