package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of EnumDescriptorProto's value_ list for Gson lookup.
 */
public class DescriptorProtos$EnumDescriptorProtovalue_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.EnumValueDescriptorProto>> { }
