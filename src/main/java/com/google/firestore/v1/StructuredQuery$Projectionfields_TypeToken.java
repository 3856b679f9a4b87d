package com.google.firestore.v1;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Keeps the generic type of Projection's fields_ list for Gson lookup.
 */
public class StructuredQuery$Projectionfields_TypeToken extends TypeToken<Internal.ProtobufList<StructuredQuery.FieldReference>> { }
