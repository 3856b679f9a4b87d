/*
 * Captures Internal.ProtobufList<Field> as a Gson TypeToken, keeping its element type.
 */
package com.google.protobuf;

public class Typefields_TypeToken
    extends com.google.gson.reflect.TypeToken<Internal.ProtobufList<Field>>
{
    public Typefields_TypeToken() {}
}
