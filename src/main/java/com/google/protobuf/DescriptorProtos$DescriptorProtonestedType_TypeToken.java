package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of DescriptorProto's nestedType_ list for Gson lookup.
 */
public class DescriptorProtos$DescriptorProtonestedType_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.DescriptorProto>> { }
