/*
 * Gson TypeToken for ProtobufList of protobuf Any; subclassing keeps the element type past
 * erasure.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Any;
import com.google.protobuf.Internal;

public class HttpBodyextensions_TypeToken extends TypeToken<Internal.ProtobufList<Any>>
{
    public HttpBodyextensions_TypeToken()
    {
    }
}
