/*
 * Gson deserializer that turns a JSON string back into the EventType whose getType() equals it,
 * scanning all constants in declaration order; an unknown string raises JsonParseException naming
 * the value.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.hihonor.gamecenter.attributionsdk.attribution.bean.EventType;

import java.lang.reflect.Type;

import unnamed.MiscHelperUtils;

public class EventTypeDeserializer implements JsonDeserializer<EventType> {

    @Override
    public EventType deserialize(JsonElement json, Type type, JsonDeserializationContext context)
        throws JsonParseException {
        String name = json.getAsString();
        EventType[] enums = EventType.values();
        for (EventType eventType : enums) {
            // The match is exact and case-sensitive, and the first constant with that type string
            // wins.
            if (eventType.getType().equals(name)) {
                return eventType;
            }
        }
        throw new JsonParseException(MiscHelperUtils.concat("Unknown element: ", name));
    }
}
