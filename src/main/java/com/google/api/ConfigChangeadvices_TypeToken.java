/*
 * TypeToken subclass that keeps ProtobufList of Advice as a full generic type for Gson.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class ConfigChangeadvices_TypeToken extends TypeToken<Internal.ProtobufList<Advice>>
{
    public ConfigChangeadvices_TypeToken()
    {
    }
}
