package com.google.firestore.v1;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Keeps the generic type of CompositeFilter's filters_ list for Gson lookup.
 */
public class StructuredQuery$CompositeFilterfilters_TypeToken extends TypeToken<Internal.ProtobufList<StructuredQuery.Filter>> { }
