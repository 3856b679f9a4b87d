package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of DescriptorProto's field_ list for Gson lookup.
 */
public class DescriptorProtos$DescriptorProtofield_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.FieldDescriptorProto>> { }
