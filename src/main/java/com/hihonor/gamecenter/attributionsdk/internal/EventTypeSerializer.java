/*
 * Gson serializer that writes an EventType as its getType() string, which is the same string
 * EventTypeDeserializer matches when reading it back.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.hihonor.gamecenter.attributionsdk.attribution.bean.EventType;

import java.lang.reflect.Type;

/**
 * 将EventType序列化为其类型字符串
 */
public class EventTypeSerializer implements JsonSerializer<EventType> {

    @Override
    public JsonElement serialize(EventType src, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(src.getType());
    }
}
