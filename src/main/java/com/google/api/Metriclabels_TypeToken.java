/*
 * Gson TypeToken for MapFieldLite mapping String keys to String values.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MapFieldLite;

public class Metriclabels_TypeToken extends TypeToken<MapFieldLite<String, String>>
{
    public Metriclabels_TypeToken()
    {
    }
}
