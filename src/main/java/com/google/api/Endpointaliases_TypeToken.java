/*
 * Gson TypeToken for ProtobufList of String, resolved from this subclass's superclass.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class Endpointaliases_TypeToken extends TypeToken<Internal.ProtobufList<String>>
{
    public Endpointaliases_TypeToken()
    {
    }
}
