package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of SourceCodeInfo's location_ list for Gson lookup.
 */
public class DescriptorProtos$SourceCodeInfolocation_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.SourceCodeInfo.Location>> { }
