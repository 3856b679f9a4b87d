/*
 * Captures Internal.ProtobufList<Option> as a Gson TypeToken, keeping its element type.
 */
package com.google.protobuf;

public class Typeoptions_TypeToken
    extends com.google.gson.reflect.TypeToken<Internal.ProtobufList<Option>>
{
    public Typeoptions_TypeToken() {}
}
