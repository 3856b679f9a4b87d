/*
 * TypeToken subclass recording ProtobufList of HttpRule so Gson can choose its adapter.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class HttpRuleadditionalBindings_TypeToken extends TypeToken<Internal.ProtobufList<HttpRule>>
{
    public HttpRuleadditionalBindings_TypeToken()
    {
    }
}
