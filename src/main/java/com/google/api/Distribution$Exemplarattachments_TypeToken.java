package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Any;
import com.google.protobuf.Internal;

/**
 * Keeps the generic type of Exemplar's attachments_ list for Gson lookup.
 */
public class Distribution$Exemplarattachments_TypeToken extends TypeToken<Internal.ProtobufList<Any>> { }
