/*
 * TypeToken subclass giving Gson the full type ProtobufList of DocumentationRule.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class Documentationrules_TypeToken extends TypeToken<Internal.ProtobufList<DocumentationRule>>
{
    public Documentationrules_TypeToken()
    {
    }
}
