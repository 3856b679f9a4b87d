/*
 * Gson TypeToken subclass carrying the generic type ProtobufList of BackendRule.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class Backendrules_TypeToken extends TypeToken<Internal.ProtobufList<BackendRule>>
{
    public Backendrules_TypeToken()
    {
    }
}
