/*
 * Records ProtobufList of Page as a Gson TypeToken type argument.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class Documentationpages_TypeToken extends TypeToken<Internal.ProtobufList<Page>>
{
    public Documentationpages_TypeToken()
    {
    }
}
