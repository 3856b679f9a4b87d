package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of DescriptorProto's enumType_ list for Gson lookup.
 */
public class DescriptorProtos$DescriptorProtoenumType_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.EnumDescriptorProto>> { }
