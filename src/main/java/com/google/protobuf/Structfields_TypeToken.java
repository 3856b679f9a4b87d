/*
 * Captures MapFieldLite<String, Value> as a Gson TypeToken, keeping its type arguments.
 */
package com.google.protobuf;

public class Structfields_TypeToken
    extends com.google.gson.reflect.TypeToken<MapFieldLite<String, Value>>
{
    public Structfields_TypeToken() {}
}
