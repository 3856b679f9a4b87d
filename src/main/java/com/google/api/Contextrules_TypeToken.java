/*
 * TypeToken carrying ProtobufList of ContextRule so Gson resolves the element type.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class Contextrules_TypeToken extends TypeToken<Internal.ProtobufList<ContextRule>>
{
    public Contextrules_TypeToken()
    {
    }
}
