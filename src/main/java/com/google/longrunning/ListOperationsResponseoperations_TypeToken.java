package com.google.longrunning;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * TypeToken for fields of the same name.
 */
public class ListOperationsResponseoperations_TypeToken
extends TypeToken<Internal.ProtobufList<Operation>>
{
}
