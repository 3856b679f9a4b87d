/*
 * Records the parameterized type ProtobufList of AuthenticationRule so Gson can pick an adapter.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class Authenticationrules_TypeToken extends TypeToken<Internal.ProtobufList<AuthenticationRule>>
{
    public Authenticationrules_TypeToken()
    {
    }
}
