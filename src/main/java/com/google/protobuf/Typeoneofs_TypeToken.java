/*
 * Captures Internal.ProtobufList<String> as a Gson TypeToken, keeping its element type.
 */
package com.google.protobuf;

public class Typeoneofs_TypeToken
    extends com.google.gson.reflect.TypeToken<Internal.ProtobufList<String>>
{
    public Typeoneofs_TypeToken() {}
}
