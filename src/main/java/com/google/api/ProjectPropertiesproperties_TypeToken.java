package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<Property> type,
 * as required by Gson.
 *
 * @see ProjectProperties#properties_
 */
public class ProjectPropertiesproperties_TypeToken extends TypeToken<Internal.ProtobufList<Property>> {};
