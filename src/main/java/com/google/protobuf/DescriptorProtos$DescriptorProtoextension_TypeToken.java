package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of DescriptorProto's extension_ list for Gson lookup.
 */
public class DescriptorProtos$DescriptorProtoextension_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.FieldDescriptorProto>> { }
